/*
 * HTTP request to the VK photos.saveWallPhoto method. The access token goes in the query string,
 * and server, photo and hash are sent as parameters. A WallUploadServerResponse handles the reply.
 */
package com.fenbeza.ui;

import java.util.ArrayList;

public final class SaveWallPhotoRequest extends HttpRequest {
    public SaveWallPhotoRequest(String accessToken, String server, String photo, String hash) {
        super((byte) -62, String.format("https://api.vk.com/method/photos.saveWallPhoto?access_token=%s", accessToken), true);
        handler = new WallUploadServerResponse();

        ArrayList<RequestParam> params = new ArrayList<>(3);
        params.add(new RequestParam("server", server));
        params.add(new RequestParam("photo", photo));
        params.add(new RequestParam("hash", hash));

        addParams(params);
    }
}
