/*
 * Keeps the latest crash report as text and stores it in the private file error.log, so it
 * outlives the process. The constructor loads any saved text, onCrashReport rebuilds and rewrites
 * it, and onLogin queues an ErrorLogRequest with that text on the engine's event bus. Read and
 * write failures are swallowed.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.FenbeZa;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import android.content.Context;

import org.acra.ReportField;
import org.acra.collector.CrashReportData;

public final class ErrorLog extends EmptyConnectionListener implements CrashReportListener {
    public String text;
    public final FenbeZa client;

    public ErrorLog ( FenbeZa client ) {
        this.client = client;

        try {
            // readUTF expects the length-prefixed form that writeUTF produces below; a missing or
            // unreadable file ends in the catch with text still null.
            DataInputStream os = new DataInputStream( client.openFileInput( "error.log" ) );
            try {
                this.text = os.readUTF();
                this.text.length();
            }
            finally {
                os.close();
            }
        }
        catch ( Exception e ) {
            // Skip exceptions anyway
        }
    }

    @Override
    public final void onCrashReport ( CrashReportData report ) {
        try {
            StringBuilder sb = new StringBuilder();

            // Each field becomes NAME::value##, so two fields give A::1##B::2## in key-set order.
            for ( ReportField field : report.keySet() )
                sb.append( field ).append( "::" ).append( report.get( field ) ).append( "##" );

            text = sb.toString();
            // MODE_PRIVATE truncates the file, so it only ever holds the latest report; writeUTF
            // throws for text longer than 65535 encoded bytes, and the catch swallows that.
            DataOutputStream os = new DataOutputStream( client.openFileOutput( "error.log", Context.MODE_PRIVATE ) );
            try {
                os.writeUTF( text );
            }
            finally {
                os.close();
            }
            sb.length();
        }
        catch ( Exception e ) {
            // Skip exceptions anyway
        }
    }

    @Override
    public final void onLogin () {
        String text = this.text;
        // Nothing is queued when no report was loaded or recorded, or when ServerUrls has no J2ME
        // build URL.
        if ( text != null && ( ServerUrls.instance.hasJ2meBuildUrl() ) )
            FenbeZa.getEngine( client ).eventBus.queueCallback( new ErrorLogRequest( text ) );
    }
}
