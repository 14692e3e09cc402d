/*
 * Shows one page of balance records, income or spending, chosen by current_type. The type parsed
 * in initData feeds both the adapter and the charge-record request. Each page's finance list is
 * appended to items, and showItems passes the accumulated list to the adapter.
 */
package org.garrorio.app.control.fragment.page;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import org.garrorio.app.R;
import org.garrorio.app.bean.FinanceInfo;
import org.garrorio.app.bean.GsonFinance;
import org.garrorio.app.control.fragment.PagedListFragment;
import org.garrorio.app.model.api.UserApi;
import org.garrorio.app.model.listing.FinanceAdapter;

/**
 * 账户余额的一页: current_type 1 收入, 0 支出.
 */
public class IncomeController extends PagedListFragment<FinanceInfo> {

    /**
     * Remains 0 until initData runs; newAdapter and loadInBackground read it.
     */
    private int type;// 记录类型
    private FinanceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_controller;
    }

    @Override
    protected RecyclerView.Adapter newAdapter(LayoutInflater inflater) {
        adapter = new FinanceAdapter(inflater, type);
        return adapter;
    }

    @Override
    public void initData(Bundle data) {
        super.initData(data);
        // A missing or non-numeric current_type throws NumberFormatException; "1" gives 1.
        type = Integer.parseInt(data.getString("current_type"));
    }

    @Override
    public void loadInBackground(int position) {
        // Requests the page held in the inherited page field and stores the reply in response.
        response = UserApi.listChargeRecord(type, page);
    }

    @Override
    protected int addPage(String data) {
        GsonFinance result = gson.fromJson(data, GsonFinance.class);
        // A null finance list adds nothing, but total_page is returned all the same.
        if (result.getFinacial_list() != null) items.addAll(result.getFinacial_list());
        return result.getTotal_page();
    }

    @Override
    protected void showItems() {
        adapter.setFinanceList(items);
    }
}
