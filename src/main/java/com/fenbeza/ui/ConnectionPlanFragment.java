package com.fenbeza.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbeza.fragments.network.DisconnectedFragment;
import com.fenbeza.platform.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Walks through backup sources, asking each one for a connection plan until a new plan arrives or
 * the sources run out.
 */
public final class ConnectionPlanFragment extends EngineFragment {
    private final BackupSourcesList serverQueue = new BackupSourcesList();
    private final Runnable refreshTask = this::advance;
    private final Function1<ParsedResponse, Unit> planHandler = this::onPlanLoaded;

    /**
     * Requests the next source. Once the queue is empty, the parent is switched to state 3.
     */
    final void advance() {
        if (this.serverQueue.hasNext()) {
            this.getEngine().eventBus.queueCallback(new ParseRequest(this.serverQueue.nextSource()));
        } else {
            ((DisconnectedFragment) this.getParentFragment()).showState(3);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Returns a null view when offline, so the fragment shows nothing.
        if (this.getEngine().activity.isOnline()) {
            view = inflater.inflate(R.layout.frag_dialog_establish_conn, container, false);
            ((TextView) view.findViewById(R.id.connection_text)).setText(R.string.dialog_connection_diagnostic);
        }

        return view;
    }

    final Unit onPlanLoaded(ParsedResponse response) {
        // A non-200 response, or one without a parsed plan, counts as a failure and moves on to
        // the next source.
        if (response.getResponseCode() == 200 && response.parsed != null) {
            ConnectionManager manager = this.getEngine().sessionController;
            PlayerList newPlan = response.parsed;
            ConnectionPlanner planner = manager.planner;
            boolean changed;
            // An identical plan is not rewritten, and the search continues with the next source.
            if (planner.currentPlan.equals(newPlan)) {
                changed = false;
            } else {
                PreferenceStore preferences = planner.engine.environment.getRoot();
                StringBuilder builder = new StringBuilder();
                // Stored as space-separated host:port pairs; for example, two servers give "a:80
                // b:443".
                for (PlayerEntry server : newPlan.entries) {
                    builder.append(server.name).append(':').append(server.seat).append(" ");
                }
                // Remove the trailing separator
                if (builder.length() > 0) {
                    builder.setLength(builder.length() - 1);
                }
                preferences.setString("CONNECTION_PLAN", builder.toString());
                // Version, index and server name are saved with the plan, and the index restarts
                // at 0 for each new plan.
                planner.engine.environment.getRoot().setInt("CONN_PLAN_V", 5);
                planner.engine.environment.getRoot().setInt("CONN_PLAN_INDEX", 0);
                planner.engine.environment.getRoot().setString("CONN_PLAN_SERVER", newPlan.currentName());
                planner.currentPlan = newPlan;
                changed = true;
            }

            if (changed) {
                ((DisconnectedFragment) this.getParentFragment()).showState(4);
            } else {
                this.advance();
            }

        } else {
            this.advance();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.getEngine().eventBus.subscribe(ParsedResponse.class, this.planHandler);
        // The first request goes out 500 ms after resuming. onPause cancels it and unsubscribes,
        // so no response is handled while paused.
        this.getEngine().environment.postDelayed(this.refreshTask, 500L);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.getEngine().eventBus.unsubscribe(this.planHandler);
        this.getEngine().environment.remove(this.refreshTask);
    }
}
