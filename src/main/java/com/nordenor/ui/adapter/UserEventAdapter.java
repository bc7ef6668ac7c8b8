/*
 * Lists events with their name, host name, formatted date and a colored status badge. bindEvent
 * copies one UserEvent into a row, chooses the badge background and text from the event's status
 * code, and makes the whole row clickable. A tap sends the event's id to the listener set through
 * setListener; with no listener the tap is ignored.
 */
package com.nordenor.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordenor.R;
import com.nordenor.model.UserEvent;
import com.nordenor.utils.AppUtils;

import java.util.ArrayList;

public class UserEventAdapter extends RecyclerView.Adapter {
    private ArrayList<UserEvent> events;
    private Context context;
    private OnUserEventClickListener clickListener;

    public UserEventAdapter(ArrayList<UserEvent> events, Context context) {
        this.events = events;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEvent((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_events, parent, false);
        return new ViewHolder(view, parent.getContext());
    }

    /**
     * Runs for each shown or reused row. The click handler captures the id, so it reports the
     * right event even if positions change later.
     */
    public void bindEvent(ViewHolder holder, int position) {
        final UserEvent userEvent = events.get(position);
        final int id = userEvent.getId();
        // getHost must not return null here, or binding this row throws a NullPointerException.
        final String hostName = userEvent.getHost().getFirstname();
        final String hostLastname = userEvent.getHost().getLastname();
        final long date  = userEvent.getDate();

        holder.textEventName.setText(userEvent.getName());
        // A null first or last name prints as "null", so host "Ada" with a null last name shows
        // "Ada null".
        holder.textHostName.setText(String.format("%s %s", hostName, hostLastname));
        holder.textEventDate.setText(AppUtils.formatDate(date));

        // Status codes 0 to 5 each map to a background and a label: 0 orange waiting, 1 green
        // approved, 2 tomato declined, 3 green active, 4 greyish ended, 5 tomato deleted. Codes 1
        // and 3 share a background, as do 2 and 5, so only the label tells them apart.
        switch (userEvent.getStatus()) {

            case 0:
                holder.textEventStatus.setBackgroundResource(R.drawable.round_notification_status_orange_bg);
                holder.textEventStatus.setText(R.string.waiting_text);
                break;

            case 1:
                holder.textEventStatus.setBackgroundResource(R.drawable.round_notification_status_green_bg);
                holder.textEventStatus.setText(R.string.apprroved_text);
                break;

            case 2:
                holder.textEventStatus.setBackgroundResource(R.drawable.round_notification_status_tomato_bg);
                holder.textEventStatus.setText(R.string.declined_text);
                break;

            case 3:
                holder.textEventStatus.setBackgroundResource(R.drawable.round_notification_status_green_bg);
                holder.textEventStatus.setText(R.string.active_status_text);
                break;

            case 4:
                holder.textEventStatus.setBackgroundResource(R.drawable.round_notification_status_greyish_bg);
                holder.textEventStatus.setText(R.string.ended_text);
                break;

            case 5:
                holder.textEventStatus.setBackgroundResource(R.drawable.round_notification_status_tomato_bg);
                holder.textEventStatus.setText(R.string.deleted_status_text);
                break;

            // Any other code shows an empty white badge. Because every path sets both background
            // and text, a recycled row never keeps an earlier event's badge.
            default:
                holder.textEventStatus.setBackgroundResource(R.color.white);
                holder.textEventStatus.setText("");
                break;

        }
        /** set click listener for event click */
        holder.constraitLayout.setOnClickListener(view -> onEventClick(id, view));
    }

    /**
     * Reports only the event id, so the listener must look the event up itself.
     */
    private void onEventClick(int id, View view) {
        if (clickListener != null) {
            clickListener.onEventSelected(id);
        }
    }

    /**
     * Passing null disables row taps.
     */
    public void setListener(OnUserEventClickListener clickListener){
        this.clickListener = clickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_event_name)
        TextView textEventName;
        @BindView(R.id.text_host_name)
        TextView textHostName;
        @BindView(R.id.text_event_date)
        TextView textEventDate;
        @BindView(R.id.text_event_status)
        TextView textEventStatus;
        @BindView(R.id.constrait_layout)
        ConstraintLayout constraitLayout;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnUserEventClickListener {
        void onEventSelected(int id);
    }
}
