/*
 * A base class for the app's fragments. It keeps the fragment instance alive across activity
 * recreation. Objects tied to an activity, namely the inflater and the progress dialog, are
 * rebuilt on each attach, while the application singleton is fetched once in onCreate. Subclasses
 * get helpers to set up the shared header bar in one of four modes, start activities, hide the
 * soft keyboard, and run work on a new thread or post it back through a handler. The dialog is
 * dismissed when the fragment is destroyed.
 */
package com.valrovio.yuanjing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.valrovio.app.AppApplication;
import com.valrovio.view.HeaderLayout;

public abstract class BaseFragment extends Fragment {

	public HeaderLayout headerLayout;
	public AppApplication app;
	public LayoutInflater inflater;
	protected ProgressDialog progressDialog;
	protected static final String PATH_SEPARATOR = "/";

	protected View rootView;
	/**
	 * A Handler built without a Looper binds to the Looper of the thread that constructs the
	 * fragment, so runOnUiThread reaches the UI thread only if the fragment is constructed there.
	 */
	private Handler mainHandler = new Handler();

	/**
	 * Each call starts a new, unpooled thread. The runnable must not touch views and should hand
	 * results back through runOnUiThread.
	 */
	public void runInBackground(final Runnable runnable) {
		new Thread(runnable).start();
	}

	/**
	 * 在事件调用线程中执行UI线程操作
	 */
	public void runOnUiThread(Runnable action) {
		mainHandler.post(action);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 保留Fragment实例
		setRetainInstance(true);
		// Because the instance is retained, onCreate runs once per fragment rather than once per
		// activity, so only state that does not depend on an activity, like this process-wide
		// instance, is set here.
		app = AppApplication.getInstance();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// 保留的Fragment在新的Activity上不再调用onCreate，故此处随每个Activity重建
		inflater = LayoutInflater.from(getActivity());
		// The dialog takes the current activity as its context, so it is rebuilt on every attach
		// instead of keeping one bound to a destroyed activity's window.
		initProgressDialog();
	}

	/**
	 * Builds a spinner dialog that the back key can cancel but a touch outside cannot. It is built
	 * only and not shown here.
	 */
	public void initProgressDialog() {
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * getView() is null until onCreateView has returned a view, so this can only be called after
	 * that point, for example from onActivityCreated. Earlier it throws a NullPointerException.
	 */
	public View findView(int id) {
		return getView().findViewById(id);
	}

	/**
	 * Each header helper needs the fragment's layout to contain a HeaderLayout with id
	 * common_actionbar. If that view is missing or of another type, the cast or the init call
	 * fails.
	 */
	public void setDefaultHeader(String title) {
		headerLayout = (HeaderLayout) findView(R.id.common_actionbar);
		headerLayout.init(HeaderLayout.TitleType.DEFAULT_TITLE);
		headerLayout.setDefaultTitle(title);
	}

	public void setImageHeader(String title, int rightResId, HeaderLayout.OnButtonClickListener headerRightListener) {
		headerLayout = (HeaderLayout) findView(R.id.common_actionbar);
		headerLayout.init(HeaderLayout.TitleType.TITLE_DOUBLE_IMAGEBUTTON);
		// In double-button mode the same title is passed to both setters. The left button always
		// finishes the host activity through BackButtonListener.
		headerLayout.setTitleAndLeftImageButton(title, R.drawable.base_action_bar_back_bg_selector, new BackButtonListener());
		headerLayout.setTitleAndRightImageButton(title, rightResId, headerRightListener);
	}

	/**
	 * Uses the same double-button mode as setImageHeader but sets up only the left back button.
	 */
	public void setLeftButtonHeader(String title) {
		headerLayout = (HeaderLayout) findView(R.id.common_actionbar);
		headerLayout.init(HeaderLayout.TitleType.TITLE_DOUBLE_IMAGEBUTTON);
		headerLayout.setTitleAndLeftImageButton(title, R.drawable.base_action_bar_back_bg_selector, new BackButtonListener());
	}

	public void setRightButtonHeader(String title, int rightResId, HeaderLayout.OnButtonClickListener headerRightListener) {
		headerLayout = (HeaderLayout) findView(R.id.common_actionbar);
		headerLayout.init(HeaderLayout.TitleType.TITLE_RIGHT_IMAGEBUTTON);
		headerLayout.setTitleAndRightImageButton(title, rightResId, headerRightListener);
	}

	public void startIntent(Intent intent) {
		this.startActivity(intent);
	}

	/**
	 * Builds an explicit Intent with no extras and starts it through the host activity rather than
	 * through the fragment.
	 */
	public void openActivity(Class<?> cls) {
		super.getActivity().startActivity(new Intent(getActivity(), cls));
	}

	public void hideSoftInput() {
		InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Hiding is skipped when the window's soft input mode is already SOFT_INPUT_STATE_HIDDEN,
		// or when no view has focus, because the focused view supplies the window token the call
		// needs. HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
		if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				&& getActivity().getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// progressDialog stays null only if the fragment was never attached. Otherwise dismiss is
		// called whether or not the dialog is showing.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * An inner class, so it reaches the enclosing fragment's getActivity(). Finishing the host
	 * activity makes the header's left button act as back.
	 */
	public class BackButtonListener implements HeaderLayout.OnBackClickListener {

		@Override
		public void onClick() {
			getActivity().finish();
		}
	}
}
