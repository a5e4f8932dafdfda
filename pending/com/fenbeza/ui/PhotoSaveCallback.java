package com.fenbeza.ui;

import com.fenbeza.platform.MoPoMIDlet;

public final class PhotoSaveCallback implements ResultCallback {
    final MoPoMIDlet midlet;

    public PhotoSaveCallback ( MoPoMIDlet midlet ) {
        this.midlet = midlet;
    }

    @Override
    public final void onResult ( Object result ) {
        TokenResult photo = (TokenResult) result;

        // expiresIn is multiplied by 1000 and added to createdAt, e.g. createdAt 5000 and
        // expiresIn 60 give 65000.
        MoPoMIDlet.getEngine( midlet ).connection
                .send( new PhotoSaveResponse( photo.token, photo.createdAt + photo.expiresIn * 1000, photo.userId ) );
    }

    @Override
    public final void onError ( CallbackError ex ) {
        MoPoMIDlet.getEngine( midlet ).connection
                .send( new AuthErrorResponse() );
    }
}
