package com.najlepsieonlinefilmy.ui.base;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.najlepsieonlinefilmy.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.ads.listeners.DownloadProgressListener;
import app.settings.UserSettings;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

// The app update of the main screen: when the server's settings name an app url, offers it; the APK downloads with
// its progress shown by DownloadProgressListener, which then opens the installer.
public class AppUpdateDialog {

    private final BaseActivity activity;
    private final Handler main = new Handler(Looper.getMainLooper());
    public Dialog dialog;
    public DownloadProgressListener listener;

    public AppUpdateDialog(BaseActivity activity) {
        this.activity = activity;
    }

    // Shows the offer when there is an app url.
    public void check() {
        String url = new UserSettings(activity).getSettings().getAppUrl();
        if (url == null || url.isEmpty()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        dialog.setCancelable(false);
        LinearLayout offer = dialog.findViewById(R.id.update_offer);
        LinearLayout progress = dialog.findViewById(R.id.update_progress);
        LinearLayout status = dialog.findViewById(R.id.update_status);
        listener = new DownloadProgressListener(activity, dialog.findViewById(R.id.update_status_text), offer, progress, status,
                (ProgressBar) dialog.findViewById(R.id.update_progress_bar));
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(v -> {
            offer.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            status.setVisibility(View.VISIBLE);
            download(url);
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    // Downloads the APK into the cache's updates folder, reporting progress and the result on the main thread.
    private void download(String url) {
        File target = new File(new File(activity.getCacheDir(), "updates"), "update.apk");
        new Thread(() -> {
            long start = SystemClock.elapsedRealtime();
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                target.getParentFile().mkdirs();
                long length = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        done += read;
                        long downloaded = done;
                        long used = SystemClock.elapsedRealtime() - start;
                        main.post(() -> listener.a(url, downloaded, length, used));
                    }
                }
                main.post(() -> listener.b(null, Uri.fromFile(target), url, null));
            } catch (Exception e) {
                main.post(() -> Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
