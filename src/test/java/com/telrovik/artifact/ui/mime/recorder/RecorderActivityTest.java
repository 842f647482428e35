/*
 * Exercises RecorderActivity under Robolectric with a simulated microphone, covering parameters,
 * naming, saving, takes built across pauses, the accompaniment player and the noise and
 * do-not-disturb switches. setUp installs an AudioRecord source that yields a 440 Hz sine no
 * faster than real time and counts every sample in handedOut, which one test checks against the
 * written take. The helpers follow every click with a main looper idle, confirm the latest dialog,
 * and record until the elapsed label reaches a given value before pausing. Each test builds its
 * own activity, and most wait on background work with waitFor.
 */
package com.telrovik.artifact.ui.mime.recorder;

import static com.telrovik.artifact.TestSupport.findText;
import static com.telrovik.artifact.TestSupport.probe;
import static com.telrovik.artifact.TestSupport.seconds;
import static com.telrovik.artifact.TestSupport.tone;
import static com.telrovik.artifact.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovik.artifact.R;
import com.telrovik.artifact.TestSupport;
import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.ui.mime.audioList.AudioListActivity;
import com.telrovik.artifact.ui.mime.cropping.CroppingActivity;
import com.telrovik.artifact.ui.mime.main.MainActivity;
import com.telrovik.artifact.ui.mime.splicing.SplicingActivity;
import com.telrovik.artifact.ui.mime.text.AudioToTextActivity;
import com.telrovik.artifact.utils.FileUtils;
import com.viterbi.common.entitys.AudioItemBaseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

@RunWith(RobolectricTestRunner.class)
public class RecorderActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Total samples the simulated microphone has returned in this test, across every AudioRecord
     * the activity opens; JUnit builds a new instance per test, so it starts at zero.
     */
    private final AtomicLong handedOut = new AtomicLong();

    @Before
    public void setUp() {
        // Background work of an earlier test can reopen the shared database on that test's files.
        TestSupport.closeDb();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The microphone: a 440 Hz tone, handed out no faster than real time, as a device does.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            // Taken when the source is built for an AudioRecord, this anchors the real-time pacing
            // below.
            final long start = System.nanoTime();
            // Samples this source has returned so far, counting every channel.
            long given;

            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                // Samples per second across channels, e.g. 44100 for 44100 Hz mono, the same unit
                // that given is counted in.
                int rate = record.getSampleRate() * record.getChannelCount();
                for (int i = 0; i < size; i++) {
                    // Continuing from given keeps the sine phase unbroken between reads; an
                    // amplitude of 12000 stays well inside the 16-bit range of ±32767.
                    audioData[offset + i] = (short) (Math.sin(2 * Math.PI * 440 * (given + i) / rate) * 12000);
                }
                given += size;
                handedOut.addAndGet(size);
                // Sleeps until these samples would exist in real time: at 44100 per second, after
                // 4410 samples the target is start plus 100 ms, and wait is that target minus now
                // in nanoseconds.
                long wait = start + given * 1_000_000_000L / rate - System.nanoTime();
                try {
                    // A negative wait becomes zero, so a late caller is not held back further;
                    // integer division drops sub-millisecond remainders.
                    Thread.sleep(Math.max(0, wait / 1_000_000));
                } catch (InterruptedException ignored) {
                }
                // Fills and returns the full requested size whether or not the read is blocking.
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        // Removes the provider so the next test's AudioRecord stops feeding this instance's
        // counter.
        ShadowAudioRecord.clearSource();
        TestSupport.closeDb();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Following each click with an idle means posted UI work has run before the next
        // assertion.
        idle();
    }

    private static void confirm() {
        // Clicks the view labelled 确定 in the newest dialog, and throws if there is no dialog.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Records until the elapsed time shows the given seconds, then pauses. */
    private static void record(RecorderActivity activity, String until) throws Exception {
        // The first click starts or resumes recording and the second pauses; the elapsed label
        // gets up to 8 s to reach until.
        click(activity, R.id.btn_record);
        assertTrue(waitFor(() -> until.equals(text(activity, R.id.txt_progress)), 8000));
        click(activity, R.id.btn_record);
    }

    private PopupWindow popup() {
        // Returns the newest popup window the application has shown, or null if none.
        return shadowOf(app).getLatestPopupWindow();
    }

    /**
     * Opens the recorder from the home screen's record button, so the tool intents, the home list
     * and the picker are all checked against the same saved file.
     */
    @Test
    public void aTakeAt16kMonoIsSavedAndListedOnTheHomeTabAndInThePicker() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.iv_record_left);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(RecorderActivity.class.getName(), open.getComponent().getClassName());
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class, open).setup().get();

        click(activity, R.id.ll_parameter);
        View content = popup().getContentView();
        // The idle after fetching the content view lets the popup's lists bind before their rows
        // are searched.
        idle();
        RecyclerView rates = content.findViewById(R.id.recycler_02);
        // findText finds the label, and findContainingItemView climbs to its row so the click
        // lands on the list item.
        rates.findContainingItemView(findText(rates, "16000Hz")).performClick();
        findText(content, "保存").performClick();
        idle();
        assertEquals("16000Hz", text(activity, R.id.tv_hz));
        // Only the rate is picked, so this checks the channel label the activity shows when
        // channels are left unchanged.
        assertEquals("单声道", text(activity, R.id.tv_vocal_tract));

        // The name entered in this dialog becomes both the label and the saved file's base name,
        // 我的录音.wav below.
        click(activity, R.id.tv_save_name);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_filename)).setText("我的录音");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        idle();
        assertEquals("我的录音", text(activity, R.id.tv_save_name));

        record(activity, "00:00:02");
        click(activity, R.id.tv_save);
        confirm();
        File file = new File(FileUtils.getSavePath(app), "我的录音.wav");
        // Saving finishes in the background; its success toast is the signal, polled for up to 10
        // s.
        assertTrue(waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("16000", probe(file, "sample_rate"));
        assertEquals("1", probe(file, "channels"));
        assertEquals("pcm_s16le", probe(file, "codec_name"));
        double length = seconds(file);
        // The pause follows the label reaching 00:00:02, so the file should hold about 2 s; the
        // upper bound allows for the time between the label update and the pause.
        assertTrue("about 2 s: " + length, length >= 1.9 && length < 2.4);

        int[] tools = {R.id.tv_totext, R.id.tv_to_bud, R.id.tv_cropping};
        Class<?>[] screens = {AudioToTextActivity.class, SplicingActivity.class, CroppingActivity.class};
        // Each tool button must launch its screen with the saved file's path.
        for (int i = 0; i < tools.length; i++) {
            click(activity, tools[i]);
            Intent tool = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), tool.getComponent().getClassName());
            assertEquals(file.getPath(), tool.getStringExtra("path"));
        }

        // tv_up_data on the home screen reloads its drafts list, which must then show exactly the
        // one new record, by name.
        click(main, R.id.tv_up_data);
        RecyclerView drafts = main.findViewById(R.id.rv_drafts);
        assertTrue(waitFor(() -> drafts.getAdapter().getItemCount() == 1, 5000));
        assertTrue(waitFor(() -> findText(drafts, "我的录音") != null, 5000));

        AudioListActivity picker = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        // The click goes to the parent of the 录音 label, which is the tab itself.
        assertTrue(waitFor(() -> findText(picker.getWindow().getDecorView(), "录音") != null, 5000));
        ((View) findText(picker.getWindow().getDecorView(), "录音").getParent()).performClick();
        // the 录音 tab is the picker's fourth page (FragmentStateAdapter tags its pages "f" + position)
        assertTrue(waitFor(() -> findText(picker.getSupportFragmentManager().findFragmentByTag("f3").getView(), "我的录音.wav") != null, 5000));
        // The recording must not also show on the next page, f4.
        assertNull(findText(picker.getSupportFragmentManager().findFragmentByTag("f4").getView(), "我的录音.wav"));
    }

    /**
     * With no take, save and the text tool refuse with toasts, no dialog or launch happens, and
     * neither the save folder nor the database gains an entry.
     */
    @Test
    public void nothingRecordedIsNotSavedNorOpenedInTools() throws Exception {
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        click(activity, R.id.tv_save);
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        click(activity, R.id.tv_totext);
        assertEquals("请先保存录音", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // list() returning an empty array means the save folder exists and holds nothing.
        assertEquals(0, new File(FileUtils.getSavePath(app)).list().length);
        assertTrue(DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_establish").isEmpty());
    }

    @Test
    public void pausesAppendToOneTakeWhichLocksTheParametersUntilDeleted() throws Exception {
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        record(activity, "00:00:01");
        record(activity, "00:00:02");
        // After two record-and-pause rounds the label reads 点击继续录音, the paused state of one open
        // take.
        assertEquals("点击继续录音", text(activity, R.id.tv_recorder));

        // the parameters cannot change under a take
        click(activity, R.id.ll_parameter);
        assertEquals("请先删除当前录音再设置参数", ShadowToast.getTextOfLatestToast());
        // A null popup means the parameter panel never opened, only the toast did.
        assertNull(popup());

        // audition plays the closed take
        File take = new File(activity.getCacheDir(), "recorder_take.wav");
        // ShadowMediaPlayer needs media info registered for the path, here 2000 ms long with no
        // prepare delay, before it will play the take.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        click(activity, R.id.btn_audition);
        // Playback is detected by the audition icon switching to the stop image.
        assertTrue(waitFor(() -> shadowOf(((android.widget.ImageView) activity.findViewById(R.id.btn_audition)).getDrawable())
                .getCreatedFromResId() == R.mipmap.iv_stop_s, 5000));
        // every sample of both parts is in the take, and its header says so
        assertEquals(2 * handedOut.get(), take.length() - 44);
        // At 44100 mono samples per second, the sample count over 44100 is the length the header
        // must report, within 10 ms.
        assertEquals(handedOut.get() / 44100.0, seconds(take), 0.01);
        assertEquals("44100", probe(take, "sample_rate"));

        click(activity, R.id.btn_record_delete);
        confirm();
        // Deletion finishes in the background, so both the file's removal and the label's reset to
        // 00:00:00 are awaited.
        assertTrue(waitFor(() -> !take.exists() && "00:00:00".equals(text(activity, R.id.txt_progress)), 5000));
        click(activity, R.id.tv_save);
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.ll_parameter);
        // With the take gone, the parameter popup opens again.
        assertNotNull(popup());
    }

    @Test
    public void theAccompanimentPlaysOnlyWhileRecordingAtTheChosenVolume() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each MediaPlayer the activity creates adds its shadow here, so the accompaniment player
        // can be inspected.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        File music = tone(new File(app.getCacheDir(), "music.wav"), 220, 5, 44100, 2);
        // Registered media info lets the shadow player prepare and play this 5000 ms file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class).setup().get();

        click(activity, R.id.tv_banzou);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioListActivity.class.getName(), pick.getComponent().getClassName());
        AudioItemBaseEntity audio = new AudioItemBaseEntity();
        audio.setUrl(music.getPath());
        // Delivers the picker's result directly: an AudioItemBaseEntity under "audio" that carries
        // the file path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("audio", audio));
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.con_banzou).getVisibility());
        assertEquals("music.wav", text(activity, R.id.tv_banzou_name));
        ((SeekBar) activity.findViewById(R.id.seekBar_01)).setProgress(40);
        // Setting the bar to 40 updates the label to 40%, and the player below is expected at a
        // volume of 0.4.
        assertEquals("40%", text(activity, R.id.tv_banzou_volume));

        click(activity, R.id.btn_record);
        // Exactly one player must exist and be playing once recording starts.
        assertTrue(waitFor(() -> players.size() == 1 && players.get(0).isReallyPlaying(), 5000));
        assertEquals(0.4f, players.get(0).getLeftVolume(), 0.001f);
        click(activity, R.id.btn_record);
        // Pausing the recording must pause the accompaniment too.
        assertFalse(players.get(0).isReallyPlaying());

        // switched off, it stays silent under the recording
        click(activity, R.id.switch_banzou);
        // With the switch off, recording again leaves the same player silent; the following click
        // pauses the recording.
        click(activity, R.id.btn_record);
        assertFalse(players.get(0).isReallyPlaying());
        click(activity, R.id.btn_record);

        click(activity, R.id.iv_banzou_delete);
        assertEquals(View.GONE, activity.findViewById(R.id.con_banzou).getVisibility());
    }

    @Test
    public void switchesSetNoiseReductionAndDoNotDisturb() {
        ActivityController<RecorderActivity> controller = Robolectric.buildActivity(RecorderActivity.class).setup();
        RecorderActivity activity = controller.get();
        // Turning noise reduction on must show in the tv_noise label.
        click(activity, R.id.swc_noise);
        assertEquals("降噪:开", text(activity, R.id.tv_noise));

        // without the policy access the switch stays off and the system screen for it opens
        Switch dnd = activity.findViewById(R.id.swc_dnd_mode);
        dnd.performClick();
        assertFalse(dnd.isChecked());
        // The click queues the system settings intent, which is identified by its action alone.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Granting access in the shadow lets the next click take effect.
        shadowOf(manager).setNotificationPolicyAccessGranted(true);
        dnd.performClick();
        assertEquals(NotificationManager.INTERRUPTION_FILTER_NONE, manager.getCurrentInterruptionFilter());
        controller.pause().stop().destroy();
        // Destroying the activity restores INTERRUPTION_FILTER_ALL, so leaving the recorder ends
        // do-not-disturb.
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, manager.getCurrentInterruptionFilter());
    }
}
