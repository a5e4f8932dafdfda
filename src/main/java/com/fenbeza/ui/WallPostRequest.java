/*
 * HTTP request to the VK wall.post method, with the access token in the query string. message and
 * attachments are sent only when non-null, and a TextResponse handles the reply.
 */
package com.fenbeza.ui;

import java.util.ArrayList;

public final class WallPostRequest extends HttpRequest {
    public WallPostRequest(String accessToken, String message, String attachments) {
        super((byte) -60, String.format("https://api.vk.com/method/wall.post?access_token=%s", accessToken), true);

        ArrayList<RequestParam> params = new ArrayList<>(2);

        if (message != null) {
            params.add(new RequestParam("message", message));
        }

        // If both values are null, addParams receives an empty list.
        if (attachments != null) {
            params.add(new RequestParam("attachments", attachments));
        }

        addParams(params);
        handler = new TextResponse();
    }
}
