/*
 * Builds and shows modal dialogs, each inflated from its own layout through the same sequence of
 * steps. A dialog comes from DialogFactory2, its layout params are built from the dialog's window
 * and forced to wrap content, its buttons get listeners, and the params are applied to the window
 * only after show. The login-error and no-trailer dialogs hand the close button, the show and the
 * params to DialogHelper.showClickableDialog instead. The two static fields are process-wide state
 * that any caller can read or write.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import com.najlepsieonlinefilmy.R;

import app.listeners.ContextDialogClickListener;

import app.ads.dialog.DialogFactory2;
import app.ads.dialog.LayoutParamsFactory;
import app.ads.dialog.DialogHelper;
import app.ads.dialog.DialogWindowConfigurer;

import app.ads.dialog.DialogDismissListener;

/**
 * Utility class for displaying various connection and error dialogs
 */
public class ConnectionDialogs {

    /**
     * No method in this class reads or writes this flag, and as a static it holds one value shared
     * by every caller.
     */
    public static boolean dialogShown = false;

    // Extractor config that LinkExtractor falls back to when the server sends none
    public static String extractorConfig = "";

    /**
     * Shows login error dialog
     */
    public static void showLoginErrorDialog(Context context) {
        // The final argument is false only here and in the ads-failed and premium dialogs; every
        // other dialog passes true.
        final Dialog dialog = DialogFactory2.create(context,
                1,
                R.layout.dialog_error_login,
                true);

        // Params start from the dialog's window and then have only width and height overridden to
        // wrap content, as in every dialog here.
        WindowManager.LayoutParams layoutParams = LayoutParamsFactory.create(
                0,
                dialog.getWindow());
        DialogWindowConfigurer.copyWindowAttributes(dialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Only the get-code button is wired here; the close button is passed with code 26 to
        // showClickableDialog, which also receives the params so they can be applied with the
        // show.
        dialog.findViewById(R.id.bt_getcode)
                .setOnClickListener(new DialogDismissListener(dialog, 25));
        DialogHelper.showClickableDialog(dialog, 26,
                dialog.findViewById(R.id.bt_close), layoutParams);
    }

    /**
     * Shows payment error dialog
     */
    public static void showPaymentErrorDialog(Context context) {
        // Same steps as the login-error dialog, except that both buttons are wired here and the
        // dialog is shown directly.
        final Dialog dialog = DialogFactory2.create(context,
                1,
                R.layout.dialog_error_payment,
                true);

        WindowManager.LayoutParams layoutParams = LayoutParamsFactory.create(
                0,
                dialog.getWindow());
        DialogWindowConfigurer.copyWindowAttributes(dialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.findViewById(R.id.bt_getcode)
                .setOnClickListener(new DialogDismissListener(dialog, 2));
        dialog.findViewById(R.id.bt_close)
                .setOnClickListener(new DialogDismissListener(dialog, 3));
        // Show comes first and setAttributes second, the order every directly shown dialog in this
        // class keeps.
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Shows ads failed dialog
     */
    public static void showAdsFailedDialog(Context context) {
        // Built with false as the last factory argument, unlike most dialogs here.
        final Dialog dialog = DialogFactory2.create(context,
                1,
                R.layout.dialog_ads_failed,
                false);

        WindowManager.LayoutParams layoutParams = LayoutParamsFactory.create(
                0,
                dialog.getWindow());
        DialogWindowConfigurer.copyWindowAttributes(dialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The two buttons get distinct listener codes, 15 and 16, as every button in this class
        // does.
        dialog.findViewById(R.id.bt_getcode)
                .setOnClickListener(new DialogDismissListener(dialog, 15));
        dialog.findViewById(R.id.bt_close)
                .setOnClickListener(new DialogDismissListener(dialog, 16));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Shows no download dialog
     */
    public static void showNoDownloadDialog(Context context, String message) {
        // The only dialog here whose text comes from the caller.
        final Dialog dialog = DialogFactory2.create(context,
                1,
                R.layout.dialog_about_no_download,
                true);

        WindowManager.LayoutParams layoutParams = LayoutParamsFactory.create(
                0,
                dialog.getWindow());
        DialogWindowConfigurer.copyWindowAttributes(dialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The cast requires download_message to be a TextView in this layout; a null message
        // leaves the view showing empty text.
        TextView messageView = (TextView) dialog.findViewById(R.id.download_message);
        messageView.setText(message);

        dialog.findViewById(R.id.bt_getcode)
                .setOnClickListener(new DialogDismissListener(dialog, 7));
        dialog.findViewById(R.id.bt_close)
                .setOnClickListener(new DialogDismissListener(dialog, 8));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Shows no stream dialog
     */
    public static void showNoStreamDialog(Context context) {
        // Same steps as the no-download dialog, but with fixed text from its layout and listener
        // codes 9 and 10.
        final Dialog dialog = DialogFactory2.create(context,
                1,
                R.layout.dialog_about_no_stream,
                true);

        WindowManager.LayoutParams layoutParams = LayoutParamsFactory.create(
                0,
                dialog.getWindow());
        DialogWindowConfigurer.copyWindowAttributes(dialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.findViewById(R.id.bt_getcode)
                .setOnClickListener(new DialogDismissListener(dialog, 9));
        dialog.findViewById(R.id.bt_close)
                .setOnClickListener(new DialogDismissListener(dialog, 10));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Shows no stream episode dialog
     */
    public static void showNoStreamEpisodeDialog(Context context) {
        // Variant for episodes, with its own layout and listener codes 17 and 18.
        final Dialog dialog = DialogFactory2.create(context,
                1,
                R.layout.dialog_about_no_stream_episode,
                true);

        WindowManager.LayoutParams layoutParams = LayoutParamsFactory.create(
                0,
                dialog.getWindow());
        DialogWindowConfigurer.copyWindowAttributes(dialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.findViewById(R.id.bt_getcode)
                .setOnClickListener(new DialogDismissListener(dialog, 17));
        dialog.findViewById(R.id.bt_close)
                .setOnClickListener(new DialogDismissListener(dialog, 18));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Shows no trailer dialog
     */
    public static void showNoTrailerDialog(Context context) {
        // The layout has no get-code button to wire.
        final Dialog dialog = DialogFactory2.create(context,
                1,
                R.layout.dialog_no_trailer,
                true);

        WindowManager.LayoutParams layoutParams = LayoutParamsFactory.create(
                0,
                dialog.getWindow());
        DialogWindowConfigurer.copyWindowAttributes(dialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Only the close button exists here, so it alone goes to showClickableDialog, with code
        // 29.
        DialogHelper.showClickableDialog(dialog, 29,
                dialog.findViewById(R.id.bt_close), layoutParams);
    }

    /**
     * Shows premium dialog
     */
    public static void showPremiumDialog(Context context) {
        // Built with false as the last argument, like the ads-failed dialog.
        final Dialog dialog = DialogFactory2.create(context,
                1,
                R.layout.dialog_premuim,
                false);

        WindowManager.LayoutParams layoutParams = LayoutParamsFactory.create(
                0,
                dialog.getWindow());
        DialogWindowConfigurer.copyWindowAttributes(dialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.findViewById(R.id.bt_getcode)
                .setOnClickListener(new DialogDismissListener(dialog, 11));
        dialog.findViewById(R.id.bt_close)
                .setOnClickListener(new DialogDismissListener(dialog, 12));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Shows error dialog, for a request that failed
     */
    public static void showError(Context context) {
        // Shown after a request fails; it offers only a close button.
        final Dialog dialog = DialogFactory2.create(context,
                1,
                R.layout.dialog_error_connection,
                true);

        WindowManager.LayoutParams layoutParams = LayoutParamsFactory.create(
                0,
                dialog.getWindow());
        DialogWindowConfigurer.copyWindowAttributes(dialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // With no second button, code 13 on the close button is the only listener attached.
        dialog.findViewById(R.id.bt_close)
                .setOnClickListener(new DialogDismissListener(dialog, 13));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Shows WiFi dialog
     */
    public static void showWifiDialog(Context context) {
        // The last four steps match the other directly shown dialogs; only the get-code listener
        // differs.
        final Dialog dialog = DialogFactory2.create(context,
                1,
                R.layout.dialog_about_wifi,
                true);

        WindowManager.LayoutParams layoutParams = LayoutParamsFactory.create(
                0,
                dialog.getWindow());
        DialogWindowConfigurer.copyWindowAttributes(dialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The only listener in this class built with the context as well as the dialog, passed
        // with code 1.
        ContextDialogClickListener listener = new ContextDialogClickListener(context, dialog, 1);
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(listener);
        dialog.findViewById(R.id.bt_close)
                .setOnClickListener(new DialogDismissListener(dialog, 6));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }
}
