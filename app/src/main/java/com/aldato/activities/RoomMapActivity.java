/*
 * Shows room maps for the department named in the "department" string extra, through a
 * RoomMapsFragment placed in the container view. Unlike the reservation screens, it looks up its
 * toolbar with findViewById and runs replace on every onCreate. Its up arrow finishes with result
 * code 1 and an empty extras bundle instead of taking the back path.
 */
package com.aldato.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.aldato.R;
import com.aldato.fragments.RoomMapsFragment;
import com.aldato.utils.Logger;

import timber.log.Timber;

public class RoomMapActivity extends BaseActivity {


    private String department;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_room_map);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null){
            department = intent.getStringExtra("department");
            // The department may be null here when the extra is absent, and newInstance then
            // receives null.
            Timber.e("DEPARTMENT: %s", department);
        }
        // Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // There is no savedInstanceState check, so after recreation the restored fragment is
        // replaced with a new one built from the intent's department.
        fragmentManager.beginTransaction()
                .replace(R.id.container, RoomMapsFragment.newInstance(department))
                .commit();
    }

    @Override
    protected void setupComponent() {

    }

    @Override
    public void onResponseError(Throwable e) {

    }

    @Override
    public void onResponseSuccess() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        switch(id) {
            case android.R.id.home:
                Logger.d("BACK", String.valueOf(1));
                // The caller gets result code 1 with an empty bundle of extras; nothing in this
                // class sets code 1 on a system back press.
                Bundle bundle = new Bundle();
                Intent mIntent = new Intent();
                mIntent.putExtras(bundle);
                setResult(1, mIntent);
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
