/*
 * Checked exception that uses a file name as its message, declared by addTranFile.
 */
package com.obvatra.universetran.common;

public class TranFileNotExistException extends Exception {
	public TranFileNotExistException(String sFileName)
	{
		super(""+sFileName);
	}
}
