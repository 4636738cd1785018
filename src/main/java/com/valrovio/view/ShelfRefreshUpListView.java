/*
 * Bottom-triggered loading ListView for the shelf: when the last row becomes visible and loadState
 * is not 1, it sets loadState to 1 and calls the listener's onLoadMore unless isLoadLocked is set.
 * Here the footer is only inflated at start and joins the list when addFooter is called.
 * canLoadMore starts false and turns true once scrolling stops with no load pending; loadState
 * stays 1 until outside code resets it.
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

public class ShelfRefreshUpListView extends ListView implements AbsListView.OnScrollListener {

    public boolean canLoadMore = false;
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

    public ShelfRefreshUpListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShelfRefreshUpListView(Context context) {
        this(context, null);
    }

    void initView(Context context) {
        footerView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.refresh_list_footer, null);
        // The child views are looked up on the footer itself, as it is not yet attached to the
        // list.
        footerProgress = (ProgressBar) footerView.findViewById(R.id.refresh_list_footer_progressbar);
        footerText = (TextView) footerView
                .findViewById(R.id.refresh_list_footer_text);

        setSelection(1);
        setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 20 rows and 8 visible from row 12, 12 + 8 == 20 starts a load; a list resting at
        // row 0 never does.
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

    // 加载更多
    public void loadMore() {
        // setOnRefreshListener must be called first; with no listener this throws
        // NullPointerException.
        refreshListener.onLoadMore();
    }

    // 初始化脚视图
    public void resetFooter() {
        footerProgress.setVisibility(View.GONE);
        footerText.setText(R.string.app_list_footer_more);
    }

    // 增加脚视图
    public void addFooter() {
        // getFooterViewsCount is 0 until the first call, so the footer is attached only once.
        if (getFooterViewsCount() == 0)
            addFooterView(footerView);
    }

    public void onFooterReset() {
    }
}
