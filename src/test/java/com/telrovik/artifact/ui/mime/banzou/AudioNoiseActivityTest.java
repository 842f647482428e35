package com.telrovik.artifact.ui.mime.banzou;

import static com.telrovik.artifact.TestSupport.findText;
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

/** Noise reduction: a hissing recording is saved, as a wav picked in the format list, with less hiss. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioNoiseActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void closeDb() {
        DatabaseManager.getInstance(app).close();
    }

    @Test
    public void savesTheRecordingWithLessHiss() throws Exception {
        File hiss = new File(app.getCacheDir(), "hiss.wav");
        hiss.getParentFile().mkdirs();
        run("sox", "-n", "-r", "44100", "-c", "1", "-b", "16", hiss.getPath(), "synth", "3", "whitenoise", "vol", "0.005");
        AudioNoiseActivity activity = StereoActivityTest.open(AudioNoiseActivity.class, hiss);
        StereoActivityTest.rename(activity, "quiet");
        activity.findViewById(R.id.con_se_type).performClick();
        findText(shadowOf(app).getLatestPopupWindow().getContentView(), "WAV").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        StereoActivityTest.save(activity);
        assertTrue(waitFor(activity::isFinishing, 20000));
        File saved = new File(FileUtils.getSavePath(activity), "quiet.wav");
        assertEquals(3, seconds(saved), 0.1);
        assertTrue("the hiss is reduced", rms(samples(saved)) < rms(samples(hiss)) / 2);
        assertEquals(saved.getPath(), DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_noise").get(0).getPath());
    }
}
