/*
 * Completes the tour join started by SelectionListener, where the second argument is the joined
 * Tournament2 and the third is the error. It always clears the adapter's selectedKey and redraws,
 * which removes the waiting indicator. On success it switches to a ScreenInfo of type 3 with the
 * tournament id.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class ScreenInfoCallback implements Function3 {
    private final SelectionListener selectionListener;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SelectionListener selectionListener = this.selectionListener;
        Tournament2 tournament = (Tournament2) obj2;
        Exception exc = (Exception) obj3;
        selectionListener.adapter.selectedKey = null;
        selectionListener.adapter.notifyDataSetChanged();
        Unit result;
        if (exc != null) {
            result = Unit.INSTANCE;
        } else {
            ScreenInfo screenInfo = new ScreenInfo(3, tournament.id);
            selectionListener.adapter.engine.switchScreen(screenInfo);
            result = Unit.INSTANCE;
        }
        return result;
    }

    ScreenInfoCallback(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }
}
