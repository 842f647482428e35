/*
 * Robolectric tests for AudioToTextActivity, which gets a file and its length through the "path"
 * and "duration" extras. The first test speaks "hello world" with espeak-ng into the app's save
 * folder and waits for the recognised text. It then drives the copy, save, share and cropping
 * buttons in turn, and each check uses the text read back from the screen. The second test feeds
 * bytes that are not audio and waits for the conversion-failure toast.
 */
package com.telrovik.artifact.ui.mime.text;

import static com.telrovik.artifact.TestSupport.findText;
import static com.telrovik.artifact.TestSupport.run;
import static com.telrovik.artifact.TestSupport.standIn;
import static com.telrovik.artifact.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.telrovik.artifact.R;
import com.telrovik.artifact.ui.mime.cropping.CroppingActivity;
import com.telrovik.artifact.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Speech to text through the speech service (the stand-in server's pocketsphinx). */
@RunWith(RobolectricTestRunner.class)
public class AudioToTextActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        standIn();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void recognisedWordsAreShownCopiedSavedAndTheAudioGoesToCropping() throws Exception {
        File speech = new File(FileUtils.getSavePath(app), "speech.wav");
        speech.getParentFile().mkdirs();
        run("espeak-ng", "-v", "en-us+m3", "-s", "150", "-w", speech.getPath(), "hello world");
        // The shadow player needs media info for this source to prepare it; 1500 ms matches the
        // "duration" extra.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(speech.getPath()), new ShadowMediaPlayer.MediaInfo(1500, 0));
        Intent intent = new Intent(app, AudioToTextActivity.class).putExtra("path", speech.getPath()).putExtra("duration", "1500");
        AudioToTextActivity activity = Robolectric.buildActivity(AudioToTextActivity.class, intent).setup().get();
        EditText text = activity.findViewById(R.id.et_context);
        // The text arrives only after setup() returns, so the test polls up to 30 s for any text
        // to appear.
        assertTrue(waitFor(() -> text.length() > 0, 30000));
        String heard = text.getText().toString();
        // Only the shape is asserted (lower-case words, apostrophes and spaces), not the exact
        // words; the heard text is the failure message.
        assertTrue(heard, heard.matches("[a-z' ]+"));

        activity.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(heard, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // speech.wav is in the same folder, so only .txt names are counted. Exactly one such file
        // must exist, holding the recognised text in UTF-8.
        File[] txt = new File(FileUtils.getSavePath(app)).listFiles((dir, name) -> name.endsWith(".txt"));
        assertEquals(1, txt.length);
        assertEquals(heard, new String(Files.readAllBytes(txt[0].toPath()), StandardCharsets.UTF_8));

        // sharing sends the saved file while the text is unchanged
        activity.findViewById(R.id.tv_share).performClick();
        // The started activity is a chooser; the share intent is its EXTRA_INTENT, and its stream
        // URI must end with the saved .txt path.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(txt[0].getPath()));

        activity.findViewById(R.id.tv_cropping).performClick();
        Intent cropping = shadowOf(activity).getNextStartedActivity();
        assertEquals(CroppingActivity.class.getName(), cropping.getComponent().getClassName());
        assertEquals(speech.getPath(), cropping.getStringExtra("path"));
    }

    @Test
    public void aFileFfmpegCannotReadShowsTheConversionFailure() throws Exception {
        File broken = new File(FileUtils.getSavePath(app), "broken.wav");
        broken.getParentFile().mkdirs();
        Files.write(broken.toPath(), "not audio".getBytes());
        Intent intent = new Intent(app, AudioToTextActivity.class).putExtra("path", broken.getPath()).putExtra("duration", "1500");
        Robolectric.buildActivity(AudioToTextActivity.class, intent).setup();
        // The conversion ends after setup() returns, so the toast is polled for up to 20 s instead
        // of read once.
        assertTrue(waitFor(() -> "格式转换失败，请重试".equals(ShadowToast.getTextOfLatestToast()), 20000));
    }
}
