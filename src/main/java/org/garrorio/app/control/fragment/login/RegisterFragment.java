package org.garrorio.app.control.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.MobileInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.api.AccountApi;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.util.DeviceInfo;

/**
 * 注册: phone, check code and password; on success the user is signed in as after login.
 * Load 1 sends the check code, load 2 registers.
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener {

    static final int CODE_TYPE = 1;// 验证码类型: 注册

    private BaseInfo response;
    private MobileInfo mobileInfo;
    private Gson gson;
    private String phone;
    private String code;
    private String password;

    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText passwordEdit;
    private TextView codeText;
    private TextView registerText;

    @Override
    public void bindListeners() {
        codeText.setOnClickListener(this);
        registerText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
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
        gson = new Gson();
        mobileInfo = DeviceInfo.getMobileInfo(getActivity());
    }

    @Override
    public void initViews(View rootView) {
        phoneEdit = (EditText) rootView.findViewById(R.id.edit_phone);
        codeEdit = (EditText) rootView.findViewById(R.id.edit_code);
        passwordEdit = (EditText) rootView.findViewById(R.id.edit_password);
        codeText = (TextView) rootView.findViewById(R.id.text_code);
        registerText = (TextView) rootView.findViewById(R.id.text_register);
    }

    @Override
    public void loadInBackground(int page) {
        if (page == 1) {
            response = AccountApi.sendCheckCode(CODE_TYPE, phone);
        } else if (page == 2) {
            response = AccountApi.register(phone, code, password, mobileInfo.getClient(), mobileInfo.getSdk(),
                    mobileInfo.getManufacturer(), mobileInfo.getResolution(), mobileInfo.getImei(), "");
        }
    }

    @Override
    public void onLoadFinished(int page) {
        if (page == 1) {
            DialogHelper.showToast(getActivity(), 200 == response.getCode() ? "验证码已发送" : response.getMessage());
        } else if (page == 2) {
            if (200 == response.getCode()) {
                UserSignIn.signIn(gson, response.getData());
                DialogHelper.showToast(getActivity(), "注册成功");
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
            case R.id.text_register:
                code = codeEdit.getText().toString().trim();
                password = passwordEdit.getText().toString();
                if ("".equals(code)) {
                    DialogHelper.showToast(getActivity(), "请输入验证码");
                } else if ("".equals(password)) {
                    DialogHelper.showToast(getActivity(), "请输入密码");
                } else {
                    AppConfig.hideKeyboard(v);
                    loadWithMessage(2, "正在注册...");
                }
                break;
        }
    }
}
