/*
 * Lists rooms as rows with a coloured date panel showing two date parts, plus a title and
 * subtitle, all produced by RoomUtils from the bound Room. onCreateViewHolder inflates the row and
 * stores the view's Context in a field that onBindViewHolder later passes to RoomUtils, so binding
 * depends on a holder having been created first. update replaces the list reference and redraws
 * all rows.
 */
package com.aldato.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldato.R;
import com.aldato.models.response.reservation.Room;
import com.aldato.utils.Logger;
import com.aldato.utils.RoomUtils;

import java.util.List;

public class WaitingRoomRecyclerViewAdapter extends RecyclerView.Adapter<WaitingRoomRecyclerViewAdapter.ViewHolder> {

    private List<Room> mWaitingRooms;
    /**
     * Null until onCreateViewHolder runs, then overwritten with each newly inflated row's Context.
     */
    private Context context;

    public WaitingRoomRecyclerViewAdapter(List<Room> items) {
        mWaitingRooms = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_reservation_row_item, parent, false);
        context = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mWaitingRooms.get(position);
        // Both date texts come from the same RoomUtils.getDate call, with only the integer
        // argument choosing what each view receives.
        holder.mDatePanelMonth.setText(RoomUtils.getDate(holder.mItem, 2));
        holder.mDatePanelDay.setText(RoomUtils.getDate(holder.mItem, 1));
        holder.mRoomCountTextView.setText(RoomUtils.getTitle(context, holder.mItem));
        holder.mRoomInfoTextView.setText(RoomUtils.getSubTitle(context, holder.mItem));
        holder.mDatePanel.setBackgroundResource(RoomUtils.getRoomBackgroundDrawable(holder.mItem));
        // Clicks are only logged; no event is posted and nothing else happens.
        holder.mView.setOnClickListener(v -> {
            if (v.isPressed()) {
                Logger.d("CLICK", "OpenDialog");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mWaitingRooms.size();
    }

    public void update(List<Room> values) {
        // Unlike the settings adapter, the caller's list is kept as is, so later edits to it
        // change what this adapter reports.
        mWaitingRooms = values;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final LinearLayout mDatePanel;
        public final TextView mDatePanelMonth;
        public final TextView mDatePanelDay;
        public final TextView mRoomCountTextView;
        public final TextView mRoomInfoTextView;
        public Room mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mDatePanel = (LinearLayout) view.findViewById(R.id.datePanel);
            mDatePanelMonth = (TextView) view.findViewById(R.id.datePanelMonth);
            mDatePanelDay = (TextView) view.findViewById(R.id.datePanelDay);
            mRoomCountTextView = (TextView) view.findViewById(R.id.roomCount);
            mRoomInfoTextView = (TextView) view.findViewById(R.id.roomInfo);
        }
    }
}
