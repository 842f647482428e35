/*
 * Regenerates a 4-second 440 Hz mono tone for each test and opens the speed and pitch screen on
 * it. Touch events drag either slider to its maximum, and saveAs goes through StereoActivityTest's
 * rename and save helpers, then waits for the success toast. The tests check the saved mp3's
 * length and dominant frequency, and the preview's playing time after the speed change.
 */
package com.telrovik.artifact.ui.mime.banzou;

import static com.telrovik.artifact.TestSupport.frequency;
import static com.telrovik.artifact.TestSupport.samples;
import static com.telrovik.artifact.TestSupport.seconds;
import static com.telrovik.artifact.TestSupport.tone;
import static com.telrovik.artifact.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.telrovik.artifact.R;
import com.telrovik.artifact.TestSupport;
import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Speed and pitch: a 4-second 440 Hz tone, changed with the two sliders and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VariableSpeedActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final File input = new File(app.getCacheDir(), "a4.wav");

    @Before
    @After
    public void closeDb() {
        TestSupport.closeDb();
    }

    /**
     * The tone is written again on every call, so each test starts from the same input.
     */
    private VariableSpeedActivity open() throws Exception {
        tone(input, 440, 4, 44100, 1);
        Intent intent = new Intent(app, VariableSpeedActivity.class).putExtra("path", input.getPath()).putExtra("duration", "00:04");
        return Robolectric.buildActivity(VariableSpeedActivity.class, intent).setup().get();
    }

    /** Drags the slider's thumb to its right end (speed 2.0, pitch +12) and lets go. */
    private static void slideToMax(View bar) {
        // The press lands at the bar's middle and the release at its full width. Both events share
        // a y of 10 px, and the release comes 100 ms later.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth(), 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File saveAs(VariableSpeedActivity activity, String name) throws Exception {
        StereoActivityTest.rename(activity, name);
        StereoActivityTest.save(activity);
        File saved = new File(FileUtils.getSavePath(activity), name + ".mp3");
        // Waits up to 30 s because the save completes asynchronously.
        assertTrue(waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 30000));
        return saved;
    }

    @Test
    public void doubleSpeedHalvesTheLengthAndKeepsThePitch() throws Exception {
        VariableSpeedActivity activity = open();
        activity.findViewById(R.id.tv_save).performClick();
        // Saving before either slider has moved is refused with a toast, and no dialog opens.
        assertEquals("nothing changed yet", "请先调整音调音速在保存", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        slideToMax(activity.findViewById(R.id.seek_speed));
        File saved = saveAs(activity, "fast");
        // At speed 2.0 the 4 s tone lasts about 2 s, within ±0.2 s, while its frequency stays at
        // 440 Hz within ±10.
        assertEquals(2.0, seconds(saved), 0.2);
        assertEquals(440, frequency(samples(saved)), 10);
        assertEquals(saved.getPath(), DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_speed").get(0).getPath());
    }

    @Test
    public void anOctaveUpKeepsTheLengthAndDoublesTheFrequency() throws Exception {
        VariableSpeedActivity activity = open();
        slideToMax(activity.findViewById(R.id.seekBar_tone));
        File saved = saveAs(activity, "high");
        // +12 semitones is a factor of 2^(12/12) = 2, so 440 Hz becomes 880 Hz while the length
        // stays 4 s.
        assertEquals(4.0, seconds(saved), 0.2);
        assertEquals(880, frequency(samples(saved)), 15);
    }

    @Test
    public void previewPlaysAtTheSpeedSetBeforeIt() throws Exception {
        VariableSpeedActivity activity = open();
        slideToMax(activity.findViewById(R.id.seek_speed));
        ImageView play = activity.findViewById(R.id.iv_play);
        play.performClick();
        long start = System.currentTimeMillis();
        // Playback is over when the icon returns to the play image. The elapsed time is measured
        // up to that point.
        assertTrue(waitFor(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.mipmap.iv_play_s, 10000));
        long took = System.currentTimeMillis() - start;
        // 4 s at speed 2.0 is 2 s, and the window of 1.5 to 3.5 s allows for polling and start-up
        // delay.
        assertTrue("the 4 s tone plays in about 2 s, took " + took, took > 1500 && took < 3500);
    }
}
