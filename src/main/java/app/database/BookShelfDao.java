/*
 * Reads and writes rows of the book_shelf table through the shared DatabaseHelper instance. Both
 * queries select the same eleven columns in a fixed order and map each row into an XBookInfo,
 * wrapping the image blob in an Ads object. addBook looks the name up through findByName before
 * inserting, so the name acts as the duplicate key. updateUpdateTime and removeBook likewise match
 * rows by name. Each method that opens a database closes it before returning.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.config.AppConstants;

import com.obvatra.xmanager.common.Ads;
import com.obvatra.xmanager.common.XBookInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class BookShelfDao {
	private static final String TAG = "SQLiteDataController";

	/**获取所有的本地书架小说*/
	public static List getBookShelf(Context context){
		List list = new ArrayList();
		DatabaseHelper databaseHelper = DatabaseHelper
				.getInstance(context);
		// 获取读写实例
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		// 执行查询
		Cursor cursor = db.query(AppConstants.TABLE_BOOK_SHELF, new String[] {
				AppConstants.COL_BOOK_ID, AppConstants.COL_NAME,
				AppConstants.COL_WRITER, AppConstants.COL_BLONG_CLASS,
				AppConstants.COL_SECOND_BLONG_CLASS, AppConstants.COL_FENGMIAN_INDEX,
				AppConstants.COL_CONTENT_INDEX, AppConstants.COL_BOOK_LENGTH,
				AppConstants.COL_UPDATE_TIME, AppConstants.COL_DESC,
				AppConstants.COL_BOOK_IMG }, null, null, null, null, null, null);
		// 读取数据库记录
		cursor.moveToFirst();
		// On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
		// skipped and an empty list is returned.
		while (!cursor.isAfterLast()) {
			XBookInfo xbookInfo = new XBookInfo();
			// BookId is read as text and parsed; indexes 0 to 10 follow the projection order
			// above, so reordering the projection means changing every index here too.
			xbookInfo.setBookId(Integer.valueOf(cursor.getString(0)));
			xbookInfo.setBookName(cursor.getString(1));
			xbookInfo.setWriter(cursor.getString(2));
			xbookInfo.setBlongClass(cursor.getString(3));
			xbookInfo.setSecondBlongClass(cursor.getString(4));
			xbookInfo.setFengMianIndex(cursor.getString(5));
			xbookInfo.setContentIndex(cursor.getString(6));
			// BookLength is an INTEGER column, so it is read directly as an int.
			xbookInfo.setBookLen(cursor.getInt(7));
			xbookInfo.setUpdateTime(cursor.getString(8));
			xbookInfo.setDesc(cursor.getString(9));
			// ByteBuffer.wrap shares the blob array rather than copying it, and the buffer becomes
			// the book's image.
			ByteBuffer bf = ByteBuffer.wrap(cursor.getBlob(10));
			Ads ads = new Ads();
			ads.Image = bf;
			xbookInfo.XBookImage = ads;
			list.add(xbookInfo);
			cursor.moveToNext();
		}
		// The cursor is closed before the database that produced it.
		cursor.close();
		db.close();
		
		return list;
	}
	
	/**根据书名查找本地书架小说*/
	public static List findByName(Context context,String name){
		List list = new ArrayList();
		DatabaseHelper databaseHelper = DatabaseHelper
				.getInstance(context);
		// 获取读写实例
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		// 执行查询
		Cursor cursor = db.query(AppConstants.TABLE_BOOK_SHELF, new String[] {
				AppConstants.COL_BOOK_ID, AppConstants.COL_NAME,
				AppConstants.COL_WRITER, AppConstants.COL_BLONG_CLASS,
				AppConstants.COL_SECOND_BLONG_CLASS, AppConstants.COL_FENGMIAN_INDEX,
				AppConstants.COL_CONTENT_INDEX, AppConstants.COL_BOOK_LENGTH,
				AppConstants.COL_UPDATE_TIME, AppConstants.COL_DESC,
				AppConstants.COL_BOOK_IMG }, AppConstants.COL_NAME+"=?", new String[]{name}, null, null, null
				);
		// 读取数据库记录
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			XBookInfo xbookInfo = new XBookInfo();
			// The mapping is the same as in getBookShelf, but only rows whose Name equals the
			// bound argument are read; duplicate names would yield several entries.
			xbookInfo.setBookId(Integer.valueOf(cursor.getString(0)));
			xbookInfo.setBookName(cursor.getString(1));
			xbookInfo.setWriter(cursor.getString(2));
			xbookInfo.setBlongClass(cursor.getString(3));
			xbookInfo.setSecondBlongClass(cursor.getString(4));
			xbookInfo.setFengMianIndex(cursor.getString(5));
			xbookInfo.setContentIndex(cursor.getString(6));
			xbookInfo.setBookLen(cursor.getInt(7));
			xbookInfo.setUpdateTime(cursor.getString(8));
			xbookInfo.setDesc(cursor.getString(9));
			ByteBuffer bf = ByteBuffer.wrap(cursor.getBlob(10));
			Ads ads = new Ads();
			ads.Image = bf;
			xbookInfo.XBookImage = ads;
			list.add(xbookInfo);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		
		return list;
	}
	/**
	 * 添加一条记录
	 * 
	 * @return 该书已存在返回1，添加成功返回0
	 */
	public static int  addBook(
			Context context,
			String name,
			String writer,
			String blongClass,
			String secondBlongClass,
			String fengMianIndex,
			String contentIndex,
			Integer bookLen,
			String updateTime,
			String desc,
			byte[] bookImage) {
		// 1、判断如果该书已经存在，则返回，否则执行下一步
		List list = findByName(context,name);
		// Any row with the same name blocks the insert: adding a second book called X returns 1
		// and leaves the table unchanged.
		if(list.size()>0){
			return 1;
		}else{
			// 获取写入实例
			DatabaseHelper databaseHelper = DatabaseHelper
					.getInstance(context);
			// No BookId is put, so the autoincrement primary key assigns the new row's id.
			SQLiteDatabase db = databaseHelper.getWritableDatabase();
			// 需要添加的数据
			ContentValues values = new ContentValues();
			values.put(AppConstants.COL_NAME, name);
			values.put(AppConstants.COL_WRITER, writer);
			values.put(AppConstants.COL_BLONG_CLASS, blongClass);
			values.put(AppConstants.COL_SECOND_BLONG_CLASS, secondBlongClass);
			values.put(AppConstants.COL_FENGMIAN_INDEX, fengMianIndex);
			values.put(AppConstants.COL_CONTENT_INDEX, contentIndex);
			values.put(AppConstants.COL_BOOK_LENGTH, bookLen);
			values.put(AppConstants.COL_UPDATE_TIME, updateTime);
			values.put(AppConstants.COL_DESC, desc);
			values.put(AppConstants.COL_BOOK_IMG, bookImage);
			// 执行插入
			db.insert(AppConstants.TABLE_BOOK_SHELF, null, values);
			db.close();
			
			// Returns 0 without looking at the row id that insert returned.
			return 0;
		}
	}
	
	/**
	 * 更新数据库记录的更新时间
	 * 
	 */
	public static void updateUpdateTime(Context context,String nowName,String UpdateTime) {

		// 获取写入实例
		DatabaseHelper databaseHelper = DatabaseHelper
				.getInstance(context);
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		// 需要添加的数据
		ContentValues values = new ContentValues();
		// Name is set to the same value it is matched on, so only UpdateTime changes, on every row
		// with that name.
		values.put(AppConstants.COL_NAME, nowName);
		values.put(AppConstants.COL_UPDATE_TIME, UpdateTime);
		// 执行更新
		db.update(AppConstants.TABLE_BOOK_SHELF, values, AppConstants.COL_NAME+"=?",
				new String[]{nowName});
		db.close();
	}
	
	
	public static void removeBook(Context context,String book){
		DatabaseHelper databaseHelper = DatabaseHelper
				.getInstance(context);
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		// Deletes every row whose Name equals book; when nothing matches, nothing is deleted and
		// no error is raised.
		db.delete(AppConstants.TABLE_BOOK_SHELF, AppConstants.COL_NAME+"=?", new String[]{book});
		db.close();
	}
	
}
