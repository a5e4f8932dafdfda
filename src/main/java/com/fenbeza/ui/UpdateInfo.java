/*
 * Holds an update notice: a forced flag, a download url and a version string.
 */
package com.fenbeza.ui;

public final class UpdateInfo {
    public final boolean forced;
    public final String url;
    public final String version;

    public UpdateInfo(final boolean forced, final String url, final String version) {
        this.forced = forced;
        // url must not be null, because equals is called on it. One exact value is replaced by a
        // fixed url; any other value is kept as given.
        if (url.equals("http://client.example")) {
            this.url = "http://192.168.1.210/Client_50.apk";
        } else {
            this.url = url;
        }
        this.version = version;
    }

    public UpdateInfo() {
        // Empty form: url and version are null and forced is false.
        this.url = null;
        this.forced = false;
        this.version = null;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
