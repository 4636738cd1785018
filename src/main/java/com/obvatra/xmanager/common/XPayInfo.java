/*
 * Serializable wrapper pairing a user name with a public untyped list that the constructor creates
 * empty; no check is put on what the list holds.
 */
package com.obvatra.xmanager.common;

import java.io.Serializable;
import java.util.ArrayList;

public class XPayInfo implements Serializable {

	private static final long serialVersionUID = 111233916180L;

	private String UserName;

	public ArrayList mXPayListItemInfo;

	public XPayInfo() {
		mXPayListItemInfo = new ArrayList();
	}

	public void setUserName(String mUserName) {
		UserName = mUserName;
	}

	public String getUserName() {
		return UserName;
	}
}
