/*
 * Robolectric tests that open SplicingActivity with a generated tone as its "path" extra, add more
 * rows by answering the audio picker's result, and merge through the confirm dialog. open, addRow
 * and merge are the shared steps. Rows live in ll_view ahead of a trailing add icon, and a
 * finished merge is found through the first "type_splicing" record in the database. The tests
 * check the output's length and loudness, the refusals shown as toasts, a decode failure, which
 * file a row plays after a delete, and that an MP3 is converted on the io scheduler rather than
 * during setup.
 */
package com.telrovik.artifact.ui.mime.splicing;

import static com.telrovik.artifact.TestSupport.findText;
import static com.telrovik.artifact.TestSupport.rms;
import static com.telrovik.artifact.TestSupport.run;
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telrovik.artifact.R;
import com.telrovik.artifact.TestSupport;
import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.ui.mime.audioList.AudioListActivity;
import com.viterbi.common.entitys.AudioItemBaseEntity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

/** Splicing: rows from the picker, trimmed and faded, joined into one file. */
@RunWith(RobolectricTestRunner.class)
public class SplicingActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Runs both before and after each test, so no test starts with, or leaves behind, a database
     * opened by another.
     */
    @Before
    @After
    public void closeDb() {
        TestSupport.closeDb();
    }

    private SplicingActivity open(double seconds) throws Exception {
        File first = tone(tmp.newFile("first.wav"), 440, seconds, 44100, 1);
        return Robolectric.buildActivity(SplicingActivity.class, new Intent(app, SplicingActivity.class).putExtra("path", first.getPath())).setup().get();
    }

    /** Taps the add icon and answers the picker as AudioListActivity does; returns the new row. */
    private View addRow(SplicingActivity activity, double seconds) throws Exception {
        // The added tone differs from the first row's in every numeric argument (660 against 440,
        // 22050 against 44100, 2 against 1), so merges always join unlike inputs.
        return addRow(activity, tone(tmp.newFile(), 660, seconds, 22050, 2));
    }

    private View addRow(SplicingActivity activity, File file) throws Exception {
        LinearLayout rows = activity.findViewById(R.id.ll_view);
        // The add icon is the last child of ll_view, and each new row goes in just before it,
        // which is why the row is read back at childCount - 2.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AudioListActivity.class.getName(), picker.getComponent().getClassName());
        AudioItemBaseEntity item = new AudioItemBaseEntity();
        item.setUrl(file.getPath());
        // Delivers the RESULT_OK intent the picker would send: an AudioItemBaseEntity under
        // "audio" whose URL is the file's path.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("audio", item));
        shadowOf(Looper.getMainLooper()).idle();
        return rows.getChildAt(rows.getChildCount() - 2);
    }

    private File merge(SplicingActivity activity) throws Exception {
        activity.findViewById(R.id.tv_bt).performClick();
        // The click only posts the confirm dialog; idling shows it so ShadowDialog can find it.
        shadowOf(Looper.getMainLooper()).idle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(activity::isFinishing, 30000);
        String path = DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_splicing").get(0).getPath();
        return new File(path);
    }

    @Test
    public void twoAndThreeSecondsMakeFive() throws Exception {
        SplicingActivity activity = open(2);
        addRow(activity, 3);
        assertEquals(5, seconds(merge(activity)), 0.15);
    }

    @Test
    public void aRowTrimmedToOneSecondGivesOneSecondAndAFadeOutAloneWorks() throws Exception {
        SplicingActivity activity = open(2.5);
        View first = ((LinearLayout) activity.findViewById(R.id.ll_view)).getChildAt(0);
        first.findViewById(R.id.tv_menu).performClick();
        // Opens the first row's menu and flips switch01, giving the fade-out that the check below
        // expects to end with this 2.5 s row.
        first.findViewById(R.id.switch01).performClick();
        View second = addRow(activity, 3);
        // Four taps bring the second row's end from its 3 s length down to 1000 ms, so that row
        // adds 1 s and the output should be 2.5 + 1 = 3.5 s.
        for (int i = 0; i < 4; i++) {
            second.findViewById(R.id.iv_end_reduce).performClick();
        }
        assertEquals("1000.0", ((TextView) second.findViewById(R.id.endtext)).getText().toString());
        File out = merge(activity);
        assertEquals(2.5 + 1, seconds(out), 0.15);
        // the 1 s fade-out ends with the 2.5 s row: full level up to 1.5 s, sound until 2.5 s
        short[] s = samples(out);
        // The indices count 44100 samples a second. 22050 to 44100 is 0.5 to 1.0 s, and 44100 to
        // 61740 is 1.0 to 1.4 s, still before the fade starts at 1.5 s, so the two must match
        // within 3 %. 92610 to 105840 is 2.1 to 2.4 s, late in the fade, and must keep more than a
        // fifth of that level.
        double full = rms(Arrays.copyOfRange(s, 22050, 44100));
        assertEquals(full, rms(Arrays.copyOfRange(s, 44100, 61740)), full * 0.03);
        assertTrue(rms(Arrays.copyOfRange(s, 92610, 105840)) > full * 0.2);
    }

    @Test
    public void oneRowOrARowUnderHalfASecondIsRefused() throws Exception {
        SplicingActivity activity = open(2);
        activity.findViewById(R.id.tv_bt).performClick();
        assertEquals("请先添加至少2个需要合并的音频", ShadowToast.getTextOfLatestToast());
        View second = addRow(activity, 3);
        ((SeekBar) second.findViewById(R.id.seekBar)).setProgress(300);
        // tv_set_end takes the seek bar's position as the row's end, leaving the row under the 0.5
        // s minimum that the second toast names; neither refusal reaches the confirm dialog.
        second.findViewById(R.id.tv_set_end).performClick();
        activity.findViewById(R.id.tv_bt).performClick();
        assertEquals("单条音频选择时间最短为0.5秒,请检查所选音频是否达到", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRowFfmpegCannotDecodeFailsTheMerge() throws Exception {
        SplicingActivity activity = open(2);
        File bad = undecodable(tmp.newFile("bad.wav"));
        addRow(activity, bad);
        activity.findViewById(R.id.tv_bt).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The failure is shown only as a toast, so the test waits up to 30 s for any toast, then
        // checks its text and that no record was stored.
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 30000));
        assertEquals("合并失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_splicing").isEmpty());
    }

    @Test
    public void aRowAddedAfterADeletePlaysItsOwnFile() throws Exception {
        // Every data source reports 3000 ms so the shadow players can prepare. The create listener
        // keeps only the newest player's shadow, and the one-element array lets the lambda assign
        // it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        SplicingActivity activity = open(2);
        View second = addRow(activity, 3);
        View third = addRow(activity, 3);
        second.findViewById(R.id.iv_delete).performClick();
        File file = tone(tmp.newFile(), 660, 3, 22050, 2);
        View fourth = addRow(activity, file);
        // Playing the third row first makes the fourth row's tap a switch to a new player, whose
        // shadow is the one checked.
        third.findViewById(R.id.iv_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fourth.findViewById(R.id.iv_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        assertEquals(DataSource.toDataSource(file.getPath()), player[0].getDataSource());
    }

    @Test
    public void anMp3RowIsConvertedOffTheUiThread() throws Exception {
        TestScheduler io = new TestScheduler();
        // Work sent to the io scheduler waits in the TestScheduler until triggerActions, so the
        // screen can be checked before the conversion.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            File mp3 = new File(tmp.getRoot(), "first.mp3");
            run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=d=2", mp3.getPath());
            SplicingActivity activity = Robolectric.buildActivity(SplicingActivity.class, new Intent(app, SplicingActivity.class).putExtra("path", mp3.getPath())).setup().get();
            TextView end = activity.findViewById(R.id.endtext);
            // the screen is up before ffmpeg has run
            assertEquals("0", end.getText().toString());
            // Runs the queued conversion, then idles the main looper so its result reaches the
            // view; the 2 s sine should read about 2000.
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2000, Float.parseFloat(end.getText().toString()), 100);
        } finally {
            // Restores the real schedulers for later tests.
            RxJavaPlugins.reset();
        }
    }
}
