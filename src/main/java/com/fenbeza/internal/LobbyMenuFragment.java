/*
 * Wires the lobby menu's four entries. Quick start and options close the menu and switch the
 * engine to a new screen. Feedback and avatars ask the MenuController for another menu, which goes
 * to the MenuFragment while one is shown. Back is inherited and closes the menu.
 */
package com.fenbeza.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.model.Menus;
import com.fenbeza.model.ScreenInfo;
import com.fenbeza.platform.R;

/**
 * The lobby's menu: quick start and options (the lobby's screens), feedback and the avatar list.
 */
public class LobbyMenuFragment extends MenuContentFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_menu_lobby, container, false);
        view.findViewById(R.id.menu_lobby_quickstart).setOnClickListener(v -> openScreen(2));
        view.findViewById(R.id.menu_lobby_options).setOnClickListener(v -> openScreen(8));
        view.findViewById(R.id.menu_lobby_feedback).setOnClickListener(v -> getEngine().menuController.showMenu(Menus.FEEDBACK, new Bundle()));
        view.findViewById(R.id.menu_lobby_avatars).setOnClickListener(v -> getEngine().menuController.showMenu(Menus.AVATAR_LIST, new Bundle()));
        return view;
    }

    /**
     * Closes the menu first, then switches to a ScreenInfo built from the shape the button passes:
     * 2 for quick start, 8 for options.
     */
    private void openScreen(int shape) {
        getEngine().menuController.close();
        getEngine().switchScreen(new ScreenInfo(shape));
    }
}
