/*
 * The reading screen. onCreate reads the extras and the saved position, sets up two screen-sized
 * bitmaps, a BookPageFactory that lays text out into them, and a PageWidget that shows one of the
 * bitmaps, then starts BookOpenThread. On a tap, the old page is drawn into currentCanvas and the
 * new one into nextCanvas, and the start offset is committed to the "data" preferences after each
 * completed turn. Loading of remote text finishes through BookReadHandler messages. Bookmarks live
 * in marks and are stored as JSON under the book path.
 */
package com.valrovio.book;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obvatra.xmanager.common.XPeopleInfo;
import com.valrovio.app.AppApplication;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.yuanjing.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;

import app.bookmark.BookmarkDialog;
import app.dialog.MessageDialog;
import app.model2.BookmarkEntry;
import app.update.AppUtil;

/**
 * 阅读界面。extras: bookname, bookreadmax, path, Bfromnet, leftday
 */
public class BookRead extends Activity implements View.OnTouchListener,
        DialogInterface.OnDismissListener {

    /**
     * These fields are static, so every BookRead instance and every other class in the process
     * shares them, and they outlive this activity; onCreate replaces them each time it runs.
     */
    static int beginPosition = 0; // 当前页起始位置
    static Canvas currentCanvas;
    static Canvas nextCanvas;
    static String pageContent;
    static String firstLine;

    boolean isOnlineBook;
    String bookId;
    int readCount;
    /**
     * The length requested from loadRemoteChunk for each fetch of an online book's text.
     */
    int chunkSize;
    String bookPath;
    int textSize = 20;

    Context context;
    /**
     * One editor serves every write, and each put is followed by commit, which writes
     * synchronously.
     */
    SharedPreferences.Editor editor;
    PeopleServiceImpl peopleService;
    /**
     * The handler holds this activity and is passed to the page factory, so results can come back
     * to the UI thread.
     */
    public Handler handler = new BookReadHandler(this);
    BookPageFactory pageFactory;
    PageWidget pageWidget;
    View loadingView;
    /**
     * A mark's fourth constructor value is its place in this list; BookmarkDialog receives this
     * same list.
     */
    private final ArrayList<BookmarkEntry> marks = new ArrayList<BookmarkEntry>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.read);
        context = this;
        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookname");
        // Defaults when an extra is absent: chunk size 20000, online book, count 0.
        chunkSize = intent.getIntExtra("bookreadmax", 20000);
        bookPath = intent.getStringExtra("path");
        isOnlineBook = intent.getBooleanExtra("Bfromnet", true);
        readCount = intent.getIntExtra("leftday", 0);

        SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
        editor = sp.edit();
        // Preference keys are the book path plus a suffix, so each path keeps its own start offset
        // ("begin") and marks ("mark"); a book opened for the first time starts at 0 with no
        // marks.
        beginPosition = sp.getInt(bookPath + "begin", 0);
        loadMarks(sp.getString(bookPath + "mark", "[]"));

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Each ARGB_8888 bitmap uses 4 bytes per pixel, so 1080 x 1920 takes about 8.3 MB, and the
        // two pages together take about 16.6 MB.
        Bitmap currentBitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Bitmap nextBitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        currentCanvas = new Canvas(currentBitmap);
        nextCanvas = new Canvas(nextBitmap);
        pageFactory = new BookPageFactory(dm.widthPixels, dm.heightPixels, handler);

        // The widget and the two canvases wrap the same bitmaps, so whatever is drawn through
        // currentCanvas or nextCanvas appears at the widget's next redraw.
        pageWidget = new PageWidget(this, currentBitmap, nextBitmap);
        pageWidget.setOnTouchListener(this);
        ((ViewGroup) findViewById(R.id.readlayout)).addView(pageWidget);
        loadingView = findViewById(R.id.imgprogressbar);

        // Opening runs on a separate thread, so onCreate returns before the book is laid out.
        new BookOpenThread(this).start();
    }

    /**
     * 点左半边翻到上一页，右半边翻到下一页；缓存未加载时由BookReadHandler的4、5号消息完成翻页。
     */
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Only finger-down acts, yet every event returns true so the widget keeps receiving the
        // gesture. While the loading view is visible, taps are swallowed until loading ends.
        if (e.getAction() != MotionEvent.ACTION_DOWN || loadingView.getVisibility() == View.VISIBLE)
            return true; // 加载中
        // Integer half width: with a width of 1080, x 540 turns forward and x 539.9 turns back.
        boolean forward = e.getX() >= v.getWidth() / 2;
        // A denied forward turn on an online book is consumed without changing or saving the page.
        if (forward && isOnlineBook && !pageFactory.checkReadAllowed())
            return true;
        // The page still on screen is drawn into currentCanvas first, so the widget can keep
        // showing it while a turn waits.
        pageFactory.drawPage(currentCanvas);
        try {
            if (forward) {
                pageFactory.nextPage();
                // If the next text is not loaded yet, the turn is left pending: the loading view
                // blocks taps, the true flag keeps the widget on currentBitmap, and neither
                // position nor page is updated here.
                if (pageFactory.loadingNext) {
                    loadingView.setVisibility(View.VISIBLE);
                    pageWidget.setforwardflag(true);
                    return true;
                }
            } else {
                pageFactory.prevPage();
                if (pageFactory.loadingPrev) {
                    loadingView.setVisibility(View.VISIBLE);
                    pageWidget.setbackwardflag(true);
                    return true;
                }
            }
        } catch (IOException ex) {
            // A failed turn is only logged; the steps below still run with whatever position the
            // factory now holds.
            Log.e("Read2", "onTouch->turnPage error", ex);
        }
        // The shared offset changes only after a turn completes, so a pending load leaves both it
        // and the saved value unchanged.
        beginPosition = pageFactory.getPageBegin();
        firstLine = pageFactory.getFirstLine();
        // At either edge the toast is shown, and the page is still redrawn and saved.
        if (forward && pageFactory.isAtEnd()) {
            Toast.makeText(context, "已经是最后一页了", Toast.LENGTH_SHORT).show();
        } else if (!forward && pageFactory.isAtBegin()) {
            Toast.makeText(context, "当前是第一页", Toast.LENGTH_SHORT).show();
        }
        // Clearing the flag also marks the widget as turned, so it now shows nextBitmap.
        if (forward)
            pageWidget.setforwardflag(false);
        else
            pageWidget.setbackwardflag(false);
        // The new page is drawn before the widget repaints, because postInvalidate only schedules
        // a redraw and this handler runs on the UI thread.
        pageFactory.drawPage(nextCanvas);
        editor.putInt(bookPath + "begin", beginPosition).commit();
        return true;
    }

    /**
     * 从当前起始位置重新排版并显示。网络书籍此处文字未加载（内存空洞为0）时，先从服务器加载再由1、3号消息显示。
     */
    void refreshPage() {
        try {
            // A reload failure is only logged, and the first line is then read from whatever state
            // the factory holds.
            pageFactory.reloadPage();
        } catch (IOException e) {
            Log.e("Read2", "refreshPage error", e);
        }
        firstLine = pageFactory.getFirstLine();
        // The visibility check keeps a second fetch thread from starting while one is running;
        // offline books always draw directly.
        if (isOnlineBook && firstLine.startsWith("\0") && loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
            new Thread() {
                @Override
                public void run() {
                    try {
                        // beginPosition is read when the thread runs, so it is the shared offset
                        // at that moment.
                        pageFactory.loadRemoteChunk(bookId, beginPosition, chunkSize);
                    } catch (IOException e) {
                        Log.e("Read2", "refreshPage->loadRemoteChunk error", e);
                    }
                    // Both messages are sent even when the fetch failed.
                    handler.sendEmptyMessage(1);
                    handler.sendEmptyMessage(3);
                }
            }.start();
            // Returning here skips drawing and saving until the handler shows the loaded page.
            return;
        }
        // The same page goes into both canvases, so it appears whichever bitmap the widget is
        // currently showing.
        pageFactory.drawPage(currentCanvas);
        pageFactory.drawPage(nextCanvas);
        pageWidget.postInvalidate();
        editor.putInt(bookPath + "begin", beginPosition).commit();
    }

    /**
     * The login and purchase prompts both use ExitClickListener for the negative button; only the
     * positive handler differs.
     */
    void promptLogin() {
        MessageDialog dialog = new MessageDialog(this, "登陆", "你还未登陆", "登陆", true, true);
        dialog.setPositiveListener(new RegisterClickListener(this, dialog));
        dialog.setNegativeListener(new ExitClickListener(this));
        dialog.show();
    }

    void promptPurchase() {
        // The price string from the logged-in user's info is inserted into the message exactly as
        // it is.
        String price = AppApplication.getInstance().getPeopleInfo().getALIprice();
        MessageDialog dialog = new MessageDialog(this, "开通VIP", "试读结束，需" + price + "元开通VIP", "开通", true, true);
        dialog.setPositiveListener(new PayClickListener(this, dialog));
        dialog.setNegativeListener(new ExitClickListener(this));
        dialog.show();
    }

    void onPaySuccess() {
        // The same factory state that onActivityResult sets for a user with days left.
        pageFactory.setSuppressPrompt(true);
        Toast.makeText(context, "成功开通包月VIP", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked; any result code of 1 with data is taken as a login, and the
        // user and credentials are stored.
        if (resultCode == 1 && data != null) {
            XPeopleInfo people = (XPeopleInfo) data.getSerializableExtra("XPeopleInfo");
            AppApplication.getInstance().setLoggedIn(true);
            AppApplication.getInstance().setPeopleInfo(people);
            AppUtil.saveUsername(context, people.getPeopleName());
            AppUtil.savePassword(context, people.getPassWord());
            // Only a positive day count changes the factory; 0 days leaves it as it was.
            if (people.getleftdays() > 0)
                pageFactory.setSuppressPrompt(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 are what onOptionsItemSelected tests.
        menu.add(0, 0, 0, "添加书签");
        menu.add(0, 1, 0, "书签");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any id other than 0 opens the bookmark dialog.
        if (item.getItemId() == 0) {
            // The new mark takes the current offset, the page's first line as its label, and the
            // list size before adding as its index; with 2 marks already, it gets index 2. It is
            // saved at once.
            marks.add(new BookmarkEntry(bookId, 0, beginPosition, marks.size(), pageFactory.getFirstLine(), bookPath));
            saveMarks();
            Toast.makeText(context, "已添加书签", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog works on marks itself, so whatever it changes is in the list when
            // onDismiss saves it.
            BookmarkDialog dialog = new BookmarkDialog(this, marks, handler, R.style.FullHeightDialog);
            dialog.setOnDismissListener(this);
            dialog.show();
        }
        return true;
    }

    /**
     * 书签对话框关闭时保存书签（其中可能已删除书签）。
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        saveMarks();
    }

    private void loadMarks(String json) {
        try {
            // The stored form is a JSON array of [position, label] pairs;
            // [[120,"Chapter"],[560,"Scene"]] gives two marks with indexes 0 and 1, both tied to
            // this book and path.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONArray mark = array.getJSONArray(i);
                marks.add(new BookmarkEntry(bookId, 0, mark.getInt(0), i, mark.getString(1), bookPath));
            }
        } catch (JSONException e) {
            // Malformed JSON stops loading at the failing entry; marks read before it are kept.
            Log.e("Read2", "loadMarks error", e);
        }
    }

    private void saveMarks() {
        JSONArray array = new JSONArray();
        for (BookmarkEntry mark : marks) {
            // Only position and label are written; loadMarks rebuilds the other values from this
            // activity and from list order.
            array.put(new JSONArray().put(mark.getPosition()).put(mark.getLabel()));
        }
        // The whole list replaces the previous value under this book's key.
        editor.putString(bookPath + "mark", array.toString()).commit();
    }
}
