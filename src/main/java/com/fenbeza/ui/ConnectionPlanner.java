/*
 * Holds the list of servers to try and the two event-bus handlers of a connection attempt.
 * ConnectionManager subscribes successHandler to ResetPacket and networkCheckHandler to
 * TextPacket, and sets active while an attempt runs. Each outcome ends with stopPlanning and a
 * report to networkHandler. The constructor loads the saved plan and index from the root store, or
 * writes the default plan when the stored plan version is below 5.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConnectionPlanner {

    boolean active;
    final Function1<TextPacket, Unit> networkCheckHandler = new NetworkCheckHandler(this);
    final Function1<ResetPacket, Unit> successHandler = new ConnectionSuccessHandler(this);
    public final ScreenEngine engine;
    final ConnectionStateCallback networkHandler;
    public PlayerList currentPlan;

    ConnectionPlanner(ScreenEngine engine, ConnectionStateCallback networkHandler) {
        this.engine = engine;
        this.networkHandler = networkHandler;

        PlayerList plan;

        // Plans saved by an older plan version are replaced by the default plan
        if (this.engine.environment.getRoot().getInt("CONN_PLAN_V", 0) >= 5) {
            // The default string is used only when CONNECTION_PLAN is absent, and PlayerList.parse
            // builds the entries from it.
            String plans = this.engine.environment.getRoot().getStringOrDefault("CONNECTION_PLAN", "203.0.113.10:3058 203.0.113.11:3058");
            int planIndex = this.engine.environment.getRoot().getInt("CONN_PLAN_INDEX", 0);

            plan = PlayerList.parse(plans, false);
            if (plan.index < plan.entries.size()) {
                plan.index = planIndex;
            }
        } else {
            // The default plan is written back with version 5 and index 0 so that later launches
            // take the branch above.
            plan = PlayerList.parse("203.0.113.10:3058 203.0.113.11:3058", false);

            this.engine.environment.getRoot().setString("CONNECTION_PLAN", "203.0.113.10:3058 203.0.113.11:3058");
            this.engine.environment.getRoot().setInt("CONN_PLAN_V", 5);
            this.engine.environment.getRoot().setInt("CONN_PLAN_INDEX", 0);
            this.engine.environment.getRoot().setString("CONN_PLAN_SERVER", plan.currentName());
        }
        this.currentPlan = plan;
    }

    /**
     * Unsubscribes both handlers and clears active, so the next state 3 in ConnectionManager can
     * start a fresh attempt.
     */
    final void stopPlanning() {
        this.engine.eventBus.unsubscribe(this.successHandler);
        this.engine.eventBus.unsubscribe(this.networkCheckHandler);
        this.active = false;
    }
}
