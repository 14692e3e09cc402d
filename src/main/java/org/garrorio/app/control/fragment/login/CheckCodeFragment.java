package org.garrorio.app.control.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.api.AccountApi;
import org.garrorio.app.model.dialog.DialogHelper;

/**
 * A screen with a phone, a check code (text_code sends it) and a submit button.
 * Load 1 sends the check code, load 2 makes the screen's call (submit); on success onSubmitted runs and the page
 * closes, else the server's message shows.
 */
abstract class CheckCodeFragment extends BaseFragment implements View.OnClickListener {

    private final int codeType;// 验证码类型
    private final int submitId;// 提交按钮

    BaseInfo response;
    String phone;
    String code;

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView codeText;
    private TextView submitText;

    CheckCodeFragment(int codeType, int submitId) {
        this.codeType = codeType;
        this.submitId = submitId;
    }

    /**
     * Load 2's call, with phone and code read.
     */
    abstract BaseInfo submit();

    /**
     * The submit button, phone and code read: checks the screen's own fields, then loads 2.
     */
    abstract void onSubmitClick(View v);

    /**
     * Load 2 succeeded; the page closes after this.
     */
    abstract void onSubmitted();

    @Override
    public void bindListeners() {
        codeText.setOnClickListener(this);
        submitText.setOnClickListener(this);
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

    }

    @Override
    public void initViews(View rootView) {
        phoneEdit = (EditText) rootView.findViewById(R.id.edit_phone);
        codeEdit = (EditText) rootView.findViewById(R.id.edit_code);
        codeText = (TextView) rootView.findViewById(R.id.text_code);
        submitText = (TextView) rootView.findViewById(submitId);
    }

    @Override
    public void loadInBackground(int page) {
        if (page == 1) {
            response = AccountApi.sendCheckCode(codeType, phone);
        } else if (page == 2) {
            response = submit();
        }
    }

    @Override
    public void onLoadFinished(int page) {
        if (page == 1) {
            DialogHelper.showToast(getActivity(), response.getMessage());
        } else if (page == 2) {
            if (200 == response.getCode()) {
                onSubmitted();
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
        phone = phoneEdit.getText().toString().trim();
        if ("".equals(phone)) {
            DialogHelper.showToast(getActivity(), "请输入手机号");
            return;
        }
        if (v == codeText) {
            loadWithMessage(1, "正在发送验证码...");
        } else if (v == submitText) {
            code = codeEdit.getText().toString().trim();
            onSubmitClick(v);
        }
    }
}
