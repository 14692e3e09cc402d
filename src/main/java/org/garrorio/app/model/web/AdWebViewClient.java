/*
 * Drives the helper's progress bar and error panel from WebView page events, using the views
 * stored by prepareWebView.
 */
package org.garrorio.app.model.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 广告页的加载状态: 开始时显示进度条, 结束时隐藏, 出错时显示错误面板.
 */
class AdWebViewClient extends WebViewClient {

    final AdWebHelper helper;

    AdWebViewClient(AdWebHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        helper.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        helper.progressBar.setVisibility(View.GONE);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // showError also hides the progress bar and the WebView, so a page that fails part way
        // leaves only the error panel.
        helper.showError();
    }
}
