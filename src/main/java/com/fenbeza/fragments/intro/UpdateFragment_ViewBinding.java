/*
 * Binds UpdateFragment's five views by id and attaches an UpdateClickListener to the update
 * button. That listener gets both this binding and the fragment. unbind nulls every field and
 * detaches the listener, and a second call throws.
 */
package com.fenbeza.fragments.intro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenbeza.platform.R;
import com.fenbeza.ui.UpdateClickListener;
import com.fenbeza.view.UpdateButton;
import butterknife.internal.Utils;

public class UpdateFragment_ViewBinding implements Unbinder {
    private UpdateFragment target;
    private View updateButtonView;

    public UpdateFragment_ViewBinding(final UpdateFragment target, View source) {
        this.target = target;

        target.caption = Utils.findRequiredViewAsType(source, R.id.loading_update_caption, "field 'caption'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.loading_update_info, "field 'content'", TextView.class);
        target.urlText = Utils.findRequiredView(source, R.id.loading_update_url_text, "field 'urlText'");
        target.urlUrl = Utils.findRequiredViewAsType(source, R.id.loading_update_url, "field 'urlUrl'", TextView.class);

        // One lookup serves both the field and the click handler, so the error for a missing view
        // names both.
        View view = Utils.findRequiredView(source, R.id.loading_update_button, "field 'updateButton' and method 'onUpdateClick'");
        // castView checks that the found view really is an UpdateButton.
        target.updateButton = Utils.castView(view, R.id.loading_update_button, "field 'updateButton'", UpdateButton.class);
        this.updateButtonView = view;
        view.setOnClickListener(new UpdateClickListener(this, target));
    }

    public void unbind() {
        UpdateFragment target = this.target;
        if (target == null) throw new IllegalStateException("View already unbound");
        this.target = null;

        target.caption = null;
        target.content = null;
        target.urlText = null;
        target.urlUrl = null;
        target.updateButton = null;

        // The button view is kept in this binding, so its listener can still be removed after the
        // fragment's fields are nulled.
        this.updateButtonView.setOnClickListener(null);
        this.updateButtonView = null;
    }
}
