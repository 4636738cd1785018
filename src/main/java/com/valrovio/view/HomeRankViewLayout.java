/*
 * Shows a ranked book list with pull-to-refresh. Construction inflates the list page, finds its
 * progress bar and list, attaches a refresher and builds a service client and a fetch thread.
 * Unlike the other home tabs, init starts no load itself: the RankFetchThread is only created and
 * kept in the public loadThread field. The inner click listener opens a book-detail screen for a
 * tapped row and ignores taps on the list footer.
 */
package com.valrovio.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.model.ResultBean;
import app.adapter.BookListAdapter;
import com.obvatra.xmanager.common.XBookClassInfo;
import com.obvatra.xmanager.common.XBookInfo;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;
import com.valrovio.yuanjing.BookDetailActivty;
import com.valrovio.yuanjing.R;

import java.util.ArrayList;
import java.util.List;

public class HomeRankViewLayout extends LinearLayout {
    private static final String TAG = "HomeRankViewLayout";
    private LayoutInflater inflater;
    private View contentView;
    ProgressBar progressBar;
    RefreshUpListView listView;
    BookListAdapter adapter;
    XBookClassInfo classInfo;
    private String title;
    PeopleServiceImpl client;
    private Bundle args;
    private XBookClassInfo selectedClass;
    private final int columnCount = 1;

    /**
     * Static, so every instance and any other class see the same list and replace it for one
     * another.
     */
    public static List bookList = new ArrayList();

    private ResultBean store = new ResultBean();

    /**
     * 当前显示到了第几页.
     */
    Integer pageIndex = 1;
    Context context;

    /**
     * Created during field initialization, before the constructor assigns context, args and
     * parentHandler.
     */
    public Handler handler = new RankListHandler(this);

    private Handler parentHandler;


    public HomeRankViewLayout(Context mContext, Bundle thisBundle, Handler parentHandler) {
        super(mContext);

        this.context = mContext;
        this.args = thisBundle;

        this.parentHandler = parentHandler;

        init();
    }

    public HomeRankViewLayout(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }

    /**
     * 初始化视图
     *
     */
    public void init() {
        this.inflateLayout(getContext());
    }

    /**
     * 载入布局,此方法可根据具体的需求,在子类中重写
     * @param mContext
     */
    public void inflateLayout(Context mContext) {
        inflater = LayoutInflater.from(mContext);

        contentView = inflater.inflate(R.layout.home_rank_book, null);

        addView(contentView);

        // These lookups come after addView because findViewById searches this layout's children.
        // The refresher attached next receives this layout.
        this.progressBar = (ProgressBar)findViewById(R.id.rankgprogressbar);

        listView = (RefreshUpListView)findViewById(R.id.book_rank_listview);

        // 截获来自列表的刷新消息
        listView.setOnRefreshListener(new HomeRankRefresher(this));

        // On PeopleSystemException only the trace is printed and client stays null.
        try {
            client = new PeopleServiceImpl();
        } catch (PeopleSystemException e1) {
            e1.printStackTrace();
        }

        // Created but not started; it is reachable through the public loadThread field.
        loadThread = new RankFetchThread(this);
    }
     
    private void reset() {
    }

    /**
     * 单击列表项后打开书的详情
     */
    class BookClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView adapterView, View view, int position, long id) {
            // The footer is recognised by the clicked view's id, so a tap on it does nothing; any
            // other position goes straight to adapter.getItem.
            if (view.getId() != R.id.refresh_list_footer_linear) {

                XBookInfo thisbook = (XBookInfo)adapter.getItem(position);
                // Uses the context passed to the constructor, and the book travels in the intent
                // under the key mXBookInfoB.
                Intent bookIntent = new Intent(context, BookDetailActivty.class);
                bookIntent .putExtra("mXBookInfoB", thisbook);
                context.startActivity(bookIntent);
            }
        }
    }

    public Thread loadThread;
}
