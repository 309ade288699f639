/*
 * Drives a download screen from the download library's callbacks. Each progress event rewrites the
 * status text and the progress bar. The final result either marks the download as failed or hands
 * the saved file to the system package installer. The activity supplies the context for building
 * the content URI and for launching the install screen.
 */
package app.ads.listeners;

import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadTask;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.ui.AnimeUtils;

import com.najlepsieonlinefilmy.ui.base.BaseActivity;

import java.io.File;

public class DownloadProgressListener extends DownloadListenerAdapter {


    public final BaseActivity activity;
    public final TextView statusView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final ProgressBar progressBar;

    public DownloadProgressListener(BaseActivity activity,
                                    TextView statusView,
                                    LinearLayout firstLayout,
                                    LinearLayout secondLayout,
                                    LinearLayout thirdLayout,
                                    ProgressBar progressBar){
        this.activity = activity;
        this.statusView = statusView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.progressBar = progressBar;
    }

   @Override
    public void onProgress(String url, long downloaded, long length, long useTime) {
        // useTime is in milliseconds, and integer division floors it, so 2500 ms shows as 2s.
        statusView.setText("Downloaded:" + AnimeUtils.stringify(downloaded) + " Elapsed :" + (useTime / 1000L) + "s");
        // The ratio is taken in float before scaling, since long division would give 0 until the
        // download is complete; for example, 512 of 2048 bytes gives 0.25 times 100, truncated to
        // 25.
        progressBar.setProgress((int) (((float) downloaded / length) * 100));
        logging.Logger.log(" progress:" + downloaded + " url:" + url);
    }

    public boolean onResult(Throwable throwable, Uri path, String url, DownloadTask info) {
        if (throwable != null) {
            statusView.setText("Failed");
            return false;
        }

        statusView.setText("Completed");
        progressBar.setProgress(100);
        // The file path is wrapped in a FileProvider content URI and the read-grant flag is set,
        // so the installer can open the file without direct file access.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri apkUri = FileProvider.getUriForFile(activity, "com.najlepsieonlinefilmy.provider", new File(path.getPath()));
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
        return false;
    }
}
