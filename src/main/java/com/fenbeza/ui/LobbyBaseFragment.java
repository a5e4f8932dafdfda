/*
 * Base for lobby fragments. It keeps a lobby switch flag shared by all instances and persisted
 * under "LOBBY_SWITCH", and onDone toggles an exit dialog. On the first resume of a session it
 * navigates and schedules the handling of pending notifications.
 */
package com.fenbeza.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.fenbeza.platform.R;

public abstract class LobbyBaseFragment extends EngineFragment implements DoneListener {

    protected LobbyTopPanel navigator;
    /**
     * The field is static, so every lobby fragment sees one value, and each onAttach of any lobby
     * fragment reloads it from storage.
     */
    protected static boolean lobbySwitch;

    public static boolean isLobbySwitchOn() {
        return lobbySwitch;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reloading here makes the stored value win over whatever an earlier instance left in
        // memory; when nothing is stored it defaults to true.
        lobbySwitch = loadLobbySwitch(getEngine());
    }

    protected final void setLobbySwitch(boolean z) {
        lobbySwitch = z;
        // The value is written through at once, so the next onAttach reads the same value back.
        saveLobbySwitch(getEngine(), lobbySwitch);
    }

    protected static void saveLobbySwitch(ScreenEngine engine, boolean z) {
        engine.environment.getRoot().setBoolean("LOBBY_SWITCH", z);
    }

    /** The stored switch state: the same as loadLobbySwitch. */
    protected static boolean getLobbySwitch(ScreenEngine engine) {
        return loadLobbySwitch(engine);
    }

    protected static boolean loadLobbySwitch(ScreenEngine engine) {
        return engine.environment.getRoot().getBoolean("LOBBY_SWITCH", true);
    }

    @Override
    protected final boolean needsEngineListener() {
        return true;
    }

    @Override
    public void onDone() {
        // The exit dialog works as a toggle: if one is found under "frag_exit" it is removed,
        // otherwise a new one is added to lobby_root under that tag, so this path keeps at most
        // one.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("frag_exit");
        FragmentTransaction transaction;
        if (fragment != null) {
            transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.dlg_expand_from_center, R.anim.dlg_collapse_to_center);
            transaction.remove(fragment);
            transaction.commit();
            return;
        }
        transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.dlg_expand_from_center, R.anim.dlg_collapse_to_center);
        fragment = new ExitDialogFragment();
        transaction.add(R.id.lobby_root, fragment, "frag_exit");
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The session flag makes this block run once per session rather than on every resume, and
        // NotificationRunnable follows 500 ms later.
        if (getEngine().session.get("LOBBY_LAUNCHED") == null) {
            getEngine().session.put("LOBBY_LAUNCHED", Boolean.TRUE);
            getEngine().router.navigate(4);
            getEngine().environment.postDelayed(new NotificationRunnable(this), 500L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        broadcastDestroy();
    }
}
