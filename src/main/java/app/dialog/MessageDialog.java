/*
 * Shows a message with a title bar and one or two buttons. Constructors only store texts and
 * flags. configure, which the base onCreate calls, applies them: a 300dp fixed width, a "取消"
 * negative button when withCancel is set, and no title when withTitle is false. Clicks go to the
 * listeners set on the base class.
 */
package app.dialog;

import android.content.Context;

/**
 * 消息对话框（单按钮）及带取消按钮的消息对话框（双按钮）。
 */
public class MessageDialog extends BaseAlertDialog {

	boolean withCancel;
	boolean withTitle;

	public MessageDialog(Context context, String title, String message,
			String positiveText, boolean withCancel, boolean withTitle) {
		super(context);
		super.setMessage(message);
		super.setPositiveText(positiveText);
		this.withCancel = withCancel;
		this.withTitle = withTitle;
		super.setDialogTitle(title);
	}

	/**
	 * Takes the negative text directly instead of the fixed "取消", always shows the title, and
	 * honours allowDismiss.
	 */
	public MessageDialog(Context context, String title, String message,
			String positiveText, String negativeText, boolean allowDismiss) {
		super(context);
		super.setMessage(message);
		super.setPositiveText(positiveText);
		this.withCancel = false;
		super.setNegativeText(negativeText);

		this.withTitle = true;
		super.setDialogTitle(title);
		super.setAllowDismiss(allowDismiss);
	}

	public MessageDialog(Context context, String message,
			String positiveText) {
		super(context);
		super.setMessage(message);
		super.setPositiveText(positiveText);
		this.withCancel = false;
		this.withTitle = true;
		super.setDialogTitle("提示");
		super.setAllowDismiss(false);
	}

	public void setThemeColor(int color) {
		super.setTitleColor(color);
		super.setRedLineColor(color);
	}

	@Override
	protected void configure() {
		super.setFixedWidth(toPx(context, 300));
		if (withCancel) {
			super.setNegativeText("取消");
		}
		if (!withTitle) {
			super.setShowTitle(false);
		}
	}

	/**
	 * Rounds dp to the nearest pixel: at density 1.5, 300dp gives 450.5, which truncates to 450.
	 */
	public int toPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	@Override
	protected void onDismissed() {
	}

	@Override
	protected void onNegativeClick() {
		if (negativeListener != null) {
			negativeListener.onClick(this, 0);
		}
	}

	@Override
	protected boolean onPositiveClick() {
		if (positiveListener != null) {
			positiveListener.onClick(this, 1);
		}
		return true;
	}
}
