package com.telrovik.artifact.entitys;

/**
 * A marked point in an audio file: its time in milliseconds, as text, and a label.
 */
public class AudioFragmentEntity {

    private String time;
    private String str;

    public AudioFragmentEntity(String time, String str) {
        this.time = time;
        this.str = str;
    }

    public String getTime() {
        return time;
    }

    public String getStr() {
        return str;
    }
}
