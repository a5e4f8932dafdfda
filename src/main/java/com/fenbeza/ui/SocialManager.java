/*
 * Holds the Facebook, Twitter and VK providers under social ids 1, 2 and 4, with a checked flag
 * per provider that setChecked also stores under FB_CHECKED, TW_CHECKED or VK_CHECKED. The
 * constructor subscribes to HttpResponse events and hands each known response type to its
 * provider. Listeners hear onCheck or onUncheck first and then onClear, because markChecked and
 * uncheckAndNotify dispatch before calling setChecked. Posting reaches a provider only when its
 * flag is set, and share also requires authentication.
 */
package com.fenbeza.ui;

import android.support.v4.app.Fragment;

import kotlin.Unit;

public final class SocialManager extends SafeObservable<SocialListener> {

  /**
   * In-memory checked flags: setChecked persists changes, while share overwrites them from
   * checkedMask without persisting.
   */
  public boolean fbChecked;
  public boolean twChecked;
  public boolean vkChecked;
  public final ScreenEngine app;
  final FacebookSocial facebook;
  public final VkProvider vk;
  public final TwitterProvider twitter;

  public SocialManager(ScreenEngine app) {
    super(true);
    this.app = app;
    this.facebook = new FacebookSocial(app);
    this.vk = new VkProvider(app);
    this.twitter = new TwitterProvider(app);
    // Routes HTTP responses by type to the matching provider. Unlisted types do nothing, and every
    // path returns Unit.
    app.eventBus.subscribe(HttpResponse.class, res -> {
      switch (res.type) {
        case -65:
          CallbackResponse rcv = (CallbackResponse) res;
          String verifier = TwitterProvider.extractVerifier(rcv.tag2);
          // The Twitter token exchange runs on its own thread, using the verifier taken from the
          // callback's tag2.
          new TwitterTokenThread(twitter, "TwitterAT", verifier, rcv).start();
          break;
        case -64:
          vk.onAccessToken((PhotoSaveResponse) res);
          break;
        case -63:
          vk.logout();
          break;
        case -62:
          vk.onUploadServer((WallUploadServerResponse) res);
          break;
        case -61:
          vk.onPhotoUpload((PhotoUploadResponse) res);
          break;
        case -60:
          vk.onPostResponse((TextResponse) res);
          break;
        case -55:
          facebook.onPostResponse((BinaryResponse) res);
          break;
        case -53:
          AccessTokenResponse rcv2 = (AccessTokenResponse) res;
          // A present token marks Facebook checked through share("me"); a missing one unlinks it.
          if (rcv2.accessToken != null) {
            facebook.share("me");
          } else {
            facebook.share(null);
          }
          break;
      }
      return Unit.INSTANCE;
    });
  }

  public final SocialPresenter socialFor(int socId) {
    switch (socId) {
      case 1:
        return facebook;
      case 2:
        return twitter;
      case 4:
        return vk;
    }
    // Only ids 1, 2 and 4 are valid; checkedKey, setChecked and isCheckedFlag reject others the
    // same way.
    throw new IllegalArgumentException();
  }

  private static String checkedKey(int socId) {
    switch (socId) {
      case 1:
        return "FB_CHECKED";
      case 2:
        return "TW_CHECKED";
      case 4:
        return "VK_CHECKED";
    }
    throw new IllegalArgumentException();
  }

  static Unit invokeCheck(SocialListener o) {
    o.onCheck();
    return Unit.INSTANCE;
  }

  static Unit invokeUncheck(SocialListener o) {
    o.onUncheck();
    return Unit.INSTANCE;
  }

  /**
   * Listeners get onUncheck, then onClear from setChecked, which also persists false.
   */
  final void uncheckAndNotify(int socId) {
    dispatch(SocialManager::invokeUncheck);
    setChecked(socId, false);
  }

  public final boolean isChecked(int socId) {
    // Reports the provider's authentication, not the stored flag; isCheckedFlag returns the flag.
    SocialPresenter auth = socialFor(socId);
    return auth.isAuthenticated();
  }

  public final void logoutSocial(int socId) {
    PreferenceStore session = app.environment.getStore();
    SocialPresenter auth = socialFor(socId);
    auth.logout();
    // The key is removed, but uncheckAndNotify then writes false back under the same key.
    session.remove(checkedKey(socId));
    uncheckAndNotify(socId);
  }

  public final void attachFragment(int socId, Fragment fragment) {
    SocialPresenter auth = socialFor(socId);
    auth.login(fragment);
  }

  /**
   * Unchecked providers and unknown ids are skipped; the text goes as the message with no link.
   */
  public final void postToSocial(String text, int socId) {
    if (socId == 1 && fbChecked) {
      facebook.shareLink(text, null);
    } else if (socId == 2 && twChecked) {
      twitter.postTweet(text, null);
    } else if (socId == 4 && vkChecked) {
      vk.postStatus(text, null);
    }
  }

  public final void share(String str) {
    // With mask 5, Facebook and VK get the link and twChecked becomes false even if it was set,
    // since an unauthenticated provider drops out of the mask.
    int flags = checkedMask();
    fbChecked = (flags & 1) > 0;
    if (fbChecked) facebook.shareLink(null, str);
    twChecked = (flags & 2) > 0;
    if (twChecked) twitter.postTweet(null, str);
    vkChecked = (flags & 4) > 0;
    if (vkChecked) vk.postStatus(null, str);
  }

  public final void setChecked(int socId, boolean status) {
    PreferenceStore session = app.environment.getStore();
    switch (socId) {
      case 1:
        fbChecked = status;
        break;
      case 2:
        twChecked = status;
        break;
      case 4:
        vkChecked = status;
        break;
      default:
        throw new IllegalArgumentException();
    }
    session.setBoolean(checkedKey(socId), status);
    dispatch(SocialManager::invokeClear);
  }

  static Unit invokeClear(SocialListener o) {
    o.onClear();
    return Unit.INSTANCE;
  }

  public final boolean isCheckedFlag(int socId) {
    switch (socId) {
      case 1:
        return fbChecked;
      case 2:
        return twChecked;
      case 4:
        return vkChecked;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Facebook authenticated and checked, Twitter checked but not authenticated, VK authenticated
   * and checked gives 1 | 0 | 4 = 5.
   */
  public final int checkedMask() {
    int fbMask = facebook.isAuthenticated() && fbChecked ? 1 : 0;
    int twMask = twitter.isAuthenticated() && twChecked ? 2 : 0;
    int vkMask = vk.isAuthenticated() && vkChecked ? 4 : 0;
    return fbMask | twMask | vkMask;
  }
}
