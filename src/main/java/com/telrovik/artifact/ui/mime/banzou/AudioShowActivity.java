/*
 * Plays one saved file, named by the "path" extra, with a single play/pause button. The player is
 * created on the first tap, then paused or resumed on later taps, and released in onDestroy. The
 * icon is switched by hand at each step.
 */
package com.telrovik.artifact.ui.mime.banzou;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrovik.artifact.R;
import com.telrovik.artifact.utils.MediaPlayerUtil;
import com.telrovik.artifact.utils.VTBStringUtils;

import java.io.File;

/**
 * 转换结果：显示文件名、时长，播放和暂停
 */
public class AudioShowActivity extends AppCompatActivity implements View.OnClickListener {
    private String path;
    private ImageView ivPlay;
    private MediaPlayerUtil playerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_show);
        // Required, because the name and duration lines below read it right away.
        path = getIntent().getStringExtra("path");
        playerUtil = new MediaPlayerUtil(null);
        ivPlay = findViewById(R.id.iv_play);
        ((TextView) findViewById(R.id.tv_name)).setText(new File(path).getName());
        ((TextView) findViewById(R.id.tv_duration)).setText(VTBStringUtils.durationToString(VTBStringUtils.getLocalVideoDuration(path)));
        ivPlay.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_play:
                // There are three cases: while playing, a tap pauses; with no player yet, one is
                // created; otherwise the existing player resumes.
                if (playerUtil.isPlaying()) {
                    playerUtil.pauseMusic();
                    ivPlay.setImageResource(R.mipmap.iv_play_s);
                } else if (playerUtil.isMediaPlayerNull()) {
                    playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Playback begins only after preparation finishes.
                            playerUtil.rePlayMusic();
                        }
                    }, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Completion resets only the icon; the player is kept for the next
                            // tap.
                            ivPlay.setImageResource(R.mipmap.iv_play_s);
                        }
                    });
                    // The stop icon is shown at once, before preparation ends.
                    ivPlay.setImageResource(R.mipmap.iv_stop_s);
                } else {
                    playerUtil.rePlayMusic();
                    ivPlay.setImageResource(R.mipmap.iv_stop_s);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the screen goes away.
        playerUtil.release();
    }
}
