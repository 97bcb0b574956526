/*
 * Stores recordings in a one-table SQLite database, each row holding an id and the Gson JSON of
 * its RecordingState. Every loaded Recording is kept in an in-memory list that serves all reads.
 * The factory fills that list before returning. Writes go to SQLite first and then to the list,
 * and each add, delete or update posts a RecordingsChangedEvent. A Recording calls update on
 * itself, and the cached object is the one it changes, so update only touches the table.
 */
package io.lookback.sdk.experience;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.lookback.sdk.ui.bus.RecordingsChangedEvent;
import io.lookback.sdk.ui.bus.UiBus;
import io.lookback.sdk.util.Clock;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class RecordingDb {
    private static final String DATABASE = "recordings_db";
    private static final int DATABASE_VERSION = 1;
    private static final String RECORDINGS_TABLE = "recordings";
    private static final String ID_COLUMN = "id";
    private static final String RECORDING_COLUMN = "recording";

    private static Cursor allRecordings(SQLiteDatabase db) {
       return db.query(RECORDINGS_TABLE, null, null, null, null, null, null);
    }

    /**
     * Builds a fresh Gson each call and serializes the whole state; the id column repeats the
     * recording id.
     */
    private static ContentValues recordingStateToValues(Recording recording) {
        ContentValues values = new ContentValues();
        values.put(ID_COLUMN, recording.getId());
        values.put(RECORDING_COLUMN, new Gson().toJson(recording.state()));

        return values;
    }

    // The id is passed as a bound argument; see whereIdArgs.
    private static String whereIdEqual() {
        return ID_COLUMN + "=?";
    }

    /**
     * String.valueOf turns a null id into the text null, which no UUID id matches.
     */
    private static String[] whereIdArgs(String recordingId) {
        return new String[]{String.valueOf(recordingId)};
    }

    /**
     * The only way to get an instance, since the constructor is private and the cache must load
     * first.
     */
    public static RecordingDb recordingDb(Context context, final File rootDir, final UiBus uiBus) {
        RecordingDb recordingDb = new RecordingDb(context, rootDir, uiBus);

        recordingDb.initializeCache();

        return recordingDb;
    }

    private final List<Recording> recordingsCache;
    private final SQLiteDatabase sqliteDb;
    private final File rootDir;
    private final UiBus uiBus;

    /**
     * getWritableDatabase creates the recordings_db file and runs onCreate on first use.
     */
    private RecordingDb(Context context, File rootDir, UiBus uiBus) {
        this.rootDir = rootDir;
        this.uiBus = uiBus;

        SqlRecordingDb dbHelper = new SqlRecordingDb(context);
        sqliteDb = dbHelper.getWritableDatabase();

        recordingsCache = new ArrayList<Recording>();
    }

    /**
     * If the insert throws, neither the cache nor listeners see the recording.
     */
    public synchronized Recording addRecording(Recording recording) throws RecordingDbException {
       insert(recording);

        recordingsCache.add(recording);
        uiBus.post(new RecordingsChangedEvent());

        return recording;
    }

    /**
     * Returns a snapshot that cannot be modified; later additions or deletions don't show in it.
     */
    public synchronized List<Recording> allRecordings() {
        return Collections.unmodifiableList(new ArrayList<Recording>(recordingsCache));
    }

    public synchronized List<Recording> allRecordingsIgnoringErrors() {
        return allRecordings();
    }

    public synchronized boolean containsRecording(String recordingId) {
        return (getRecordingImpl(recordingId) != null);
    }

    /**
     * An unknown id deletes nothing and leaves the cache as is, but still posts an event.
     */
    public synchronized void delete(String recordingId) {
        sqliteDb.delete(RECORDINGS_TABLE, whereIdEqual(), whereIdArgs(recordingId));
        recordingsCache.remove(getRecordingImpl(recordingId));
        uiBus.post(new RecordingsChangedEvent());
    }

    /**
     * Searches only the cache, never the table.
     */
    public synchronized Recording getRecording(String recordingId) throws RecordingDbException {
        Recording rec = getRecordingImpl(recordingId);

        if (rec == null) {
            throw new RecordingDbException("Couldn't find recording with ID = " + recordingId);
        }

        return rec;
    }

    /**
     * Linear scan that returns the first match, or null when absent.
     */
    private Recording getRecordingImpl(String recordingId) {
        Recording recording = null;
        for (Iterator<Recording> it = recordingsCache.iterator(); it.hasNext(); ) {
            Recording r = it.next();
            if (r.getId().equals(recordingId)) {
                recording = r;
                break;
            }
        }
        return recording;
    }

    /**
     * Rows whose JSON fails to parse stay in the table but are left out of the cache. An empty
     * table is after-last once the first moveToNext runs, so nothing loads.
     */
    private void initializeCache() {
        Cursor cursor = allRecordings(sqliteDb);
        try {
            for (cursor.moveToNext(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndexOrThrow(ID_COLUMN));
                String rec = cursor.getString(cursor.getColumnIndexOrThrow(RECORDING_COLUMN));
                try {
                    Recording recording = parseFromJson(id, rec);
                    recordingsCache.add(recording);
                } catch (RecordingDbException e) {
                    // The db entry was corrupted and could not be parsed, simply ignore it.
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void insert(Recording recording) throws RecordingDbException {
        ContentValues values = recordingStateToValues(recording);

       // SQLiteDatabase.insert signals failure by returning -1 rather than throwing.
       long result = sqliteDb.insert(RECORDINGS_TABLE, null, values);

        if (result == -1) {
            throw new RecordingDbException("Error inserting data into RecordingDb.");
        }
    }

    /**
     * Rebuilds the directory as rootDir/id, matching what newRecording creates.
     */
    private Recording parseFromJson(String id, String rec) throws RecordingDbException {
        try {
            RecordingState state = new Gson().fromJson(rec, RecordingState.class);
            return new Recording(id, new File(rootDir, id), state, this, new Clock());
        } catch (JsonSyntaxException e) {
            throw new RecordingDbException("RecordingDb entry corrupted.");
        }
    }

    /**
     * Gives the recording a random UUID id and creates its directory rootDir/id before the row is
     * inserted.
     */
    public synchronized Recording newRecording() throws RecordingDbException {
        String newId = UUID.randomUUID().toString();
        File recDir = new File(rootDir, newId);
        recDir.mkdirs();
        RecordingState state = new RecordingState();
        Recording recording = Recording.recording(newId, recDir, this, state);
        return addRecording(recording);
    }

    public synchronized File rootDir() {
        return rootDir;
    }

    /**
     * Package-private and called through Recording.saveState. It overwrites the JSON of every row
     * with this id.
     */
    synchronized void update(Recording recording) {
        ContentValues values = recordingStateToValues(recording);

        sqliteDb.update(RECORDINGS_TABLE, values, whereIdEqual(), whereIdArgs(recording.getId()));
        uiBus.post(new RecordingsChangedEvent());
    }

    static class SqlRecordingDb extends SQLiteOpenHelper {

        public SqlRecordingDb(Context context) {
            super(context, DATABASE, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Two TEXT columns with no key; rows are found by id equality.
            db.execSQL("CREATE TABLE " + RECORDINGS_TABLE +
                    " (" + ID_COLUMN + " TEXT, " +
                    RECORDING_COLUMN + " TEXT);");

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

}
