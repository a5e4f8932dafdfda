/*
 * Base for social providers, holding the ScreenEngine; subclasses supply getSocialId and
 * createHost. The helpers link a provider to the session's SocialManager: markChecked dispatches
 * onCheck and then setChecked(true), which persists the flag and dispatches onClear, while unlink
 * goes through uncheckAndNotify.
 */
package com.fenbeza.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.fenbeza.fragments.social.SocialsAuthFragment;
import com.fenbeza.platform.R;

public abstract class SocialPresenter implements SocialAuth {

  protected final ScreenEngine app;

  protected SocialPresenter(ScreenEngine app) {
    this.app = app;
  }

  protected final PreferenceStore getSession() {
    return app.environment.getStore();
  }

  /**
   * Adds a SocialsAuthFragment for this provider's id into table_frags_root under the tag
   * "social_auth", using the given fragment's manager.
   */
  protected final void showAuthDialog(Fragment fragment) {
    FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
    transaction.setCustomAnimations(R.anim.dlg_expand_from_center,
      R.anim.dlg_collapse_to_center);
    transaction.add(R.id.table_frags_root, SocialsAuthFragment.newInstance(getSocialId()),
      "social_auth");
    transaction.commit();
  }

  protected final void markChecked() {
    SocialManager manager = app.session.session.socialManager;
    int socId = getSocialId();
    manager.dispatch(SocialManager::invokeCheck);
    manager.setChecked(socId, true);
  }

  protected final void unlink() {
    app.session.session.socialManager.uncheckAndNotify(getSocialId());
  }

  public abstract SocialHost createHost();
}
