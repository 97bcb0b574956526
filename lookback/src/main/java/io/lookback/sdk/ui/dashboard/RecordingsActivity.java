/*
 * Shows every stored recording as one row of text, its recording time and its status, in a plain
 * list. refresh() rebuilds the recordings list and the adapter's rows in the same loop, so a row's
 * position is also the index of its recording. The activity is on the event bus only while
 * resumed: it reloads on each resume and on every RecordingsChangedEvent. Tapping a row opens the
 * preview activity set in the UI host, but only for a draft that has content; taps on other rows
 * do nothing. The options menu opens the settings.
 */
package io.lookback.sdk.ui.dashboard;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.squareup.otto.Subscribe;

import io.lookback.sdk.R;
import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.experience.PreviewState;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.ui.SettingsActivity;
import io.lookback.sdk.ui.bus.RecordingsChangedEvent;
import io.lookback.sdk.ui.preview.PreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the recordings with their status, kept up to date; a recording waiting for the user opens
 * its preview.
 */
public class RecordingsActivity extends ListActivity {
  private ArrayAdapter<String> adapter;
  private List<Recording> recordings = new ArrayList<Recording>();

  private void refresh() {
    // A copy is kept so that later changes in the database cannot shift positions under the rows
    // until the next refresh.
    recordings = new ArrayList<Recording>(GlobalState.getInstance().getRecordingDb().allRecordings());
    adapter.clear();
    for (Recording recording : recordings) {
      // Each row has two lines, the formatted date and time on the first and the status, such as
      // "Recording now", on the second.
      adapter.add(DateUtils.formatDateTime(this, recording.getRecordingTime(),
          DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME) + "\n" + recording.getStatus());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
    setListAdapter(adapter);
  }

  @Override
  protected void onListItemClick(ListView l, View v, int position, long id) {
    // The position is valid here because the rows were built from this same list in refresh().
    Recording recording = recordings.get(position);
    // A recording in the EMPTY processing state is not opened even as a draft.
    if (recording.getPreviewState() == PreviewState.DRAFT
        && recording.getProcessingState() != ProcessingState.EMPTY) {
      Intent intent = new Intent(this, GlobalState.getInstance().getUiHost().previewActivity);
      intent.putExtra(PreviewActivity.EXPERIENCE_ID, recording.getId());
      startActivity(intent);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.lookback_recordings, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.lookback_action_settings) {
      startActivity(new Intent(this, SettingsActivity.class));
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with the register in onResume, so events reach this activity only while it is in the
    // foreground.
    GlobalState.unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    GlobalState.register(this);
    // Changes made while the activity was off the bus are picked up by this reload.
    refresh();
  }

  @Subscribe
  public void onRecordingsChanged(RecordingsChangedEvent event) {
    refresh();
  }
}
