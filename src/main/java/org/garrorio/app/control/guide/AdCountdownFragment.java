/*
 * Shows an ad page in a WebView while counting down whole seconds, then opens the home activity,
 * and a tap on the skip area opens home early. startCountdown schedules a CountdownTask every
 * second on a Timer, and each run posts a CountdownTick to the UI thread. The tick reads and
 * decrements adWait and writes countdownText, and it also clears countdownTimer and countdownTask,
 * which is why these fields are package-private. Background load -1 fetches the ad status for
 * adLink, and onLoadFinished passes that status to the helper's showAd.
 */
package org.garrorio.app.control.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityHome;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.web.AdWebHelper;

/**
 * 广告倒计时页
 */
public class AdCountdownFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read from the "ad_link" extra and checked for status during background load -1.
     */
    private String adLink;
    /**
     * Seconds left before leaving for home; CountdownTick decrements it once per tick.
     */
    int adWait;
    /**
     * Set on the background thread in load -1 and read only in onLoadFinished for the same id.
     */
    private int adStatus;

    private AdWebHelper adHelper;

    /**
     * Pads the count to two digits, so 5 shows as "05" and 12 as "12".
     */
    DecimalFormat timeFormat;

    /**
     * Either both timer fields are null or both are set; each cancel path clears them together.
     */
    Timer countdownTimer;
    TimerTask countdownTask;

    private RelativeLayout skipLayout;

    private LinearLayout adContainer;

    TextView countdownText;

    private TextView messageText;

    private ProgressBar progressBar;

    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_ad_countdown;
    }

    @Override
    public void onPreLoad(int id) {

    }

    @Override
    public void initData(Bundle extras) {
        adLink = extras.getString("ad_link");
        // "ad_wait" must hold a decimal integer string, since parseInt throws
        // NumberFormatException for a missing or non-numeric value.
        adWait = Integer.parseInt(extras.getString("ad_wait"));
        timeFormat = new DecimalFormat("00");
        adHelper = new AdWebHelper(getActivity());
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        // Depends on initViews and initData having run, because it uses the views and adHelper.
        adContainer.setVisibility(View.GONE);
        messageText.setText("暂时无法访问该网址");
        adHelper.prepareWebView(webView, adContainer, progressBar, null ,null);
        // The countdown starts at once and does not wait for the ad status load.
        startCountdown();
    }

    @Override
    public void initViews(View rootView) {
        skipLayout = (RelativeLayout) rootView.findViewById(R.id.rll_guide_container);
        adContainer = (LinearLayout) rootView.findViewById(R.id.lnl_ad_container);
        countdownText = (TextView) rootView.findViewById(R.id.txv_skip_countdown);
        messageText = (TextView) rootView.findViewById(R.id.txv_ad_message);
        progressBar = (ProgressBar) rootView.findViewById(R.id.prb_ad_progress);
        webView = (WebView) rootView.findViewById(R.id.wbv_ad_content);
    }

    @Override
    public void bindListeners() {
        skipLayout.setOnClickListener(this);
    }

    @Override
    public void loadInBackground(int id) {
        switch (id) {
            case -1:
                adStatus = adHelper.fetchAdStatus(adLink);
                break;
        }
    }

    @Override
    public void releaseResources() {
        // The null check lets release run before any countdown started, or after the last tick
        // already cancelled and cleared the timer.
        if(countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            countdownTask.cancel();
            countdownTask = null;
        }
        // Child views are removed before destroy() is called on the WebView.
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public void onLoadResult(int id, Bundle result) {

    }

    @Override
    public void onLoadFinished(int id) {
        switch (id) {
            case -1:
                adHelper.showAd(adStatus);
                break;
        }
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // The skip area opens home with the same intent the countdown uses when it reaches
            // zero.
            case R.id.rll_guide_container:
                Intent intent = new Intent();
                intent.setClass(AppConfig.getAppContext(), ActivityHome.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                closeActivity();
                break;
        }
    }

    /**
     * Cancels any earlier timer first, so a restart never leaves two tasks decrementing adWait.
     */
    private void startCountdown() {
        if(countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            countdownTask.cancel();
            countdownTask = null;
        }

        countdownText.setText(timeFormat.format(adWait));
        countdownTimer = new Timer(true);
        countdownTask = new CountdownTask(this);
        // With a delay of 0 the first tick runs at once and shows the same value again before the
        // first decrement.
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

}
