/*
 * Tests the stereo screen and holds the helpers the other banzou tests share. open starts a screen
 * with a path and duration extra and waits for its waveform to load. rename drives the name
 * dialog, and save presses save and then the confirm button. The tests cover the success path, the
 * paid second save, and two failures: input that cannot be converted and a name that cannot be
 * written.
 */
package com.telrovik.artifact.ui.mime.banzou;

import static com.telrovik.artifact.TestSupport.findText;
import static com.telrovik.artifact.TestSupport.probe;
import static com.telrovik.artifact.TestSupport.tone;
import static com.telrovik.artifact.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovik.artifact.R;
import com.telrovik.artifact.TestSupport;
import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.widget.view.wave2.WaveformView_1;
import com.viterbi.modulepay.activity.VipActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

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
import java.util.ArrayList;
import java.util.List;

/** Stereo: a mono wav becomes a two-channel file saved under the name typed in the rename dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StereoActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Also resets RxJavaPlugins, so the error handler set in the failure test does not leak into
     * other tests.
     */
    @Before
    @After
    public void closeDb() {
        TestSupport.closeDb();
        RxJavaPlugins.reset();
    }

    /** Opens the screen on a mono tone as the tools grid does and waits for the converted wave. */
    static <T extends Activity> T open(Class<T> screen, File input) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("path", input.getPath()).putExtra("duration", "00:03");
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        WaveformView_1 converted = activity.findViewById(R.id.waveview);
        assertTrue(waitFor(() -> converted.pixelsToMillisecsTotal() > 0, 20000));
        return activity;
    }

    /** Types a name into the rename dialog and presses 确定. */
    static Dialog rename(Activity activity, String name) {
        activity.findViewById(R.id.tv_save_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_filename)).setText(name);
        dialog.findViewById(R.id.tv_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Presses save and confirms. */
    static void save(Activity activity) {
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savesTwoChannelFileUnderTypedName() throws Exception {
        File mono = tone(new File(app.getCacheDir(), "mono.wav"), 440, 3, 44100, 1);
        StereoActivity activity = open(StereoActivity.class, mono);

        // An empty name is refused with a toast, and the dialog stays showing, so it is closed
        // with tv_no before renaming again.
        Dialog dialog = rename(activity, "");
        assertEquals("请输入文件名", ShadowToast.getTextOfLatestToast());
        assertTrue("an empty name is refused", dialog.isShowing());
        dialog.findViewById(R.id.tv_no).performClick();
        rename(activity, "wide");
        assertEquals("wide", activity.<TextView>findViewById(R.id.tv_save_name).getText().toString());

        save(activity);
        // The output is an mp3 under the typed name even though the input is a wav.
        File saved = new File(FileUtils.getSavePath(activity), "wide.mp3");
        assertTrue(waitFor(activity::isFinishing, 20000));
        assertEquals("2", probe(saved, "channels"));
        assertEquals(saved.getPath(), DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_stereo").get(0).getPath());

        // the first save was free: the next one on this screen asks for membership and writes nothing
        StereoActivity again = open(StereoActivity.class, mono);
        rename(again, "wider");
        save(again);
        // getNextStartedActivity removes the intent it returns. The null check at the end
        // therefore shows that nothing else was started after the membership screen.
        assertEquals(VipActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(FileUtils.getSavePath(again), "wider.mp3").exists());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void failedConversionsAreShownAndNothingIsSaved() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that reach RxJava's global handler are collected here instead of crashing the
        // test, so the test can assert there are none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        File bad = new File(app.getCacheDir(), "bad.mp3");
        Files.write(bad.toPath(), "not audio".getBytes());
        Intent intent = new Intent(app, StereoActivity.class).putExtra("path", bad.getPath());
        StereoActivity broken = Robolectric.buildActivity(StereoActivity.class, intent).setup().get();
        // Waits until toasts and collected errors together reach two. The assert below then
        // requires that both were toasts.
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() + crashes.size() == 2, 20000));
        assertEquals("an unhandled error crashes the app", List.of(), crashes);
        assertEquals("立体声转化失败，请重试", ShadowToast.getTextOfLatestToast());
        broken.findViewById(R.id.tv_save).performClick();
        // With no converted file, save shows the still-processing toast instead of opening the
        // confirm dialog.
        assertEquals("no converted file to save", "音频还在处理中，请稍候", ShadowToast.getTextOfLatestToast());

        // the name makes a folder that does not exist, so ffmpeg cannot write the mp3
        StereoActivity activity = open(StereoActivity.class, tone(new File(app.getCacheDir(), "mono.wav"), 440, 1, 44100, 1));
        // The slash makes the output path point into a folder that does not exist. The save fails,
        // the screen stays open and no record is written.
        rename(activity, "AC/DC");
        save(activity);
        assertTrue(waitFor(() -> "保存失败，请重试".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertFalse(activity.isFinishing());
        assertTrue(DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_stereo").isEmpty());
    }
}
