/*
 * Registers a new account on top of CheckCodeFragment's phone and check-code flow, with its own
 * password field and text_register as the submit button. Load 2 sends the phone, code, password
 * and the device fields read in initData. On code 200 the reply goes to UserSignIn just as after a
 * login, and CheckCodeFragment then closes the page.
 */
package org.garrorio.app.control.fragment.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.MobileInfo;
import org.garrorio.app.model.api.AccountApi;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.util.DeviceInfo;

/**
 * 注册: phone, check code and password; on success the user is signed in as after login.
 * Load 1 sends the check code, load 2 registers.
 */
public class RegisterFragment extends CheckCodeFragment {

    static final int CODE_TYPE = 1;// 验证码类型: 注册

    private MobileInfo mobileInfo;
    private Gson gson;
    private String password;

    private EditText passwordEdit;

    public RegisterFragment() {
        super(CODE_TYPE, R.id.text_register);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void initData(Bundle data) {
        gson = new Gson();
        // Replaces CheckCodeFragment's empty initData. submit reads these fields in the background
        // load, so they must be set before load 2.
        mobileInfo = DeviceInfo.getMobileInfo(getActivity());
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        passwordEdit = (EditText) rootView.findViewById(R.id.edit_password);
    }

    @Override
    BaseInfo submit() {
        return AccountApi.register(phone, code, password, mobileInfo.getClient(), mobileInfo.getSdk(),
                mobileInfo.getManufacturer(), mobileInfo.getResolution(), mobileInfo.getImei(), "");
    }

    @Override
    void onSubmitClick(View v) {
        password = passwordEdit.getText().toString();
        if ("".equals(code)) {
            DialogHelper.showToast(getActivity(), "请输入验证码");
        } else if ("".equals(password)) {
            DialogHelper.showToast(getActivity(), "请输入密码");
        } else {
            AppConfig.hideKeyboard(v);
            loadWithMessage(2, "正在注册...");
        }
    }

    @Override
    void onSubmitted() {
        // response is the load 2 reply set by CheckCodeFragment.loadInBackground, so its data
        // holds the new user and "appToken".
        UserSignIn.signIn(gson, response.getData());
    }
}
