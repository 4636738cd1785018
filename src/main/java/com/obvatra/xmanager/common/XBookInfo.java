/*
 * Serializable record of one book: an Integer id, a name, a writer, two class strings, an update
 * time, a description, two index strings, a length, a byte array of content, a price and a state,
 * plus a public Ads image. Every field is a reference type, so each is null until its setter runs,
 * and each getter returns the stored reference as is. Some accessor names differ from their
 * fields: the name goes through setBookName and the content through setDepartContent.
 */
package com.obvatra.xmanager.common;

import java.io.Serializable;

public class XBookInfo implements Serializable {
	private static final long serialVersionUID = 7208122396180L;

	private Integer BookId;

	private String Name;

	private String Writer;

	private String SecondBlongClass;

	private String BlongClass;

	private String UpdateTime;

	private String Desc;

	private String FengMianIndex;

	private String ContentIndex;

	private Integer BookLen;

	private byte[] departcontent;

	public Ads XBookImage;

	private Integer bookprice;

	private Integer bookstate;

	public XBookInfo() {

	}

	/**
	 * Null means unset. XBookClassInfo adds books by comparing this value with equals, and removes
	 * them by comparing its toString form.
	 */
	public Integer getBookId() {
		return BookId;
	}

	public void setBookId(Integer mBookId) {
		BookId = mBookId;
	}

	public void setWriter(String mWriter) {
		Writer = mWriter;
	}

	public String getWriter() {
		return Writer;
	}

	public void setBookName(String mName) {
		Name = mName;
	}

	public String getBookName() {
		return Name;
	}

	public void setUpdateTime(String mUpdateTime) {
		UpdateTime = mUpdateTime;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public void setSecondBlongClass(String mSecondBlongClass) {
		SecondBlongClass = mSecondBlongClass;
	}

	public String getSecondBlongClass() {
		return SecondBlongClass;
	}

	public void setBlongClass(String mBlongClass) {
		BlongClass = mBlongClass;
	}

	public String getBlongClass() {
		return BlongClass;
	}

	public void setDesc(String mDesc) {
		Desc = mDesc;
	}

	public String getDesc() {
		return Desc;
	}

	public void setFengMianIndex(String mFengMianIndex) {
		FengMianIndex = mFengMianIndex;
	}

	public String getFengMianIndex() {
		return FengMianIndex;
	}

	public void setContentIndex(String mContentIndex) {
		ContentIndex = mContentIndex;
	}

	public String getContentIndex() {
		return ContentIndex;
	}

	public void setBookLen(Integer mBookLen) {
		BookLen = mBookLen;
	}

	public Integer getBookLen() {
		return BookLen;
	}

	/**
	 * The array is stored by reference, so later writes by the caller show through
	 * getDepartContent.
	 */
	public void setDepartContent(byte[] departcontent) {
		this.departcontent = departcontent;
	}

	public byte[] getDepartContent() {
		return departcontent;
	}

	/**
	 * Price and state are boxed Integers that stay null until set, so unboxing an unset value
	 * throws.
	 */
	public void setbookprice(Integer value) {
		this.bookprice = value;
	}

	public Integer getbookprice() {
		return bookprice;
	}

	public void setbookstate(Integer value) {
		this.bookstate = value;
	}

	public Integer getbookstate() {
		return bookstate;
	}
}
