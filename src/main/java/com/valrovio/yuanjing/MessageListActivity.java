/*
 * Shows the user's messages in a pull-to-refresh list. onCreate loads the layout, wires the
 * refresh listener, creates the service client and then starts a MessageLoadThread. Results reach
 * the screen through MessageListHandler and the static messages list. showLoginDialog offers a
 * login redirect or a close action.
 */
package com.valrovio.yuanjing;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import app.adapter.MessageAdapter;
import app.dialog.MessageDialog;

import com.obvatra.xmanager.common.XMessageClassInfo;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.view.RefreshUpListView;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity {

    private static final String TAG = "PayListActivity";
    RefreshUpListView listView;
    MessageAdapter adapter;
    ProgressBar progressBar;

    PeopleServiceImpl client;
    XMessageClassInfo messageInfo = null;
    /**
     * Static, so the list outlives any single activity instance and is shared by every instance.
     */
    public static List messages = new ArrayList();

    /**
     * MessageListHandler holds this activity, so the load thread can hand results back to the UI
     * thread.
     */
    public Handler handler = new MessageListHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_list);
        setTitleOnly(getString(R.string.mymessage));
        initViews();

        try {
            // Any exception is printed and swallowed, leaving client null.
            client = new PeopleServiceImpl();

        } catch (Exception e) {
        	e.printStackTrace();
		}
        
        // Started after the client is created, so the thread sees client already set or null.
        MessageLoadThread loadThread = new MessageLoadThread(this);
        loadThread.start();
    }

    private void initViews() {

        listView = (RefreshUpListView) this
                .findViewById(R.id.message_listview);
        progressBar = (ProgressBar) findViewById(R.id.imgprogressbar);
        listView.setOnRefreshListener(new MessageRefreshListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    final void showLoginDialog() {

        StringBuffer strShowmessage = new StringBuffer();
        strShowmessage.append("你还未登陆");

        MessageDialog loginDialog = new MessageDialog(MessageListActivity.this,
                "登陆", strShowmessage.toString(), "登陆", true, true);
        // The positive button leads to the login redirect, and the negative one is handled by
        // MessageCloseListener with this activity.
        loginDialog.setPositiveListener(new MessageLoginRedirectListener(this,
                loginDialog));
        loginDialog.setNegativeListener(new MessageCloseListener(this));
        loginDialog.show();
    }
}
