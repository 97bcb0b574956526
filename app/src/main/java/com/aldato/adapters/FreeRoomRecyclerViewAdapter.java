/*
 * Builds one list row per Group, with a month and day date panel, a title and a "size •
 * department" subtitle, and passes row clicks to an ItemClicklistener as adapter positions. A
 * selection set through selectRoom changes the title of one row to the chosen room's name and
 * shows its icon; while a room is selected, only that row's clicks are passed on. groupList is
 * shared by every update path: update swaps it and redraws everything, updateBasketItems swaps it
 * without notifying, and animateTo edits it in place through removals, additions and moves so
 * RecyclerView can animate each change.
 */
package com.aldato.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.aldato.R;
import com.aldato.models.response.grouprooms.Group;
import com.aldato.models.response.reservation.Room;
import com.aldato.utils.DomainUtils;
import com.aldato.utils.Logger;
import com.aldato.utils.RoomUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class FreeRoomRecyclerViewAdapter extends RecyclerView.Adapter<FreeRoomRecyclerViewAdapter.ViewHolder> {
    private List<Group> groupList;
    private Context mContext;
    private ItemClicklistener itemClicklistener;

    /**
     * Set together by selectRoom. While selectedRoom is non-null, selectedGroupPosition is unboxed
     * to compare it with row positions, so it must then be non-null.
     */
    private Room selectedRoom = null;
    private Integer selectedGroupPosition = null;

    public FreeRoomRecyclerViewAdapter(List<Group> values, ItemClicklistener itemClicklistener) {
        groupList = values;
        this.itemClicklistener = itemClicklistener;
    }

    @Override
    public FreeRoomRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_reservation_row_item, parent, false);
        // Stored for onBindViewHolder's string lookups; RecyclerView creates a holder before
        // binding it, so this is set before first use.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemCount() > 0) {
            holder.mItem = groupList.get(position);
            String departmentTitle = holder.mItem.getDepartment().getName();
            // An empty department name is replaced by a localized placeholder; a null name would
            // throw here instead.
            if (departmentTitle.isEmpty()) {
                departmentTitle = mContext.getString(R.string.without_title);
            }

            // For example, size 4 and department "Sales" give "4 • Sales".
            String subtitle = holder.mItem.getSize() + " \u2022 " + departmentTitle;
            // The Group's date is passed as a string; selector 2 fills the month field and
            // selector 1 fills the day field.
            holder.mDatePanelMonth.setText(DomainUtils.getDate(holder.mItem.getDate().toString(), 2));
            holder.mDatePanelDay.setText(DomainUtils.getDate(holder.mItem.getDate().toString(), 1));
            String title;
            // Holders are recycled, so every branch sets the icon visibility explicitly; otherwise
            // a reused row could keep the icon from a previously selected row.
            if (selectedRoom != null) {
                if (position == selectedGroupPosition) {
                    title = String.format(mContext.getString(R.string.list_title_room), selectedRoom.getName());
                    holder.mIconImageView.setVisibility(View.VISIBLE);
                } else {
                    title = String.format(mContext.getString(R.string.list_title_rooms), holder.mItem.getCount());
                    holder.mIconImageView.setVisibility(View.GONE);
                }
            } else {
                title = String.format(mContext.getString(R.string.list_title_rooms), holder.mItem.getCount());
                holder.mIconImageView.setVisibility(View.GONE);
            }
            holder.mRoomCountTextView.setText(title);
            holder.mRoomInfoTextView.setText(subtitle);
            holder.mDatePanel.setBackgroundResource(RoomUtils.getRoomBackgroundDrawable(holder.mItem));

            // The listener reads getAdapterPosition at click time rather than the captured
            // position, so it stays correct after moves made by animateTo without a rebind.
            holder.mView.setOnClickListener(v -> {
                if (v.isPressed()) {
                    // Logged at error level, with the bound Group serialized to JSON by Gson.
                    Timber.e("free room click  %s:%s", position, new Gson().toJson(holder.mItem));
                    if (selectedRoom != null) {
                        if (holder.getAdapterPosition() == selectedGroupPosition) {
                            itemClicklistener.onClick(holder.getAdapterPosition());
                        }
                    } else {
                        itemClicklistener.onClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    /**
     * Replaces the list and redraws every row; no per-item animations are produced.
     */
    public void update(List<Group> values) {
        groupList = values;
        notifyDataSetChanged();
    }

    /**
     * Passing a null room clears the selection, which restores the count titles and lets every row
     * be clicked again.
     */
    public void selectRoom(Integer groupPosition, Room selectedRoom) {
        this.selectedRoom = selectedRoom;
        this.selectedGroupPosition = groupPosition;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView, so the caller must trigger a refresh or the rows keep
     * showing the old list.
     */
    public void updateBasketItems(List<Group> values) {
        groupList = values;
    }



    /**
     * Reads value as epoch seconds in decimal and multiplies it by 1000 to get milliseconds in the
     * default time zone. intval picks the pattern: 1 gives day, 2 gives short month, 3 gives year,
     * 4 gives "dd. MM. yyyy", and any other value falls back to day. Non-numeric input throws
     * NumberFormatException.
     */
    private String getDate(String value, int intval) {
        long time = Long.parseLong(value);

        String result;
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTimeInMillis(time * 1000);
        Logger.d("data", String.format("value:intval:%s,  %s : %s : %s", String.valueOf(intval), String.valueOf(time), value, String.valueOf(time * 1000)));
        switch (intval) {
            case 1: {
                result = DateFormat.format("dd", cal).toString();
                break;
            }
            case 2: {
                result = DateFormat.format("MMM", cal).toString();
                break;
            }
            case 3: {
                result = DateFormat.format("yyyy", cal).toString();
                break;
            }
            case 4: {
                result = DateFormat.format("dd. MM. yyyy", cal).toString();
                break;
            }
            default: {
                result = DateFormat.format("dd", cal).toString();
                break;
            }
        }
        return result;
    }


    /**
     * Looks up the row's views once; mItem holds the Group most recently bound to this row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final LinearLayout mDatePanel;
        public final TextView mDatePanelMonth;
        public final TextView mDatePanelDay;
        public final TextView mRoomCountTextView;
        public final TextView mRoomInfoTextView;
        public final ImageView mIconImageView;
        public Group mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mDatePanel = (LinearLayout) view.findViewById(R.id.datePanel);
            mDatePanelMonth = (TextView) view.findViewById(R.id.datePanelMonth);
            mDatePanelDay = (TextView) view.findViewById(R.id.datePanelDay);
            mRoomCountTextView = (TextView) view.findViewById(R.id.roomCount);
            mRoomInfoTextView = (TextView) view.findViewById(R.id.roomInfo);
            mIconImageView = (ImageView) view.findViewById(R.id.reservedRoomIcon);
            // Only an initial state; onBindViewHolder sets the visibility again on every bind.
            mIconImageView.setVisibility(View.VISIBLE);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mRoomInfoTextView.getText() + "'";
        }
    }


    public interface ItemClicklistener {
        void onClick(int position);
    }

    /**
     * The order matters. Removals come first, then additions are inserted at their target indexes,
     * then moves fix the order, leaving groupList matching models. Each step relies on
     * Group.equals, and groupList must be mutable.
     */
    public void animateTo(List<Group> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<Group> newModels) {
        // Walks backwards so that removing index i leaves the indexes still to be visited
        // unchanged.
        for (int i = groupList.size() - 1; i >= 0; i--) {
            final Group model = groupList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<Group> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final Group model = newModels.get(i);
            if (!groupList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<Group> newModels) {
        // fromPosition is looked up again on each step because every earlier move shifts the items
        // in between.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final Group model = newModels.get(toPosition);
            final int fromPosition = groupList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Removes the item and animates the removal; the removed Group is returned so the caller can
     * reuse it.
     */
    public Group removeItem(int position) {
        final Group model = groupList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, Group model) {
        groupList.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Removing before inserting means toPosition is an index into the already shortened list,
     * which matches how notifyItemMoved reads it.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final Group model = groupList.remove(fromPosition);
        groupList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }
}
