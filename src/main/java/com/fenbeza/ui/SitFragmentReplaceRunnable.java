/*
 * Runnable that runs only while the waiting dialog fragment is visible and has a fragment manager.
 * It then replaces the content of table_frags_root with a BuyInFragment built from the held sit
 * parameters, reuses the dialog's tag and uses the expand and collapse dialog animations. In any
 * other state run does nothing.
 */
package com.fenbeza.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.fenbeza.platform.R;
import com.fenbeza.protocol.data.SitParams;
import kotlin.jvm.internal.Intrinsics;

final class SitFragmentReplaceRunnable implements Runnable {
   final WaitSitParamsDialogFragment fragment;
   final SitParams params;

   @Override
   public final void run() {
      if(this.fragment.isVisible()) {
         FragmentManager fragmentManager = this.fragment.getFragmentManager();
         if(fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.dlg_expand_from_center, R.anim.dlg_collapse_to_center);
            BuyInFragmentFactory factory = BuyInFragment.Companion;
            SitParams sitParams = this.params;
            // params may be null at construction, but it must be set by the time this branch runs,
            // or a NullPointerException is thrown.
            if(sitParams == null) {
               Intrinsics.throwNpe();
            }

            transaction.replace(R.id.table_frags_root, (Fragment)BuyInFragmentFactory.newInstance(sitParams), this.fragment.getTag());
            // commitAllowingStateLoss lets the commit go ahead even after the activity state is
            // saved, at the cost that the change may be lost on restore.
            transaction.commitAllowingStateLoss();
         }

      }
   }

   SitFragmentReplaceRunnable(WaitSitParamsDialogFragment fragment, SitParams params) {
      this.fragment = fragment;
      this.params = params;
   }
}
