/*
 * Exercises the home tab on recordings written to the app's save folder and stored as
 * type_establish records. start() opens the main screen, and the draft list shows each record's
 * name, type and size. Each row's menu, which menu() finds among the window views, controls
 * playback, sharing and the tools. The tool shortcuts are checked both directly and through the
 * picker, whose result must reach the tool unchanged. The last test shows that records of another
 * type are not listed and that the refresh button reads in new recordings.
 */
package com.telrovik.artifact.ui.mime.main.fra;

import static com.telrovik.artifact.TestSupport.tone;
import static com.telrovik.artifact.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telrovik.artifact.R;
import com.telrovik.artifact.TestSupport;
import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.entitys.RecordEntity;
import com.telrovik.artifact.ui.mime.audioList.AudioListActivity;
import com.telrovik.artifact.ui.mime.banzou.StereoActivity;
import com.telrovik.artifact.ui.mime.banzou.VariableSpeedActivity;
import com.telrovik.artifact.ui.mime.functions.MoreDefActivity;
import com.telrovik.artifact.ui.mime.main.MainActivity;
import com.telrovik.artifact.ui.mime.recorder.RecorderActivity;
import com.telrovik.artifact.ui.mime.splicing.SplicingActivity;
import com.telrovik.artifact.ui.mime.text.AudioToTextActivity;
import com.telrovik.artifact.ui.mime.text.TextToAudioActivity;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.viterbi.common.entitys.AudioItemBaseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** The home tab: saved recordings, playback, the draft menu and the tool shortcuts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OneMainFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after every test.
     */
    @Before
    @After
    public void closeDb() {
        TestSupport.closeDb();
    }

    /**
     * Writes a generated file of the given length, sample rate and channel count into the save
     * folder and stores it with type type_establish, a type the home list shows.
     */
    private File record(String name, double seconds, int rate, int channels) throws Exception {
        File file = tone(new File(FileUtils.getSavePath(app), name), 440, seconds, rate, channels);
        VTBStringUtils.insert(app, file.getPath(), "type_establish");
        return file;
    }

    private MainActivity start() {
        // Permissions are granted before the activity is built so its startup sees them; the idle
        // then runs the work posted during setup.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // The holder may not exist until the list has laid out; if it never appears within 2 s,
        // the itemView access throws.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The draft menu is the newest window holding the share button. */
    private static View menu() {
        // Searches from the end of the window list, the most recently added window, back to the
        // oldest.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).findViewById(R.id.tv_share) != null) return windows.get(i);
        }
        throw new AssertionError("no draft menu");
    }

    @Test
    public void savedRecordingsListPlayShareAndOpenTools() throws Exception {
        // 15 s at 44100 samples per second in stereo gives a 2MB size label, while 3 s at 8000
        // mono stays under one megabyte.
        File one = record("rec_one.wav", 15, 44100, 2);
        File two = record("rec_two.wav", 3, 8000, 1);
        MainActivity main = start();
        RecyclerView list = main.findViewById(R.id.rv_drafts);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));
        View row = row(list, 0);
        // The name drops the extension and the type comes from it: rec_one.wav shows as rec_one
        // and 类型:wav.
        assertEquals("rec_one", text(row, R.id.tv_item_draft_name));
        assertEquals("类型:wav", text(row, R.id.tv_item_draft_class));
        assertEquals("大小:2MB", text(row, R.id.tv_item_draft_capacity));
        assertEquals("rec_two", text(row(list, 1), R.id.tv_item_draft_name));
        assertEquals("大小:<1MB", text(row(list, 1), R.id.tv_item_draft_capacity));

        // play from the row, then follow it in the draft menu's bar (milliseconds)
        row.findViewById(R.id.iv_item_draft_start).performClick();
        row.findViewById(R.id.iv_item_draft_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View menu = menu();
        assertEquals("rec_one", text(menu, R.id.tv_item_draft_name));
        assertEquals("2MB", text(menu, R.id.tv_item_draft_capacity));
        ProgressBar bar = menu.findViewById(R.id.seek_bar_menu);
        // The bar counts milliseconds, so the 15 s file has a maximum of 15000; reaching 900 means
        // playback has run for about 0.9 s.
        assertEquals(15000, bar.getMax());
        assertTrue(waitFor(() -> bar.getProgress() >= 900, 5000));
        menu.findViewById(R.id.iv_item_draft_right).performClick();
        // Forward adds 10 s, taking the bar from at least 900 to at least 10900.
        assertTrue("forward 10 s: " + bar.getProgress(), bar.getProgress() >= 10900);
        menu.findViewById(R.id.iv_item_draft_left).performClick();
        // Back takes the 10 s off again, so the bar lands below 5000.
        assertTrue("back 10 s: " + bar.getProgress(), bar.getProgress() < 5000);
        // tapping play again pauses: the position stops moving
        row.findViewById(R.id.iv_item_draft_start).performClick();
        int paused = bar.getProgress();
        // waitFor with a condition that is never true simply waits the full 2 s.
        waitFor(() -> false, 2000);
        assertEquals(paused, bar.getProgress());

        menu.findViewById(R.id.tv_share).performClick();
        // Sharing wraps an ACTION_SEND intent in a chooser. The send intent's stream is a content
        // Uri whose query must return the file's name and byte size.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (Cursor c = main.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("rec_one.wav", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(one.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }

        int[] buttons = {R.id.tv_whine, R.id.tv_stereo, R.id.tv_audio_to_text, R.id.tv_splicing};
        Class<?>[] tools = {VariableSpeedActivity.class, StereoActivity.class, AudioToTextActivity.class, SplicingActivity.class};
        // Each tool button starts its activity with the file's path and its 15 s length formatted
        // as 00:15.
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(tools[i].getName(), intent.getComponent().getClassName());
            assertEquals(one.getPath(), intent.getStringExtra("path"));
            assertEquals("00:15", intent.getStringExtra("duration"));
        }
    }

    @Test
    public void playingAnotherDraftSwitchesPlayerAndItsMenuFollowsIt() throws Exception {
        record("rec_one.wav", 15, 8000, 1);
        record("rec_two.wav", 3, 8000, 1);
        MainActivity main = start();
        RecyclerView list = main.findViewById(R.id.rv_drafts);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));
        row(list, 0).findViewById(R.id.iv_item_draft_start).performClick();
        row(list, 0).findViewById(R.id.iv_item_draft_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        menu().findViewById(R.id.iv_item_draft_all).performClick();

        // Starting the second draft must switch the player to it, so its menu shows rec_two with a
        // 3000 ms bar that moves.
        row(list, 1).findViewById(R.id.iv_item_draft_start).performClick();
        row(list, 1).findViewById(R.id.iv_item_draft_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View menu = menu();
        assertEquals("rec_two", text(menu, R.id.tv_item_draft_name));
        ProgressBar bar = menu.findViewById(R.id.seek_bar_menu);
        assertEquals(3000, bar.getMax());
        assertTrue(waitFor(() -> bar.getProgress() >= 900, 5000));
    }

    @Test
    public void shortcutsOpenTheirScreensAndPickerResultsReachTheTool() throws Exception {
        MainActivity main = start();
        // These three shortcuts start their screens directly, without the picker.
        int[] direct = {R.id.iv_record_left, R.id.iv_record_d1, R.id.iv_record_d4};
        Class<?>[] screens = {RecorderActivity.class, TextToAudioActivity.class, MoreDefActivity.class};
        for (int i = 0; i < direct.length; i++) {
            main.findViewById(direct[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        AudioItemBaseEntity picked = new AudioItemBaseEntity();
        picked.setUrl("/sdcard/Music/song.mp3");
        picked.setDuration("00:42");
        int[] viaPicker = {R.id.iv_record_d2, R.id.iv_record_d3};
        Class<?>[] tools = {AudioToTextActivity.class, StereoActivity.class};
        for (int i = 0; i < viaPicker.length; i++) {
            main.findViewById(viaPicker[i]).performClick();
            Intent pick = shadowOf(main).getNextStartedActivity();
            assertEquals(AudioListActivity.class.getName(), pick.getComponent().getClassName());
            // The audio-to-text shortcut asks the picker for at most 60000 ms. The stereo shortcut
            // passes no limit, so the default of −1 is read.
            assertEquals(i == 0 ? 60000 : -1, pick.getIntExtra("maxtime", -1));
            // The picker's result is given as an entity whose path and duration must reach the
            // tool unchanged.
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("audio", picked));
            shadowOf(Looper.getMainLooper()).idle();
            Intent tool = shadowOf(main).getNextStartedActivity();
            assertEquals(tools[i].getName(), tool.getComponent().getClassName());
            assertEquals("/sdcard/Music/song.mp3", tool.getStringExtra("path"));
            assertEquals("00:42", tool.getStringExtra("duration"));
        }

        // The top icon moves the pager to page 3, the My tab.
        main.findViewById(R.id.iv_top3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ViewPager2) main.findViewById(R.id.main_page)).getCurrentItem());
    }

    @Test
    public void listShowsOnlySavedAudioAndRefreshReadsNewRecordings() throws Exception {
        RecordEntity other = new RecordEntity();
        other.setPath("/sdcard/other.wav");
        other.setName("other.wav");
        other.setType("type_other");
        // A record of another type, written straight through the DAO, which the home list must
        // leave out.
        DatabaseManager.getInstance(app).getRecordDao().insert(other);
        MainActivity main = start();
        RecyclerView list = main.findViewById(R.id.rv_drafts);
        // Gives any load started by the activity half a second to finish before asserting that the
        // list is still empty.
        waitFor(() -> false, 500);
        assertEquals("an empty table and rows of other types list nothing", 0, list.getAdapter().getItemCount());

        record("new_take.wav", 1, 8000, 1);
        record("memo", 1, 8000, 1);
        // Records added after startup are read in by the refresh button, and here the rows come in
        // insertion order.
        main.findViewById(R.id.tv_up_data).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertEquals("new_take", text(row(list, 0), R.id.tv_item_draft_name));
        assertEquals("a name without a dot is shown whole", "memo", text(row(list, 1), R.id.tv_item_draft_name));
    }
}
