package com.dq.rocq.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {

	/**
	 * True when the permission is granted to the calling app.
	 */
	public static boolean hasPermission(Context context, String permission) {
		// Outside an IPC call, this checks the app's own permissions.
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}
}
