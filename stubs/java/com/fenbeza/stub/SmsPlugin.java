// Stand-in for the SMS plugin app, a billing service that is not rebuilt: it answers unpaid unless a test sets it paid.
package com.fenbeza.stub;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

/**
 * The plugin the client hands an SMS payment to: it takes "PACKAGE.DEPOSIT" (number, text) and
 * answers "com.fenbeza.internal.sms.Response" with "ok" only when paid; a paid SMS reaches the
 * game stand-in, which credits the account it names.
 */
public final class SmsPlugin extends BroadcastReceiver {
    /** The package the client looks for, its R.string.plugin_package. */
    public static final String PACKAGE = "com.fenbeza.platform.sounds";
    /** Unpaid unless a test sets it. */
    public volatile boolean paid;
    private final Portal portal;

    private SmsPlugin(Portal portal) {
        this.portal = portal;
    }

    /** Installs the plugin on the device of this context and starts it taking payments. */
    public static SmsPlugin install(Context context, GameServer server) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        shadowOf(context.getPackageManager()).installPackage(info);
        SmsPlugin plugin = new SmsPlugin(server.portal);
        context.registerReceiver(plugin, new IntentFilter(PACKAGE + ".DEPOSIT"));
        return plugin;
    }

    /** Removes the plugin from the device of this context. */
    public void uninstall(Context context) {
        context.unregisterReceiver(this);
        shadowOf(context.getPackageManager()).deletePackage(PACKAGE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String number = intent.getStringExtra("number");
        String text = intent.getStringExtra("text");
        GameServer.log("sms plugin: " + text + " to " + number + (paid ? ", paid" : ", unpaid"));
        if (paid) portal.smsPaid(number, text);
        context.sendBroadcast(new Intent("com.fenbeza.internal.sms.Response").putExtra("response", paid ? "ok" : "unpaid"));
    }
}
