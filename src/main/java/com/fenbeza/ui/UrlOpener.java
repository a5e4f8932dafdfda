/*
 * Opens a URL or a local APK with an ACTION_VIEW intent started from the FenbeZa application
 * context, which is why NEW_TASK is set. A string ending in .apk is treated as a file path and
 * launched as a package install. Anything else is parsed as a URI for whichever app handles it.
 * All exceptions are swallowed, including the case where no activity matches.
 */
package com.fenbeza.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.fenbeza.platform.FenbeZa;

import java.io.File;

public final class UrlOpener implements Runnable {
    private final FenbeZa client;
    private final String url;

    @Override
    public final void run () {
        FenbeZa client = this.client;
        String url = this.url;
        try {
            // The check is case-sensitive, so a name ending in .APK takes the plain URI branch.
            if ( url.endsWith( ".apk" ) ) {
                File file = new File( url );
                Intent intent = new Intent( "android.intent.action.VIEW" );
                Uri uri;

                if ( Build.VERSION.SDK_INT < 24 ) {
                    uri = Uri.fromFile( file );
                }
                else {
                    uri = FileProvider.getUriForFile( client, "com.mopoclub.fileprovider", file );
                }

                intent.setDataAndType( uri, "application/vnd.android.package-archive" );
                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                // Gives the installer read access to the content URI.
                intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
                client.startActivity( intent );
            }
            else {
                Intent intent = new Intent( "android.intent.action.VIEW", Uri.parse( url ) );
                // setFlags replaces all flags, leaving only NEW_TASK, which starting from a
                // non-activity context requires.
                intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                client.startActivity( intent );
            }
        }
        catch ( Exception e ) {
            // Ignore any kind of exceptions
        }
    }

    public UrlOpener ( FenbeZa client, String url ) {
        this.client = client;
        this.url = url;
    }
}
