package org.garrorio.app.model.web;

import android.view.View;

/**
 * 重新加载广告页.
 */
class AdRetryClickListener implements View.OnClickListener {

    final AdWebHelper helper;

    AdRetryClickListener(AdWebHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.reload();
    }
}
