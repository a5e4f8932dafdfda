/*
 * Drives the second half of a reveal. For each fraction v it turns every card of the task from -90
 * to 0 via setRotationY and scales each card's translation from 0 up to its entry in openAngles.
 */
package com.fenbeza.ui;

import com.fenbeza.view.CardView;

import java.util.Iterator;
import kotlin.collections.IndexedValue;
import kotlin.collections.CollectionsKt;

public final class CardFlipEvaluator extends TweenEvaluator {
    final float endAngle;
    final float[] openAngles;
    final float startAngle;
    final RevealTask task;

    @Override
    public final Float onTween(float v, Number number, Number number2) {
        // The angle is interpolated linearly, so v = 0.5 gives -45.
        float angle = this.startAngle + ((this.endAngle - this.startAngle) * v);
        for (Iterator iterator = CollectionsKt.withIndex(this.task.playerCards).iterator(); iterator.hasNext();) {
            IndexedValue value = (IndexedValue) iterator.next();
            int index = value.getIndex();
            CardView card = (CardView) value.getValue();
            ViewProperties.setRotationY(card, angle);
            // Card i reads openAngles[i], so the array needs one entry per card.
            ViewProperties.setTranslation(card, this.openAngles[index] * v);
        }
        return Float.valueOf(v);
    }

    CardFlipEvaluator(RevealTask revealTask, float[] toAngle) {
        this.task = revealTask;
        this.startAngle = -90.0f;
        this.endAngle = 0.0f;
        this.openAngles = toAngle;
    }
}
