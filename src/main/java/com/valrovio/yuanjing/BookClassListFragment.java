/*
 * Shows a paged list of books for one class type, taken from the "classbooktype" argument. Once
 * the activity is created, initViews creates the service client and starts BookClassInitThread.
 * The worker threads write classInfo, bookList and pageNumber onto the fragment and send message 1
 * to BookClassListHandler. The handler fills or extends the adapter on its own thread. Tapping a
 * book row opens the detail screen with that book as an extra.
 */
package com.valrovio.yuanjing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.adapter.BookListAdapter;

import com.obvatra.xmanager.common.XBookClassInfo;
import com.obvatra.xmanager.common.XBookInfo;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;
import com.valrovio.view.RefreshUpListView;

import java.util.ArrayList;
import java.util.List;

public class BookClassListFragment extends BaseFragment {

	private LinearLayout contentLayout;
	static public final String SORT_KEY = "sort";
	static public final String SORT_DISTANCE = "distance";
	XBookClassInfo classInfo;
	Context context;

	RefreshUpListView listView;
	BookListAdapter adapter;
	ProgressBar progressBar;

	String classBookType;
	public final static int FIRST_PAGE = 1;
	/**
	 * Starts at 1. The init thread fetches this value unchanged, and each load-more increments it
	 * before fetching, so the first load-more requests page 2.
	 */
	Integer pageNumber = FIRST_PAGE;

	/**
	 * Each instance has its own. The load threads write it and BookClassListHandler reads it
	 * when message 1 arrives.
	 */
	public List bookList = new ArrayList();
	String city;
	String province;
	String address;

	PeopleServiceImpl client;
	public Thread loadThread;

	/**
	 * Built at construction with no Looper, so handleMessage runs on the thread that constructed
	 * the fragment. The worker threads reach the views only through it.
	 */
	public Handler handler = new BookClassListHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.book_class_list_fragment, container, false);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = this.getActivity();

		// Must be read before initViews, because the load thread started there reads
		// classBookType. The arguments must contain this key, or getArguments() is null and this
		// line throws.
		classBookType = this.getArguments().getString("classbooktype");
		initViews();

	}

	private void initViews() {

		listView = (RefreshUpListView) this.findView(R.id.book_datail_listview);

		progressBar = (ProgressBar) this.findView(R.id.imgprogressbar);

		listView.setOnRefreshListener(new BookClassRefreshListener(this));

		// If construction throws, only the stack trace is printed and client stays null. The load
		// threads dereference client, so they depend on this succeeding.
		try {
			client = new PeopleServiceImpl();
		} catch (PeopleSystemException e) {
			e.printStackTrace();
		}

		// Started only after listView, progressBar and client are set, because the resulting
		// message makes the handler use them.
		loadThread = new BookClassInitThread(this);
		loadThread.start();

	}

	@Override
	public void onResume() {
		reloadData();

		super.onResume();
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

	class BookItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Clicks on the load-more footer row, recognised by its id, do nothing. Any other
			// row's position is looked up in the adapter.
			if (view.getId() != R.id.refresh_list_footer_linear) {
				XBookInfo bookInfo = (XBookInfo) adapter.getItem(position);
				Intent intent = new Intent(context, BookDetailActivty.class);
				// putExtra with an object compiles only for Serializable or Parcelable types, so
				// XBookInfo must be one of them.
				intent.putExtra("mXBookInfoB", bookInfo);
				BookClassListFragment.this.startIntent(intent);

			}
		}
	}

}
