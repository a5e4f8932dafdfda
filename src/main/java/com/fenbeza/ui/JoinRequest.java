/*
 * Join request naming a user, the tables and spin tournament ids to join, the settings and a
 * numeric limit.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class JoinRequest {
    public final String username;
    public final TableId[] tableIds;
    public final long[] spinTournamentIds;
    public final ConfigData settings;
    public final int limit;

    public JoinRequest(String username, TableId[] tableIDs,
                       long[] spinTournamentsIds, ConfigData options, int limit) {
        // The username, both id arrays and the options are checked non-null. The arrays are stored
        // as given, so later changes by the caller show through.
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(tableIDs, "tableIDs");
        Intrinsics.checkNotNullParameter(spinTournamentsIds, "spinTournamentsIds");
        Intrinsics.checkNotNullParameter(options, "options");

        this.username = username;
        this.tableIds = tableIDs;
        this.spinTournamentIds = spinTournamentsIds;
        this.settings = options;
        this.limit = limit;
    }
}
