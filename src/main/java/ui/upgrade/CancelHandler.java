/*
 * Forwards each cancel action from the view to the dialog's current cancelListener, and ignores it
 * while that field is null.
 */
package ui.upgrade;

final class CancelHandler implements UpdateView.DialogActionListener {
    private UpdateDialog dialog;

    CancelHandler(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        if(this.dialog.cancelListener != null) {
            this.dialog.cancelListener.onAction();
        }

    }
}
