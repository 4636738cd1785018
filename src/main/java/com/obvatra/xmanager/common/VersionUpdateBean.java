/*
 * Serializable bean for an app name, a package file name, a download URL, a version name and an
 * integer version code. Each value is read and written only through its getter and setter, with no
 * checks. The version code starts at 0 and the strings start null until set.
 */
package com.obvatra.xmanager.common;

import java.io.Serializable;

public class VersionUpdateBean implements Serializable {

	private static final long serialVersionUID = 1408929139221L;

	private String Appname;
	private String Apkname;
	private String DownloadUrl;
	private String VerName;
	private int VerCode;

	public VersionUpdateBean() {
	}

	public String getAppname() {
		return Appname;
	}

	public void setAppname(String mAppname) {
		Appname = mAppname;
	}

	public String getApkname() {
		return Apkname;
	}

	public void setApkname(String mApkname) {
		Apkname = mApkname;
	}

	public String getDownloadUrl() {
		return DownloadUrl;
	}

	public void setDownloadUrl(String mdownurl) {
		DownloadUrl = mdownurl;
	}

	public String getVerName() {
		return VerName;
	}

	public void setVerName(String mverName) {
		VerName = mverName;
	}

	public int getVerCode() {
		return VerCode;
	}

	public void setVerCode(int mversion) {
		VerCode = mversion;
	}

}
