/*
 * Serializable record of one message: a name, a description, an update time as text and an image
 * as a byte array.
 */
package com.obvatra.xmanager.common;

import java.io.Serializable;

public class XMessageInfo implements Serializable {

	private static final long serialVersionUID = 718123392180L;

	private String desc;
	
	private String messagename;
	
	private String updatetime;
	
	private byte[] msgimg;
	
	public XMessageInfo() {
	}
	
	public void setMessagName(String mname) {
		messagename = mname;
	}

	public String getMessagName() {
		return messagename;
	}

	public void setDesc(String mdesc) {
		desc = mdesc;
	}

	public String getDesc() {
		return desc;
	}

	public void setUpdateTime(String mupdatetime) {
		updatetime = mupdatetime;
	}

	public String getUpdateTime() {
		return updatetime;
	}

	/**
	 * The array is stored by reference and returned the same way, so changes made to it after
	 * setMsgImg show through getMsgImg.
	 */
	public void setMsgImg(byte[] img) {
		msgimg=img;
	}

	public byte[] getMsgImg() {
		return msgimg;
	}
}
