/*
 * First half of a reveal: it turns every card of the task via setRotationY from 0 to 90 as the
 * fraction goes from 0 to 1.
 */
package com.fenbeza.ui;

import com.fenbeza.view.CardView;

public final class CardRotateEvaluator extends TweenEvaluator {
    final float endAngle;
    final float startAngle;
    final RevealTask task;

    @Override
    public final Float onTween(float v, Number number, Number number2) {
        // For example, v = 0.5 gives 45.
        float angle = this.startAngle + ((this.endAngle - this.startAngle) * v);
        for (CardView card : this.task.playerCards) {
            ViewProperties.setRotationY(card, angle);
        }
        return Float.valueOf(v);
    }

    CardRotateEvaluator(RevealTask task) {
        this.task = task;
        this.startAngle = 0.0f;
        this.endAngle = 90.0f;
    }
}
