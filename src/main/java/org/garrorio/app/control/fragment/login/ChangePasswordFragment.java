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
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 修改密码: phone, check code and a new password.
 * Load 1 sends the check code, load 2 changes the password.
 */
public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener {

    static final int CODE_TYPE = 3;// 验证码类型: 修改密码

    private BaseInfo response;
    private String phone;
    private String code;
    private String password;

    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText passwordEdit;
    private TextView codeText;
    private TextView submitText;

    @Override
    public void bindListeners() {
        codeText.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_password;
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
        passwordEdit = (EditText) rootView.findViewById(R.id.edit_password);
        codeText = (TextView) rootView.findViewById(R.id.text_code);
        submitText = (TextView) rootView.findViewById(R.id.text_submit);
    }

    @Override
    public void loadInBackground(int page) {
        if (page == 1) {
            response = AccountApi.sendCheckCode(CODE_TYPE, phone);
        } else if (page == 2) {
            response = AccountApi.modifyPassword(phone, code, password);
        }
    }

    @Override
    public void onLoadFinished(int page) {
        if (page == 1) {
            DialogHelper.showToast(getActivity(), 200 == response.getCode() ? "验证码已发送" : response.getMessage());
        } else if (page == 2) {
            if (200 == response.getCode()) {
                DialogHelper.showToast(getActivity(), "密码已修改");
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
        switch (v.getId()) {
            case R.id.text_code:
                loadWithMessage(1, "正在发送验证码...");
                break;
            case R.id.text_submit:
                code = codeEdit.getText().toString().trim();
                password = passwordEdit.getText().toString();
                if ("".equals(code)) {
                    DialogHelper.showToast(getActivity(), "请输入验证码");
                } else if ("".equals(password)) {
                    DialogHelper.showToast(getActivity(), "请输入新密码");
                } else {
                    AppConfig.hideKeyboard(v);
                    loadWithMessage(2, "正在提交...");
                }
                break;
        }
    }
}
