/*
 * Saved-address list. Load -1 fetches the addresses and hands them to AddressAdapter. A long press
 * stores the row index and starts load 1, which deletes that address by its id and then quietly
 * reloads the list. Both loads write the single response field, so onLoadFinished shows the server
 * message on any non-200 code and otherwise acts according to the load id. onResume reloads only
 * once a first list has arrived.
 */
package org.garrorio.app.control.fragment.account;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.AddressInfo;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonAddress;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.api.AddressApi;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.listing.AddressAdapter;

/**
 * 地址: 已保存的地址, 末行新建地址; 长按删除.
 */
public class AddressFragment extends BaseFragment implements ItemActionListener {

    private BaseInfo response;
    private Gson gson;
    private List<AddressInfo> addresses;
    /**
     * Index into addresses, set right before the delete load starts; loadInBackground reads it
     * during that load.
     */
    private int selectedIndex;// 要删除的地址

    private RecyclerView recyclerView;
    private AddressAdapter adapter;

    @Override
    public void bindListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AddressAdapter(inflater);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle data) {
        gson = new Gson();
    }

    @Override
    public void initViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_main);
    }

    /**
     * -1: 加载地址; 1: 删除选中的地址.
     */
    @Override
    public void loadInBackground(int position) {
        if (-1 == position) {
            response = AddressApi.listAddress();
        } else if (1 == position) {
            // Address ids are ints, but the delete call takes the id as a string.
            response = AddressApi.deleteAddress(String.valueOf(addresses.get(selectedIndex).getId()));
        }
    }

    @Override
    public void onLoadFinished(int position) {
        if (200 != response.getCode()) {
            DialogHelper.showToast(getActivity(), response.getMessage());
        } else if (-1 == position) {
            addresses = gson.fromJson(response.getData(), GsonAddress.class).getUser_address_list();
            // A reply without user_address_list gives an empty list. That also makes addresses
            // non-null, so later resumes reload.
            if (addresses == null) addresses = new ArrayList<AddressInfo>();
            adapter.setAddresses(addresses);
        } else if (1 == position) {
            loadSilently(-1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从新建地址页返回时重新加载
        if (addresses != null) loadSilently(-1);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemLongClick(int position) {
        selectedIndex = position;
        loadWithMessage(1, "正在删除");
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
