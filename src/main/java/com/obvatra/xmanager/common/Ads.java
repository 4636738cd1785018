/*
 * Serializable record of one image item: a name, Integer id and type, an image buffer and two long
 * lengths, all public.
 */
package com.obvatra.xmanager.common;

import java.io.Serializable;
import java.nio.ByteBuffer;

public class Ads implements Serializable {

	private static final long serialVersionUID = 8936784001368795057L;
	public String name;
	public Integer ID;
	public ByteBuffer Image;
	public Integer Type;
	public long readlenth;
	public long totallenth;

}
