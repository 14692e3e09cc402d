package org.garrorio.app.control.fragment.login;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.api.AccountApi;

/**
 * 修改密码: the 找回密码 screen (phone, check code and a new password) with its own code type and call.
 * Load 1 sends the check code, load 2 changes the password.
 */
public class ChangePasswordFragment extends ForgotPasswordFragment {

    static final int CODE_TYPE = 3;// 验证码类型: 修改密码

    public ChangePasswordFragment() {
        super(CODE_TYPE);
    }

    @Override
    BaseInfo submit() {
        return AccountApi.modifyPassword(phone, code, password);
    }
}
