/*
 * Picks which of four page effects ReaderViewPagerTransformer applies.
 */
package com.fenbeza.view;

public enum ReaderViewPagerTransformer$TransformType
{
    FLOW,
    DEPTH,
    ZOOM,
    SLIDE_OVER;
}
