/*
 * Runs one HTTP exchange off the caller's thread: builds the URL (with a query string for GET),
 * sets headers, writes a url-encoded or multipart body for POST, and reads the status and body
 * into the handler. The finally block queues the handler to the dispatcher whether or not the call
 * succeeded.
 */
package com.fenbeza.ui;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

public final class RequestThread extends Thread {
  final RequestSender2 sender;

  private RequestThread(RequestSender2 sender) {
    super();
    this.sender = sender;
  }

  /**
   * The byte argument is not used; it only separates this package-visible constructor from the
   * private one.
   */
  RequestThread(RequestSender2 sender, byte ignore) {
    this(sender);
  }

  /**
   * Writes the multipart body with the boundary "*****" that the Content-Type header names. Each
   * text param becomes a named part; each file param sends the file named by its value in
   * 4096-byte chunks with its file name. A closing boundary ends the body.
   */
  private void writeForm(DataOutputStream os) throws IOException {
    Iterator it = this.sender.request.params.iterator();
    while (it.hasNext()) {
      RequestParam param = (RequestParam) it.next();
      if (param.isText) {
        os.writeBytes("--*****\r\n");
        os.writeBytes("Content-Disposition: form-data; name=\"" + param.name + "\";\r\n");
        os.writeBytes("\r\n");
        // writeBytes writes only the low eight bits of each char, so text values go out as one
        // byte per char.
        os.writeBytes(param.value);
        os.writeBytes("\r\n");
      } else {
        File file = new File(param.value);
        os.writeBytes("--*****\r\n");
        os.writeBytes("Content-Disposition: form-data; name=\"" +
            param.name + "\";filename=\"" +
            file.getName() + "\"\r\n");
        os.writeBytes("\r\n");
        FileInputStream fis = new FileInputStream(file);
        // The file is closed even if a read or write throws; the exception still reaches the catch
        // in run.
        try {
          byte[] buf = new byte[4096];
          while (true) {
            int n = fis.read(buf);
            if (n == -1) {
              break;
            }
            os.write(buf, 0, n);
          }
        } finally {
          fis.close();
        }
        os.writeBytes("\r\n");
      }
    }
    os.writeBytes("--*****--" + "\r\n");
    os.flush();
  }

  @Override
  public final void run() {
    HttpURLConnection urlConnection = null;
    try {
      // POST keeps the bare URL; GET appends "?" and the encoded params only when there are any,
      // so URL u with a=1 becomes "u?a=1".
      String url = this.sender.request.post ?
          this.sender.request.url :
          this.sender.request.params.isEmpty() ?
              this.sender.request.url :
              this.sender.request.url + "?" + this.sender.request.encodeParams();
      urlConnection = (HttpURLConnection) new URL(url).openConnection();
      // setDoOutput(true) makes HttpURLConnection send a GET as a POST, so it follows the post
      // flag.
      urlConnection.setDoOutput(this.sender.request.post);
      urlConnection.setDoInput(true);
      urlConnection.setUseCaches(false);
      urlConnection.setRequestProperty("Accept-Charset", "UTF-8");
      if (this.sender.request.post) {
        urlConnection.setRequestProperty("Content-Type",
            this.sender.request.isUrlEncoded() ?
                "application/x-www-form-urlencoded" :
                "multipart/form-data;boundary=*****");
      }
      urlConnection.setConnectTimeout(15000);
      if (this.sender.request.post) {
        DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
        if (this.sender.request.isUrlEncoded()) {
          String formParams = this.sender.request.encodeParams();
          // An empty encoded string writes nothing, so the POST body is empty.
          if (formParams.length() > 0) {
            os.writeBytes(formParams);
            os.flush();
          }
        } else {
          writeForm(os);
        }
      }
      // getInputStream throws for HTTP error statuses before setResponseCode runs, so the handler
      // then keeps code 0, and the catch below sets the error text.
      HttpResponse response = this.sender.request.handler;
      // A request with no handler skips reading the status and body, and nothing is queued for it.
      if (response != null) {
        int code = urlConnection.getResponseCode();
        InputStream is = urlConnection.getInputStream();
        response.setResponseCode(code);
        // getContentLength returns -1 when the server sends no length, which readStream treats as
        // unknown and starts with 16384 bytes.
        response.readStream(is, urlConnection.getContentLength());
        is.close();
      }
    } catch (Exception ex) {
      HttpResponse r = this.sender.request.handler;
      if (r != null) {
        // toString gives the exception class as well as its message, unlike readStream, which
        // stores only the message.
        r.setError(ex.toString());
      }
    } finally {
      if (urlConnection != null) {
        // Releases the connection on every path, before the handler is queued.
        urlConnection.disconnect();
      }
      HttpResponse handler = this.sender.request.handler;
      if (handler != null) {
        // Queued even after a failure, so the handler's handle always runs and can check the
        // status code and error.
        this.sender.client.queueCommand(handler);
      }
    }
  }
}
