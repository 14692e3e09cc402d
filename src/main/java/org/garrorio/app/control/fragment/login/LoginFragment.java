/*
 * Signs a user in with phone and password, and links to the register and forgot-password pages. A
 * login click checks the inputs and starts load 1, whose background step sends the credentials
 * with the device fields read in initData. On code 200 the reply data goes to UserSignIn and the
 * page closes; otherwise the server message shows. Load result 16 also closes the page once a
 * current user exists.
 */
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
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.api.AccountApi;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.util.DeviceInfo;

/**
 * 登录: phone and password. Links to register (11) and forgot password (12).
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {

    private BaseInfo response;
    /**
     * Set in initData and read by the background login call, so initData must have run before any
     * login.
     */
    private MobileInfo mobileInfo;
    private Gson gson;
    private String phone;
    private String password;

    private EditText phoneEdit;
    private EditText passwordEdit;
    private TextView loginText;
    private TextView registerText;
    private TextView findText;

    @Override
    public void bindListeners() {
        loginText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        findText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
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
        passwordEdit = (EditText) rootView.findViewById(R.id.edit_password);
        loginText = (TextView) rootView.findViewById(R.id.text_login);
        registerText = (TextView) rootView.findViewById(R.id.text_register);
        findText = (TextView) rootView.findViewById(R.id.text_find);
    }

    @Override
    public void loadInBackground(int page) {
        if (page == 1) {
            // The device fields come from mobileInfo, and the last argument is an empty string.
            response = AccountApi.login(phone, password, mobileInfo.getClient(), mobileInfo.getSdk(), mobileInfo.getManufacturer(),
                    mobileInfo.getResolution(), mobileInfo.getImei(), "");
        }
    }

    @Override
    public void onLoadFinished(int page) {
        if (page == 1) {
            // On 200, UserSignIn parses the data string into a UserInfo, saves it, sets
            // AppConfig.currentUser, stores the token and sends refresh 16, all before this page
            // closes.
            if (200 == response.getCode()) {
                UserSignIn.signIn(gson, response.getData());
                closeActivity();
            } else {
                DialogHelper.showToast(getActivity(), response.getMessage());
            }
        }
    }

    @Override
    public void onLoadResult(int page, Bundle data) {
        // 16 follows a sign-in, also one made on the register page opened from here.
        if (page == 16 && AppConfig.currentUser != null) {
            // The null check keeps the page open when refresh 16 arrives with no signed-in user.
            closeActivity();
        }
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
            case R.id.text_login:
                phone = phoneEdit.getText().toString().trim();
                // Only the phone is trimmed, so spaces around the password are sent as typed.
                password = passwordEdit.getText().toString();
                if ("".equals(phone)) {
                    DialogHelper.showToast(getActivity(), "请输入手机号");
                } else if ("".equals(password)) {
                    DialogHelper.showToast(getActivity(), "请输入密码");
                } else {
                    // Reached only when both fields are non-empty; otherwise a toast names the
                    // first missing one and no load starts.
                    AppConfig.hideKeyboard(v);
                    loadWithMessage(1, "正在登录...");
                }
                break;
            case R.id.text_register:
                PageRouter.openRegister();
                break;
            case R.id.text_find:
                PageRouter.openForgotPassword();
                break;
        }
    }
}
