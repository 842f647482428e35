/*
 * Robolectric tests for TextToAudioActivity. start, save, play and pick are the shared steps: the
 * first three wait for the latest dialog, the loading dialog of the request just made, to close,
 * and pick chooses an entry from a popup list. The tests compare the saved file with espeak-ng's
 * own output, and check that blank text is refused before any request and that a token unknown to
 * the server gives no audio. They also check that players are released, and that a played file
 * that can no longer be read is not saved as MP3. noAudio checks both the save folder and the
 * records.
 */
package com.telrovik.artifact.ui.mime.text;

import static com.telrovik.artifact.TestSupport.findText;
import static com.telrovik.artifact.TestSupport.probe;
import static com.telrovik.artifact.TestSupport.run;
import static com.telrovik.artifact.TestSupport.standIn;
import static com.telrovik.artifact.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovik.artifact.R;
import com.telrovik.artifact.TestSupport;
import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.entitys.RecordEntity;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.standin.LocalServer;
import com.viterbi.modulepay.util.VTBUserVipUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Text to speech through the speech service (the stand-in server's espeak-ng). */
@RunWith(RobolectricTestRunner.class)
public class TextToAudioActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<TextToAudioActivity> controller;

    @Before
    public void setUp() throws Exception {
        standIn();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Any data source reports 60000 ms, so the shadow players can prepare whatever file the
        // activity hands them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Before
    @After
    public void closeDb() {
        TestSupport.closeDb();
    }

    /** Opens the screen and waits until its token request has been answered. */
    private TextToAudioActivity start() throws Exception {
        // The controller is kept in a field so a test can destroy the activity later.
        controller = Robolectric.buildActivity(TextToAudioActivity.class).setup();
        TextToAudioActivity activity = controller.get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dialog is captured at once: right after setup the latest dialog is the loading
        // dialog of the token request, and the test allows it 10 s to close.
        assertTrue(waitFor(() -> !loading.isShowing(), 10000));
        return activity;
    }

    /** Types the text, taps save and confirms; waits for the request to end. */
    private void save(TextToAudioActivity activity, String text) throws Exception {
        ((EditText) activity.findViewById(R.id.et_context)).setText(text);
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // After the confirm click the latest dialog is the loading dialog of the synthesis
        // request, so its closing marks the request's end.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> !loading.isShowing(), 20000));
    }

    /** Taps play and waits until the audio has come (the first tap) or has been handed to a player. */
    private void play(TextToAudioActivity activity) throws Exception {
        activity.findViewById(R.id.tv_play).performClick();
        // If a tap shows no new dialog, the latest one is an earlier, already closed dialog, and
        // the wait ends at once.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> !loading.isShowing(), 20000));
    }

    private void pick(TextToAudioActivity activity, int anchor, String entry) {
        activity.findViewById(anchor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View item = findText(shadowOf(app).getLatestPopupWindow().getContentView(), entry);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean noAudio() {
        // list() gives null when the folder does not exist, and that counts as empty here.
        String[] files = new File(FileUtils.getSavePath(app)).list();
        return (files == null || files.length == 0)
                && DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_text_to_audio").isEmpty();
    }

    @Test
    public void savingTypedTextGivesTheSpokenWav() throws Exception {
        TextToAudioActivity activity = start();
        pick(activity, R.id.con_audio, "成熟男声");
        assertEquals("成熟男声", ((TextView) activity.findViewById(R.id.tv_audio)).getText().toString());
        pick(activity, R.id.con_se_type, "WAV");
        save(activity, "hello world");
        // The record can be stored after the loading dialog closes, so it is polled for up to 5 s
        // before the count is asserted to be exactly one.
        waitFor(() -> !DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_text_to_audio").isEmpty(), 5000);

        List<RecordEntity> records = DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_text_to_audio");
        assertEquals(1, records.size());
        File saved = new File(records.get(0).getPath());
        assertTrue(saved.getName().endsWith(".wav"));
        // pcm_s16le shows plain 16-bit WAV data, not another codec under a .wav name.
        assertEquals("pcm_s16le", probe(saved, "codec_name"));
        // espeak-ng made it from the text, with the male voice at the default speed x5
        File expected = new File(app.getCacheDir(), "expected.wav");
        run("espeak-ng", "-v", "en-us+m3", "-s", "150", "-w", expected.getPath(), "hello world");
        assertArrayEquals(Files.readAllBytes(expected.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void emptyTextIsRefusedBeforeAnyRequest() throws Exception {
        TextToAudioActivity activity = start();
        ((EditText) activity.findViewById(R.id.et_context)).setText("   ");
        Dialog loading = ShadowDialog.getLatestDialog();
        // The text is only spaces. Toasts are reset before each button so the message checked
        // comes from that click, and the latest dialog must still be the one from start(), meaning
        // no loading dialog opened.
        for (int id : new int[]{R.id.tv_save, R.id.tv_play}) {
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
            assertEquals(loading, ShadowDialog.getLatestDialog());
        }
        assertTrue(noAudio());
    }

    @Test
    public void anUnknownTokenGivesNoAudio() throws Exception {
        TextToAudioActivity activity = start();
        // the token came from the first server; another one has never issued it
        LocalServer other = LocalServer.start();
        // Points requests made from here on at the second server.
        System.setProperty("vtb.api.base", other.base());
        try {
            pick(activity, R.id.con_se_type, "WAV");
            save(activity, "hello world");
        } finally {
            // The second server is stopped and standIn() called again even if the save throws.
            other.stop();
            standIn();
        }
        assertTrue(noAudio());
    }

    @Test
    public void playingAgainReleasesTheLastPlayerAndLeavingReleasesTheCurrentOne() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        VTBUserVipUtil.setVipForTest(true); // a second play is past the free first use
        try {
            TextToAudioActivity activity = start();
            ((EditText) activity.findViewById(R.id.et_context)).setText("hello world");
            play(activity);
            play(activity);
            // Each play creates a player; the wait ends once the second exists and is really
            // playing.
            assertTrue(waitFor(() -> players.size() == 2 && players.get(1).isReallyPlaying(), 5000));
            // END is the state after release(), so the first player was released when the second
            // play began.
            assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
            controller.destroy();
            // Destroying the activity must release the player still in use.
            assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
        } finally {
            // Reset in finally so the VIP flag does not carry into other tests.
            VTBUserVipUtil.setVipForTest(false);
        }
    }

    @Test
    public void aPlayedFileFfmpegCannotReadIsNotSavedAsMp3() throws Exception {
        TextToAudioActivity activity = start();
        pick(activity, R.id.con_se_type, "MP3");
        ((EditText) activity.findViewById(R.id.et_context)).setText("hello world");
        play(activity);
        // the save converts the file that was played, which has become unreadable since
        File[] played = new File(FileUtils.getSavePath(app)).listFiles();
        // Playing fetched the audio into the save folder, and it must be the only file there.
        assertEquals(1, played.length);
        Files.write(played[0].toPath(), "not audio".getBytes());
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(waitFor(() -> "保存失败，请重试".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // The failed conversion leaves no text-to-audio record.
        assertTrue(DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_text_to_audio").isEmpty());
    }
}
