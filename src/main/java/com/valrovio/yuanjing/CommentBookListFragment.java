/*
 * Shows paged comments for one book in a RefreshUpListView, with a text shown when there are no
 * comments. The fragment starts no load when created. Instead, commentInfo arrives through
 * setCommentInfo, typically from the host's CommentLoadThread, or through loadComments, and either
 * path sends message 1. A load-more runs CommentBookRefreshThread, which sends message 2.
 * CommentBookListHandler reads commentInfo for both messages on its own thread.
 */
package com.valrovio.yuanjing;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.adapter.CommentListAdapter;

import com.obvatra.xmanager.common.XCommentInfo;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;
import com.valrovio.view.RefreshUpListView;

import java.util.ArrayList;
import java.util.List;

public class CommentBookListFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

	private LinearLayout contentLayout;
	protected RadioGroup sortGroup;
	static public final String SORT_KEY = "sort";
	static public final String SORT_DISTANCE = "distance";
	public XCommentInfo commentInfo;
	Context context;

	RefreshUpListView listView;
	CommentListAdapter adapter;
	ProgressBar progressBar;
	TextView emptyView;

	String bookName;
	public final static int FIRST_PAGE = 1;
	/**
	 * Used only by the load-more thread, which increments it before each fetch. loadComments
	 * always requests FIRST_PAGE.
	 */
	Integer pageNumber = FIRST_PAGE;

	/**
	 * Static, so one list is shared by every instance of this class and outlives any single
	 * fragment.
	 */
	public static List commentList = new ArrayList();

	String city;
	String province;
	String address;

	String bookId;

	PeopleServiceImpl client;

	/**
	 * Bound to the constructing thread's Looper, so setCommentInfo can be called from a worker
	 * thread while the list is still updated on that thread.
	 */
	public Handler handler = new CommentBookListHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.comment_book_list_fragment, container, false);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = this.getActivity();

		initViews();
		// The arguments must contain "bookname". bookName has to be set before loadComments or a
		// load-more request, because both pass it to the client.
		bookName = this.getArguments().getString("bookname");

	}

	private void initViews() {

		listView = (RefreshUpListView) this.findView(R.id.book_comment_listview);

		progressBar = (ProgressBar) this.findView(R.id.imgprogressbar);

		emptyView = (TextView) this.findView(R.id.nocomment);

		listView.setOnRefreshListener(new CommentBookRefreshListener(this));

		try {
			// If construction throws, client stays null, and loadComments and the load-more thread
			// both dereference it.
			client = new PeopleServiceImpl();
		} catch (PeopleSystemException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Calls the client on the caller's thread, so a caller on the main thread waits for the call
	 * to finish. The result is then handed to the handler as message 1.
	 */
	public void loadComments() {
		commentInfo = client.getCommentInfo(bookName, FIRST_PAGE, bookId);
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	/**
	 * Assigns first and then sends message 1, so the handler reads the new value. Once an adapter
	 * exists, message 1 replaces its items rather than appending.
	 */
	public void setCommentInfo(XCommentInfo info) {
		commentInfo = info;
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	@Override
	public void onResume() {
		reloadData();

		super.onResume();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Fragment 被切换的时候，无论隐藏还是显示都会调用onHiddenChanged
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {

		System.out.println("hidden  = " + hidden);

	}

	private void reloadData() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	class CommentItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

		}
	}

}
