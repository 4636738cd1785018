package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrovio.yuanjing.R;

/**
 * 对话框的基类。
 */
public abstract class BaseAlertDialog extends Dialog {

	protected DialogInterface.OnClickListener positiveListener;
	protected DialogInterface.OnClickListener negativeListener;
	protected DialogInterface.OnDismissListener dismissListener;

	private String message;
	private String dialogTitle;
	private String positiveText;
	private String negativeText;
	private int titleColor;
	private int redLineColor;
	private boolean fullScreen = false;
	private boolean showTitle = true;

	private int fixedWidth = 0;
	private int fixedHeight = 0;
	private int minWidth = 0;
	private int minHeight = 0;

	private int titleGravity = Gravity.NO_GRAVITY;

	protected Context context;

	protected View customView;

	protected Button positiveButton;
	protected Button negativeButton;

	private final int initialValue = -1;
	private boolean allowDismiss = false;

	/**
	 * Every dialog uses the R.style.alert theme. Most settings are stored in fields and applied
	 * only in onCreate.
	 */
	public BaseAlertDialog(Context context) {
		super(context, R.style.alert);
		this.context = context;
	}

	public boolean isAllowDismiss() {
		return allowDismiss;
	}

	public void setAllowDismiss(boolean allowDismiss) {
		this.allowDismiss = allowDismiss;
	}

	/* (non-Javadoc)
	 * @see android.app.Dialog#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.v2_dialog_base);

		// Subclass setters called here take effect because the fields are read below. Setters
		// called after the dialog is first shown have no effect on it.
		this.configure();

		LinearLayout top = (LinearLayout) this.findViewById(R.id.dialog_top);
		View redLine = this.findViewById(R.id.title_red_line);
		// A color of 0 means unset and falls back to the default orange, so fully transparent
		// black cannot be chosen. The same rule applies to the title color.
		if (this.getRedLineColor() == 0) {
			redLine.setBackgroundColor(Color.parseColor("#f78B26"));
		} else {
			redLine.setBackgroundColor(this.getRedLineColor());
		}

		if (this.showTitle) {
			top.setVisibility(View.VISIBLE);
			redLine.setVisibility(View.VISIBLE);
		} else {
			top.setVisibility(View.GONE);
			redLine.setVisibility(View.GONE);
		}
		TextView textView = (TextView) this.findViewById(R.id.dialog_title);
		textView.setText(this.getDialogTitle());
		if (this.getTitleColor() == 0) {
			textView.setTextColor(Color.parseColor("#f78B26"));
		} else {
			textView.setTextColor(this.getTitleColor());
		}

		textView = (TextView) this.findViewById(R.id.dialog_message);
		textView.setText(this.getMessage());

		// A custom view replaces the message panel; without one, the custom panel is hidden
		// instead.
		if (this.customView != null) {
			FrameLayout customPanel = (FrameLayout) this.findViewById(R.id.dialog_custom);
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			customPanel.addView(this.customView, params);
			this.findViewById(R.id.dialog_contentPanel).setVisibility(View.GONE);
		} else {
			this.findViewById(R.id.dialog_customPanel).setVisibility(View.GONE);
		}

		this.positiveButton = (Button) this.findViewById(R.id.dialog_positivebutton);
		this.negativeButton = (Button) this.findViewById(R.id.dialog_negativebutton);

		// A button is hidden when its text is null or empty. When the positive button is hidden,
		// both spacers are made visible to fill the gap.
		if (this.positiveText != null && this.positiveText.length() > 0) {
			this.positiveButton.setText(this.positiveText);
			this.positiveButton.setOnClickListener(createPositiveClickListener());
		} else {
			this.positiveButton.setVisibility(View.GONE);
			this.findViewById(R.id.dialog_leftspacer).setVisibility(View.VISIBLE);
			this.findViewById(R.id.dialog_rightspacer).setVisibility(View.VISIBLE);
		}
		if (this.negativeText != null && this.negativeText.length() > 0) {
			this.negativeButton.setText(this.negativeText);
			this.negativeButton.setOnClickListener(createNegativeClickListener());
		} else {
			this.negativeButton.setVisibility(View.GONE);
		}

		// Later rules override earlier ones: fixed size, then minimum size, then full screen. For
		// example, fixedWidth 600 with minWidth 400 gives a width of 400.
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		if (this.getFixedWidth() > 0) {
			params.width = this.getFixedWidth();
		}
		if (this.getFixedHeight() > 0) {
			params.height = this.getFixedHeight();
		}
		if (this.getMinWidth() > 0) {
			params.width = this.getMinWidth();
		}
		if (this.getMinHeight() > 0) {
			params.height = this.getMinHeight();
		}
		if (this.fullScreen) {
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
		}

		//设置是否能通过回退键、点击对话框之外的区域来取消对话框
		if (allowDismiss) {
			this.setCanceledOnTouchOutside(true);
			this.setCancelable(true);
		} else {
			this.setCanceledOnTouchOutside(false);
			this.setCancelable(false);
		}

		this.getWindow().setAttributes(params);
		// Replaces any listener set through setOnDismissListener before showing. Callers should
		// use setDismissListener, which is called from DismissListener.
		this.setOnDismissListener(createDismissListener());
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	private int getTitleColor() {
		return titleColor;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	public int getRedLineColor() {
		return redLineColor;
	}

	public void setRedLineColor(int redLineColor) {
		this.redLineColor = redLineColor;
	}

	/**
	 * 用它来创建关闭监听器
	 */
	protected DialogInterface.OnDismissListener createDismissListener() {
		return new DismissListener(this);
	}

	/**
	 * 返回一个监听器，它监听"positive"按钮的单击事件。
	 */
	protected View.OnClickListener createPositiveClickListener() {
		return new PositiveClickListener(this);
	}

	/**
	 * 返回一个监听器，它监听"negative"按钮的单击事件。
	 */
	protected View.OnClickListener createNegativeClickListener() {
		return new NegativeClickListener(this);
	}

	/**
	 * 返回一个焦点变化监听器。
	 */
	protected View.OnFocusChangeListener createFocusListener() {
		return new FocusChangeListener(this);
	}

	/**
	 * Runs inside onCreate after the layout is set and before the stored fields are applied.
	 */
	protected abstract void configure();

	/**
	 * Return true to close the dialog after the positive click, or false to keep it open.
	 */
	protected abstract boolean onPositiveClick();

	protected abstract void onNegativeClick();

	protected abstract void onDismissed();

	/**
	 * Sets an OnClickListener for the positive button. If you do not wish to
	 * receive an event, do not call this method.
	 * 
	 * @param listener the listener to invoke when the user presses the positive
	 *            button
	 */
	public void setPositiveListener(DialogInterface.OnClickListener listener) {
		this.positiveListener = listener;
	}

	/**
	 * Sets an OnDismissListener for the dialog. If you do not wish to receive
	 * an event, do not call this method.
	 * 
	 * @param listener the listener to invoke when the user dismisses the dialog
	 */
	public void setDismissListener(DialogInterface.OnDismissListener listener) {
		this.dismissListener = listener;
	}

	/**
	 * Sets an OnClickListener for the negative button. If you do not wish to
	 * receive an event, do not call this method.
	 * 
	 * @param listener the listener to invoke when the user presses the negative
	 *            button
	 */
	public void setNegativeListener(DialogInterface.OnClickListener listener) {
		this.negativeListener = listener;
	}

	public String getDialogTitle() {
		return dialogTitle;
	}

	public void setDialogTitle(String dialogTitle) {
		this.dialogTitle = dialogTitle;
	}

	public void setTitleGravity(int titleGravity) {
		this.titleGravity = titleGravity;
	}

	public int getTitleGravity() {
		return this.titleGravity;
	}

	/**
	 * Returns the message for the dialog that the user wants to show.
	 */
	protected String getMessage() {
		return this.message;
	}

	/**
	 * Sets the message that will be shown in this dialog.
	 * 
	 * @param message the message to show
	 */
	protected void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Returns the custom view that will be shown in the content section of the
	 * dialog. This view is set with setCustomView.
	 * 
	 * @see #setCustomView
	 */
	protected View getCustomView() {
		return this.customView;
	}

	/**
	 * Sets a custom view that will be shown in the content section of the
	 * dialog. Use this if you want custom UI in the dialog (i.e. images). If you
	 * call this method, it will negate any message set.
	 * 
	 * @param view the custom View to show
	 */
	public void setCustomView(View view) {
		this.customView = view;
	}

	public boolean isFullScreen() {
		return fullScreen;
	}

	public void setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}

	public boolean isShowTitle() {
		return showTitle;
	}

	public void setShowTitle(boolean showTitle) {
		this.showTitle = showTitle;
	}

	protected int getFixedWidth() {
		return fixedWidth;
	}

	protected void setFixedWidth(int fixedWidth) {
		this.fixedWidth = fixedWidth;
	}

	protected int getFixedHeight() {
		return fixedHeight;
	}

	protected void setFixedHeight(int fixedHeight) {
		this.fixedHeight = fixedHeight;
	}

	public int getMinWidth() {
		return minWidth;
	}

	public void setMinWidth(int minWidth) {
		this.minWidth = minWidth;
	}

	public int getMinHeight() {
		return minHeight;
	}

	public void setMinHeight(int minHeight) {
		this.minHeight = minHeight;
	}

	/**
	 * Returns the positive button text.
	 */
	protected String getPositiveText() {
		return positiveText;
	}

	/**
	 * Sets text of the positive button.
	 * 
	 * @param positiveText text of the positive button
	 */
	protected void setPositiveText(String positiveText) {
		this.positiveText = positiveText;
	}

	/**
	 * Returns the negative button text.
	 */
	protected String getNegativeText() {
		return negativeText;
	}

	/**
	 * Sets text of the negative button.
	 * 
	 * @param negativeText text of the negative button
	 */
	protected void setNegativeText(String negativeText) {
		this.negativeText = negativeText;
	}

}
