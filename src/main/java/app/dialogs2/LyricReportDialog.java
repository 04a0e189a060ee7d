/*
 * Shows lyric report reasons for a track in a bottom sheet. onViewCreated sets the header and the
 * empty-state text and calls loadReportTypes. That method reads the track argument and queries the
 * lyric_report_type rows whose only_for_sync flag matches whether the track has synced lyrics. It
 * maps each row to a LyricReportType and installs a new MultiTypeAdapter2 on the RecyclerView.
 * Without a track argument the list stays empty. The query runs synchronously through Room on the
 * calling thread.
 */
package app.dialogs2;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import app.dialog.ActionDialogAdapter;
import app.ui.lists.MultiTypeAdapter2;
import net.welretro.android.R;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.entities.LyricReportType;
import net.welretro.android.utils.LinearLayoutManagerWithSmoothScroller;

public class LyricReportDialog extends BaseBottomSheetDialog {
    public RecyclerView recyclerView;
    public MultiTypeAdapter2 adapter;

    public View rootView;

    public FragmentActivity activity;

    public TextView emptyText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = View.inflate(getActivity(), R.layout.fragment_lyric_report, null);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.activity = getActivity();
        this.emptyText = view.findViewById(R.id.tv_empty);
        this.recyclerView = view.findViewById(R.id.rv_lyric_report_type);

        String reportLyricsLabel = AppUtils.getLocalizedString(R.string.report_lyrics);
        AppUtils.setupDialogHeader(getDialog(), view, reportLyricsLabel, R.drawable.ic_lyrics_report);

        loadReportTypes();
        String emptyLabel = AppUtils.getLocalizedString(R.string.no_report_type_title);
        this.emptyText.setText(emptyLabel);
        loadReportTypes();
    }

    public final void loadReportTypes() {

        ArrayList reportTypes = new ArrayList();
        Bundle args = getArguments();
        // Null arguments and a missing track key both give null. In either case the query is
        // skipped, but an empty adapter is still installed.
        Track track = args != null ? (Track) args.getParcelable("track") : null;
        if (track != null) {
            Bundle args2 = getArguments();
            Track track2 = args2 != null ? (Track) args2.getParcelable("track") : null;

            // Synced lyrics count only when the lyrics, their sync part and a non-empty sync value
            // all exist. For example, an empty sync value gives false and binds 0.
            boolean syncLyricExist = track2.getLyrics() != null && track2.getLyrics().getSync() != null && !track2.getLyrics().getSync().isEmpty();
            RoomDatabase database = (RoomDatabase) AppDatabase.getInstance(MyApplication.appContext).getContextRepositoryFactory().database;
            // The query has one placeholder, so it is acquired from Room's pool with capacity 1.
            // Every acquire must be paired with a release.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lyric_report_type WHERE only_for_sync=?  ", 1);
            // Booleans are stored as integers, so true binds as 1 and false as 0 to match the
            // only_for_sync column.
            query.bindLong(1, syncLyricExist ? 1 : 0);
            database.assertNotMainThread();
            Cursor cursor = database.query(query);
            ArrayList dbReportTypes;
            try {
                // Column indexes are looked up by name once. A missing column throws before any
                // row is read, and finally still closes the cursor.
                int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row_id");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int onlyForSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "only_for_sync");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int count = cursor.getCount();
                // The list is sized to the row count, so adding each row never grows it.
                dbReportTypes = new ArrayList<>(count);
                while (cursor.moveToNext()) {
                    LyricReportType type = new LyricReportType();
                    type.setRowId(cursor.getInt(rowIdIndex));
                    type.setId(cursor.getInt(idIndex));
                    // SQLite has no boolean type, so any nonzero stored value maps to true.
                    type.setOnlyForSync(cursor.getInt(onlyForSyncIndex) != 0);
                    // title can be null in the table, so isNull is checked before getString.
                    type.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                    dbReportTypes.add(type);
                }
            } finally {
                // Cursor and query are released in finally, so an exception while mapping rows
                // neither leaks the cursor nor keeps the query out of the pool.
                cursor.close();
                query.release();
            }
            // Rows are copied into reportTypes only when there are some; otherwise the adapter
            // gets the empty list.
            if (AppUtils.isNotEmpty(dbReportTypes)) reportTypes.addAll(dbReportTypes);
        }

        ActionDialogAdapter listener = new ActionDialogAdapter(this);
        // Each call builds a new adapter and layout manager, replacing whatever the RecyclerView
        // held before.
        MultiTypeAdapter2 adapter2 = new MultiTypeAdapter2(2);
        adapter2.items = reportTypes;
        adapter2.host = listener;
        this.adapter = adapter2;

        LinearLayoutManagerWithSmoothScroller layoutManager = new LinearLayoutManagerWithSmoothScroller(1);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
    }

}
