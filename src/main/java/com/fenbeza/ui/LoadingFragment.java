/*
 * Loading and login screen that runs an integer state machine over child fragments, swapping the
 * one tagged CONTENT in loading_frags_root. The first resume moves from state 0 to 1, which arms a
 * timeout, and starts the connection check. Later screens come from chooseStartScreen,
 * showContent, showLogin, showRegistration, autoLogin and attemptSilentLogin, each setting its own
 * state, and onDone routes the user's completion by that state.
 */
package com.fenbeza.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.fragments.intro.LoadingConnectFragment;
import com.fenbeza.fragments.intro.LoginFragment;
import com.fenbeza.fragments.intro.TopBannerFragment;
import com.fenbeza.fragments.intro.UpdateFragment;
import com.fenbeza.fragments.network.DisconnectedFragment;
import com.fenbeza.platform.FenbeZa;
import com.fenbeza.platform.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;

public class LoadingFragment extends EngineFragment implements TitledPrompt {
    TopBannerFragment bannerFragment;
    /**
     * Fragment currently tagged CONTENT; null before any content is shown and between onPause and
     * the next onResume, which sends showContent down its initial-logo path with nothing to
     * remove.
     */
    Fragment contentFragment;
    public LoadingConnectFragment connectFragment;
    DisconnectedFragment disconnectFragment;
    /**
     * Set by onDone and cleared by ResetBusyRunnable 500 ms later; onDone calls inside that window
     * are ignored.
     */
    boolean busy = false;
    /**
     * States set in this class: 0 before the first resume, 1 waiting for the connection, 4 update
     * screen, 5 login, 6 after showRegistration, 7 after showContent, 9 auto login, 10 silent
     * login; ShowMainRunnable sets 12.
     */
    int state = 0;

    private final ConnectionListener connectionObserver = new LoadingListener(this);
    private final Function1<ProfilePacket, Unit> userInfoHandler = new UserInfoListener(this);
    private final Runnable timeoutTask = new TimeoutRunnable(this);
    /**
     * Package-visible so ConnectionStateListener can unsubscribe this same instance once its
     * BooleanPacket arrives.
     */
    Function1<BooleanPacket, Unit> connectionStateHandler = new ConnectionStateListener(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        String savedPassword = this.getEngine().environment.getRoot().getString("last_pass");
        // A non-empty saved last_pass marks LOG_SUCCESS true as the fragment attaches, before any
        // start screen is chosen.
        if (savedPassword != null && savedPassword.length() > 0) {
            this.getEngine().environment.getRoot().setBoolean("LOG_SUCCESS", true);
        }
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_loading, container, false);
        ErrorFormat.message = this.getResources().getString(R.string.tour_disposed_message);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.registerEngineListener();
        this.getEngine().sessionController.addListener(this.connectionObserver);
        this.getEngine().eventBus.subscribe(ProfilePacket.class, this.userInfoHandler);
        this.bannerFragment = (TopBannerFragment) this.getChildFragmentManager().findFragmentById(R.id.frag_loading_banner);
        this.connectFragment = (LoadingConnectFragment) this.getChildFragmentManager().findFragmentById(R.id.frag_loading_connect);
        this.contentFragment = this.getChildFragmentManager().findFragmentByTag("CONTENT");
        this.disconnectFragment = (DisconnectedFragment) this.getChildFragmentManager().findFragmentById(R.id.frag_disconnect_loading);
        // Only the first resume, in state 0, enters here: setState(1) posts the timeout, then all
        // of the app's notifications are cancelled before the background is set and the connection
        // check starts.
        if (this.state == 0) {
            this.setState(1);
            ((NotificationManager) this.getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            FadeDrawable background = new FadeDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.im_loading_bg, null), 1500L, false);
            background.backgroundColor = Color.rgb(29, 33, 39);
            ViewCompat.setBackground(rootView, background);
            this.checkConnection();
        } else if (!this.getEngine().sessionController.isConnected() || this.getEngine().sessionController.isConnecting()) {
            // On later resumes a session that is down or still connecting is reset: a
            // DisconnectCommand callback is queued, then an AckPacket command.
            this.getEngine().eventBus.queueCallback(new DisconnectCommand());
            this.getEngine().eventBus.queueCommand(new AckPacket());
        }

        this.animateLogoIn();
    }

    final void checkConnection() {
        // With the geo lookup ready the reconnect controller is shown at once. Otherwise
        // connectionStateHandler waits for one BooleanPacket and an IpLocationRequest is queued;
        // ConnectionStateListener then shows the controller on true or calls this again after 1 s
        // on false, while the fragment is added.
        if (this.getEngine().eventBus.geoReady) {
            (new ReconnectController(this.getEngine(), this.disconnectFragment)).showFragment();
        } else {
            this.getEngine().eventBus.subscribe(BooleanPacket.class, this.connectionStateHandler);
            this.getEngine().eventBus.queueCallback(new IpLocationRequest());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // connectionStateHandler is not removed here; ConnectionStateListener unsubscribes it
        // itself when its answer arrives.
        this.getEngine().sessionController.removeListener(this.connectionObserver);
        this.getEngine().eventBus.unsubscribe(this.userInfoHandler);
        this.contentFragment = null;
    }

    /**
     * Every state change goes through here so the timeout stays tied to state 1: leaving 1 for 4,
     * say, removes the pending timeoutTask, and entering 1 again posts it again.
     */
    final void setState(int newState) {
        ArrayUtils.logTransition(LoadingFragment.class, this.state);
        ArrayUtils.logTransition(LoadingFragment.class, newState);
        this.state = newState;
        // State 1 waits for the connection; the timeout task fires after 20 seconds.
        if (newState == 1) {
            this.getEngine().environment.postDelayed(this.timeoutTask, 20000L);
        } else {
            this.getEngine().environment.remove(this.timeoutTask);
        }

    }

    /**
     * Picks the first screen from lastTableInfo.forced, LOG_SUCCESS and DISABLE_UPDATE. Example:
     * all three false makes the first test true and the second LOG_SUCCESS read sends it to
     * showContent; forced true with updates enabled gives the update screen in state 4.
     */
    final void chooseStartScreen() {
        boolean isGuest = this.getEngine().session.lastTableInfo.forced;
        boolean loggedInBefore = this.getEngine().environment.getRoot().getBoolean("LOG_SUCCESS", false);
        boolean updateDisabled = this.getEngine().environment.getRoot().getBoolean("DISABLE_UPDATE", false);
        UpdateFragment updateFragment;
        if (!isGuest && !loggedInBefore || updateDisabled) {
            // Inside this branch LOG_SUCCESS can only be true when DISABLE_UPDATE is set, since
            // the other route in needs LOG_SUCCESS false.
            if (this.getEngine().environment.getRoot().getBoolean("LOG_SUCCESS", false)) {
                this.autoLogin();
            } else {
                this.showContent();
            }
        } else {
            this.getEngine().environment.post(new ShowUpdateLogoRunnable(this));
            updateFragment = new UpdateFragment();
            this.getChildFragmentManager().beginTransaction().setCustomAnimations(0, 0).replace(R.id.loading_frags_root, updateFragment, "CONTENT").commit();
            this.contentFragment = updateFragment;
            this.setState(4);
        }

    }

    /**
     * Replaces CONTENT with a ForgotPasswordFragment; the old content leaves with slide_up and no
     * enter animation is used. State 6 later makes showLogin keep the banner and slide this screen
     * down.
     */
    public final void showRegistration() {
        ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
        this.getChildFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.slide_up).replace(R.id.loading_frags_root, forgotPasswordFragment, "CONTENT").commit();
        this.contentFragment = forgotPasswordFragment;
        this.setState(6);
    }

    /**
     * Adds a LoadingRegisterFragment as CONTENT and enters state 7. Its "app" argument records the
     * origin: 0 with no previous content, 1 from login (state 5), 2 otherwise; coming from the
     * update screen in state 4 gives 2 and the right-slide animations.
     */
    public final void showContent() {
        ArrayUtils.logTransition(LoadingFragment.class, this.state);
        if (this.contentFragment == null) {
            this.getEngine().environment.post(new ShowInitialLogoRunnable(this));
        } else if (this.state != 8) {
            this.getEngine().environment.post(new AnimateLogosRunnable(this));
        }

        int mode = 0;
        if (this.contentFragment != null) {
            if (this.state == 5) {
                mode = 1;
            } else {
                mode = 2;
            }
        }

        Bundle arguments = new Bundle();
        arguments.putInt("app", mode);
        LoadingRegisterFragment registerFragment = new LoadingRegisterFragment();
        registerFragment.setArguments(arguments);
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        if (this.contentFragment != null) {
            if (this.state == 5) {
                transaction.setCustomAnimations(R.anim.slide_from_up, R.anim.slide_up);
            } else {
                transaction.setCustomAnimations(R.anim.portal_slide_from_right, R.anim.portal_slide_right);
            }

            transaction.remove(this.contentFragment);
        }

        // The animations chosen above apply to the remove; this second setCustomAnimations(0, 0)
        // covers only the add, and add rather than replace leaves other children of the container
        // alone.
        transaction.setCustomAnimations(0, 0).add(R.id.loading_frags_root, registerFragment, "CONTENT").commit();
        this.contentFragment = registerFragment;
        this.setState(7);
    }

    /**
     * Replaces CONTENT with a new LoginFragment and enters state 5. It checks the CONTENT tag
     * rather than contentFragment: with nothing shown ShowBigTextRunnable sets up the banner, from
     * state 6 the banner is left alone, and otherwise HideBannerRunnable runs.
     */
    final void showLogin() {
        ArrayUtils.logTransition(LoadingFragment.class, this.state);
        if (this.getChildFragmentManager().findFragmentByTag("CONTENT") == null) {
            this.getEngine().environment.post(new ShowBigTextRunnable(this));
        } else if (this.state != 6) {
            this.getEngine().environment.post(new HideBannerRunnable(this));
        }

        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        LoginFragment loginFragment = new LoginFragment();
        if (!FenbeZa.DEBUG) {
            int enterAnimation = 0;
            int exitAnimation;
            if (this.state == 6) {
                exitAnimation = R.anim.slide_down;
            } else {
                exitAnimation = R.anim.slide_up;
            }

            transaction.setCustomAnimations(enterAnimation, exitAnimation);
        }

        transaction.replace(R.id.loading_frags_root, loginFragment, "CONTENT");
        transaction.commit();
        this.contentFragment = loginFragment;
        this.setState(5);
    }

    /**
     * No effect in state 5. Otherwise enters state 9 and logs in with the stored last_login and
     * last_pass; with either missing it shows the register content when SHOW_REGISTER is true,
     * else the login screen.
     */
    final void autoLogin() {
        ArrayUtils.logTransition(LoadingFragment.class, this.state);
        if (this.state != 5) {
            this.setState(9);
            String lastLogin = this.getEngine().environment.getRoot().getString("last_login");
            String lastPassword = this.getEngine().environment.getRoot().getString("last_pass");
            if (lastLogin != null && lastPassword != null) {
                this.getEngine().sessionController.login(lastLogin, lastPassword);
            } else if (this.getEngine().environment.getRoot().getBoolean("SHOW_REGISTER", false)) {
                this.showContent();
            } else {
                this.showLogin();
            }
        }

    }

    /**
     * Enters state 10. When connected it enqueues a FiltersQuery whose handler holds
     * ShowMainRunnable and ReconnectCheckRunnable in an ActionPair; when not, it adds a
     * WaitConnectionCallable loop action, which calls back here once a connection exists.
     */
    final void attemptSilentLogin() {
        this.setState(10);
        if (this.getEngine().sessionController.isConnected()) {
            ScreenEngine engine = this.getEngine();
            ShowMainRunnable showMain = new ShowMainRunnable(this);
            ReconnectCheckRunnable reconnectCheck = new ReconnectCheckRunnable(this);
            ActionPair actions = new ActionPair(engine, showMain, reconnectCheck);
            FiltersQuery query = new FiltersQuery(actions.engine);
            FiltersResultHandler handler = new FiltersResultHandler(actions);
            query.enqueue(0, handler);
        } else {
            this.getEngine().taskQueue.addLoopAction(new WaitConnectionCallable(this));
        }

    }

    /**
     * Runs the done action by state, at most once per 500 ms through busy: 4 forwards to the
     * UpdateFragment, 5 shows register content or quits when LOG_SUCCESS is set, 6 returns to
     * login, 7 forwards to the content when LOG_SUCCESS is set or quits, 8 shows register content,
     * and other states forward to a DoneListener content or quit.
     */
    @Override
    public final void onDone() {
        ArrayUtils.logTransition(LoadingFragment.class, this.state);
        if (!this.busy) {
            this.busy = true;
            switch (this.state) {
                case 4:
                    UpdateFragment updateFragment = (UpdateFragment) this.getChildFragmentManager().findFragmentByTag("CONTENT");
                    updateFragment.onDone();
                    break;
                case 5:
                    if (!this.getEngine().environment.getRoot().getBoolean("LOG_SUCCESS", false)) {
                        this.showContent();
                        break;
                    }

                    this.getEngine().quit(false);
                    break;
                case 6:
                    this.showLogin();
                    break;
                case 7:
                    if (this.getEngine().environment.getRoot().getBoolean("LOG_SUCCESS", false)) {
                        ((DoneListener) this.contentFragment).onDone();
                    } else {
                        this.getEngine().quit(false);
                    }
                    break;
                case 8:
                    this.showContent();
                    break;
                default:
                    if (this.contentFragment != null && this.contentFragment instanceof DoneListener) {
                        ((DoneListener) this.contentFragment).onDone();
                        break;
                    }

                    this.getEngine().quit(false);
                    break;
            }

            this.getEngine().environment.postDelayed(new ResetBusyRunnable(this), 500L);
        }
    }

    public final void animateLogoIn() {
        LoadingConnectFragment connect = this.connectFragment;
        if (!connect.barHidden) {
            PropertyAnimator.animate(connect.logo).alpha(0.0F);
            PropertyAnimator.animate(connect.bottomBar).translationY(connect.bottomBar.getHeight()).alpha(0.0F);
            connect.barHidden = true;
        }
    }

    @Override
    public final CharSequence getTitle() {
        return this.getResources().getString(R.string.dialog_install_disabled_info);
    }

    /**
     * Removes the child tagged IDF if present, then refreshes the update button; the cast of
     * CONTENT to UpdateFragment expects the update screen from state 4 to be showing.
     */
    @Override
    public final void dismiss() {
        Fragment dialog = this.getChildFragmentManager().findFragmentByTag("IDF");
        if (dialog != null) {
            this.getChildFragmentManager().beginTransaction().setCustomAnimations(0, 0).remove(dialog).commit();
        }
        ((UpdateFragment) this.getChildFragmentManager().findFragmentByTag("CONTENT")).updateButton.refresh();
    }

    @Override
    protected final boolean needsEngineListener() {
        return true;
    }
}
