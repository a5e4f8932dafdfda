/*
 * Thin static helpers over ActivityCompat for checking and requesting one runtime permission.
 */
package com.fenbeza.ui;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

final public class PermissionUtils
{
	public static PermissionUtils INSTANCE = new PermissionUtils();

	private PermissionUtils() {
	}

	public static boolean hasPermission(Context context, String permission)
	{
		// 0 is PackageManager.PERMISSION_GRANTED.
		return ActivityCompat.checkSelfPermission(context, permission) == 0;
	}

	public static void requestPermission(Activity activity, String permission)
	{
		// The request always uses request code 1.
		ActivityCompat.requestPermissions(activity, new String[] { permission }, 1);
	}
}
