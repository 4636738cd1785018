/*
 * Puts search results into ResearchBookActivity's list on the UI thread. Both messages read the
 * static bookList and copy cover bytes from classInfo by index. Message 1 appends a later page, or
 * builds the adapter on first load. Message 2 always builds a new adapter for a fresh result set.
 * Fewer than 10 results locks further loading.
 */
package com.valrovio.yuanjing;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.adapter.BookListAdapter;
import com.obvatra.xmanager.common.XBookInfo;

//处理UI的Handler
class ResearchBookHandler extends Handler {
	final ResearchBookActivity activity;
	
	ResearchBookHandler(ResearchBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (ResearchBookActivity.bookList != null) {
				// A page of 10 means more may follow; 7 means this is the last, so load-more is
				// locked.
				if(ResearchBookActivity.bookList.size()<10)
				{
					activity.bookListView.isLoadLocked = true;
					activity.bookListView.resetFooterView();
				}
				for(int i=0;i<ResearchBookActivity.bookList.size();i++)
				{
					// Cover i is taken from XBookImage at position i, so both lists must line up
					// in order and length.
					XBookInfo book = (XBookInfo) ResearchBookActivity.bookList.get(i);
					book.setDepartContent(activity.classInfo.XBookImage.get(i).Image.array());
				}
				// First delivery builds the adapter and item listener and hides the progress bar.
				if (activity.adapter == null)
				{
					
					activity.adapter = new BookListAdapter(activity.context,
							ResearchBookActivity.bookList);
					activity.bookListView.setAdapter(activity.adapter);
					activity.bookListView.setOnItemClickListener(activity.new ItemClickListener());
                    activity.progressBar.setVisibility(View.GONE);
				}
					
				else
				{
					activity.adapter.addItems(ResearchBookActivity.bookList);
					// Resets the list's loading flags so the next scroll can ask for another page.
					activity.bookListView.loadState = 0;
					activity.bookListView.canLoadMore = false;
				 }
			}

			break;
		// Replaces the adapter, discarding earlier rows, and resets the loading flags.
		case 2:  
			if(ResearchBookActivity.bookList!=null)
			{
				if(ResearchBookActivity.bookList.size()<10)
				{
					
					activity.bookListView.isLoadLocked = true;
					activity.bookListView.resetFooterView();
				}
				for(int i=0;i<ResearchBookActivity.bookList.size();i++)
				{
					XBookInfo book = (XBookInfo) ResearchBookActivity.bookList.get(i);
					book.setDepartContent(activity.classInfo.XBookImage.get(i).Image.array());
				}
				activity.adapter = new BookListAdapter(activity.context,
						ResearchBookActivity.bookList);
				activity.bookListView.setAdapter(activity.adapter);
				activity.bookListView.setOnItemClickListener(activity.new ItemClickListener());
                activity.progressBar.setVisibility(View.GONE);
				activity.bookListView.loadState = 0;
				activity.bookListView.canLoadMore = false;
			
			}
			
			
			break;
		}
		super.handleMessage(msg);
	}
}
