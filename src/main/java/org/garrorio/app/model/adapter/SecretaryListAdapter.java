/*
 * Binds secretaries to rows that show name, content, time, a badge and an avatar. Content is
 * rendered through SmileUtils into spannable text using the host fragment's activity. The avatar
 * is a local icon for the system and promo secretaries and a remote image for any other. Row taps
 * and long presses go to the ItemActionListener when set.
 */
package org.garrorio.app.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.SecretaryInfo;
import org.garrorio.app.control.call.SecretaryListFragment;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;
import org.garrorio.app.model.third.easemob.demo.utils.SmileUtils;

public class SecretaryListAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private SecretaryInfo selectedSecretary;
    /**
     * Kept for its activity, which is passed to getSmiledText when content is rendered.
     */
    private SecretaryListFragment fragment;
    private List<SecretaryInfo> secretaries;
    ItemActionListener listener;

    public SecretaryListAdapter(SecretaryListFragment fragment, LayoutInflater inflater) {
        this.fragment = fragment;
        this.inflater = inflater;
    }

    public void setSecretaries(List<SecretaryInfo> secretaries) {
        this.secretaries = secretaries;
        this.notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public SecretaryViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new SecretaryViewHolder(this, inflater.inflate(R.layout.view_secretary, parent, false));
    }

    public void bindItemHolder(SecretaryViewHolder holder, int position) {
        selectedSecretary = secretaries.get(position);
        holder.nameText.setText(selectedSecretary.getSecName());
        // Null content shows as an empty string without calling SmileUtils. The SPANNABLE buffer
        // type keeps the spans of the rendered text.
        holder.contentText.setText(selectedSecretary.getContent() == null ? "" :
                SmileUtils.getSmiledText(fragment.getActivity(), selectedSecretary.getContent()), TextView.BufferType.SPANNABLE);
        holder.timeText.setText(selectedSecretary.getCreateTime());
        // The badge follows the secretary's isHasNew flag and is set on every bind, so a recycled
        // row never keeps an old badge.
        holder.newBadge.setVisibility(selectedSecretary.isHasNew() ? View.VISIBLE : View.GONE);

        // The id is matched against the configured system secretary, then the promo secretary. Any
        // other id loads its photo from the secretary URL prefix, with head_icon_one passed for
        // both resource arguments.
        if (selectedSecretary.getId() == AppConfig.getSystemSecretary().getId()) {
            holder.avatar.setImageResource(R.drawable.system_icon);
        } else if (selectedSecretary.getId() == AppConfig.getPromoSecretary().getId()) {
            holder.avatar.setImageResource(R.drawable.message_icon);
        } else {
            ImageRequestManager.getInstance().displayImageDefaultScale(AppConfig.secUrl + selectedSecretary.getPhotoURL(), holder.avatar, R.drawable.head_icon_one, R.drawable.head_icon_one);
        }

        // Rows bound before setListener runs get no row handlers until their next bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new SecretaryItemClickListener(this, position));
            holder.itemView.setOnLongClickListener(new SecretaryItemLongClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return secretaries == null ? 0 : secretaries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((SecretaryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

}
