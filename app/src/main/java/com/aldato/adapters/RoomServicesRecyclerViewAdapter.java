/*
 * Shows reservation types as rows with an icon and a name, and marks at most one of them with a
 * status icon. The marked row is the index stored in selectedPosition, where null means none. A
 * tap calls setSelectedPosition, which stores the index, passes the matching ReservationType to
 * the listener and rebinds every row so the mark moves.
 */
package com.aldato.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldato.R;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.utils.RoomUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomServicesRecyclerViewAdapter extends RecyclerView.Adapter<RoomServicesRecyclerViewAdapter.ViewHolder> {

    public interface OnReservationTypeSelectedListener {
        void onReservationTypeSelected(ReservationType reservationType);
    }

    private List<ReservationType> reservationTypes = new ArrayList<>();
    /**
     * Index into reservationTypes; update leaves it as it is, so after a new list the same index
     * stays marked.
     */
    private Integer selectedPosition = null;
    private OnReservationTypeSelectedListener clickListener;
    private Context mContext;

    public RoomServicesRecyclerViewAdapter(OnReservationTypeSelectedListener listener) {
        clickListener = listener;
    }

    public RoomServicesRecyclerViewAdapter(OnReservationTypeSelectedListener listener,
                                           List<ReservationType> items) {
        reservationTypes = items;
        clickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reservation_calendar_room_service_row_item, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mItem = reservationTypes.get(position);

        holder.mTitle.setText(holder.mItem.getName());

        // setOnClickListener makes the view clickable again, so taps still reach the listener set
        // on the next line.
        holder.mView.setClickable(false);
        holder.mView.setOnClickListener(view -> {
            // Uses the position captured when this row was bound.
            setSelectedPosition(position);
        });

        if(selectedPosition != null
                && position == selectedPosition) {
            holder.mStatusIcon.setVisibility(View.VISIBLE);
        } else {
            holder.mStatusIcon.setVisibility(View.GONE);
        }

        holder.mIcon.setImageDrawable(RoomUtils.getReservationTypeIcon(mContext, holder.mItem));
    }

    @Override
    public int getItemCount() {
        return reservationTypes.size();
    }

    /**
     * position must be non-null and inside the list, since reservationTypes.get unboxes it; the
     * listener is called and every row redrawn even when the same index is chosen again.
     */
    public void setSelectedPosition(Integer position) {
        if(selectedPosition != position) {
            selectedPosition = position;
        }
        ReservationType type = reservationTypes.get(position);
        clickListener.onReservationTypeSelected(type);
        notifyDataSetChanged();
    }

    /**
     * Stores the given list itself rather than a copy and does not reset selectedPosition.
     */
    public void update(List<ReservationType> values) {
        reservationTypes = values;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView mIcon;
        public final TextView mTitle;
        public final ImageView mStatusIcon;

        public ReservationType mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mIcon = (ImageView) view.findViewById(R.id.image_view_icon);
            mTitle = (TextView) view.findViewById(R.id.text_view_title);
            mStatusIcon = (ImageView) view.findViewById(R.id.image_view_checkbox);
        }
    }
}
