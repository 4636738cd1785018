/*
 * Builds a home tab that reuses the featured-book page layout and its view ids. Construction
 * inflates the page, finds the group frame and progress bar, creates a service client and starts
 * FemaleBookLoadThread. FemaleHomeHandler and FemaleClassLoadThread are handed this layout, so
 * they work on the same fields. A second thread is only prepared and left in loadThread.
 */
package com.valrovio.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.model.ResultBean;
import com.obvatra.xmanager.common.XBookClassInfo;
import com.obvatra.xmanager.common.XBookClassListInfo;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;
import com.valrovio.yuanjing.R;

import java.util.LinkedHashMap;

public class HomeFeMaleViewLayout extends LinearLayout {
    private static final String TAG = "BottomMenuLayout";
    private LayoutInflater inflater;
    private View contentView;
    private final int columnCount = 1;

    ProgressBar progressBar;

    private LinkedHashMap buttonMap = new LinkedHashMap();

    ResultBean store = new ResultBean();

    Context context;

    Bundle args;

    public static final int LIMIT = 75;

    PeopleServiceImpl client;
    XBookClassListInfo classList;

    XBookClassInfo classInfo;

    XBookClassInfo recommendClass;

    LinearLayout groupFrame;

    /**
     * Created during field initialization, so it gets this before context, args and parentHandler
     * are assigned.
     */
    public Handler handler = new FemaleHomeHandler(this);

    public AutoScrollBanner banner;

    Handler parentHandler;

    public HomeFeMaleViewLayout(Context mContext, Bundle thisBundle, Handler parentHandler) {
        super(mContext);

        this.context = mContext;
        this.args = thisBundle;

        this.parentHandler = parentHandler;
        init();
    }

    public HomeFeMaleViewLayout(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }

    public void init() {
        this.inflateLayout(getContext());

        this.bindViews();

        this.loadData();
    }

    /**
     * 载入布局,此方法可根据具体的需求,在子类中重写
     * @param mContext
     */
    public void inflateLayout(Context mContext) {
        inflater = LayoutInflater.from(mContext);

        contentView = inflater.inflate(R.layout.home_chosen_book, null);

        addView(contentView);

    }

    public void bindViews() {
        // 获取界面实例化之后的资源
        groupFrame = (LinearLayout) findViewById(R.id.chosen_class_list_group_frame);
        progressBar = (ProgressBar)findViewById(R.id.imgprogressbar);
        // A PeopleSystemException is only printed, leaving client null until loadData tries again
        // and overwrites it.
        try {
            client = new PeopleServiceImpl();

        } catch (PeopleSystemException e1) {
            e1.printStackTrace();
        }
        // Constructed but not started; it stays available through the public loadThread field.
        loadThread = new FemaleClassLoadThread(this);
    }

    public void setButtonList(LinkedHashMap linkedButtonMap) {
        // Keeps a reference to the given map, not a copy, in place of the initial empty one.
        this.buttonMap = linkedButtonMap;
    }


    /**
     * 发送数据加载消息
     */
    private void loadData() {
        try {
            client = new PeopleServiceImpl();
        } catch (PeopleSystemException e1) {
            e1.printStackTrace();
        }

        // Runs after inflateLayout and bindViews, so the thread starts only once the views and
        // client are in place.
        new FemaleBookLoadThread(this).start();
    }

    public Thread loadThread;
}
