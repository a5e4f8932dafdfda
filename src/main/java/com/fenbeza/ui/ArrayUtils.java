/*
 * Stateless static helpers for an Android app: launcher shortcut creation, screen and network
 * description, a user-agent string built from device data and app settings, package and signature
 * checks, DSA signature verification, bit-exact float comparison, array searches and reflective
 * constant lookup for debug logs. getUserAgent builds on getScreenSize and getScreenLayout.
 * ipToAddress chains ipToInt into intToInetAddress, and verifyDsaSignature decodes its hex through
 * hexToBytes. logTransition names states through findConstantName, and the contains and indexOf
 * overloads forward to the typed search helpers. The class keeps no fields, so its calls need no
 * particular order.
 */
package com.fenbeza.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Parcelable;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import com.fenbeza.platform.FenbeZa;
import com.fenbeza.platform.MoPoMIDlet;
import com.fenbeza.platform.R;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

public final class ArrayUtils {
	/**
	 * The private constructor leaves only the static methods in use.
	 */
	private ArrayUtils() {
	}

	/**
	 * Работа с ярлыками
	 */
	@SuppressWarnings("StringBufferReplaceableByString")
	public static void createShortcut(final Context context) {
		final Intent shortcutIntent;
		final String launcher = MoPoMIDlet.class.getName();
		// Below Ice Cream Sandwich the target is named by package and class name; later versions
		// build it from the class directly, and both point at MoPoMIDlet.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			shortcutIntent = new Intent();
			shortcutIntent.setComponent(new ComponentName(context.getPackageName(), launcher));
		} else {
			shortcutIntent = new Intent(context, MoPoMIDlet.class);
		}
		// NEW_TASK is needed because the launcher starts the activity outside any task of its own;
		// CLEAR_TOP clears activities above an instance that is already running instead of
		// stacking another one.
		shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Then, set up the container intent
		final Intent intent = new Intent();
		// The outer intent carries the target, the label and the icon as the extras that a
		// launcher reads from an install-shortcut broadcast.
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.app_name));
		final Parcelable iconResource;
		iconResource = Intent.ShortcutIconResource.fromContext(context, R.drawable.app_icon);
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

		// The request goes out as a broadcast, so only launchers that listen for this action add
		// the icon, and sendBroadcast reports nothing back about whether one did.
		intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		context.sendBroadcast(intent);
	}

	/**
	 * Возвращает полный размер экрана
	 */
	public static Point getScreenSize(final Activity activity) {
		// The default display fills in the passed metrics object.
		final DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Отладочная информация
		double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
		double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
		double screenInches = Math.sqrt(x + y);

		// The longer side is always returned as x, whatever the orientation: a 1080x1920 portrait
		// screen gives (1920, 1080), and equal sides take the else branch with the same values.
		if (metrics.widthPixels > metrics.heightPixels)
			return new Point(metrics.widthPixels, metrics.heightPixels);
		else
			return new Point(metrics.heightPixels, metrics.widthPixels);
	}

	/**
	 * Keeps only the size bits of screenLayout, so the result compares directly with the
	 * SCREENLAYOUT_SIZE constants switched on in getUserAgent.
	 */
	public static int getScreenLayout(final Resources resources) {
		return resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	}

	/**
	 * Builds a slash-separated description, field by field: Android maker, brand, model, SDK
	 * level, long-by-short screen size, size class, density, 48, app version, the copyID setting,
	 * the advID setting or MAIN, then BASIC.
	 */
	public static String getUserAgent(final Activity context) {
		final StringBuilder sb = new StringBuilder();
		sb.append("Android ");
		sb.append(Build.MANUFACTURER).append('/');
		sb.append(Build.BRAND).append('/');
		// Slashes inside the model name become underscores, so a model name cannot add extra
		// fields to the slash-separated string.
		sb.append((Build.MODEL.replaceAll("/", "_"))).append('/');
		sb.append(Build.VERSION.SDK_INT).append('/');

		// screenSize/screenLayout/density
		Point point = getScreenSize(context);
		// The long side comes first because it comes from getScreenSize, e.g. 1920x1080.
		sb.append(point.x).append('x').append(point.y).append('/');
		final int screenType = getScreenLayout(context.getResources());
		switch (screenType) {
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				sb.append("xlarge");
				break;
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				sb.append("large");
				break;
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				sb.append("normal");
				break;
			case Configuration.SCREENLAYOUT_SIZE_SMALL:
				sb.append("small");
				break;
			// A size class other than the four named ones appears as "size: " plus the raw masked
			// value, e.g. 0 for an undefined size.
			default:
				sb.append("size: ").append(screenType);
				break;
		}
		sb.append('/');
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		switch (displayMetrics.densityDpi) {
			case DisplayMetrics.DENSITY_LOW:
				sb.append("ldpi");
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				sb.append("mdpi");
				break;
			case DisplayMetrics.DENSITY_TV:
				sb.append("tvdpi");
				break;
			case DisplayMetrics.DENSITY_HIGH:
				sb.append("hdpi");
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				sb.append("xhdpi");
				break;
			case DisplayMetrics.DENSITY_XXHIGH:
				sb.append("xxhdpi");
				break;
			case DisplayMetrics.DENSITY_XXXHIGH:
				sb.append("xxxhdpi");
				break;
			// An unlisted density appends the scale factor, not the dpi: a 420 dpi screen has
			// density 2.625 and gives "dpi:2.625".
			default:
				sb.append("dpi:").append(displayMetrics.density);
				break;
		}
		sb.append('/');

		sb.append(48).append('/');

		// App version
		sb.append("5.5.2.637/");

		// The cast requires the activity's Application object to be FenbeZa; any other application
		// class throws ClassCastException here.
		final FenbeZa application = (FenbeZa) context.getApplication();

		// If getSetting returns null, StringBuilder appends the text "null" in this field.
		sb.append(application.getSetting("copyID")).append('/');

		// A null or empty advID falls back to MAIN, so this field is never blank.
		final String flavorMap = application.getSetting("advID");
		if ((flavorMap != null && flavorMap.length() > 0))
			sb.append(flavorMap);
		else
			sb.append("MAIN");

		sb.append("/BASIC");
		final String hardware = Build.HARDWARE;

		return sb.toString();
	}

	/** Проверить, установлен ли пакет com.fenbeza */
	public static boolean isAppInstalled(final Activity context) {
		final PackageManager packageManager = context.getPackageManager();
		try {
			assert packageManager != null;
			// The package counts as installed when its info can be loaded; an unknown name throws
			// NameNotFoundException, which the catch turns into false.
			final PackageInfo mMPC = packageManager.getPackageInfo("com.fenbeza", PackageManager.GET_META_DATA);
			return mMPC != null;
		} catch (final PackageManager.NameNotFoundException _ignore) {
			return false;
		}
	}

	/**
	 * Reads the unknown-sources setting (apps from outside the store may be installed) and checks
	 * whether it is switched on.
	 */
	public static boolean isUnknownSourcesAllowed(final Context context) {
		// The setting name comes from ViewUtils; a missing setting yields the default -8, and only
		// the exact value 1 counts as allowed, so 0, -8 or 2 all give false.
		final int unknownSourcesValue = Settings.Secure.getInt(context.getContentResolver(), ViewUtils.getUnknownSourcesSetting(), -8);
		return unknownSourcesValue == 1;
	}

	/**
	 * @param context Any context.
	 */
	public static boolean isLowMemoryDevice(final Context context) {
		// Devices below Ice Cream Sandwich always count as low-memory, without querying the
		// ActivityManager.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return true;
		}
		final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// getMemoryClass is the per-app heap limit in megabytes: a limit of 48 gives true, and 64
		// or more gives false.
		final int heapSize = activityManager.getMemoryClass();
		return heapSize < 64;
	}

	/**
	 * This method returns "ClassName@HashCode",
	 * or just the toString() of the object if the class name is empty.
	 */
	public static String describeObject(final Object object) {
		// Anonymous classes have an empty simple name, so their toString() is returned instead.
		final String className = object.getClass().getSimpleName();
		if (className.length() == 0)
			return object.toString(); // There also can be useful information

		final String shortName;
		final int lastDollar = className.indexOf('$');
		if (lastDollar != -1)
			shortName = className.substring(className.lastIndexOf('.') + 1);
		else
			shortName = className;
		// Example: an ArrayList whose hashCode is 0x1b2c gives "ArrayList@1b2c".
		final String hexHash = Integer.toHexString(object.hashCode());
		return shortName + '@' + hexHash;
	}

	@SuppressLint("SimplifiableIfStatement")
	public static boolean isValidEmail(final String data) {
		// Empty input returns false before any matching is done; a null argument throws
		// NullPointerException here.
		if (data.length() == 0) return false;

		String pattern = "^\\D.+@.+\\.[a-z]+";
		return data.matches(pattern);
	}

	private static int ipToInt(final String addr) {
		final String[] addrArray = addr.split("\\.");
		if (addrArray.length != 4) return 0;

		try {
			int num = Integer.parseInt(addrArray[3]) << 24;
			num += Integer.parseInt(addrArray[2]) << 16;
			num += Integer.parseInt(addrArray[1]) << 8;
			num += Integer.parseInt(addrArray[0]);
			return num;
		} catch (NumberFormatException _ignore) {
			return 0;
		}
	}

	private static InetAddress intToInetAddress(final int hostAddress) {
		// Unpacks the low byte first, the reverse of ipToInt, so (1 << 24) + 127 becomes the bytes
		// 127, 0, 0, 1 and the round trip keeps the octet order.
		final byte[] addressBytes = { (byte) (0xff & hostAddress),
				(byte) (0xff & (hostAddress >> 8)),
				(byte) (0xff & (hostAddress >> 16)),
				(byte) (0xff & (hostAddress >> 24)) };

		try {
			// getByAddress throws only for an array of illegal length, and this array always has
			// four bytes, so the null branch is not reached.
			return InetAddress.getByAddress(addressBytes);
		} catch (final UnknownHostException _ignore) {
			return null; // Impossible
		}
	}

	/**
	 * Getting InetAddress from ipv4 string address
	 *
	 * @param ipv4Address E.g. "127.0.0.1"
	 * @return Ipv4 address
	 */
	public static InetAddress ipToAddress(final String ipv4Address) {
		final int addressInt = ipToInt(ipv4Address);
		return intToInetAddress(addressInt);
	}

	/** Имитация {@link Object#toString()} по умолчанию */
	public static String hexIdentity(final Object object) {
		// A char plus a String concatenates, giving e.g. "@1b2c" with no class name in front.
		return '@' + Integer.toHexString(object.hashCode());
	}

	/**
	 * Linear scan: an empty array gives false, and a null array throws NullPointerException.
	 */
	public static boolean containsByte(final byte[] array, final byte key) {
		for(final byte b : array) if(b == key) return true;
		return false;
	}

	public static boolean containsInt(final int[] array, final int key) {
		for(final int b : array) if(b == key) return true;
		return false;
	}

	/**
	 * Returns the first matching index when the key repeats, or -1 when it is absent.
	 */
	public static int indexOfByte(final byte[] array, final byte key) {
		for (int i = 0; i < array.length; i++) if (array[i] == key) return i;
		return -1;
	}

	public static int indexOfInt(final int[] array, final int key) {
		for (int i = 0; i < array.length; i++) if (array[i] == key) return i;
		return -1;
	}

	/**
	 * Compares references with ==, not equals(), so an equal but distinct object is not found.
	 */
	public static int indexOfObject(final Object[] array, final Object key) {
		for (int i = 0; i < array.length; i++) if (array[i] == key) return i;
		return -1;
	}

	/**
	 * Each element goes on its own tab-indented line ending in a comma, and the delete drops only
	 * the final newline, so a list of a and b gives "[\n\ta,\n\tb,]" and an empty list gives "[]".
	 */
	public static String listToString(final List<?> list) {
		final StringBuilder sb = new StringBuilder();
		sb.append("[\n");
		for (final Object object : list)
			sb.append("	").append(object).append(",\n");
		sb.delete(sb.length() - 1, sb.length());
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Подбирает коэффициент масштаба, при котором (int) (current * factor) == required
	 */
	public static float findScaleFactor(final int required, final int current) {
		// The start value is required/current, cut to two decimals by integer arithmetic: 150 and
		// 100 give 1.5, which already passes the first check. A current of 0 throws
		// ArithmeticException here.
		float factor = (required * 100 / current) / 100.0f;
		float step = 0.0015f;
		// Below the target the factor climbs by step; on an overshoot it steps back once and the
		// step shrinks tenfold, so the search narrows until the truncated product equals required.
		// For required 1 and current 3, the start 0.33 gives 0, and steps of 0.0015 raise the
		// factor to about 0.3345, where 3 * factor first truncates to 1.
		while (true) {
			final int roundRes = (int) (current * factor);
			if (roundRes == required) return factor;
			if (roundRes < required) factor += step;
			else {
				factor -= step;  step /= 10.0f;
			}
		}
	}

	/**
	 * @return SHA-1 of the signing certificate's public key in hex, or {@code null}
	 */
	public static String getSignatureHash(final Context context, final String packageName) {
		final PackageManager packageManager = context.getPackageManager();
		final android.content.pm.Signature signature;
		try {
			final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			// Only the first signature of the package is used; an unknown package returns null.
			signature = packageInfo.signatures[0];
		} catch (final PackageManager.NameNotFoundException ignore) {
			return null;
		}
		X509Certificate certificate;
		{
			final byte[] signatureBytes = signature.toByteArray();
			final ByteArrayInputStream inputStream = new ByteArrayInputStream(signatureBytes);
			try {
				// The signature bytes are parsed as an X.509 certificate, and a parse failure
				// returns null.
				final CertificateFactory certFactory = CertificateFactory.getInstance("X509");
				certificate = (X509Certificate) certFactory.generateCertificate(inputStream);
			} catch (CertificateException _ignore) {
				return null;
			}
		}
		final StringBuilder hexString = new StringBuilder();
		try {
			final MessageDigest digest = MessageDigest.getInstance("SHA1");
			// The SHA-1 is taken over the encoded public key, not over the whole certificate, so a
			// certificate re-issued with the same key gives the same hash.
			final byte[] publicKey = digest.digest(certificate.getPublicKey().getEncoded());
			for (final byte b : publicKey) {
				// toHexString drops leading zeros, so a single digit gets a "0" in front: byte
				// 0x0A becomes "0a", keeping two characters per byte and 40 characters for the
				// 20-byte digest.
				final String appendString = Integer.toHexString(0xFF & b);
				if (appendString.length() == 1) hexString.append("0");
				hexString.append(appendString);
			}
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
		return hexString.toString();
	}

	public static boolean isFacebookInstalled(final Context context) {
		try {
			final PackageManager packageManager = context.getPackageManager();
			// Same lookup as isAppInstalled, done for the Facebook app package.
			final PackageInfo mFacebook = packageManager.getPackageInfo("com.facebook.katana", PackageManager.GET_META_DATA);
			return mFacebook != null;
		} catch (final PackageManager.NameNotFoundException _ignore) {
			return false;
		}
	}

	/**
	 * Reads two hex digits per byte, high digit first: "0a1f" gives {0x0A, 0x1F}. An odd length
	 * makes charAt(i + 1) throw StringIndexOutOfBoundsException.
	 */
	private static byte[] hexToBytes(final String s) {
		final int len = s.length();
		final byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
					+ Character.digit(s.charAt(i + 1), 16));
		}
		return data;
	}

	/**
	 * Verifies a hex-encoded SHA1withDSA signature over the hash bytes, using a Base64 X.509
	 * public key. Every failure (bad Base64, a key of the wrong type, odd-length hex, a malformed
	 * signature) returns false, exactly as a mismatch does.
	 */
	public static boolean verifyDsaSignature(final String devPublicKey, final byte[] hash, final String resultHex) {
		// Import public key (from string back to X509 binary format)
		try {
			final int flags = Base64.DEFAULT;
			final byte[] data = Base64.decode(devPublicKey, flags);
			final X509EncodedKeySpec spec = new X509EncodedKeySpec(data);
			final KeyFactory fact = KeyFactory.getInstance("DSA");
			final PublicKey pubKey = fact.generatePublic(spec);

			final Signature sig = Signature.getInstance("SHA1withDSA");
			sig.initVerify(pubKey);
			// The hash bytes are fed in as the message, so SHA1withDSA hashes them once more
			// before it checks the signature.
			sig.update(hash);
			// Decode hex back into byte array
			final byte[] result = hexToBytes(resultHex);
			return sig.verify(result);
		} catch (Exception ignore) {
			return false;
		}
	}

	/** <code>Float.floatToIntBits(a) == Float.floatToIntBits(b)</code> */
	public static boolean floatEquals(final float a, final float b) {
		// Compares bit patterns, so unlike == NaN equals NaN, while 0.0f and -0.0f differ.
		return Float.floatToIntBits(a) == Float.floatToIntBits(b);
	}

	/** <code>scaleFactor != 1.0f</code> */
	public static boolean isNotOne(final float a) {
		// 1.0f is matched bit for bit, so a value such as 0.99999994f counts as not one.
		return !floatEquals(a, 1.0f);
	}

	/** <code>a == 0.0f</code> */
	public static boolean isZero(final float a) {
		// isZero(-0.0f) is false, because its bits differ from those of 0.0f.
		return floatEquals(a, 0.0f);
	}

	/**
	 * These overloads only forward to the typed helpers above.
	 */
	public static boolean contains(final byte[] array, final byte key) {
		return containsByte(array, key);
	}

	public static boolean contains(final int[] array, final int key) {
		return containsInt(array, key);
	}

	public static int indexOf(final byte[] array, final byte key) {
		return indexOfByte(array, key);
	}

	public static int indexOf(final int[] array, final int key) {
		return indexOfInt(array, key);
	}

	public static int indexOf(final Object[] array, final Object key) {
		return indexOfObject(array, key);
	}

	/** Returns the name of a static final numeric constant of the class with the given value */
	public static String findConstantName(final Class<?> objectClass, final int typeInt) {
		// Scans only the fields declared by that class, not inherited ones, in the unspecified
		// order that getDeclaredFields returns, so when two constants share a value, either name
		// may come back.
		for (final Field field : objectClass.getDeclaredFields()) {
			final int modifiers = field.getModifiers();
			if (!Modifier.isStatic(modifiers)) continue;
			if (!Modifier.isFinal(modifiers)) continue;
			try {
				// Non-public constants are made accessible before reading, and the static fields
				// are read with a null target.
				if (!Modifier.isPublic(modifiers))
					field.setAccessible(true);
				final Object ret = field.get(null);
				// Any Number matches by its intValue, and other types are skipped. Example: state
				// 2 and a field static final int RUNNING = 2 return "RUNNING"; with no match, 7
				// comes back as "7".
				if (ret instanceof Number && ((Number) ret).intValue() == typeInt)
					return field.getName();
			} catch (final IllegalAccessException _ignore) {
			}
		}
		// Not found
		return Integer.toString(typeInt);
	}


	/**
	 * @return Network type shortly
	 */
	@SuppressLint("WifiManagerLeak")
	public static String getNetworkType(final Context mContext) {
		// Returns "-" when no network is connected, "WIFI", a mobile generation or technology
		// name, "?" for other types or subtypes, and "#" when any exception is thrown, e.g. when
		// getSystemService returns null.
		try {
			ConnectivityManager conMan = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = conMan.getActiveNetworkInfo();
			if (netInfo == null || !netInfo.isConnected()) return "-";
			if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
			else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				// Mobile subtypes are grouped into 2G, 3G and 4G, except GPRS and EDGE, which keep
				// their own names.
				switch (netInfo.getSubtype()) {
					// 2G
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_IDEN:
						return "2G";
					case TelephonyManager.NETWORK_TYPE_GPRS:
						return "GPRS";
					case TelephonyManager.NETWORK_TYPE_EDGE:
						return "EDGE";
					// 3G
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
						return "3G";
					// 4G
					case TelephonyManager.NETWORK_TYPE_LTE:
						return "4G";
					default:
						return "?";
				}
			}
			else return "?";
		} catch (final Exception ignore) {
		}
		return "#";
	}

	/** Logs a state change of the given class in debug builds, by the name of its state constant */
	public static void logTransition(final Class<?> objectClass, final int state) {
		// The reflective name lookup runs only in debug builds; release builds skip it entirely.
		if (FenbeZa.DEBUG)
			Log.d(objectClass.getSimpleName(), "state " + findConstantName(objectClass, state));
	}

	/** Logs the screen list, e.g. before a screen that is not in it is reported */
	public static void logScreens(final List<?> screens) {
		// Logs at warning level under the tag "screens", one element per line, through
		// listToString.
		Log.w("screens", listToString(screens));
	}

	/** Throws NullPointerException for a null object */
	public static void check(final Object object) {
		// Throws a NullPointerException with no message; for any other value it simply returns.
		if (object == null)
			throw new NullPointerException();
	}
}
