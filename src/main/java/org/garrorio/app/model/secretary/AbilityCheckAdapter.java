package org.garrorio.app.model.secretary;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.AbilityInfo;
import org.garrorio.app.model.adapter.ItemActionListener;

/**
 * A helper adapter class that works with the ability check list
 */
public class AbilityCheckAdapter extends RecyclerView.Adapter {

    /**
     * Null until setItemListener is called. While it is null, rows get no click or long click
     * listeners.
     */
    ItemActionListener itemListener;//The action listener of the ability's items

    private LayoutInflater inflater;// Use for inflate and combine the item's view
    private List<AbilityInfo> abilities;// The datas of all the abilities
    /**
     * Overwritten on every bind; it holds only the ability being bound.
     */
    private AbilityInfo ability;//The tmp variable use for getting the ability from the list

    /**
     * The contractor of the AbilityCheckAdapter
     * @param inflater Use for inflate and combine the item's view
     */
    public AbilityCheckAdapter(LayoutInflater inflater){
        this.inflater = inflater;
    }

    /**
     * Create the view holder of the ability
     * @param viewGroup The view content the ability view
     * @param i The variable useless
     * @return The view holder that combined with the right view
     */
    public AbilityCheckViewHolder inflateViewHolder(ViewGroup viewGroup,int i){
        // The parent is passed for layout params, but attaching is left to the RecyclerView.
        return new AbilityCheckViewHolder(this,inflater.inflate(R.layout.secretary_choose_item,viewGroup,false));
    }

    /**
     * Make the adapter display the right abilities
     * @param abilities the abilities data will be displaying
     */
    public void setAbilities(List<AbilityInfo> abilities){
        // Keeps the caller's list reference. A changed check flag in that list shows only after
        // another notify. Null shows no rows.
        this.abilities = abilities;
        notifyDataSetChanged();
    }

    /**
     * Make the action listener {@Method bindViewHolder} can use
     * @param itemListener The action listener of the ability's items
     */
    public void setItemListener(ItemActionListener itemListener){
        this.itemListener = itemListener;
    }

    /**
     * Make the viewholder bind the right ability data
     * @param holder the ability view
     * @param i The index of the ability in the list
     */
    public void bindViewHolder(AbilityCheckViewHolder holder,int i){
        // i is always below getItemCount(), so abilities is non-null here.
        ability = abilities.get(i);

        //Init the description and the checked icon
        holder.checkIcon.setImageResource(ability.isCheck()?R.drawable.checked_square:R.drawable.check_square);
        holder.name.setText(ability.getName());

        //When get the action listener, set the item's click and long click listener
        if(null != itemListener){
            // Both listeners keep the bind-time index i.
            holder.itemView.setOnClickListener(new AbilityCheckClickListener(this,i));
            holder.itemView.setOnLongClickListener(new AbilityCheckLongClickListener(this,i));
        }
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
        // This adapter only creates AbilityCheckViewHolder instances, so the cast holds.
        bindViewHolder((AbilityCheckViewHolder) holder, i);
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
