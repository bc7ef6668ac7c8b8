/*
 * Shows event participants in a list, each row with an avatar and a two-line name. RecyclerView
 * drives onCreateViewHolder and onBindViewHolder, which delegate to inflateViewHolder and
 * bindParticipant. A tap anywhere on the row's linear layout sends the participant's id to the
 * listener given to setListener; without a listener the tap does nothing. Unlike the approve
 * adapter, rows here carry no status and the participant objects are never changed.
 */
package com.nordenor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordenor.R;
import com.nordenor.common.error.CircleTransform;
import com.nordenor.model.EventParticipant;
import com.nordenor.utils.GlideHelper;

import java.util.ArrayList;

public class EventParticipantAdapter extends RecyclerView.Adapter {
    /*** Declarations*/
    private ArrayList<EventParticipant> participants;
    private Context context;
    private OnParticipantClickListener clickListener;

    public EventParticipantAdapter(ArrayList<EventParticipant> participants, Context context) {
        this.participants = participants;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindParticipant((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_participant, parent, false);
        return new ViewHolder(view, parent.getContext());
    }

    /**
     * The click handler captures the id, not the position, so it still reports the right
     * participant if rows move before the tap.
     */
    public void bindParticipant(ViewHolder holder, int position) {
        final EventParticipant participant = participants.get(position);
        // Puts first and last name on separate lines, so "Ada" and "Lovelace" give
        // "Ada\nLovelace". A null part prints as "null".
        final String name = String.format("%s\n%s", participant.getFirstname(), participant.getLastname());
        final String image = participant.getAvatar();
        final int id = participant.getId();

        /** set data to the view */
        holder.textUserName.setText(name);
        GlideHelper.with(context).load(image).transform(new CircleTransform()).into(holder.imageUser);

        /** set click listener to participants click */
        holder.linearLayout.setOnClickListener(view -> onParticipantNameClick(id, view));
    }

    /**
     * Handles taps on the whole row container, not only on the name text.
     */
    private void onParticipantNameClick(int id, View view) {
        if (clickListener != null) {
            clickListener.onParticipantSelected(id);
        }
    }

    public void setListener(OnParticipantClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Holds the row container, avatar and name views, which the constructor binds by id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;
        @BindView(R.id.image_user)
        ImageView imageUser;
        @BindView(R.id.text_user_name)
        TextView textUserName;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnParticipantClickListener {
        void onParticipantSelected(int id);
    }
}
