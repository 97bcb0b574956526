/*
 * Lists reserved rooms as rows of the calendar reservation row layout. Each row has a date panel,
 * title, subtitle, background, two edit icons and the room's own reservation type icon. Tapping a
 * row hands the ReservedRoom shown in it to the listener given at construction. update replaces
 * the contents with a copy of the given list and redraws all rows.
 */
package com.aldato.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldato.R;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.utils.RoomUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarReservedRecyclerViewAdapter extends RecyclerView.Adapter<CalendarReservedRecyclerViewAdapter.ItemViewHolder> {
    private List<ReservedRoom> roomList;
    private Calendar calendar;
    private ReservedRoomRowClickListener itemClicklistener;
    private Context mContext;

    /**
     * The list starts empty, so nothing shows until update is called. The listener must not be
     * null, since every row tap calls it.
     */
    public CalendarReservedRecyclerViewAdapter(ReservedRoomRowClickListener clickListener) {
        this.roomList = new ArrayList<>();
        this.calendar = Calendar.getInstance();
        this.itemClicklistener = clickListener;
    }

    @Override
    public CalendarReservedRecyclerViewAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is refreshed for each new holder and used by onBindViewHolder for drawables and
        // RoomUtils text.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_reservation_row_item, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder item, final int position) {
        item.mItem = roomList.get(position);
        item.mDatePanelMonth.setText(RoomUtils.getDate(item.mItem, 2));
        item.mDatePanelDay.setText(RoomUtils.getDate(item.mItem, 1));
        item.mRoomCountTextView.setText(RoomUtils.getTitle(mContext, item.mItem));
        item.mRoomInfoTextView.setText(RoomUtils.getSubTitle(mContext, item.mItem));
        item.mIconImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_action_edit));
        item.mIconRightImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_action_edit));
        item.mDatePanel.setBackgroundResource(RoomUtils.getRoomBackgroundDrawable(item.mItem));
        // The lambda reads item.mItem when the row is tapped, not when it is bound, so after a
        // holder is reused the tap reports the room the row currently shows.
        item.mView.setOnClickListener(v -> itemClicklistener.onClick(item.mItem));
        // Unlike the basket adapter, the icon comes from each room's own reservation type. It is
        // always made visible here, overriding the hidden state set in the holder.
        item.mRoomServiceIcon.setImageDrawable(RoomUtils.getReservationTypeIcon(mContext, item.mItem.getReservationType()));
        item.mRoomServiceIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return roomList.size();
    }

    public void update(List<ReservedRoom> values) {
        // A fresh list holding copies of the references in values is built, so later changes to
        // the caller's list do not alter the rows. values must not be null.
        roomList = new ArrayList<>();
        roomList.addAll(values);
        notifyDataSetChanged();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mDatePanelMonth;
        public final TextView mDatePanelDay;
        public final TextView mRoomCountTextView;
        public final TextView mRoomInfoTextView;
        public final LinearLayout mDatePanel;
        public final ImageView mIconImageView;
        public final ImageView mIconRightImageView;
        public final ImageView mRoomServiceIcon;
        public ReservedRoom mItem;

        public ItemViewHolder(View view) {
            super(view);
            mView = view;
            mDatePanel = (LinearLayout) view.findViewById(R.id.datePanel);
            mDatePanelMonth = (TextView) view.findViewById(R.id.datePanelMonth);
            mDatePanelDay = (TextView) view.findViewById(R.id.datePanelDay);
            mRoomCountTextView = (TextView) view.findViewById(R.id.roomCount);
            mRoomInfoTextView = (TextView) view.findViewById(R.id.roomInfo);
            mIconImageView = (ImageView) view.findViewById(R.id.reservedRoomIcon);
            mIconRightImageView = (ImageView) view.findViewById(R.id.reservedRoomArrow);
            mRoomServiceIcon = (ImageView) view.findViewById(R.id.reservationTypeIcon);
            mRoomServiceIcon.setVisibility(View.GONE);
        }

    }
}
