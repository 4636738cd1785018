/*
 * Serializable summary of the comments on one book: a String book id, a name, an update time, an
 * Integer length and a public typed list of XCommentItemInfo created empty with the object. The
 * book id here is a String, while XBookInfo holds an Integer.
 */
package com.obvatra.xmanager.common;

import java.io.Serializable;
import java.util.ArrayList;

public class XCommentInfo implements Serializable {

	private static final long serialVersionUID = 1222396180L;

	private String BookId;

	private String BookName;

	private String UpdateTime;

	private Integer Commentlenth;

	public ArrayList<XCommentItemInfo> XCommentItemInfoList = new ArrayList<XCommentItemInfo>();

	public void setBookName(String mbookname) {
		BookName = mbookname;
	}

	public String getBookName() {
		return BookName;
	}

	public void setUpdateTime(String mUpdateTime) {
		UpdateTime = mUpdateTime;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public void setBookId(String mBookId) {
		BookId = mBookId;
	}

	public String getBookId() {
		return BookId;
	}

	public void setCommentlenth(Integer mlenth) {
		Commentlenth = mlenth;
	}

	public Integer getCommentlenth() {
		return Commentlenth;
	}
}
