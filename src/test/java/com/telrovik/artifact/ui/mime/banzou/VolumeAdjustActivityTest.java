/*
 * Opens the volume screen on a 2-second 440 Hz tone. Saving is refused while the level is 0 dB.
 * The test then renames the output, taps + six times and saves. The RMS of the saved mp3 is
 * compared with the input's. A second test shows that an unreadable input gives the failure toast
 * and no record.
 */
package com.telrovik.artifact.ui.mime.banzou;

import static com.telrovik.artifact.TestSupport.rms;
import static com.telrovik.artifact.TestSupport.samples;
import static com.telrovik.artifact.TestSupport.tone;
import static com.telrovik.artifact.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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
import java.nio.file.Files;

/** Volume: six taps on + give +6 dB, and the saved file is twice as loud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VolumeAdjustActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void closeDb() {
        // Runs before and after each test, so each test meets the database closed.
        TestSupport.closeDb();
    }

    @Test
    public void savesLouderFileUnderTypedName() throws Exception {
        File input = tone(new File(app.getCacheDir(), "in.wav"), 440, 2, 44100, 1);
        Intent intent = new Intent(app, VolumeAdjustActivity.class).putExtra("path", input.getPath()).putExtra("duration", "00:02");
        VolumeAdjustActivity activity = Robolectric.buildActivity(VolumeAdjustActivity.class, intent).setup().get();

        // This tap comes before any + tap, so the level is still 0 dB and the screen refuses it.
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("at 0 dB saving is refused", "请先调整分贝数值", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        StereoActivityTest.rename(activity, "loud");
        // Each tap adds 1 dB, as the label shows after six taps.
        for (int i = 0; i < 6; i++) activity.findViewById(R.id.iv_start_add).performClick();
        assertEquals("+6分贝", activity.<TextView>findViewById(R.id.tv_size).getText().toString());
        StereoActivityTest.save(activity);
        File saved = new File(FileUtils.getSavePath(activity), "loud.mp3");
        assertTrue(waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // +6 dB is a gain of 10^(6/20) ≈ 2.0 in amplitude, so the RMS ratio must lie between 1.75
        // and 2.25.
        assertEquals("+6 dB doubles the amplitude (mp3 keeps about 1.9 of it)", 2.0, rms(samples(saved)) / rms(samples(input)), 0.25);
        assertEquals(saved.getPath(), DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_volume").get(0).getPath());
    }

    @Test
    public void anUnreadableFileIsNotReportedAsSaved() throws Exception {
        File bad = new File(app.getCacheDir(), "bad.mp3");
        Files.write(bad.toPath(), "not audio".getBytes());
        Intent intent = new Intent(app, VolumeAdjustActivity.class).putExtra("path", bad.getPath());
        VolumeAdjustActivity activity = Robolectric.buildActivity(VolumeAdjustActivity.class, intent).setup().get();
        // One + tap moves the level off 0 dB, so save reaches the confirm dialog and the failure
        // comes from the conversion itself.
        activity.findViewById(R.id.iv_start_add).performClick();
        StereoActivityTest.save(activity);
        assertTrue(waitFor(() -> "音量调整失败，请重试".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertTrue(DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_volume").isEmpty());
    }
}
