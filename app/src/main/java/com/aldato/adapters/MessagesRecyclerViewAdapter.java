/*
 * Shows the message inbox, one row per message with the sender, a one-line text with control
 * characters removed, a relative time label and an unread dot. Labels compare the message day with
 * "today" and "yesterday" calendars captured at construction. Each row's view is tagged with the
 * message's stack id, and clicks pass the current adapter position to the ItemClicklistener.
 * updateItems replaces the list and redraws it, while remove animates a single deletion.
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
import com.aldato.models.response.messages.Message;
import com.aldato.utils.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessagesRecyclerViewAdapter extends RecyclerView.Adapter<MessagesRecyclerViewAdapter.ViewHolder> {
    private List<Message> mValues;
    private Context mContext;
    private ItemClicklistener itemClicklistener;
    /**
     * Captured once at construction; the labels are relative to the day the adapter was created.
     */
    private Calendar mToday = Calendar.getInstance(Locale.getDefault());
    private Calendar mYesterday = Calendar.getInstance(Locale.getDefault());

    public MessagesRecyclerViewAdapter(List<com.aldato.models.response.messages.Message> items, ItemClicklistener itemClicklistener) {
        mValues = items;
        mToday.get(Calendar.DATE);
        mYesterday.add(Calendar.DATE, -1);
        this.itemClicklistener = itemClicklistener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // сохраняем контекст
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.fragment_message_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Message item = mValues.get(position);
        Calendar mMessageDay = Calendar.getInstance(Locale.getDefault());
        // Epoch seconds are converted to milliseconds; for example "60" becomes 60,000.
        Long timestamp = Long.parseLong(item.getMessage().getDate()) * 1000;
        Date msg = new Date(timestamp);

        mMessageDay.setTime(msg);

        Date messageDate = mMessageDay.getTime();
        Date today = mToday.getTime();
        Date yesterday = mYesterday.getTime();


        String dateString;
        // Same day shows "HH:mm", the previous day shows the localized "yesterday" string, and
        // older messages show "dd. MMM" in the default locale.
        if (isSameDay(messageDate, today)) {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("HH:mm");
            format.setCalendar(mMessageDay);
            dateString = format.format(mMessageDay.getTime());
        } else if (isSameDay(messageDate, yesterday)) {
            //yesterday
            dateString = mContext.getString(R.string.chat_yesterday);
        } else {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd. MMM");
            format.setCalendar(mMessageDay);
            dateString = format.format(mMessageDay.getTime());
        }

        // Strips U+0000 to U+001F, including newlines and tabs, so "Hi\nthere" becomes "Hithere".
        String text = item.getMessage().getText().replaceAll("[\0-\u001f]", "");

        // The stack id is stored as the view tag, so code holding only the row view can tell which
        // message stack it shows.
        holder.mView.setTag(item.getMessage().getStackId());
        holder.mItem = item;
        holder.mUsernameTextView.setText(item.getUser().getUsername());
        holder.mMessageTextView.setText(text);
        holder.mMessageTimeTextView.setText(dateString);
        holder.mView.setOnClickListener(v -> {
            // NO_POSITION means the row has been removed or is waiting for layout; such clicks are
            // dropped rather than passing -1 on.
            if (v.isPressed() && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemClicklistener.onClick(holder.getAdapterPosition());
            }
        });
        // An exact, case-sensitive match on "unread". INVISIBLE rather than GONE keeps the dot's
        // space, so the text lines up on every row.
        if (item.getMessage().getStatus().equals("unread")) {
            holder.mCircleIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.mCircleIndicator.setVisibility(View.INVISIBLE);
        }
    }

    // Compares calendar days, ignoring the time of day
    private static boolean isSameDay(Date first, Date second) {
        Calendar a = Calendar.getInstance(Locale.getDefault());
        a.setTime(first);
        Calendar b = Calendar.getInstance(Locale.getDefault());
        b.setTime(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Unlike the detail adapter, this one notifies, so every row is redrawn at once.
     */
    public void updateItems(List<Message> items) {
        mValues = items;
        Logger.d("UPDATE ITEMS", String.format("ITEMS: %s", items.size()));
        notifyDataSetChanged();
    }

    /**
     * Removes from mValues in place, so the list must be mutable.
     */
    public void remove(int position) {
        mValues.remove(position);
        notifyItemRemoved(position);
    }

    private Date getMeYesterday() {
        // 86,400,000 ms is one day; it is computed in int without overflow.
        long millisecondsInDay = 1000 * 60 * 60 * 24;
        long millisecondsYesterday = System.currentTimeMillis() - millisecondsInDay;
        return new Date(millisecondsYesterday);
    }


    /**
     * Caches the row's views; mItem is the Message bound most recently.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView mCircleIndicator;
        public final Context context;
        public final TextView mUsernameTextView;
        public final TextView mMessageTextView;
        public final TextView mMessageTimeTextView;
        public Message mItem;
        public long id;


        public ViewHolder(View view) {
            super(view);
            context = view.getContext();
            mView = view;
            mCircleIndicator = (ImageView) view.findViewById(R.id.circleIndicator);
            mUsernameTextView = (TextView) view.findViewById(R.id.usernameTextView);
            mMessageTextView = (TextView) view.findViewById(R.id.messageTextView);
            mMessageTimeTextView = (TextView) view.findViewById(R.id.messageTime);
        }

    }

    public interface ItemClicklistener {
        void onClick(int pos);
    }
}
