/*
 * Merges two lists of Group counts, free and full, into one row per room type and department. Each
 * row shows its date, free and full counts, room type and department name. setUp pairs each free
 * group with the full groups that have the same room type id and department id, then appends full
 * groups with no free partner using a free count of zero. A row with no free rooms gets the
 * waiting-room icon, other rows get the reserved-rooms icon. Tapping a row reports its room type
 * name and department id to the listener.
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
import com.aldato.modelsNew.Response.Group;
import com.aldato.utils.RoomUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarSimpleRecyclerViewAdapter extends RecyclerView.Adapter<CalendarSimpleRecyclerViewAdapter.ItemViewHolder> {
    private List<GroupItem> groupItemList;
    private Calendar calendar;
    private Context mContext;

    private ItemClickListener itemClicklistener;

    /**
     * The list starts empty until update is called. The listener must not be null, because each
     * row tap calls it.
     */
    public CalendarSimpleRecyclerViewAdapter(ItemClickListener clickListener) {
        this.groupItemList = new ArrayList<>();
        this.calendar = Calendar.getInstance();
        this.itemClicklistener = clickListener;
    }

    @Override
    public CalendarSimpleRecyclerViewAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_reservation_row_item, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder item, final int position) {
        item.mItem = groupItemList.get(position);
        item.mDatePanelMonth.setText(RoomUtils.getDate(item.mItem.getDate(), 2));
        item.mDatePanelDay.setText(RoomUtils.getDate(item.mItem.getDate(), 1));
        item.mRoomCountTextView.setText(RoomUtils.getTitle(mContext, item.mItem.getSizeFree(),item.mItem.getSizeFull()));
        item.mRoomInfoTextView.setText(RoomUtils.getSubTitle(mContext, item.mItem.getRoomType(),item.mItem.departmentName));
        // The icon depends only on the free count. A count of 0 picks the waiting-room drawable;
        // any other value picks the reserved-rooms one, including a merged row that also has full
        // rooms.
        if(item.mItem.getSizeFree()==0){
            item.mIconRightImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_menu_waiting_room));
        }else{
            item.mIconRightImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_menu_reserved_rooms));
        }
        item.mDatePanel.setBackgroundResource(RoomUtils.getRoomBackgroundDrawable(item.mItem.getRoomType(),item.mItem.getDepartmentId()));
        // The type icon is hidden on every bind, overriding the visible state the holder sets at
        // creation.
        item.mRoomServiceIcon.setVisibility(View.GONE);

        // The room type passed here is the name that setUp stored, not an id.
        item.mView.setOnClickListener(v ->
                itemClicklistener.onClick(item.mItem.getRoomType(),item.mItem.getDepartmentId())
        );
    }

    @Override
    public int getItemCount() {
        return groupItemList.size();
    }

    /**
     * groupItemList is cleared and refilled in place rather than replaced, and setUp copies the
     * full list again, so neither input list is changed.
     */
    public void update(List<Group> freeRooms,List<Group> myFullRooms) {
        List<Group> fullRooms = new ArrayList<>();
        fullRooms.addAll(myFullRooms);

        groupItemList.clear();
        groupItemList.addAll(setUp(freeRooms,fullRooms));
        notifyDataSetChanged();
    }
    public ArrayList<GroupItem> setUp(List<Group> freeRooms,List<Group> fullRooms){
        ArrayList<GroupItem> groupItems = new ArrayList<>();
        // Matched full groups are removed from this copy while the loop below walks the original
        // fullRooms. Removal therefore never disturbs the iteration, and the groups left
        // afterwards are those that no free group matched.
        List<Group> tmpFullRooms = new ArrayList<>();
        tmpFullRooms.addAll(fullRooms);

        for (int i = 0; i < freeRooms.size(); i++) {
            Group groupFree = freeRooms.get(i);
            int count=0;
            // Every full group is checked, so when several match, the count of the last one wins.
            // A full group that matches two free groups gives its count to both, because matches
            // are found in fullRooms, not in the shrinking copy.
            for (Group groupFull:fullRooms) {
                if(groupFull.getRoomtype().getId().intValue()==groupFree.getRoomtype().getId().intValue()&&groupFull.getDepartment().getId().intValue()==groupFree.getDepartment().getId()){
                    count = groupFull.getCount().intValue();
                    tmpFullRooms.remove(groupFull);
                }
            }
            // Example: free holds type A, department 5, count 3, and full holds A/5 with 2 and B/5
            // with 4. This loop yields A with 3 free and 2 full, and the loop below adds B with 0
            // free and 4 full.
            groupItems.add(new GroupItem(groupFree.getCount().intValue(),count,groupFree.getRoomtype().getName(),groupFree.getDate().intValue(),groupFree.getDepartment().getId(),groupFree.getDepartment().getName()));
        }

        // Unmatched full groups come after all rows built from free groups and keep their order
        // from the full list.
        if(tmpFullRooms.size()>0){
            for (Group group:tmpFullRooms) {
                groupItems.add(new GroupItem(0,group.getCount().intValue(),group.getRoomtype().getName(),group.getDate().intValue(),group.getDepartment().getId().intValue(),group.getDepartment().getName()));
            }
        }

       return groupItems;
    }

    /**
     * One display row holds the free and full counts, the room type name, the date as an int, and
     * the department id and name. The no-argument constructor leaves the counts and date at 0 and
     * the strings null.
     */
    private class GroupItem{
        public GroupItem() {
        }
        public GroupItem(int sizeFree, int sizeFull, String roomType, int date, int departmentId, String departmentName) {
            this.sizeFree = sizeFree;
            this.sizeFull = sizeFull;
            this.roomType = roomType;
            this.date = date;
            this.departmentId = departmentId;
            this.departmentName = departmentName;
        }

        private int sizeFree;
        private int sizeFull;
        private String roomType;
        private int date;
        private int departmentId;
        private String departmentName;

        public int getSizeFree() {
            return sizeFree;
        }

        public void setSizeFree(int sizeFree) {
            this.sizeFree = sizeFree;
        }

        public int getSizeFull() {
            return sizeFull;
        }

        public void setSizeFull(int sizeFull) {
            this.sizeFull = sizeFull;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomTypeId) {
            this.roomType = roomTypeId;
        }

        public int getDate() {
            return date;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public int getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(int departmentId) {
            this.departmentId = departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }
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
        public GroupItem mItem;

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
            mRoomServiceIcon.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Receives the tapped row's room type name, as stored by setUp, and its department id.
     */
    public interface ItemClickListener {
        void onClick(String RoomType,int departmentId);
    }
}
