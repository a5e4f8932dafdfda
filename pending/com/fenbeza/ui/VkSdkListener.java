package com.fenbeza.ui;

final class VkSdkListener extends VkSdkCallback {
    final VkProvider owner;

    VkSdkListener(VkProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onTokenChanged(VkTokenData token) {
        if(token == null) {
            owner.logout();
        } else {
            owner.accessToken = token.accessToken;
        }//end if
    }
}
