/*
 * Binds only the two club rules strings of RegisterWithEmailFragment from resources, taking the
 * context from the source view; no views are bound.
 */
package com.fenbeza.fragments.intro;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.fenbeza.platform.R;

public class RegisterWithEmailFragment_ViewBinding implements Unbinder {
    @Deprecated
    public RegisterWithEmailFragment_ViewBinding(RegisterWithEmailFragment target, View source) {
        // Only the view's context is used.
        this(target, source.getContext());
    }

    private RegisterWithEmailFragment_ViewBinding(RegisterWithEmailFragment target, Context context) {
        Resources res = context.getResources();
        // onCreateView later assigns these fields again with the same strings.
        target.clubRulesTitle = res.getString(R.string.loading_dialog_popup_club_rules_title);
        target.clubRules = res.getString(R.string.loading_dialog_popup_club_rules);
    }

    /**
     * Only resources are bound, and they hold no view: nothing to clear.
     */
    public void unbind() {
    }
}
