package org.garrorio.app.model.secretary;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.SecretaryInfo;
import org.garrorio.app.control.fragment2.SecretaryListFragment;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;
import org.garrorio.app.model.prefs.UpdateInfoStore;
import org.garrorio.app.model.util.DeviceInfo;

/**
 * A helper adapter class that works with the secretary list
 */
public class SecretaryAdapter extends RecyclerView.Adapter {

    /**
     * Its activity sizes the photos and builds the ability list's layout manager, so binding needs
     * callback.getActivity() to return an attached activity. The option listeners also call back
     * into this fragment.
     */
    SecretaryListFragment callback;// The fragment make the dialog window
    /**
     * Null until setItemListener is called. While it is null, no item click or long click
     * listeners are attached.
     */
    ItemActionListener itemListener;//The action listener of the secretary's items
    private LayoutInflater inflater;// Use for inflate and combine the item's view
    private List<SecretaryInfo> secretaries;// The datas of all the secretaries
    /**
     * Overwritten on every bind; it only holds the secretary currently being bound.
     */
    private SecretaryInfo secretary;//The tmp variable use for getting the secretary from the list

    /**
     * The contractor of the SecretaryAdapter
     * @param callback The fragment make the dialog window
     * @param inflater Use for inflate and combine the item's view
     */
    public SecretaryAdapter(SecretaryListFragment callback,LayoutInflater inflater){
        this.callback = callback;
        this.inflater = inflater;
    }

    /**
     * Create the view holder of the secretary
     * @param viewGroup The view content the secretary view
     * @param i The variable useless
     * @return The view holder that combined with the right view
     */
    public SecretaryViewHolder inflateViewHolder(ViewGroup viewGroup,int i){
        // The parent is passed so the root's layout params resolve, but attaching is left to the
        // RecyclerView.
        return new SecretaryViewHolder(this,inflater.inflate(R.layout.secretary_item,viewGroup,false));
    }

    /**
     * Make the adapter display the right secretaries
     * @param secretaries the secretaries data will be displaying
     */
    public void setSecretaries(List<SecretaryInfo> secretaries){
        // Keeps the caller's list reference, so later changes to that list show only after another
        // notify. Null is allowed and shows no rows.
        this.secretaries = secretaries;
        notifyDataSetChanged();
    }

    /**
     * Make the action listener {@Method bindViewHolder} can use
     * @param itemListener The action listener of the secretary's items
     */
    public void setItemListener(ItemActionListener itemListener){
        this.itemListener = itemListener;
    }

    /**
     * Make the viewholder bind the right secretary data
     * @param holder the secretary view
     * @param i The index of the secretary in the list
     */
    public void bindViewHolder(final SecretaryViewHolder holder,int i){
        // i is always below getItemCount(), so secretaries is non-null here.
        secretary = secretaries.get(i);

        //Init the secretary name
        holder.name.setText(secretary.getSecName());

        //Init the size of the picture
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DeviceInfo.getMobileInfo(callback.getActivity()).getScreen_width(), DeviceInfo.getMobileInfo(callback.getActivity()).getScreen_width());
        holder.photo.setLayoutParams(layoutParams);

        //If secretary is random one, display the set photo
        if(-1 == secretary.getId()){
            holder.name.setVisibility(View.GONE);
            holder.level.setVisibility(View.GONE);
            holder.introduction.setVisibility(View.GONE);
            holder.abilityList.setVisibility(View.GONE);
            holder.infoLayout.setVisibility(View.GONE);
            holder.actionsLayout.setVisibility(View.GONE);
            holder.checkIcon.setImageResource(secretary.isCheck()?R.drawable.selector_secretary_checked_random:R.drawable.selector_secretary_check_random);//If is checked
            ImageRequestManager.getInstance().displayImageDefaultScale(UpdateInfoStore.loadUpdateInfo().getRandSecPic(),holder.photo,R.drawable.default_secretary_random,R.drawable.default_secretary_random);//Load the photo of the random secretary
        }else{
            // Holders are reused, so the views hidden in the random branch must be made visible
            // again here. The ability list is handled below.
            holder.name.setVisibility(View.VISIBLE);
            holder.level.setVisibility(View.VISIBLE);
            holder.introduction.setVisibility(View.VISIBLE);
            holder.infoLayout.setVisibility(View.VISIBLE);
            holder.actionsLayout.setVisibility(View.VISIBLE);
            holder.checkIcon.setImageResource(secretary.isCheck()?R.drawable.selector_secretary_checked:R.drawable.selector_secretary_check);//If is checked
            // For example, level 3 shows as "LV3".
            holder.level.setText("LV"+secretary.getLevel());//Loading the level
            holder.introduction.setText(secretary.getSelfIntroduction());//Loading the introduction
            holder.newBadge.setVisibility(secretary.isHasNew()?View.VISIBLE:View.GONE);//Determine whether has a new message
            holder.defaultIcon.setImageResource(secretary.isDefault()?R.drawable.secretary_personal_checked:R.drawable.secretary_personal_check);//If is default

            // A null or empty ability list hides the strip instead of showing an empty one.
            if(null == secretary.getAbility() || 0 >= secretary.getAbility().size()){
                holder.abilityList.setVisibility(View.GONE);
            }else{
                holder.abilityList.setVisibility(View.VISIBLE);
                // A new horizontal layout manager and adapter are built on every bind of this row.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(callback.getActivity());
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.abilityList.setLayoutManager(mLayoutManager);
                AbilityPictureAdapter adapter = new AbilityPictureAdapter(inflater);//The ability picture adapter
                holder.abilityList.setAdapter(adapter);

                adapter.setAbilities(secretary.getAbility());
            }

            // The photo path is appended directly to the base URL; no separator is added.
            ImageRequestManager.getInstance().displayImageDefaultScale(AppConfig.secUrl+secretary.getPhotoURL(),holder.photo,R.drawable.default_secretary,R.drawable.default_secretary);//Load the photo
        }

        //When get the action listener, set the item's click and long click listener
        if(null != itemListener){
            // Each listener keeps the bind-time index i. setSecretaries triggers a rebind, which
            // replaces them.
            holder.itemView.setOnClickListener(new SecretaryItemClickListener(this,i));
            holder.itemView.setOnLongClickListener(new SecretaryItemLongClickListener(this,i));
        }

        // The three option listeners are attached on every bind, whether or not an itemListener is
        // set.
        holder.infoLayout.setOnClickListener(new SecretaryChatClickListener(this,i));//If clicked info layout, open the chat

        holder.optionsLayout.setOnClickListener(new SecretaryCheckClickListener(this,i));//If clicked option layout, call method onItemCheck

        holder.actionsLayout.setOnClickListener(new SecretaryDialogClickListener(this,i));//If clicked actions layout, show the secretary dialog
    }

    /**
     * Get the count of the secretaries
     * @return The count of the secretaries
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows show before setSecretaries.
        return null == secretaries?0:secretaries.size();
    }

    /**
     * Make the viewholder bind the right secretary data
     * @param holder the secretary view
     * @param i The index of the secretary in the list
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // This adapter only creates SecretaryViewHolder instances, so the cast holds.
        bindViewHolder((SecretaryViewHolder) holder, i);
    }

    /**
     * Create the view holder of the secretary
     * @param viewGroup The view content the secretary view
     * @param i The variable useless
     * @return The view holder that combined with the right view
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is one view type; the type argument is ignored.
        return inflateViewHolder(viewGroup,i);
    }
}
