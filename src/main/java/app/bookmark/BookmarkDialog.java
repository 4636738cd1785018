/*
 * Shows a list of BookmarkEntry objects in a dialog and reports a tapped entry back through a
 * Handler message. The constructor stores the list and handler and records itself in a static
 * field. The static updateAdapter uses that field to close the most recently constructed dialog
 * when a refreshed list is empty. onCreate must run before any tap can arrive, since it attaches
 * the adapter and the click listener.
 */
package app.bookmark;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.adapter.BookmarkAdapter;

import app.model2.BookmarkEntry;

import com.valrovio.yuanjing.R;

import java.util.ArrayList;

/**
 * Lists bookmarks. A tap sends the chosen entry's position to the handler.
 */
public class BookmarkDialog extends Dialog implements AdapterView.OnItemClickListener {

	private Handler handler;
	private ListView listView;
	private ArrayList backupItems = null;
	private ArrayList items = null;
	/**
	 * Static, so it keeps the id of the most recently tapped entry across dialog instances.
	 */
	private static int lastSelectedId;
	private Context context;
	/**
	 * The dialog that updateAdapter dismisses, set by each constructor call to the newest
	 * instance.
	 */
	private static Dialog currentDialog;
	public BookmarkDialog(Context context, ArrayList entries, Handler handler, int theme) {
		super(context, theme);
		this.context = context;
		this.items = entries;
		this.handler = handler;
		currentDialog = this;
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mymark);
		listView = (ListView)findViewById(R.id.markid);
		BookmarkAdapter adapter = new BookmarkAdapter(context, items, listView);
		listView.setAdapter(adapter);
	         listView.setOnItemClickListener(this);
	}

	/**
	 * Needs a BookmarkDialog to have been constructed first, because the empty case dereferences
	 * currentDialog; otherwise the given ListView gets a fresh BookmarkAdapter over the new list.
	 */
	public static void updateAdapter(ListView listView, Context context , ArrayList items) {
		// 没有书签时关闭对话框
		if(items.size() == 0){
			BookmarkDialog.currentDialog.dismiss();
		}
		else{
			listView.setAdapter(new BookmarkAdapter(context, items, listView));
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) { 
		// The back key closes the dialog and still passes the event on to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK) { 
			this.dismiss();
		}
		return super.onKeyUp(keyCode, event); 
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// Dismissing first is harmless because items is still held; position indexes items
		// directly, so the adapter must show entries in list order.
		this.dismiss();
		lastSelectedId = ((BookmarkEntry)items.get(position)).getId();
		System.out.println(lastSelectedId);
		Message msg = new Message();
		msg.what = 0;
		// getPosition returns a long, which is narrowed to int to fit in arg1.
		msg.arg1 = (int) ((BookmarkEntry)items.get(position)).getPosition();
		// The handler receives what = 0 and the entry's byte position in arg1.
		handler.sendMessage(msg);
	}
}
