/*
 * Lets the user read comments on the book named by the "bookname" extra and post a new one. A
 * CommentBookListFragment shows the comments, and a CommentLoadThread is started at setup;
 * commentHandler is a CommentCountHandler bound to this activity. Sending checks login first, then
 * remaining days, then empty text, then a 30-second gap. On success it returns TYPE_READ with the
 * comment's time to BookDetailActivty, which then reloads its comments.
 */
package com.valrovio.yuanjing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obvatra.xmanager.common.XCommentInfo;
import com.obvatra.xmanager.common.XCommentItemInfo;
import com.obvatra.xmanager.common.XPeopleInfo;
import com.valrovio.app.AppApplication;
import app.dialog.MessageDialog;
import app.update.AppUtil;
import app.util.StringUtils;
import app.update.TimeUtils;
import app.update.ToastUtils;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;

public class CommentBookActivity extends BaseFragmentActivity {
	/**
	 * Result code whose data carries the logged-in user's XPeopleInfo; onActivityResult handles
	 * it.
	 */
	public static final int REQUEST_LOGIN = 1;
	public static final int REQUEST_NONE = 0;

	
	private Button sendButton;
	private XPeopleInfo people;
	XCommentInfo commentInfo;
	private ImageButton backButton;
	private EditText commentInput;
	private TextView subtitleView;
	String bookName;
	String lastComment;
	private int commentCount;
	/**
	 * Static, so the 30-second gap holds across instances of this screen.
	 */
	private static long lastCommentTime;
	Context context;
	TextView countView;
	PeopleServiceImpl client;
	private Thread loadThread;
    private ImageButton toolbarButton;
	Integer pageNumber = 1;
	public Handler commentHandler = new CommentCountHandler(this);
	private int shownIndex;
	private int selectedIndex;
	CommentBookListFragment commentFragment;
	private Fragment[] fragments;
	private boolean enabled = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.commentbookview);
		bookName = getIntent().getStringExtra("bookname");
		context = this;

		initHeader();
		initViews();
		initFragment();
	}

	private void initHeader() {
		subtitleView = (TextView) findViewById(R.id.pb_header_htv_subtitle);
		subtitleView.setText(bookName);
	}

	private void initViews() {
		try {
			client = new PeopleServiceImpl();
		} catch (PeopleSystemException e1) {
			e1.printStackTrace();
		}
		backButton = (ImageButton) findViewById(R.id.pb_back_ibtn);
		sendButton = (Button) findViewById(R.id.send_comment);
		commentInput = (EditText) findViewById(R.id.editcomment);
		countView = (TextView) findViewById(R.id.totalcount);
		// commentCount is still 0 here, so the label starts at zero.
		countView.setText("本书共" + commentCount + "条评论");
		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
	}

	private void initFragment() {
		commentFragment = new CommentBookListFragment();
		fragments = new Fragment[] { commentFragment };
		getSupportFragmentManager().beginTransaction()
				.add(R.id.comment_fragment_container, commentFragment).show(commentFragment).commit();
		Bundle args = new Bundle();
		args.putString("bookname", bookName);
		commentFragment.setArguments(args);
		// The loader starts only after the fragment has been added and given its arguments.
		loadThread = new CommentLoadThread(this);
		loadThread.start();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.pb_back_ibtn:
			this.finish();
			break;
		case R.id.send_comment:
			// The checks run in order, and the first one that fails shows its dialog or message
			// and stops the send.
			if(AppApplication.getInstance().isLoggedIn())
			{
				// Zero or negative remaining days leads to the VIP dialog instead of sending.
				if(AppApplication.getInstance().getPeopleInfo().getleftdays()>0)
				{
					String commentinfo = commentInput.getText().toString();
					if (StringUtils.isEmpty(commentinfo)) {
						commentInput.setError(getString(R.string.comment_checkNull));
						commentInput.requestFocus();
						return;
					}
					// 两次评论至少间隔30秒
					if ((lastCommentTime + 30 * 1000) < System.currentTimeMillis()) {
						// Example: with the last comment at 100000 ms and now at 120000, 130000 <
						// 120000 is false, so the frequency toast shows; at 131000 the comment is
						// sent.
						XCommentItemInfo commentItemInfo = new XCommentItemInfo();
						commentItemInfo.setBookName(bookName);
						commentItemInfo.setUpdateTime(TimeUtils.formatTime(null));
						commentItemInfo.setCommnenterName(AppApplication.getInstance().getPeopleInfo().getPeopleName());
						commentItemInfo.setCommentDesc(commentinfo);
						client.setCommentInfo(commentItemInfo);
						// The count shown comes from the fragment's already loaded commentInfo,
						// not from the call above.
						commentCount = commentFragment.commentInfo.getCommentlenth();
						countView.setText("本书共" + commentCount + "条评论");
						ToastUtils.show(context, getString(R.string.succeed_to_comment));
						// The time is stored before it is returned, so the next comment is
						// measured from this one.
						lastCommentTime = System.currentTimeMillis();
						Intent intent = new Intent();
						intent.putExtra("firstTime", lastCommentTime);
						// BookDetailActivty's onActivityResult reads this code and the "firstTime"
						// extra, then reloads its comments.
						setResult(BookDetailActivty.TYPE_READ, intent);
						finish();
					} else {
						ToastUtils.show(CommentBookActivity.this, "你评论太频繁,请稍后再试");
					}
				}else
				{
					this.showVipDialog();
				}
			}else
			{
				this.showLoginDialog();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatch is on resultCode; the login is stored only for REQUEST_LOGIN with non-null
		// data.
		switch (resultCode) {
		case REQUEST_LOGIN:
			if (data != null) {
				people = (XPeopleInfo) data.getSerializableExtra("XPeopleInfo");
				AppApplication.getInstance().setLoggedIn(true);
				AppApplication.getInstance().setPeopleInfo(people);
				AppUtil.saveUsername(context, people.getPeopleName());
				AppUtil.savePassword(context, people.getPassWord());
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Confirm goes to WxPayConfirmListener and cancel goes to DismissDialogListener.
	 */
	private  void showVipDialog()
	{
		StringBuffer contentS = new StringBuffer().append("你还未开通VIP用户,不能够评论");
		MessageDialog dialog = new MessageDialog(this, "开通VIP", contentS.toString(), "开通", true, true);
		dialog.setPositiveListener(new WxPayConfirmListener(this, dialog));
		dialog.setNegativeListener(new DismissDialogListener(this));
		dialog.show();
	}

	/**
	 * Unlike the login dialog in BookDetailActivty, confirming here goes to
	 * OpenRegisterDialogListener.
	 */
	private void showLoginDialog() {
		StringBuffer contentS = new StringBuffer().append("你还未登陆");
		MessageDialog dialog = new MessageDialog(this, "登陆", contentS.toString(), "登陆", true, true);
		dialog.setPositiveListener(new OpenRegisterDialogListener(this, dialog));
		dialog.setNegativeListener(new CancelDialogListener(this));
		dialog.show();
	}

}
