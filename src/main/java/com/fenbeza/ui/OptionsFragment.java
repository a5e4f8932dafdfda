package com.fenbeza.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.model.ScreenInfo;
import com.fenbeza.platform.R;
import com.fenbeza.view.pagertabs.PagerTabStrip;
import java.util.function.Supplier;

/**
 * Tabbed options screen. It remembers the selected tab and switches back to the screen that was
 * current when it attached.
 */
public final class OptionsFragment extends EngineFragment implements DoneListener {
    private ViewPager viewPager;
    private ScreenInfo screenInfo2;
    private boolean loaded;
    public static final OptionsFragmentCompanion companion;
    private static final String optionsKey = "mopo-frag.options";

    private static String optionTabKey;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captures the current screen on attach and throws IllegalStateException when there is
        // none.
        this.screenInfo2 = ((ScreenTransition) this.getEngine().activity.getJoinService().getCurrentTask().orElseThrow((Supplier<IllegalStateException>) IllegalStateSupplier2.INSTANCE)).currentScreen;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_options, container, false);
        this.viewPager = (ViewPager) ViewUtils3.find(view, R.id.options_pager);
        this.viewPager.clearOnPageChangeListeners();
        // Without categories, no adapter or tab strip is set up.
        if (this.getEngine().session.session.options.getOptions() != null) {
            FragmentManager fm = this.getChildFragmentManager();
            ScreenEngine engine = this.getEngine();
            this.viewPager.setAdapter(new OptionsPagerAdapter(fm, engine));
            PagerTabStrip strip = (PagerTabStrip) ViewUtils3.find(view, R.id.options_tabstrip);
            strip.setViewPager(this.viewPager);
            // Restores the last tab saved under OPTION_TAB. The default, 0, needs no jump.
            int page = this.getEngine().environment.getStore().getInt(optionTabKey, 0);
            if (page != 0) {
                this.viewPager.setCurrentItem(page, false);
            }
        }

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.registerReceiver();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.unregisterReceiver();
        PreferenceStore preferences = this.getEngine().environment.getStore();
        String key = optionTabKey;
        // Saves the current tab on every pause so onCreateView can restore it.
        preferences.setInt(key, this.viewPager.getCurrentItem());
    }

    /**
     * Detaching from the engine switches back to the captured screen, if there is one.
     */
    @Override
    public final void onEngineDetached() {
        ScreenInfo info = this.screenInfo2;
        if (info != null) {
            this.getEngine().switchScreen(info);
        }

    }

    @Override
    public final void onDone() {
        // The loaded flag makes the switch back happen at most once per instance.
        if (!this.loaded) {
            this.loaded = true;
            if (this.screenInfo2 != null) {
                ScreenEngine engine = this.getEngine();
                ScreenInfo info = this.screenInfo2;
                engine.switchScreen(info);
            }
        }

    }

    @Override
    protected final boolean needsEngineListener() {
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.broadcastDestroy();
    }

    static {
        optionTabKey = "OPTION_TAB";
        companion = new OptionsFragmentCompanion((byte) 0);
        optionTabKey = "OPTION_TAB";
    }
}
