package org.garrorio.app.model.secretary;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;

/**
 * The secretary view holder that hold the secretary's information views
 */
class SecretaryViewHolder extends RecyclerView.ViewHolder{
    final SecretaryAdapter adapter;//The adapter that you use

    TextView name;//The secretary's name
    TextView level;//The secretary's level
    TextView introduction;//The secretary's introduction
    ImageView photo;//The secretary's photo
    ImageView checkIcon;//The secretary checked icon
    ImageView newBadge;//The secretary has new message icon
    ImageView defaultIcon;//The secretary's default icon
    RelativeLayout optionsLayout;//The secretary's options layout
    RelativeLayout infoLayout;//The secretary's info layout
    RelativeLayout actionsLayout;//The secretary's action layout
    RecyclerView abilityList;//The list of the ability

    /**
     * The constructor method
     * @param adapter The adapter of the viewholder use
     * @param itemView The view of the viewholder should bind
     */
    public SecretaryViewHolder(SecretaryAdapter adapter,View itemView){
        // The views are looked up once per inflated item, so each bind reuses the found views.
        super(itemView);
        this.adapter = adapter;

        //Get all views by findViewById
        infoLayout = (RelativeLayout)itemView.findViewById(R.id.info_layout);
        optionsLayout = (RelativeLayout)itemView.findViewById(R.id.options_layout);
        actionsLayout = (RelativeLayout)itemView.findViewById(R.id.actions_layout);
        abilityList = (RecyclerView)itemView.findViewById(R.id.ability_list);
        photo = (ImageView)itemView.findViewById(R.id.photo);
        checkIcon = (ImageView)itemView.findViewById(R.id.options_check_icon);
        newBadge = (ImageView)itemView.findViewById(R.id.has_new);
        defaultIcon = (ImageView)itemView.findViewById(R.id.actions_default_icon);
        name = (TextView)itemView.findViewById(R.id.name);
        level = (TextView)itemView.findViewById(R.id.level);
        introduction = (TextView)itemView.findViewById(R.id.introduction);
    }
}
