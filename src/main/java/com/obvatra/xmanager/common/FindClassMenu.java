/*
 * Serializable holder for two public untyped lists, both null until a caller assigns them.
 */
package com.obvatra.xmanager.common;

import java.io.Serializable;
import java.util.ArrayList;

public class FindClassMenu implements Serializable {
	private static final long serialVersionUID = 8036784001305L;

	public ArrayList pulishbuttonMaps;

	public ArrayList orinovelMaps;

}
