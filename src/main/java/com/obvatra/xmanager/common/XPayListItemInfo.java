/*
 * Serializable record of one payment entry: an Integer sum, plus text fields for time, state,
 * prepay id and description. The sum stays null until setPaySum is called. The state is free text,
 * and no fixed set of values is enforced here.
 */
package com.obvatra.xmanager.common;

import java.io.Serializable;

public class XPayListItemInfo implements Serializable {

	private static final long serialVersionUID = 1121316180L;

	private Integer paysum;

	private String paytime;

	private String paystate;
	
	private String prepayid;

	private String paydesc;

	public void setPaySum(Integer msum) {
		paysum = msum;
	}

	public Integer getPaySum() {
		return paysum;
	}

	public void setPayTime(String mpaytime) {
		paytime = mpaytime;
	}

	public String getPayTime() {
		return paytime;
	}

	public void setpaystate(String mpaystate) {
		paystate = mpaystate;
	}

	public String getpaystate() {
		return paystate;
	}
	public void setprepayid(String mprepayid) {
		prepayid = mprepayid;
	}

	public String getprepayid() {
		return prepayid;
	}

	public void setPayDesc(String mPayDesc) {
		paydesc = mPayDesc;
	}

	public String getPayDesc() {
		return paydesc;
	}
}
