package org.garrorio.app.model.secretary;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.garrorio.app.R;

/**
 * The ability view holder that hold the ability's information views
 */
class AbilityPictureViewHolder extends RecyclerView.ViewHolder{

    final AbilityPictureAdapter adapter;//The adapter that you use
    ImageView picture;//The picture of the ability

    /**
     * The constructor method
     * @param adapter The adapter of the viewholder use
     * @param itemView The view of the viewholder should bind
     */
    public AbilityPictureViewHolder(AbilityPictureAdapter adapter,View itemView){
        super(itemView);
        this.adapter = adapter;

        // The inflated item must contain an ImageView with this id. Otherwise picture is null or
        // the cast throws.
        picture = (ImageView)itemView.findViewById(R.id.ability_picture);
    }
}
