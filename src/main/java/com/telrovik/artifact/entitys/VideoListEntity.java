/*
 * Plain holder for one video's details: file location, title, duration text, a last-modified value
 * and a size, each filled through its setter.
 */
package com.telrovik.artifact.entitys;

/**
 * A video file found on the device, listed so its sound can be extracted.
 */
public class VideoListEntity {

    private long lastModified;
    private String url;
    private String title;
    /**
     * Duration is kept as display text rather than as a number.
     */
    private String duration;
    private long size;

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
