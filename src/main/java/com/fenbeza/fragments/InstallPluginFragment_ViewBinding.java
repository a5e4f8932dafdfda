/*
 * Binding that ButterKnife.bind creates for InstallPluginFragment: it stores four views in the
 * fragment's fields, wires click listeners on the install button and the close view, and keeps
 * those two views so unbind can detach them.
 */
package com.fenbeza.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.fenbeza.ui.DownloadClickListener;
import com.fenbeza.ui.CloseClickListener;
import com.fenbeza.platform.R;
import butterknife.internal.Utils;

public final class InstallPluginFragment_ViewBinding implements Unbinder {
    private InstallPluginFragment target;
    private View downloadView;
    private View closeView;

    public InstallPluginFragment_ViewBinding(final InstallPluginFragment target, View source) {
        this.target = target;
        target.dialogRoot = Utils.findRequiredView(source, R.id.portal_sms_dialog_root, "field 'dialogRoot'");
        target.downloadCaption = Utils.findRequiredView(source, R.id.portal_sms_dialog_caption, "field 'downloadCaption'");
        target.progress = Utils.findRequiredView(source, R.id.portal_sms_loading, "field 'progress'");
        View downloadButtonView = Utils.findRequiredView(source, R.id.portal_sms_install, "field 'downloadButton' and method 'onDownloadClick'");
        // castView checks that the install view is a Button.
        target.downloadButton = Utils.castView(downloadButtonView, R.id.portal_sms_install, "field 'downloadButton'", Button.class);
        this.downloadView = downloadButtonView;
        downloadButtonView.setOnClickListener(new DownloadClickListener(this, target));
        // The close view is only a click target and gets no field in the fragment.
        this.closeView = Utils.findRequiredView(source, R.id.portal_sms_close, "method 'onCloseClick'");
        this.closeView.setOnClickListener(new CloseClickListener(this, target));
    }

    public void unbind() {
        InstallPluginFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("View already unbound");
        this.target = null;

        target.dialogRoot = null;
        target.downloadCaption = null;
        target.progress = null;
        target.downloadButton = null;

        // Listeners are detached after the fields are cleared, and the views themselves are
        // released by nulling this binding's references.
        this.downloadView.setOnClickListener(null);
        this.downloadView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
