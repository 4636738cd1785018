/*
 * Serializable record of one entry: string ids, a name, a byte type, executable and display names,
 * a hot key string, parameter and web page strings, a byte mode and a Short order. Each accessor
 * stores or returns its field as is, without checks. XUserSysPowers uses the sid to reject
 * duplicates and to remove entries, so the sid must be non-null before an object is added there.
 */
package com.obvatra.xmanager.common;

import java.io.Serializable;

public class XPowerInfo implements Serializable {

	private static final long serialVersionUID = -6140895478817796180L;

	private String sid;

	private String powerName;

	private String sySsid;

	/**
	 * Primitive byte, so it is 0 until set, while orderID is a boxed Short that stays null.
	 */
	private byte powerType;

	private String exeName;

	private String showName;

	private String hotKeyStr;

	private String exeParam;

	private String webPages;

	/**
	 * Also defaults to 0; no allowed range is checked.
	 */
	private byte execMode;

	private Short orderID;

	public XPowerInfo() {
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String msid) {
		sid = msid;
	}

	public String getPowerName() {
		return powerName;
	}

	public void setPowerName(String mpowername) {
		powerName = mpowername;
	}

	public String getSySsid() {
		return sySsid;
	}

	public void setSySsid(String msysid) {
		sySsid = msysid;
	}

	public byte getPowerType() {
		return powerType;
	}

	public void setPowerType(byte mpowerType) {
		powerType = mpowerType;
	}

	public String getExeName() {
		return exeName;
	}

	public void setExeName(String mexename) {
		exeName = mexename;
	}

	public String getShowName() {
		return showName;
	}

	public void setShowName(String mshowname) {
		showName = mshowname;
	}

	public String getHotKeyStr() {
		return hotKeyStr;
	}

	public void setHotKeyStr(String mhotkeystr) {
		hotKeyStr = mhotkeystr;
	}

	public String getExeParam() {
		return exeParam;
	}

	public void setExeParam(String mexeparam) {
		exeParam = mexeparam;
	}

	public String getWebPages() {
		return webPages;
	}

	public void setWebPages(String mwebpages) {
		webPages = mwebpages;
	}

	public byte getExecMode() {
		return execMode;
	}

	public void setExecMode(byte mexecmode) {
		execMode = mexecmode;
	}

	public Short getOrderID() {
		return orderID;
	}

	public void setOrderID(Short morderid) {
		orderID = morderid;
	}
}
