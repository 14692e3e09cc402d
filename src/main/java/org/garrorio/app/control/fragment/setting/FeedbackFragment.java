/*
 * Collects feedback text and submits it with the client type read from DeviceInfo. The submit
 * button sits in the host activity's title bar. Its click handler trims the text into the feedback
 * field and starts a load with code 1. loadInBackground sends the type and text, and
 * onLoadFinished closes the activity on code 200 or shows the server message otherwise. Codes
 * other than 1 are ignored in both steps.
 */
package org.garrorio.app.control.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.api.UserApi;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.util.DeviceInfo;

/**
 * 意见反馈: the title bar's action ("提交", ActivityDetail's rl_action) sends the text with the
 * client type.
 */
public class FeedbackFragment extends BaseFragment implements View.OnClickListener {

    private BaseInfo response;
    /**
     * Client type, read once in initData and sent with every submission.
     */
    private String type;
    /**
     * Set by onClick before the load starts and read by loadInBackground, so the text sent is the
     * one captured at the tap, not later edits.
     */
    private String feedback;

    private RelativeLayout actionLayout;
    private EditText feedbackEdit;

    @Override
    public void bindListeners() {
        actionLayout.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {

    }

    @Override
    public void initData(Bundle data) {
        type = DeviceInfo.getMobileInfo(getActivity()).getClient();
    }

    @Override
    public void initViews(View rootView) {
        // The action button belongs to the activity's title bar.
        actionLayout = (RelativeLayout) getActivity().findViewById(R.id.rl_action);
        feedbackEdit = (EditText) rootView.findViewById(R.id.edit_feedback);
    }

    @Override
    public void loadInBackground(int page) {
        if (page == 1) {
            response = UserApi.submitFeedback(type, feedback);
        }
    }

    @Override
    public void onLoadFinished(int page) {
        if (page == 1) {
            if (200 == response.getCode()) {
                closeActivity();
            } else {
                DialogHelper.showToast(getActivity(), response.getMessage());
            }
        }
    }

    @Override
    public void onLoadResult(int page, Bundle data) {

    }

    @Override
    public void onPreLoad(int page) {

    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_action:
                feedback = feedbackEdit.getText().toString().trim();
                // Blank or whitespace-only text is rejected with a toast and no request is made.
                // Only then is the keyboard hidden and the load started.
                if ("".equals(feedback)) {
                    DialogHelper.showToast(getActivity(), "请输入反馈内容");
                } else {
                    AppConfig.hideKeyboard(v);
                    loadWithMessage(1, "正在提交...");
                }
                break;
        }
    }
}
