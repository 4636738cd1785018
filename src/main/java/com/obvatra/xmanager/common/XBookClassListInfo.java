/*
 * Serializable wrapper pairing a description with a public untyped list, which the constructor
 * creates empty so callers can add to it without a null check.
 */
package com.obvatra.xmanager.common;

import java.io.Serializable;
import java.util.ArrayList;

public class XBookClassListInfo implements Serializable {

	private static final long serialVersionUID = 1408933380L;

	private String ClassDesc;

	public ArrayList mXBookClassList;

	public XBookClassListInfo() {
		mXBookClassList = new ArrayList();
	}

	public void setClassDesc(String mdesc) {
		this.ClassDesc = mdesc;
	}

	public String getClassDesc() {
		return ClassDesc;
	}
}
