/*
 * Client for a book-reading server. Each public method builds a UniverseTranObj request with an
 * XTranMsg type and named parameters, sends it through a NetworkTransport to the fixed host, and
 * reads the reply's "OperateResult" entry before anything else. Most methods create, initialize
 * and configure their own NetworkTransport for each call; only verify uses the one the constructor
 * builds, together with serverHost and timeout. Successful book and list requests attach images
 * fetched by the same transport through getImages. login and signIn store the returned XPeopleInfo
 * in people, and login records the account name that getAccountName returns. Most failures yield
 * empty objects or null, but login, signIn, deregister and verify throw PeopleSystemException.
 */
package com.valrovio.client;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import app.model.ResultBean;
import transport.NetworkTransport;

import com.obvatra.universetran.common.IUniverseTranObj;
import com.obvatra.universetran.common.UniverseTranObj;
import com.obvatra.xmanager.common.Ads;
import com.obvatra.xmanager.common.FindClassMenu;
import com.obvatra.xmanager.common.VersionUpdateBean;
import com.obvatra.xmanager.common.XBookClassInfo;
import com.obvatra.xmanager.common.XBookClassListInfo;
import com.obvatra.xmanager.common.XBookInfo;
import com.obvatra.xmanager.common.XCommentInfo;
import com.obvatra.xmanager.common.XCommentItemInfo;
import com.obvatra.xmanager.common.XMessageClassInfo;
import com.obvatra.xmanager.common.XPayInfo;
import com.obvatra.xmanager.common.XPeopleInfo;
import com.obvatra.xmanager.common.XmanagerPublicDef;
import com.obvatra.xmanager.common.XmanagerPublicDef.JudgePasswordResult;
import com.obvatra.xmanager.common.XmanagerPublicDef.LoginResult;
import com.obvatra.xmanager.common.XmanagerPublicDef.OperateResult;
import com.obvatra.xmanager.common.XmanagerPublicDef.RegisterResult;
import com.obvatra.xmanager.common.XmanagerPublicDef.XTranMsg;

import java.io.File;
import java.util.ArrayList;

public class PeopleServiceImpl implements UserService{
	/**
	 * Set only when login gets LoginSucess; it stays null until then and is what getAccountName
	 * returns.
	 */
	private String userName;
	private int status;
	private String serverHost; // 认证服务器的名称
	/**
	 * Built once in the constructor; only verify sends through it, while every other request makes
	 * and initializes its own transport.
	 */
	private NetworkTransport transport;
	/**
	 * Last user record from the server, written by login from whatever the reply carries and by
	 * signIn on Register_Sucess; getPeopleInfo returns it.
	 */
	private XPeopleInfo people;
	/**
	 * Applied to the shared transport in verify; the constructor sets 300000, the same figure each
	 * per-call transport is given.
	 */
	private int timeout;
	
	public PeopleServiceImpl() throws PeopleSystemException {
		// initialize runs once here so that verify can send through this transport without
		// preparing it again.
		transport=new NetworkTransport();
		transport.initialize();
		serverHost="www.bookserver.example";
		timeout=300000;
	}
	
    /**
     * Requests the update with XTranMsg.Update and lets the transport write into saveDir while it
     * reports through handler. Returns the byte count from the reply's "lenth" entry on success,
     * and 0 when there is no reply or the server reports failure, so 0 means nothing was fetched.
     */
    public Integer downloadUpdate(String saveDir,final Handler handler){
    	
    	StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.Update);
		int fetchedByteSize=0;
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		trans.setTimeout(300000);
		trans.setSavePath(saveDir);
		// Unlike send, sendWithHandler takes the handler; the returned object replaces the
		// request, and null means no reply arrived.
		tranObj=trans.sendWithHandler(tranObj, "www.bookserver.example",serverMsg,handler);
		if(tranObj!=null){
			// Every reply is judged by this entry first; other entries are read only once it says
			// Operate_Sucess.
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			switch(opResult){
			case Operate_Sucess:
				// Unboxed straight into the int, so a successful reply has to carry this entry.
				fetchedByteSize =(Integer)tranObj.getTranParam("lenth");
				break;
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}
		return fetchedByteSize;
    	
    }
	
	@Override
	public ResultBean getConnectionState(){
		ResultBean resultBean=new ResultBean();
		
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.GetHomeImage);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		tranObj.addTranParam("PeopleDM", "aa");
		tranObj.addTranParam("PassWord", "bb");
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		// The last two arguments stay 0 here; only getBookContent passes a range through them.
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,true,0,0);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			switch(opResult){
			case Operate_Sucess:
				resultBean.data=trans.getImages();				
				break;
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}
		
		return resultBean;
	}
	
	/**
	 * Requests one class's books under the GetHomeImage message with "bookclass" set. On success
	 * it replaces the empty placeholder with the server's XBookClassInfo and attaches the
	 * transport's images as an ArrayList.
	 */
	public XBookClassInfo getBookClass(String BookClass){
		XBookClassInfo xBookClassInfo=new XBookClassInfo();
		
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.GetHomeImage);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		tranObj.addTranParam("bookclass", BookClass);
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,true,0,0);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			// A missing result entry returns the empty object early instead of reaching the
			// switch.
			if(opResult==null){
				return xBookClassInfo;
			}
			switch(opResult){
			case Operate_Sucess:
				xBookClassInfo=(XBookClassInfo) tranObj.getTranParam("XBookClassInfo");
				// The images come from the same transport that sent the request, so trans must be
				// the one used for send when getImages is called.
				xBookClassInfo.XBookImage= (ArrayList)trans.getImages();
				break;
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}
		
		return xBookClassInfo;
	}
	
	/**
	 * Sends a payment outcome to the server with the six values as named parameters. Returns true
	 * only when the server answers Operate_Sucess; no reply and a failure both give false.
	 */
	public boolean openMonthService(String userName,String prepayID,String payState,String tradeID,String OrderType,String orderDesc){
		boolean retValue=false;
		
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.OpenMonthSerivce);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		tranObj.addTranParam("username", userName);
		tranObj.addTranParam("prepayID", prepayID);
		tranObj.addTranParam("paystate", payState);
		tranObj.addTranParam("tradeID", tradeID);
		tranObj.addTranParam("ordertype", OrderType);
		tranObj.addTranParam("orderdesc", orderDesc);
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		// Unlike the list and image requests, the fourth argument is false here, and no images are
		// read afterwards.
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,false,0,0);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			switch(opResult){
			case Operate_Sucess:
				retValue=true;
				break;
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}
		
		return retValue;
	}
	
	
	/**
	 * Fetches the chosen class list. The four class-list getters differ only in their XTranMsg
	 * type: each copies "mXBookClassInfoList" into a fresh XBookClassListInfo and leaves it as
	 * constructed when there is no reply, no result or a failure.
	 */
	public XBookClassListInfo getChosenClassList() {
		XBookClassListInfo retInfo=new XBookClassListInfo();
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.GetChosenClassList);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,true,0,0);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			if(opResult==null){
				return retInfo;
			}
			switch(opResult){
			case Operate_Sucess:
				// Raw ArrayList cast; the element type is whatever the server put in the list.
				retInfo.mXBookClassList=(ArrayList)tranObj.getTranParam("mXBookClassInfoList");
				break;
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}
		
		return retInfo;
	}

	
	/**
	 * Same flow as getChosenClassList, with the GetFreeClassList message.
	 */
	public XBookClassListInfo getFreeClassList() {
		XBookClassListInfo retInfo=new XBookClassListInfo();
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.GetFreeClassList);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,true,0,0);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			if(opResult==null){
				return retInfo;
			}
			switch(opResult){
			case Operate_Sucess:
				retInfo.mXBookClassList=(ArrayList)tranObj.getTranParam("mXBookClassInfoList");
				break;
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}
		
		return retInfo;
	}

	/**
	 * Same flow as getChosenClassList, with the GetFemaleClassList message.
	 */
	public XBookClassListInfo getFemaleClassList() {
		XBookClassListInfo retInfo=new XBookClassListInfo();
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.GetFemaleClassList);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,true,0,0);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			if(opResult==null){
				return retInfo;
			}
			switch(opResult){
			case Operate_Sucess:
				retInfo.mXBookClassList=(ArrayList)tranObj.getTranParam("mXBookClassInfoList");
				break;
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}
		
		return retInfo;
	}
	
	
	/**
	 * Same flow as getChosenClassList, with the GetMaleClassList message.
	 */
	public XBookClassListInfo getMaleClassList() {
		XBookClassListInfo retInfo=new XBookClassListInfo();
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.GetMaleClassList);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,true,0,0);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			if(opResult==null){
				return retInfo;
			}
			switch(opResult){
			case Operate_Sucess:
				retInfo.mXBookClassList=(ArrayList)tranObj.getTranParam("mXBookClassInfoList");
				break;
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}
		
		return retInfo;
	}
	
	
	/**
	 * Fetches one page of a class's books by sending "bookclass", "curpage" and "qurytype". On
	 * success it returns the server's XBookClassInfo with the downloaded images attached, and
	 * otherwise the empty object.
	 */
	public XBookClassInfo getClassBook(String BookClass,Integer curPage,String QueryType) {
		XBookClassInfo xBookClassInfo=new XBookClassInfo();
		
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.GetClassBook);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		tranObj.addTranParam("bookclass", BookClass);
		tranObj.addTranParam("curpage", curPage);
		tranObj.addTranParam("qurytype", QueryType);
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,true,0,0);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			if(opResult==null){
				return xBookClassInfo;
			}
			switch(opResult){
			case Operate_Sucess:
				xBookClassInfo=(XBookClassInfo) tranObj.getTranParam("XBookClassInfo");
				xBookClassInfo.XBookImage=trans.getImages();
				break;
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}

		return xBookClassInfo;
	}
	
	/**
	 * Same request shape as getClassBook but tagged getResearchClassBook, so the same three
	 * parameters reach a different server operation.
	 */
	public XBookClassInfo getResearchClassBook(String BookClass,Integer curPage,String QueryType) {
		XBookClassInfo xBookClassInfo=new XBookClassInfo();
		
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.getResearchClassBook);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		tranObj.addTranParam("bookclass", BookClass);
		tranObj.addTranParam("curpage", curPage);
		tranObj.addTranParam("qurytype", QueryType);
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,true,0,0);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			if(opResult==null){
				return xBookClassInfo;
			}
			switch(opResult){
			case Operate_Sucess:
				xBookClassInfo=(XBookClassInfo) tranObj.getTranParam("XBookClassInfo");
				xBookClassInfo.XBookImage=trans.getImages();
				break;
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}

		return xBookClassInfo;
	}
	
	/**
	 * Fetches a ranking page with no class filter; only "curpage" and "qurytype" are sent.
	 */
	public XBookClassInfo getRankBookList(Integer curPage,String QueryType) {
		XBookClassInfo xBookClassInfo=new XBookClassInfo();
		
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.GetRankBookList);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		tranObj.addTranParam("curpage", curPage);
		tranObj.addTranParam("qurytype", QueryType);
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,true,0,0);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			if(opResult==null){
				return xBookClassInfo;
			}
			switch(opResult){
			case Operate_Sucess:
				xBookClassInfo=(XBookClassInfo) tranObj.getTranParam("XBookClassInfo");
				xBookClassInfo.XBookImage=trans.getImages();
				break;
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}

		return xBookClassInfo;
	}
	
	/**
	 * Uses the same GetRankBookList message as getRankBookList but adds "bookclass", so the server
	 * gets the ranking request together with a class.
	 */
	public XBookClassInfo getRankBookListOfClass(String bookClass,Integer curPage,String QueryType) {
		XBookClassInfo xBookClassInfo=new XBookClassInfo();
		
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.GetRankBookList);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		tranObj.addTranParam("bookclass", bookClass);
		tranObj.addTranParam("curpage", curPage);
		tranObj.addTranParam("qurytype", QueryType);
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,true,0,0);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			if(opResult==null){
				return xBookClassInfo;
			}
			switch(opResult){
			case Operate_Sucess:
				xBookClassInfo=(XBookClassInfo) tranObj.getTranParam("XBookClassInfo");
				xBookClassInfo.XBookImage=trans.getImages();
				break;
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}

		return xBookClassInfo;
	}
	
	
	/**
	 * Fetches one book's details by name and sets its image to the first entry of getImages, cast
	 * to Ads. On success the transport must have downloaded at least one image, because get(0)
	 * fails on an empty list.
	 */
	public XBookInfo getBookDetail(String bookname) {
		XBookInfo xBookInfo=new XBookInfo();
		
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.GetBookDetail);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		tranObj.addTranParam("BookName", bookname);
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,true,0,0);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			if(opResult==null){
				return xBookInfo;
			}
			switch(opResult){
			case Operate_Sucess:
				xBookInfo=(XBookInfo) tranObj.getTranParam("XBookInfo");
				xBookInfo.XBookImage= (Ads)trans.getImages().get(0);
				break;
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}

		return xBookInfo;
	}
	
	/**
	 * Fetches part of a book's content. contentbegin and contentlength go both into the request
	 * and into send's last two arguments, so server and transport get the same range: begin 0 with
	 * length 2000 describes the span that starts at 0 and is 2000 long.
	 */
	public XBookInfo getBookContent(String bookname,Integer contentbegin,Integer contentlength) {
		XBookInfo xBookInfo=new XBookInfo();
		
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.GetBookContent);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		tranObj.addTranParam("BookName", bookname);
		tranObj.addTranParam("contentbegin", contentbegin);
		tranObj.addTranParam("contentlenth", contentlength);
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,false,contentbegin,contentlength);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			if(opResult==null){
				return xBookInfo;
			}
			switch(opResult){
			case Operate_Sucess:
				xBookInfo=(XBookInfo) tranObj.getTranParam("XBookInfo");
				break;
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}

		return xBookInfo;
	}
	
	
	/**
	 * Fetches one page of comments for the named book and returns the server's XCommentInfo, or an
	 * empty one when there is no reply, no result or a failure.
	 */
	public XCommentInfo getCommentInfo(String bookname,Integer curPage,String QueryType) {
		XCommentInfo xCommentInfo=new XCommentInfo();
		
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.GetCommentInfo);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		tranObj.addTranParam("BookName", bookname);
		tranObj.addTranParam("curpage", curPage);
		tranObj.addTranParam("qurytype", QueryType);
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,true,0,0);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			if(opResult==null){
				return xCommentInfo;
			}
			switch(opResult){
			case Operate_Sucess:
				xCommentInfo=(XCommentInfo) tranObj.getTranParam("XCommentInfo");
				break;
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}

		return xCommentInfo;
	}
	
	
	/**
	 * Posts one comment object to the server. The outcome is read but never passed back, so
	 * callers cannot tell success from failure.
	 */
	public void setCommentInfo(XCommentItemInfo xCommentItemInfo) {
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.SetCommentInfo);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		tranObj.addTranParam("XCommentItemInfo", xCommentItemInfo);
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,true,0,0);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			if(opResult==null){
				return;
			}
			// Only the failure case is listed; Operate_Sucess simply leaves the switch.
			switch(opResult){
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}

	}
	
	
	/**
	 * Logs in with name, password and device token, clears sbMsg first and then fills it with text
	 * for the user. Returns the server's LoginResult, with the "LoginFailReason" text appended to
	 * sbMsg for any non-success result when present. Throws when there is no reply or the server
	 * reports failure, so any returned value comes from a reply.
	 */
	@Override
	public XmanagerPublicDef.LoginResult login(String userName, String password,
			String token, StringBuffer sbMsg) throws PeopleSystemException {
		
		LoginResult retResult=LoginResult.LoginFail_PeopleNOTExist;

		// sbMsg is dereferenced here before any null check, so it must be non-null even though
		// later branches test it.
		if(sbMsg.length()>0){
			sbMsg.delete(0, sbMsg.length());
		}

		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.UserLoginMsg);
		tranObj.addTranParam("UserName", userName);
		tranObj.addTranParam("PassWord", password);
		tranObj.addTranParam("DeviceId", token);
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		// The reply keeps its own variable because people is read from it after the switch.
		IUniverseTranObj retTranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,false,0,0);
		if(retTranObj==null){
			//交易失败
			throw new PeopleSystemException("服务器没有回应。");
		}
		else{
			OperateResult opResult=(OperateResult) retTranObj.getTranParam("OperateResult");
			switch(opResult){
			case Operate_Sucess:
				retResult=(LoginResult) retTranObj.getTranParam("LoginResult");
				switch(retResult){
				case LoginSucess:
					// Only this branch records the name later returned by getAccountName.
					this.userName=userName;
					if(sbMsg != null){
						sbMsg.append("登陆成功");
					}
					break;
				case LoginFail_PeopleNOTExist:
				case LoginFail_PasswordNOTRight:
				case LoginFail_OverLoginCount:
				case LoginFail_UserAlreadyLogin:
					if(sbMsg!=null){
						String reason=(String)retTranObj.getTranParam("LoginFailReason");
						if(reason!=null){
							sbMsg.append(reason);
						}
					}
					break;
				default:
					if(sbMsg !=null){
						String reason=(String)retTranObj.getTranParam("LoginFailReason");
						if(reason!=null){
							sbMsg.append(reason);
						}
					}					
					break;
				}
				break;
			case Operate_Fail:
				String reason=(String)retTranObj.getTranParam("OperateFailReason");		
				if(reason != null){
					// The reason is wrapped in brackets; a missing reason gives empty brackets.
					throw new PeopleSystemException("登陆失败：["+reason+"]");
				}
				else{
					throw new PeopleSystemException("登陆失败：[]");
				}
			}
		}
		
		// Runs for every LoginResult that reaches this point, so people is overwritten with
		// whatever the reply carries, even after a rejected login.
		people=(XPeopleInfo) retTranObj.getTranParam("XPeopleInfo");

		return retResult;
		
	}


	/**
	 * Sends a logout for userName. It returns quietly on success and throws when the server is
	 * silent or reports failure; neither userName nor people is changed here.
	 */
	@Override
	public void deregister(String userName) throws PeopleSystemException {
		
		StringBuffer serverMsg=new StringBuffer();
		IUniverseTranObj tranObj=new UniverseTranObj();
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.UserLogoutMsg);
		tranObj.addTranParam("UserName", userName);
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		IUniverseTranObj retTranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,false,0,0);
		if(retTranObj==null){
			//交易失败
			throw new PeopleSystemException("用户注销时，认证服务器没有回应。");
		}
		else{
			OperateResult opResult=(OperateResult) retTranObj.getTranParam("OperateResult");
			switch(opResult){
			case Operate_Fail:
				//交易失败
				String reason=(String)retTranObj.getTranParam("OperateFailReason");		
				if(reason != null){
					throw new PeopleSystemException("认证服务器错误：["+reason+"]");
				}
				else{
					throw new PeopleSystemException("认证服务器错误：[]");
				}
			}
		}
	}

	/**
	 * Always returns null.
	 */
	@Override
	public UserProfile getProfile() {
		
		return null;
	}


	/**
	 * Returns the name stored by the last successful login, or null if there has been none.
	 */
	@Override
	public String getAccountName() {
		return userName;
	}


	/**
	 * Checks a password with a JudgePassword request over the shared transport, serverHost and
	 * timeout fields rather than a new transport. Starting from Error, it maps the server's right
	 * to CheckResult.Right and error to CheckResult.Error. Throws when no reply arrives or the
	 * server reports failure.
	 */
	@Override
	public CheckResult verify(String userName, String password)
			throws PeopleSystemException {
		// 返回值
		CheckResult returnFlag = CheckResult.Error;
		// 返回消息
		StringBuffer msg = new StringBuffer();
		// 报文
		IUniverseTranObj tranObj = new UniverseTranObj();
		tranObj.setTranMsg(XTranMsg.JudgePassword);
		tranObj.addTranParam("PeopleDM", userName);
		tranObj.addTranParam("PassWord", password);
		// Set on every call because the same transport object is reused from call to call.
		transport.setTimeout(timeout);
		IUniverseTranObj retTranObj = transport.send(tranObj, serverHost, msg,false, 0, 0);

		if (retTranObj == null)
			// 交易失败
			throw new PeopleSystemException("判断用户密码时，认证服务器没有回应。");

		else {
			OperateResult opResult = (OperateResult) retTranObj
					.getTranParam("OperateResult");
			switch (opResult) {
			case Operate_Sucess:
				// 判断融汇口令结果
				JudgePasswordResult judgeResult = (JudgePasswordResult) retTranObj
						.getTranParam("JudgeResult");
				switch (judgeResult) {
				case right:
					returnFlag=CheckResult.Right;
					break;
				case error:
					returnFlag=CheckResult.Error;
					break;
				}
				break;
			case Operate_Fail:
				String reason = (String) retTranObj
						.getTranParam("OperateFailReason");
				if (reason != null)
					throw new PeopleSystemException("认证服务器错误：[" + reason + "]");
				else
					throw new PeopleSystemException("认证服务器错误：[]");
			}
		}
		return returnFlag;
	}
	
	/**
	 * True only when the external storage state equals MEDIA_MOUNTED; any other state counts as
	 * not mounted.
	 */
	public static boolean isSdCardMounted(){
		String state =  Environment.getExternalStorageState();
		return  state.equals(Environment.MEDIA_MOUNTED);
	}
	/**
	 * 缓存路径
	 */
	public static  String getCacheDirPath(Context context){
		String dirPath = "";
		// Prefers the external storage root when it is mounted, and otherwise uses the app's cache
		// dir. Either way the path ends in a separator, so callers can append a file name
		// directly.
		if(isSdCardMounted()){
			dirPath = Environment.getExternalStorageDirectory()+File.separator;//sd卡目录
		}else{
			dirPath = context.getCacheDir().getAbsolutePath()+File.separator;//内置存储目录
		}
		File file =  new File(dirPath);
		// A missing directory is created with mkdirs and the outcome is only logged, so the path
		// is returned even when creation fails.
		if(!file.exists()){
			boolean isSuccess = file.mkdirs();
			Log.e("file","文件不存在  创建文件    "+isSuccess);
		}else{
			Log.e("file","文件存在");
		}
		return dirPath;
	}

	/**
	 * Asks the server for version information and returns its VersionUpdateBean, or null when
	 * there is no reply or the server reports failure.
	 */
	public VersionUpdateBean checkUpdate() {
		
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.CheckUpdate);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,false,0,0);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			switch(opResult){
			case Operate_Sucess:			
				// Returning inside the switch skips the final null, which is left for the no-reply
				// and failure paths.
				return (VersionUpdateBean) tranObj.getTranParam("VersionUpdateBean");
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}
		
		return null;
	}
	
	
	
	
	
	/**
	 * Always returns null.
	 */
	@Override
	public ArrayList listGroups() throws PeopleSystemException {
		return null;
	}


	/**
	 * Fetches the find-page class menu from "mFindClassMenu" and returns it, or null when there is
	 * no reply or on failure.
	 */
	public FindClassMenu getFindClassMenu(Integer version) {
		
		StringBuffer serverMsg=new StringBuffer();
		
		IUniverseTranObj tranObj=new UniverseTranObj();
		//设置交易类型
		tranObj.setTranMsg(XTranMsg.GetFindClassList);
		
		NetworkTransport trans=new NetworkTransport();
		trans.initialize();
		trans.setTimeout(300000);
		trans.setSavePath("/system/app/");
		
		tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,false,0,0);
		if(tranObj!=null){
			OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
			switch(opResult){
			case Operate_Sucess:			
				return (FindClassMenu) tranObj.getTranParam("mFindClassMenu");
			case Operate_Fail:
				String reason=(String)tranObj.getTranParam("OperateFailReason");
				break;
			}
		}
		
		return null;
	}
	
	
/**
 * Registers an account with name, password and device token, clearing sbMsg first. On
 * Register_Sucess it stores the new XPeopleInfo and returns true. An existing name or any other
 * result returns false with the "RegisterFailReason" text, and no reply or a server failure
 * throws.
 */
public boolean signIn(String userName, String password,
String token, StringBuffer sbMsg) throws PeopleSystemException {
		

// sbMsg is used here before anything else, so it must be non-null.
if(sbMsg.length()>0){
sbMsg.delete(0, sbMsg.length());
}

StringBuffer serverMsg=new StringBuffer();

IUniverseTranObj tranObj=new UniverseTranObj();

NetworkTransport trans=new NetworkTransport();
trans.initialize();

//设置交易类型
tranObj.setTranMsg(XTranMsg.UserSighin);
tranObj.addTranParam("UserName", userName);
tranObj.addTranParam("PassWord", password);
tranObj.addTranParam("DeviceId", token);
trans.setTimeout(300000);
trans.setSavePath("/system/app/");
IUniverseTranObj retTranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,false,0,0);
if(retTranObj==null){
//交易失败
throw new PeopleSystemException("服务器没有回应。");
}
else{
OperateResult opResult=(OperateResult) retTranObj.getTranParam("OperateResult");
switch(opResult){
case Operate_Sucess:
RegisterResult registerResult=(RegisterResult) retTranObj.getTranParam("RegisterResult");
// Every branch of this switch returns, so control never falls through into the Operate_Fail case
// below.
switch(registerResult){
case Register_Sucess:
	people=(XPeopleInfo) retTranObj.getTranParam("XPeopleInfo");
	sbMsg.append("注册成功");
	return true;
case Register_Fail_EXIST:

	String reason=(String)retTranObj.getTranParam("RegisterFailReason");				
	
	if(reason!=null){
	sbMsg.append(reason);
	}
	return false;

default:
	String reason1=(String)retTranObj.getTranParam("RegisterFailReason");				
if(reason1!=null){
	sbMsg.append(reason1);
	}
	return false;
}
case Operate_Fail:
String reason=(String)retTranObj.getTranParam("OperateFailReason");		
if(reason != null){
throw new PeopleSystemException("注册失败：["+reason+"]");
}
else{
throw new PeopleSystemException("注册失败：[]");
}
}


}

// Reached only when OperateResult matches neither listed case.
return true;

}


/**
 * Returns the record from the last login or successful signIn, or null before either has run.
 */
public XPeopleInfo getPeopleInfo() {
	return people;
}


/**
 * Fetches the pay records for userName and returns the server's "mXPayInfo", or null when there is
 * no reply or on failure.
 */
public XPayInfo getPayInfo(String userName) {
	
	StringBuffer serverMsg=new StringBuffer();
	
	IUniverseTranObj tranObj=new UniverseTranObj();
	//设置交易类型
	tranObj.setTranMsg(XTranMsg.getPayList);
	tranObj.addTranParam("UserName", userName);
	
	NetworkTransport trans=new NetworkTransport();
	trans.initialize();
	trans.setTimeout(300000);
	trans.setSavePath("/system/app/");
	
	tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,false,0,0);
	if(tranObj!=null){
		OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
		switch(opResult){
		case Operate_Sucess:			
			return (XPayInfo) tranObj.getTranParam("mXPayInfo");
		case Operate_Fail:
			String reason=(String)tranObj.getTranParam("OperateFailReason");
			break;
		}
	}
	
	return null;
}



/**
 * Fetches the message classes for userName and returns the server's "mXMessageClassInfo", or null
 * when there is no reply or on failure.
 */
public XMessageClassInfo getMessageClassInfo(String userName) {
	
	StringBuffer serverMsg=new StringBuffer();
	
	IUniverseTranObj tranObj=new UniverseTranObj();
	//设置交易类型
	tranObj.setTranMsg(XTranMsg.getMessageList);
	tranObj.addTranParam("UserName", userName);
	
	NetworkTransport trans=new NetworkTransport();
	trans.initialize();
	trans.setTimeout(300000);
	trans.setSavePath("/system/app/");
	
	tranObj=trans.send(tranObj, "www.bookserver.example",serverMsg,false,0,0);
	if(tranObj!=null){
		OperateResult opResult=(OperateResult) tranObj.getTranParam("OperateResult");
		switch(opResult){
		case Operate_Sucess:			
			return (XMessageClassInfo) tranObj.getTranParam("mXMessageClassInfo");
		case Operate_Fail:
			String reason=(String)tranObj.getTranParam("OperateFailReason");
			break;
		}
	}
	
	return null;
}


}
