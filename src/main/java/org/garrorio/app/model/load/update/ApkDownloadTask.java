/*
 * Downloads a file from a URL into a given directory while a modal dialog shows the percentage
 * received. When the download ends, it either hands the saved package to the system installer or
 * finishes the activity. Each AsyncTask callback only delegates: onPreExecute builds the dialog on
 * the UI thread, doInBackground runs downloadApk on a worker thread, onProgressUpdate feeds
 * updateProgress, and onPostExecute feeds showResult. The worker reads the content length first
 * and posts a ProgressMaxUpdater before any byte count is published, so the bar's maximum is in
 * bytes. The fields are shared across these threads, and the dialog views exist only after
 * onPreExecute has run.
 */
package org.garrorio.app.model.load.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.garrorio.app.R;
import org.garrorio.app.control.MyApplication;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.widget.DialogBuilder;
import org.garrorio.app.view.material.ProgressBarDeterminate;

public class ApkDownloadTask extends AsyncTask<String, Integer, Boolean> {
    private Activity activity;

    /**
     * Running byte total of the current download, reset in onPreExecute and published after each
     * chunk.
     */
    private int downloaded;

    private int lastProgress;
    private String apkPath;

    /**
     * Holds the response's content length in bytes; package-private together with progressBar so
     * ProgressMaxUpdater can read both.
     */
    int totalSize;
    ProgressBarDeterminate progressBar;
    private TextView progressText;
    private DialogBuilder dialog;
    private View dialogView;

    public ApkDownloadTask(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Opens the saved archive with a view intent typed as an Android package, so the system
     * installer handles it, then calls MyApplication.finishAllActivities.
     */
    private void installApk(String filename) {
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setDataAndType(Uri.parse("file://" + filename),
                "application/vnd.android.package-archive");
        activity.startActivity(it);
        MyApplication.finishAllActivities();
    }

    /**
     * Expects params as URL, target directory and file name. Returns true only after a 200
     * response has been streamed fully to disk; any other status returns false without reading the
     * body, and an IOException is logged and also yields false.
     */
    protected Boolean downloadApk(String... params) {
        Boolean bRet = false;
        // Built by plain concatenation, while the file below is built with File(dir, name); the
        // two name the same file only when params[1] ends with a separator.
        this.apkPath = params[1] + params[2];
        try {
            URL url;
            url = new URL(params[0]);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(1000 * 10);
            conn.connect();
            int sCode = conn.getResponseCode();

            if (sCode == HttpURLConnection.HTTP_OK) {
                totalSize = conn.getContentLength();
                // Sets the bar maximum in bytes on the UI thread, so later setProgress calls with
                // byte counts fill the bar in proportion.
                activity.runOnUiThread(new ProgressMaxUpdater(this));

                File dir = new File(params[1]);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, params[2]);
                // An existing file is reused; the FileOutputStream below truncates it, so a stale
                // copy is overwritten rather than appended to.
                if (!file.exists()) {
                    file.createNewFile();
                }
                InputStream input = conn.getInputStream();
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[1024];
                    int len;
                    // At most 1024 bytes arrive per read, and the cumulative total is published
                    // before each chunk is written.
                    while ((len = input.read(buffer)) > 0) {
                        downloaded += len;
                        publishProgress(downloaded);
                        fos.write(buffer, 0, len);
                    }
                } finally {
                    fos.close();
                    input.close();
                    conn.disconnect();
                }
                bRet = true;
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return bRet;
    }

    /**
     * Runs on the UI thread and dismisses the dialog first. On success it shows a success toast
     * and installs from apkPath; on failure it shows a failure toast and finishes the activity.
     */
    protected void showResult(Boolean bRet) {
        super.onPostExecute(bRet);

        dialog.dismiss();

        if (bRet) {
            DialogHelper.showToast(activity, "安装包下载成功!");
            installApk(this.apkPath);
        } else {
            DialogHelper.showToast(activity, "安装包下载失败!");
            activity.finish();
        }

    }

    /**
     * Example: with totalSize 2,000,000 and 500,000 bytes received, the text is 500000*100/2000000
     * = 25, shown as "25/100", while the bar receives the raw byte count.
     */
    protected void updateProgress(Integer... progress) {
        super.onProgressUpdate(progress);
        // long arithmetic keeps the percentage from overflowing on large files
        lastProgress = progress[0];
        progressText
                .setText((int) ((long) lastProgress * 100 / totalSize) + "/" + 100);
        progressBar.setProgress(lastProgress);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return downloadApk(params);
    }

    @Override
    protected void onPostExecute(Boolean bRet) {
        showResult(bRet);
    }

    @Override
    protected void onPreExecute() {
        // Runs before the worker starts, so the dialog and views exist before any progress
        // arrives; the non-cancelable settings keep the dialog up until showResult dismisses it.
        super.onPreExecute();

        // Reset so the byte count starts from zero for this run.
        downloaded = 0;
        dialog = new DialogBuilder(activity);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_progress_page, null, false);
        progressText = (TextView) dialogView.findViewById(R.id.ui_circle_percent);
        progressBar = (ProgressBarDeterminate) dialogView.findViewById(R.id.ui_circle_progress_bar);
        dialog.setView(dialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("正在升级");
        progressText.setText(0 + "/" + 100);
        progressBar.setProgress(0);
        dialog.show();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        updateProgress(progress);
    }
}
