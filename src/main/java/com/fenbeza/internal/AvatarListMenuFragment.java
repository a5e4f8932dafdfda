/*
 * Builds one image per avatar into the menu's list and marks the session's current avatar as
 * selected. A click stores that image's index as the session's avatarId and swaps the sidebar to
 * the lobby menu. Back leads to the lobby menu too, instead of closing the menu as the base class
 * does.
 */
package com.fenbeza.internal;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenbeza.model.Menus;
import com.fenbeza.platform.R;

/**
 * The avatar list: shows the app's avatars (R.array.avatars); a click picks one as the player's
 * avatar and goes back to the lobby menu.
 */
public class AvatarListMenuFragment extends MenuContentFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_menu_avatars, container, false);
        ViewGroup list = view.findViewById(R.id.menu_avatars_list);
        TypedArray avatars = getResources().obtainTypedArray(R.array.avatars);
        int size = getResources().getDimensionPixelSize(R.dimen.avatar_height);
        // The loop count comes from R.integer.avatars_count, not from the array's length. An index
        // with no entry in the array gets the default id 0 passed below.
        for (int i = 0; i < getResources().getInteger(R.integer.avatars_count); i++) {
            // Copied into a final local so that each click lambda keeps its own index. With
            // avatarId 2, only the third image (i == 2) starts selected.
            final int index = i;
            ImageView image = new ImageView(getContext());
            image.setImageResource(avatars.getResourceId(i, 0));
            image.setSelected(i == getEngine().session.session.avatarId);
            image.setOnClickListener(v -> pick(index));
            list.addView(image, new ViewGroup.LayoutParams(size, size));
        }
        // Recycled only after the loop, once every resource id has been read into its image.
        avatars.recycle();
        return view;
    }

    private void pick(int index) {
        // Written straight into the session. onBackPressed then shows the lobby menu, so the pick
        // also leaves this list.
        getEngine().session.session.avatarId = index;
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        getEngine().menuController.showMenu(Menus.LOBBY, new Bundle());
    }
}
