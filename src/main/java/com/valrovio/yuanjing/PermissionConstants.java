/*
 * Holds the manifest permission name for the Baidu location service in a nested constants class.
 */
package com.valrovio.yuanjing;

public final class PermissionConstants {
	public static final class BaiduPermission{
		public static final String BAIDU_LOCATION_SERVICE = "android.permission.BAIDU_LOCATION_SERVICE";
	}
}
