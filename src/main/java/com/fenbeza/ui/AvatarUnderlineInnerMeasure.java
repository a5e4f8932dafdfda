/*
 * Measures the summed length of an underline's dash segments minus the summed length of its dash
 * pattern, both computed through AvatarUnderline.sumLengths.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.AvatarUnderline;

public final class AvatarUnderlineInnerMeasure implements Measurement {
    public AvatarUnderlineInnerMeasure(AvatarUnderline underline) { this.underline = underline; }

    @Override
    public final int measure() { return AvatarUnderline.sumLengths(underline.dashSegments) - AvatarUnderline.sumLengths(underline.dashPattern); }

    private final AvatarUnderline underline;
}
