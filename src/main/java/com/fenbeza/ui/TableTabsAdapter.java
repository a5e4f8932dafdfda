/*
 * Pager adapter for the chat area with two pages: page 0 is the chat history and page 1 is the ban
 * list. Each page fragment gets a bundle holding a size of -1 and whether the chat fragment uses
 * the small layout. The titles come from two string resources read once in the constructor. The
 * page count follows the titles array, so a new page needs a new title and a new case together.
 */
package com.fenbeza.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenbeza.platform.R;
import kotlin.jvm.internal.Intrinsics;

final class TableTabsAdapter extends FragmentPagerAdapter {
   final ChatFragment chatFragment;
   /**
    * Fixed at two entries, matching the two cases in getItem.
    */
   private final String[] titles;

   @Override
   public final int getCount() {
      return this.titles.length;
   }

   @Override
   public final Fragment getItem(int position) {
      Fragment fragment;
      switch (position) {
         case 0: {
            ChatHistoryFragment.Companion companion = ChatHistoryFragment.Companion;
            boolean smallLayout = ChatFragment.isSmallLayout(this.chatFragment);
            ChatHistoryFragment historyFragment = new ChatHistoryFragment();
            Bundle args = new Bundle();
            // Stores size -1 and the layout flag in the page's arguments.
            ScreenBundles.putSize(args, -1, smallLayout);
            historyFragment.setArguments(args);
            fragment = historyFragment;
            break;
         }
         case 1: {
            ChatBanlistFragment.Companion companion = ChatBanlistFragment.Companion;
            boolean smallLayout = ChatFragment.isSmallLayout(this.chatFragment);
            ChatBanlistFragment banlistFragment = new ChatBanlistFragment();
            Bundle args = new Bundle();
            ScreenBundles.putSize(args, -1, smallLayout);
            banlistFragment.setArguments(args);
            fragment = banlistFragment;
            break;
         }
         default:
            // Any position other than 0 or 1 throws, with the position as the message.
            throw new IllegalArgumentException(String.valueOf(position));
      }

      return fragment;
   }

   @Override
   public final CharSequence getPageTitle(int position) {
      // Positions outside 0 to 1 throw ArrayIndexOutOfBoundsException.
      return this.titles[position];
   }

   public TableTabsAdapter(ChatFragment chatFragment, Fragment rootFragment) {
      // Pages are added through the root fragment's child manager, not the chat fragment's.
      super(rootFragment.getChildFragmentManager());
      Intrinsics.checkParameterIsNotNull(rootFragment, "rootFragment");
      this.chatFragment = chatFragment;
      this.titles = new String[]{ThemeResolver.asStrings(rootFragment.getResources()).get(R.string.table_chat),
            ThemeResolver.asStrings(rootFragment.getResources()).get(R.string.table_ban_list)};
   }
}
