/*
 * Binds LoginFragment's view fields and attaches a listener object for each annotated handler when
 * ButterKnife binds the fragment. Every view that carries a listener is also kept in a private
 * field of this binding, so unbind can detach the listener after the fragment's fields are nulled.
 * The root view and the separate show-password touch area receive only listeners and have no
 * fragment field. Each Utils lookup throws when its view is missing, naming the fields and methods
 * from its description string.
 */
package com.fenbeza.fragments.intro;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenbeza.platform.R;
import com.fenbeza.ui.HideLoginErrorClickListener;
import com.fenbeza.ui.LoginBackgroundClickListener;
import com.fenbeza.ui.LoginClickListener;
import com.fenbeza.ui.LoginEditorActionListener;
import com.fenbeza.ui.LoginFocusListener;
import com.fenbeza.ui.LoginRegisterClickListener;
import com.fenbeza.ui.PasswordEditorActionListener;
import com.fenbeza.ui.PasswordFocusListener;
import com.fenbeza.ui.RecoverPasswordClickListener;
import com.fenbeza.ui.ShowPasswordClickListener;
import butterknife.internal.Utils;

public final class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks it to reject a second call.
     */
    private LoginFragment target;

    /**
     * Untyped references to the views that carry listeners, held only so unbind can remove those
     * listeners.
     */
    private View loginInputView;
    private View passwordInputView;
    private View loginButtonView;
    private View errorTextView;
    private View forgotPassView;
    private View registerView;
    private View rootView;
    private View showPassExView;


    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;

        target.loginGroup = Utils.findRequiredView(source, R.id.loading_login_name_group, "field 'loginGroup'");
        // Looked up once untyped and then cast for the field, so the same View serves as both the
        // typed field and the listener reference. The description lists every binding that needs
        // this id.
        View loginInput = Utils.findRequiredView(source, R.id.loading_login_username_input, "field 'loginInput', method 'onLoginInputEditorAction', and method 'onFocusChange'");
        // castView checks that the view is an EditText before assigning it.
        target.loginInput = Utils.castView(loginInput, R.id.loading_login_username_input, "field 'loginInput'", EditText.class);
        // Kept as an untyped View. The editor listener below is set through a TextView cast
        // because setOnEditorActionListener is declared on TextView; each listener is given both
        // this binding and the fragment.
        loginInputView = loginInput;
        ((TextView) loginInputView).setOnEditorActionListener(new LoginEditorActionListener(this, target));
        // Each input gets its own focus listener class, while the fragment has a single
        // onFocusChange for both.
        loginInputView.setOnFocusChangeListener(new LoginFocusListener(this, target));
        target.passwordGroup = Utils.findRequiredView(source, R.id.loading_login_pass_group, "field 'passwordGroup'");
        View passwordInput = Utils.findRequiredView(source, R.id.loading_login_password_input, "field 'passwordInput', method 'onPasswordInputEditorAction', and method 'onFocusChange'");
        target.passwordInput = Utils.castView(passwordInput, R.id.loading_login_password_input, "field 'passwordInput'", EditText.class);
        // The description string ties the editor listener set next to onPasswordInputEditorAction
        // and the focus listener to onFocusChange.
        passwordInputView = passwordInput;
        ((TextView) passwordInputView).setOnEditorActionListener(new PasswordEditorActionListener(this, target));
        passwordInputView.setOnFocusChangeListener(new PasswordFocusListener(this, target));
        target.rememberMe = Utils.findRequiredViewAsType(source, R.id.loading_login_save_me, "field 'rememberMe'", CheckBox.class);
        View loginButton = Utils.findRequiredView(source, R.id.loading_login_button, "field 'loginButton' and method 'onLoginPressed'");
        target.loginButton = Utils.castView(loginButton, R.id.loading_login_button, "field 'loginButton'", Button.class);
        loginButtonView = loginButton;
        loginButtonView.setOnClickListener(new LoginClickListener(this, target));
        target.loginButtonGroup = Utils.findRequiredView(source, R.id.loading_login_button_group, "field 'loginButtonGroup'");
        target.loadingView = Utils.findRequiredView(source, R.id.loading_login_progress, "field 'loadingView'");
        View errorText = Utils.findRequiredView(source, R.id.loading_login_error, "field 'errorText' and method 'hideLoginError'");
        target.errorText = Utils.castView(errorText, R.id.loading_login_error, "field 'errorText'", TextView.class);
        errorTextView = errorText;
        // Per the description string, a tap on the error label is bound to hideLoginError.
        errorTextView.setOnClickListener(new HideLoginErrorClickListener(this, target));
        View forgotPass = Utils.findRequiredView(source, R.id.loading_login_forgot_psw, "field 'forgotPassLink' and method 'recoverPassword'");
        target.forgotPassLink = Utils.castView(forgotPass, R.id.loading_login_forgot_psw, "field 'forgotPassLink'", Button.class);
        forgotPassView = forgotPass;
        forgotPassView.setOnClickListener(new RecoverPasswordClickListener(this, target));
        View register = Utils.findRequiredView(source, R.id.loading_login_register, "field 'goRegisterLink' and method 'onRegisterPressed'");
        target.goRegisterLink = Utils.castView(register, R.id.loading_login_register, "field 'goRegisterLink'", Button.class);
        registerView = register;
        registerView.setOnClickListener(new LoginRegisterClickListener(this, target));
        // showPass is only a field; the click handling for showing the password sits on the
        // separate show_pass_ex view below.
        target.showPass = Utils.findRequiredViewAsType(source, R.id.loading_login_show_pass, "field 'showPass'", ImageView.class);

        // The root view is bound only for the background-click method.
        rootView = Utils.findRequiredView(source, R.id.loading_login_root, "method 'onBackgroundClick'");
        rootView.setOnClickListener(new LoginBackgroundClickListener(this, target));
        showPassExView = Utils.findRequiredView(source, R.id.loading_login_show_pass_ex, "method 'onShowPassClick'");
        showPassExView.setOnClickListener(new ShowPasswordClickListener(this, target));
    }

    public void unbind() {
        LoginFragment target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("View already unbound");
        this.target = null;

        // The fragment fields are cleared first. Then each stored view loses its listeners, which
        // hold this binding and the fragment, and the editor listeners are removed through the
        // same TextView cast used when binding.
        target.loginGroup = null;
        target.loginInput = null;
        target.passwordGroup = null;
        target.passwordInput = null;
        target.rememberMe = null;
        target.loginButton = null;
        target.loginButtonGroup = null;
        target.loadingView = null;
        target.errorText = null;
        target.forgotPassLink = null;
        target.goRegisterLink = null;
        target.showPass = null;

        ((TextView) loginInputView).setOnEditorActionListener(null);
        loginInputView.setOnFocusChangeListener(null);
        loginInputView = null;
        ((TextView) passwordInputView).setOnEditorActionListener(null);
        passwordInputView.setOnFocusChangeListener(null);
        passwordInputView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        errorTextView.setOnClickListener(null);
        errorTextView = null;
        forgotPassView.setOnClickListener(null);
        forgotPassView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        rootView.setOnClickListener(null);
        rootView = null;
        showPassExView.setOnClickListener(null);
        showPassExView = null;
    }

}
