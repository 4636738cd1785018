/*
 * Holds shared constant values: storage directory names built on the app directory, the database
 * file name and version, table and column names used by DatabaseHelper and BookShelfDao, a
 * timeout, a page size, type codes and category labels.
 */
package app.config;

public class AppConstants {
	// 文件
	public final static String APP_DIR_NAME = "YUANJING";// 目录名
	/**
	 * Paths are relative: CACHE_DIR is "YUANJING/Cache", and UPDATE_DIR ends with a slash so file
	 * names can be appended directly.
	 */
	public final static String CACHE_DIR = APP_DIR_NAME + "/Cache";// 缓存目录
	public final static String UPDATE_DIR = APP_DIR_NAME + "/update/";
	public final static String DB_NAME = "yuanjing.db";// 数据库名
	public final static String BOOK_TABLE_NAME = "mybooktable";// 表名
	/**
	 * Raising this makes DatabaseHelper.onUpgrade drop and recreate both tables, which erases
	 * stored books.
	 */
	public final static int DB_VERSION = 1;// 数据库版本
	public final static String PACKAGE_NAME = "com.valrovio.yuanjing";// 包名（当前）

	public final static String CODE_ONE = "1";// 类型编码
	public final static String CODE_TWO = "2";// 类型编码
	public final static String CODE_THREE = "3";// 类型编码

	/**
	 * 20 * 1000 = 20000 milliseconds, that is 20 seconds.
	 */
	public final static int TIMEOUT_MS = 20 * 1000;
	/**
	 * Kept as a String rather than an int.
	 */
	public final static String PAGE_SIZE = "10";

	/** SQLite数据库的表表名 */
	// 小说历史表
	public final static String TABLE_BOOK_HISTORY = "book_history";
	// 本地小说书架表
	public final static String TABLE_BOOK_SHELF = "book_shelf";

	/** SQLite数据库的表字段名 */
	// 小说表以及历史表字段
	public final static String COL_BOOK_ID = "BookId";// ID
	/**
	 * These names must match the CREATE TABLE text in DatabaseHelper.onCreate, which spells the
	 * columns out literally instead of using these constants.
	 */
	public final static String COL_NAME = "Name";// 名称
	public final static String COL_WRITER = "Writer";// 作者
	public final static String COL_BLONG_CLASS = "BlongClass";// 所属类
	public final static String COL_SECOND_BLONG_CLASS = "SecondBlongClass";// 所属次类
	public final static String COL_FENGMIAN_INDEX = "FengMianIndex";// 封面索引
	public final static String COL_CONTENT_INDEX = "ContentIndex";// 小说原文索引
	public final static String COL_BOOK_LENGTH = "BookLength";// 小说总长
	public final static String COL_UPDATE_TIME = "UpdateTime";// 更新时间
	public final static String COL_DESC = "Desc";// 描述
	public final static String COL_BOOK_IMG = "BookImg";// 书的封面

	/** 分类 */
	// 小说大类别
	public final static String CATEGORY_ONE= "武侠小说";
	public final static String CATEGORY_TWO = "经典名著";
	public final static String CATEGORY_THREE = "历史小说";
	public final static String CATEGORY_FOUR = "经济管理";
	public final static String CATEGORY_FIVE = "科学技术";
	public final static String CATEGORY_SIX = "孕产育儿";

}
