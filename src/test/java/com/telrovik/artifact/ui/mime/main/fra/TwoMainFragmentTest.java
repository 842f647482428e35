/*
 * Drives the main screen's second tab under Robolectric against real files placed on emulated
 * storage and in the record database. Each test opens MainActivity, switches to the tab with
 * rb_two, picks a page by its title, and waits for that page's RecyclerView to fill from
 * background loading. It then works a row directly or through the menu window that the row's "all"
 * icon opens. latestWindow finds that menu as the newest view the window manager holds, and
 * players finds audio player threads by their stack frames, so playback can be checked by whether
 * a thread is alive.
 */
package com.telrovik.artifact.ui.mime.main.fra;

import static com.telrovik.artifact.TestSupport.tone;
import static com.telrovik.artifact.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telrovik.artifact.R;
import com.telrovik.artifact.TestSupport;
import com.telrovik.artifact.ui.mime.banzou.StereoActivity;
import com.telrovik.artifact.ui.mime.banzou.VariableSpeedActivity;
import com.telrovik.artifact.ui.mime.main.MainActivity;
import com.telrovik.artifact.ui.mime.splicing.SplicingActivity;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.smp.soundtouchandroid.SoundStreamAudioPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Tab 2: device audio, saved records and call recordings, each row with the draft menu. */
@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest {

    /** Background work of an earlier test can reopen the shared database on that test's files. */
    @Before
    @After
    public void closeDb() {
        // Being both @Before and @After, it clears the handle at the start and at the end of each
        // test.
        TestSupport.closeDb();
    }

    /**
     * The seed has three media files, two saved records and three call-folder files. Every page
     * must show exactly two rows, so song3.flac and call.log are expected to stay off their lists,
     * while both records appear.
     */
    @Test
    public void pagesListDeviceAudioRecordsAndCallRecordingsAndEachRowMenuOpensAToolWithItsFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before MainActivity is built, so any permission check made while it sets up
        // already passes.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File ext = Environment.getExternalStorageDirectory();
        for (String name : new String[]{"song1.wav", "song2.mp3", "song3.flac"}) {
            TestSupport.mediaAudio(name, 0.5);
        }
        for (String name : new String[]{"rec1.wav", "rec2.wav"}) {
            // Each record is a 0.5 s, 440 Hz mono tone at 8000 Hz written into the save folder,
            // then inserted under the "type_establish" function.
            VTBStringUtils.insert(app, tone(new File(FileUtils.getSavePath(app), name), 440, 0.5, 8000, 1).getPath(), "type_establish");
        }
        for (String name : new String[]{"call1.wav", "call2.m4a", "call.log"}) {
            // Call recordings are plain files under Sounds/CallRecord on external storage;
            // call.log gets the same tone bytes, so only its extension sets it apart from the
            // others.
            tone(new File(ext, "Sounds/CallRecord/" + name), 440, 0.5, 8000, 1);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_two).performClick();
        // Idling the main looper lets the tab switch and its fragment work run before any views
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // These four arrays are indexed by page, so entry page of each names the title, list,
        // empty view and underline of the same page.
        int[] titles = {R.id.tv_body_title1, R.id.tv_body_title2, R.id.tv_body_title3};
        int[] lists = {R.id.rv_body_two1, R.id.rv_body_two2, R.id.rv_body_two3};
        int[] empties = {R.id.cl_fra1, R.id.cl_fra2, R.id.cl_fra3};
        int[] underlines = {R.id.view_title_bottom1, R.id.view_title_bottom2, R.id.view_title_bottom3};
        ViewPager2 pager = main.findViewById(R.id.vp2_two_body);
        // tools, screens and shown are indexed by page as well: page 0 is checked with the
        // variable speed tool, page 1 with stereo and page 2 with splicing.
        int[] tools = {R.id.tv_whine, R.id.tv_stereo, R.id.tv_splicing};
        Class<?>[] screens = {VariableSpeedActivity.class, StereoActivity.class, SplicingActivity.class};
        String[][] shown = {{"song1", "song2"}, {"rec1", "rec2"}, {"call1", "call2"}};
        for (int page = 0; page < 3; page++) {
            main.findViewById(titles[page]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
            assertTrue(main.findViewById(underlines[page]).isShown());
            RecyclerView list = main.findViewById(lists[page]);
            // Rows load in the background, so this polls for up to 5 s until the adapter holds two
            // items and both are laid out as children; findViewHolderForAdapterPosition below
            // needs them attached.
            assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2, 5000));
            // With rows present, the page's empty-state layout must be INVISIBLE.
            assertEquals(View.INVISIBLE, main.findViewById(empties[page]).getVisibility());
            Set<String> names = new HashSet<>();
            for (int row = 0; row < 2; row++) {
                View item = list.findViewHolderForAdapterPosition(row).itemView;
                String name = ((TextView) item.findViewById(R.id.tv_item_draft_name)).getText().toString();
                names.add(name);
                // The row's "all" icon opens the draft menu in its own window, which then becomes
                // the last view the window manager holds.
                item.findViewById(R.id.iv_item_draft_all).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                View menu = latestWindow(main);
                assertEquals(name, ((TextView) menu.findViewById(R.id.tv_item_draft_name)).getText().toString());
                menu.findViewById(tools[page]).performClick();
                // The tool button is expected to start the page's screen at once, with the file in
                // the "path" extra; getNextStartedActivity also consumes the intent, so the next
                // row sees only its own launch.
                Intent tool = shadowOf(main).getNextStartedActivity();
                assertEquals(screens[page].getName(), tool.getComponent().getClassName());
                File file = new File(tool.getStringExtra("path"));
                // The file name must start with the shown name, since rows show names without
                // their extension, e.g. "song1" for song1.wav.
                assertTrue(file.getPath(), file.isFile() && file.getName().startsWith(name));
            }
            // Comparing as sets keeps the check independent of the order the rows are sorted in.
            assertEquals(Set.of(shown[page]), names);
        }
        // swiping right goes back to the second page and its underline
        pager.beginFakeDrag();
        // After the loop the pager stands on page 2; a positive drag of 80% of its width moves the
        // content right and settles on the previous page.
        pager.fakeDragBy(pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        // One second of looper time lets the settle animation finish and the page callback move
        // the underline.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.view_title_bottom2).isShown());
        assertFalse(main.findViewById(R.id.view_title_bottom3).isShown());
    }

    /**
     * A six-second record with 6000 ms of duration metadata gives the menu bar a max of 6000, so
     * the 1000 check below means at least one second of progress.
     */
    @Test
    public void aRowPlaysAndPausesFromItsMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File rec = tone(new File(FileUtils.getSavePath(app), "rec.wav"), 440, 6, 8000, 1);
        // Robolectric's retriever decodes nothing, so the duration the app reads for this path is
        // injected here.
        ShadowMediaMetadataRetriever.addMetadata(rec.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        VTBStringUtils.insert(app, rec.getPath(), "type_establish");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_two).performClick();
        main.findViewById(R.id.tv_body_title2).performClick();
        RecyclerView list = main.findViewById(R.id.rv_body_two2);
        assertTrue(waitFor(() -> list.getChildCount() == 1, 10000));
        list.getChildAt(0).findViewById(R.id.iv_item_draft_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View menu = latestWindow(main);
        ProgressBar bar = menu.findViewById(R.id.seek_bar_menu);
        assertEquals(6000, bar.getMax());
        menu.findViewById(R.id.iv_item_draft_start).performClick();
        assertTrue("the bar moves while the file plays", waitFor(() -> bar.getProgress() >= 1000, 5000));
        menu.findViewById(R.id.iv_item_draft_start).performClick();
        // waitFor with a condition that is never true just waits out its full timeout; this first
        // 1.2 s lets any progress update already queued land before the bar is sampled.
        waitFor(() -> false, 1200);
        int paused = bar.getProgress();
        waitFor(() -> false, 1500);
        assertEquals("the bar stands while paused", paused, bar.getProgress());
    }

    @Test
    public void callRecordingsShowTheirSizeAndPlayingAnotherStopsThePausedPlayer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "Sounds/CallRecord");
        tone(new File(dir, "a.wav"), 440, 70, 8000, 1); // 1.12 MB
        tone(new File(dir, "b.wav"), 440, 3, 8000, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_two).performClick();
        main.findViewById(R.id.tv_body_title3).performClick();
        RecyclerView list = main.findViewById(R.id.rv_body_two3);
        assertTrue(waitFor(() -> list.getChildCount() == 2, 5000));
        // The two rows have no fixed order, so the row named "a" is found first.
        boolean aFirst = ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_draft_name)).getText().toString().equals("a");
        View a = list.getChildAt(aFirst ? 0 : 1), b = list.getChildAt(aFirst ? 1 : 0);
        // The 1,120,000 sample bytes of a.wav (70 s × 8000 Hz × 2 bytes) are shown as 1MB, with
        // the 大小: prefix in the row and without it in the menu.
        assertEquals("大小:1MB", ((TextView) a.findViewById(R.id.tv_item_draft_capacity)).getText().toString());
        a.findViewById(R.id.iv_item_draft_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1MB", ((TextView) latestWindow(main).findViewById(R.id.tv_item_draft_capacity)).getText().toString());

        // Threads already running a player loop are recorded first, so the thread started by a's
        // play click can be told apart.
        Set<Thread> others = players();
        a.findViewById(R.id.iv_item_draft_start).performClick();
        assertTrue(waitFor(() -> players().size() > others.size(), 2000));
        Thread played = players().stream().filter(t -> !others.contains(t)).findFirst().get();
        // a is paused, then b is played; the test expects this to end a's paused player thread.
        a.findViewById(R.id.iv_item_draft_start).performClick();
        b.findViewById(R.id.iv_item_draft_start).performClick();
        assertTrue("the paused player's thread ends", waitFor(() -> !played.isAlive(), 2000));
    }

    /** Threads running a player's loop. */
    private static Set<Thread> players() {
        // A thread counts when any frame of its current stack prints as SoundStreamAudioPlayer's
        // run method, matched on the "class name.run(" prefix.
        Set<Thread> out = new HashSet<>();
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            for (StackTraceElement e : stack) if (e.toString().startsWith(SoundStreamAudioPlayer.class.getName() + ".run(")) out.add(thread);
        });
        return out;
    }

    /**
     * Returns the view most recently added to the activity's window manager, which after a menu
     * click is that menu; it throws if no view was ever added.
     */
    static View latestWindow(Activity activity) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }
}
