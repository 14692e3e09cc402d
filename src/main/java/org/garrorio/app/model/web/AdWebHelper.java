/*
 * Shows an ad page in a WebView after checking that its link answers. The calls must come in
 * order. prepareWebView stores the views and installs the two clients. fetchAdStatus runs off the
 * UI thread and stores the link. showAd then loads that stored link on the UI thread. The clients
 * reach the stored views through package-private fields.
 */
package org.garrorio.app.model.web;

import android.app.Activity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 广告页: 在 WebView 中显示广告链接, 加载进度显示在进度条上, 无法访问时显示错误面板.
 */
public class AdWebHelper {

    WebView webView;
    LinearLayout errorPanel;
    ProgressBar progressBar;

    private String adLink;

    /**
     * The activity is not kept.
     */
    public AdWebHelper(Activity activity) {
    }

    /**
     * 准备 WebView, 页面在 showAd 时才加载. 最后两个参数不用 (调用方传 null).
     */
    public void prepareWebView(WebView webView, LinearLayout errorPanel, ProgressBar progressBar, TextView titleText,
                       View retryView) {
        this.webView = webView;
        this.errorPanel = errorPanel;
        this.progressBar = progressBar;

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new AdWebViewClient(this));
        webView.setWebChromeClient(new AdChromeClient(this));
    }

    /**
     * 后台线程: 访问广告链接, 返回它的 HTTP 状态码 (无法访问为 -1), 交给 showAd.
     */
    public int fetchAdStatus(String adLink) {
        // Kept for showAd, which loads the link from this call; a second fetch replaces it.
        this.adLink = adLink;
        // Stays -1 when the URL is malformed, the connection fails or a 10-second timeout passes.
        int status = -1;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(adLink).openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            status = conn.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return status;
    }

    /**
     * UI 线程: 状态码为 200 时加载广告页, 否则显示错误面板.
     */
    public void showAd(int status) {
        // Any other status, such as 404 or the -1 from a failed fetch, shows the error panel.
        if (HttpURLConnection.HTTP_OK == status) {
            errorPanel.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(adLink);
        } else {
            showError();
        }
    }

    void showError() {
        progressBar.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        errorPanel.setVisibility(View.VISIBLE);
    }
}
