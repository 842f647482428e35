/*
 * Holds one music entry as plain fields, each read and written through its own getter and setter
 * with no checks or side effects. In the code shown, MusicDownloadAdapder reads it to fill one row
 * of its download list. There the chaper value is the row title, time is the shown duration and
 * savePath decides whether the entry counts as downloaded.
 */
package com.telrovik.artifact.entitys;

public class MusicDbEntity {

    private int id;
    private String title;
    private int play_times;
    private int duration;
    /**
     * MusicDownloadAdapder shows this value as the row title, not title.
     */
    private String chaper;
    private String large_img;
    private String small_img;
    private String audio_url;
    private String mp3_url;
    /**
     * MusicDownloadAdapder formats this with VTBStringUtils.durationToString for the duration
     * column.
     */
    private int time;
    /**
     * A null or empty value makes MusicDownloadAdapder treat the entry as not downloaded: it hides
     * the done mark and keeps the download tap active.
     */
    private String savePath;
    private String intro;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPlay_times() {
        return play_times;
    }

    public void setPlay_times(int play_times) {
        this.play_times = play_times;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getChaper() {
        return chaper;
    }

    public void setChaper(String chaper) {
        this.chaper = chaper;
    }

    public String getLarge_img() {
        return large_img;
    }

    public void setLarge_img(String large_img) {
        this.large_img = large_img;
    }

    public String getSmall_img() {
        return small_img;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getMp3_url() {
        return mp3_url;
    }

    public void setMp3_url(String mp3_url) {
        this.mp3_url = mp3_url;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Boxed, so it stays null until set, unlike the int id, which defaults to 0; the two are
     * stored separately.
     */
    private Long _id;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
