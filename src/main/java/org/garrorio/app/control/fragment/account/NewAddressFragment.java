/*
 * Builds a new address from a zone chosen on the zone page plus a typed street part, and saves it
 * through AddressApi. Tapping the zone text opens that page, and the pick comes back as load
 * result 6, which is stored in zone and shown. Submit joins zone and street into address for load
 * 1. On code 200 the page closes; otherwise the server message shows.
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
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.api.AddressApi;
import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 新建地址: 在区域页选取的区域 (刷新6) 加上街道地址.
 */
public class NewAddressFragment extends BaseFragment implements View.OnClickListener {

    private BaseInfo response;
    private String zone;// 选取的区域
    private String address;
    private TextView zoneText;
    private EditText addressEdit;
    private TextView submitText;

    @Override
    public void bindListeners() {
        zoneText.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_address;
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
        // Starts empty, so a submit before any zone pick sends only the street text rather than a
        // "null" prefix.
        zone = "";
    }

    @Override
    public void initViews(View rootView) {
        zoneText = (TextView) rootView.findViewById(R.id.text_zone);
        addressEdit = (EditText) rootView.findViewById(R.id.edit_address);
        submitText = (TextView) rootView.findViewById(R.id.text_submit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.text_zone:
            // 顶级区域的 father_id 为 "0"
            PageRouter.openZone("0", "");
            break;
        case R.id.text_submit:
            // Plain concatenation with no separator: zone "A" plus street "B 7" gives "AB 7".
            address = zone + addressEdit.getText().toString().trim();
            loadWithMessage(1, "正在保存");
            break;
        }
    }

    /**
     * 1: 保存地址; 默认加载(-1)不做任何事.
     */
    @Override
    public void loadInBackground(int position) {
        if (1 == position) response = AddressApi.addAddress(address);
    }

    @Override
    public void onLoadFinished(int position) {
        if (1 == position) {
            if (200 == response.getCode()) {
                closeActivity();
            } else {
                DialogHelper.showToast(getActivity(), response.getMessage());
            }
        }
    }

    @Override
    public void onLoadResult(int position, Bundle data) {
        if (6 == position) {
            // Overwrites any earlier pick, and the text view mirrors it so the user sees what will
            // be prefixed.
            zone = data.getString("zone");
            zoneText.setText(zone);
        }
    }

    @Override
    public void onPreLoad(int position) {

    }

    @Override
    public void releaseResources() {

    }
}
