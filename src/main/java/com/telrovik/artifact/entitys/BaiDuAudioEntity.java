/*
 * Collects the fields of one recognition request through setters and has no getters, so its values
 * leave the object only when it is serialized.
 */
package com.telrovik.artifact.entitys;

/**
 * The speech recognition request, sent as JSON (Gson writes the field names as they are).
 */
public class BaiDuAudioEntity {

    private String format;
    /**
     * An int left unset serializes as 0, while Gson by default leaves out String fields that are
     * still null.
     */
    private int rate;
    private int channel;
    private String cuid;
    private String token;
    private int dev_pid;
    private String speech;
    private int len;

    public void setFormat(String format) {
        this.format = format;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDev_pid(int dev_pid) {
        this.dev_pid = dev_pid;
    }

    public void setSpeech(String speech) {
        this.speech = speech;
    }

    public void setLen(int len) {
        this.len = len;
    }
}
