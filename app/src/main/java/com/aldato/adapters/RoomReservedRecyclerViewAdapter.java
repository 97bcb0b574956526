/*
 * Lists reserved rooms, one row each, showing the date split into day and month, a title and
 * subtitle from RoomUtils, a background drawable and a reservation-type icon. Taps go to no
 * listener; each is posted on the default EventBus as a ChangeReservationEvent carrying the row's
 * room. The list can be replaced through update or the two filter setters, which all copy the
 * given items into a new ArrayList and redraw every row. Two fee-related values are stored and
 * returned through getters and setters; no binding reads them.
 */
package com.aldato.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldato.R;
import com.aldato.events.ChangeReservationEvent;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.utils.DomainUtils;
import com.aldato.utils.RoomUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoomReservedRecyclerViewAdapter extends RecyclerView.Adapter<RoomReservedRecyclerViewAdapter.ViewHolder> {

    /**
     * Holds the constructor's list as given; later replacements are fresh copies.
     */
    private List<ReservedRoom> mRooms;
    private Context mContext;
    private double lastTimeReservationChangeFee;
    private int lastTimeReservationChangeNoFeeInterval;

    public RoomReservedRecyclerViewAdapter(List<ReservedRoom> items) {
        mRooms = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_reservation_row_item, parent, false);
        // Kept so onBindViewHolder can pass a Context to RoomUtils; a holder is always created
        // before it is bound.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mRooms.get(position);
        // The same date string is read twice, with selector 1 for the day label and 2 for the
        // month label.
        holder.mDatePanelDay.setText(DomainUtils.getDate(holder.mItem.getDate().toString(), 1));
        holder.mDatePanelMonth.setText(DomainUtils.getDate(holder.mItem.getDate().toString(), 2));

        holder.mRoomCountTextView.setText(RoomUtils.getTitle(mContext, holder.mItem));
        holder.mRoomInfoTextView.setText(RoomUtils.getSubTitle(mContext, holder.mItem));
        holder.mReservedRoomArrowBox.setVisibility(View.VISIBLE);
        holder.mDatePanel.setBackgroundResource(RoomUtils.getRoomBackgroundDrawable(holder.mItem));
        holder.mRoomServiceIcon.setImageDrawable(RoomUtils.getReservationTypeIcon(mContext, holder.mItem.getReservationType()));
        holder.mRoomServiceIcon.setVisibility(View.VISIBLE);

        // The listener reads holder.mItem at click time, which is the room from the latest bind of
        // this holder.
        holder.mView.setOnClickListener((View v) -> {
            // Posts only when the view is in the pressed state; a click delivered while it is not
            // pressed posts nothing.
            if ( v.isPressed() )
                EventBus.getDefault().post(new ChangeReservationEvent(holder.mItem));
        });
    }

    @Override
    public int getItemCount() {
        return mRooms.size();
    }

    /**
     * Copying into a new list means later changes to values do not alter the shown rows.
     */
    public void update(List<ReservedRoom> values) {
        mRooms = new ArrayList<>();
        mRooms.addAll(values);
        notifyDataSetChanged();
    }

    public int getLastTimeReservationChangeNoFeeInterval() {
        return lastTimeReservationChangeNoFeeInterval;
    }

    public void setLastTimeReservationChangeNoFeeInterval(int lastTimeReservationChangeNoFeeInterval) {
        this.lastTimeReservationChangeNoFeeInterval = lastTimeReservationChangeNoFeeInterval;
    }

    public double getLastTimeReservationChangeFee() {
        return lastTimeReservationChangeFee;
    }

    public void setLastTimeReservationChangeFee(double lastTimeReservationChangeFee) {
        this.lastTimeReservationChangeFee = lastTimeReservationChangeFee;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final LinearLayout mDatePanel;
        public final TextView mDatePanelMonth, mDatePanelDay;
        public final TextView mRoomCountTextView, mRoomInfoTextView;
        public final RelativeLayout mReservedRoomArrowBox;
        public final ImageView mRoomServiceIcon;
        public ReservedRoom mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mDatePanel = (LinearLayout) view.findViewById(R.id.datePanel);
            mDatePanelMonth = (TextView) view.findViewById(R.id.datePanelMonth);
            mDatePanelDay = (TextView) view.findViewById(R.id.datePanelDay);
            mRoomCountTextView = (TextView) view.findViewById(R.id.roomCount);
            mRoomInfoTextView = (TextView) view.findViewById(R.id.roomInfo);
            mReservedRoomArrowBox = (RelativeLayout) view.findViewById(R.id.reservedRoomArrowBox);
            mRoomServiceIcon = (ImageView) view.findViewById(R.id.reservationTypeIcon);
        }
    }

    /**
     * Behaves like update: the filtered items replace the whole list and every row is rebound.
     */
    public void setSizeFilter(List<ReservedRoom> items) {
        mRooms = new ArrayList<>();
        mRooms.addAll(items);

        notifyDataSetChanged();
    }

    public void setDepartmentFilter(List<ReservedRoom> items) {
        mRooms = new ArrayList<>();
        mRooms.addAll(items);

        notifyDataSetChanged();
    }
}
