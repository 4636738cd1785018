/*
 * Shows the featured-books tab: the constructor inflates a page layout, looks up its category
 * container and progress bar, builds a service client and then starts a background thread that
 * loads the books. init fixes that order: the views must exist before the lookups, and the lookups
 * must finish before the thread that reads this layout starts. HomeChosenHandler and
 * ChosenClassLoadThread also receive this layout, so they share its fields.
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

/**
 * 精选图书的书列表，分组展示
 */
public class HomeChosenViewLayout extends LinearLayout {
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

    LinearLayout classListGroup;

    /**
     * Created during field initialization, before the constructor body has set context, args or
     * parentHandler.
     */
    public Handler handler = new HomeChosenHandler(this);

    public AutoScrollBanner banner;

    Handler parentHandler;
    private ProgressBar loadingBar;

    public HomeChosenViewLayout(Context mContext, Bundle thisBundle, Handler parentHandler) {
        super(mContext);

        this.context = mContext;
        this.args = thisBundle;

        this.parentHandler = parentHandler;
        init();
    }

    public HomeChosenViewLayout(Context mContext, AttributeSet attrs) {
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
        classListGroup = (LinearLayout) findViewById(R.id.chosen_class_list_group_frame);
        progressBar = (ProgressBar)findViewById(R.id.imgprogressbar);
        // On PeopleSystemException the trace is printed and client stays null; loadData then
        // builds a second client that replaces this one.
        try {
            client = new PeopleServiceImpl();

        } catch (PeopleSystemException e1) {
            e1.printStackTrace();
        }
        // Only built here, not started, and kept in the public loadThread field.
        loadThread = new ChosenClassLoadThread(this);
    }

    public void setButtonList(LinkedHashMap linkedButtonMap) {
        // Stores the caller's map itself, replacing the empty map created at field initialization.
        this.buttonMap = linkedButtonMap;
    }


    private void loadData() {
        try {
            client = new PeopleServiceImpl();
        } catch (PeopleSystemException e1) {
            e1.printStackTrace();
        }

        // Started last, so the thread runs only after the views and the client field are set.
        new ChosenBookLoadThread(this).start();
    }

    public Thread loadThread;
}
