package org.garrorio.app.control.fragment.login;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.api.AccountApi;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.local.LocalDataStore;

/**
 * 补全信息: name, sex, phone and (for a new phone) check code. On success the current and the saved user get the
 * new name and sex. Load 1 sends the check code, load 2 modifies the user.
 */
public class CompleteInfoFragment extends CheckCodeFragment {

    static final int CODE_TYPE = 4;// 验证码类型: 补全信息

    private String name;
    private int sex;// 1 男, 2 女

    private EditText nameEdit;
    private RadioButton manRadio;
    private RadioButton womanRadio;

    public CompleteInfoFragment() {
        super(CODE_TYPE, R.id.text_submit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complete_info;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        if (AppConfig.currentUser != null) {
            nameEdit.setText(AppConfig.currentUser.getUserName());
            womanRadio.setChecked(2 == AppConfig.currentUser.getUserSex());
        }
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        nameEdit = (EditText) rootView.findViewById(R.id.edit_name);
        manRadio = (RadioButton) rootView.findViewById(R.id.radio_man);
        womanRadio = (RadioButton) rootView.findViewById(R.id.radio_woman);
    }

    @Override
    BaseInfo submit() {
        return AccountApi.modifyUserInfo(CODE_TYPE, phone, code, name, sex);
    }

    @Override
    void onSubmitClick(View v) {
        name = nameEdit.getText().toString().trim();
        sex = manRadio.isChecked() ? 1 : 2;
        // The code is needed only for a phone other than the account's own: the server says so.
        AppConfig.hideKeyboard(v);
        loadWithMessage(2, "正在提交...");
    }

    @Override
    void onSubmitted() {
        AppConfig.currentUser.setUserName(name);
        AppConfig.currentUser.setUserSex(sex);
        LocalDataStore.saveUser(AppConfig.currentUser);
    }
}
