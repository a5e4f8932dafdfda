/*
 * Runs the password-reset form. onCreateView binds the views and wires the listeners.
 * attemptSubmit enters the loading state and hands requestReset, which queues the email and
 * username text on the engine's event bus, to the loading controller. The OptionalTextPacket reply
 * is received only between onResume and onPause; LoadingResultCallback moves it to the UI thread,
 * where ForgotResultRunnable applies it. Errors slide into errorView from the left and slide out
 * to the right when tapped or when the form is submitted again.
 */
package com.fenbeza.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbeza.platform.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForgotPasswordFragment extends EngineFragment {
   View captionView;
   TextView textView;
   EditText emailInput;
   TextView usernameInput;
   View emailGroup;
   View usernameGroup;
   TextView errorView;
   Button submitButton;
   LoadingSwitcher loadingController;
   /**
    * This is a single instance, so onPause unsubscribes exactly the object that onResume
    * subscribed.
    */
   private final Function1<OptionalTextPacket, Unit> resultCallback = new LoadingResultCallback(this);

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.frag_loading_forgot_psw, container, false);
      this.captionView = ButterKnife.findById(root, R.id.loading_forgot_caption);
      this.textView = (TextView) ButterKnife.findById(root, R.id.loading_forgot_text);
      this.emailInput = (EditText) ButterKnife.findById(root, R.id.loading_forgot_email_input);
      this.emailGroup = ButterKnife.findById(root, R.id.loading_forgot_email_group);
      this.usernameInput = (TextView) ButterKnife.findById(root, R.id.loading_forgot_username_input);
      this.usernameGroup = ButterKnife.findById(root, R.id.loading_forgot_username_group);
      this.errorView = (TextView) ButterKnife.findById(root, R.id.loading_forgot_error);
      this.errorView.setOnClickListener(new ErrorClickListener(this));
      this.emailInput.setText(this.getEngine().environment.getLabel());
      this.emailInput.setOnEditorActionListener(new EditorActionListener(this));
      this.usernameInput.setOnFocusChangeListener(UsernameFocusListener.instance);
      this.emailInput.setOnFocusChangeListener(EmailFocusListener.instance);
      this.submitButton = (Button) ButterKnife.findById(root, R.id.loading_forgot_button);
      View progressView = ButterKnife.findById(root, R.id.loading_forgot_progress);
      this.loadingController = new LoadingSwitcher(this.submitButton, progressView);
      this.submitButton.setOnClickListener(new SubmitClickListener(this));
      ViewUtils2.afterLayout(root, new FormValidateRunnable(this));
      // A tap on the empty background drops focus from the two inputs.
      root.setOnClickListener(new ClearFocusClickListener(this));
      ViewUtils2.setBackgroundTint(this.emailInput, this.getResources().getColor(R.color.blue_lite));
      return root;
   }

   static final void onUsernameFocused() {
   }

   static final void onEmailFocused() {
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
   }

   final void attemptSubmit() {
      // The previous error is dismissed first, so an old message does not stay on screen while the
      // new request loads.
      if (this.errorView.getVisibility() == 0) {
         this.hideError();
      }

      // The request is not sent directly here. requestReset is handed to the loading controller,
      // which decides when to run it.
      this.loadingController.setPostAction(this::requestReset).showLoading();
   }

   final Unit requestReset() {
      // Both fields are sent even while the username group is hidden. A flagged reply reveals that
      // group so the user can fill it in and resend.
      this.getEngine().eventBus.queueCallback(new TextPairRequest(ViewUtils2.getTextString(this.emailInput), ViewUtils2.getTextString(this.usernameInput)));
      return Unit.INSTANCE;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Subscribing only while resumed means a reply that arrives while paused is not handled by
      // this callback.
      this.getEngine().eventBus.subscribe(OptionalTextPacket.class, this.resultCallback);
   }

   @Override
   public void onPause() {
      super.onPause();
      this.getEngine().eventBus.unsubscribe(this.resultCallback);
   }

   final void showError(String message) {
      this.errorView.setText(message);
      this.errorView.setVisibility(0);
      // The banner slides from one screen width to the left of its place back to its resting
      // position.
      PropertyAnimator.ofFloat(this.errorView, "translationX", new float[]{-this.getEngine().activity.getScreenWidth(), 0.0F}).setDuration(300L).start();
   }

   final void hideError() {
      // Only a VISIBLE (0) banner is animated, so calling this while the banner is already hidden
      // does nothing. HideErrorAnimListener sets it to INVISIBLE (4) when the slide ends.
      if (this.errorView.getVisibility() == 0) {
         PropertyAnimator animator = PropertyAnimator.ofFloat(this.errorView, "translationX", new float[]{0.0F, this.errorView.getWidth()});
         animator.addListener(new HideErrorAnimListener(this));
         animator.setDuration(300L).start();
      }
   }
}
