/*
 * Disposable query with posted results that requests the filter list and answers with the
 * LobbyItem filters of a FilterListPacket.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class FiltersQuery extends BaseQuery<FilterListPacket, Integer, LobbyItem[]> {
    private final byte code;
    
    @Override
    public final LobbyItem[] extractResult(final FilterListPacket incomingCommand) {
        final LobbyItem[] filters = incomingCommand.getFilters();
        // A null filter array throws here rather than coming back as null, which dispatch would
        // silently ignore.
        Intrinsics.checkExpressionValueIsNotNull((Object)filters, "incomingCommand.filters");
        return filters;
    }
    
    @Override
    public final OutgoingPacket toQuery(final Integer queryParameter) {
        // The integer parameter is ignored; each request is a plain FilterListRequest.
        return (OutgoingPacket)(new FilterListRequest());
    }
    
    public FiltersQuery(final ScreenEngine engine) {
        super(FilterListPacket.class, engine, true, true);
        this.code = 88;
    }
}
