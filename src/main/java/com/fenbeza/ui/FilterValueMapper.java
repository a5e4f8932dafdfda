/*
 * Singleton function that maps a Filters constant to its value field. Callers share the static
 * VALUE_MAPPER instead of constructing a new one.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.Filters;
import java.util.function.Function;

final class FilterValueMapper implements Function
{
    static final Function VALUE_MAPPER;
    
    @Override
    public final Object apply(final Object o) {
        return ((Filters)o).value;
    }
    
    private FilterValueMapper() {
    }
    
    static {
        VALUE_MAPPER = new FilterValueMapper();
    }
}
