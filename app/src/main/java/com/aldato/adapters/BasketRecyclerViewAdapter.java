/*
 * Shows a list of Room entries as non-clickable rows of the calendar reservation row layout,
 * filling each row's date panel, title, subtitle and background through RoomUtils. One reservation
 * type is shared by the whole list. Each row shows that type's icon only when the type is set and
 * the adapter is not in waiting-room mode. update swaps in a new list and type and redraws every
 * row.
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

import com.google.gson.Gson;
import com.aldato.R;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.modelsNew.Response.Room;
import com.aldato.utils.RoomUtils;

import java.util.List;

public class BasketRecyclerViewAdapter extends RecyclerView.Adapter<BasketRecyclerViewAdapter.ViewHolder> {
    private List<Room> mBasketRooms;
    private ReservationType reservationType = null;
    private Gson gson;
    private Context mContext;
    private boolean isWaitingRoom;

    /**
     * The caller's list itself is stored, not a copy, so later changes to it show once the adapter
     * is notified. The list must not be null, because getItemCount reads its size.
     */
    public BasketRecyclerViewAdapter(List<Room> basketItems, ReservationType reservationType, boolean waitingRoom) {
        mBasketRooms = basketItems;
        this.reservationType = reservationType;
        this.isWaitingRoom = waitingRoom;
        gson = new Gson();

    }


    @Override
    public BasketRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                   int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_reservation_row_item, parent, false);
        // The context is taken here because RecyclerView creates a holder before binding it, and
        // onBindViewHolder needs it for RoomUtils text and icons.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mBasketRooms.get(position);
        holder.mDatePanelMonth.setText(RoomUtils.getDate(holder.mItem, 2));
        holder.mDatePanelDay.setText(RoomUtils.getDate(holder.mItem, 1));
        holder.mRoomCountTextView.setText(RoomUtils.getTitle(mContext, holder.mItem));
        holder.mRoomInfoTextView.setText(RoomUtils.getSubTitle(mContext, holder.mItem));
        holder.mDatePanel.setBackgroundResource(RoomUtils.getRoomBackgroundDrawable(holder.mItem));
        // Both branches set the icon's visibility because holders are reused. Without the else, a
        // row last bound with an icon would keep it after the type is cleared or waiting-room mode
        // applies.
        if (reservationType != null && !isWaitingRoom) {
            // The arrow gets the same drawable but stays hidden, since the holder hides it at
            // creation and nothing in this adapter makes it visible again.
            holder.mReservedRoomArrow.setImageDrawable(RoomUtils.getReservationTypeIcon(mContext, reservationType));
            holder.mRoomServiceIcon.setImageDrawable(RoomUtils.getReservationTypeIcon(mContext, reservationType));
            holder.mRoomServiceIcon.setVisibility(View.VISIBLE);
        } else {
            holder.mRoomServiceIcon.setVisibility(View.GONE);
        }

        holder.mView.setClickable(false);

    }

    @Override
    public int getItemCount() {
        return mBasketRooms.size();
    }


    public ReservationType getReservationType() {
        return reservationType;
    }

    /**
     * This does not notify, so the new type reaches rows only when they are next bound, for
     * example after update or when scrolling rebinds them.
     */
    public void setReservationType(ReservationType reservationType) {
        this.reservationType = reservationType;
    }

    public void update(List<Room> values, ReservationType reservationType) {
        mBasketRooms = values;
        this.reservationType = reservationType;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mDatePanelMonth;
        public final TextView mDatePanelDay;
        public final TextView mRoomCountTextView;
        public final TextView mRoomInfoTextView;
        public final LinearLayout mDatePanel;
        public final RelativeLayout mReservedArrowBox;
        public final ImageView mReservedRoomArrow;
        public final ImageView mRoomServiceIcon;
        public Room mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mDatePanel = (LinearLayout) view.findViewById(R.id.datePanel);
            mDatePanelMonth = (TextView) view.findViewById(R.id.datePanelMonth);
            mDatePanelDay = (TextView) view.findViewById(R.id.datePanelDay);
            mRoomCountTextView = (TextView) view.findViewById(R.id.roomCount);
            mRoomInfoTextView = (TextView) view.findViewById(R.id.roomInfo);
            // The arrow box and arrow are hidden once per holder, and this adapter never shows
            // them.
            mReservedArrowBox = (RelativeLayout) view.findViewById(R.id.reservedRoomArrowBox);
            mReservedArrowBox.setVisibility(View.GONE);
            mReservedRoomArrow = (ImageView) view.findViewById(R.id.reservedRoomArrow);
            mReservedRoomArrow.setVisibility(View.GONE);
            mRoomServiceIcon = (ImageView) view.findViewById(R.id.reservationTypeIcon);
            mRoomServiceIcon.setVisibility(View.VISIBLE);
        }

    }
}
