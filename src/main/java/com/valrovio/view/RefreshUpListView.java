/*
 * ListView that asks its OnRefreshListener for more rows once scrolled to the end. onScroll starts
 * a load by setting loadState to 1; nothing in this class clears it, so further loads wait until
 * outside code resets the public loadState. isLoadLocked suppresses the onLoadMore call while
 * still marking the load as started.
 */
package com.valrovio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrovio.yuanjing.R;

/**
 * 上滑无限加载ListView
 */
public class RefreshUpListView extends ListView implements AbsListView.OnScrollListener {

	public boolean canLoadMore = true;
	public int loadState = 0;
	public boolean isLoadLocked = false;

	private LinearLayout footerView = null;
	private TextView footerText = null;
	private ProgressBar footerProgress = null;

	private OnRefreshListener refreshListener = null;

	public interface OnRefreshListener {
		Object getData();

		void setData(Object data);

		void onLoadMore();
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public RefreshUpListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public RefreshUpListView(Context context) {
		this(context, null);
	}

	void initView(Context context) {
		footerView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.refresh_list_footer, null);
		addFooterView(footerView);
		footerProgress = (ProgressBar) findViewById(R.id.refresh_list_footer_progressbar);
		footerText = (TextView) footerView
				.findViewById(R.id.refresh_list_footer_text);

		setSelection(1);
		setOnScrollListener(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: first 5, visible 6, total 11 gives 5 + 6 == 11 and starts a load;
		// firstVisibleItem != 0 stops a list resting at its top from triggering.
		if (loadState != 1 && firstVisibleItem != 0
				&& (firstVisibleItem + visibleItemCount == totalItemCount)) {
			loadState = 1;
			canLoadMore = false;
			if (!isLoadLocked)
				loadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			// canLoadMore returns to true only when scrolling stops with no load pending.
			if (loadState == 0)
				canLoadMore = true;
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// There is no header, so row 0 is the first data row.
		setSelection(0);
	}

	public void loadMore() {
		// setOnRefreshListener must be called first; with no listener this throws
		// NullPointerException.
		refreshListener.onLoadMore();
	}

	public void resetFooter() {
		footerProgress.setVisibility(View.GONE);
		footerText.setText(R.string.app_list_footer_more);
	}

	public void addFooter() {
		if (getFooterViewsCount() == 0)
			addFooterView(footerView);
	}

	/**
	 * Same effect as resetFooter.
	 */
	public void resetFooterView() {
		footerProgress.setVisibility(View.GONE);
		footerText.setText(R.string.app_list_footer_more);
	}
}
