/*
 * Shows one list of rooms where free rooms are picked one at a time with radio buttons and full
 * (waiting) rooms are picked several at a time with check boxes, with a divider row holding a
 * select-all box between them. Adapter positions run free rooms first, then the divider at index
 * freeRooms.length, then full rooms, and helpers convert between adapter positions and full-room
 * indices. Selection state lives in the ReservationCalendarPresenter: the chosen free-room
 * position, whether the current choice is a waiting one, and the list of selected full-room
 * indices. Click handlers update that state and change visible rows directly through recyclerView
 * lookups, while onBindViewHolder restores each row from the presenter whenever it is rebound.
 */
package com.aldato.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldato.R;
import com.aldato.presenters.ReservationCalendarPresenter;

import java.util.ArrayList;

public class ReservationSingleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private CharSequence[] freeRooms;
    private CharSequence[] fullRooms;
    private final int VIEW_TYPE_FREE_ROOM = 1;
    private final int VIEW_TYPE_FULL_ROOM = 2;
    private final int VIEW_TYPE_DIVIDER = 3;
    private Context mContext;

    /**
     * Holds all selection state; the adapter reads it on every bind and click instead of keeping
     * its own copy.
     */
    private ReservationCalendarPresenter presenter;
    /**
     * Used only to find currently laid-out holders by layout position; rows that are not laid out
     * give null and get their state on their next bind.
     */
    private RecyclerView recyclerView;

    public ReservationSingleChoiceAdapter(CharSequence[] freeRooms, CharSequence[] fullRooms,
                                          ReservationCalendarPresenter presenter, RecyclerView recyclerView) {
        this.freeRooms = freeRooms;
        this.fullRooms = fullRooms;

        this.presenter = presenter;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 free and 2 full rooms: positions 0-2 are free rooms, 3 is the divider,
        // 4-5 are full rooms.
        if (position < freeRooms.length) {
            return VIEW_TYPE_FREE_ROOM;
        } else if (position == freeRooms.length) {
            return VIEW_TYPE_DIVIDER;
        }
        return VIEW_TYPE_FULL_ROOM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case VIEW_TYPE_FULL_ROOM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_reservations_multi_choice, parent, false);
                mContext = parent.getContext();
                vh = new ViewHolderMultiChoice(view);
                break;
            case VIEW_TYPE_DIVIDER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_reservations_text_divider, parent, false);
                vh = new DividerViewHolder(view);
                break;
            case VIEW_TYPE_FREE_ROOM:
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_reservations_singe_choice, parent, false);
                mContext = parent.getContext();
                vh = new ViewHolderSingleChoice(view);
                break;
        }

        return vh;
    }

    @Override
    public int getItemCount() {
        int count = freeRooms.length;
        // The divider is counted only when there is at least one full room, so with 2 free and 0
        // full rooms the count is 2 and position 2, which getItemViewType would call a divider, is
        // never requested.
        if (fullRooms.length > 0) {
            count++;
            count += fullRooms.length;
        }
        return count;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (position == freeRooms.length) {
            // is checkboxes for all rooms

            DividerViewHolder myHolder = (DividerViewHolder) holder;
            // Sets the select-all box from the presenter's count of selected waiting rooms; if the
            // lookup finds no holder at this position, nothing is changed.
            selectAllCheckbox();

            // Tapping select-all drops the single free-room choice and marks every full room; this
            // holder's own box is checked directly.
            myHolder.lAll.setOnClickListener(view -> {
                uncheckSingleRoomItem();

                selectAllWaitingRooms();

                myHolder.cBox.setChecked(true);
            });

        } else if (position < freeRooms.length) {
            // is one of room items
            CharSequence item = freeRooms[position];
            ViewHolderSingleChoice myHolder = (ViewHolderSingleChoice) holder;
            myHolder.tTitle.setText(item.toString());

            // The checked state comes from the presenter, so a recycled holder never keeps a check
            // left over from an earlier row.
            if (position == getSelectedPositionSingle()) {
                myHolder.bRadio.setChecked(true);
            } else {
                myHolder.bRadio.setChecked(false);
            }

            myHolder.mView.setOnClickListener(view -> {
                // Tapping the row that is already selected does nothing.
                if (getSelectedPositionSingle() != position) {
                    // remove previous radio button
                    ViewHolderSingleChoice previousHolder = (ViewHolderSingleChoice)
                            recyclerView.findViewHolderForLayoutPosition(getSelectedPositionSingle());
                    // Null when the previously selected row is not laid out; it is unchecked on
                    // its next bind instead.
                    if (previousHolder != null) {
                        previousHolder.bRadio.setChecked(false);
                    }

                    // When the current choice is a waiting one, every selected full room is
                    // unchecked before the list is cleared, because the list's indices are needed
                    // to find their holders.
                    if (presenter.isSelectedRoomWaiting()) {
                        // unselect all waiting rooms
                        uncheckSelectedWaitingRooms(presenter.getSelectedWaitingRooms());

                        presenter.getSelectedWaitingRooms().clear();
                        // updating status 'Select all'
                        selectAllCheckbox();
                    }

                    // check new rb
                    myHolder.bRadio.setChecked(true);
                    // Free rows start at adapter position 0, so the position is also the index
                    // into freeRooms.
                    presenter.onRoomSelected(position, false);
                }
            });
        } else {
            // is one of waiting room item
            CharSequence item = fullRooms[position - freeRooms.length - 1];
            ViewHolderMultiChoice myHolder = (ViewHolderMultiChoice) holder;
            myHolder.tTitle.setText(item.toString());

            // Checked when any selected full-room index maps back to this adapter position.
            if(isSelectedPositionMulti(position)) {
                myHolder.cBox.setChecked(true);
            } else {
                myHolder.cBox.setChecked(false);
            }

            myHolder.mView.setOnClickListener(view -> {
                // Selecting a full room also clears the free-room radio, since a free choice and
                // waiting choices exclude each other.
                if (!isSelectedPositionMulti(position)) {
                    uncheckSingleRoomItem();

                    myHolder.cBox.setChecked(true);
                    // Converts to a fullRooms index: with 3 free rooms, position 5 becomes 5 - 3 -
                    // 1 = 1.
                    presenter.onRoomSelected(position - freeRooms.length - 1, true);
                } else {
                    // not removing last cBox
                    if (presenter.getSelectedWaitingRooms().size() > 1) {
                        // Unchecking happens only while more than one full room is selected, so a
                        // tap on the last selected full room leaves it checked.
                        myHolder.cBox.setChecked(false);
                        unselectWaitingRoom(position);
                    }
                }
                // updating status 'Select all'
                selectAllCheckbox();
            });
        }
    }

    /**
     * Adapter position of the chosen free room, read from the presenter on each call.
     */
    private int getSelectedPositionSingle() {
        return presenter.getSelectedRoomPosition();
    }

    /**
     * Linear scan over the selected indices, converting each one to an adapter position for the
     * comparison.
     */
    private boolean isSelectedPositionMulti(int position) {
        for (Integer waitingRoom:
                presenter.getSelectedWaitingRooms()) {
            if (getAbsolutePositionOfWaitingItem(waitingRoom) == position) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the entry whose fullRooms index matches the given adapter position; the stored
     * Integer is unboxed for the comparison.
     */
    private void unselectWaitingRoom(int position) {
        for (int i = 0; i < presenter.getSelectedWaitingRooms().size(); i++) {
            if (presenter.getSelectedWaitingRooms().get(i) == position - freeRooms.length - 1) {
                presenter.getSelectedWaitingRooms().remove(i);
            }
        }
    }

    /**
     * Inverse of the offset used when binding: with 3 free rooms, full-room index 1 is adapter
     * position 3 + 1 + 1 = 5.
     */
    private int getAbsolutePositionOfWaitingItem(int position) {
        return freeRooms.length + position + 1;
    }

    public class ViewHolderSingleChoice extends RecyclerView.ViewHolder {
        public final RelativeLayout mView;
        public final TextView tTitle;
        public final RadioButton bRadio;

        public ViewHolderSingleChoice(View view) {
            super(view);
            mView = (RelativeLayout) view.findViewById(R.id.lMain);
            tTitle = (TextView) view.findViewById(R.id.tItemName);
            bRadio = (RadioButton) view.findViewById(R.id.rItemRadioBox);
        }
    }

    public class ViewHolderMultiChoice extends RecyclerView.ViewHolder {
        public final RelativeLayout mView;
        public final TextView tTitle;
        public final CheckBox cBox;

        public ViewHolderMultiChoice(View view) {
            super(view);
            mView = (RelativeLayout) view.findViewById(R.id.lMain);
            tTitle = (TextView) view.findViewById(R.id.tItemName);
            cBox = (CheckBox) view.findViewById(R.id.cItemCheckBox);
        }
    }

    /**
     * Holder for the divider row; lAll is the tappable area and cBox shows whether every full room
     * is selected.
     */
    public class DividerViewHolder extends RecyclerView.ViewHolder {
        public CheckBox cBox;
        public RelativeLayout lAll;
        public DividerViewHolder(View view) {
            super(view);

            cBox = (CheckBox) view.findViewById(R.id.cSelectAll);
            lAll = (RelativeLayout) view.findViewById(R.id.lSelectAll);
        }
    }

    /**
     * Changes only holders that are laid out; the list itself is left as it is for the caller to
     * clear.
     */
    private void uncheckSelectedWaitingRooms(ArrayList<Integer> rooms) {
        for (Integer waitingRoom : rooms) {
            ViewHolderMultiChoice holder = (ViewHolderMultiChoice)
                    recyclerView.findViewHolderForLayoutPosition(getAbsolutePositionOfWaitingItem(waitingRoom));
            if (holder != null) {
                holder.cBox.setChecked(false);
            }
        }
    }

    private void selectAllCheckbox() {
        DividerViewHolder holder = (DividerViewHolder)
                recyclerView.findViewHolderForLayoutPosition(freeRooms.length);
        if (holder != null) {
            // Checked only when the number of selected waiting rooms equals the number of full
            // rooms.
            if (fullRooms.length == presenter.getSelectedWaitingRooms().size()) {
                holder.cBox.setChecked(true);
            } else {
                holder.cBox.setChecked(false);
            }
        }
    }

    private void uncheckSingleRoomItem() {
        // With a waiting choice active there is no free-room radio to clear.
        if (presenter.isSelectedRoomWaiting()) return;
        ViewHolderSingleChoice holder = null;
        // The lookup can return a holder of another type at that position; the ClassCastException
        // is then printed and no radio changes.
        try {
            holder = (ViewHolderSingleChoice)
                    recyclerView.findViewHolderForLayoutPosition(getSelectedPositionSingle());
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        if (holder != null) holder.bRadio.setChecked(false);
    }

    /**
     * Clears the earlier selection first, then calls onRoomSelected for every index from 0 to
     * fullRooms.length - 1 and checks whichever of those boxes are laid out.
     */
    private void selectAllWaitingRooms() {
        uncheckSelectedWaitingRooms(presenter.getSelectedWaitingRooms());
        presenter.getSelectedWaitingRooms().clear();
        for (int pos = 0; pos < fullRooms.length; pos++) {
            presenter.onRoomSelected(pos, true);
            ViewHolderMultiChoice holder = (ViewHolderMultiChoice)
                    recyclerView.findViewHolderForLayoutPosition(freeRooms.length + pos + 1);
            if (holder != null) {
                holder.cBox.setChecked(true);
            }
        }
    }

}
