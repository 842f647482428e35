/*
 * Builds a 3-second mono wav with sox: white noise throughout, plus a 600 Hz tone from 1 s to 3 s.
 * It opens the noise screen through StereoActivityTest's helpers, renames the output, picks WAV
 * and saves. It then checks four things: the length, that the noise-only second got quieter, that
 * the tone's level held, and that a type_noise record points at the file.
 */
package com.telrovik.artifact.ui.mime.banzou;

import static com.telrovik.artifact.TestSupport.findText;
import static com.telrovik.artifact.TestSupport.power;
import static com.telrovik.artifact.TestSupport.rms;
import static com.telrovik.artifact.TestSupport.run;
import static com.telrovik.artifact.TestSupport.samples;
import static com.telrovik.artifact.TestSupport.seconds;
import static com.telrovik.artifact.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.telrovik.artifact.R;
import com.telrovik.artifact.TestSupport;
import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

/** Noise reduction: a recording in ordinary noise is saved, as a wav picked in the format list, with less noise and the same tone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioNoiseActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test, so no test starts or ends with the database left open
     * by another.
     */
    @Before
    @After
    public void closeDb() {
        TestSupport.closeDb();
    }

    @Test
    public void savesTheRecordingWithLessHiss() throws Exception {
        File noise = new File(app.getCacheDir(), "noise.wav"), tone = new File(app.getCacheDir(), "tone.wav");
        File hiss = new File(app.getCacheDir(), "hiss.wav");
        hiss.getParentFile().mkdirs();
        // 1 s of white noise at about -30 dBFS, then a 600 Hz tone at about -15 dBFS in the same noise for 2 s
        run("sox", "-n", "-r", "44100", "-c", "1", "-b", "16", noise.getPath(), "synth", "3", "whitenoise", "vol", "0.055");
        // pad 1 0 adds one second of silence before the 2 s tone, so this file is also 3 s long
        // and lines up with the noise in the mix.
        run("sox", "-n", "-r", "44100", "-c", "1", "-b", "16", tone.getPath(), "synth", "2", "sine", "600", "vol", "0.25", "pad", "1", "0");
        // -m sums both inputs at unit gain: noise alone for 0–1 s, tone plus noise for 1–3 s.
        run("sox", "-m", "-v", "1", tone.getPath(), "-v", "1", noise.getPath(), hiss.getPath());
        AudioNoiseActivity activity = StereoActivityTest.open(AudioNoiseActivity.class, hiss);
        StereoActivityTest.rename(activity, "quiet");
        activity.findViewById(R.id.con_se_type).performClick();
        findText(shadowOf(app).getLatestPopupWindow().getContentView(), "WAV").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        StereoActivityTest.save(activity);
        // Saving finishes asynchronously, and the screen closing within 20 s marks completion.
        assertTrue(waitFor(activity::isFinishing, 20000));
        File saved = new File(FileUtils.getSavePath(activity), "quiet.wav");
        assertEquals(3, seconds(saved), 0.1);
        short[] before = samples(hiss), after = samples(saved);
        // Samples 4410 to 39690 are 0.1 s to 0.9 s at 44100 Hz, inside the noise-only second.
        // Halving the RMS is a drop of 20·log10(2) ≈ 6 dB.
        assertTrue("the noise falls by 6 dB or more", rms(Arrays.copyOfRange(after, 4410, 39690)) < rms(Arrays.copyOfRange(before, 4410, 39690)) / 2);
        // Samples 52920 to 127890 are 1.2 s to 2.9 s, inside the tone. The 600 Hz power ratio in
        // dB must stay within ±2 of 0.
        assertEquals("the 600 Hz tone keeps its level", 0, 10 * Math.log10(power(after, 52920, 127890, 600) / power(before, 52920, 127890, 600)), 2);
        assertEquals(saved.getPath(), DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_noise").get(0).getPath());
    }
}
