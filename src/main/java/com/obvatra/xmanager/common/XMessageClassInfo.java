/*
 * Serializable wrapper pairing a user name with a public untyped list that the constructor creates
 * empty; nothing here checks what the list holds.
 */
package com.obvatra.xmanager.common;

import java.io.Serializable;
import java.util.ArrayList;

public class XMessageClassInfo implements Serializable {

	private static final long serialVersionUID = 121553213980L;

	private String UserName;

	public ArrayList mXMessageInfo;

	public XMessageClassInfo() {
		mXMessageInfo = new ArrayList();
	}

	public void setUserName(String mUserName) {
		UserName = mUserName;
	}

	public String getUserName() {
		return UserName;
	}
}
