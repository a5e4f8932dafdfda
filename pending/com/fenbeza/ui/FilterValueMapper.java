package com.fenbeza.ui;

import com.fenbeza.protocol.data.Filters;

final class FilterValueMapper implements Mapper
{
    static final Mapper VALUE_MAPPER;
    
    @Override
    public final Object map(final Object o) {
        // Maps a Filters constant to its value field. Any other type fails the cast.
        return ((Filters)o).value;
    }
    
    private FilterValueMapper() {
    }
    
    static {
        VALUE_MAPPER = new FilterValueMapper();
    }
}
