/*
 * Keeps references to one finance row's three text views, looked up once when the row is created
 * so that binding only sets text and color.
 */
package org.garrorio.app.model.listing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.garrorio.app.R;

class FinanceHolder extends RecyclerView.ViewHolder {

    final FinanceAdapter adapter;

    TextView timeText;
    TextView amountText;
    TextView methodText;

    public FinanceHolder(FinanceAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        timeText = (TextView) view.findViewById(R.id.text_finance_time);
        amountText = (TextView) view.findViewById(R.id.text_finance_amount);
        // The method text goes into the view whose id is text_finance_destination.
        methodText = (TextView) view.findViewById(R.id.text_finance_destination);
    }
}
