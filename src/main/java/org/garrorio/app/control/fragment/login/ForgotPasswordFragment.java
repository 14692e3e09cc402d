/*
 * Adds a new-password field to CheckCodeFragment's phone and check-code flow, and resets the
 * password through AccountApi once both code and password are filled. The package constructor lets
 * a subclass reuse this layout and these checks with another check-code type.
 */
package org.garrorio.app.control.fragment.login;

import android.view.View;
import android.widget.EditText;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.api.AccountApi;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 找回密码: phone, check code and a new password.
 * Load 1 sends the check code, load 2 resets the password.
 */
public class ForgotPasswordFragment extends CheckCodeFragment {

    static final int CODE_TYPE = 2;// 验证码类型: 找回密码

    String password;

    private EditText passwordEdit;

    public ForgotPasswordFragment() {
        this(CODE_TYPE);
    }

    ForgotPasswordFragment(int codeType) {
        super(codeType, R.id.text_submit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        passwordEdit = (EditText) rootView.findViewById(R.id.edit_password);
    }

    @Override
    BaseInfo submit() {
        return AccountApi.resetPassword(phone, code, password);
    }

    @Override
    void onSubmitClick(View v) {
        // Not trimmed, unlike phone and code, so surrounding spaces count as part of the password.
        password = passwordEdit.getText().toString();
        // code was trimmed by CheckCodeFragment.onClick just before this call. Load 2 starts only
        // when neither field is empty.
        if ("".equals(code)) {
            DialogHelper.showToast(getActivity(), "请输入验证码");
        } else if ("".equals(password)) {
            DialogHelper.showToast(getActivity(), "请输入新密码");
        } else {
            AppConfig.hideKeyboard(v);
            loadWithMessage(2, "正在提交...");
        }
    }

    @Override
    void onSubmitted() {

    }
}
