/*
 * Shows the user's payment records in a pull-to-refresh list. onCreate sets the layout and
 * back-only title, finds the list and progress bar, creates the service client and then starts
 * PayListLoadThread; PayListHandler and PayListRefreshListener also receive this activity. The
 * records sit in the static payList, which all instances share.
 */
package com.valrovio.yuanjing;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.obvatra.xmanager.common.XPayInfo;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.view.RefreshUpListView;
import app.dialog.MessageDialog;
import app.adapter.PayListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayListActivity extends BaseActivity{
	private static final String TAG = "PayListActivity";

	RefreshUpListView listView;
	PayListAdapter adapter;
	ProgressBar progressBar;
	PeopleServiceImpl peopleSystem;
	public static List payList = new ArrayList();
	XPayInfo payInfo = null;
	
	public Handler handler = new PayListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_list);
		setTitleOnly(getString(R.string.pay_record));
		

		initViews();

		try {
			peopleSystem = new PeopleServiceImpl();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Started last, after the views and peopleSystem are assigned; if the service construction
		// failed, peopleSystem is null and the thread still starts.
		new PayListLoadThread(this).start();				
	}
	
	private void initViews(){
		listView = (RefreshUpListView) findViewById(R.id.pay_listview);
		progressBar = (ProgressBar) findViewById(R.id.imgprogressbar);
		listView.setOnRefreshListener(new PayListRefreshListener(this));
	}
	
	@Override
	public void onClick(View v) {
		v.getId();
	}

	final void showLoginDialog() {
		StringBuffer sb = new StringBuffer();
		sb.append("你还未登陆");
		final MessageDialog dialog = new MessageDialog(this, "登陆",sb.toString(), "登陆", true, true);
		dialog.setPositiveListener(new PayListLoginRedirectListener(this, dialog));
		dialog.setNegativeListener(new PayListCloseListener(this));
		dialog.show();
	}	
}
