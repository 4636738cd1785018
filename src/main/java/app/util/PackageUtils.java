/*
 * Collects the PackageInfo of each installed package whose application lacks FLAG_SYSTEM. The list
 * is empty when no PackageManager is available.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PackageUtils {
	public static ArrayList getNonSystemPackages(Context context) {
		ArrayList pkgInfoList = new ArrayList();
		PackageManager packageManager = context.getPackageManager();
		if (packageManager != null) {
			// Flags 0 requests no extra details such as activities or permissions.
			List packageInfos = packageManager.getInstalledPackages(0);
			Iterator cursor =  packageInfos.iterator();

			while(cursor.hasNext()) {
				PackageInfo pkg = (PackageInfo)cursor.next();
				if((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
					pkgInfoList.add(pkg);
				}
			}
		}

		return pkgInfoList;
	}
}
