package com.telrovik.artifact.entitys;

/**
 * A marked point in an audio file: its time in milliseconds, as text, and a label.
 */
public class AudioFragmentEntity {

    /**
     * Milliseconds held as text: parse before comparing or sorting, since "900" sorts after "1000"
     * as a string.
     */
    private String time;
    private String label;

    public AudioFragmentEntity(String time, String label) {
        this.time = time;
        this.label = label;
    }

    public String getTime() {
        return time;
    }

    public String getLabel() {
        return label;
    }
}
