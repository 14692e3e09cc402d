/*
 * Holds the child views of one call row, looked up once in the constructor so CallRecordAdapter
 * can set name, time, extra visibility, status color and progress on each bind without searching
 * the view tree again.
 */
package org.garrorio.app.model.listing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.garrorio.app.R;

class CallRecordHolder extends RecyclerView.ViewHolder {

    final CallRecordAdapter adapter;

    TextView nameText, timeText, extraText, statusText;
    ProgressBar progressBar;

    public CallRecordHolder(CallRecordAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        nameText = (TextView)itemView.findViewById(R.id.text_name);
        timeText = (TextView)itemView.findViewById(R.id.text_more);
        extraText = (TextView)itemView.findViewById(R.id.text_extra);
        statusText = (TextView)itemView.findViewById(R.id.text_status);
        progressBar = (ProgressBar)itemView.findViewById(R.id.bar_progress);
    }
}
