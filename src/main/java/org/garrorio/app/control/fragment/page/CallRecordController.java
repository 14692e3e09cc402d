/*
 * Shows one page of call records for one type. initData reads the type, which newAdapter and
 * loadInBackground both use, so it must run before them. Each loaded page is parsed and appended
 * to the inherited items list, and showItems then hands the whole list to the adapter.
 */
package org.garrorio.app.control.fragment.page;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import org.garrorio.app.R;
import org.garrorio.app.bean.CallInfo;
import org.garrorio.app.bean.GsonUserCall;
import org.garrorio.app.control.fragment.PagedListFragment;
import org.garrorio.app.model.api.UserApi;
import org.garrorio.app.model.listing.CallRecordAdapter;
import org.garrorio.app.model.util.DeviceInfo;

/**
 * 全部召唤的一页: current_type 2 执行中 (CallInfo.TYPE_CURRENT), 1 历史 (CallInfo.TYPE_HISTORY).
 */
public class CallRecordController extends PagedListFragment<CallInfo> {

    /**
     * Stays 0 until initData parses it, so the adapter and the request only see the real type
     * after that.
     */
    private int type;// 召唤类型
    private CallRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list_controller;
    }

    @Override
    protected RecyclerView.Adapter newAdapter(LayoutInflater inflater) {
        adapter = new CallRecordAdapter(this, inflater, type);
        return adapter;
    }

    @Override
    public void initData(Bundle data) {
        super.initData(data);
        // Integer.parseInt throws NumberFormatException when current_type is missing or not a
        // whole number; "2" gives 2.
        type = Integer.parseInt(data.getString("current_type"));
    }

    @Override
    public void loadInBackground(int position) {
        // The inherited page field picks the page, and the result goes into the inherited response
        // field. The client id comes from the device info of the host activity.
        response = UserApi.getMyCallList(type, DeviceInfo.getMobileInfo(getActivity()).getClient(), page);
    }

    @Override
    protected int addPage(String data) {
        GsonUserCall result = gson.fromJson(data, GsonUserCall.class);
        // A page without call_list adds no rows, yet its total_page is still returned.
        if (result.getCall_list() != null) items.addAll(result.getCall_list());
        return result.getTotal_page();
    }

    @Override
    protected void showItems() {
        adapter.setCalls(items);
    }
}
