package com.fenbeza.internal;

import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.ui.EngineFragment;

/**
 * One menu's content inside MenuFragment. Back closes the menu.
 */
public abstract class MenuContentFragment extends EngineFragment implements BackPressHandler {

    /** Empties the content as the menu slides away. */
    public void clearContent() {
        View view = getView();
        if (view instanceof ViewGroup) ((ViewGroup) view).removeAllViews();
    }

    @Override
    public void onBackPressed() {
        getEngine().menuController.close();
    }
}
