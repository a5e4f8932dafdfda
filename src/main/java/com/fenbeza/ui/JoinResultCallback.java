/*
 * Handles the reply to TableJoiner's plain join request. An error or an unranked table ends the
 * attempt through notifyResult, while a ranked table starts a second stage that waits for the
 * tournament to change.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class JoinResultCallback implements Function3 {
    final TableJoiner controller;

    JoinResultCallback(TableJoiner outer) {
        super();
        controller = outer;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        TableOptions tableOptions = (TableOptions)object2;
        Exception exception = (Exception)object3;
        return onJoinResult(tableOptions, exception);
    }

    private Unit onJoinResult(TableOptions options, Exception error) {
        Unit result;
        if (error != null) {
            controller.notifyResult(true, false, "");
            result = Unit.INSTANCE;
        } else {
            controller.message = options.title;
            // Ranked: sets stage 1 so stop later detaches the room listener, attaches it, then
            // sends the join; RoomChangeListener takes over from here.
            if (options.ranked) {
                TableJoiner joiner = controller;
                joiner.joinStage = 1;
                joiner.table.attach(joiner.roomListener);
                joiner.host.session.roster.joins.joinTourInSlot(joiner.table.id, -1, null);
            } else {
                controller.notifyResult(false, options.hideNames, controller.message);
            }
            result = Unit.INSTANCE;
        }
        return result;
    }
}
