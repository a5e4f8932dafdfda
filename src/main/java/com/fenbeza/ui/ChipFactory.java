/*
 * Serves chip0 through chip6 from one shared sprite sheet, turning the chip number into a frame
 * index for ChipDrawableSupplier.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.util.SparseIntArray;

final class ChipFactory implements CardFactory {

    final ChipsDrawable spriteSheet;
    private final SparseIntArray indexMap = new SparseIntArray();

    ChipFactory(Context context) {
        spriteSheet = new ChipsDrawable(context);
        // Chip number to frame index; for example, chip4 uses frame 1, and chip0 and chip6 share
        // frame 0.
        indexMap.put(0, 0);
        indexMap.put(1, 3);
        indexMap.put(2, 4);
        indexMap.put(3, 5);
        indexMap.put(4, 1);
        indexMap.put(5, 2);
        indexMap.put(6, 0);
    }
    @Override
    public SizedDrawableSource create(String name) {
        // Reads the single digit after "chip". A digit with no mapping makes SparseIntArray.get
        // return 0, which selects frame 0.
        int num = name.charAt(4) - '0';
        int index = indexMap.get(num);
        return new ChipDrawableSupplier(this, index);
    }
}
