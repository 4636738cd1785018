/*
 * In-memory content whose bytes grow by appending; each open streams them from a fresh
 * ByteArrayInputStream.
 */
package net.velsania;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import util.BytesUtil;

public class ByteArrayContent extends StreamContent {
	private byte[] data;

	/**
	 * Copies the current bytes and then the new ones into a new array, e.g. {1,2} then {3} gives
	 * {1,2,3}. Each call copies everything again, and a null argument fails in the write.
	 */
	public ByteArrayContent append(byte[] data) throws Throwable {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		if (this.data != null && this.data.length > 0) {
			buffer.write(this.data);
		}
		buffer.write(data);
		buffer.flush();
		this.data = buffer.toByteArray();
		buffer.close();
		return this;
	}

	@Override
	protected InputStream openStream() throws Throwable {
		// An unset or empty buffer gives an empty stream rather than null.
		return data != null && data.length > 0 ? new ByteArrayInputStream(data)
				: new ByteArrayInputStream(new byte[0]);
	}

	@Override
	public String toString() {
		return BytesUtil.bytesToString(data);
	}

	@Override
	protected long getLength() throws Throwable {
		// Zero when nothing has been appended.
		return data == null ? 0 : data.length;
	}
}
