/*
 * VK account link for the social layer. The constructor sets useSdk and starts a VkSdkListener, so
 * login goes through VKSdk with the wall, photos and offline scopes, and SDK token changes update
 * accessToken or log out. Posting queues requests on the engine's event bus. Response handlers
 * continue the chain: onUploadServer queues a WallPostRequest, onPhotoUpload a
 * SaveWallPhotoRequest, and onAccessToken stores a token. A missing field in either upload
 * response, or an auth error on a failed post, shows a failure message and logs out.
 */
package com.fenbeza.ui;

import android.support.v4.app.Fragment;

import com.fenbeza.platform.R;
import com.vk.sdk.VKSdk;

import java.io.File;

public final class VkProvider extends SocialPresenter {
    String accessToken;
    private boolean useSdk = false;
    /**
     * Permissions requested from VKSdk at login.
     */
    private static final String[] vkScopes = new String[] {"wall", "photos", "offline"};

    public VkProvider(ScreenEngine app) {
        super(app);
        useSdk = true;
        VkSdkListener listener = new VkSdkListener(this);
        // From here the SDK's token changes reach the provider through the listener.
        listener.startTracking();
    }

    public final void reset() {
        // A missing key leaves the current accessToken as it is, unlike TwitterProvider.reset,
        // which clears it.
        String persistedToken = getSession().getString("vk_access_token");
        if(persistedToken != null) {
            accessToken = persistedToken;
        }
    }

    @Override
    public final SocialHost createHost() {
        // VK sign-in uses no web host, so calling createHost always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getSocialId() {
        return 4;
    }

    @Override
    public final void logout() {
        // The SDK is logged out only when it is in use and signed in; the local token and session
        // key are cleared either way.
        if(useSdk && VKSdk.isLoggedIn()) {
            VKSdk.logout();
        }
        accessToken = null;
        getSession().remove("vk_access_token");
        unlink();
    }

    @Override
    public final boolean isAuthenticated() {
        return accessToken != null;
    }

    @Override
    public final void login(Fragment parent) {
        if(useSdk) {
            VKSdk.login(parent.getActivity(), vkScopes);
        } else {
            showAuthDialog(parent);
        }//end if
    }//end login

    public final void postStatus(String text, String imagePath) {
        // Nothing is posted when the environment mode is 1.
        if(app.environment.getMode() != 1) {
            // With both an image and text, only the image path is used and the text is not sent in
            // this call.
            if(imagePath != null) {
                File cacheDir = new File(app.activity.getContext().getCacheDir(), "images");
                File imageFile = new File(cacheDir, imagePath);
                app.eventBus.queueCallback(new WallUploadServerRequest(accessToken, imageFile.getAbsolutePath()));
            } else if (text != null) {
                // A text-only post carries the join-me URL as its attachment.
                app.eventBus.queueCallback(new WallPostRequest(accessToken, text, ServerUrls.instance.getJoinMeVkUrl()));
            }//end if
        }//end if
    }//end postStatus

    public final void onPostResponse(TextResponse postResponse) {
        // A null body, or any body containing "error", counts as a failed post.
        boolean success = postResponse.text2 != null && !postResponse.text2.contains("error");
        if(!success) {
            app.activity.getSettings().showText("vk: "+ app.environment.getResources().getString(R.string.socials_post_failure));
            // An auth error also drops the stored token after the failure message.
            if(postResponse.isAuthError()) {
                logout();
            }//end if
        }// end if
    }

    public final void onAccessToken(PhotoSaveResponse vkResponse) {
        // ownerId is stored as the access token under the same session key reset reads.
        accessToken = vkResponse.ownerId;
        getSession().setString("vk_access_token", accessToken);
        markChecked();
    }

    public final void onPhotoUpload(PhotoUploadResponse vkResponse) {
        // A missing hash means the upload failed, which shows a message and logs out.
        if(vkResponse.hash != null) {
            app.eventBus.queueCallback(new SaveWallPhotoRequest(accessToken, vkResponse.server, vkResponse.photo, vkResponse.hash));
        } else {
            app.activity.getSettings().showText("vk: "+ app.environment.getResources().getString(R.string.socials_post_failure));
            logout();
        }//end if
    }

    public final void onUploadServer(WallUploadServerResponse vkResponse) {
        if(vkResponse.uploadId != null) {
            // The attachment joins uploadId and the join-me URL with a comma, so "photo1_2" gives
            // "photo1_2,<join-me URL>".
            app.eventBus.queueCallback(new WallPostRequest(accessToken, null, vkResponse.uploadId +","+ ServerUrls.instance.getJoinMeVkUrl()));
        } else {
            app.activity.getSettings().showText("vk: "+ app.environment.getResources().getString(R.string.socials_post_failure));
            logout();
        }//end if
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
