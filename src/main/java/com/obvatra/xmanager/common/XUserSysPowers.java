/*
 * Serializable group of XPowerInfo entries, with its own id, name, visibility byte, a name string,
 * hot key, update count, display name and Short order. Entries live in a raw list. AddXPowerInfo
 * rejects a second entry with an equal sid, and SubXPowerInfoByPowerSid removes the first entry
 * that matches. The list reference can also be read or replaced directly; after a replacement, the
 * add and remove methods work on the caller's list.
 */
package com.obvatra.xmanager.common;

import java.io.Serializable;
import java.util.ArrayList;

public class XUserSysPowers implements Serializable {

	private static final long serialVersionUID = 6029216314395375890L;

	private String sid;

	private String name;

	private byte visible;

	private String ininame;

	private String hotKeyStr;

	/**
	 * Primitive int that starts at 0; no method here increments it.
	 */
	private int updateTimes;

	private String showName;

	private Short orderID;

	private ArrayList XPowerInfoArr = new ArrayList();

	public XUserSysPowers() {
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String msid) {
		sid = msid;
	}

	public String getName() {
		return name;
	}

	public void setName(String mname) {
		name = mname;
	}

	public byte getVisible() {
		return visible;
	}

	public void setVisible(byte mvisible) {
		visible = mvisible;
	}

	public String getIniname() {
		return ininame;
	}

	public void setIniname(String mininame) {
		ininame = mininame;
	}

	public String getHotKeyStr() {
		return hotKeyStr;
	}

	public void setHotKeyStr(String mhotkeystr) {
		hotKeyStr = mhotkeystr;
	}

	public int getUpdateTimes() {
		return updateTimes;
	}

	public void setUpdateTimes(int mupdatetimes) {
		updateTimes = mupdatetimes;
	}

	public String getShowName() {
		return showName;
	}

	public void setShowName(String mshowname) {
		showName = mshowname;
	}

	public Short getOrderID() {
		return orderID;
	}

	public void setOrderID(Short morderid) {
		orderID = morderid;
	}

	/**
	 * Calls getSid().equals on each stored entry, so every stored entry needs a non-null sid. A
	 * duplicate is dropped without any signal: with entries "a" and "b", adding another "b" still
	 * leaves two entries.
	 */
	public void AddXPowerInfo(XPowerInfo m_XPowerInfo) {
		boolean exist = false;
		for (int i = 0; i < XPowerInfoArr.size(); i++) {
			XPowerInfo temp = (XPowerInfo) XPowerInfoArr.get(i);
			if (temp.getSid().equals(m_XPowerInfo.getSid())) {
				exist = true;
				break;
			}
		}
		if (!exist) {
			XPowerInfoArr.add(m_XPowerInfo);
		}
	}

	/**
	 * Removal stops at the first match, and an unknown sid leaves the list as is.
	 */
	public void SubXPowerInfoByPowerSid(String mPowerSid) {
		for (int i = 0; i < XPowerInfoArr.size(); i++) {
			XPowerInfo temp = (XPowerInfo) XPowerInfoArr.get(i);
			if (temp.getSid().equals(mPowerSid)) {
				XPowerInfoArr.remove(i);
				break;
			}
		}
	}

	public void CleanPowerInfoArr() {
		XPowerInfoArr.clear();
	}

	public ArrayList getXPowerInfoArr() {
		return XPowerInfoArr;
	}

	public void setXPowerInfoArr(ArrayList mXPowerInfoArr) {
		XPowerInfoArr = mXPowerInfoArr;
	}
}
