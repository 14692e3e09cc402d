/*
 * Picks an area level by level from the zones stored in LocalDataStore. Each page lists the
 * children of zone_id, and a click loads the children of the clicked zone in turn. A zone with
 * children opens another page whose name prefix is longer by that zone's name. A zone without
 * children ends the walk: its joined name goes out as refresh 6, and every area page that receives
 * it closes its activity.
 */
package org.garrorio.app.control.fragment.account;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ZoneInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.listing.ZoneAdapter;
import org.garrorio.app.model.local.LocalDataStore;

/**
 * 区域: zone_id 下的区域. 有下级的区域打开下一级, 末级区域以刷新6交回完整的区域名, 各级区域页随之关闭.
 */
public class AreaFragment extends BaseFragment implements ItemActionListener {

    private String zoneId;// 上级区域ID
    private String zoneName;// 上级区域的完整名称
    private List<ZoneInfo> zones;
    private List<ZoneInfo> children;// 选中区域的下级
    private int selectedIndex;

    private RecyclerView recyclerView;
    private ZoneAdapter adapter;

    @Override
    public void bindListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_area;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ZoneAdapter(inflater);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle data) {
        // Both values come from the arguments of the opener; zone_name is the prefix that each
        // level adds to.
        zoneId = data.getString("zone_id");
        zoneName = data.getString("zone_name");
    }

    @Override
    public void initViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_main);
    }

    /**
     * -1: 本级区域; 1: 选中区域的下级.
     */
    @Override
    public void loadInBackground(int position) {
        if (-1 == position) {
            zones = LocalDataStore.getZoneAddresses(zoneId);
        } else if (1 == position) {
            // Uses selectedIndex, which onItemClick sets just before starting this load.
            children = LocalDataStore.getZoneAddresses(zones.get(selectedIndex).getZone_id());
        }
    }

    @Override
    public void onLoadFinished(int position) {
        if (-1 == position) {
            adapter.setZones(zones);
        } else if (1 == position) {
            ZoneInfo zone = zones.get(selectedIndex);
            // A null or empty child list both count as a final zone.
            if (children == null || children.size() == 0) {
                // Example: with zoneName "A" and a selected zone named "B", the broadcast name is
                // "AB", because names are joined with no separator.
                RefreshSender.sendZoneRefresh(zoneName + zone.getName());
            } else {
                PageRouter.openZone(zone.getZone_id(), zoneName + zone.getName());
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        selectedIndex = position;
        loadSilently(1);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onLoadResult(int position, Bundle data) {
        // 末级区域已选定
        if (6 == position) closeActivity();
    }

    @Override
    public void onPreLoad(int position) {

    }

    @Override
    public void releaseResources() {

    }
}
