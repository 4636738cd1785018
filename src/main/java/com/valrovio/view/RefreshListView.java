/*
 * ListView with a pull-down header driven by a small state machine and a tappable footer.
 * onScrollStateChanged records whether a finger is scrolling; onScroll then moves headerState from
 * IDLE to PULL while the header is partly dragged into view, and to RELEASE once its bottom
 * reaches the measured height. While in RELEASE, onTouchEvent stretches the header with top
 * padding; lifting the finger in PULL or RELEASE starts a RefreshListScrollThread. The header is
 * measured once up front so headerHeight is known before layout.
 */
package com.valrovio.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrovio.yuanjing.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 可无限刷新加载ListView
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

	static final int STATE_IDLE = 0;
	static final int STATE_PULL = 1;
	static final int STATE_RELEASE = 2;
	static final int STATE_REFRESHING = 3;

	private static final int FOOTER_IDLE = 0;
	private static final int FOOTER_LOADING = 1;
	private static final int FOOTER_DONE = 2;
	private static final int FOOTER_ERROR = 3;

	/**
	 * downY is the origin of the header stretch; entering RELEASE resets it to the latest moveY so
	 * the stretch starts from zero.
	 */
	private float downY;
	private float moveY;

	/**
	 * Natural header height from measureView, the threshold between PULL and RELEASE.
	 */
	private int headerHeight;
	private int scrollState;

	int headerState = STATE_IDLE;
	LinearLayout headerView = null;
	private LinearLayout footerView = null;

	TextView headerText = null;
	TextView lastUpdateText = null;
	ImageView pullDownArrow = null;
	ImageView releaseArrow = null;
	ProgressBar headerProgress = null;
	TextView footerText = null;
	ProgressBar footerProgress = null;

	Object refreshData = null;
	OnRefreshListener refreshListener = null;
	Handler handler = new RefreshListHandler(this);

	SimpleDateFormat dateFormat;

	public interface OnRefreshListener {
		Object getData();

		void setData(Object data);

		void onLoadMore();
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public RefreshListView(Context context) {
		this(context, null);
	}

	void initView(Context context) {
		headerView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.refresh_list_header, null);
		addHeaderView(headerView);
		headerText = (TextView) findViewById(R.id.refresh_list_header_text);
		lastUpdateText = (TextView) findViewById(R.id.refresh_list_header_last_update);
		pullDownArrow = (ImageView) findViewById(R.id.refresh_list_header_pull_down);
		releaseArrow = (ImageView) findViewById(R.id.refresh_list_header_release_up);
		headerProgress = (ProgressBar) findViewById(R.id.refresh_list_header_progressbar);

		footerView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.refresh_list_footer, null);
		addFooterView(footerView);
		footerProgress = (ProgressBar) findViewById(R.id.refresh_list_footer_progressbar);
		footerText = (TextView) footerView
				.findViewById(R.id.refresh_list_footer_text);
		footerView.setOnClickListener(new FooterMoreClickListener(this, context));

		// Position 0 is the header, so selecting 1 starts the list with the header scrolled out of
		// sight.
		setSelection(1);
		setOnScrollListener(this);

		// The header has not been laid out yet, so without this measure getMeasuredHeight would
		// give 0.
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();

		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		lastUpdateText.setText(context.getString(
				R.string.app_list_header_refresh_last_update,
				dateFormat.format(new Date())));
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			if (headerState == STATE_RELEASE || headerState == STATE_PULL) {
				new RefreshListScrollThread(this).start();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			moveY = event.getY();
			// The padding is a third of the drag since RELEASE began: dragging 90 px further gives
			// a top padding of 30.
			if (headerState == STATE_RELEASE) {
				headerView.setPadding(headerView.getPaddingLeft(),
						(int) ((moveY - downY) / 3),
						headerView.getPaddingRight(),
						headerView.getPaddingBottom());
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// While the finger scrolls, a header bottom between 0 and headerHeight means the header is
		// partly shown, so IDLE becomes PULL.
		if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
				&& firstVisibleItem == 0 && headerView.getBottom() >= 0
				&& headerView.getBottom() < headerHeight) {
			if (headerState == STATE_IDLE)
				headerState = STATE_PULL;
		} else if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
				&& firstVisibleItem == 0
				&& headerView.getBottom() >= headerHeight) {
			// Header fully shown: switch to RELEASE, reset downY so the stretch starts at 0, and
			// swap the arrow icons.
			if (headerState == STATE_PULL || headerState == STATE_IDLE) {
				headerState = STATE_RELEASE;
				downY = moveY;
				headerText.setText("松手刷新");
				pullDownArrow.setVisibility(View.GONE);
				releaseArrow.setVisibility(View.VISIBLE);
			}
		} else if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
				&& firstVisibleItem != 0) {
			// Scrolling the header out of view drops PULL back to IDLE but keeps RELEASE; a fling
			// that reaches the top while IDLE reselects row 1 to hide the header again.
			if (headerState == STATE_PULL)
				headerState = STATE_IDLE;
		} else if (scrollState == OnScrollListener.SCROLL_STATE_FLING
				&& firstVisibleItem == 0 && headerState == STATE_IDLE)
			setSelection(1);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// A new adapter resets the position, so row 1 is reselected to keep the header hidden.
		setSelection(1);
	}

	private void measureView(View child) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		// Inflated with a null parent, the header may have no layout params, so fill-width,
		// wrap-height defaults are used.
		if (params == null) {
			params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int lpHeight = params.height;
		int childHeightSpec;
		// A positive fixed height is measured EXACTLY; anything else is UNSPECIFIED, so the header
		// reports its natural height.
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	public void resetFooter() {
		footerProgress.setVisibility(View.GONE);
		footerText.setText(R.string.app_list_footer_more);
	}

	public void addFooter() {
		// Adds the footer only when none is attached, so repeated calls after removeFooter don't
		// stack copies.
		if (getFooterViewsCount() == 0)
			addFooterView(footerView);
	}

	public void removeFooter() {
		footerProgress.setVisibility(View.GONE);
		footerText.setText(R.string.app_list_footer_more);
		removeFooterView(footerView);
	}
}
