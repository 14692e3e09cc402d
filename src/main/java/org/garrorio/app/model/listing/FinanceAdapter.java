/*
 * Fills RecyclerView rows with finance records that arrive through setFinanceList, which replaces
 * the list and refreshes every row. The mode fixed at construction picks how amounts appear: mode
 * 1 shows the charge in green with a plus sign, and any other mode shows the spent money in red
 * with a minus sign.
 */
package org.garrorio.app.model.listing;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.FinanceInfo;
import org.garrorio.app.model.config.AppConfig;

public class FinanceAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<FinanceInfo> financeList;
    private int mode;
    /**
     * Scratch reference overwritten on each bind; it holds no state between rows.
     */
    private FinanceInfo currentInfo;

    public FinanceAdapter(LayoutInflater inflater, int mode) {
        this.inflater = inflater;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FinanceHolder createHolder(ViewGroup parent, int viewType) {
        return (new FinanceHolder(this, inflater.inflate(R.layout.item_finance, parent, false)));
    }

    public void setFinanceList(List<FinanceInfo> financeList) {
        this.financeList = financeList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FinanceHolder) holder, position);
    }

    public void bindHolder(FinanceHolder holder, int position) {
        currentInfo = financeList.get(position);
        holder.timeText.setText(currentInfo.getCreateTime());
        holder.amountText.setTextColor(AppConfig.getAppContext().getResources().getColor(1 == mode ? R.color.green : R.color.red));
        // For example, mode 1 with charge 20 shows "+20", while mode 2 with spend 20 shows "-20".
        holder.amountText.setText(String.valueOf(1 == mode ? "+" + currentInfo.getCharge() : "-" + currentInfo.getSpendMoney()));
        holder.methodText.setText(currentInfo.getOperateMethod());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bindHolder is not called before setFinanceList supplies
        // data.
        return financeList == null ? 0 : financeList.size();
    }
}
