/*
 * Application subclass that exposes the running instance statically and keeps per-process session
 * state: the login flag, the user's XPeopleInfo and a token. It also holds a WxPayManager and a
 * ContextHelper that are built in onCreate. Other code reaches all of these through getInstance(),
 * which returns null until onCreate has run.
 */
package com.valrovio.app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obvatra.xmanager.common.XPeopleInfo;

import app.pay2.WxPayManager;
import cr.ContextHelper;

public class AppApplication extends Application {

    private static AppApplication instance;
    public WxPayManager wxPayManager;
    public ContextHelper helper;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance() is non-null for the rest of the process from this point
        // on.
        instance = this;

        wxPayManager = WxPayManager.getInstance();
        // Reuse an existing WxPayManager if getInstance() has one. Otherwise create one, so
        // wxPayManager is non-null after onCreate.
        if (wxPayManager == null) {
            wxPayManager = new WxPayManager();
        }

        helper = new ContextHelper(getBaseContext());
    }

    public PackageInfo getAppPackageInfo() {
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(this.getPackageName(),
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        // This method never returns null. On NameNotFoundException an empty PackageInfo comes
        // back, so callers see default fields such as a null versionName instead of an exception.
        if (info == null)
            info = new PackageInfo();
        return info;
    }


    /**
     * This field and the ones below are plain fields with no persistence, so login state, user
     * info and token reset to false or null whenever the process restarts.
     */
    private boolean loggedIn = false;

    /**
     * 登录状态
     */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    private XPeopleInfo peopleInfo;

    /**
     * 用户信息
     */
    public void setPeopleInfo(XPeopleInfo peopleInfo) {
        this.peopleInfo = peopleInfo;
    }

    public XPeopleInfo getPeopleInfo() {
        return peopleInfo;
    }

    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
