/*
 * Passes each load progress value, 0 to 100, to the progress bar that AdWebHelper received in
 * prepareWebView.
 */
package org.garrorio.app.model.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 广告页的加载进度.
 */
class AdChromeClient extends WebChromeClient {

    final AdWebHelper helper;

    AdChromeClient(AdWebHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        helper.progressBar.setProgress(newProgress);
    }
}
