/*
 * Serializable user record: an id, a name, a password, a day counter, a state code, a VIP flag,
 * and two groups of payment settings, one with wx prefixes and one with ALI prefixes, all held as
 * strings. Every field has a plain getter and setter with no checks. The wx accessors drop the
 * prefix, as in getAPPID and setMCHID.
 */
package com.obvatra.xmanager.common;

import java.io.Serializable;

public class XPeopleInfo implements Serializable {

	private static final long serialVersionUID = 7461292296155530681L;

	private String sid;
	private String peopleName;
	private String password;
	/**
	 * Starts at 0; only setleftdays and addleftdays change it.
	 */
	private int leftdays;
	private String wxAPPID;
	private String wxAPIKEY;
	private String wxMCHID;
	/**
	 * Primitive int, so it reads 0 until setUserState is called.
	 */
	private int userstate;
	private boolean isvip;
	private String ALIPARTNER;
	private String ALISELLER;
	private String ALIRSA_PRIVATE;
	private String ALIRSA_PUBLIC;
	private String ALIproductname;
	private String ALIproductdesc;
	private String ALIprice;

	public XPeopleInfo() {

	}

	public String getSid() {
		return sid;
	}

	public void setSid(String msid) {
		sid = msid;
	}

	public String getPeopleName() {
		return peopleName;
	}

	public void setPeopleName(String mPeopleName) {
		peopleName = mPeopleName;
	}

	/**
	 * Primitive boolean, so an unset flag reads false.
	 */
	public boolean getIsvip() {
		return isvip;
	}

	public void setIsvip(boolean isvip) {
		this.isvip = isvip;
	}

	public int getUserState() {
		return userstate;
	}

	public void setUserState(int state) {
		this.userstate = state;
	}

	public String getAPPID() {
		return wxAPPID;
	}

	public void setAPPID(String AppId) {
		this.wxAPPID = AppId;
	}

	public String getAPIKEY() {
		return wxAPIKEY;
	}

	public void setAPIKEY(String AppKey) {
		this.wxAPIKEY = AppKey;
	}

	public String getMCHID() {
		return wxMCHID;
	}

	public void setMCHID(String MCHID) {
		this.wxMCHID = MCHID;
	}

	public int getleftdays() {
		return leftdays;
	}

	/**
	 * Adds a fixed 30 to the current count, so two calls on a fresh object give 60; no upper bound
	 * or overflow check is applied.
	 */
	public void addleftdays() {
		this.leftdays += 30;
	}

	public void setleftdays(int leftdays) {
		this.leftdays = leftdays;
	}

	public String getPassWord() {
		return password;
	}

	public void setPassWord(String msw) {
		password = msw;
	}

	public String getALIPARTNER() {
		return ALIPARTNER;
	}

	public void setALIPARTNER(String apartner) {
		ALIPARTNER = apartner;
	}

	public String getALISELLER() {
		return ALISELLER;
	}

	public void setALISELLER(String aSeller) {
		ALISELLER = aSeller;
	}

	public String getALIRSA_PRIVATE() {
		return ALIRSA_PRIVATE;
	}

	public void setALIRSA_PRIVATE(String aPrivate) {
		ALIRSA_PRIVATE = aPrivate;
	}

	public String getALIRSA_PUBLIC() {
		return ALIRSA_PUBLIC;
	}

	public void setALIRSA_PUBLIC(String aPublic) {
		ALIRSA_PUBLIC = aPublic;
	}

	public String getALIproductname() {
		return ALIproductname;
	}

	public void setALIproductname(String aproductname) {
		ALIproductname = aproductname;
	}

	public String getALIproductdesc() {
		return ALIproductdesc;
	}

	public void setALIproductdesc(String aproductdesc) {
		ALIproductdesc = aproductdesc;
	}

	public String getALIprice() {
		return ALIprice;
	}

	public void setALIprice(String aprice) {
		ALIprice = aprice;
	}

}
