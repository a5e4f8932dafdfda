/*
 * Sends a sit-down request for the buy-in fragment's table and handles the reply. run builds a
 * TableCountdown from the table id, the chosen buy-in and the table's reserved seat, then queues
 * it on a HandHistoryCommandType with a SitResultCallback built on this object. onSitResult takes
 * the action together with either a response or an error. From the error and the response's
 * failReason it decides whether to show the content again, re-enable OK and show the reason,
 * report the seat as taken, or close the dialog.
 */
package com.fenbeza.ui;

import android.widget.TextView;

import com.fenbeza.fragments.table.SitResultCallback;
import com.fenbeza.platform.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class SitActionRunnable implements Runnable {
    final BuyInFragment fragment;
    /**
     * Amount chosen in the dialog; it goes into the request unchanged.
     */
    private final long buyIn;

    @Override
    public final void run() {
        ScreenEngine engine = this.fragment.getEngine();
        HandHistoryCommandType command = new HandHistoryCommandType(engine);
        TableId tableId = BuyInFragment.getTable(this.fragment).getId();
        Intrinsics.checkExpressionValueIsNotNull(tableId, "table.id");
        long buyIn = this.buyIn;
        int seat = BuyInFragment.getTable(this.fragment).reservedSeat;
        TableCountdown requestPacket = new TableCountdown(tableId, buyIn, seat);
        // The callback is given this action, whose fragment onSitResult needs.
        SitActionRunnable action = this;
        command.enqueue(requestPacket, (Function3) (new SitResultCallback(action)));
    }

    public static final void onSitResult(SitActionRunnable action, PlayerDataResult response, Exception error) {
        // On error the dialog stays open, and its content is shown again only if the fragment has
        // not been destroyed.
        if (error != null) {
            if (!BuyInFragment.isDestroyedFlag(action.fragment)) {
                BuyInFragment.showContentDelayed(action.fragment);
            }

        } else {
            // Without an error a response must be present; a null one throws NullPointerException.
            if (response == null) {
                Intrinsics.throwNpe();
            }

            // A non-null failReason means the sit was refused; a destroyed fragment is left alone.
            // A null failReason takes the final branch and dismisses the dialog.
            if (response.failReason != null) {
                if (BuyInFragment.isDestroyedFlag(action.fragment)) {
                    return;
                }

                // When a seat is reserved (not -1) and getSeatOpt finds it empty, the user can
                // retry: OK is re-enabled, the content shown and the reason set as the activity
                // title. In every other case the activity gets the dialog_sit_seat_taken mode and
                // the dialog closes.
                if (BuyInFragment.getTable(action.fragment).reservedSeat != -1 && !BuyInFragment.getTable(action.fragment).getSeatOpt(BuyInFragment.getTable(action.fragment).reservedSeat).isPresent()) {
                    TextView okButton = action.fragment.okButton;
                    if (okButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("okButton");
                    }

                    okButton.setEnabled(true);
                    BuyInFragment.showContentDelayed(action.fragment);
                    ScreenHost2 screen = action.fragment.getEngine().activity;
                    String failReason = response.failReason;
                    if (failReason == null) {
                        Intrinsics.throwNpe();
                    }

                    screen.setTitle((CharSequence) failReason);
                } else {
                    action.fragment.getEngine().activity.setMode(R.string.dialog_sit_seat_taken);
                    action.fragment.dismiss();
                }
            } else {
                action.fragment.dismiss();
            }
        }
    }

    public SitActionRunnable(BuyInFragment fragment, long buyIn) {
        this.fragment = fragment;
        this.buyIn = buyIn;
    }
}
