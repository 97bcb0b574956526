/*
 * Shows settings rows, each a title with an optional switch, and turns user input into
 * SettingsEvent objects posted on the default EventBus. onBindViewHolder attaches new listeners to
 * each recycled row: a row click posts the item's id with false, and a switch change posts the id
 * with the new checked state. update copies the given list and redraws all rows.
 */
package com.aldato.adapters;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.aldato.R;
import com.aldato.events.SettingsEvent;
import com.aldato.models.SettingsItem;
import com.aldato.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingsRecyclerViewAdapter extends RecyclerView.Adapter<SettingsRecyclerViewAdapter.ViewHolder> {

    private List<SettingsItem> mItems;

    /**
     * The constructor keeps a reference to the caller's list, unlike update, which copies it.
     */
    public SettingsRecyclerViewAdapter(List<SettingsItem> items) {
        mItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_settings_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mItems.get(position);
        String title = holder.mItem.getTitle();
        holder.mTitle.setText(title);
        if (holder.mItem.getShowSwitcher()) {
            holder.mSwitcher.setVisibility(View.VISIBLE);
            // Holders are recycled, so the listener is cleared first; otherwise setChecked on a
            // reused row would fire the previous binding's listener and post an event for a change
            // the user never made.
            holder.mSwitcher.setOnCheckedChangeListener(null);
            holder.mSwitcher.setChecked(holder.mItem.getSwitcherValue());
        } else {
            holder.mSwitcher.setVisibility(View.GONE);
        }
        holder.mView.setOnClickListener(v -> {
            // isPressed is only true during a real touch, so a click triggered from code without a
            // press posts nothing.
            if (v.isPressed()) {
                Logger.d("CLICK", "OpenDialog");
                EventBus.getDefault().post(new SettingsEvent(holder.mItem.getId(), false));
            }
        });
        holder.mSwitcher.setOnCheckedChangeListener(
                (CompoundButton buttonView, boolean isChecked) -> EventBus.getDefault().post(new SettingsEvent(holder.mItem.getId(), isChecked)));
        holder.mSwitcher.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Stops the parent from taking over the gesture once a finger lands on the switch,
                // so a drag toggles it instead of scrolling; returning false still lets the switch
                // handle the touch.
                holder.mSwitcher.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void update(List<SettingsItem> values) {
        mItems = new ArrayList<>();
        mItems.addAll(values);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mTitle;
        public final SwitchCompat mSwitcher;
        public SettingsItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mTitle = (TextView) view.findViewById(R.id.titleTextView);
            mSwitcher = (SwitchCompat) view.findViewById(R.id.switcherSwitchCompats);

        }
    }
}
