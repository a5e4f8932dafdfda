/*
 * Registration form shown inside LoadingFragment. onCreateView binds the views and wires the
 * listeners; onResume creates the query helpers, restores saved entries and schedules the dialog;
 * onPause disposes the helpers, so they are rebuilt on every resume. Each edit sends the name or
 * password to a query whose callback fills registerData and the status labels. Next or done stores
 * the entries in the session and shows progress, after which RegisterSubmitAction either moves on
 * or shows the error banner.
 */
package com.fenbeza.ui;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbeza.platform.R;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import android.support.v4.content.ContextCompat;

public final class LoadingRegisterFragment extends EngineFragment implements DoneListener {
    // The multi-account dialog is offered at most once per process.
    static boolean dialogShown;
    ViewGroup rootView;
    View titleView;
    View nameGroup;
    View passGroup;
    EditText nameInput;
    EditText passInput;
    TextView errorView;
    TextView nameStatus;
    TextView passStatus;
    View nextGroup;
    LoadingSwitcher progressHolder;
    Button haveAccountButton;
    View dialogView;
    CheckBox saveMeCheck;
    /**
     * Read from the "app" argument with default 0; LayoutSwitchRunnable uses it to pick the slide
     * direction.
     */
    int appIndex;
    /**
     * Tint for the input backgrounds; the check callbacks reapply it before showing a status.
     */
    int accentColor;
    /**
     * Created in onResume and disposed in onPause.
     */
    LoginQuery nameChecker;
    SessionInfoQuery passChecker;
    private OptionQuery dialogHelper;
    /**
     * Shared result state: the check callbacks fill it and RegisterSubmitAction reads it.
     */
    DialogState registerData = new DialogState(this, (byte) 0);
    /**
     * Kept as fields so every request gets the same callback instance.
     */
    final Function3<String, SessionInfo, Exception, Unit> nameCallback = new NameCheckCallback(this);
    final Function3<String[], Credentials, Exception, Unit> passCallback = new PassCheckCallback(this);

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Requires arguments to be set on the fragment.
        this.appIndex = getArguments().getInt("app", 0);
        this.accentColor = ContextCompat.getColor(activity, R.color.blue_lite);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = (ViewGroup) inflater.inflate(R.layout.frag_loading_register, container, false);
        this.titleView = ButterKnife.findById(this.rootView, R.id.loading_register_title);
        this.nameGroup = ButterKnife.findById(this.rootView, R.id.loading_register_name_group);
        this.passGroup = ButterKnife.findById(this.rootView, R.id.loading_register_pass_group);
        this.nameInput = (EditText) ButterKnife.findById(this.rootView, R.id.loading_register_username_input);
        this.nameInput.setOnEditorActionListener(new NameEditorActionListener(this));
        this.nameInput.addTextChangedListener(new NameTextWatcher(this));
        this.passInput = (EditText) ButterKnife.findById(this.rootView, R.id.loading_register_password_input);
        this.passInput.setOnEditorActionListener(new PasswordEditorActionListener2(this));
        this.passInput.addTextChangedListener(new PasswordTextWatcher(this));
        this.nameStatus = (TextView) ButterKnife.findById(this.rootView, R.id.loading_register_name_status);
        this.passStatus = (TextView) ButterKnife.findById(this.rootView, R.id.loading_register_pass_status);
        this.saveMeCheck = (CheckBox) ButterKnife.findById(this.rootView, R.id.loading_register_save_me);
        this.errorView = (TextView) ButterKnife.findById(this.rootView, R.id.loading_register_error);
        this.errorView.setOnClickListener(new ErrorClickListener2(this));
        this.nextGroup = ButterKnife.findById(this.rootView, R.id.loading_register_next_group);
        View nextButton = ButterKnife.findById(this.rootView, R.id.loading_register_next);
        nextButton.setOnClickListener(new NextClickListener(this));
        // Switches between the next button and the progress view.
        this.progressHolder = new LoadingSwitcher(nextButton, ButterKnife.findById(this.rootView, R.id.loading_register_progress));
        this.haveAccountButton = (Button) ButterKnife.findById(this.rootView, R.id.loading_register_have_acc);
        this.haveAccountButton.setOnClickListener(new HaveAccountClickListener(this));
        ViewUtils.applyThinTypeface(this.nameInput, this.passInput, this.haveAccountButton);
        ViewUtils.setBackgroundTint(this.nameInput, this.accentColor);
        ViewUtils.setBackgroundTint(this.passInput, this.accentColor);
        this.rootView.setOnClickListener(new ClearFocusClickListener2(this));
        // Deferred until rootView has been laid out.
        ViewUtils.runWhenLaidOut(this.rootView, new LayoutSwitchRunnable(this));
        return this.rootView;
    }

    final void goBack() {
        onDone();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getEngine().router.recordEvent(8);
        this.nameChecker = new LoginQuery(getEngine());
        this.passChecker = new SessionInfoQuery(getEngine());
        this.dialogHelper = new OptionQuery(getEngine());
        // Tries the dialog half a second later; after the first attempt in the process the
        // runnable does nothing.
        getEngine().environment.postDelayed(new DialogInflateRunnable(this), 500L);
        // Restores the entries saved by submitRegistration. setText fires the text watchers, so
        // the checkers created above must already exist to recheck the values.
        String name = (String) getEngine().session.getAttribute("REG_NAME");
        String pass = (String) getEngine().session.getAttribute("REG_PASS");
        Boolean save = (Boolean) getEngine().session.getAttribute("REG_SAVE");
        if (name != null) {
            this.nameInput.setText(name);
        }
        if (pass != null) {
            this.passInput.setText(pass);
        }
        if (save != null) {
            this.saveMeCheck.setChecked(save);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Releases the helpers; onResume creates new ones.
        this.nameChecker.dispose();
        this.passChecker.dispose();
        this.dialogHelper.dispose();
    }

    /**
     * Shrinks the dialog to half size while fading it out; RemoveBannerListener runs when the set
     * ends.
     */
    public final void animateDialogOut() {
        AnimatorSet animatorGroup = new AnimatorSet();
        animatorGroup.playTogether(PropertyAnimator.ofFloat(this.dialogView, "scaleX", new float[]{1.0f, 0.5f}), PropertyAnimator.ofFloat(this.dialogView, "scaleY", new float[]{1.0f, 0.5f}), PropertyAnimator.ofFloat(this.dialogView, "alpha", new float[]{1.0f, 0.0f}));
        animatorGroup.addListener(new RemoveBannerListener(this));
        animatorGroup.start();
    }

    /**
     * The dialog view has left rootView: the next back action returns to login.
     */
    static void onDialogRemoved(LoadingRegisterFragment fragment) {
        fragment.dialogView = null;
    }

    @Override
    public final void onDone() {
        // While a dialog is attached, a back action only animates it out.
        if (this.dialogView != null) {
            animateDialogOut();
            return;
        }
        ((LoadingFragment) getParentFragment()).showLogin();
    }

    /**
     * Hides a showing error banner, saves the checked name, password and checkbox to the session
     * for onResume, then registers RegisterSubmitAction and shows progress.
     */
    final void submitRegistration() {
        if (this.errorView.getVisibility() == 0) {
            hideError();
        }
        getEngine().session.setAttribute("REG_NAME", this.registerData.message);
        getEngine().session.setAttribute("REG_PASS", this.registerData.label);
        getEngine().session.setAttribute("REG_SAVE", Boolean.valueOf(this.saveMeCheck.isChecked()));
        this.progressHolder.setPostAction(new RegisterSubmitAction(this)).showLoading();
    }

    final void hideError() {
        if (this.errorView.getVisibility() == 0) {
            // Slides the banner right by its own width; HideBannerListener handles the end.
            PropertyAnimator hideAnim = PropertyAnimator.ofFloat(this.errorView, "translationX", new float[]{0.0f, this.errorView.getWidth()});
            hideAnim.addListener(new HideBannerListener(this));
            hideAnim.start();
        }
    }

    final void showOkStatus(TextView txt) {
        int color = ContextCompat.getColor(getActivity(), R.color.green);
        txt.setText(R.string.ok);
        txt.setTextColor(color);
        txt.setVisibility(0);
    }

    /**
     * Unlike showOkStatus, it also tints the field's background with the orange color; the
     * callbacks reset that tint to accentColor on the next result.
     */
    final void showErrorStatus(TextView txt, int msg, EditText field) {
        int color = ContextCompat.getColor(getActivity(), R.color.orange_color);
        txt.setText(msg);
        txt.setTextColor(color);
        txt.setVisibility(0);
        field.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
