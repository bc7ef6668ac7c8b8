/*
 * Shows a list of event participants awaiting a decision, each row with an avatar, a full name,
 * and an approve and a decline toggle. RecyclerView calls onCreateViewHolder and onBindViewHolder,
 * which hand off to inflateViewHolder and bindParticipant. Binding sets the toggles from the
 * participant's status and attaches click handlers. A tap on a toggle writes status 1 or 2
 * straight into the participant object held in the shared list, so getParticipants later returns
 * the user's choices. A tap on the avatar or name forwards the participant id to the listener
 * given to setListener, if one is set.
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
import com.nordenor.model.EventParticipant;
import com.nordenor.utils.GlideHelper;

import java.util.ArrayList;

public class EventApproveParticipantAdapter extends RecyclerView.Adapter {
    /*** Declarations*/
    private ArrayList<EventParticipant> participants;
    private Context context;
    /**
     * Stays null until setListener is called, and while it is null, avatar and name taps are
     * ignored.
     */
    private OnApproveParticipantClickListener clickListener;

    /**
     * The list is kept by reference, not copied, so status changes made by the toggles also show
     * in the caller's list.
     */
    public EventApproveParticipantAdapter(ArrayList<EventParticipant> participants, Context context) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_participant_approve, parent, false);
        return new ViewHolder(view, parent.getContext());
    }

    /**
     * Runs each time a row is shown or reused, so every listener is replaced with one bound to the
     * current participant. The handlers capture the participant and id rather than the position,
     * so they still act on the right item if positions shift later.
     */
    public void bindParticipant(ViewHolder holder, int position) {
        final EventParticipant participant = participants.get(position);
        // Joins first and last name with a space, so Ada and Lovelace give "Ada Lovelace". A null
        // part prints as "null".
        final String name = String.format("%s %s", participant.getFirstname(), participant.getLastname());
        final String image = participant.getAvatar();
        final int status = participant.getStatus();
        final int id = participant.getId();

        /***set data to the view*/
        holder.textParticipantName.setText(name);
        // Loads the avatar reference into the row image through GlideHelper with a CircleTransform
        // applied.
        GlideHelper.with(context).load(image).transform(new CircleTransform()).into(holder.imageParticipant);

        // Status 0 clears both buttons, status 1 selects approve and status 2 selects decline. Any
        // other code leaves the buttons as they are.
        switch (status){
            case 0:
                holder.imageApprove.setSelected(false);
                holder.imageDecline.setSelected(false);
                break;

            case 1:
                holder.imageApprove.setSelected(true);
                holder.imageDecline.setSelected(false);
                break;

            case 2:
                holder.imageApprove.setSelected(false);
                holder.imageDecline.setSelected(true);
                break;

            default:
                break;
        }

        /**set click listener to accepted button click*/
        holder.imageApprove.setOnClickListener(view -> approveParticipant(holder, participant, view));
        /**set click listener to deline button click*/
        holder.imageDecline.setOnClickListener(view -> declineParticipant(holder, participant, view));
        /**set click listener to participants click*/
        holder.imageParticipant.setOnClickListener(view -> onParticipantImageClick(id, view));
        /**set click listener to participants click*/
        holder.textParticipantName.setOnClickListener(view -> onParticipantNameClick(id, view));
    }

    /**
     * Selects approve, clears decline and stores status 1 on the participant, so a later rebind of
     * this row shows the same choice through the status switch.
     */
    private static void approveParticipant(ViewHolder holder, EventParticipant participant, View view) {
        holder.imageApprove.setSelected(true);
        holder.imageDecline.setSelected(false);
        participant.setStatus(1);
    }

    /**
     * Mirror of approveParticipant that selects decline and stores status 2. No tap sets status
     * back to 0; only the two toggles change it.
     */
    private static void declineParticipant(ViewHolder holder, EventParticipant participant, View view) {
        holder.imageDecline.setSelected(true);
        holder.imageApprove.setSelected(false);
        participant.setStatus(2);
    }

    /**
     * The avatar tap and the name tap send the same callback with the participant's id.
     */
    private void onParticipantImageClick(int id, View view) {
        if (clickListener != null) {
            clickListener.onPendingParticipantSelected(id);
        }
    }

    private void onParticipantNameClick(int id, View view) {
        if (clickListener != null) {
            clickListener.onPendingParticipantSelected(id);
        }
    }

    /**
     * Passing null turns the avatar and name taps off again.
     */
    public void setListener(OnApproveParticipantClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Returns the live list, including any status changes made through the toggles.
     */
    public ArrayList<EventParticipant> getParticipants(){
        return this.participants;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_participant)
        ImageView imageParticipant;
        @BindView(R.id.text_participant_name)
        TextView textParticipantName;
        @BindView(R.id.image_approve)
        ImageView imageApprove;
        @BindView(R.id.image_decline)
        ImageView imageDecline;

        /**
         * Binds the four annotated fields to the views with those ids inside itemView.
         */
        public ViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the id of the participant whose avatar or name was tapped.
     */
    public interface OnApproveParticipantClickListener {
        void onPendingParticipantSelected(int id);
    }
}
