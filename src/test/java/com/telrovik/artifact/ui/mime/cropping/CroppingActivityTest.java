/*
 * Drives the cropping screen on a generated five-second recording. open() loads the recording and
 * waits for the waveform. The tests then move the start and end markers with the step buttons, the
 * seek bar and touch drags, and save() confirms the save dialog and reads the output path back
 * from the record table. The saved output is checked by its duration, by its loudness after
 * conversion to raw 8 kHz samples, and by its appearance in the picker's list. Each test opens its
 * own activity, and closeDb runs before and after each test so no database handle carries over.
 */
package com.telrovik.artifact.ui.mime.cropping;

import static com.telrovik.artifact.TestSupport.findText;
import static com.telrovik.artifact.TestSupport.run;
import static com.telrovik.artifact.TestSupport.seconds;
import static com.telrovik.artifact.TestSupport.tone;
import static com.telrovik.artifact.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.telrovik.artifact.R;
import com.telrovik.artifact.TestSupport;
import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.ui.mime.audioList.AudioListActivity;
import com.telrovik.artifact.widget.view.wave.WaveformCropView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;

/** Cropping: the part between the markers is saved and listed in the picker's 剪辑 tab. */
@RunWith(RobolectricTestRunner.class)
public class CroppingActivityTest {
    /**
     * Holds the generated input and the raw sample files; JUnit deletes the folder after each
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The two annotations make this run both before and after every test.
     */
    @Before
    @After
    public void closeDb() {
        TestSupport.closeDb();
    }

    private CroppingActivity open() throws Exception {
        File file = tone(tmp.newFile("five.wav"), 440, 5, 44100, 1);
        // The duration extra 00:05 matches the five seconds passed to tone, so the end marker
        // starts at 5.0.
        Intent intent = new Intent(app, CroppingActivity.class).putExtra("path", file.getPath()).putExtra("duration", "00:05");
        CroppingActivity activity = Robolectric.buildActivity(CroppingActivity.class, intent).setup().get();
        WaveformCropView waveform = activity.findViewById(R.id.waveform);
        // Marker positions only mean something once the waveform has loaded; the test fails if
        // that takes over 10 s.
        assertTrue(waitFor(waveform::isInitialized, 10000));
        return activity;
    }

    /**
     * Clicks the view the given number of times; each click is one step of a marker button.
     */
    private static void tap(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
        }
    }

    private static String text(CroppingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cropsOneToThreeSecondsAndListsItUnderClips() throws Exception {
        CroppingActivity activity = open();
        // Each start or end step moves a marker by 0.5 s. Two steps take the start from 0.0 to 1.0
        // and four take the end from 5.0 to 3.0, so the clip is 3.0 − 1.0 = 2 s long.
        tap(activity.findViewById(R.id.iv_start_add), 2);
        tap(activity.findViewById(R.id.iv_end_reduce), 4);
        assertEquals("1.0", text(activity, R.id.starttext));
        assertEquals("3.0", text(activity, R.id.endtext));
        File saved = save(activity);
        // The 2 s crop is accepted to within 0.1 s.
        assertEquals(2, seconds(saved), 0.1);

        AudioListActivity picker = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        TabLayout tabs = picker.findViewById(R.id.tab_layout);
        // The picker's fifth tab, index 4, must be the one labelled 剪辑, and the saved file's name
        // must appear in it within 10 s.
        assertEquals("剪辑", ((TextView) tabs.getTabAt(4).getCustomView()).getText());
        tabs.getTabAt(4).select();
        assertTrue(waitFor(() -> findText(picker.getWindow().getDecorView(), saved.getName()) != null, 10000));
    }

    /**
     * Taps save and runs the main looper so the confirmation dialog is shown. It then confirms
     * with 确定, waits up to 30 s for the activity to finish, and takes the path of the first record
     * of type type_cropping.
     */
    private File save(CroppingActivity activity) throws Exception {
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(waitFor(activity::isFinishing, 30000));
        return new File(DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_cropping").get(0).getPath());
    }

    @Test
    public void fadesTakeTheirLengthsFromTheChosenButtons() throws Exception {
        CroppingActivity activity = open();
        // With no step taps the whole five seconds are saved. The switch clicks and rb_end_02
        // choose the fades, which the assertions below read as 1 s in and 2 s out.
        activity.findViewById(R.id.switch02).performClick();
        activity.findViewById(R.id.switch01).performClick();
        activity.findViewById(R.id.rb_end_02).performClick();
        File raw = tmp.newFile("raw.pcm");
        // ffmpeg turns the saved file into mono signed 16-bit little-endian samples at 8000 per
        // second, the layout that the little-endian ShortBuffer and rms's factor of 8000 assume.
        run("ffmpeg", "-y", "-v", "error", "-i", save(activity).getPath(), "-ac", "1", "-ar", "8000", "-f", "s16le", raw.getPath());
        ShortBuffer pcm = ByteBuffer.wrap(Files.readAllBytes(raw.toPath())).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        // The level at 2.0 s, between the two fades, is the reference. At 0.0 a 1 s fade in is
        // still quiet, and by 1.2 s it has finished.
        double full = rms(pcm, 2.0);
        assertTrue("1 s fade in", rms(pcm, 0.0) < full / 5 && rms(pcm, 1.2) > full * 0.9);
        // A 2 s fade out ending at 5.0 starts at 3.0, so the window from 3.95 to 4.05 is about
        // halfway and must sit between 30 % and 70 % of full. Near 4.9 the sound must be almost
        // silent.
        assertTrue("2 s fade out", rms(pcm, 3.95) > full * 0.3 && rms(pcm, 3.95) < full * 0.7 && rms(pcm, 4.9) < full / 5);
    }

    /** Loudness of the 0.1 s of 8 kHz samples from the given second. */
    private static double rms(ShortBuffer pcm, double from) {
        double sum = 0;
        // Reads 800 samples starting at index from × 8000; for from = 3.95 that is indices 31600
        // to 32399. A window past the end of the buffer throws.
        for (int i = (int) (from * 8000); i < (int) (from * 8000) + 800; i++) {
            sum += (double) pcm.get(i) * pcm.get(i);
        }
        return Math.sqrt(sum / 800);
    }

    @Test
    public void aStartAfterTheEndIsRefused() throws Exception {
        CroppingActivity activity = open();
        // The end is first brought to 3.0, so a start taken from the seek bar at 4000 lies after
        // it and is refused.
        tap(activity.findViewById(R.id.iv_end_reduce), 4);
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(4000);
        activity.findViewById(R.id.tv_set_start).performClick();
        assertEquals("起点需在终点之前", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0", text(activity, R.id.starttext));
        // Six 0.5 s steps would reach 3.0, the end itself, but the start stops at 2.5, one step
        // before it.
        tap(activity.findViewById(R.id.iv_start_add), 6);
        assertEquals("2.5", text(activity, R.id.starttext));
        // dragging the start marker one second right moves the start; dragging it past the end does not
        View marker = activity.findViewById(R.id.startmarker);
        // Pixel width of one second on the waveform, so the drags below are given in seconds of
        // audio.
        int second = ((WaveformCropView) activity.findViewById(R.id.waveform)).millisecsToPixels(1000);
        // From 2.5, a drag of −2.5 s moves the start to 0.0 and a drag of +1 s moves it to 1.0. A
        // drag of +3 s would reach 4.0, past the 3.0 end, so the start stays at 1.0.
        drag(marker, -2.5f * second);
        assertEquals("0.0", text(activity, R.id.starttext));
        drag(marker, second);
        assertEquals("1.0", text(activity, R.id.starttext));
        drag(marker, 3f * second);
        assertEquals("1.0", text(activity, R.id.starttext));
    }

    /**
     * Sends a down at x = 100, a move to 100 + dx and an up there, all with one timestamp, so only
     * the horizontal distance dx differs between drags.
     */
    private static void drag(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
    }
}
