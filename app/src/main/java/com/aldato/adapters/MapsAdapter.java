/*
 * Pager adapter that serves fragments from a list in the order they were added. addItem appends a
 * fragment and tells the pager to refresh its count.
 */
package com.aldato.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MapsAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public MapsAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
    }

    public void addItem(Fragment fragment) {
        fragments.add(fragment);
        // Without this call the pager would keep its old count and never show the new page.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to getCount() - 1 throws IndexOutOfBoundsException from the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
