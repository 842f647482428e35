/*
 * Checks that each entry of the tools grid opens its screen with the audio chosen in the picker.
 * tap() scrolls the grid so the entry's view holder exists, clicks it and returns the intent it
 * started. The result of one real pick is then handed back for each tool. Two files are registered
 * in the media library so that the picker's duration limit shows.
 */
package com.telrovik.artifact.ui.mime.functions;

import static com.telrovik.artifact.TestSupport.tone;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovik.artifact.MediaStoreProvider;
import com.telrovik.artifact.R;
import com.telrovik.artifact.TestSupport;
import com.telrovik.artifact.ui.mime.audioList.AudioListActivity;
import com.telrovik.artifact.ui.mime.audioList.AudioListActivityTest;
import com.telrovik.artifact.ui.mime.banzou.AudioNoiseActivity;
import com.telrovik.artifact.ui.mime.banzou.StereoActivity;
import com.telrovik.artifact.ui.mime.banzou.VariableSpeedActivity;
import com.telrovik.artifact.ui.mime.banzou.VolumeAdjustActivity;
import com.telrovik.artifact.ui.mime.cropping.CroppingActivity;
import com.telrovik.artifact.ui.mime.splicing.SplicingActivity;
import com.telrovik.artifact.ui.mime.text.AudioToTextActivity;
import com.telrovik.artifact.ui.mime.text.TextToAudioActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The tools grid: each tool opens with the audio picked in the picker. */
@RunWith(RobolectricTestRunner.class)
public class MoreDefActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test.
     */
    @Before
    @After
    public void closeDb() {
        TestSupport.closeDb();
    }

    private static Intent tap(MoreDefActivity more, int position) {
        RecyclerView grid = more.findViewById(R.id.rv_more_def);
        // A position's holder only exists once it is laid out, which the scroll followed by the
        // looper idle brings about.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(more).getNextStartedActivity();
    }

    @Test
    public void pickedWavOpensEachTool() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreProvider.install();
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File wav = tone(new File(dir, "song.wav"), 440, 3, 44100, 1);
        // The last argument is the duration given to the media library in milliseconds: 3000 here
        // and 90000 for long.wav.
        MediaStoreProvider.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, wav, 3000);
        MediaStoreProvider.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, tone(new File(dir, "long.wav"), 0, 1, 8000, 1), 90000);
        MoreDefActivity more = Robolectric.buildActivity(MoreDefActivity.class).setup().get();

        assertEquals(TextToAudioActivity.class.getName(), tap(more, 0).getComponent().getClassName());
        // Entry 6 also opens the picker, with type type_transformation, and gets no result in this
        // test; for that reason it is null in tools below.
        Intent toPicker = tap(more, 6);
        assertEquals("type_transformation", toPicker.getStringExtra("type"));

        // Indexes match grid positions; null marks positions 0 and 6, which are checked above.
        Class<?>[] tools = {null, AudioToTextActivity.class, StereoActivity.class, AudioNoiseActivity.class,
                VolumeAdjustActivity.class, VariableSpeedActivity.class, null, SplicingActivity.class, CroppingActivity.class};
        Intent picked = null;
        for (int i = 1; i < tools.length; i++) {
            if (tools[i] == null) continue;
            toPicker = tap(more, i);
            assertEquals(AudioListActivity.class.getName(), toPicker.getComponent().getClassName());
            // Only the first tool's picker is built and used. Its picked result is fed back to
            // every later tool, since a second pick through the picker opens the VIP screen, as
            // MyMainFragmentTest shows.
            if (picked == null) {
                AudioListActivity picker = Robolectric.buildActivity(AudioListActivity.class, toPicker).setup().get();
                // the 90 s file is over the 60 s that the grid allows
                assertEquals(1, AudioListActivityTest.rows(picker, 0).getAdapter().getItemCount());
                AudioListActivityTest.pickAndSave(picker, 0);
                picked = shadowOf(picker).getResultIntent();
            }
            shadowOf(more).receiveResult(toPicker, Activity.RESULT_OK, picked);
            shadowOf(Looper.getMainLooper()).idle();
            Intent tool = shadowOf(more).getNextStartedActivity();
            assertEquals(tools[i].getName(), tool.getComponent().getClassName());
            assertEquals(wav.getPath(), tool.getStringExtra("path"));
            // The 3000 ms duration is formatted as 00:03.
            assertEquals("00:03", tool.getStringExtra("duration"));
        }
    }
}
