/*
 * Holds one transfer's payload: a list of files, a map of named serializable parameters, a buffer,
 * an id and a message. A file is added only after a check that its path exists and is not a
 * directory. Later lookups match a listed file when its stored name ends with the given path.
 * CleanTranObj ends a use of the object: if the delete flag is set, it first deletes each listed
 * file from disk, then empties both the file list and the parameter map.
 */
package com.obvatra.universetran.common;

import java.io.File;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public class UniverseTranObj implements IUniverseTranObj
{
	private static final long serialVersionUID = 2436259622407283966L;

	private ArrayList TranFileList = new ArrayList();

	private ByteBuffer TranBuffer;

	private String TranSid;

	private String TranMsg;

	private HashMap ParamMap = new HashMap();

	private boolean Delete = false;

	public UniverseTranObj()
	{

	}

	/**
	 * Returns 0 when the file is added and 1 when a listed entry's name already ends with path. A
	 * missing path or a directory throws before the list is touched.
	 */
	public int addTranFile(String path, String name)
			throws TranFileNotExistException
	{
		int error = 0;
		File file = new File(path);
		if (!file.exists() || file.isDirectory())
			throw new TranFileNotExistException(path);
		boolean existFile = false;
		for (int i = 0; i < TranFileList.size(); i++)
		{
			if (((TranFile) TranFileList.get(i)).getFileName().endsWith(path))
			{
				existFile = true;
				break;
			}
		}
		if (!existFile)
		{
			TranFile tranfile = new TranFile(path, name);
			TranFileList.add(tranfile);
		}
		else
			error = 1;
		return error;
	}

	/**
	 * Always returns 0; putting a name that is already present replaces the earlier value.
	 */
	public int addTranParam(String name, Serializable value)
	{
		ParamMap.put(name, value);
		return 0;
	}

	public void deleteAllTranFile()
	{
		TranFileList.clear();
	}

	public void deleteAllTranParam()
	{
		ParamMap.clear();
	}

	/**
	 * Removes only the first entry whose name ends with path, and returns 1 when no entry matches.
	 */
	public int deleteTranFile(String path)
	{
		int error = 0;
		boolean existfile = false;
		for (int i = 0; i < TranFileList.size(); i++)
		{
			if (((TranFile) TranFileList.get(i)).getFileName().endsWith(path))
			{
				TranFileList.remove(i);
				existfile = true;
				break;
			}
		}
		if (!existfile)
			error = 1;
		return error;
	}

	public int deleteTranParam(String name)
	{
		ParamMap.remove(name);
		return 0;
	}

	public String getTranSid()
	{
		return TranSid;
	}

	public String getTranMsg()
	{
		return TranMsg;
	}

	public void setTranMsg(String str)
	{
		TranMsg = str;
	}

	public ByteBuffer getTranBuffer(int keepLive)
	{
		return TranBuffer;
	}

	public Serializable getTranParam(String name)
	{
		return (Serializable) ParamMap.get(name);
	}

	public ArrayList getTranFileList()
	{
		return TranFileList;
	}

	public void ClearAll()
	{
		deleteAllTranFile();
		deleteAllTranParam();
	}

	public void setDelete(boolean delete)
	{
		Delete = delete;
	}

	/**
	 * The result of each File.delete is not checked, and the method always returns true.
	 */
	public boolean CleanTranObj()
	{
		if (Delete)
		{
			for (int i = 0; i < TranFileList.size(); i++)
			{
				File file = new File(((TranFile) TranFileList.get(i))
						.getFileName());
				file.delete();
			}
		}
		ClearAll();

		return true;
	}
}
