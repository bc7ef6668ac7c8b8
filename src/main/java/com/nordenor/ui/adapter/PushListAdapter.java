/*
 * Lists push notifications, each row showing the message text and a round image. bindNotification
 * fills a row and makes the whole row clickable. A click hands the full PushMessage to the
 * listener set with setListener, and nothing happens while no listener is set. The list is held by
 * reference and this adapter has no method to replace it, so changes must be made to that list and
 * announced to the adapter from outside.
 */
package com.nordenor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordenor.R;
import com.nordenor.common.error.CircleTransform;
import com.nordenor.model.PushMessage;
import com.nordenor.utils.GlideHelper;

import java.util.List;

public class PushListAdapter extends RecyclerView.Adapter {
    /*** Declarations*/
    private List<PushMessage> messages;
    private Context context;
    private OnPushClickListener clickListener;

    public PushListAdapter(List<PushMessage> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNotification((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view, parent.getContext());
    }

    /**
     * The click handler captures the message object, so the listener gets the same item that was
     * drawn even if the list shifts before the tap.
     */
    public void bindNotification(ViewHolder holder, int position) {
        final PushMessage message = messages.get(position);
        final String notification = message.getMessage();
        final String image = message.getImage();

        /** set data to the view*/
        holder.textNotification.setText(notification);
        // A placeholder drawable shows while the image loads; the participant adapters set none.
        GlideHelper.with(context).load(image).transform(new CircleTransform()).placeholder(R.drawable.ic_user_placeholder).into(holder.imageUser);

        /** set click listener to notifications click*/
        holder.itemView.setOnClickListener(view -> onPushClick(message, view));
    }

    /**
     * Forwards the whole message, not an id, so the listener can act on it without another lookup.
     */
    private void onPushClick(PushMessage message, View view) {
        if (clickListener != null) {
            clickListener.onPushSelected(message);
        }
    }

    public void setListener(OnPushClickListener clickListener){
        this.clickListener = clickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_notification)
        TextView textNotification;
        @BindView(R.id.image_user)
        ImageView imageUser;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPushClickListener {
        void onPushSelected(PushMessage message);
    }
}
