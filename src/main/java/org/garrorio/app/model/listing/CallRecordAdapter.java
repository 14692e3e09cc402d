/*
 * Feeds a RecyclerView with one row per CallInfo, all built from the same call layout. The type
 * given to the constructor is fixed and decides, for every row, whether it is styled as current or
 * not. Current rows show the extra text, use the hover color and set the bar to progressCap. Other
 * rows hide the extra text, use the row-level color and set the bar to 100. The controller
 * supplies the Resources used to look up the colors.
 */
package org.garrorio.app.model.listing;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.CallInfo;
import org.garrorio.app.control.fragment.page.CallRecordController;

public class CallRecordAdapter extends RecyclerView.Adapter{

    private List<CallInfo> calls;
    private CallInfo call;
    private LayoutInflater inflater;
    /**
     * Progress value for current-type rows; all other rows are set to 100.
     */
    private final int progressCap = 50;
    private int type;
    private CallRecordController controller;

    public CallRecordAdapter(CallRecordController controller, LayoutInflater inflater, int type){
        this.controller = controller;
        this.inflater = inflater;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row uses the same holder and layout.
        return createCallHolder(viewGroup, i);
    }

    public CallRecordHolder createCallHolder(ViewGroup viewGroup, int i){
        return new CallRecordHolder(this, inflater.inflate(R.layout.listitem_call, viewGroup, false));
    }

    public void setCalls(List<CallInfo> calls){
        this.calls = calls;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindCallHolder((CallRecordHolder)holder, i);
    }

    public void bindCallHolder(CallRecordHolder holder, int index){
        // calls must be set before any bind; getItemCount returns 0 while it is null, so no row is
        // bound then.
        call = calls.get(index);
        holder.nameText.setText(call.getSecName());
        holder.timeText.setText(call.getCreateTime());
        // Decided once per adapter: if type equals CallInfo.TYPE_CURRENT, every row takes this
        // branch, otherwise every row takes the else branch.
        if(CallInfo.TYPE_CURRENT == type){
            holder.extraText.setVisibility(View.VISIBLE);
            holder.statusText.setTextColor(controller.getResources().getColor(R.color.com_pay_btn_text_color_hover));
            holder.progressBar.setProgress(progressCap);
        }else {
            holder.extraText.setVisibility(View.GONE);
            holder.statusText.setTextColor(controller.getResources().getColor(R.color.com_table_row_level3));
            holder.progressBar.setProgress(100);
        }
    }

    @Override
    public int getItemCount() {
        return null == calls ? 0 : calls.size();
    }
}
