/*
 * Content backed by a file, opened again on each openStream call.
 */
package net.velsania;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 文件内容
 */
public class FileContent extends StreamContent {
	private File file; // 文件

	public void setFile(File file) {
		this.file = file;
	}

	public void setPath(String path) {
		this.file = new File(path);
	}

	@Override
	protected InputStream openStream() throws Throwable {
		// The file must be set by setFile or setPath before this is called.
		return new FileInputStream(file);
	}

	@Override
	public String toString() {
		return file.toString();
	}

	@Override
	protected long getLength() throws Throwable {
		// File.length reports 0 for a missing file, while openStream throws for it.
		return file.length();
	}
}
