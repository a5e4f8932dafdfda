package com.fenbeza.fragments.intro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenbeza.ui.aja;
import com.fenbeza.platform.R;

public class LoadingConnectFragment_ViewBinding implements Unbinder {
    private LoadingConnectFragment target;

    public LoadingConnectFragment_ViewBinding(LoadingConnectFragment target, View source) {
        this.target = target;

        target.logo = aja.a(source, R.id.loading_center_logo, "field 'logo'");
        target.bottomBar = aja.a(source, R.id.loading_bottom_connect_bar, "field 'bottomBar'");
        target.connectText = aja.a(source, R.id.loading_bottom_connect_text, "field 'connectText'", TextView.class);
        target.hostText = aja.a(source, R.id.loading_bottom_connect_text_right, "field 'hostText'", TextView.class);
    }
}
