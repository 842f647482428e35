/*
 * Writes a short 440 Hz wav into the app's audio folder. It registers its length with
 * ShadowMediaPlayer and captures the player's shadow as it is created. It then opens the result
 * screen on the file and checks the name and duration labels. Two taps on the play icon move the
 * player to STARTED and then PAUSED, and the icon swaps each time.
 */
package com.telrovik.artifact.ui.mime.banzou;

import static com.telrovik.artifact.TestSupport.tone;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrovik.artifact.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** The result screen of conversion and reverse: name, duration, play and pause. */
@RunWith(RobolectricTestRunner.class)
public class AudioShowActivityTest {

    @Test
    public void showsTheFileAndPlaysAndPausesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File wav = tone(new File(app.getExternalFilesDir(null), "audio/格式转换1.wav"), 440, 3, 8000, 1);
        // MediaInfo(3000, 0) gives the fake player a 3000 ms length and no preparation delay,
        // which the screen shows as 00:03.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // A one-element array lets the lambda store the shadow, since a captured local must be
        // effectively final.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        AudioShowActivity show = Robolectric.buildActivity(AudioShowActivity.class,
                new Intent(app, AudioShowActivity.class).putExtra("path", wav.getPath())).setup().get();
        assertEquals("格式转换1.wav", ((TextView) show.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("00:03", ((TextView) show.findViewById(R.id.tv_duration)).getText().toString());

        ImageView play = show.findViewById(R.id.iv_play);
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        assertEquals(R.mipmap.iv_stop_s, shadowOf(play.getDrawable()).getCreatedFromResId());
        // The pause check needs no looper idle: the second tap's state and icon changes are
        // visible at once.
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player[0].getState());
        assertEquals(R.mipmap.iv_play_s, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
