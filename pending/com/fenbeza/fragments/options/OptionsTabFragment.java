/*
 * Shows one page of options as a scrolling list of rows, one row per item of the page, and keeps
 * the rows and the stored values in step. onAttach picks the page by the page argument set in
 * newInstance. onCreateView builds a switch row or a spinner row for each item and tags the row
 * with the item id, and refreshVisibility hides rows whose dependency value is not allowed. Switch
 * clicks go through updateOption, which finds the item by the row's tag. The listener is
 * registered with the options repository only between onResume and onPause.
 */
package com.fenbeza.fragments.options;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbeza.internal.BaseFragment;
import com.fenbeza.internal.TabListener;
import com.fenbeza.ui.RefreshTask;
import com.fenbeza.internal.OptionChangeListener;
import com.fenbeza.internal.SpinnerSelectionListener;
import com.fenbeza.internal.OptionsRepository;
import com.fenbeza.internal.OptionsListener;
import com.fenbeza.internal.OptionItem;
import com.fenbeza.internal.OptionsPage;
import com.fenbeza.ui.ArrayUtils;
import com.fenbeza.platform.R;
import java.util.Optional;
import com.fenbeza.ui.OptionalChain;

public final class OptionsTabFragment extends BaseFragment {
    @BindView(R.id.options_tab_container) public ViewGroup itemsContainer;

    /**
     * Added in onResume and removed in onPause, so it is registered only while the page is
     * resumed.
     */
    private final OptionsListener listener = new TabListener(this);
    private LayoutInflater inflater;

    public ScrollView scrollView;

    public OptionsPage settings;
    public OptionsRepository optionsRepository;

    /**
     * The index goes into the arguments bundle rather than a field, so Android restores it when it
     * recreates the fragment.
     */
    public static OptionsTabFragment newInstance(int pageIndex) {
        final Bundle args = new Bundle();
        args.putInt("page", pageIndex);

        final OptionsTabFragment fragment = new OptionsTabFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // The page argument indexes options.pages directly, so it must lie within that array.
        final int index = this.getArguments().getInt("page");

        this.settings = this.app.user.settings.options.pages[index];
        this.inflater = LayoutInflater.from(activity);
        this.optionsRepository = this.app.user.settings.options;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.scrollView = (ScrollView)inflater.inflate(R.layout.frag_options_tab, container, false);
        ButterKnife.bind(this, this.scrollView);

        final OptionsTabFragment fragment = this;
        final ViewGroup container2 = this.itemsContainer;

        OptionalChain.of(this.settings).map(item -> {
            // Type 5 gets the check layout; every other type, not only 10, gets the combo layout.
            final int layoutId = item.type == 5 ? R.layout.options_item_check : R.layout.options_item_combo;
            final View view = fragment.inflater.inflate(layoutId, fragment.itemsContainer, false);

            final TextView label = ButterKnife.findById(view, R.id.options_item_text);
            // For example, a title Sound with the hint beta reads "Sound (beta)".
            if (item.hasHint()) {
                label.setText(String.format("%s (%s)", item.title, item.hint));
            } else {
                label.setText(item.title);
            }

            // Only types 10 and 5 get a working control; rows of any other type keep only their
            // label.
            switch (item.type) {
                case 10: {
                    final ArrayAdapter<String> adapter = new ArrayAdapter<>(OptionsTabFragment.this.getContext(), R.layout.options_spinner_item, item.values);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    final Spinner spinner = (Spinner)view.findViewById(R.id.options_item_spinner);
                    spinner.setAdapter(adapter);
                    spinner.setPrompt(item.title);
                    // The stored value serves as the index into item.values, so it must lie within
                    // that array.
                    spinner.setSelection((int)item.value);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        spinner.setGravity(Gravity.CENTER_VERTICAL);
                    }

                    spinner.setOnItemSelectedListener(new SpinnerSelectionListener(fragment));
                    break;
                }
                case 5:
                    final SwitchCompat checkBox = (SwitchCompat)view.findViewById(R.id.options_item_switch);
                    // Any nonzero stored value shows as on, while updateOption writes back only 1
                    // or 0.
                    checkBox.setChecked(item.value != 0);
                    checkBox.setOnClickListener(v -> updateOption(fragment, v));

                    // A tap anywhere on the row goes through clickSwitch, which toggles the switch
                    // and so runs the same updateOption path as tapping the switch itself.
                    view.setOnClickListener(v -> clickSwitch(checkBox));
                    break;
            }

            // refreshVisibility and updateOption use this id tag to find the row's item again.
            view.setTag(item.id);
            return view;
        }).forEach(container2::addView);

        return this.scrollView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recomputed on each resume, so rows match the option values current at that moment.
        refreshVisibility();
        this.optionsRepository.addListener(this.listener);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.optionsRepository.removeListener(this.listener);
    }

    public final void refreshVisibility() {
        boolean isShortened = false;
        for (int i = 0; i < this.itemsContainer.getChildCount(); i++) {
            boolean isNowShown;
            View child = this.itemsContainer.getChildAt(i);
            // Tags are cast to String, so item ids must be strings.
            String tag = (String)child.getTag();

            // Despite its name, isShown is true when the row was hidden before this pass.
            boolean isShown = child.getVisibility() == View.GONE;
            Optional<OptionItem> optionR = this.settings.find(tag);

            // A row whose item is no longer found on the page is hidden.
            if (!optionR.isPresent()) {
                isNowShown = false;
            } else {
                final OptionItem option = optionR.get();

                if (option.dependency == null) {
                    isNowShown = true;
                } else {
                    // an item depending on another option is shown only for the allowed values of that option
                    optionR = this.settings.find(option.dependency.optionId);
                    // If the option it depends on is not on this page, the row stays visible. For
                    // example, allowedValues {1, 2} with a current value of 0 hides the row, and a
                    // value of 2 shows it.
                    if (!optionR.isPresent()) {
                        isNowShown = true;
                    } else {
                        isNowShown = ArrayUtils.contains(option.dependency.allowedValues, optionR.get().value);
                    }
                }
            }

            child.setVisibility(isNowShown ? View.VISIBLE : View.GONE);

            final boolean isNowShortened = child.getVisibility() == View.GONE;
            // Marks that at least one row went from hidden to visible during this pass.
            if (isShown && !isNowShortened) isShortened = true;
        }

        // some items became visible again, refresh once more after a short delay
        if (isShortened) this.app.platform.postDelayed(RefreshTask.create(this), 200L);
    }

    /**
     * performClick toggles the switch and fires its click listener, just as a tap on the switch
     * would.
     */
    public static void clickSwitch(SwitchCompat checkBox) {
        checkBox.performClick();
    }

    public static void updateOption(OptionsTabFragment fragment, View view) {
        final boolean newValue = ((SwitchCompat)view).isChecked();

        // The option id is read from the switch's parent, so the switch must stay a direct child
        // of the tagged row view.
        final String optionId = (String)((View)view.getParent()).getTag();

        final byte optionValue = (byte)(newValue ? 1 : 0);
        // The change listener runs only when the new value differs from the stored one. For
        // example, turning the switch on while the item holds 0 passes 1 to OptionChangeListener,
        // while a stored 1 does nothing.
        fragment.settings.find(optionId).filter(o -> o.value != optionValue)
                .ifPresent(new OptionChangeListener(fragment, optionValue));
    }

    /**
     * Compares the view's tag with the item id, so the view must carry a non-null tag.
     */
    public static boolean matchesTag(OptionItem i, View c) {
        return c.getTag().equals(i.id);
    }

    public static OptionsPage getSettings(OptionsTabFragment fragment) {
        return fragment.settings;
    }

    public static OptionsRepository getOptionsRepository(OptionsTabFragment fragment) {
        return fragment.optionsRepository;
    }
}
