/*
 * Starts the mixing screen with a first track and adds more tracks by answering the picker it
 * launches, as AudioListActivity would. mix presses save and confirm, then waits for the success
 * toast. The tests check four things in the saved audio and the type_blend records: a one-second
 * offset, the limits on track count, tracks that are deleted or muted, and a track that cannot be
 * decoded. drag and idle feed touch events and advance the main looper.
 */
package com.telrovik.artifact.ui.mime.blend;

import static com.telrovik.artifact.TestSupport.findText;
import static com.telrovik.artifact.TestSupport.power;
import static com.telrovik.artifact.TestSupport.samples;
import static com.telrovik.artifact.TestSupport.seconds;
import static com.telrovik.artifact.TestSupport.tone;
import static com.telrovik.artifact.TestSupport.undecodable;
import static com.telrovik.artifact.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.telrovik.artifact.R;
import com.telrovik.artifact.TestSupport;
import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.entitys.RecordEntity;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.widget.view.AudioRangeSeekBar;
import com.viterbi.common.entitys.AudioItemBaseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** The mixing screen: tracks added through the picker, placed on the timeline, mixed with FFmpeg. */
@RunWith(RobolectricTestRunner.class)
public class BlendActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Grants storage permissions before each test, so the picker and the save are not held up by a
     * permission request.
     */
    @Before
    public void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Runs before and after each test, so each test sees the database closed.
     */
    @Before
    @After
    public void closeDb() {
        TestSupport.closeDb();
    }

    private BlendActivity start(File first) {
        Intent intent = new Intent(app, BlendActivity.class).putExtra("path", first.getPath());
        return Robolectric.buildActivity(BlendActivity.class, intent).setup().get();
    }

    /** Taps the add row and answers the picker as AudioListActivity does. */
    private void addTrack(BlendActivity activity, File file) {
        activity.findViewById(R.id.con_add).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        AudioItemBaseEntity audio = new AudioItemBaseEntity();
        audio.setUrl(file.getPath());
        audio.setTitle(file.getName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("audio", audio));
        idle();
    }

    /**
     * Row i is the i-th child of ll_view, and row 0 holds the track the screen was started with.
     */
    private View row(BlendActivity activity, int i) {
        return ((ViewGroup) activity.findViewById(R.id.ll_view)).getChildAt(i);
    }

    private void mix(BlendActivity activity) throws Exception {
        activity.findViewById(R.id.tv_save).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Checks for null first because no toast may have been shown yet. A prefix match is used,
        // so text after the success words does not matter.
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("混音成功"), 30000));
    }

    @Test
    public void twoTonesMixWithTheSecondOneSecondLater() throws Exception {
        File a = tone(new File(app.getCacheDir(), "a440.wav"), 440, 3, 44100, 2);
        File b = tone(new File(app.getCacheDir(), "b880.wav"), 880, 3, 44100, 2);
        BlendActivity activity = start(a);
        addTrack(activity, b);
        // Row 1 is the added 880 Hz track.
        AudioRangeSeekBar bar = row(activity, 1).findViewById(R.id.r_seekbar);
        // the ruler and the bars share one scale: both span the 6 s of the two tracks
        assertEquals(bar.getWidth(), ((ViewGroup) activity.findViewById(R.id.ll_rt)).getChildAt(0).getWidth(), 1);
        assertEquals(3f, bar.getSelectedAbsoluteMaxValue(), 0.01f);
        // drag the second track to just under a second to the right (the code rounds to whole seconds)
        drag(bar, 2, 2 + bar.getWidth() * 0.95f / 6);
        assertEquals(0.95f, bar.getSelectedAbsoluteMinValue(), 0.04f);

        activity.findViewById(R.id.tv_name).performClick();
        View nameDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) nameDialog.findViewById(R.id.et_filename)).setText("duet");
        nameDialog.findViewById(R.id.tv_yes).performClick();
        activity.findViewById(R.id.con_se_type).performClick();
        findText(shadowOf(app).getLatestPopupWindow().getContentView(), "WAV").performClick();
        mix(activity);

        File out = new File(FileUtils.getSavePath(app), "duet.wav");
        // Rounded up to a 1 s start, the 3 s second track ends at 4 s, which sets the mix's
        // length.
        assertEquals(4.0, seconds(out), 0.05);
        short[] s = samples(out);
        int rate = 44100;
        // 0 to 0.9 s is before the second track starts, and 1.1 to 2.9 s is while both tracks
        // play. At 44100 Hz these are samples 0 to 39690 and 48510 to 127890.
        double early440 = power(s, 0, 0.9 * rate, 440), early880 = power(s, 0, 0.9 * rate, 880);
        double late440 = power(s, 1.1 * rate, 2.9 * rate, 440), late880 = power(s, 1.1 * rate, 2.9 * rate, 880);
        assertTrue("440 Hz plays from the start", early440 > 100 * early880);
        assertTrue("880 Hz starts at about 1 s", late880 > 100 * early880);
        // After 1 s, each tone's power must be within a factor of 10 of the other's.
        assertTrue("both play together after 1 s", late440 > late880 / 10 && late880 > late440 / 10);
        List<RecordEntity> records = DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_blend");
        assertEquals(out.getPath(), records.get(0).getPath());
    }

    @Test
    public void trackCountRules() throws Exception {
        File a = tone(new File(app.getCacheDir(), "a440.wav"), 440, 2, 44100, 1);
        BlendActivity activity = start(a);
        // With one track the save is refused by a toast, no dialog opens, and the only row has no
        // delete button.
        activity.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals("最少选择两个音频", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.iv_delete).getVisibility());

        // Four more picks make five tracks.
        for (int i = 0; i < 4; i++) {
            addTrack(activity, a);
        }
        // The sixth add is refused by a toast, no picker is started, and the row count stays at
        // six children.
        activity.findViewById(R.id.con_add).performClick();
        assertEquals("最多选择5条音频", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(6, ((ViewGroup) activity.findViewById(R.id.ll_view)).getChildCount());
    }

    @Test
    public void deletedTrackAndSilencedTrackLeaveTheMix() throws Exception {
        File a = tone(new File(app.getCacheDir(), "a440.wav"), 440, 2, 44100, 1);
        File b = tone(new File(app.getCacheDir(), "b660.wav"), 660, 2, 44100, 1);
        File c = tone(new File(app.getCacheDir(), "c880.wav"), 880, 2, 44100, 1);
        BlendActivity activity = start(a);
        addTrack(activity, b);
        addTrack(activity, c);
        // Deleting row 1 removes the 660 Hz track, so the 880 Hz track moves up to row 1.
        row(activity, 1).findViewById(R.id.iv_delete).performClick();
        idle();
        row(activity, 0).findViewById(R.id.iv_set).performClick();
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        ((SeekBar) pop.findViewById(R.id.seekBar)).setProgress(0);
        pop.findViewById(R.id.tv_save).performClick();
        mix(activity);

        List<RecordEntity> records = DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_blend");
        short[] s = samples(new File(records.get(0).getPath()));
        double p440 = power(s, 0, s.length, 440), p660 = power(s, 0, s.length, 660), p880 = power(s, 0, s.length, 880);
        // Only the 880 Hz track should be heard, at over 1000 times the power of the other two
        // tones.
        assertTrue("the kept track plays", p880 > 1000 * p660 && p880 > 1000 * p440);
    }

    @Test
    public void aTrackFfmpegCannotDecodeFailsTheMix() throws Exception {
        BlendActivity activity = start(tone(new File(app.getCacheDir(), "a440.wav"), 440, 2, 44100, 1));
        File bad = undecodable(new File(app.getCacheDir(), "bad.wav"));
        addTrack(activity, bad);
        activity.findViewById(R.id.tv_save).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Waits for any toast and then requires the failure text, so a success toast would fail
        // the test.
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 30000));
        assertEquals("混合失败，请重试", ShadowToast.getTextOfLatestToast());
        // A failed mix must leave no type_blend record.
        assertTrue(DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_blend").isEmpty());
    }

    /**
     * Every event shares the timestamp t. Moves go one pixel at a time from from+1 up to just
     * below to, and a last move lands exactly on to before the release.
     */
    private void drag(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (float x = from + 1; x < to; x++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to, y, 0));
    }

    /**
     * idleFor advances the looper clock by 100 ms, so work posted with a short delay runs as well.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
