/*
 * Redeems a code typed by the user. A submit click trims the input, rejects an empty one with a
 * toast, and otherwise starts load 1. The background step sends the stored code to UserApi and
 * keeps the reply in response. onLoadFinished then shows the reply as a toast, and clears the
 * input only when the reply code is 200.
 */
package org.garrorio.app.control.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.api.UserApi;
import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 兑换码: 兑换成功的产品放入百宝箱.
 */
public class ExchangeCodeFragment extends BaseFragment implements View.OnClickListener {

    private BaseInfo response;
    private String code;
    private EditText codeEdit;
    private TextView submitText;

    @Override
    public void bindListeners() {
        submitText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchange_code;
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
        codeEdit = (EditText) rootView.findViewById(R.id.edit_code);
        submitText = (TextView) rootView.findViewById(R.id.text_submit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.text_submit:
            // Kept in a field so the background load, which receives only a position, can read it.
            code = codeEdit.getText().toString().trim();
            if ("".equals(code)) {
                DialogHelper.showToast(getActivity(), "请输入兑换码");
            } else {
                loadWithMessage(1, "正在兑换");
            }
            break;
        }
    }

    /**
     * 1: 兑换; 默认加载(-1)不做任何事.
     */
    @Override
    public void loadInBackground(int position) {
        // Any other position leaves response as it was; onLoadFinished also acts only on 1.
        if (1 == position) response = UserApi.redeemExchangeCode(code);
    }

    @Override
    public void onLoadFinished(int position) {
        if (1 == position) {
            DialogHelper.showToast(getActivity(), response.getMessage());
            // The message shows on failure too, but the input stays so the user can correct it.
            if (200 == response.getCode()) codeEdit.setText("");
        }
    }

    @Override
    public void onLoadResult(int position, Bundle data) {

    }

    @Override
    public void onPreLoad(int position) {

    }

    @Override
    public void releaseResources() {

    }
}
