/*
 * Previews a stored screen snapshot and shares it to the social networks checked in a socials
 * panel. The snapshot Bitmap lives in the engine session under DATA_KEY. onResume shows a
 * one-fifth copy and labels the button Close when no network is checked, or Share when any is.
 * Clicking share with none checked recycles the snapshot and closes the dialog; with some checked,
 * the button gives way to a waiting bar and a ShareThread saves and shares the image, then posts
 * the close back. Social check events and the auth flow's onDone feed back into the button label
 * and the panel.
 */
package com.fenbeza.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbeza.fragments.dialogs.ShareScreenFragmentInit1;
import com.fenbeza.fragments.dialogs.ShareScreenFragmentInit2;
import com.fenbeza.fragments.social.SocialsAuthFragment;
import com.fenbeza.platform.R;
import kotlin.jvm.internal.Intrinsics;

public final class ShareScreenDialog extends EngineFragment implements DoneListener {
   /**
    * A ShareImageSaver instance created in the static block. Its saveBitmap is static, so callers
    * only read this field.
    */
   public static final ShareImageSaver Companion;
   private static String TAG;
   /**
    * The session attribute name under which this dialog and ShareThread store the snapshot Bitmap.
    */
   private static String DATA_KEY;
   /**
    * Set in onCreate and read in onCreateView to choose the scaled or the normal layout, so
    * onCreate must run first.
    */
   private boolean scaled;
   /**
    * Null until onCreateView. Every read goes through a check that throws
    * UninitializedPropertyAccessException while it is still null.
    */
   private View root;
   private ImageView screenPreview;
   private View waitingBar;
   private TextView shareButton;
   public SocialsPanelController socialsPanel;
   /**
    * A single instance, so onPause detaches exactly what onResume attached.
    */
   private final SocialConnectionListener socialListener;

   public ShareScreenDialog() {
      super();
      this.socialListener = new SocialConnectionListener(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      // A dialog created without arguments fails here with an IllegalStateException.
      Intrinsics.checkExpressionValueIsNotNull(arguments, "arguments");
      this.scaled = ScreenBundles.isGridCompact(arguments);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      int layoutId = this.scaled ? R.layout.dialog_share_screen_scaled : R.layout.dialog_share_screen;
      View root = inflater.inflate(layoutId, container, false);
      Intrinsics.checkExpressionValueIsNotNull(root, "inflater.inflate(if(inGr…screen, container, false)");
      this.root = root;
      View rootView = this.root;
      // rootView is the same inflated view that is used below for the preview, waiting bar and
      // button lookups.
      if (rootView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("root");
      }

      View clickRoot = this.root;
      if (clickRoot == null) {
         Intrinsics.throwUninitializedPropertyAccessException("root");
      }

      ViewUtils3.onClick(clickRoot, new ShareScreenFragmentInit1(this));
      Object panelCompanion = SocialsPanelController.Companion;
      ScreenEngine engine = this.getEngine();
      View panelParent = this.root;
      if (panelParent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("root");
      }

      View socialsRoot = panelParent.findViewById(R.id.socials_root);
      Intrinsics.checkExpressionValueIsNotNull(socialsRoot, "root.findViewById(R.id.socials_root)");
      Fragment fragment = this;
      // The panel is built over the socials_root subview with this fragment passed in.
      // updateShareButton and onDone need it, so they work only after onCreateView.
      this.socialsPanel = new SocialsPanelController(engine, socialsRoot, fragment);
      this.screenPreview = (ImageView) ViewUtils3.find(rootView, R.id.dialog_share_screen_preview);
      this.waitingBar = ViewUtils3.find(rootView, R.id.dialog_share_screen_waiting_bar);
      this.shareButton = (TextView) ViewUtils3.find(rootView, R.id.dialog_share_screen_share);
      TextView button = this.shareButton;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("shareButton");
      }

      View buttonView = button;
      ViewUtils3.onClick(buttonView, new ShareScreenFragmentInit2(this));
      View result = this.root;
      if (result == null) {
         Intrinsics.throwUninitializedPropertyAccessException("root");
      }

      return result;
   }

   @Override
   public void onResume() {
      super.onResume();
      this.getEngine().session.session.socialManager.attach(this.socialListener);
      // After closeDialog or a finished ShareThread this is null, and the ImageView is left
      // unchanged.
      Bitmap preview = (Bitmap) this.getEngine().session.getAttribute(DATA_KEY);
      if (preview != null) {
         preview.getWidth();
         preview.getHeight();
         ImageView previewView = this.screenPreview;
         if (previewView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screenPreview");
         }

         // The copy is one fifth of each side with filtering, so a 1080x1920 snapshot becomes
         // 216x384. Integer division floors each side.
         previewView.setImageBitmap(Bitmap.createScaledBitmap(preview, preview.getWidth() / 5, preview.getHeight() / 5, true));
      }

      View bar = this.waitingBar;
      if (bar == null) {
         Intrinsics.throwUninitializedPropertyAccessException("waitingBar");
      }

      // Each resume resets the dialog to its idle look: the waiting bar is GONE (8), the share
      // button is VISIBLE (0) and the label is refreshed, replacing whatever an earlier share
      // click had left.
      bar.setVisibility(8);
      TextView button = this.shareButton;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("shareButton");
      }

      button.setVisibility(0);
      this.updateShareButton();
      View rootView = this.root;
      if (rootView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("root");
      }

      // The fade is scheduled only when the root has no background. onPause clears the background,
      // so each resume posts one ScreenPreviewRunnable 300 ms later.
      if (rootView.getBackground() == null) {
         View delayedRoot = this.root;
         if (delayedRoot == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
         }

         delayedRoot.postDelayed(new ScreenPreviewRunnable(this), 300L);
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      this.getEngine().session.session.socialManager.detach(this.socialListener);
      View rootView = this.root;
      if (rootView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("root");
      }

      // Clearing the background here is what allows the next onResume to schedule the fade again.
      ViewCompat.setBackground(rootView, (Drawable) null);
   }

   private final void updateShareButton() {
      SocialManager socialManager = this.getEngine().session.session.socialManager;
      SocialsPanelController panel = this.socialsPanel;
      if (panel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("socialsPanel");
      }

      panel.refresh();
      TextView button;
      // A zero mask gives the close label and any nonzero mask gives the share label.
      // onShareClicked branches on the same test, so the label and the action always agree.
      if (socialManager.checkedMask() == 0) {
         button = this.shareButton;
         if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareButton");
         }

         button.setText(R.string.dialog_share_screen_close);
      } else {
         button = this.shareButton;
         if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareButton");
         }

         button.setText(R.string.dialog_share_screen_share);
      }

   }

   @Override
   public void onDone() {
      // While a fragment tagged social_auth exists, onDone closes it and refreshes that network's
      // status in the panel instead of closing this dialog. Only when no such fragment is found
      // does the dialog itself close. A fragment of another type under that tag fails the cast.
      Fragment found = this.getFragmentManager().findFragmentByTag("social_auth");
      if (found != null) {
         SocialsAuthFragment authFragment = (SocialsAuthFragment) found;
         authFragment.close();
         SocialsPanelController panel = this.socialsPanel;
         if (panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("socialsPanel");
         }

         panel.showSocialStatus(authFragment.getNetwork());
      } else {
         this.closeDialog();
      }

   }

   private final void closeDialog() {
      // Dropping the session reference means a later onResume finds no preview. A share that ends
      // while the app is in the background still closes the dialog.
      this.getEngine().session.setAttribute(DATA_KEY, null);
      // With commitAllowingStateLoss the removal is not recorded in saved state, so it can be lost
      // if the activity is later restored.
      this.getFragmentManager().beginTransaction().setCustomAnimations(R.anim.dlg_expand_from_center, R.anim.dlg_collapse_to_center).remove(this).commitAllowingStateLoss();
   }

   public static final String getLogTag() {
      return TAG;
   }

   public static final String getDataKey() {
      return DATA_KEY;
   }

   public static final void updateButtonsFromSocket(ShareScreenDialog dialog) {
      dialog.updateShareButton();
   }

   // With no network selected the snapshot is dropped; otherwise it is saved and shared off the UI thread.
   public static final void onShareClicked(ShareScreenDialog dialog) {
      if (dialog.getEngine().session.session.socialManager.checkedMask() == 0) {
         Bitmap preview = (Bitmap) dialog.getEngine().session.getAttribute(DATA_KEY);
         if (preview != null) {
            // The snapshot is recycled before its reference is dropped, which frees its pixels at
            // once. Anything else still holding that Bitmap can no longer draw it.
            preview.recycle();
         }

         dialog.getEngine().session.setAttribute(DATA_KEY, null);
         dialog.closeDialog();
      } else {
         TextView button = dialog.shareButton;
         if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareButton");
         }

         button.setVisibility(8);
         View bar = dialog.waitingBar;
         if (bar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("waitingBar");
         }

         bar.setVisibility(0);
         // The Handler binds to the looper of the thread calling this method, which is the UI
         // thread for a click, so ShareThread's toast and close both run there.
         Handler handler = new Handler();
         new ShareThread(dialog, handler).start();
      }

   }

   public static final void onCloseRequested(ShareScreenDialog dialog) {
      dialog.closeDialog();
   }

   /**
    * Throws UninitializedPropertyAccessException if called before onCreateView.
    */
   public static final View getRoot(ShareScreenDialog dialog) {
      View rootView = dialog.root;
      if (rootView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("root");
      }

      return rootView;
   }

   static {
      TAG = "mopo-frag.share.screen";
      DATA_KEY = "SHARE_SCREEN_DATA";
      Companion = new ShareImageSaver((byte) 0);
      TAG = "mopo-frag.share.screen";
      DATA_KEY = "SHARE_SCREEN_DATA";
   }
}
