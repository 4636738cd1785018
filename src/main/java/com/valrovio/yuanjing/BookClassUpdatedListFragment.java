/*
 * Fragment that lists the books of one class. On activity creation it reads the "classbooktype"
 * argument, finds its list and progress bar, attaches a load-more listener and starts a background
 * load thread. Results come back through the handler built in the constructor. Tapping a book
 * opens the detail screen with that book. State such as the page number, list, adapter and client
 * is package-visible and shared with the loader and listener objects that receive this fragment.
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

public class BookClassUpdatedListFragment extends BaseFragment {
	public static final String SORT_KEY = "sort";
	public static final String SORT_DISTANCE = "distance";
	public static final int DEFAULT_PAGE = 1;

	/**
	 * Starts at DEFAULT_PAGE, which is 1.
	 */
	Integer pageNumber = DEFAULT_PAGE;
	String classId;
	RefreshUpListView listView;
	private LinearLayout footerLayout;
	ProgressBar progressBar;
	Context context;

	/**
	 * Raw list, so its elements are cast on use.
	 */
	public List bookList = new ArrayList();
	BookListAdapter adapter;
    XBookClassInfo bookClassInfo;
	String bookType;
	String sortOrder;
	String searchKeyword;
	PeopleServiceImpl client;
	
	public Handler handler;
	
	/**
	 * Tapping the list footer, identified by its view id, does nothing. Any other row opens
	 * BookDetailActivty with the adapter's item at that position.
	 */
	class BookItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if (view.getId() != R.id.refresh_list_footer_linear) {
				// The adapter's items must be XBookInfo; any other type fails this cast.
				XBookInfo xBook = (XBookInfo) adapter.getItem(position);
				Intent intent = new Intent(context,
						BookDetailActivty.class);
				// The detail screen must read the book under this exact key.
				intent.putExtra("mXBookInfoB", xBook);
				startIntent(intent);
			}
		}
	}

	/**
	 * The handler is created here, before any view exists, so it is already in place when
	 * initViews starts the first load thread.
	 */
	public BookClassUpdatedListFragment(){
		handler = new BookListHandler(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.book_class_list_fragment, container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		// getArguments() is null when the fragment was created without arguments, so this requires
		// the creator to set them, including "classbooktype".
		bookType = getArguments().getString("classbooktype");
		initViews();
	}

	private void initViews() {
		listView = (RefreshUpListView) findView(R.id.book_datail_listview);
		progressBar = (ProgressBar) findView(R.id.imgprogressbar);
		listView.setOnRefreshListener(new BookClassUpdatedRefreshListener(this));
		// If the client cannot be constructed, the trace is printed and client stays null; the
		// load thread below is still started.
		try {
			client = new PeopleServiceImpl();
		} catch (PeopleSystemException e) {
			e.printStackTrace();
		}
		// Runs after the list and progress bar are found, so the thread can reach them through
		// this fragment.
		new BookClassLoadThread(this).start();

	}

	@Override
	public void onResume() {
		// reload runs before super.onResume.
		reload();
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

	@Override
	public void onHiddenChanged(boolean hidden) {
		System.out.println("hidden  = " + hidden);
	}

	private void reload() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
