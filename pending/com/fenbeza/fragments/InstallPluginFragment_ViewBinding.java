package com.fenbeza.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.fenbeza.ui.aja;
import com.fenbeza.ui.DownloadClickListener;
import com.fenbeza.ui.CloseClickListener;
import com.fenbeza.platform.R;

/**
 * Binds the dialog views and attaches the download and close click handlers.
 */
public final class InstallPluginFragment_ViewBinding implements Unbinder {
    private InstallPluginFragment target;
    private View downloadView;
    private View closeView;

    public InstallPluginFragment_ViewBinding(final InstallPluginFragment target, View source) {
        this.target = target;
        target.dialogRoot = aja.a(source, R.id.portal_sms_dialog_root, "field 'dialogRoot'");
        target.downloadCaption = aja.a(source, R.id.portal_sms_dialog_caption, "field 'downloadCaption'");
        target.progress = aja.a(source, R.id.portal_sms_loading, "field 'progress'");
        View downloadButtonView = aja.a(source, R.id.portal_sms_install, "field 'downloadButton' and method 'onDownloadClick'");
        // The install view is both the downloadButton field, cast to Button, and the download
        // click target.
        target.downloadButton = aja.b(downloadButtonView, R.id.portal_sms_install, "field 'downloadButton'", Button.class);
        this.downloadView = downloadButtonView;
        downloadButtonView.setOnClickListener(new DownloadClickListener(this, target));
        // The close view is only a click target and is not stored on the fragment.
        this.closeView = aja.a(source, R.id.portal_sms_close, "method 'onCloseClick'");
        this.closeView.setOnClickListener(new CloseClickListener(this, target));
    }
}
