/*
 * Drives the audio picker under Robolectric against real audio files: before each test a 3 s 440
 * Hz mono WAV is written to the app's music folder and registered in the in-memory media store.
 * Each test opens the picker with a type extra or none, picks a row on a tab, saves, and checks
 * the outcome through ffmpeg and ffprobe run as external processes, the latest toast, the started
 * intent or returned result, and the records in the shared database. The database is closed before
 * and after every test so no open begun by background work carries across tests.
 */
package com.telrovik.artifact.ui.mime.audioList;

import static com.telrovik.artifact.TestSupport.findText;
import static com.telrovik.artifact.TestSupport.probe;
import static com.telrovik.artifact.TestSupport.run;
import static com.telrovik.artifact.TestSupport.seconds;
import static com.telrovik.artifact.TestSupport.tone;
import static com.telrovik.artifact.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telrovik.artifact.MediaStoreProvider;
import com.telrovik.artifact.R;
import com.telrovik.artifact.TestSupport;
import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.ui.mime.banzou.AudioShowActivity;
import com.telrovik.artifact.utils.VTBStringUtils;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.widget.dialog.ConfirmDialog;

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
import java.io.IOException;
import java.nio.file.Files;

/** The audio picker: picking from its tabs, format conversion and reverse. */
@RunWith(RobolectricTestRunner.class)
public class AudioListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File wav;

    @Before
    public void putWavInMediaStore() throws IOException {
        MediaStoreProvider.install();
        // 3 s at 44.1 kHz, matching the 3000 ms reported to the media store.
        wav = tone(new File(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "song.wav"), 440, 3, 44100, 1);
        MediaStoreProvider.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, wav, 3000);
    }

    @Before
    @After
    public void closeDb() {
        TestSupport.closeDb();
    }

    /** The rows of one tab, once its list has loaded. */
    public static RecyclerView rows(AudioListActivity picker, int tab) throws Exception {
        ((ViewPager2) picker.findViewById(R.id.view_pager)).setCurrentItem(tab, false);
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id; switching to
        // the tab first is what makes that fragment exist.
        RecyclerView rows = picker.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView().findViewById(R.id.recycler);
        // The wait's result is not checked; if the list never loads, callers fail on a null view
        // holder instead.
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && rows.findViewHolderForAdapterPosition(0) != null, 5000);
        return rows;
    }

    /** Taps the tab's first row, then save, and answers the confirm dialog with 确定. */
    public static void pickAndSave(AudioListActivity picker, int tab) throws Exception {
        rows(picker, tab).findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.tv_save).performClick();
        // Up to 10 s, as the dialog may only appear after work off the main thread.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog, 10000));
        Dialog confirm = ShadowDialog.getLatestDialog();
        findText(confirm.getWindow().getDecorView(), "确定").performClick();
        // Runs the work the 确定 click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AudioListActivity open(String type) {
        return Robolectric.buildActivity(AudioListActivity.class, new Intent(app, AudioListActivity.class).putExtra("type", type)).setup().get();
    }

    /** Picks the wav and chooses a format in the popup. */
    private AudioListActivity convert(String format) throws Exception {
        AudioListActivity picker = open("type_transformation");
        pickAndSave(picker, 0);
        // The format is chosen by its label in the most recently shown popup window.
        findText(shadowOf(app).getLatestPopupWindow().getContentView(), format).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void convertingWavToMp3OpensTheMp3() throws Exception {
        AudioListActivity picker = convert("MP3");
        // Finishing is the sign the background conversion completed; the started intent is read
        // only after it.
        assertTrue(waitFor(picker::isFinishing, 20000));
        Intent show = shadowOf(picker).getNextStartedActivity();
        assertEquals(AudioShowActivity.class.getName(), show.getComponent().getClassName());
        File mp3 = new File(show.getStringExtra("path"));
        assertTrue(mp3.getName(), mp3.getName().startsWith("格式转换") && mp3.getName().endsWith(".mp3"));
        assertEquals("mp3", probe(mp3, "codec_name"));
        // The converted length must match the 3 s source within 0.1 s.
        assertEquals(3.0, seconds(mp3), 0.1);
        assertEquals("格式转换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(mp3.getPath(), DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_transformation").get(0).getPath());
    }

    @Test
    public void convertingToTheSameFormatIsRefused() throws Exception {
        AudioListActivity picker = convert("WAV");
        assertEquals(app.getString(R.string.toast_warn_error_08), ShadowToast.getTextOfLatestToast());
        // A refused conversion neither finishes the picker nor starts another screen.
        assertTrue(!picker.isFinishing() && shadowOf(picker).getNextStartedActivity() == null);
    }

    @Test
    public void reversingPlaysTheAudioBackwards() throws Exception {
        byte[] pcm = Files.readAllBytes(wav.toPath());
        // The WAV header is 44 bytes; the data is 3 × 44100 × 2 = 264600 bytes, so zeroing the
        // first 132300 of them silences the first 1.5 s.
        java.util.Arrays.fill(pcm, 44, 44 + (pcm.length - 44) / 2, (byte) 0); // silent first half, tone after
        Files.write(wav.toPath(), pcm);
        AudioListActivity picker = open("type_inverted");
        pickAndSave(picker, 0);
        assertTrue(waitFor(picker::isFinishing, 20000));
        Intent show = shadowOf(picker).getNextStartedActivity();
        assertEquals(AudioShowActivity.class.getName(), show.getComponent().getClassName());
        File out = new File(show.getStringExtra("path"));
        assertTrue(out.getName(), out.getName().startsWith("音频倒放_") && out.getName().endsWith(".wav"));
        // loud first second, silent last second
        assertTrue(volume(out, 0) > -20);
        // Reversed, the tone occupies 0 to 1.5 s and silence 1.5 to 3 s, so second 0 is loud and
        // second 2 falls wholly in the silence.
        assertTrue(volume(out, 2) < -60);
    }

    /** ffmpeg's mean volume (dB) of the second that starts at the given second. */
    private static double volume(File file, int from) throws Exception {
        // volumedetect reports on stderr and run reads only stdout, so the command goes through sh
        // with 2>&1; the path is single-quoted for the shell.
        String log = run("sh", "-c", "ffmpeg -hide_banner -nostdin -ss " + from + " -t 1 -i '" + file + "' -af volumedetect -f null - 2>&1");
        // Keeps just the number after mean_volume; if the log has no such line, parsing the whole
        // log throws.
        return Double.parseDouble(log.replaceAll("(?s).*mean_volume: (\\S+) dB.*", "$1"));
    }

    @Test
    public void aFileFfmpegCannotReadIsNeitherConvertedNorReversed() throws Exception {
        // Overwrites the header too, so ffmpeg has nothing it can decode.
        Files.write(wav.toPath(), "not audio".getBytes());
        AudioListActivity converter = convert("MP3");
        assertTrue(waitFor(() -> "格式转换失败，请重试".equals(ShadowToast.getTextOfLatestToast()), 20000));
        app.getSharedPreferences("vtb_vip_free", 0).edit().clear().commit(); // the free use is once per screen
        AudioListActivity reverser = open("type_inverted");
        pickAndSave(reverser, 0);
        assertTrue(waitFor(() -> "倒放失败，请重试".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // Both screens must stay open and start nothing after the failure.
        for (AudioListActivity picker : new AudioListActivity[]{converter, reverser}) {
            assertTrue(!picker.isFinishing() && shadowOf(picker).getNextStartedActivity() == null);
        }
        assertTrue(DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_transformation").isEmpty());
        assertTrue(DatabaseManager.getInstance(app).getRecordDao().queryFunction("type_inverted").isEmpty());
    }

    @Test
    public void saveWithNothingPickedWarns() {
        // Built without a type extra and with nothing picked.
        AudioListActivity picker = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        picker.findViewById(R.id.tv_save).performClick();
        assertEquals(app.getString(R.string.toast_warn_file), ShadowToast.getTextOfLatestToast());
        // The warning comes instead of the confirm dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    }

    @Test
    public void videoTabReturnsTheVideosSoundAsWav() throws Exception {
        File video = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "clip.mp4");
        // A 2 s test pattern with a 440 Hz sine soundtrack; -shortest ends the file with the
        // shorter input.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x64:duration=2", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=2", "-shortest", "-c:v", "mpeg4", video.getPath());
        MediaStoreProvider.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video, 2000);
        AudioListActivity picker = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        // Tab 2 lists the media store's videos.
        pickAndSave(picker, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        AudioItemBaseEntity audio = (AudioItemBaseEntity) shadowOf(picker).getResultIntent().getSerializableExtra("audio");
        File sound = new File(audio.getUrl());
        assertTrue(sound.getName().startsWith("音频提取_") && "wav".equals(audio.getType()));
        // The extracted sound must be 16 kHz mono, whatever the video's track was.
        assertEquals("16000", probe(sound, "sample_rate"));
        assertEquals("1", probe(sound, "channels"));
        // The duration comes back as mm:ss text.
        assertEquals("00:02", audio.getDuration());
    }

    @Test
    public void aVideoWithoutSoundGivesNoAudio() throws Exception {
        File video = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "mute.mp4");
        // -an writes the video with no audio stream at all.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=black:s=64x64:d=2", "-an", "-c:v", "mpeg4", video.getPath());
        MediaStoreProvider.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video, 2000);
        AudioListActivity picker = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        // The steps of pickAndSave are done by hand because no confirm dialog should appear to
        // answer.
        rows(picker, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.tv_save).performClick();
        assertTrue(waitFor(() -> app.getString(R.string.toast_warn_error_save_03).equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertFalse(picker.isFinishing());
    }

    @Test
    public void recordingTabsListTheirOwnRecords() throws Exception {
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_RECORDINGS);
        // Each recording is recorded under its own function type.
        VTBStringUtils.insert(app, tone(new File(dir, "made.wav"), 440, 3, 8000, 1).getPath(), "type_establish");
        VTBStringUtils.insert(app, tone(new File(dir, "cut.wav"), 440, 2, 8000, 1).getPath(), "type_cropping");
        AudioListActivity picker = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        // One row on each tab shows each lists only its own type's records.
        assertEquals(1, rows(picker, 3).getAdapter().getItemCount());
        assertEquals(1, rows(picker, 4).getAdapter().getItemCount());
        pickAndSave(picker, 4);
        AudioItemBaseEntity audio = (AudioItemBaseEntity) shadowOf(picker).getResultIntent().getSerializableExtra("audio");
        // The picked recording comes back by its stored path, not as a new file.
        assertEquals(new File(dir, "cut.wav").getPath(), audio.getUrl());
        assertEquals("00:02", audio.getDuration());
    }
}
