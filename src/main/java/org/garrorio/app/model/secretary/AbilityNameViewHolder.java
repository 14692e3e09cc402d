package org.garrorio.app.model.secretary;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

/**
 * The ability view holder that hold the ability's information views
 */
class AbilityNameViewHolder extends RecyclerView.ViewHolder{
    final AbilityNameAdapter adapter;//The adapter that you use

    TextView name;//The ability's name
    ImageView picture;//The ability's picture

    /**
     * The constructor method
     * @param adapter The adapter of the viewholder use
     * @param itemView The view of the viewholder should bind
     */
    public AbilityNameViewHolder(AbilityNameAdapter adapter,View itemView){
        super(itemView);
        this.adapter = adapter;

        // Both lookups happen once here. The views must exist in the inflated item with these
        // types, or the fields are null or the cast throws.
        name = (TextView)itemView.findViewById(R.id.ability_name);
        picture = (ImageView)itemView.findViewById(R.id.ability_picture);
    }
}
