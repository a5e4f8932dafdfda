/*
 * Runs when a ResetPacket arrives during an attempt. It saves the current plan index and server
 * name to the root store, where ConnectionPlanner reads them on the next start, and tags error
 * reports with the network type. It then ends the attempt and reports success, which moves
 * ConnectionManager to state 6.
 */
package com.fenbeza.ui;

import org.acra.ACRA;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ConnectionSuccessHandler implements Function1 {
    private final ConnectionPlanner planner;

    @Override
    public final Object invoke(Object obj) {
        ConnectionPlanner plan = this.planner;
        plan.engine.environment.getRoot().setInt("CONN_PLAN_INDEX", plan.currentPlan.index);
        plan.engine.environment.getRoot().setString("CONN_PLAN_SERVER", plan.currentPlan.currentName());
        String networkType = ArrayUtils.getNetworkType(plan.engine.environment.getContext());
        ACRA.getErrorReporter().putCustomData("networkType", networkType);
        plan.stopPlanning();
        ConnectionStateCallback connectionStateCallback = plan.networkHandler;
        connectionStateCallback.onStateChanged(true, false);
        return Unit.INSTANCE;
    }

    ConnectionSuccessHandler(ConnectionPlanner planner) {
        this.planner = planner;
    }
}
