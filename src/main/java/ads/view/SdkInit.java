/*
 * Performs SDK setup shared by AdLoader and AdView. AppInfo.initialize runs on every call. The
 * library check, app key, HTTP client and resource version fetch run only on the first call,
 * guarded by a static flag.
 */
package ads.view;

import ads.model.ResourceCache;

import net.protocol.SessionStore;

import app.util.AppInfo;
import app.util.HttpClientUtils;

import android.content.Context;

import junit.framework.Assert;

public class SdkInit {

    protected static boolean initialized = false;

    public static String getVersion()
    {
        return "2.0.0";
    }

    protected static void init(Context context, String appId)
    {
        AppInfo.initialize(context);

        if (!initialized) {
            initialized = true;

            checkLibrary();
            SessionStore.setAppKey(appId);
            HttpClientUtils.init();

            ResourceCache.getInstance().fetchVersion();
        }
    }

    private static void checkLibrary() {
        try {
            Class.forName("");
        } catch (ClassNotFoundException e) {
            Assert.fail("lib cuid not found, please add cuid.jar to project");
        }
    }
}
