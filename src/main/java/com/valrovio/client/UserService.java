/*
 * Declares the account calls of the book server client: the connection state, login with user
 * name, password and token, deregistration, the profile and account name, a password check and the
 * group list. The calls that reach the server report failures by throwing PeopleSystemException;
 * getConnectionState, getProfile and getAccountName declare no exception.
 */
package com.valrovio.client;

import java.util.ArrayList;

import app.model.ResultBean;

import com.obvatra.xmanager.common.XmanagerPublicDef;

/** The account operations of the book server client (PeopleServiceImpl). */
public interface UserService {

	/** Result of a password check. */
	public static enum CheckResult {
		Right, Error
	}

	/** Profile of the signed-in account. */
	public static class UserProfile {
	}

	ResultBean getConnectionState();

	/**
	 * sbMsg is a buffer the caller creates and passes in, separate from the returned LoginResult.
	 */
	XmanagerPublicDef.LoginResult login(String userName, String password,
			String token, StringBuffer sbMsg) throws PeopleSystemException;

	void deregister(String userName) throws PeopleSystemException;

	UserProfile getProfile();

	String getAccountName();

	CheckResult verify(String userName, String password)
			throws PeopleSystemException;

	/**
	 * The list is a raw ArrayList, so callers must cast each element themselves.
	 */
	ArrayList listGroups() throws PeopleSystemException;
}
