/*
 * Click listener that dismisses the Dialog it was built with. kind selects a branch in onClick,
 * but cases 0 to 28 and the default all make the same dismiss call, so every int value behaves the
 * same. openReportDialog in this package passes kinds 0 and 1 for its close button.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    /**
     * Fixed at construction and dismissed without a null check, so a null dialog makes onClick
     * throw NullPointerException.
     */
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        // This switch has only a default branch, so the dialog is stored for every kind, including
        // values outside 0 to 28.
        switch (kind) {
            default:
                this.dialog = dialog;
                return;
        }
    }

    @Override
    public final void onClick(View v) {
        // Each kind has its own label, so one kind's behaviour can be changed by editing only its
        // case, while the rest keep dismissing. Any kind without a case falls to default and also
        // dismisses.
        switch (this.kind) {
            case 0: {
                this.dialog.dismiss();
                return;
            }
            case 1: {
                this.dialog.dismiss();
                return;
            }
            case 2: {
                this.dialog.dismiss();
                return;
            }
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                return;
            case 7: {
                this.dialog.dismiss();
                return;
            }
            case 8: {
                this.dialog.dismiss();
                return;
            }
            case 9: {
                this.dialog.dismiss();
                return;
            }
            case 10: {
                this.dialog.dismiss();
                return;
            }
            case 11:
                this.dialog.dismiss();
                return;
            case 12:
                this.dialog.dismiss();
                return;
            case 13: {
                this.dialog.dismiss();
                return;
            }
            case 14:
                this.dialog.dismiss();
                return;
            case 15:
                this.dialog.dismiss();
                return;
            case 16:
                this.dialog.dismiss();
                return;
            case 17: {
                this.dialog.dismiss();
                return;
            }
            case 18: {
                this.dialog.dismiss();
                return;
            }
            case 19: {
                this.dialog.dismiss();
                return;
            }
            case 20: {
                this.dialog.dismiss();
                return;
            }
            case 21: {
                this.dialog.dismiss();
                return;
            }
            case 22: {
                this.dialog.dismiss();
                return;
            }
            case 23: {
                this.dialog.dismiss();
                return;
            }
            case 24: {
                this.dialog.dismiss();
                return;
            }
            case 25: {
                this.dialog.dismiss();
                return;
            }
            case 26: {
                this.dialog.dismiss();
                return;
            }
            case 27: {
                this.dialog.dismiss();
                return;
            }
            case 28: {
                this.dialog.dismiss();
                return;
            }
            default: {
                this.dialog.dismiss();
                return;
            }
        }
    }
}
