/*
 * Shows a connection-status page inside its own root view and swaps the child page as the session
 * controller's state changes. onAttach caches the controller and picks a background effect.
 * onResume registers connectionListener and schedules refreshState, and onPause unregisters it.
 * refreshState turns the controller state into a queued connect, a delayed page reveal or
 * showState(1). showState records pendingState and replaces the DISC_CONTENT child, and
 * hideContent removes it. While the session is not running, both call into the parent cast to
 * LoadingFragment, so the fragment must then sit inside one.
 */
package com.fenbeza.fragments.network;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.fragments.intro.LoadingConnectFragment;
import com.fenbeza.platform.R;
import com.fenbeza.ui.BackgroundEffect;
import com.fenbeza.ui.BlurBackgroundEffect;
import com.fenbeza.ui.ConnectingContentFragment;
import com.fenbeza.ui.ConnectionErrorFragment;
import com.fenbeza.ui.ConnectionListener;
import com.fenbeza.ui.ConnectionManager;
import com.fenbeza.ui.ConnectionPlanFragment;
import com.fenbeza.ui.ConnectionStateListener2;
import com.fenbeza.ui.ArrayUtils;
import com.fenbeza.ui.EngineFragment;
import com.fenbeza.ui.ImmediateBackgroundEffect;
import com.fenbeza.ui.LoadingFragment;
import com.fenbeza.ui.ShowPageRunnable;
import com.fenbeza.ui.SolidBackgroundEffect;
import com.fenbeza.ui.ViewAnimator2;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;
import kotlin.Unit;
import android.support.v4.view.ViewCompat;

@Keep
@KeepName
public final class DisconnectedFragment extends EngineFragment {
    private final ConnectionListener connectionListener = new ConnectionStateListener2(this);
    private ConnectionManager connectionState;
    public View contentView;
    private Fragment contentFragment;
    /**
     * Last page number passed to showState. A nonzero value means a page was requested, and
     * onResume uses that to hide it once connected. Only the running-session branch of hideContent
     * resets it to 0.
     */
    private int pendingState;
    private BackgroundEffect connectionHelper;

    /**
     * Static accessor so code outside this class can read the private effect.
     */
    public static BackgroundEffect getConnectionHelper(DisconnectedFragment fragment) {
        return fragment.connectionHelper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        connectionState = getEngine().sessionController;
        // The effect depends on the slot hosting this fragment. The main disconnect slot gets a
        // solid fill in grid mode and a blur otherwise. Any other slot gets
        // ImmediateBackgroundEffect.
        if (getId() == R.id.frag_disconnect) {
            connectionHelper = getEngine().environment.isGridMode() ? new SolidBackgroundEffect(this) : new BlurBackgroundEffect(this);
        } else {
            connectionHelper = new ImmediateBackgroundEffect();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.frag_disconnect, container, false);
        return contentView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        connectionState.addListener(connectionListener);
        // With a running session, the state is re-read after 200 ms. Otherwise a page still
        // pending is hidden if the controller already reports a connection.
        if (getEngine().sessionState.isRunning()) {
            getEngine().environment.postDelayed(this::refreshState, 200);
        } else if (getEngine().sessionController.isConnected() && pendingState != 0) {
            hideContent();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        getEngine().sessionController.removeListener(connectionListener);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // refreshState checks this field for null before it touches the view.
        contentView = null;
    }

    public final void refreshState() {
        // A background on the root view counts as a page already shown, and hideContent clears it.
        boolean hasContent = contentView != null && contentView.getBackground() != null;
        switch (connectionState.state) {
            // State 0 with no page shown: the loading-slot instance queues one connect on the task
            // queue. Any other instance reveals the page after 500 ms if its view still exists.
            case 0:
                if (!hasContent) {
                    if (getId() == R.id.frag_disconnect_loading
                            && connectionState.state == 0) {
                        getEngine().taskQueue.addOneShotAction(() -> {
                            connectionState.connect();
                            return Unit.INSTANCE;
                        });
                    } else if (contentView != null) {
                        contentView.postDelayed(new ShowPageRunnable(this), 500);
                    }
                }
                break;
            // State 2 maps to page 1, and all other states are ignored.
            case 2:
                if (contentView != null) {
                    showState(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDone() {
        getEngine().setListening(false);
    }

    public final void hideContent() {
        // Without a running session, the page stays and the parent's logo animates back in. With
        // one, the child page is removed and pendingState is reset.
        if (!getEngine().sessionState.isRunning()) {
            ((LoadingFragment) getParentFragment()).animateLogoIn();
        } else {
            getChildFragmentManager().beginTransaction()
                    .remove(contentFragment)
                    .commit();
            contentFragment = null;
            pendingState = 0;
        }
        // Clearing the background makes refreshState treat the page as hidden next time.
        ViewCompat.setBackground(contentView, (Drawable) null);
        contentView.setClickable(false);
    }

    public final void showState(int state) {
        ArrayUtils.findConstantName(DisconnectedFragment.class, state);
        if (!getEngine().sessionState.isRunning()) {
            ((LoadingFragment) getParentFragment()).animateLogoIn();
        }

        pendingState = state;
        if (!getEngine().sessionState.isRunning()) {
            // Outside a running session, the parent's connect screen follows the page. Page 5
            // shows the diagnostic text. Page 4 shows the connect text and, if the logo and bottom
            // bar were hidden, fades them back in and marks them visible.
            switch (state) {
                case 5:
                    LoadingFragment loadingChildFragment = ((LoadingFragment) getParentFragment());
                    loadingChildFragment.connectFragment.setConnectText(R.string.dialog_connection_diagnostic);
                    break;
                case 4:
                    ((LoadingFragment) getParentFragment()).connectFragment.setConnectText(R.string.dialog_connect_text);
                    LoadingConnectFragment connect = ((LoadingFragment) getParentFragment()).connectFragment;
                    if (connect.barHidden) {
                        ViewAnimator2.animate(connect.logo).alpha(1.0f);
                        ViewAnimator2.animate(connect.bottomBar).translationY(0.0f).alpha(1.0f);
                        connect.barHidden = false;
                    }
                    break;
                default:
                    break;
            }
        }

        ArrayUtils.findConstantName(DisconnectedFragment.class, state);

        boolean isContentShown = false;

        // Tells the error page whether a connecting page is currently shown.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("DISC_CONTENT");
        if (fragment != null && (fragment instanceof ConnectingContentFragment)) {
            isContentShown = true;
        }

        EngineFragment frag;
        // Pages 1, 2 and 3 become ConnectionErrorFragment with codes 2, 0 and 1. Page 4 becomes
        // ConnectingContentFragment and page 5 ConnectionPlanFragment, and any other value throws.
        // For example, showState(3) builds newInstance(1, isContentShown).
        switch (state) {
            case 1:
                frag = ConnectionErrorFragment.newInstance(2, isContentShown);
                break;
            case 2:
                frag = ConnectionErrorFragment.newInstance(0, isContentShown);
                break;
            case 3:
                frag = ConnectionErrorFragment.newInstance(1, isContentShown);
                break;
            case 4:
                frag = new ConnectingContentFragment();
                break;
            case 5:
                frag = new ConnectionPlanFragment();
                break;
            default:
                throw new IllegalArgumentException("invalid frag");
        }

        contentFragment = frag;
        // Replaces the DISC_CONTENT child inside the root view's id. commitAllowingStateLoss lets
        // this run even after state has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(contentView.getId(), contentFragment, "DISC_CONTENT")
                .commitAllowingStateLoss();
    }
}
