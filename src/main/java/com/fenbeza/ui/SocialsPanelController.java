/*
 * Keeps a panel of three social accounts, ids 1, 2 and 4, in step with the session's
 * SocialManager. The constructor looks up each account's check box, picture, connect button and
 * wait indicator. It wires connect taps, check changes and picture long presses, then calls
 * refresh. refresh paints each account from the manager: when isChecked is true the picture is in
 * full color, the check box is shown and the connect button hidden; otherwise the picture is grey
 * and connect is shown. Tapping connect hands the fragment to the manager and swaps the connect
 * button for the wait indicator until refresh or showSocialStatus swaps them back.
 */
package com.fenbeza.ui;

import android.graphics.ColorFilter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.fenbeza.platform.R;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Social ids: 1 = Facebook, 2 = Twitter, 4 = VK
public final class SocialsPanelController {

    /**
     * The session's socialManager on this engine receives every check change.
     */
    private final ScreenEngine engine;
    /**
     * Handed to the manager on each connect tap through attachFragment.
     */
    private final Fragment fragment;
    private final CheckBox fbCheck;
    private final CheckBox twitterCheck;
    private CheckBox vkCheck;
    private final ImageView fbPic;
    private final ImageView twitterPic;
    private final ImageView vkPic;
    private final View fbConnect;
    private final View twitterConnect;
    private final View vkConnect;
    /**
     * Wait indicators are shown during a connect; refresh hides all three.
     */
    private final View fbWait;
    private final View twitterWait;
    private final View vkWait;
    /**
     * Captured once in the constructor and used by refresh, connect and the long-press logout.
     */
    private final SocialManager panelState;
    /**
     * Grayscale filter shared by all instances and applied to pictures whose account isChecked
     * reports false.
     */
    private static final ColorFilter greyFilter;
    public static final SocialsPanelCompanion Companion;

    static {
        // Both are created once, when the class loads.
        Companion = new SocialsPanelCompanion((byte) 0);
        greyFilter = ViewUtils2.grayscaleFilter();
    }

    /**
     * Maps the changed button to its id by identity and writes its checked state to the manager;
     * any other button is ignored.
     */
    public final void onSocialCheckChanged(@NotNull CompoundButton view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (view == this.fbCheck) {

                // Only a visible box writes through; applySocialState makes boxes of accounts that
                // are not set INVISIBLE, so their changes are not sent.
                if (this.fbCheck.getVisibility() == View.VISIBLE) {
                engine.session.session.socialManager.setChecked(1, this.fbCheck.isChecked());
            }
        } else if (view == this.twitterCheck) {

                if (this.twitterCheck.getVisibility() == View.VISIBLE) {
                engine.session.session.socialManager.setChecked(2, this.twitterCheck.isChecked());
            }
        } else if (view == this.vkCheck) {

                if (this.vkCheck.getVisibility() == View.VISIBLE) {
                engine.session.session.socialManager.setChecked(4, this.vkCheck.isChecked());
            }
        }
    }

    /**
     * Paints one account from panelState: the picture's filter, the connect button and the check
     * box all follow isChecked for that id.
     */
    private final void applySocialState(ImageView pic, View connect, final CheckBox checkBox, int socialId) {
        if (this.panelState.isChecked(socialId)) {
            pic.setColorFilter((ColorFilter)null);
            // 8 is View.GONE, 0 is VISIBLE and 4 is INVISIBLE, which keeps the box's space in the
            // layout.
            connect.setVisibility(8);
            // setChecked runs before the box is made visible. If the change listener fires here
            // for a box coming back from INVISIBLE, the visibility guard keeps the manager's own
            // flag from being written back.
            checkBox.setChecked(panelState.isCheckedFlag(socialId));
            checkBox.setVisibility(0);
        } else {
            pic.setColorFilter(greyFilter);
            connect.setVisibility(0);
            checkBox.setVisibility(4);
        }

    }

    /**
     * Repaints all three accounts and hides every wait indicator, which ends any connect still
     * shown as pending.
     */
    public final void refresh() {
        applySocialState(this.twitterPic, this.twitterConnect, this.twitterCheck, 2);
        applySocialState(this.fbPic, this.fbConnect, this.fbCheck, 1);
        applySocialState(this.vkPic, this.vkConnect, this.vkCheck, 4);
        this.fbWait.setVisibility(8);
        this.twitterWait.setVisibility(8);
        this.vkWait.setVisibility(8);
    }

    /**
     * Shows the connect button and hides the wait indicator for one id without touching pictures
     * or check boxes; ids other than 1, 2 and 4 change nothing.
     */
    public final void showSocialStatus(int social) {
        switch(social) {
            case 1:
                this.fbConnect.setVisibility(0);
                this.fbWait.setVisibility(8);
                break;
            case 2:
                this.twitterConnect.setVisibility(0);
                this.twitterWait.setVisibility(8);
                break;
            case 4:
                this.vkConnect.setVisibility(0);
                this.vkWait.setVisibility(8);
        }

    }

    /**
     * panelRoot must contain all twelve social views, and each lookup is cast to its widget type,
     * so a wrong type throws ClassCastException.
     */
    public SocialsPanelController(@NotNull ScreenEngine engine, @NotNull View panelRoot, @NotNull Fragment fragment) {
        super();

        this.engine = engine;
        this.fragment = fragment;
        View fbCheckView = ViewUtils3.findView(panelRoot, R.id.socials_fb_check);
        this.fbCheck = (CheckBox)fbCheckView;
        View twitterCheckView = ViewUtils3.findView(panelRoot, R.id.socials_twitter_check);
        this.twitterCheck = (CheckBox)twitterCheckView;
        View vkCheckView = ViewUtils3.findView(panelRoot, R.id.socials_vk_check);
        this.vkCheck = (CheckBox)vkCheckView;
        View fbPicView = ViewUtils3.findView(panelRoot, R.id.socials_fb_pic);
        this.fbPic = (ImageView)fbPicView;
        View twitterPicView = ViewUtils3.findView(panelRoot, R.id.socials_twitter_pic);
        this.twitterPic = (ImageView)twitterPicView;
        View vkPicView = ViewUtils3.findView(panelRoot, R.id.socials_vk_pic);
        this.vkPic = (ImageView)vkPicView;
        this.fbConnect = ViewUtils3.findView(panelRoot, R.id.socials_fb_connect);
        this.twitterConnect = ViewUtils3.findView(panelRoot, R.id.socials_twitter_connect);
        this.vkConnect = ViewUtils3.findView(panelRoot, R.id.socials_vk_connect);
        this.fbWait = ViewUtils3.findView(panelRoot, R.id.socials_fb_wait);
        this.twitterWait = ViewUtils3.findView(panelRoot, R.id.socials_twitter_wait);
        this.vkWait = ViewUtils3.findView(panelRoot, R.id.socials_vk_wait);
        // The same manager onSocialCheckChanged reaches through engine.session.session, read once
        // here.
        this.panelState = engine.session.session.socialManager;
        View connectView = this.fbConnect;
        // Each connect handler passes its own id together with its own connect and wait views,
        // fetched through the static getters.
        ViewUtils3.setOnClick(connectView, (Function0<Unit>)() -> { connect(this, 1, getFbConnect(this), getFbWait(this)); return Unit.INSTANCE; });
        connectView = this.twitterConnect;
        ViewUtils3.setOnClick(connectView, (Function0<Unit>)() -> { connect(this, 2, getTwitterConnect(this), getTwitterWait(this)); return Unit.INSTANCE; });
        connectView = this.vkConnect;
        ViewUtils3.setOnClick(connectView, (Function0<Unit>)() -> { connect(this, 4, getVkConnect(this), getVkWait(this)); return Unit.INSTANCE; });
        CheckBox checkBox = this.fbCheck;
        // All three boxes share one handler that identifies the box by identity and reads
        // isChecked from the box itself.
        Function2 checkListener = (Function2<CompoundButton, Boolean, Unit>)(button, checked) -> { onSocialCheckChanged(button); return Unit.INSTANCE; };
        ViewUtils3.setOnCheckedChange((CompoundButton)checkBox, checkListener);
        checkBox = this.twitterCheck;
        checkListener = (Function2<CompoundButton, Boolean, Unit>)(button, checked) -> { onSocialCheckChanged(button); return Unit.INSTANCE; };
        ViewUtils3.setOnCheckedChange((CompoundButton)checkBox, checkListener);
        checkBox = this.vkCheck;
        checkListener = (Function2<CompoundButton, Boolean, Unit>)(button, checked) -> { onSocialCheckChanged(button); return Unit.INSTANCE; };
        ViewUtils3.setOnCheckedChange((CompoundButton)checkBox, checkListener);
        View picView = (View)this.fbPic;
        // Long presses on any of the three pictures go to onPicLongClick, which works out which
        // account to log out.
        Function1 longClickListener = (Function1<View, Boolean>)view -> onPicLongClick(this, view);
        ViewUtils3.setOnLongClick(picView, longClickListener);
        picView = (View)this.twitterPic;
        longClickListener = (Function1<View, Boolean>)view -> onPicLongClick(this, view);
        ViewUtils3.setOnLongClick(picView, longClickListener);
        picView = (View)this.vkPic;
        longClickListener = (Function1<View, Boolean>)view -> onPicLongClick(this, view);
        ViewUtils3.setOnLongClick(picView, longClickListener);
        // The first paint happens only after every listener is attached.
        this.refresh();
    }

    /**
     * Static accessors let the constructor's handlers reach private views; they add no logic.
     */
    public static final View getFbConnect(SocialsPanelController panel) {
        return panel.fbConnect;
    }

    /**
     * Hands the fragment to the manager for this id, then hides connect and shows wait; the views
     * stay that way until refresh or showSocialStatus changes them.
     */
    public static final void connect(SocialsPanelController panel, int social, View connectView, View waitView) {
        panel.panelState.attachFragment(social, panel.fragment);
        connectView.setVisibility(8);
        waitView.setVisibility(0);
    }

    /**
     * Logs out the account whose picture was long-pressed and returns true to consume the press;
     * the panel is not repainted here.
     */
    public static final boolean onPicLongClick(SocialsPanelController panel, View view) {
        // Worked ids: twitterPic gives 2, then stays 2; vkPic gives 1, then becomes 4; fbPic or
        // any other view ends at 1.
        int social = view == panel.twitterPic ? 2 : 1;
        int target = view == panel.vkPic ? 4 : social;
        panel.panelState.logoutSocial(target);
        return true;
    }

    public static final View getFbWait(SocialsPanelController panel) {
        return panel.fbWait;
    }

    public static final View getTwitterConnect(SocialsPanelController panel) {
        return panel.twitterConnect;
    }

    public static final View getTwitterWait(SocialsPanelController panel) {
        return panel.twitterWait;
    }

    public static final View getVkConnect(SocialsPanelController panel) {
        return panel.vkConnect;
    }

    public static final View getVkWait(SocialsPanelController panel) {
        return panel.vkWait;
    }
}
