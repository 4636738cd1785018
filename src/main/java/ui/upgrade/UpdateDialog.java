/*
 * Shows a dialog over the given activity, built from an UpdateView whose layout values come from a
 * 16-entry int table picked by state (17 to 20) and mode (33 or 34). The constructor fills eight
 * such tables, stores the activity and calls showState. showState copies the chosen table into
 * layoutConfig, builds a fresh view, sets its texts and visibility for the state, and installs
 * CancelHandler and ConfirmHandler on it. Those handlers read confirmListener and cancelListener
 * at the moment of each action, so the listeners can be set after construction. Key releases go
 * first to an optional ActivityFinisher.
 */
package ui.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import host.HostActivity;

public final class UpdateDialog extends Dialog {
    /**
     * Null until showState succeeds with a known state and mode. Each successful showState
     * replaces it with a new view.
     */
    private UpdateView view;
    private int flags;
    private int state;
    private int mode;
    private int statusCode;
    private int version;
    private int retryCount;

    /**
     * Package-private so CancelHandler and ConfirmHandler can read it when the view fires; null
     * means the action is ignored.
     */
    UpdateView.DialogActionListener confirmListener = null;
    UpdateView.DialogActionListener cancelListener = null;

    /**
     * Working buffer of 16 values that showState overwrites in place from one table. The same
     * array object is handed to every UpdateView built.
     */
    private int[] layoutConfig;

    public UpdateDialog(Activity activity, int flags, int state, int mode) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        // Every table below also has 16 entries. A longer table would make the copy loops in
        // showState throw ArrayIndexOutOfBoundsException.
        this.layoutConfig = new int[16];

        // Tables ending in A are used for mode 33 and those ending in B for mode 34. The Download
        // and Install pairs hold identical values, so states 18 and 19 get the same layout.
        this.layoutUpgradeA = new int[] { 17, 214, 66, 25, 10, 10, 45, 165, 71, 240, 22, 22, 22, 1, 49, 10 };
        this.layoutUpgradeB = new int[] { 132, 30, 66, 25, 10, 10, 45, 165, 71, 235, 22, 17, 20, 1, 49, 10 };
        this.layoutDownloadA = new int[] { 17, 214, 66, 25, 10, 10, 45, 165, 71, 120, 22, 27, 0, 0, 0, 0 };
        this.layoutDownloadB = new int[] { 132, 70, 66, 25, 10, 10, 45, 165, 71, 110, 22, 23, 0, 0, 0, 0 };
        this.layoutInstallA = new int[] { 17, 214, 66, 25, 10, 10, 45, 165, 71, 120, 22, 27, 0, 0, 0, 0 };
        this.layoutInstallB = new int[] { 132, 70, 66, 25, 10, 10, 45, 165, 71, 110, 22, 23, 0, 0, 0, 0 };
        this.layoutProgressA = new int[] { 17, 214, 66, 25, 10, 10, 45, 165, 71, 220, 22, 27, 22, 0, 0, 0 };
        this.layoutProgressB = new int[] { 132, 70, 66, 25, 10, 10, 45, 165, 71, 187, 22, 15, 22, 0, 0, 0 };

        this.setCancelable(true);
        // With no cancel listener, cancelling the dialog (for example with the back key) only
        // dismisses it. cancelListener is called from CancelHandler, not from dialog cancellation.
        this.setOnCancelListener(null);

        // Must be assigned before showState, which calls activity.getWindowManager(). Moving this
        // below the next line would throw NullPointerException.
        this.activity = activity;

        // An unknown state or mode leaves view null and sets no content.
        this.showState(state, mode);
    }

    public final UpdateView getView() {
        return this.view;
    }

    @Override
    public final boolean onKeyUp(int code, KeyEvent e) {
        // For the back key the handler finishes the host activity. super still runs
        // afterwards, so the cancelable dialog may be cancelled as well.
        if(this.keyHandler != null) {
            // The handler's boolean result is ignored; ActivityFinisher.handleKey returns false
            // for every key.
            this.keyHandler.handleKey(code);
        }

        return super.onKeyUp(code, e);
    }

    private int[] layoutUpgradeA;
    private int[] layoutUpgradeB;
    private int[] layoutDownloadA;
    private int[] layoutDownloadB;
    private int[] layoutInstallA;
    private int[] layoutInstallB;
    private int[] layoutProgressA;
    private int[] layoutProgressB;
    private Activity activity = null;
    private ActivityFinisher keyHandler = null;

    /**
     * Passing null turns off the key handling in onKeyUp.
     */
    public final void setKeyHandler(ActivityFinisher handler) {
        this.keyHandler = handler;
    }

    /**
     * May be called at any time, including after showState, because ConfirmHandler reads this
     * field on each action instead of capturing it.
     */
    public final void setConfirmListener(UpdateView.DialogActionListener callback) {
        this.confirmListener = callback;
    }

    public final void setCancelListener(UpdateView.DialogActionListener callback) {
        this.cancelListener = callback;
    }

    /**
     * Delegates to the current view, so it needs a view from a successful showState. While view is
     * still null, this call throws NullPointerException.
     */
    public final boolean isReady() {
        return view.isReady();
    }

    /**
     * Copies the table for state and mode into layoutConfig, then rebuilds the whole view. An
     * unrecognised state or mode returns before anything changes, leaving the previous view and
     * content in place. For example, showState(20, 34) copies layoutProgressB, then sets the
     * title, message and confirm text and shows the progress panel, bar and text.
     */
    public final void showState(int state, int mode) {
        switch (state) {
            case 17:
                if(mode == 33) {
                    for (int i = 0; i < this.layoutUpgradeA.length; ++i) {
                        this.layoutConfig[i] = this.layoutUpgradeA[i];
                    }
                } else if(mode == 34) {
                    for (int i = 0; i < this.layoutUpgradeB.length; ++i) {
                        this.layoutConfig[i] = this.layoutUpgradeB[i];
                    }
                } else {
                    return;
                }

                break;
            case 18:
                if(mode == 33) {
                    for (int i = 0; i < this.layoutDownloadA.length; ++i) {
                        this.layoutConfig[i] = this.layoutDownloadA[i];
                    }
                } else if(mode == 34) {
                    for (int i = 0; i < this.layoutDownloadB.length; ++i) {
                        this.layoutConfig[i] = this.layoutDownloadB[i];
                    }
                } else {
                    return;
                }

                break;
            case 19:
                if(mode == 33) {
                    for (int i = 0; i < this.layoutInstallA.length; ++i) {
                        this.layoutConfig[i] = this.layoutInstallA[i];
                    }
                } else if(mode == 34) {
                    for (int i = 0; i < this.layoutInstallB.length; ++i) {
                        this.layoutConfig[i] = this.layoutInstallB[i];
                    }
                } else {
                    return;
                }

                break;
            case 20:
                if(mode == 33) {
                    for (int i = 0; i < this.layoutProgressA.length; ++i) {
                        this.layoutConfig[i] = this.layoutProgressA[i];
                    }
                } else if(mode == 34) {
                    for (int i = 0; i < this.layoutProgressB.length; ++i) {
                        this.layoutConfig[i] = this.layoutProgressB[i];
                    }
                } else {
                    return;
                }

                break;
            default:
                return;
        }

        // Building a new view each time discards any progress or text set on the previous one, so
        // callers must send progress again after a state change.
        view = new UpdateView(this.activity.getWindowManager(), this.activity, this.layoutConfig);

        switch (state) {
            // State 17 keeps the texts UpdateView starts with and only hides the progress panel.
            case 17:
                view.getProgressPanel().setVisibility(View.GONE);
                break;
            // States 18 and 19 leave only the title, message and confirm button visible.
            case 18:
                view.getTitleView().setText("\u4e0b\u8f7d\u51fa\u9519");
                view.getMessageView().setText("\u4e2d\u56fd\u79fb\u52a8\u8bdd\u8d39\u652f\u4ed8\u670d\u52a1\u4e0b\u8f7d\u51fa\u9519\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5\u3002");
                view.getConfirmButton().setText("\u91cd\u8bd5");
                view.getProgressPanel().setVisibility(View.GONE);
                view.getCancelButton().setVisibility(View.GONE);
                view.getAlternateButton().setVisibility(View.GONE);
                view.getOptionView().setVisibility(View.GONE);
                break;
            case 19:
                view.getTitleView().setText("\u65b0\u7248\u672c\u53ef\u7528");
                view.getMessageView().setText("\u4e2d\u56fd\u79fb\u52a8\u8bdd\u8d39\u652f\u4ed8\u670d\u52a1\u65b0\u7248\u672c\u5df2\u7ecf\u4e0b\u8f7d\u5b8c\u6bd5\uff0c\u662f\u5426\u5b89\u88c5\uff1f");
                view.getConfirmButton().setText("\u5b89\u88c5");
                view.getProgressPanel().setVisibility(View.GONE);
                view.getCancelButton().setVisibility(View.GONE);
                view.getAlternateButton().setVisibility(View.GONE);
                view.getOptionView().setVisibility(View.GONE);
                break;
            // Only state 20 makes the progress panel, bar and text visible, with the confirm
            // button as its single button.
            case 20:
                view.getTitleView().setText("\u65b0\u7248\u672c\u4e0b\u8f7d\u4e2d");
                view.getMessageView().setText("\u4e2d\u56fd\u79fb\u52a8\u8bdd\u8d39\u652f\u4ed8\u670d\u52a1\u65b0\u7248\u672c\u6b63\u5728\u4e0b\u8f7d\uff0c\u8bf7\u7a0d\u5019\u3002");
                view.getConfirmButton().setText("\u540e\u53f0\u4e0b\u8f7d");
                view.getCancelButton().setVisibility(View.GONE);
                view.getAlternateButton().setVisibility(View.GONE);
                view.getOptionView().setVisibility(View.GONE);
                view.getProgressPanel().setVisibility(View.VISIBLE);
                view.getProgressBar().setVisibility(View.VISIBLE);
                view.getProgressText().setVisibility(View.VISIBLE);
                break;
            // Unreachable in practice, because the first switch has already returned for any other
            // state.
            default:
                return;
        }

        this.setContentView(view);
        // New handlers are attached each time, since the previous ones belonged to the discarded
        // view.
        view.setOnDialogCancelListener(new CancelHandler(this));
        view.setOnDialogConfirmListener(new ConfirmHandler(this));
    }

    /**
     * Unlike showState, this takes no mode and reuses whatever layoutConfig the last showState
     * left. The layout table therefore stays the same while texts and visibility change with the
     * state.
     */
    private void applyState(int state) {
        view = new UpdateView(activity.getWindowManager(), activity, layoutConfig);

        switch (state) {
            case 17:
                view.getProgressPanel().setVisibility(View.GONE);
                break;
            case 18:
                view.getTitleView().setText("\u4e0b\u8f7d\u51fa\u9519");
                view.getMessageView().setText("\u4e2d\u56fd\u79fb\u52a8\u8bdd\u8d39\u652f\u4ed8\u670d\u52a1\u4e0b\u8f7d\u51fa\u9519\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5\u3002");
                view.getConfirmButton().setText("\u91cd\u8bd5");
                view.getProgressPanel().setVisibility(View.GONE);
                view.getCancelButton().setVisibility(View.GONE);
                view.getAlternateButton().setVisibility(View.GONE);
                view.getOptionView().setVisibility(View.GONE);
                break;
            case 19:
                view.getTitleView().setText("\u65b0\u7248\u672c\u53ef\u7528");
                view.getMessageView().setText("\u4e2d\u56fd\u79fb\u52a8\u8bdd\u8d39\u652f\u4ed8\u670d\u52a1\u65b0\u7248\u672c\u5df2\u7ecf\u4e0b\u8f7d\u5b8c\u6bd5\uff0c\u662f\u5426\u5b89\u88c5\uff1f");
                view.getConfirmButton().setText("\u5b89\u88c5");
                view.getProgressPanel().setVisibility(View.GONE);
                view.getCancelButton().setVisibility(View.GONE);
                view.getAlternateButton().setVisibility(View.GONE);
                view.getOptionView().setVisibility(View.GONE);
                break;
            case 20:
                view.getTitleView().setText("\u65b0\u7248\u672c\u4e0b\u8f7d\u4e2d");
                view.getMessageView().setText("\u4e2d\u56fd\u79fb\u52a8\u8bdd\u8d39\u652f\u4ed8\u670d\u52a1\u65b0\u7248\u672c\u6b63\u5728\u4e0b\u8f7d\uff0c\u8bf7\u7a0d\u5019\u3002");
                view.getConfirmButton().setText("\u540e\u53f0\u4e0b\u8f7d");
                view.getCancelButton().setVisibility(View.GONE);
                view.getAlternateButton().setVisibility(View.GONE);
                view.getOptionView().setVisibility(View.GONE);
                view.getProgressPanel().setVisibility(View.VISIBLE);
                view.getProgressBar().setVisibility(View.VISIBLE);
                view.getProgressText().setVisibility(View.VISIBLE);
                break;
            default:
                return;
        }

        this.setContentView(view);
        view.setOnDialogCancelListener(new CancelHandler(this));
        view.setOnDialogConfirmListener(new ConfirmHandler(this));
    }

    public final void setProgress(int progress) {
        // Ignored until a view exists; progress goes to the current view only.
        if (view != null) {
            view.setProgress(progress);
        }
    }

    /**
     * Key handler that finishes the host activity on back and leaves all other keys alone.
     */
    public static class ActivityFinisher {
        public final HostActivity activity;

        public ActivityFinisher(HostActivity activity) {
            this.activity = activity;
        }

        /**
         * Always returns false, whether or not the key was back.
         */
        public boolean handleKey(int code) {
            if (code == KeyEvent.KEYCODE_BACK) {
                this.activity.finish();
            }

            return false;
        }
    }
}
