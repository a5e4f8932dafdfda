/*
 * Mirrors VK SDK token changes into a VkProvider: a null token logs it out, and any other token
 * string replaces accessToken without being saved to the session.
 */
package com.fenbeza.ui;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKAccessTokenTracker;

final class VkSdkListener extends VKAccessTokenTracker {
    final VkProvider owner;

    VkSdkListener(VkProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onVKAccessTokenChanged(VKAccessToken oldToken, VKAccessToken token) {
        if(token == null) {
            owner.logout();
        } else {
            owner.accessToken = token.accessToken;
        }//end if
    }
}
