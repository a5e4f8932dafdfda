/*
 * Runs one HTTP query against port 3080 of the request's host, sending the request's fields and
 * any extra headers as request properties, and reports the outcome to the request's callback. A
 * 200 reply with zero content length calls onEmpty, and a positive length is decoded as at most
 * three records, each passed to onEntry. Any exception raised while connecting or reading the
 * status calls onError, and the connection is disconnected in every case. getResponseCode performs
 * the network exchange, so run blocks until the server answers or times out.
 */
package com.fenbeza.ui;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

final class QueryTask implements Runnable {

  private final QueryRequest request;

  @Override public final void run() {
    QueryRequest req = request;
    String url = "https://" + req.host + ":3080";
    new StringBuilder("Execute query [").append(req.host).append("]");
    HttpURLConnection urlConn = null;
    try {
      urlConn = (HttpURLConnection) new URL(url).openConnection();
      urlConn.setRequestProperty("Content-Type", "application/octet-stream");
      urlConn.setRequestProperty("Accept-Encoding", "identity");
      urlConn.setRequestProperty("target", req.target);
      urlConn.setRequestProperty("targetAuth", req.targetAuth);
      urlConn.setRequestProperty("copyId", req.copyId);
      urlConn.setRequestProperty("version", Integer.toString(4));
      urlConn.setRequestProperty("language", Integer.toString(req.language));
      urlConn.setConnectTimeout(25000);
      if (req.headers != null) {
        for (int i = 0; i < req.headers.size(); i++) {
          // Extra headers are set after the fixed ones, so one with the same name replaces the
          // fixed value.
          urlConn.setRequestProperty(req.headers.nameAt(i), req.headers.valueAt(i));
        }
      }
      // Non-200 replies produce no callback at all.
      if (urlConn.getResponseCode() == 200) {
        if (urlConn.getContentLength() == 0) req.callback.onEmpty();
        // A content length of -1, which HttpURLConnection reports when the length is unknown,
        // matches neither branch and calls nothing.
        if (urlConn.getContentLength() > 0) {
          DataInputStream ds = new DataInputStream(urlConn.getInputStream());
          for (int i = 0; i < 3; i++) {
            // A stream shorter than three records throws EOFException here, which only ends the
            // loop and never reaches onError.
            try {
              long score = ds.readLong();
              String id = ds.readUTF();
              long serial = ds.readLong();
              String text = ds.readUTF();
              // Fields are read as score, id, serial, text but passed in the order id, serial,
              // text, score.
              req.callback.onEntry(id, serial, text, score);
            } catch (IOException e) {
              break;
            }
          }
        }
      }
    } catch (Exception e) {
      req.callback.onError();
    } finally {
      if (urlConn != null) urlConn.disconnect();
    }
  }

  QueryTask(QueryRequest request) {
    this.request = request;
  }
}
