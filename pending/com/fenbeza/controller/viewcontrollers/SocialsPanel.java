/*
 * Drives the social-network row of a screen, keeping each network's icon, connect control, wait
 * indicator and share checkbox in step with the connection state held by the shared
 * SocialsManager. The constructor binds the views, attaches the connect clicks and calls
 * refreshAll, which redraws every row from the manager's state. showConnected starts a login and
 * swaps the connect control for the wait view; showConnectButton or refreshAll undo that swap. A
 * long press on an icon logs that network out, and checkbox changes are written back to the
 * manager.
 */
package com.fenbeza.controller.viewcontrollers;

import android.graphics.ColorMatrixColorFilter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnLongClick;

import com.fenbeza.internal.AppContext;
import com.fenbeza.internal.FacebookConnectClick;
import com.fenbeza.internal.PreferencesEditor;
import com.fenbeza.internal.SocialsManager;
import com.fenbeza.internal.TwitterConnectClick;
import com.fenbeza.internal.VkConnectClick;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.platform.R;

public class SocialsPanel {

    // Network ids: 1 = Facebook, 2 = Twitter, 4 = VK
    private final AppContext host;
    private final Fragment fragment;
    private final SocialsManager socialsManager;
    /**
     * Built once when the class loads and shared by every panel; updateSocialState puts it on the
     * icons of networks that are not connected and clears it with null once they connect.
     */
    private static ColorMatrixColorFilter grayFilter = (ColorMatrixColorFilter) ViewUtils.createGrayFilter();

    /**
     * The binding assigns these fields directly, which is why they are package-visible rather than
     * private; they stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.socials_fb_check)
    CheckBox fbCheck;

    @BindView(R.id.socials_twitter_check)
    CheckBox twCheck;

    @BindView(R.id.socials_vk_check)
    CheckBox vkCheck;

    @BindView(R.id.socials_fb_pic)
    ImageView fbImage;

    @BindView(R.id.socials_twitter_pic)
    ImageView twImage;

    @BindView(R.id.socials_vk_pic)
    ImageView vkImage;

    @BindView(R.id.socials_fb_connect)
    public View fbConnect;

    @BindView(R.id.socials_twitter_connect)
    public View twConnect;

    @BindView(R.id.socials_vk_connect)
    public View vkConnect;

    @BindView(R.id.socials_fb_wait)
    public View fbWait;

    @BindView(R.id.socials_twitter_wait)
    public View twWait;

    @BindView(R.id.socials_vk_wait)
    public View vkWait;

    public SocialsPanel(AppContext host, View root, Fragment fragment) {
        // Binding must come first, because the listener setup and refreshAll below read bound
        // fields that are null before this call.
        ButterKnife.bind(this, root);
        this.host = host;
        this.fragment = fragment;
        this.socialsManager = host.app.core.socialsManager;
        this.twConnect.setOnClickListener(TwitterConnectClick.create(this));
        this.fbConnect.setOnClickListener(FacebookConnectClick.create(this));
        this.vkConnect.setOnClickListener(VkConnectClick.create(this));
        // Paints the initial state, so a network that is already logged in shows in color with its
        // checkbox rather than its connect control.
        refreshAll();
    }

    /**
     * Starts the connection through the manager's network object for the given id, then hides the
     * connect control and shows the wait view; the wait view stays up until refreshAll or
     * showConnectButton hides it.
     */
    public final void showConnected(int network, View connectView, View waitView) {
        socialsManager.getNetwork(network).connect(fragment);
        connectView.setVisibility(View.GONE);
        waitView.setVisibility(View.VISIBLE);
    }

    @OnLongClick({R.id.socials_twitter_pic, R.id.socials_fb_pic, R.id.socials_vk_pic})
    public boolean disconnect(View view) {
        // Facebook is the fallback: a long-pressed view that is neither the Twitter icon nor the
        // VK icon maps to id 1.
        int network = 1;
        if (view == twImage) {
            network = 2;
        }
        if (view == vkImage) {
            network = 4;
        }
        // Logs the network out, removes its stored preference key through an editor from the
        // manager's storage, then resets the manager's state for that id.
        PreferencesEditor editor = socialsManager.storage.preferences.edit();
        socialsManager.getNetwork(network).logout();
        editor.remove(SocialsManager.preferenceKey(network));
        socialsManager.resetState(network);
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }

    @OnCheckedChanged({R.id.socials_twitter_check, R.id.socials_fb_check, R.id.socials_vk_check})
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only a visible checkbox writes its state. updateSocialState calls setChecked while a box
        // may still be INVISIBLE, and that call can fire this listener; the guard stops such a
        // refresh from being stored back as a user choice, and the hidden boxes of disconnected
        // networks are ignored as well.
        if (button == fbCheck) {
            if (fbCheck.getVisibility() == View.VISIBLE)
                host.app.core.socialsManager.setChecked(1, fbCheck.isChecked());
        } else if (button == twCheck) {
            if (twCheck.getVisibility() == View.VISIBLE)
                host.app.core.socialsManager.setChecked(2, twCheck.isChecked());
        } else if (button == vkCheck) {
            if (vkCheck.getVisibility() == View.VISIBLE)
                host.app.core.socialsManager.setChecked(4, vkCheck.isChecked());
        }
    }

    private void updateSocialState(ImageView imageView, View connectView, CheckBox checkView, int socialNetwork) {
        // Connected: the icon loses its gray filter, the connect control leaves the layout, and
        // the checkbox shows the manager's stored flag for that network.
        if (socialsManager.getNetwork(socialNetwork).isConnected()) {
            imageView.setColorFilter(null);
            connectView.setVisibility(View.GONE);

            boolean checked;

            // Maps the id to the manager's matching flag; an id other than 1, 2 or 4 throws
            // IllegalArgumentException, so callers must pass only those three.
            switch (socialNetwork) {
                case 1:
                    checked = socialsManager.fbChecked;
                    break;
                case 2:
                    checked = socialsManager.twChecked;
                    break;
                case 4:
                    checked = socialsManager.vkChecked;
                    break;
                default:
                    throw new IllegalArgumentException();
            }

            // Set before the box is made visible, so onCheckedChanged ignores this change when the
            // box was hidden.
            checkView.setChecked(checked);

            checkView.setVisibility(View.VISIBLE);
        } else {
            // Disconnected: the icon turns gray, the connect control is shown, and the checkbox is
            // made INVISIBLE rather than GONE so that it keeps its space in the layout.
            imageView.setColorFilter(grayFilter);
            connectView.setVisibility(View.VISIBLE);
            checkView.setVisibility(View.INVISIBLE);
        }
    }

    public final void refreshAll() {
        updateSocialState(twImage, twConnect, twCheck, 2);
        updateSocialState(fbImage, fbConnect, fbCheck, 1);
        updateSocialState(vkImage, vkConnect, vkCheck, 4);
        // Every wait indicator is hidden, which ends any wait state left by showConnected whatever
        // the connect result was.
        fbWait.setVisibility(View.GONE);
        twWait.setVisibility(View.GONE);
        vkWait.setVisibility(View.GONE);
    }

    /**
     * Switches one network from its wait view back to its connect control; ids other than 1, 2 and
     * 4 match no case and change nothing.
     */
    public final void showConnectButton(int socialNetwork) {
        switch (socialNetwork) {
            case 1:
                fbConnect.setVisibility(View.VISIBLE);
                fbWait.setVisibility(View.GONE);
                break;
            case 2:
                twConnect.setVisibility(View.VISIBLE);
                twWait.setVisibility(View.GONE);
                break;
            case 4:
                vkConnect.setVisibility(View.VISIBLE);
                vkWait.setVisibility(View.GONE);
                break;
        }
    }

}
