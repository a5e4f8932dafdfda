/*
 * Handles the reply to TableJoiner's session request, ending the attempt either through complete
 * or through notifyResult.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class TableInfoCallback implements Function3 {
    final TableJoiner controller;

    TableInfoCallback(TableJoiner outer) {
        super();
        controller = outer;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ActionInfo actionInfo = (ActionInfo)object2;
        Exception exception = (Exception)object3;
        return onTableInfo(actionInfo, exception);
    }

    private Unit onTableInfo(ActionInfo info, Exception error) {
        Unit result;
        // An error ends the attempt as a failed result with an empty message.
        if (error != null) {
            controller.notifyResult(true, false, "");
            result = Unit.INSTANCE;
        } else {
            // Any timeout other than -1 stores the options on the table and completes with the
            // reply's message. A timeout of -1 ends through notifyResult with the reply's timedOut
            // flag.
            if (info.timeoutMillis != -1L) {
                controller.table.actionsOptions = info;
                controller.complete(info.message);
            } else {
                controller.notifyResult(false, info.timedOut, info.message);
            }
            result = Unit.INSTANCE;
        }
        return result;
    }
}
