/*
 * Drives a LoadingFragment through connection events. Connect chooses the start screen or
 * auto-login, possibly after loading the game URLs first. Disconnect removes the child content,
 * empties the banner and shows the reconnect fragment. Login success stores a flag and tries a
 * silent login. A login error reports the message, may drop the saved credentials and retries
 * auto-login. The integer state values it sets and checks belong to LoadingFragment.
 */
package com.fenbeza.ui;

import android.support.v4.app.FragmentTransaction;

import com.fenbeza.fragments.intro.TopBannerFragment;
import kotlin.jvm.internal.Intrinsics;

final class LoadingListener extends EmptyConnectionListener {
   private final LoadingFragment fragment;

   public LoadingListener(LoadingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onConnect() {
      LoadingFragment fragment = this.fragment;
      fragment.state = 1;
      ServerUrls urls = ServerUrls.instance;
      // With a J2ME build URL, a known last table goes straight to the start screen and anything
      // else auto-logs in. Without the URL, the services map loads first and the same choice
      // follows when it is ready.
      if (ServerUrls.hasJ2meBuildUrl()) {
         if (fragment.getEngine().session.lastTableInfo != null) {
            fragment.chooseStartScreen();
         } else {
            fragment.autoLogin();
         }
      } else {
         // Only this branch moves the state from 1 to 2, and it does so before the URL loader is
         // created.
         fragment.state = 2;
         ScreenEngine engine = fragment.getEngine();
         Runnable onReadyAction = () -> {
            if (fragment.getEngine().session.lastTableInfo != null) {
               fragment.chooseStartScreen();
            } else {
               fragment.autoLogin();
            }
         };
         Intrinsics.checkParameterIsNotNull(engine, "engine");
         Intrinsics.checkParameterIsNotNull(onReadyAction, "onReadyAction");
         GameUrlsLoader loader = new GameUrlsLoader(engine, onReadyAction, (byte) 0);
         // loader.onConnect is called here only when the session is already connected; otherwise
         // this method does not start the loader.
         if (engine.sessionController.isConnected()) {
            loader.onConnect();
         }
      }

   }

   @Override
   public void onDisconnect() {
      LoadingFragment fragment = this.fragment;
      fragment.setState(13);
      FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
      // The child is removed in the same transaction that is committed below, and the field is
      // cleared so later code never reuses a removed fragment.
      if (fragment.contentFragment != null) {
         transaction.remove(fragment.contentFragment);
         fragment.contentFragment = null;
      }

      transaction.commit();
      TopBannerFragment banner = fragment.bannerFragment;
      // The banner is emptied: both groups become INVISIBLE, the switcher loses its views and the
      // refresh runnable is taken off the environment.
      banner.smallGroup.setVisibility(4);
      banner.bigGroup.setVisibility(4);
      banner.switcher.removeAllViews();
      banner.getEngine().environment.remove(banner.refreshRunnable);
      fragment.contentFragment = null;
      new ReconnectController(fragment.getEngine(), fragment.disconnectFragment).showFragment();
   }

   @Override
   public void onLogin() {
      LoadingFragment fragment = this.fragment;
      // The LOG_SUCCESS flag is written to the environment root before the silent login attempt
      // starts.
      fragment.getEngine().environment.getRoot().setBoolean("LOG_SUCCESS", true);
      fragment.attemptSilentLogin();
   }

   @Override
   public void onLoginError(String message, boolean keepCredentials) {
      Class<LoadingFragment> type = LoadingFragment.class;
      LoadingFragment fragment = this.fragment;
      ArrayUtils.logTransition(type, fragment.state);
      // State 5 suppresses both the message and the auto-login retry, but credentials are still
      // cleared in every state. For example, state 5 with keepCredentials false removes last_login
      // and last_pass, shows nothing and does not retry.
      if (fragment.state != 5) {
         fragment.getEngine().activity.getSettings().showText(message);
      }

      if (!keepCredentials) {
         fragment.getEngine().environment.getRoot().remove("last_login");
         fragment.getEngine().environment.getRoot().remove("last_pass");
      }

      if (fragment.state != 5) {
         fragment.autoLogin();
      }

   }

   @Override
   public String toString() {
      return "LoadingFragment.listener";
   }
}
