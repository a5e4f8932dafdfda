package com.fenbeza.fragments.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.fenbeza.platform.R;
import com.fenbeza.ui.EngineFragment;
import com.fenbeza.ui.SocialHost;
import com.fenbeza.ui.SocialsAuthRunnable;
import com.fenbeza.ui.SocialsLoadedRunnable;

/**
 * Web sign-in page of one social network (tag "social_auth"). The network's SocialHost gives the
 * page and its WebViewClient; the page stays hidden behind a progress bar until it has loaded, and
 * the fragment closes itself once the flow reaches its callback URL.
 */
public final class SocialsAuthFragment extends EngineFragment {
   private static final String NETWORK_KEY = "network";

   public View loading;
   public WebView webView;

   public static SocialsAuthFragment newInstance(int network) {
      Bundle args = new Bundle();
      args.putInt(NETWORK_KEY, network);
      SocialsAuthFragment fragment = new SocialsAuthFragment();
      fragment.setArguments(args);
      return fragment;
   }

   public int getNetwork() {
      return this.getArguments().getInt(NETWORK_KEY);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      FrameLayout root = new FrameLayout(this.getActivity());
      this.webView = new WebView(this.getActivity());
      this.webView.setVisibility(View.INVISIBLE);
      root.addView(this.webView, new FrameLayout.LayoutParams(-1, -1));
      this.loading = new ProgressBar(this.getActivity());
      root.addView(this.loading, new FrameLayout.LayoutParams(-2, -2, 17));

      SocialHost host = this.getEngine().session.session.socialManager.socialFor(this.getNetwork()).createHost();
      host.setPageFinishedCallback(new SocialsLoadedRunnable(this));
      host.setAuthCallback(new SocialsAuthRunnable(this));
      this.webView.getSettings().setJavaScriptEnabled(true);
      this.webView.setWebViewClient(host.getWebViewClient());
      this.webView.loadUrl(host.getUrl());
      return root;
   }

   /**
    * The flow reached its callback URL; the network's own response handling keeps the token, so
    * only the page is closed here.
    */
   public void handleAuthResult() {
      if (this.isAdded()) {
         this.close();
      }
   }

   public void close() {
      this.getFragmentManager().beginTransaction().setCustomAnimations(R.anim.dlg_expand_from_center, R.anim.dlg_collapse_to_center).remove(this).commit();
   }
}
