/*
 * Quick-start panel for the next tour: onPlay sends the default mode as a byte query, and
 * onNextQueryResult takes the reply and either joins the returned tour or shows the play button or
 * the error banner. The id getters feed the base constructor's view lookups, and getDescription
 * builds the colored text shown in the switcher.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.fenbeza.controller.quickstart.QuickStartNextResponseHandler;
import com.fenbeza.fragments.quickstart.NextQuickFilterFragment;
import com.fenbeza.platform.R;
import kotlin.jvm.internal.Intrinsics;

public final class NextQuickStartDescription extends QuickStartDescription {
    public NextQuickStartDescription(ScreenEngine engine, FrameLayout root, QuickStartHost parent) {
        super(engine, root, parent);
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    /**
     * On a query error the play button comes back and the panel resets; a valid id leads to a
     * join, and an invalid one to the timed error banner.
     */
    public static final void onNextQueryResult(NextQuickStartDescription description, TableId queryResult, Exception exc) {
        if (exc != null) {
            description.showPlayButton();
            description.parent.resetPanel();
        } else {
            // When there is no error the result must be present; a null one raises
            // NullPointerException here.
            if (queryResult == null) {
                Intrinsics.throwNpe();
            }
            if (queryResult.isValid()) {
                // A failed join is reported through NextQueryCallback, which also ends in
                // showResult.
                description.engine.session.state.tableManager.joinTour(queryResult, new NextQueryCallback(description));
            } else {
                description.showResult();
            }
        }
    }

    @Override
    public final int getSwitcherId() {
        // The base constructor reads these ids before this class's constructor body runs, so they
        // must stay constants that need no field of this class.
        return R.id.quickstart_next_desc_root;
    }

    @Override
    public final int getPlayButtonId() {
        return R.id.quickstart_next_play;
    }

    @Override
    public final int getLoadingId() {
        return R.id.quickstart_next_loading;
    }

    @Override
    public final int getErrorId() {
        return R.id.quickstart_next_error;
    }

    @Override
    public final int getProgressId() {
        return R.id.quickstart_next_progress;
    }

    @Override
    public final CharSequence getDescription(boolean playMoney) {
        Reward reward = this.engine.session.rewardSource.getReward(playMoney);
        StyledTextBuilder2 sb = new StyledTextBuilder2();
        Resources resources = this.root.getResources();
        int gray = ThemeResolver.asColors(this.root.getContext()).getColor(R.color.gray_silver);
        int blue = ThemeResolver.asColors(this.root.getContext()).getColor(R.color.blue_gray);
        sb.setForegroundColor(gray);
        // The lines are the tier label, then the buy-ins label and amount, then the table-size
        // label and quantity; labels are gray and values blue.
        sb.appendText(resources.getString(GameType.labelResId(reward.getTier()))).appendNewline()
                .appendText(ThemeResolver.asStrings(resources).getString(R.string.lobby_filter_buyins));
        // Real-money mode puts a dollar sign before the amount, e.g. "$" followed by
        // ChipFormatter's text for 500; play money shows the amount alone.
        if (!playMoney) {
            sb.setForegroundColor(blue).appendText("$");
        }
        sb.setForegroundColor(blue).appendText(ChipFormatter.formatAmount(reward.getPoints())).appendNewline().setForegroundColor(gray)
                .appendText(ThemeResolver.asStrings(resources).getString(R.string.lobby_filter_table_size)).setForegroundColor(blue)
                .appendText("" + reward.getQuantity());
        CharSequence charSequence = sb.getText();
        Intrinsics.checkNotNullExpressionValue(charSequence, "sb.charSequence");
        return charSequence;
    }

    @Override
    public final Fragment createFragment(boolean playMoney, Rect buttonRect) {
        Intrinsics.checkNotNullParameter(buttonRect, "buttonRect");
        Fragment instance = NextQuickFilterFragment.newInstance(playMoney, buttonRect);
        Intrinsics.checkNotNullExpressionValue(instance, "NextQuickFilterFragment.…ce(playMoney, buttonRect)");
        return instance;
    }

    @Override
    public final void onPlay() {
        // The reply goes to QuickStartNextResponseHandler, which holds this panel.
        new ByteValueQuery(this.engine).enqueue(Byte.valueOf(getDefaultMode()), new QuickStartNextResponseHandler(this));
    }
}
