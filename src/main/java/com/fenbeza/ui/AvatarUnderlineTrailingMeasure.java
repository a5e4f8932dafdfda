/*
 * Measures the width left on an underline after its dash segments: the view width minus their
 * summed lengths.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.AvatarUnderline;

public final class AvatarUnderlineTrailingMeasure implements Measurement {
    public AvatarUnderlineTrailingMeasure(AvatarUnderline underline) { this.underline = underline; }

    @Override
    public final int measure() { return underline.getWidth() - AvatarUnderline.sumLengths(underline.dashSegments); }

    private final AvatarUnderline underline;
}
