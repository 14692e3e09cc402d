package org.garrorio.app.control.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.api.AccountApi;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.local.LocalDataStore;

/**
 * 补全信息: name, sex, phone and (for a new phone) check code. On success the current and the saved user get the
 * new name and sex. Load 1 sends the check code, load 2 modifies the user.
 */
public class CompleteInfoFragment extends BaseFragment implements View.OnClickListener {

    static final int CODE_TYPE = 4;// 验证码类型: 补全信息

    private BaseInfo response;
    private String name;
    private int sex;// 1 男, 2 女
    private String phone;
    private String code;

    private EditText nameEdit;
    private RadioButton manRadio;
    private RadioButton womanRadio;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView codeText;
    private TextView submitText;

    @Override
    public void bindListeners() {
        codeText.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complete_info;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        if (AppConfig.currentUser != null) {
            nameEdit.setText(AppConfig.currentUser.getUserName());
            womanRadio.setChecked(2 == AppConfig.currentUser.getUserSex());
        }
    }

    @Override
    public void initData(Bundle data) {

    }

    @Override
    public void initViews(View rootView) {
        nameEdit = (EditText) rootView.findViewById(R.id.edit_name);
        manRadio = (RadioButton) rootView.findViewById(R.id.radio_man);
        womanRadio = (RadioButton) rootView.findViewById(R.id.radio_woman);
        phoneEdit = (EditText) rootView.findViewById(R.id.edit_phone);
        codeEdit = (EditText) rootView.findViewById(R.id.edit_code);
        codeText = (TextView) rootView.findViewById(R.id.text_code);
        submitText = (TextView) rootView.findViewById(R.id.text_submit);
    }

    @Override
    public void loadInBackground(int page) {
        if (page == 1) {
            response = AccountApi.sendCheckCode(CODE_TYPE, phone);
        } else if (page == 2) {
            response = AccountApi.modifyUserInfo(CODE_TYPE, phone, code, name, sex);
        }
    }

    @Override
    public void onLoadFinished(int page) {
        if (page == 1) {
            DialogHelper.showToast(getActivity(), 200 == response.getCode() ? "验证码已发送" : response.getMessage());
        } else if (page == 2) {
            if (200 == response.getCode()) {
                AppConfig.currentUser.setUserName(name);
                AppConfig.currentUser.setUserSex(sex);
                LocalDataStore.saveUser(AppConfig.currentUser);
                DialogHelper.showToast(getActivity(), "信息已保存");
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
                name = nameEdit.getText().toString().trim();
                sex = manRadio.isChecked() ? 1 : 2;
                code = codeEdit.getText().toString().trim();
                if ("".equals(name)) {
                    DialogHelper.showToast(getActivity(), "请输入姓名");
                } else {
                    // The code is needed only for a phone other than the account's own: the server says so.
                    AppConfig.hideKeyboard(v);
                    loadWithMessage(2, "正在提交...");
                }
                break;
        }
    }
}
