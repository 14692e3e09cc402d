package org.garrorio.app.model.secretary;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

/**
 * The ability view holder that hold the ability's information views
 */
class AbilityCheckViewHolder extends RecyclerView.ViewHolder{
    final AbilityCheckAdapter adapter;//The adapter that you use

    ImageView checkIcon;//The ability checked icon
    TextView name;//The ability's name

    /**
     * The constructor method
     * @param adapter The adapter of the viewholder use
     * @param itemView The view of the viewholder should bind
     */
    public AbilityCheckViewHolder(AbilityCheckAdapter adapter,View itemView){
        super(itemView);
        this.adapter = adapter;

        //Get all views by findViewById
        checkIcon = (ImageView)itemView.findViewById(R.id.options_check_icon);
        name = (TextView)itemView.findViewById(R.id.name);
    }
}
