/*
 * Keyword book search screen. The search button checks the keyword, resets paging and fetches the
 * first page on a new thread, which stores the result in the static bookList and sends message 2
 * to ResearchBookHandler. Further pages come through ResearchBookRefreshListener on the list, and
 * ItemClickListener opens BookDetailActivty for a tapped book.
 */
package com.valrovio.yuanjing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.obvatra.xmanager.common.XBookClassInfo;
import com.obvatra.xmanager.common.XBookInfo;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;
import com.valrovio.view.RefreshUpListView;
import app.util.StringUtils;
import app.adapter.BookListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ResearchBookActivity extends BaseFragmentActivity{
	private String title;

	public static final int MODE_SEARCH = 0;	
	public static final int MODE_LIST = 1;	

	private ImageButton backButton;
	private ImageButton searchButton;
	private EditText searchEdit;

	RefreshUpListView bookListView;
	BookListAdapter adapter;
	public static List bookList = new ArrayList();
	Context context;
	private boolean isFirstLoad = true;
	PeopleServiceImpl peopleSystem;
	XBookClassInfo classInfo;
	ProgressBar progressBar;
	
	String keyword;
	/**
	 * Page number sent to the service; reset to 1 for each new search.
	 */
	Integer pageIndex = 1;
	
	public Handler handler = new ResearchBookHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.researchbookview);
		context = this;	
		 
		initViews();
	}
	
	private void initViews(){
		backButton = (ImageButton) findViewById(R.id.pb_back_ibtn);
		backButton.setOnClickListener(this);
		searchEdit = (EditText) findViewById(R.id.research_text_edit);
		searchButton = (ImageButton) findViewById(R.id.pb_search_ibtn);
		searchButton.setOnClickListener(this);
		
		bookListView = (RefreshUpListView) findViewById(R.id.book_datail_listview);
		progressBar = (ProgressBar) findViewById(R.id.imgprogressbar);
		progressBar.setVisibility(View.GONE);
		
		
		bookListView.setOnRefreshListener(new ResearchBookRefreshListener(this));
		
		try {
			peopleSystem = new PeopleServiceImpl();
		} catch (PeopleSystemException e) {
			e.printStackTrace();
		}		
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.pb_back_ibtn:
			finish();
			break;
			
		case R.id.pb_search_ibtn:
			
			keyword = searchEdit.getText().toString();
			if (StringUtils.isEmpty(keyword)) {
				searchEdit.setError(getString(R.string.reseach_text_null));
				searchEdit.requestFocus();
				// An empty keyword marks the field and starts no request.
				return;
			} 	
			pageIndex = 1;
			// Cleared for each new search, together with pageIndex.
			bookListView.isLoadLocked = false;
			new Thread() {
				@Override
				public void run() {
					// keyword and pageIndex are fields read here on the worker thread, so a new
					// search tap before this returns changes them; classInfo must not be null.
					classInfo = peopleSystem.getResearchClassBook(keyword,pageIndex,"1");
					// bookList is replaced, not appended to, so a new search drops earlier pages.
					bookList = classInfo.getXBookInfoList();
					Message msg = new Message();
					// what = 2 is the code ResearchBookHandler receives for these results.
					msg.what = 2;
					handler.sendMessage(msg);	
				}
			}.start();
			break;
			
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Taps on the list footer row are ignored, since it holds no book.
			if (view.getId() == R.id.refresh_list_footer_linear) return;
			XBookInfo xBookInfo = (XBookInfo) adapter.getItem(position);
			Intent intent = new Intent(context, BookDetailActivty.class);
			intent.putExtra("mXBookInfoB", xBookInfo);
			openIntent(intent);
		}
	}
}
