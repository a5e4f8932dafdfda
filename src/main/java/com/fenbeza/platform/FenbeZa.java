package com.fenbeza.platform;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Patterns;

import com.fenbeza.ui.ErrorLog;
import com.fenbeza.ui.PreferenceStore;
import com.fenbeza.ui.ScreenEngine;
import com.fenbeza.ui.ScreenHost;
import com.fenbeza.ui.SmsSoundReceiver;
import com.fenbeza.ui.UrlOpener;

import java.io.InputStream;
import java.util.Properties;

import org.acra.ACRA;
import org.acra.collector.CrashReportData;
import org.acra.config.ACRAConfiguration;
import org.acra.config.ConfigurationBuilder;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderFactory;

/**
 * The application. Holds the running engine, the two preference stores, the app's settings
 * (assets/settings.properties), the sound and SMS receiver and the crash log.
 */
public final class FenbeZa extends Application implements ScreenHost {
    public static final boolean DEBUG = BuildConfig.DEBUG;
    /**
     * Set by tests to leave out what only a device does.
     */
    public static boolean testMode;

    public ScreenEngine engine;
    public ErrorLog crashReporter;
    private Handler handler;
    private PreferenceStore root;
    private PreferenceStore store;
    private SmsSoundReceiver receiver;
    private final Properties settings = new Properties();

    /**
     * Thrown by requireEngine while no engine runs.
     */
    public static final class NoEngineException extends RuntimeException {
    }

    /**
     * Has ACRA hand each crash report to the application's crash log.
     */
    public static final class CrashLogSenderFactory implements ReportSenderFactory {
        @Override
        public ReportSender create(Context context, ACRAConfiguration config) {
            return new CrashLogSender();
        }
    }

    static final class CrashLogSender implements ReportSender {
        @Override
        public void send(Context context, CrashReportData report) {
            ((FenbeZa) context.getApplicationContext()).crashReporter.onCrashReport(report);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ACRA.init(this, new ConfigurationBuilder(this).setReportSenderFactoryClasses(CrashLogSenderFactory.class));
        this.handler = new Handler();
        this.root = new PreferenceStore("root", getSharedPreferences("root", Context.MODE_PRIVATE));
        this.store = new PreferenceStore("store", getSharedPreferences("store", Context.MODE_PRIVATE));
        refresh();
        this.crashReporter = new ErrorLog(this);
        this.receiver = new SmsSoundReceiver();
        this.receiver.setContext(this);
        this.receiver.setVibrator((Vibrator) getSystemService(Context.VIBRATOR_SERVICE));
        this.receiver.initSounds();
        registerReceiver(this.receiver, new IntentFilter("com.fenbeza.internal.sms.Response"));
    }

    public static ScreenEngine getEngine(FenbeZa app) {
        return app.engine;
    }

    public ScreenEngine requireEngine() {
        if (this.engine == null) {
            throw new NoEngineException();
        }
        return this.engine;
    }

    /**
     * A value of assets/settings.properties; "phoneModel" is the device's.
     */
    public String getSetting(String key) {
        if ("phoneModel".equals(key)) {
            return Build.MANUFACTURER + " " + Build.MODEL;
        }
        return this.settings.getProperty(key);
    }

    /**
     * Opens the file (an .apk goes to the package installer) or the address on the main thread.
     */
    @Override
    public void installApk(String path) {
        post(new UrlOpener(this, path));
    }

    @Override
    public PreferenceStore getStore() {
        return this.store;
    }

    @Override
    public String getValue(String key) {
        return getSetting(key);
    }

    /**
     * Opens a system settings screen: 1 the network settings, 2 the security settings (installs
     * from unknown sources).
     */
    @Override
    public void setMode(int mode) {
        Intent intent = new Intent(mode == 2 ? Settings.ACTION_SECURITY_SETTINGS : Settings.ACTION_WIRELESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Called with a new engine and with a closed one: the application holds the running engine
     * only, hands it the session's settings for sounds, and has the crash log sent on login.
     */
    @Override
    public void attach(ScreenEngine engine) {
        if (engine.getClosed()) {
            if (this.engine == engine) {
                this.engine = null;
            }
        } else {
            this.engine = engine;
            this.receiver.setSettings(engine.session.session.settings);
            engine.sessionController.addListener(this.crashReporter);
        }
    }

    @Override
    public void post(Runnable action) {
        this.handler.post(action);
    }

    @Override
    public void postDelayed(Runnable action, long delay) {
        this.handler.postDelayed(action, delay);
    }

    @Override
    public PreferenceStore getRoot() {
        return this.root;
    }

    @Override
    public void remove(Runnable action) {
        this.handler.removeCallbacks(action);
    }

    @Override
    public void setTitle(String title) {
        if (this.engine != null) {
            this.engine.activity.setTitle(title);
        }
    }

    /**
     * The application id sent in the handshake, "appID" of the settings.
     */
    @Override
    public byte getAlpha() {
        String value = getSetting("appID");
        return value == null ? 0 : Byte.parseByte(value.trim());
    }

    @Override
    public SmsSoundReceiver getHost() {
        return this.receiver;
    }

    /**
     * The device's default e-mail address, the first account named by one; "" without any.
     */
    @Override
    public CharSequence getLabel() {
        for (Account account : AccountManager.get(this).getAccounts()) {
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                return account.name;
            }
        }
        return "";
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Reads assets/settings.properties again; without it every setting is null.
     */
    @Override
    public void refresh() {
        this.settings.clear();
        try {
            InputStream in = getAssets().open("settings.properties");
            try {
                this.settings.load(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Accounts registered or first logged in on this install; clear() counts one more.
     */
    @Override
    public int getCount() {
        return this.root.getInt("ACCOUNT_COUNT", 0);
    }

    @Override
    public void clear() {
        this.root.setInt("ACCOUNT_COUNT", getCount() + 1);
    }

    @Override
    public float getScale() {
        return getResources().getDisplayMetrics().density;
    }

    /**
     * True until a login has succeeded on this install.
     */
    @Override
    public boolean isReady() {
        return !this.root.getBoolean("LOG_SUCCESS", false);
    }

    @Override
    public int getMode() {
        return testMode ? 1 : 0;
    }

    @Override
    public boolean isGridMode() {
        return getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
