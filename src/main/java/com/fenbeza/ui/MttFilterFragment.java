/*
 * Shows a tournament filter form of sixteen checkboxes under four captions and keeps it in step
 * with a lobby filter object. onResume fetches the filter for the current lobby switch mode
 * through getLobbyFilter2, which subclasses may override to read another lobby. onContentInflated
 * looks up the captions and boxes, checks each box from one boolean getter of that filter, and
 * hands all sixteen boxes to one shared listener. bindContentView measures two captions against
 * the content view and draws separator lines there as the background.
 */
package com.fenbeza.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenbeza.fragments.lobby.filters.MttCheckboxListener;
import com.fenbeza.platform.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class MttFilterFragment extends BaseFilterFragment {
    /**
     * Filter for the current lobby mode, replaced on every onResume. getFilterParams returns this
     * same object, and the box states are read from it when content is inflated.
     */
    public Settings2 filter;
    /**
     * Fixed to R.layout.filter_mtt by the constructor and private, so subclasses such as
     * MpsFilterFragment show the same layout.
     */
    private int layoutId;
    /**
     * The sixteen boxes stay null until onContentInflated binds them; every later read throws
     * UninitializedPropertyAccessException while one of them is still null.
     */
    public CheckBox gameTypeLimit;
    public CheckBox gameTypeNoLimit;
    public CheckBox gameTypeOmaha;
    public CheckBox buyInFreeroll;
    public CheckBox buyInLow;
    public CheckBox buyInMid;
    public CheckBox buyInHigh;
    public CheckBox tourTypeNormal;
    public CheckBox tourTypeKnockout;
    public CheckBox tourTypeSatellite;
    public CheckBox tourTypeRebuy;
    public CheckBox tourTypeShootout;
    public CheckBox stateAnnounced;
    public CheckBox stateRunning;
    public CheckBox stateRegistering;
    public CheckBox stateCompleted;
    /**
     * Captions are bound with the boxes; tourTypeCaption and stateCaption also serve
     * bindContentView as anchors for the separator lines.
     */
    private TextView gameTypeCaption;
    private TextView buyInCaption;
    private TextView tourTypeCaption;
    private TextView stateCaption;


    /**
     * Receives the inflated content root. The filter must already be set, because every box is
     * checked from it.
     */
    @Override
    protected final void onContentInflated(View root) {
        Intrinsics.checkParameterIsNotNull(root, "root");
        // Each lookup goes through ViewUtils3.findView by id. The cast expects a TextView or
        // CheckBox under that id, and any other view type throws ClassCastException.
        gameTypeCaption = (TextView) ViewUtils3.findView(root, R.id.game_type_caption);
        this.gameTypeLimit = (CheckBox) ViewUtils3.findView(root, R.id.game_type_limit);
        this.gameTypeNoLimit = (CheckBox) ViewUtils3.findView(root, R.id.game_type_no_limit);
        this.gameTypeOmaha = (CheckBox) ViewUtils3.findView(root, R.id.game_type_omaha);
        buyInCaption = (TextView) ViewUtils3.findView(root, R.id.buy_in_caption);
        this.buyInFreeroll = (CheckBox) ViewUtils3.findView(root, R.id.buy_in_freeroll);
        this.buyInLow = (CheckBox) ViewUtils3.findView(root, R.id.buy_in_low);
        this.buyInMid = (CheckBox) ViewUtils3.findView(root, R.id.buy_in_mid);
        this.buyInHigh = (CheckBox) ViewUtils3.findView(root, R.id.buy_in_high);
        tourTypeCaption = (TextView) ViewUtils3.findView(root, R.id.tour_type_caption);
        this.tourTypeNormal = (CheckBox) ViewUtils3.findView(root, R.id.tour_type_normal);
        this.tourTypeKnockout = (CheckBox) ViewUtils3.findView(root, R.id.tour_type_knockout);
        this.tourTypeSatellite = (CheckBox) ViewUtils3.findView(root, R.id.tour_type_satellite);
        this.tourTypeRebuy = (CheckBox) ViewUtils3.findView(root, R.id.tour_type_rebuy);
        this.tourTypeShootout = (CheckBox) ViewUtils3.findView(root, R.id.tour_type_shootout);
        stateCaption = (TextView) ViewUtils3.findView(root, R.id.state_caption);
        this.stateAnnounced = (CheckBox) ViewUtils3.findView(root, R.id.state_announced);
        this.stateRunning = (CheckBox) ViewUtils3.findView(root, R.id.state_running);
        this.stateRegistering = (CheckBox) ViewUtils3.findView(root, R.id.state_registering);
        this.stateCompleted = (CheckBox) ViewUtils3.findView(root, R.id.state_completed);
        // From here on, each block reads one box and the filter again and throws naming the first
        // null field; boxes set before a failure keep their new state. The three game type boxes
        // take isVibrationEnabled, isNotificationsEnabled and isAutoPlay, in that order.
        CheckBox box = this.gameTypeLimit;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameTypeLimit");
        }

        Settings2 currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        box.setChecked(currentFilter.isVibrationEnabled());
        box = this.gameTypeNoLimit;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameTypeNoLimit");
        }

        currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        box.setChecked(currentFilter.isNotificationsEnabled());
        box = this.gameTypeOmaha;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameTypeOmaha");
        }

        currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        box.setChecked(currentFilter.isAutoPlay());
        // The four buy-in boxes take isShowChat, isShowTimer, isFullscreen and isMuted, in that
        // order; the pairing depends only on block order.
        box = this.buyInFreeroll;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buyInFreeroll");
        }

        currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        box.setChecked(currentFilter.isShowChat());
        box = this.buyInLow;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buyInLow");
        }

        currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        box.setChecked(currentFilter.isShowTimer());
        box = this.buyInMid;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buyInMid");
        }

        currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        box.setChecked(currentFilter.isFullscreen());
        box = this.buyInHigh;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buyInHigh");
        }

        currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        box.setChecked(currentFilter.isMuted());
        // The five tour type boxes take isShowHints, isAnimations, isTutorialShown, isDarkMode and
        // isConfirmExit, in that order.
        box = this.tourTypeNormal;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tourTypeNormal");
        }

        currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        box.setChecked(currentFilter.isShowHints());
        box = this.tourTypeKnockout;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tourTypeKnockout");
        }

        currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        box.setChecked(currentFilter.isAnimations());
        box = this.tourTypeSatellite;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tourTypeSatellite");
        }

        currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        box.setChecked(currentFilter.isTutorialShown());
        box = this.tourTypeRebuy;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tourTypeRebuy");
        }

        currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        box.setChecked(currentFilter.isDarkMode());
        box = this.tourTypeShootout;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tourTypeShootout");
        }

        currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        box.setChecked(currentFilter.isConfirmExit());
        // The four state boxes take isRankedOnly, isShowBalance, isAutoRefresh and isCompact,
        // which completes the sixteen.
        box = this.stateAnnounced;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateAnnounced");
        }

        currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        box.setChecked(currentFilter.isRankedOnly());
        box = this.stateRunning;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateRunning");
        }

        currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        box.setChecked(currentFilter.isShowBalance());
        box = this.stateRegistering;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateRegistering");
        }

        currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        box.setChecked(currentFilter.isAutoRefresh());
        box = this.stateCompleted;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateCompleted");
        }

        currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        box.setChecked(currentFilter.isCompact());
        // Sized for exactly sixteen boxes and filled in binding order, from slot 0 for
        // gameTypeLimit to slot 15 for stateCompleted. A new box needs both a larger array and its
        // own slot, or it is left out of the listener.
        CheckBox[] boxes = new CheckBox[16];
        CheckBox item = this.gameTypeLimit;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameTypeLimit");
        }

        boxes[0] = item;
        item = this.gameTypeNoLimit;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameTypeNoLimit");
        }

        boxes[1] = item;
        item = this.gameTypeOmaha;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameTypeOmaha");
        }

        boxes[2] = item;
        item = this.buyInFreeroll;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buyInFreeroll");
        }

        boxes[3] = item;
        item = this.buyInLow;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buyInLow");
        }

        boxes[4] = item;
        item = this.buyInMid;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buyInMid");
        }

        boxes[5] = item;
        item = this.buyInHigh;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buyInHigh");
        }

        boxes[6] = item;
        item = this.tourTypeNormal;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tourTypeNormal");
        }

        boxes[7] = item;
        item = this.tourTypeKnockout;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tourTypeKnockout");
        }

        boxes[8] = item;
        item = this.tourTypeSatellite;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tourTypeSatellite");
        }

        boxes[9] = item;
        item = this.tourTypeRebuy;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tourTypeRebuy");
        }

        boxes[10] = item;
        item = this.tourTypeShootout;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tourTypeShootout");
        }

        boxes[11] = item;
        item = this.stateAnnounced;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateAnnounced");
        }

        boxes[12] = item;
        item = this.stateRunning;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateRunning");
        }

        boxes[13] = item;
        item = this.stateRegistering;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateRegistering");
        }

        boxes[14] = item;
        item = this.stateCompleted;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateCompleted");
        }

        boxes[15] = item;
        // All sixteen boxes share one MttCheckboxListener built on this fragment, passed with them
        // as a list to ViewUtils3.applyScaleListener.
        ViewUtils3.applyScaleListener(CollectionsKt.listOf(boxes), new MttCheckboxListener(this));
    }

    /**
     * Sets the view's background to separator lines placed from caption positions. Screen
     * positions are meaningful only after the view and its captions are laid out.
     */
    @Override
    public final void bindContentView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The content view's screen position is the origin, so every offset below is relative to
        // the view.
        int[] parentLocation = new int[2];
        view.getLocationOnScreen(parentLocation);
        // One array is reused for both captions, so tourTop and tourLeft are copied out before the
        // state caption's position overwrites it.
        int[] childLocation = new int[2];
        TextView tourCaption = this.tourTypeCaption;
        if (tourCaption == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tourTypeCaption");
        }

        tourCaption.getLocationOnScreen(childLocation);
        int tourTop = childLocation[1];
        TextView tourCaptionForTop = this.tourTypeCaption;
        if (tourCaptionForTop == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tourTypeCaption");
        }

        // The tour caption's top edge, less its top margin, relative to the view. For example, the
        // view at screen y 100 and the caption at y 340 with a 20 px margin give 340 - 20 - 100 =
        // 220.
        int separatorLeftOffset = tourTop - ViewUtils3.getMarginParams((View) tourCaptionForTop).topMargin - parentLocation[1];
        int tourLeft = childLocation[0];
        TextView captionView = this.tourTypeCaption;
        if (captionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tourTypeCaption");
        }

        // The horizontal counterpart from the left edge and left margin: a caption at x 48 with a
        // 16 px margin and the view at x 0 give 32.
        int separatorRightOffset = tourLeft - ViewUtils3.getMarginParams((View) captionView).leftMargin - parentLocation[0];
        captionView = this.stateCaption;
        if (captionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateCaption");
        }

        TextView stateCaptionView;
        // Overwrites childLocation with the state caption's screen position.
        captionView.getLocationOnScreen(childLocation);
        int stateTop = childLocation[1];
        stateCaptionView = this.stateCaption;
        if (stateCaptionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateCaption");
        }

        // Same top-edge calculation as for the tour caption, now giving the state caption's offset
        // within the view.
        int separatorRightLineOffset = stateTop - ViewUtils3.getMarginParams((View) stateCaptionView).topMargin - parentLocation[1];
        // getContext() is non-null only while the fragment is attached, so this must run in that
        // window.
        TripleSeparatorDrawable drawable = new TripleSeparatorDrawable(this.getContext().getResources(), separatorLeftOffset, separatorRightOffset, separatorRightLineOffset);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * Returns the current filter object itself and throws if onResume has not set it yet.
     */
    @Override
    protected final Settings2 getFilterParams() {
        Settings2 currentFilter = this.filter;
        if (currentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }

        return currentFilter;
    }

    @Override
    protected final int getContentLayoutId() {
        return this.layoutId;
    }

   /**
    * Reads the MTT lobby's filter for the given money mode. MpsFilterFragment overrides this to
    * read the MPS lobby instead.
    */
   protected Settings2 getLobbyFilter2(boolean playMoney) {
        return getEngine().session.mttLobby.getFilter(playMoney);
    }

    @Override
    public void onResume() {
        // super.onResume() runs first, so anything the base class does during resume still sees
        // the previous filter, or none on the first resume.
        super.onResume();
        Settings2 lobbyFilter = this.getLobbyFilter2(LobbyBaseFragment.isLobbySwitchOn());
        // Throws if the lobby returns null, so filter is never assigned null here.
        Intrinsics.checkExpressionValueIsNotNull(lobbyFilter, "getLobbyFilter(LobbyBaseFragment.isLobbySwitchOn())");
        this.filter = lobbyFilter;
    }

    public MttFilterFragment() {
        super();

        this.layoutId = R.layout.filter_mtt;
    }


}
