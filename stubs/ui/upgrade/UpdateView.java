package ui.upgrade;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the carrier billing SDK's upgrade dialog view (SDK UI, not rebuilt): a plain
 * vertical layout with title, message, option, progress and buttons. The layout numbers are not
 * used.
 */
public class UpdateView extends LinearLayout {

	public interface DialogActionListener {
		void onAction();
	}

	private final TextView title;
	private final TextView message;
	private final CheckBox option;
	private final LinearLayout progressPanel;
	private final ProgressBar progressBar;
	private final TextView progressText;
	private final Button confirm;
	private final Button cancel;
	private final Button alternate;

	public UpdateView(WindowManager windowManager, Activity activity, int[] layoutConfig) {
		super(activity);
		setOrientation(VERTICAL);
		title = new TextView(activity);
		message = new TextView(activity);
		option = new CheckBox(activity);
		progressPanel = new LinearLayout(activity);
		progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		progressText = new TextView(activity);
		progressPanel.addView(progressBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		progressPanel.addView(progressText);
		confirm = new Button(activity);
		cancel = new Button(activity);
		cancel.setText("\u53d6\u6d88");
		alternate = new Button(activity);
		LinearLayout buttons = new LinearLayout(activity);
		buttons.addView(confirm);
		buttons.addView(cancel);
		buttons.addView(alternate);
		addView(title);
		addView(message);
		addView(option);
		addView(progressPanel);
		addView(buttons);
	}

	public View getProgressPanel() {
		return progressPanel;
	}

	public TextView getTitleView() {
		return title;
	}

	public TextView getMessageView() {
		return message;
	}

	public TextView getConfirmButton() {
		return confirm;
	}

	public View getCancelButton() {
		return cancel;
	}

	public View getAlternateButton() {
		return alternate;
	}

	public View getOptionView() {
		return option;
	}

	public View getProgressBar() {
		return progressBar;
	}

	public View getProgressText() {
		return progressText;
	}

	public void setOnDialogCancelListener(final DialogActionListener listener) {
		cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				listener.onAction();
			}
		});
	}

	public void setOnDialogConfirmListener(final DialogActionListener listener) {
		confirm.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				listener.onAction();
			}
		});
	}

	public boolean isReady() {
		return true;
	}

	public void setProgress(int progress) {
		progressBar.setProgress(progress);
		progressText.setText(progress + "%");
	}
}
