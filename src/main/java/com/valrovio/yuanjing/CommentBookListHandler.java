/*
 * Applies comment pages on the handler's thread. For message 1, the first call creates the
 * adapter, hides the spinner and shows or hides the empty text, and later calls replace the
 * adapter's items. Message 2 comes from load-more and appends items. Both messages lock further
 * loading when a page has fewer than 10 comments.
 */
package com.valrovio.yuanjing;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.adapter.CommentListAdapter;

// 通过Message对象来刷新界面的Handler类
class CommentBookListHandler extends Handler {

	final CommentBookListFragment fragment;

	CommentBookListHandler(CommentBookListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {

			// commentInfo itself must be non-null when a message arrives, since only its item list
			// is checked for null.
			if (fragment.commentInfo.XCommentItemInfoList != null) {

				// For example, 3 comments lock loading and reset the footer, while 10 leave
				// load-more available.
				if (fragment.commentInfo.XCommentItemInfoList.size() < 10) {

					fragment.listView.isLoadLocked = true;
					fragment.listView.resetFooterView();

				}

				if (fragment.adapter == null) {
					// 创建适配器，并配置到ListView里
					fragment.adapter = new CommentListAdapter(fragment.context,
							fragment.commentInfo.XCommentItemInfoList);
					fragment.listView.setAdapter(fragment.adapter);
					fragment.listView.setOnItemClickListener(fragment.new CommentItemClickListener());

					fragment.progressBar.setVisibility(View.GONE);

					// The empty text is decided only when the adapter is first created. The
					// replace path leaves its visibility unchanged.
					if (fragment.commentInfo.XCommentItemInfoList.size() == 0) {

						fragment.emptyView.setVisibility(View.VISIBLE);

					} else {

						fragment.emptyView.setVisibility(View.GONE);
					}

				} else {

					// Message 1 carries a fresh first page, so the items are replaced with
					// setItems instead of appended with addItems as in case 2.
					fragment.adapter.setItems(fragment.commentInfo.XCommentItemInfoList);

					// 重置底部加载view的状态
					fragment.listView.loadState = 0;
					fragment.listView.canLoadMore = false;

				}

			}
			break;
		}
		case 2: {

			if (fragment.commentInfo.XCommentItemInfoList != null) {

				if (fragment.commentInfo.XCommentItemInfoList.size() < 10) {

					fragment.listView.isLoadLocked = true;
					fragment.listView.resetFooterView();

				}

				// Assumes a message 1 has already created the adapter before any load-more result
				// arrives.
				fragment.adapter.addItems(fragment.commentInfo.XCommentItemInfoList);

				// 重置底部加载view的状态
				fragment.listView.loadState = 0;
				fragment.listView.canLoadMore = false;

			}
			break;
		}
		}
		super.handleMessage(msg);
	}

}
