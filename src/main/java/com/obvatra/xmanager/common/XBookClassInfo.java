/*
 * Describes one category by id, name and description. It keeps its books in a public raw list next
 * to a list of Ads images. A book is added only if no listed book has the same id, and books are
 * removed one entry at a time by an id given as text.
 */
package com.obvatra.xmanager.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XBookClassInfo implements Serializable {
	private static final long serialVersionUID = 1408922396180L;

	private String ClassId;

	private String ClassName;

	private String ClassDesc;

	public ArrayList XBookInfoList = new ArrayList();
	
	public List<Ads> XBookImage=new ArrayList<Ads>();

	public XBookClassInfo() {
	}

	public void setClassId(String mClassId) {
		ClassId = mClassId;
	}

	public String getClassId() {
		return ClassId;
	}

	public void setClassName(String mClassName) {
		ClassName = mClassName;
	}

	public String getClassName() {
		return ClassName;
	}

	public void setClassDesc(String mClassDesc) {
		ClassDesc = mClassDesc;
	}

	public String getClassDesc() {
		return ClassDesc;
	}

	/**
	 * Compares ids with Integer.equals on each stored book, so every stored book needs a non-null
	 * id. A duplicate id leaves the list unchanged and is not reported.
	 */
	public void AddXBookInfo(XBookInfo m_XbookInfo) {
		boolean exist = false;
		for (int i = 0; i < XBookInfoList.size(); i++) {
			XBookInfo temp = (XBookInfo) XBookInfoList.get(i);
			if (temp.getBookId().equals(m_XbookInfo.getBookId())) {
				exist = true;
				break;
			}
		}
		if (!exist) {
			XBookInfoList.add(m_XbookInfo);
		}
	}

	/**
	 * Stops after the first match, so one call removes at most one entry; an unmatched id leaves
	 * the list as is.
	 */
	public void SubXBookInfoByBookId(String BookId) {
		for (int i = 0; i < XBookInfoList.size(); i++) {
			XBookInfo temp = (XBookInfo) XBookInfoList.get(i);
			// book ids are stored as Integer, compare their text form
			if (temp.getBookId().toString().equals(BookId)) {
				XBookInfoList.remove(i);
				break;
			}
		}
	}

	public void CleanBookInfoList() {
		XBookInfoList.clear();
	}

	public ArrayList getXBookInfoList() {
		return XBookInfoList;
	}

	/**
	 * Replaces the list reference, so later adds and removals act on the list the caller passed
	 * in.
	 */
	public void setXBookInfoList(ArrayList mXBookInfoList) {
		XBookInfoList = mXBookInfoList;
	}
}
