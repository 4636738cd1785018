/*
 * Holds shared definitions for the xmanager exchange: four result enums and a nested class of
 * message-type keys. LoginResult, JudgePasswordResult, RegisterResult and OperateResult each list
 * the possible outcomes of one kind of operation, so callers can compare against named constants
 * rather than raw codes. XTranMsg keeps one public static String per message type, and every value
 * shares the same path prefix, differing only in its last segment. Those strings are not final, so
 * they are not compile-time constants and cannot serve as switch case labels; compare them with
 * equals.
 */
package com.obvatra.xmanager.common;

/**
 * Acts only as a namespace with no fields or methods of its own. Its nested enums and XTranMsg are
 * all static, so they are reached as XmanagerPublicDef.LoginResult and so on without an instance.
 */
public class XmanagerPublicDef {
	
	//登录后的结果
	public static enum LoginResult {
		/**
		 * Declaration order fixes ordinal(), so adding a constant anywhere but the end shifts the
		 * ordinal of every constant after it. LoginSucess, the only success outcome, sits at
		 * ordinal 0, and the four failure cases follow it.
		 */
		LoginSucess, //登录成功
		LoginFail_PeopleNOTExist, //账号不存在
		LoginFail_PasswordNOTRight, //密码不正确
		LoginFail_OverLoginCount, //超过登录次数
		/**
		 * As the last constant this has ordinal 4, and values() returns all five outcomes in this
		 * declared order.
		 */
		LoginFail_UserAlreadyLogin //用户已经登录
	};
	//判断密码的结果
	public static enum JudgePasswordResult {
		/**
		 * With only the two outcomes right and error, a caller can branch on a single equality
		 * check against right.
		 */
		right,
		error
	};
	//注册结果
	public static enum RegisterResult {
		/**
		 * Registration has no other failure constant, so any error other than an existing account
		 * has to be reported outside this enum.
		 */
		Register_Sucess, //注册成功
		Register_Fail_EXIST //账户已经存在
	};

	//操作结果
	public static enum OperateResult {
		/**
		 * Unlike the login and register enums, these names are not tied to one particular
		 * operation.
		 */
		Operate_Sucess,
		Operate_Fail,
		/**
		 * This is a third outcome besides success and failure. Nothing in this class attaches a
		 * reason text to it, so any reason has to travel separately.
		 */
		Operate_Reason
	};



	//定义传送数据的类型
	public static class XTranMsg {


		//用户登录
		public static String UserLoginMsg = "com/obvatra/xmanager/server/xmserver/xtran/userloginmsg";
		//用户注册
		public static String UserSighin = "com/obvatra/xmanager/server/xmserver/xtran/usersighin";
		//取得用户的权限
		public static String GetUserPowersMsg = "com/obvatra/xmanager/server/xmserver/xtran/getuserpowersmsg";
		//判断密码对不对
		public static String JudgePassword = "com/obvatra/xmanager/server/xmserver/xtran/judgepassword";
		//用户登出消息
		public static String UserLogoutMsg = "com/obvatra/xmanager/server/xmserver/xtran/userlogoutmsg";

		
		//取得升级信息
		public static String CheckUpdate = "com/obvatra/xmanager/server/xmserver/xtran/checkupdate";
		//升级
		public static String Update = "com/obvatra/xmanager/server/xmserver/xtran/update";
		
		// 用户反馈信息
		public static String UserFeedBack = "com/obvatra/xmanager/server/xmserver/xtran/userfeedback";
		
		//获取展示信息
		public static String GetCopyright = "com/obvatra/xmanager/server/xmserver/xtran/getcopyright";
		
		//获取帮助中心
		public static String GetHelperCenter = "com/obvatra/xmanager/server/xmserver/xtran/gethelpcenter";
		
		//获取用户账户详情
		public static String GetUserAccountDetail = "com/obvatra/xmanager/server/xmserver/xtran/getuseraccountdetail";

		//获得首页的图片集合
		public static String GetHomeImage = "com/obvatra/xmanager/server/xmserver/xtran/gethomeimage";
		
		//获得分类信息下的书籍
		public static String GetClassBook = "com/obvatra/xmanager/server/xmserver/xtran/getclassboook";
		
		//获得书籍的详情
		public static String GetBookDetail ="com/obvatra/xmanager/server/xmserver/xtran/getbookdetail";
		
		//获取书籍内容
		public static String GetBookContent ="com/obvatra/xmanager/server/xmserver/xtran/getbookcontent";
		
		//获得作者的书籍列表
		public static String GetWriterBookList = "com/obvatra/xmanager/server/xmserver/xtran/getwriterbooklist";
		
		//获得拥有者的信息
		public static String GetOwnerDetail ="com/obvatra/xmanager/server/xmserver/xtran/getowerdetail";
		
		//获得作者的详情
		public static String GetWriterDetail = "com/obvatra/xmanager/server/xmserver/xtran/getwriterdetail";
		
		//获得拥有者的收藏信息
		public static String GetOwnerSelected ="com/obvatra/xmanager/server/xmserver/xtran/getowerselected";
		
		//获得拥有者的购买信息
		public static String GetOwnerBuyed = "com/obvatra/xmanager/server/xmserver/xtran/getowerbuyed";
		
		//获得拥有者阅读历史
		public static String GetOwneReadHistory = "com/obvatra/xmanager/server/xmserver/xtran/getowerreadhistory";
		
		//获得是否关注
		public static String GetAttentionBook = "com/obvatra/xmanager/server/xmserver/xtran/getattentionbook";
		
		//获得拥有者读书照片的书籍集合
		public static String GetOwnerPhotoBook = "com/obvatra/xmanager/server/xmserver/xtran/getownerphotobook";
		
		//获得拥有者的读书手记
		public static String GetOwnerBookNote = "com/obvatra/xmanager/server/xmserver/xtran/getownerbooknote";
		
		//开通包月服务的消息
		public static String OpenMonthSerivce = "com/obvatra/xmanager/server/xmserver/xtran/openMonthService";

		//购买阅读豆的后返回购买是否成功及当前的阅读豆
		public static String  BuyReadTokens="com/obvatra/xmanager/server/xmserver/xtran/buyreadtokens";

		//刷新个人中心的用户信息
		public static String  ChangeOwnerDetail = "com/obvatra/xmanager/server/xmserver/xtran/changeownerdetail";

		//获得作者的列表
		public static String  GetWriterList = "com/obvatra/xmanager/server/xmserver/xtran/getwriterlist";

		//获得阅读书籍的评论以及标签
		public static String  GetCommentInfo = "com/obvatra/xmanager/server/xmserver/xtran/getcommentinfo";

		//发送评论及标签
		public static String  SetCommentInfo = "com/obvatra/xmanager/server/xmserver/xtran/setcommentinfo";
		//获得排行榜的书籍list
		public static String  GetRankBookList = "com/obvatra/xmanager/server/xmserver/xtran/getrankbooklist";

		//获取精选的书籍集合
		public static String GetChosenClassList ="com/obvatra/xmanager/server/xmserver/xtran/getchosenclasslist";

		//获取免费的商品列表
		public static String GetFreeClassList ="com/obvatra/xmanager/server/xmserver/xtran/getfreeclasslist";
		//获取女生专享的商品列表
		public static String GetFemaleClassList ="com/obvatra/xmanager/server/xmserver/xtran/getfemaleclasslist";
		//获取男生专享的商品列表
		public static String GetMaleClassList ="com/obvatra/xmanager/server/xmserver/xtran/getmaleclasslist";
		//获取发现中的商品类别
		public static String GetFindClassList ="com/obvatra/xmanager/server/xmserver/xtran/getfindclasslist";

		//购买完成后刷新个人中心的用户信息
		public static String  BillingFinish = "com/obvatra/xmanager/server/xmserver/xtran/billingfinish";

		//支付列表
		public static String getPayList = "com/obvatra/xmanager/server/xmserver/xtran/getPayList";

		//得到消息列表
		public static String getMessageList = "com/obvatra/xmanager/server/xmserver/xtran/getMessageList";

		//获得探究的书籍列表
		public static String getResearchClassBook ="com/obvatra/xmanager/server/xmserver/xtran/getresearchclassbook";

	}
}
