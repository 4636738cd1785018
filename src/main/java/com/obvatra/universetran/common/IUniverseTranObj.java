/*
 * Describes the object sent at the head of each transfer: a list of files, named serializable
 * parameters, a message text and an ID. UniverPacketBuilder serializes it whole, treats each file
 * list entry as a TranFile, and streams those files' contents after it.
 */
package com.obvatra.universetran.common;

import java.io.Serializable;
import java.util.ArrayList;

public interface IUniverseTranObj extends java.io.Serializable
{
	// 添加需要发送的文件(可以添加多个文件)
	int addTranFile(String sTranFileName, String sDescription)throws TranFileNotExistException;
	// 删除不需要发送的文件
	int deleteTranFile(String sTranFileName);
	// 删除所有文件
	void deleteAllTranFile();
	// 返回需要被传输的文件列表
	ArrayList getTranFileList();
	//返回通信的唯一ID
	String getTranSid();
	// 添加需要被传输的参数
	int addTranParam(String sTranParamName, Serializable pTranParamVal);
	// 删除不需要被传输的参数
	int deleteTranParam(String sTranParamName);
	// 删除所有参数
	void deleteAllTranParam();
	// 获取被传输的参数的值
	Serializable getTranParam(String sTranParamName);
	
	//获取消息内容
	String getTranMsg();
	//设置消息内容
	void setTranMsg(String sTranMsg);
	//设置删除标志
	void setDelete(boolean pDelete);
	//清空传输参数内容
	void ClearAll();
	// 清理已经不需要的资源
	boolean CleanTranObj();
}
