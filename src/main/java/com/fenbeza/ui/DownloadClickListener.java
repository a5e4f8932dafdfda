/*
 * Debounced click listener that forwards each accepted tap on the download control, with the
 * tapped view, to InstallPluginFragment.onDownloadClick. DebouncingOnClickListener filters
 * repeated taps before doClick runs.
 */
package com.fenbeza.ui;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.fenbeza.fragments.InstallPluginFragment;
import com.fenbeza.fragments.InstallPluginFragment_ViewBinding;

import org.jetbrains.annotations.NotNull;

public final class DownloadClickListener extends DebouncingOnClickListener {
    final InstallPluginFragment_ViewBinding binding;
    final InstallPluginFragment fragment;

    @Override
    public void doClick(@NotNull View view) {
        this.fragment.onDownloadClick(view);
    }

    public DownloadClickListener(InstallPluginFragment_ViewBinding binding, InstallPluginFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }
}
