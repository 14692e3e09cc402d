package org.garrorio.app.model.secretary;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.AbilityInfo;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;

/**
 * A helper adapter class that works with the ability name list
 */
public class AbilityNameAdapter extends RecyclerView.Adapter{

    private LayoutInflater inflater;// Use for inflate and combine the item's view
    private List<AbilityInfo> abilities;// The datas of all the abilities
    /**
     * Overwritten on every bind; it holds only the ability being bound.
     */
    private AbilityInfo ability;//The tmp variable use for getting the ability from the list

    /**
     * The contractor of the AbilityNameAdapter
     * @param inflater Use for inflate and combine the item's view
     */
    public AbilityNameAdapter(LayoutInflater inflater){
        this.inflater = inflater;
    }

    /**
     * Create the view holder of the ability
     * @param viewGroup The view content the ability view
     * @param i The variable useless
     * @return The view holder that combined with the right view
     */
    public AbilityNameViewHolder inflateViewHolder(ViewGroup viewGroup,int i){
        // The parent is passed for layout params, but attaching is left to the RecyclerView.
        return new AbilityNameViewHolder(this,inflater.inflate(R.layout.secretary_content_ability_item,viewGroup,false));
    }

    /**
     * Make the adapter display the right abilities
     * @param abilities the abilities data will be displaying
     */
    public void setAbilities(List<AbilityInfo> abilities){
        // Keeps the caller's list reference. Null is allowed and shows no rows.
        this.abilities = abilities;
        notifyDataSetChanged();
    }

    /**
     * Make the viewholder bind the right ability data
     * @param holder the ability view
     * @param i The index of the ability in the list
     */
    public void bindViewHolder(AbilityNameViewHolder holder,int i){
        // i is always below getItemCount(), so abilities is non-null here.
        ability = abilities.get(i);

        //Load the name
        // and the picture
        holder.name.setText(ability.getName());
        ImageRequestManager.getInstance().displayImageDefaultScale(AppConfig.abilityIconUrl+ability.getPictureUrl(),holder.picture,R.drawable.default_secretary_ability,R.drawable.default_secretary_ability);
    }

    /**
     * Get the count of the abilities
     * @return The count of the abilities
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == abilities?0:abilities.size();
    }

    /**
     * Make the viewholder bind the right ability data
     * @param holder the ability view
     * @param i The index of the ability in the list
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // This adapter only creates AbilityNameViewHolder instances, so the cast holds.
        bindViewHolder((AbilityNameViewHolder) holder,i);
    }

    /**
     * Create the view holder of the ability
     * @param viewGroup The view content the ability view
     * @param i The variable useless
     * @return The view holder that combined with the right view
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup,i);
    }
}
