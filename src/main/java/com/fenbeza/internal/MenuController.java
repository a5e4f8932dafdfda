package com.fenbeza.internal;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.fenbeza.fragments.MenuFragment;
import com.fenbeza.model.Menus;
import com.fenbeza.ui.ScreenEngine;

/**
 * The sidebar menu's state: the menu asked for and the MenuFragment that shows it while resumed.
 * Asking for a menu while none is shown puts a MenuFragment over the activity; it shows
 * requestedMenu when it resumes, with args as its first content's arguments.
 */
public class MenuController {
    public MenuFragment fragment;
    public Menus requestedMenu = Menus.NONE;
    private final ScreenEngine engine;

    public MenuController(ScreenEngine engine) {
        this.engine = engine;
    }

    public void showMenu(Menus menu, Bundle args) {
        if (fragment != null) {
            fragment.showMenu(menu, args);
        } else if (menu != Menus.NONE && requestedMenu == Menus.NONE) {
            Bundle arguments = new Bundle();
            arguments.putParcelable("mp", args);
            MenuFragment menuFragment = new MenuFragment();
            menuFragment.setArguments(arguments);
            ((FragmentActivity) engine.activity).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, menuFragment, "menu").commit();
        }
        // Set after MenuFragment.showMenu, which reads the menu it switches from.
        requestedMenu = menu;
    }

    public void close() {
        showMenu(Menus.NONE, null);
    }
}
