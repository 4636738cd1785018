/*
 * Serializable record of a single comment: its text, the commenter's name, an Integer id, an
 * update time and a book name. Each value is stored as given and returned unchanged, with no
 * checks. Items of this type fill the list in XCommentInfo, and each item also carries its own
 * book name.
 */
package com.obvatra.xmanager.common;

import java.io.Serializable;

public class XCommentItemInfo implements Serializable {
	private static final long serialVersionUID = 122396180L;

	private String CommentDesc;

	private String CommnenterName;

	/**
	 * Boxed Integer, so it reads null until setCommentId is called.
	 */
	private Integer CommentId;

	private String UpdateTime;

	private String BookName;

	public void setCommentId(Integer mCommentId) {
		CommentId = mCommentId;
	}

	public Integer getCommentId() {
		return CommentId;
	}

	public void setCommnenterName(String mCommnenterName) {
		CommnenterName = mCommnenterName;
	}

	public String getCommnenterName() {
		return CommnenterName;
	}

	public void setUpdateTime(String mUpdateTime) {
		UpdateTime = mUpdateTime;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public void setBookName(String mBookName) {
		BookName = mBookName;
	}

	public String getBookName() {
		return BookName;
	}

	public void setCommentDesc(String mCommentDesc) {
		CommentDesc = mCommentDesc;
	}

	public String getCommentDesc() {
		return CommentDesc;
	}
}
