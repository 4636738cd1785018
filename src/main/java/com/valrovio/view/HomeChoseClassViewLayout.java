/*
 * Builds one category block of a featured-books page: it inflates a frame, writes the category
 * name into it, and fills three horizontal rows with up to three book tiles each from the
 * category's book list. All the work happens once, running from the three-argument constructor
 * through init into inflateLayout, so the category must be supplied at construction. The book list
 * is stored in a static field that every instance shares. Each tile gets its own click listener
 * bound to its own book.
 */
package com.valrovio.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.BookListAdapter;
import app.update.AppUtil;
import app.update.BitmapLoader;
import com.obvatra.xmanager.common.XBookClassInfo;
import com.obvatra.xmanager.common.XBookInfo;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.yuanjing.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选图书的书列表，分组展示
 */
public class HomeChoseClassViewLayout extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "HomeRankViewLayout";
    private LayoutInflater inflater;
    private View rootView;
    private final int columnCount = 1;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;
    private BookListAdapter adapter;
    private String title;
    private PeopleServiceImpl client;
    private Bundle args;
    private XBookClassInfo classInfo;

    /**
     * Static, so each new instance replaces the list seen by every other instance and by any code
     * that reads this field; it holds the category's XBookInfo objects as a raw list.
     */
    public static List bookList = new ArrayList();


    /**
     * 当前显示到了第几页.
     */
    private Integer pageIndex = 1;
    Context context;
    private RefreshUpListView listView;
    private Handler handler;

    /**
     * Field initializers run before the constructor body, so the handler receives this while
     * context, args and classInfo are still null.
     */
    public Handler callbackHandler = new HomeChoseClassHandler(this);

    public HomeChoseClassViewLayout(Context mContext, Bundle args, XBookClassInfo classInfo) {
        super(mContext);
        this.context = mContext;
        this.args = args;
        this.classInfo = classInfo;
        init();
    }

    /**
     * Used when the view is inflated from XML; it never calls init, so no classInfo is set and no
     * content is built.
     */
    public HomeChoseClassViewLayout(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }


    public void init() {
        this.inflateLayout(getContext());

    }

    /**
     * 载入布局,此方法可根据具体的需求,在子类中重写
     *
     * @param mContext
     */
    public void inflateLayout(Context mContext) {
        inflater = LayoutInflater.from(mContext);
        // Inflating with a null parent drops the root's layout_ attributes. The view is added
        // here, before any findViewById call, because those lookups search this layout's children
        // and would return null otherwise.
        rootView = inflater.inflate(R.layout.chosen_class_book_frame, null);
        addView(rootView);

        // Throws NullPointerException if classInfo is null; the tiles below index into this list
        // by position.
        bookList = this.classInfo.getXBookInfoList();

        int screenWidth = AppUtil.getInstance().getScreenWidth();//设备屏幕宽度
        // 定义一个LayoutParams，按 应用容器 的宽度来设置宽， 视图容器 的高度由它的内容来决定
        LinearLayout.LayoutParams tileParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // One params object is shared by every tile: its width is a third of the screen, so 1080
        // px gives 360 px per tile, and its height wraps the content.
        tileParams.width = (screenWidth / 3);

        TextView class_name = (TextView)findViewById(R.id.class_name);
        class_name.setText(classInfo.getClassName());

        LinearLayout group_one = (LinearLayout)findViewById(R.id.chosen_class_book_group_one);
        XBookInfo book = null;
        View bookView;
        // Running position in bookList, shared by all three rows, so row one takes books 0 to 2,
        // row two takes 3 to 5 and row three takes 6 to 8. With 7 books the third row gets only
        // book 6, and any book past the ninth is never shown.
        int index = 0;
        for (int i=0; i<3; i++) {
            if(index < bookList.size()) {
                bookView = inflater.inflate(R.layout.chosen_class_book_one, null);
                ImageView book_img = (ImageView)bookView.findViewById(R.id.book_img);
                TextView book_name = (TextView)bookView.findViewById(R.id.book_name);

                // Fixed cover size of 120 by 165 pixels, centred across the tile and one pixel
                // below its top.
                RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(120, 165);
                imgParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                imgParam.topMargin = 1;
                book_img.setLayoutParams(imgParam);
                book_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                book_img.setImageBitmap(BitmapLoader.decodeBitmap(((XBookInfo)bookList.get(index)).getDepartContent()));
                book_name.setText(((XBookInfo)bookList.get(index)).getBookName());

                RelativeLayout group_book = (RelativeLayout)bookView.findViewById(R.id.chosen_class_one_book);
                group_book.setLayoutParams(tileParams);
                book = (XBookInfo)bookList.get(index);
                // The listener captures this tile's book, so each tile reports its own book rather
                // than whatever index holds later.
                bookView.setOnClickListener(new BookOpenClickListener(this, book));

                group_one.addView(bookView);
                index++;
            }
        }

        LinearLayout group_two = (LinearLayout)findViewById(R.id.chosen_class_book_group_two);
        // Builds tiles the same way as the first row, continuing from where index stopped; if the
        // list has three books or fewer, this loop adds nothing.
        for (int i=0; i<3; i++) {
            if(index < bookList.size()) {
                bookView = inflater.inflate(R.layout.chosen_class_book_one, null);
                ImageView book_img = (ImageView)bookView.findViewById(R.id.book_img);
                TextView book_name = (TextView)bookView.findViewById(R.id.book_name);

                RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(120, 165);
                imgParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                imgParam.topMargin = 1;
                book_img.setLayoutParams(imgParam);
                book_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                book_img.setImageBitmap(BitmapLoader.decodeBitmap(((XBookInfo)bookList.get(index)).getDepartContent()));
                book_name.setText(((XBookInfo)bookList.get(index)).getBookName());

                RelativeLayout group_book = (RelativeLayout)bookView.findViewById(R.id.chosen_class_one_book);
                group_book.setLayoutParams(tileParams);
                book = (XBookInfo)bookList.get(index);
                bookView.setOnClickListener(new BookOpenClickListener(this, book));

                group_two.addView(bookView);
                index++;
            }
        }

        LinearLayout group_three = (LinearLayout)findViewById(R.id.chosen_class_book_group_three);
        for (int i=0; i<3; i++) {
            if(index < bookList.size()) {
                bookView = inflater.inflate(R.layout.chosen_class_book_one, null);
                ImageView book_img = (ImageView)bookView.findViewById(R.id.book_img);
                TextView book_name = (TextView)bookView.findViewById(R.id.book_name);

                // Unlike the first two rows, this row's cover params carry no CENTER_HORIZONTAL
                // rule, so covers sit at the tile's left edge.
                RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(120, 165);
                imgParam.topMargin = 1;
                book_img.setLayoutParams(imgParam);
                book_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                book_img.setImageBitmap(BitmapLoader.decodeBitmap(((XBookInfo)bookList.get(index)).getDepartContent()));
                book_name.setText(((XBookInfo)bookList.get(index)).getBookName());

                RelativeLayout group_book = (RelativeLayout)bookView.findViewById(R.id.chosen_class_one_book);
                group_book.setLayoutParams(tileParams);
                book = (XBookInfo)bookList.get(index);
                bookView.setOnClickListener(new BookOpenClickListener(this, book));

                group_three.addView(bookView);
                index++;
            }
        }
    }

    @Override
    public void onClick(View v) {
    }




}
