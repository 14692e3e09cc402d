package org.garrorio.app.model.secretary;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.AbilityInfo;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;
import org.garrorio.app.model.config.AppConfig;

/**
 * A helper adapter class that works with the ability picture list
 */
public class AbilityPictureAdapter extends RecyclerView.Adapter{

    private LayoutInflater inflater;// Use for inflate and combine the item's view
    private List<AbilityInfo> abilities;// The datas of all the abilities
    /**
     * Overwritten on every bind; it holds only the ability being bound.
     */
    private AbilityInfo ability;//The tmp variable use for getting the ability from the list

    /**
     * The contractor of the AbilityPictureAdapter
     * @param inflater Use for inflate and combine the item's view
     */
    public AbilityPictureAdapter(LayoutInflater inflater){
        this.inflater = inflater;
    }

    /**
     * Create the view holder of the ability
     * @param viewGroup The view content the ability view
     * @param i The variable useless
     * @return The view holder that combined with the right view
     */
    public AbilityPictureViewHolder inflateViewHolder(ViewGroup viewGroup,int i){
        // The view is not attached here; the RecyclerView adds it itself.
        return new AbilityPictureViewHolder(this,inflater.inflate(R.layout.secretary_item_ability,viewGroup,false));
    }

    /**
     * Make the adapter display the right abilities
     * @param abilities the abilities data will be displaying
     */
    public void setAbilities(List<AbilityInfo> abilities){
        // Stores the given list reference without copying it. Null is allowed and shows nothing.
        this.abilities = abilities;
        notifyDataSetChanged();
    }

    /**
     * Make the viewholder bind the right ability data
     * @param holder the ability view
     * @param i The index of the ability in the list
     */
    public void bindViewHolder(AbilityPictureViewHolder holder,int i){
        // i is always below getItemCount(), so abilities is non-null here.
        ability = abilities.get(i);

        // The icon URL is the configured base with the ability's picture path appended directly.
        ImageRequestManager.getInstance().displayImageDefaultScale(AppConfig.abilityIconUrl+ability.getPictureUrl(),holder.picture,R.drawable.default_secretary_ability,R.drawable.default_secretary_ability);
    }

    /**
     * Get the count of the abilities
     * @return The count of the abilities
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty. SecretaryAdapter only sets a non-empty list here.
        return null == abilities?0:abilities.size();
    }

    /**
     * Make the viewholder bind the right ability data
     * @param holder the ability view
     * @param i The index of the ability in the list
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // This adapter only creates AbilityPictureViewHolder instances, so the cast holds.
        bindViewHolder((AbilityPictureViewHolder) holder,i);
    }

    /**
     * Create the view holder of the ability
     * @param viewGroup The view content the ability view
     * @param i The variable useless
     * @return The view holder that combined with the right view
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }
}
