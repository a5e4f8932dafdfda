/*
 * VK SDK callback that turns the outcome into a command on the MoPoMIDlet engine's event bus. A
 * result is read as a VKAccessToken and queued as a PhotoSaveResponse; an error queues an
 * AuthErrorResponse.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.MoPoMIDlet;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.api.VKError;

public final class PhotoSaveCallback implements VKCallback {
    final MoPoMIDlet midlet;

    public PhotoSaveCallback ( MoPoMIDlet midlet ) {
        this.midlet = midlet;
    }

    @Override
    public final void onResult ( Object result ) {
        VKAccessToken photo = (VKAccessToken) result;

        // The expiry is created plus expiresIn times 1000, which treats expiresIn as seconds; for
        // example, 86400 adds 86,400,000 ms.
        MoPoMIDlet.getEngine( midlet ).eventBus
                .queueCommand( new PhotoSaveResponse( photo.accessToken, photo.created + photo.expiresIn * 1000, photo.userId ) );
    }

    @Override
    public final void onError ( VKError ex ) {
        MoPoMIDlet.getEngine( midlet ).eventBus
                .queueCommand( new AuthErrorResponse() );
    }
}
