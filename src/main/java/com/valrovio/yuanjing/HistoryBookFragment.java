/*
 * Shows the locally stored book shelf as a list. Each onResume reads the shelf from BookShelfDao
 * into the static bookList and posts LOAD_MESSAGE, and HistoryHandler then builds the adapter and
 * item listeners. A tap opens the book in BookRead. A long press opens a popup with cover, title
 * and writer. The popup's remove view leads through confirmRemoveBook to
 * RemoveBookConfirmListener, which deletes the book and posts the same reload message.
 */
package com.valrovio.yuanjing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvatra.xmanager.common.XBookInfo;
import com.valrovio.app.AppApplication;
import app.database.BookShelfDao;
import app.dialog.MessageDialog;
import app.update.BitmapLoader;
import com.valrovio.book.BookRead;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;
import com.valrovio.view.ShelfRefreshUpListView;
import app.adapter.BookShelfAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryBookFragment extends BaseFragment {
	public static final String SORT_KEY = "sort";
	public static final String SORT_DISTANCE = "distance";
	/**
	 * Static, so HistoryHandler and RemoveBookConfirmListener read and replace it directly and
	 * every instance of the fragment shares it. The raw list holds XBookInfo items, which are cast
	 * when read.
	 */
	public static List bookList = new ArrayList();
	public static final int LOAD_MESSAGE = 1;
	public static String sortOrder;
	/**
	 * Static so PopupDismissListener and RemoveBookClickListener can dismiss it. Each
	 * showBookPopup call overwrites it with the newest popup.
	 */
	static PopupWindow popupWindow;
	TextView storeLinkView;
	ShelfRefreshUpListView listView;
	BookShelfAdapter adapter;
	Context context;
	protected RadioGroup radioGroup;

	String filterText;
	String searchText;
	String categoryName;
	private String username;

	private ImageView coverImage;
	private TextView nameView;
	private TextView writerView;
	private TextView removeView;
	private TextView shareView;
	private TextView detailView;
	private View contentView;

	private Integer pageNumber = 1;
	private PeopleServiceImpl client;

	private LinearLayout footerLayout;
	ProgressBar progressBar;
	/**
	 * Built with the no-argument constructor, so it is bound to the Looper of the thread that
	 * creates the fragment.
	 */
	public Handler handler = new HistoryHandler (this);
	private static final String PLACEHOLDER_IMAGE = "pic_beauty_on_sofa.jpg";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.history_book_list_fragment, container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		initViews();

		Bundle bundle = this.getArguments();
		// The fragment must be created with an arguments bundle that carries "username".
		username = bundle.getString("username");
	}

	private void initViews() {
		storeLinkView = (TextView) findView(R.id.booktostore);
		listView =  (ShelfRefreshUpListView) findView(R.id.book_datail_listview);
		progressBar = (ProgressBar) findView(R.id.imgprogressbar);
		// Pulling up the list starts a ShelfRefreshThread through ShelfRefreshListener.
		listView.setOnRefreshListener(new ShelfRefreshListener(this));
		try {
			// If creation fails, the exception is printed and client stays null.
			client = new PeopleServiceImpl();
		} catch (PeopleSystemException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		prepareRefresh();
		super.onResume();
		// Reading the shelf again on every resume makes changes made elsewhere show up when the
		// user returns. The views are bound later by the handler, not here.
		bookList = BookShelfDao.getBookShelf(context);
		Message msg = new Message();
		msg.what = LOAD_MESSAGE;
		handler.sendMessage(msg);
	}

	private void prepareRefresh() {
		
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		System.out.println("hidden  = " + hidden);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void showBookPopup(View anchor, final XBookInfo book) {
		// The popup layout is inflated fresh on every long press, and the view fields are
		// reassigned to the new copy.
		final ViewGroup customView = (ViewGroup) LayoutInflater.from(context)
				.inflate(R.layout.popup_window, null);
		coverImage = (ImageView) customView.findViewById(R.id.bookshelf_img);
		writerView = (TextView) customView.findViewById(R.id.bookshelf_writer);
		nameView = (TextView) customView.findViewById(R.id.bookshelf_name);
		removeView = (TextView) customView.findViewById(R.id.removeshelfbook);
		shareView = (TextView) customView.findViewById(R.id.shareshelfbook);
		nameView.setText(book.getBookName());
		writerView.setText(getString(R.string.book_detail_writer) + " "
				+ book.getWriter());

		// The cover comes from image bytes carried in the book record itself.
		Bitmap bitmap = BitmapLoader.decodeBitmap(book.XBookImage.Image.array());
		coverImage.setImageBitmap(bitmap);

		shareView.setOnClickListener(new PopupDismissListener(this));
		removeView.setOnClickListener(new RemoveBookClickListener(this, book));

		// A focusable 400 by 400 pixel popup. showAtLocation uses the anchor only for its window,
		// so the popup is centred whichever row was pressed.
		popupWindow = new PopupWindow(customView, 400, 400, true);
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.setFocusable(true);
		BitmapDrawable bd = new BitmapDrawable();
		popupWindow.setBackgroundDrawable(bd);

		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		popupWindow.update();
	}

	
	/**
	 * Builds the question around the book name. The positive button goes to
	 * RemoveBookConfirmListener, which removes the book and reloads the list. The negative button
	 * goes to RemoveBookCancelListener, which only closes the dialog.
	 */
	final void confirmRemoveBook(final String bookName) {
		StringBuffer message = new StringBuffer();
		message.append("确定要移除图书\"").append(bookName).append("\"?");
		final MessageDialog dialog = new MessageDialog(context, "移除图书",
				message.toString(), "移除", true, true);
		dialog.setPositiveListener(new RemoveBookConfirmListener(this, bookName,
				dialog));
		dialog.setNegativeListener(new RemoveBookCancelListener(this));
		dialog.show();
	}


	/**
	 * Installed again by HistoryHandler on every reload. Taps on the footer row are ignored. Any
	 * other row opens BookRead with the path getFilesDir() + PATH_SEPARATOR + book name, fixed
	 * extras, and the user's remaining days.
	 */
	class BookClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if (view.getId() != R.id.refresh_list_footer_linear) {
				final XBookInfo book = (XBookInfo) adapter.getItem(position);
				String bookPath = context.getFilesDir() + PATH_SEPARATOR + book.getBookName();
				Intent intent = new Intent();
				intent.setClass(context, BookRead.class);
				intent.putExtra("bookname", book.getBookName());
				intent.putExtra("bookreadmax", 20000);
				intent.putExtra("path", bookPath);
				intent.putExtra("Bfromnet", true);
				intent.putExtra("leftday", AppApplication.getInstance().getPeopleInfo().getleftdays());
				startActivity(intent);	
			}
		}
		
	}
	
	/**
	 * A long press on any row except the footer opens the book popup. Returning true consumes the
	 * event, so the same press does not also fire the item click.
	 */
	class BookLongClickListener implements AdapterView.OnItemLongClickListener {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			if (view.getId() != R.id.refresh_list_footer_linear) {
				final XBookInfo book = (XBookInfo) adapter.getItem(position);
				showBookPopup(view, book);
			}
			return true;
		}
		
	}
	
}
