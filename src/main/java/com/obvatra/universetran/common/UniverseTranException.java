/*
 * Checked exception with a plain message, thrown by UniverPacketBuilder on framing, ordering,
 * deserialization and file errors.
 */
package com.obvatra.universetran.common;

public class UniverseTranException extends Exception {

	private static final long serialVersionUID = 2970374922718289908L;

	public UniverseTranException(String message) {
		super(message);
	}

}
