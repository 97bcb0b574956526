/*
 * Shows a conversation's messages, each with the author, the text passed through AndroidEmoji, and
 * a time label. Messages whose user id differs from the current user are pushed left with a right
 * margin, and the user's own messages are pushed right with a left margin. The time label is
 * relative to "today" and "yesterday" calendars captured when the adapter is built. updateItems
 * swaps the list without notifying, while remove notifies the RecyclerView.
 */
package com.aldato.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldato.R;
import com.aldato.models.response.messagesdetail.Message;
import com.aldato.utils.AndroidEmoji;
import com.aldato.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageDetailRecyclerViewAdapter extends RecyclerView.Adapter<MessageDetailRecyclerViewAdapter.ViewHolder> {
    private List<Message> mValues = new ArrayList<>();
    private Context mContext;
    private Integer mCurrentUserId;
    /**
     * Both calendars are fixed at construction and never refreshed, so the "today" and "yesterday"
     * labels stay relative to the day the adapter was created.
     */
    private Calendar mToday = Calendar.getInstance(Locale.getDefault());
    private Calendar mYesterday = Calendar.getInstance(Locale.getDefault());

    public MessageDetailRecyclerViewAdapter(List<Message> items, Integer userid) {
        mValues = items;
        mCurrentUserId = userid;
        // Moves back one calendar day, which gives yesterday at the same time of day.
        mYesterday.add(Calendar.DATE, -1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // сохраняем контекст
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.fragment_message_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Message item = mValues.get(position);
        Calendar mMessageDay = Calendar.getInstance(Locale.getDefault());
        // The date string holds epoch seconds; for example "1000" becomes 1,000,000 ms.
        Long timestamp = Long.parseLong(item.getMessage().getDate()) * 1000;
        Date msg = new Date(timestamp);

        mMessageDay.setTime(msg);

        Date messageDate = mMessageDay.getTime();
        Date today = mToday.getTime();
        Date yesterday = mYesterday.getTime();

        Logger.d("BIND", String.format("Today: %s, Yesterday: %s, message: %s", today.toString(), yesterday.toString(), msg.toString()));

        String dateString;
        // Same day shows "HH:mm", for example 14:05. The previous day shows the localized
        // "yesterday" string. Anything older shows "dd. MMM", for example "07. Mar", with the
        // month name in the default locale.
        if (isSameDay(messageDate, today)) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            // Gives the formatter the message calendar, so it uses that calendar's time zone.
            format.setCalendar(mMessageDay);
            dateString = format.format(mMessageDay.getTime());
        } else if (isSameDay(messageDate, yesterday)) {
            dateString = mContext.getString(R.string.chat_yesterday);
        } else {
            SimpleDateFormat format = new SimpleDateFormat("dd. MMM");
            format.setCalendar(mMessageDay);
            dateString = format.format(mMessageDay.getTime());
        }

        String text = item.getMessage().getText();
        String emojiText = (String) AndroidEmoji.ensure(text, mContext);
        holder.mMessageAuthor.setText(item.getUser().getUsername());
        holder.mMessageTextView.setText(emojiText);
        holder.mMessageTimeTextView.setText(dateString);

        // A fresh LayoutParams on every bind, so margins left by an earlier bind of a recycled row
        // do not carry over.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Integer ids are compared with equals, not ==. A null current user id never matches, so
        // every message is then laid out on the left. Margins are in raw pixels.
        if (!item.getUser().getId().equals(mCurrentUserId)) { // left +
            params.rightMargin = 70;
            holder.lDateContainer.setGravity(Gravity.START);
        } else {
            params.leftMargin = 70;
            holder.lDateContainer.setGravity(Gravity.END);
        }
        holder.mView.setLayoutParams(params);
    }

    // Compares calendar days, ignoring the time of day
    private static boolean isSameDay(Date first, Date second) {
        Calendar a = Calendar.getInstance(Locale.getDefault());
        a.setTime(first);
        Calendar b = Calendar.getInstance(Locale.getDefault());
        b.setTime(second);
        // The year check is needed because DAY_OF_YEAR repeats every year; 23:59 on one day and
        // 00:01 on the next give false.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Does not notify the RecyclerView, so the caller must refresh the view after calling it.
     */
    public void updateItems(List<Message> items) {
        mValues = items;
        Logger.d("UPDATE ITEMS", String.format("ITEMS: %s", items.size()));
    }

    /**
     * Removes from the shared list in place, so mValues must be mutable.
     */
    public void remove(int position) {
        mValues.remove(position);
        notifyItemRemoved(position);
    }

    private Date getMeYesterday() {
        // 1000·60·60·24 = 86,400,000, which fits in an int before it is widened to long.
        long millisecondsInDay = 1000 * 60 * 60 * 24;
        long millisecondsYesterday = System.currentTimeMillis() - millisecondsInDay;
        return new Date(millisecondsYesterday);
    }


    /**
     * Caches the row's views; lDateContainer's gravity sets which side the date sits on.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final Context context;
        public final TextView mMessageAuthor;
        public final TextView mMessageTextView;
        public final TextView mMessageTimeTextView;
        public final LinearLayout lDateContainer;

        public Message mItem;
        public long id;

        public ViewHolder(View view) {

            super(view);
            context = view.getContext();
            mView = view;
            lDateContainer = (LinearLayout) view.findViewById(R.id.lDateContainer);
            mMessageAuthor = (TextView) view.findViewById(R.id.textMessageAuthor);
            mMessageTextView = (TextView) view.findViewById(R.id.textMessage);
            mMessageTimeTextView = (TextView) view.findViewById(R.id.textDate);
        }

    }

    /**
     * Character.toChars handles supplementary code points, so 0x1F600 gives a two-char surrogate
     * pair. An invalid code point throws IllegalArgumentException.
     */
    public String getEmijoByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }
}
