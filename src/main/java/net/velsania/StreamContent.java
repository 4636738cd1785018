/*
 * Base for content that becomes an HTTP entity built from a stream and a declared length.
 */
package net.velsania;

import java.io.InputStream;

import org.apache.http.entity.InputStreamEntity;

public abstract class StreamContent {
	public InputStreamEntity toEntity() throws Throwable {
		InputStream stream = openStream();
		// The entity is built with this exact length, so subclasses must report the number of
		// bytes their stream yields.
		long length = getLength();
		return new InputStreamEntity(stream, length);
	}

	protected abstract InputStream openStream() throws Throwable;

	protected abstract long getLength() throws Throwable;
}
