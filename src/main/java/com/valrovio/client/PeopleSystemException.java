/*
 * Checked exception that holds only a message, so each call to the book server client must catch
 * it or declare it.
 */
package com.valrovio.client;

/** Failure of the book server or of the connection to it, with a text for the user. */
public class PeopleSystemException extends Exception {
	private static final long serialVersionUID = 1L;

	public PeopleSystemException(String message) {
		super(message);
	}
}
