/*
 * Login screen whose views and handlers are wired by LoginFragment_ViewBinding during
 * ButterKnife.bind. onCreateView tints the inputs, prefills the username from the stored
 * "last_login" value, schedules LoginViewsRunnable to run after layout and masks the password.
 * onLoginPressed checks minimum lengths, disables the button and sends the credentials through the
 * engine's sessionController. In DEBUG builds it sends them at once; otherwise they go as the post
 * action of a LoadingSwitcher. LoginCallbacks listens on the session controller only between
 * onResume and onPause, and the register and forgot-password actions hand over to the parent
 * LoadingFragment.
 */
package com.fenbeza.fragments.intro;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.fenbeza.platform.FenbeZa;
import com.fenbeza.platform.R;
import com.fenbeza.ui.AppMessenger;
import com.fenbeza.ui.ConnectionListener;
import com.fenbeza.ui.EngineFragment;
import com.fenbeza.ui.LoadingFragment;
import com.fenbeza.ui.LoadingSwitcherFactory;
import com.fenbeza.ui.LoginCallbacks;
import com.fenbeza.ui.LoginViewsRunnable;
import com.fenbeza.ui.SlideAnimations;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.ui.ViewUtils2;
import kotlin.Unit;
import android.support.v4.content.ContextCompat;

/**
 * A fragment with Username/Password login
 * fields and Login/Register/Forgot password buttons.
 * <p>
 * Submitting the login will trigger a progress indicator in place of the Login
 * button.
 */
public final class LoginFragment extends EngineFragment {

    @BindView(R.id.loading_login_username_input)
    EditText loginInput;

    @BindView(R.id.loading_login_pass_group)
    public View passwordGroup;

    @BindView(R.id.loading_login_password_input)
    public EditText passwordInput;

    @BindView(R.id.loading_login_show_pass)
    ImageView showPass;

    @BindView(R.id.loading_login_save_me)
    public CheckBox rememberMe;

    @BindView(R.id.loading_login_button)
    public Button loginButton;

    @BindView(R.id.loading_login_button_group)
    public View loginButtonGroup;

    @BindView(R.id.loading_login_progress)
    public View loadingView;

    /**
     * Error text label. Updated and animated when there is a login error.
     * A click on the label hides it.
     */
    @BindView(R.id.loading_login_error)
    TextView errorText;

    @BindView(R.id.loading_login_forgot_psw)
    public Button forgotPassLink;

    @BindView(R.id.loading_login_register)
    public Button goRegisterLink;

    @BindView(R.id.loading_login_name_group)
    public View loginGroup;

    /**
     * Kept as a single instance, so removeListener in onPause receives the same object that
     * addListener got in onResume.
     */
    private final ConnectionListener sessionListener = new LoginCallbacks(this);

    /**
     * Static route to the private showError for code that only holds a fragment reference.
     */
    public static void showErrorFor(LoginFragment fragment, String text) {
        fragment.showError(text);
    }

    private void showError(String text) {
        errorText.setText(text);
        // Made visible before the slide-in, so the animated label is drawn.
        errorText.setVisibility(View.VISIBLE);
        SlideAnimations.slideIn(1, errorText);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_loading_login, container, false);
        ButterKnife.bind(this, view);

        int defaultAccent = ContextCompat.getColor(getContext(), R.color.blue_lite);
        ViewUtils2.setBackgroundTint(loginInput, defaultAccent);
        ViewUtils2.setBackgroundTint(passwordInput, defaultAccent);

        // RegisterWithEmailFragment writes this key after a successful registration with
        // rememberMe set; when the key is absent, the input keeps its layout text.
        String lastUser = getEngine().environment.getRoot().getString("last_login");
        if (lastUser != null) {
            loginInput.setText(lastUser);
        }

        ViewUtils.applyThinTypeface(loginInput, passwordInput, forgotPassLink, goRegisterLink);

        // Run once the view has been laid out
        ViewUtils2.runWhenLaidOut(view, new LoginViewsRunnable(this));

        // Hide password text initially
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Android resets the typeface when changing the input type
        passwordInput.setTypeface(loginInput.getTypeface());
        return view;
    }

    /**
     * Hides the keyboard when tapping on the background.
     */
    @OnClick
    public final void onBackgroundClick() {
        // getCurrentFocus returns null when nothing has focus, which matches neither branch; focus
        // on any other view is left alone.
        View currentFocus = getActivity().getWindow().getCurrentFocus();
        if (currentFocus == loginInput)
            loginInput.clearFocus();
        else if (currentFocus == passwordInput)
            passwordInput.clearFocus();
    }

    @OnClick
    public final void onShowPassClick(View v) {
        // Switch from masked to plaintext password
        if ((passwordInput.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            // The check extracts the variation bits. TYPE_CLASS_TEXT |
            // TYPE_TEXT_VARIATION_PASSWORD is 0x81, and masking it with 0xff0 gives 0x80, the
            // password variation, so this branch makes the text visible.
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            showPass.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        } else {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // While masked, the icon is white at alpha 76 of 255, about 30 percent; while the
            // password is shown, it is full white.
            showPass.setColorFilter(Color.argb(76, 255, 255, 255), PorterDuff.Mode.SRC_IN);
        }

        // Keep cursor at end of text and keep font
        int pos = passwordInput.length();
        // Using the length as the selection index puts the caret after the last character, for
        // example index 8 for an 8-character password.
        passwordInput.setSelection(pos);
        passwordInput.setTypeface(loginInput.getTypeface());
    }

    @OnFocusChange
    public final void onFocusChange(View view, boolean gainedFocus) {
        // Losing focus does not hide the cursor here; both inputs share this handler.
        if (gainedFocus)
            ((TextView) view).setCursorVisible(true);
    }

    @OnEditorAction
    public final boolean onLoginInputEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false lets the keyboard's default action handling run as well.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            passwordInput.requestFocus();
        }
        return false;
    }

    @OnEditorAction
    public final boolean onPasswordInputEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Submits through the same path as the login button; onLoginPressed does not use its
            // view argument.
            onLoginPressed(v);
        }
        return false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public final void onResume() {
        super.onResume();
        getEngine().sessionController.addListener(sessionListener);
    }

    @Override
    public final void onPause() {
        super.onPause();
        getEngine().sessionController.removeListener(sessionListener);
    }

    @OnClick
    public final void onLoginPressed(View view) {
        // Minimum length check only, the credentials are validated by the server
        if (loginInput.getText().length() > 2 && passwordInput.getText().length() >= 6) {
            // The username needs at least 3 characters and the password at least 6: "ab" with
            // "secret" fails, while "abc" with "secret" passes. Nothing in this class enables the
            // button again.
            loginButton.setEnabled(false);

            if (FenbeZa.DEBUG) {
                submitCredentials();
            } else {
                // Outside DEBUG the submission waits and runs as the post action of the switcher
                // built from loginButton and loadingView.
                LoadingSwitcherFactory.create(loginButton, loadingView)
                        .setPostAction(this::submitCredentials)
                        .hideLoading();
            }

            // A stale error from an earlier attempt is slid out once a valid attempt is made.
            if (errorText.getVisibility() == View.VISIBLE) {
                hideLoginError();
            }
        } else {
            // Input that is too short reuses the registration error string.
            showError(getString(R.string.loading_register_error));
        }
    }

    /**
     * Returns Kotlin's Unit so that this::submitCredentials fits the no-argument function
     * setPostAction takes. The text is read when this method runs, so edits made during the wait
     * are what gets sent.
     */
    public final Unit submitCredentials() {
        getEngine().sessionController.login(ViewUtils2.getTextString(loginInput), ViewUtils2.getTextString(passwordInput));
        return Unit.INSTANCE;
    }

    @OnClick
    public final void onRegisterPressed() {
        // Registration is allowed while the environment count is below 5; at 5 or more, a message
        // is shown instead. Removing the link's listener stops later taps from calling showContent
        // again, and nothing here restores it. The parent must be a LoadingFragment, or the cast
        // throws ClassCastException.
        if (getEngine().environment.getCount() < 5) {
            // Disable
            goRegisterLink.setOnClickListener(null);
            errorText.setVisibility(View.INVISIBLE);
            LoadingFragment fragment = (LoadingFragment) getParentFragment();
            fragment.showContent();
        } else {
            AppMessenger.showResource(getEngine().activity.getSettings(), R.string.register_max_registrations);
        }
    }

    @OnClick
    public final void recoverPassword() {
        // Disable
        forgotPassLink.setOnClickListener(null);
        errorText.setVisibility(View.INVISIBLE);
        // The parent must be a LoadingFragment. This path asks it for showRegistration, and
        // because the link's listener was removed above, the handover happens once.
        LoadingFragment fragment = (LoadingFragment) getParentFragment();
        fragment.showRegistration();
    }

    @OnClick
    public final void hideLoginError() {
        // The check keeps a hidden label from being slid out again.
        if (errorText.getVisibility() == View.VISIBLE) {
            SlideAnimations.slideOut(1, errorText);
        }
    }
}
