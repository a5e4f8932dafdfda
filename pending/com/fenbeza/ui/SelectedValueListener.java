/*
 * Text-change listener tied to one fragment and one RequestConfig; each new string is passed with
 * that fixed config to OptionsTabFragment.setOptionValue.
 */
package com.fenbeza.ui;

final class SelectedValueListener implements TextChangeListener {
    @Override
    public final void onTextChanged(String str) {
        OptionsTabFragment.setOptionValue(this.fragment, this.config, str);
    }

    SelectedValueListener(OptionsTabFragment optionsTabFragment, RequestConfig requestConfig) {
        this.fragment = optionsTabFragment;
        this.config = requestConfig;
    }

    final OptionsTabFragment fragment;
    final RequestConfig config;
}
