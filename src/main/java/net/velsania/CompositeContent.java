/*
 * Content built from ordered parts: it streams them as one chained stream, reports their summed
 * length and joins their text forms.
 */
package net.velsania;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 综合内容
 */
public class CompositeContent extends StreamContent {
	private ArrayList parts = new ArrayList();

	public CompositeContent addPart(StreamContent part) throws Throwable {
		// Parts are kept in insertion order, and returning this lets calls be chained.
		parts.add(part);
		return this;
	}

	@Override
	protected InputStream openStream() throws Throwable {
		ChainedInputStream stream = new ChainedInputStream();
		for (Iterator iterator = parts.iterator(); iterator.hasNext();) {
			StreamContent part = (StreamContent) iterator.next();
			// Every part's stream is opened here at once, not when reading reaches that part.
			stream.addStream(part.openStream());
		}
		return stream;
	}

	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		for (Iterator iterator = parts.iterator(); iterator.hasNext();) {
			StreamContent part = (StreamContent) iterator.next();
			buffer.append(part.toString());
		}
		return buffer.toString();
	}

	@Override
	protected long getLength() throws Throwable {
		long length = 0L;
		for (Iterator iterator = parts.iterator(); iterator.hasNext();) {
			StreamContent part = (StreamContent) iterator.next();
			// E.g. a 3-byte ByteArrayContent and a 10-byte file give 13.
			length += part.getLength();
		}
		return length;
	}
}
