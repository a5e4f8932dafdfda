/*
 * Registration confirmation screen: it collects an e-mail address and submits a sign-up for the
 * username and password it was created with. newInstance stores the credentials and the remember
 * flag in the arguments, and onAttach reads them back. onCreateView finds views by hand, wires
 * listeners, prefills the e-mail, loads the rule strings and terms text, builds the clickable link
 * text and inflates the terms dialog without attaching it. onResume creates the OptionQuery
 * through which submitRegistration sends a SignupRequest; RegisterResultCallback passes the
 * outcome to onRegisterResult, which logs in on success and posts an error otherwise.
 */
package com.fenbeza.fragments.intro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.fenbeza.platform.R;
import com.fenbeza.ui.ClearFocusClickListener3;
import com.fenbeza.ui.CursorFocusListener;
import com.fenbeza.ui.EngineFragment;
import com.fenbeza.ui.ElevateLayoutListener;
import com.fenbeza.ui.LoadingSwitcher;
import com.fenbeza.ui.OptionQuery;
import com.fenbeza.ui.RegisterClickListener;
import com.fenbeza.ui.RegisterEditorActionListener;
import com.fenbeza.ui.RegisterLayoutListener;
import com.fenbeza.ui.RegisterResult;
import com.fenbeza.ui.RegisterResultCallback;
import com.fenbeza.ui.RichTextParser2;
import com.fenbeza.ui.ScaleOutClickListener;
import com.fenbeza.ui.ShowClubRulesRunnable;
import com.fenbeza.ui.ShowErrorRunnable;
import com.fenbeza.ui.ShowTermsRunnable;
import com.fenbeza.ui.SignupRequest;
import com.fenbeza.ui.SlideOutClickListener;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.ui.ViewUtils2;

import java.util.LinkedList;
import java.util.Scanner;
import kotlin.Unit;
import android.support.v4.content.ContextCompat;

/**
 * A fragment with an e-mail input field for submitting an account registration.
 *
 * Displays a "club rules" and a "terms and conditions" dialog window.
 */
public class RegisterWithEmailFragment extends EngineFragment {

    private ViewGroup rootView;
    private TextView captionText;
    private TextView descriptionText;
    public EditText emailInput;
    private TextView linkText;
    private Button confirmButton;
    public LoadingSwitcher buttonProgress;
    public TextView errorText;

    /**
     * Created in onResume, and submitRegistration needs it, so a registration can only be
     * submitted after the first resume.
     */
    private OptionQuery registrationRequest;

    /**
     * Inflated once in onCreateView and added to rootView only by showTermsDialog.
     */
    public View termsDialog;

    /**
     * Fragment launch params
     */
    private String username;
    /**
     * Like username above, filled from the arguments in onAttach and reused by submitRegistration
     * and onRegisterResult.
     */
    private String password;
    private boolean rememberMe;

    /**
     * termsTitle and termsBody are set in onCreateView; the body is the whole raw terms resource.
     */
    public String termsTitle;

    public String termsBody;

    /**
     * Assigned by RegisterWithEmailFragment_ViewBinding and again by onCreateView from the same
     * resources.
     */
    @BindString(R.string.loading_dialog_popup_club_rules)
    public String clubRules;

    @BindString(R.string.loading_dialog_popup_club_rules_title)
    public String clubRulesTitle;


    /**
     * Static getters that expose the private views to code holding a fragment reference.
     */
    public static TextView getCaptionText(RegisterWithEmailFragment fragment) {
        return fragment.captionText;
    }

    public static TextView getDescriptionText(RegisterWithEmailFragment fragment) {
        return fragment.descriptionText;
    }

    public static View getEmailGroup(RegisterWithEmailFragment fragment) {
        return fragment.emailGroup;
    }

    public static TextView getLinkText(RegisterWithEmailFragment fragment) {
        return fragment.linkText;
    }

    public static Button getConfirmButton(RegisterWithEmailFragment fragment) {
        return fragment.confirmButton;
    }

    public static ViewGroup getRootView(RegisterWithEmailFragment fragment) {
        return fragment.rootView;
    }

    public static View getTermsDialog(RegisterWithEmailFragment fragment) {
        return fragment.termsDialog;
    }

    public static TextView getErrorText(RegisterWithEmailFragment fragment) {
        return fragment.errorText;
    }

    /**
     * The keys "un", "pw" and "rM" must match the ones read in onAttach.
     */
    public static RegisterWithEmailFragment newInstance(String username, String password, boolean rememberMe) {
        RegisterWithEmailFragment fragment = new RegisterWithEmailFragment();
        Bundle args = new Bundle();
        args.putString("un", username);
        args.putString("pw", password);
        args.putBoolean("rM", rememberMe);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Requires the arguments set by newInstance; otherwise getArguments returns null and these
        // calls throw NullPointerException.
        username = getArguments().getString("un");
        password = getArguments().getString("pw");
        rememberMe = getArguments().getBoolean("rM");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.frag_loading_register_confirm, container, false);
        captionText = ButterKnife.findById(rootView, R.id.loading_confirm_caption);
        descriptionText = ButterKnife.findById(rootView, R.id.loading_confirm_text1);

        // emailGroup is declared at the end of the class and read through getEmailGroup.
        emailGroup = ButterKnife.findById(rootView, R.id.loading_confirm_email_group);
        emailInput = ButterKnife.findById(rootView, R.id.loading_confirm_email_input);

        linkText = ButterKnife.findById(rootView, R.id.loading_confirm_text2);

        errorText = ButterKnife.findById(rootView, R.id.loading_confirm_error);

        ButterKnife.findById(rootView, R.id.loading_confirm_button_group);
        confirmButton = ButterKnife.findById(rootView, R.id.loading_confirm_button);
        confirmButton.setOnClickListener(new RegisterClickListener(this));

        View loadingProgress = ButterKnife.findById(rootView, R.id.loading_confirm_progress);
        // Wraps the confirm button and its progress view and is held in a public field.
        buttonProgress = new LoadingSwitcher(confirmButton, loadingProgress);

        emailInput.setOnEditorActionListener(new RegisterEditorActionListener(this));
        emailInput.setOnFocusChangeListener(new CursorFocusListener(this));

        // Default e-mail address
        String defaultLabel = getEngine().environment.getLabel().toString();
        // The e-mail is prefilled from the environment label and can be edited before submitting.
        emailInput.setText(defaultLabel);

        // Rules
        Context ctx = getContext();
        // These overwrite the values the ViewBinding bound, using the same strings.
        clubRulesTitle = ctx.getResources().getString(R.string.loading_dialog_popup_club_rules_title);
        clubRules = ctx.getResources().getString(R.string.loading_dialog_popup_club_rules);
        termsTitle = ctx.getResources().getString(R.string.loading_dialog_popup_terms_and_conditions_title);
        termsBody = readTermsText();

        String template = ctx.getResources().getString(R.string.loading_register_confirm_text_2);
        RichTextParser2 parser = new RichTextParser2(template, Color.WHITE, ctx);

        // The parser receives these runnables as clickActions in this order: club rules first,
        // terms second.
        LinkedList<Runnable> linkActions = new LinkedList<>();
        linkActions.add(new ShowClubRulesRunnable(this));
        linkActions.add(new ShowTermsRunnable(this));
        parser.clickActions = linkActions;

        // LinkMovementMethod lets the clickable spans in the parsed text react to taps.
        linkText.setMovementMethod(LinkMovementMethod.getInstance());
        linkText.setText(parser.parse());

        // Terms dialog
        LayoutInflater dialogInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing rootView with attachToRoot false gives the dialog layout parameters from
        // rootView without adding it; showTermsDialog adds it later.
        termsDialog = dialogInflater.inflate(R.layout.dialog_terms, rootView, false);
        termsDialog.findViewById(R.id.dialog_button_hide).setOnClickListener(new ScaleOutClickListener(this));

        // Adjust layout on startup
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new com.fenbeza.ui.RegisterLayoutListener(this));

        // Title font and box tint
        ViewUtils.applyLightTypeface(captionText);
        int defaultAccent = ContextCompat.getColor(getContext(), R.color.blue_lite);
        ViewUtils2.setBackgroundTint(emailInput, defaultAccent);

        rootView.setOnClickListener(new ClearFocusClickListener3(this));
        errorText.setOnClickListener(new SlideOutClickListener(this));
        return rootView;
    }

    /**
     * Each line is appended with a newline, so a non-empty resource yields text ending in a
     * newline and an empty one yields an empty string. Scanner decodes with the platform default
     * charset, and finally closes it; sc stays null if opening the resource throws.
     */
    private String readTermsText() {
        // Reads the terms and conditions text from the raw resource
        StringBuilder terms = new StringBuilder();
        Scanner sc = null;
        try {
            sc = new Scanner(getContext().getResources().openRawResource(R.raw.terms_and_conditions));
            while (sc.hasNextLine()) {
                terms.append(sc.nextLine()).append("\n");
            }
        } finally {
            if (sc != null) {
                sc.close();
            }
        }
        return terms.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new OptionQuery is built on every resume, replacing the previous one.
        getEngine().router.recordEvent(8);
        this.registrationRequest = new OptionQuery(getEngine());
    }

    public final void showTermsDialog(String title, String body) {
        // Sends a synthetic down touch and then an up touch at 0,0 to the link text before filling
        // the dialog; each event goes back to the pool with recycle after use.
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0);
        linkText.onTouchEvent(down);
        down.recycle();
        MotionEvent up = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0);
        linkText.onTouchEvent(up);
        up.recycle();
        TextView titleView = (TextView) termsDialog.findViewById(R.id.dialog_title);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        TextView bodyView = (TextView) termsDialog.findViewById(R.id.dialog_text);
        bodyView.setText(body);
        bodyView.setTextColor(Color.BLACK);
        // addView throws IllegalStateException while termsDialog still has a parent, so the dialog
        // must be removed from rootView before the next call.
        rootView.addView(termsDialog);
        termsDialog.getViewTreeObserver().addOnGlobalLayoutListener(new com.fenbeza.ui.ElevateLayoutListener(this));
    }

    public final Unit submitRegistration() {
        String email = ViewUtils2.getTextString(emailInput);
        // Stays -1 when refID is absent or not a number: "42" gives 42, while "abc" gives -1.
        long recommend = -1;
        String refID = getEngine().environment.getValue("refID");
        if (refID != null) {
            try {
                recommend = Long.parseLong(refID);
            } catch (NumberFormatException ignored) {
            }
        }
        // The last field is always sent empty.
        SignupRequest request = new SignupRequest(username, password, recommend, email, "");
        registrationRequest.request(request, new RegisterResultCallback(this));
        return Unit.INSTANCE;
    }

    public final Unit onRegisterResult(RegisterResult result, Exception error) {
        if (error != null) {
            // An exception becomes a failed RegisterResult carrying error.toString() and goes
            // through the same ShowErrorRunnable path as a refused registration; result is not
            // read in this case.
            getEngine().environment.post(new ShowErrorRunnable(this, new RegisterResult(false, error.toString())));
            return Unit.INSTANCE;
        }

        if (result.success) {
            // On success the environment is cleared, the name is stored in the session and event 2
            // is recorded, all before the optional credential save and the login.
            getEngine().environment.clear();
            getEngine().session.setAttribute("REG_NAME", username);

            getEngine().router.recordEvent(2);
            if (rememberMe) {
                // last_login is the value LoginFragment uses to prefill its username input.
                getEngine().environment.getRoot().setString("last_login", username);
                getEngine().environment.getRoot().setString("last_pass", password);
            }

            // Logs in with the same credentials the account was created with.
            getEngine().sessionController.login(username, password);
        } else {
            getEngine().environment.post(new ShowErrorRunnable(this, result));
        }
        return Unit.INSTANCE;
    }

    /**
     * Assigned in onCreateView and read only through getEmailGroup.
     */
    private View emailGroup;
}
