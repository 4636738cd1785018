/*
 * Shows one book's detail page from the XBookInfo passed in the intent, and lets the user read the
 * book online, add it to the shelf, comment on it or pay. Setup fills the views, starts a
 * BookCommentLoader thread and posts message 1 to uiHandler. Listener classes handle the taps.
 * Comment results come back through onActivityResult, which reloads the comments. Login and
 * payment state come from the AppApplication singleton.
 */
package com.valrovio.yuanjing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvatra.xmanager.common.XBookInfo;
import com.obvatra.xmanager.common.XCommentInfo;
import com.obvatra.xmanager.common.XPeopleInfo;
import com.valrovio.app.AppApplication;
import app.dialog.MessageDialog;
import app.database.BookShelfDao;
import app.update.AppUtil;
import app.update.ToastUtils;
import com.valrovio.book.BookRead;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;
import com.valrovio.view.ImageTextButton;

public class BookDetailActivty extends BaseBottomMenuActivity implements View.OnClickListener {
	/**
	 * Result code that CommentBookActivity sets after a comment is posted; its data carries that
	 * comment's time under "firstTime".
	 */
	public static final int TYPE_READ = 2;
	/**
	 * Result code whose data carries the XPeopleInfo of the user who just logged in.
	 */
	public static final int TYPE_LOGIN = 1;
	private LinearLayout bookArea;
	String bookPath;
	private Integer loadCount = 1;
	int commentIndex = 0;
	private Integer bookPrice = 0;
	PeopleServiceImpl client;
	/**
	 * Static, so the last comment time outlives any single instance of this activity.
	 */
	private static long firstTime;
	private ProgressDialog progressDialog;
	private XPeopleInfo people;
	XBookInfo bookInfo;
	XCommentInfo commentInfo;

	ImageView bookImage;
	TextView writerView;
	TextView nameView;
	TextView classView;
	TextView descView;
	TextView commentTotalView;
	TextView expandView;
	ProgressBar imageProgress;
	private ImageTextButton commentButton;

	/**
	 * Receives message 1, which is posted at the end of initViews.
	 */
	public Handler uiHandler = new BookDetailHandler(this);

	public Handler payResultHandler = new PayResultHandler(this);

	/*
	 * 初始化Ui的支撑方法
	 */
	@Override
	public void init(Bundle savedInstanceState) {
		setHeaderTitle(getString(R.string.book_detail_title));
		// The intent must carry the book under "mXBookInfoB"; without it, getBookName throws
		// NullPointerException.
		bookInfo = (XBookInfo) getIntent().getSerializableExtra("mXBookInfoB");
		title = bookInfo.getBookName();
		// The price decides in readBook whether the remaining-days limit is passed on.
		bookPrice = bookInfo.getbookprice();
		initViews();
	}

	/*
	 * 初始化Ui空间对象的方法
	 */
	private void initViews() {

		try {
			// If construction fails, the error is only printed and client stays null.
			client = new PeopleServiceImpl();
		} catch (PeopleSystemException e1) {
			e1.printStackTrace();
		}
		bookArea = (LinearLayout) this.findViewById(R.id.book_area);
		bookImage = (ImageView) this.findViewById(R.id.book_img);
		writerView = (TextView) this.findViewById(R.id.book_writer);
		nameView = (TextView) this.findViewById(R.id.book_name);
		classView = (TextView) this.findViewById(R.id.book_class);
		descView = (TextView) this.findViewById(R.id.bookdesc);
		commentTotalView = (TextView) this.findViewById(R.id.commenttotals);
		expandView = (TextView) this.findViewById(R.id.expandtextview);
		imageProgress = (ProgressBar) this.findViewById(R.id.imgprogressbar);
		commentButton = (ImageTextButton) this.findViewById(R.id.book_to_comment);
		bookArea.setOnClickListener(new ReadBookListener(this));
		commentButton.setOnClickListener(new CommentButtonListener(this));
		expandView.setOnClickListener(new ExpandDescListener(this));
		// The loader thread starts first, and message 1 is posted only after every view field has
		// been assigned.
		new BookCommentLoader(this).start();
		// 发送一条消息至UI线程
		Message msg = new Message();
		msg.what = 1;
		uiHandler.sendMessage(msg);

	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int arg1) {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.book_detail_activty;
	}

	@Override
	public void payForRead() {
		// 检查是否已登录
		if (!AppApplication.getInstance().isLoggedIn()) {
			showLoginDialog();
		} else {
			// The payment fields come from the logged-in user's profile, so this branch needs
			// getPeopleInfo to return a value.
			String ALIprice = AppApplication.getInstance().getPeopleInfo().getALIprice();
			String partner = AppApplication.getInstance().getPeopleInfo().getALIPARTNER();
			String seller = AppApplication.getInstance().getPeopleInfo().getALISELLER();
			// 订单
			String orderInfo = AppApplication.getInstance().helper.buildPayInfo(ALIprice, partner, seller);
			AlipayOrderTask payRunnable = new AlipayOrderTask(this, orderInfo);
			// Building and sending the order runs on a separate thread, away from the UI thread.
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatch is on resultCode, not requestCode, so it depends on the codes that child
		// activities pass to setResult.
		switch (resultCode) {
		case TYPE_LOGIN:
			if (data != null) {
				people = (XPeopleInfo) data.getSerializableExtra("XPeopleInfo");
				AppApplication.getInstance().setLoggedIn(true);
				AppApplication.getInstance().setPeopleInfo(people);
				AppUtil.saveUsername(activity, people.getPeopleName());
				AppUtil.savePassword(activity, people.getPassWord());
			}
			break;
		case TYPE_READ:
			// Unlike TYPE_LOGIN, this branch reads data with no null check; CommentBookActivity
			// always supplies it with this code.
			firstTime = (Long) data.getSerializableExtra("firstTime");
			// A fresh loader picks up the comment that was just posted.
			new BookCommentLoader(this).start();
			break;
		default:
			break;
		}
	}

	@Override
	public void addToShelf() {
		// BookShelfDao returns 0 for a new entry and 1 for a book already on the shelf; any other
		// result shows no toast.
		int result = BookShelfDao.addBook(activity, title, bookInfo.getWriter(), bookInfo.getBlongClass(),
				bookInfo.getSecondBlongClass(), bookInfo.getFengMianIndex(), bookInfo.getContentIndex(),
				bookInfo.getBookLen(), bookInfo.getUpdateTime(), bookInfo.getDesc(), bookInfo.getDepartContent());
		if (result == 0) {
			ToastUtils.show(activity, "成功添加到书架");
		}
		if (result == 1) {
			ToastUtils.show(activity, "已添加到书架");
		}
	}

	@Override
	public void readBook() {
		// The remaining days are read before the price is checked, so getPeopleInfo must return a
		// value even for free books.
		int left = AppApplication.getInstance().getPeopleInfo().getleftdays();
		// 在线阅读对应的页面
		String bookBeanPath = title;
		Intent intent = new Intent();
		intent.setClass(BookDetailActivty.this, BookRead.class);
		intent.putExtra("bookname", title);
		intent.putExtra("bookreadmax", 20000);
		intent.putExtra("path", bookBeanPath);
		intent.putExtra("Bfromnet", true);
		// 免费书籍不受剩余天数限制
		if (bookPrice != 0)
			intent.putExtra("leftday", left);
		else
			intent.putExtra("leftday", 1);
		startActivity(intent);
	}

	/**
	 * Works like readBook but opens a fixed local file, and always passes the user's real
	 * remaining days, whatever the price.
	 */
	public void readLocal() {
		int left = AppApplication.getInstance().getPeopleInfo().getleftdays();
		Intent intent = new Intent();
		intent.setClass(this, BookRead.class);
		intent.putExtra("bookname", title);
		intent.putExtra("bookreadmax", 20000);
		intent.putExtra("path", "/sdcard/book0.txt");
		intent.putExtra("Bfromnet", false);
		intent.putExtra("leftday", left);
		startActivity(intent);

	}

	/**
	 * Confirm goes to BookLoginConfirmListener and cancel goes to BookLoginCancelListener; both
	 * hold this activity.
	 */
	private void showLoginDialog() {
		StringBuffer contentS = new StringBuffer().append("你还未登陆");
		MessageDialog dialog = new MessageDialog(this, "登陆", contentS.toString(), "登陆", true, true);
		dialog.setPositiveListener(new BookLoginConfirmListener(this, dialog));
		dialog.setNegativeListener(new BookLoginCancelListener(this));
		dialog.show();

	}

	/**
	 * A full-screen confirmation whose single button closes it through DialogDismissListener.
	 */
	final void showVipDialog() {
		StringBuffer contentS = new StringBuffer().append("成功开通包月VIP");
		MessageDialog dialog = new MessageDialog(activity, "开通VIP", contentS.toString(), "确定", false, true);
		dialog.setFullScreen(true);
		dialog.setPositiveListener(new DialogDismissListener(this, dialog));
		dialog.show();
	}

}
