/*
 * Forwards each confirm action from the view to the dialog's current confirmListener, and ignores
 * it while that field is null.
 */
package ui.upgrade;

final class ConfirmHandler implements UpdateView.DialogActionListener {
    private UpdateDialog dialog;

    ConfirmHandler(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        if(this.dialog.confirmListener != null) {
            this.dialog.confirmListener.onAction();
        }

    }
}
