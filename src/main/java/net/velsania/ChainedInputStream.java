/*
 * Reads several input streams back to back as one, moving to the next only when the current one
 * reports end of stream. The index only moves forward, so the chain can be read through just once.
 * CompositeContent fills it with one stream per part, in part order.
 */
package net.velsania;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 链接输入流
 */
public class ChainedInputStream extends InputStream {
	private ArrayList streams = new ArrayList();
	private int index; // 位置

	ChainedInputStream() {
	}

	/**
	 * 添加数据流
	 * 
	 * @param stream
	 *            数据流
	 * @throws Throwable
	 */
	public void addStream(InputStream stream) throws Throwable {
		streams.add(stream);
	}

	private boolean isEmpty() {
		// Empty once the index has passed the last stream, which is true from the start for an
		// empty list.
		return streams == null || streams.size() <= index;
	}

	@Override
	public int available() throws IOException {
		// Reports only the current stream, not the bytes left in later ones.
		return isEmpty() ? 0 : ((InputStream) streams.get(index)).available();
	}

	@Override
	public void close() throws IOException {
		// Closes every stream, including those already read through and those not yet reached.
		for (Iterator iterator = streams.iterator(); iterator.hasNext();) {
			InputStream stream = (InputStream) iterator.next();
			stream.close();
		}
	}

	@Override
	public long skip(long n) throws IOException {
		// Skipping is not supported and always throws.
		throw new IOException();
	}

	@Override
	public int read() throws IOException {
		if (!isEmpty()) {
			int i = ((InputStream) streams.get(index)).read();
			// On end of stream, moves to the next stream until one yields a byte or none remain.
			// E.g. over "ab" and "c" the reads give a, b, c, then -1 once the index reaches 2.
			while (i < 0) {
				index++;
				if (index >= streams.size()) {
					break;
				}
				i = ((InputStream) streams.get(index)).read();
			}
			return i;
		} else {
			return -1;
		}
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		if (!isEmpty()) {
			int i = ((InputStream) streams.get(index)).read(buffer, offset,
					length);
			// One call returns bytes from one stream only, so it may return fewer than length at a
			// stream boundary.
			while (i < 0) {
				index++;
				if (index >= streams.size()) {
					break;
				}
				i = ((InputStream) streams.get(index)).read(buffer, offset,
						length);
			}
			return i;
		} else {
			return -1;
		}
	}
}
