/*
 * Serializable record of one transferred file: its path, a description and its size in bytes. The
 * constructor leaves the size at 0. The sender's preparePacketBuilder fills in the size before
 * serializing, and the receiver uses it to tell where each file's bytes end.
 */
package com.obvatra.universetran.common;

public class TranFile implements java.io.Serializable
{

	private static final long serialVersionUID = 5672383954268727502L;
	// 文件本地名称
	private String FileName;
	// 文件描述
	private String Description;
	//文件大小
	private long FileSize;
	
	public TranFile(String sFileName, String sDescription)
	{
		FileName = sFileName;
		Description = sDescription;
	}

	public String getFileName() {
		return FileName;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public long getFileSize() {
		return FileSize;
	}

	public void setFileSize(long fileSize) {
		FileSize = fileSize;
	}
	
	
}
