package com.telrovik.artifact.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * One MediaPlayer for one screen. startMusic loads a file and reports through the listeners;
 * next switches to another file with the same listeners; times are in milliseconds. A file that
 * cannot be opened leaves no player, so the next start tries again.
 */
public class MediaPlayerUtil {

    private MediaPlayer mediaPlayer;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;

    public MediaPlayerUtil(Context context) {
    }

    public boolean isMediaPlayerNull() {
        return mediaPlayer == null;
    }

    public void startMusic(String path, MediaPlayer.OnPreparedListener onPreparedListener, MediaPlayer.OnCompletionListener onCompletionListener) {
        preparedListener = onPreparedListener;
        completionListener = onCompletionListener;
        mediaPlayer = new MediaPlayer();
        load(path);
    }

    public void next(String path) {
        if (mediaPlayer == null) {
            startMusic(path, preparedListener, completionListener);
            return;
        }
        mediaPlayer.reset();
        load(path);
    }

    private void load(String path) {
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void rePlayMusic() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pauseMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public int getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public int getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public void seekTo(int ms) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(ms);
        }
    }

    public void setVolume(float volume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
