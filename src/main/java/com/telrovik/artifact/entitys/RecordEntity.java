/*
 * Stores one saved audio file as a Room row: its path, display name, text, list type, tool key,
 * upload address, title, creation time and duration. Each private field has a getter and setter
 * pair, which Room uses to map it to a column of the same name. toString prints every field.
 */
package com.telrovik.artifact.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved audio file. `type` holds the list it belongs to ("type_audio") and `html5_url` the key
 * of the tool that made it; `content` holds the upload address once the file is uploaded.
 */
@Entity
public class RecordEntity {

    /**
     * A primitive long, so 0 marks a row not yet inserted and Room generates the id for it; a
     * non-zero value is inserted as given.
     */
    @PrimaryKey(autoGenerate = true)
    private long _id;
    /**
     * Column names follow field names, so renaming a field renames its column, and existing
     * databases then need a Room migration.
     */
    private String path;
    private String name;
    private String text;
    private String type;
    private String html5_url;
    private String content;
    private String title;
    /**
     * Stored as a number, unlike duration, which is kept as text and is not parsed here.
     */
    private long createTime;
    private String duration;

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHtml5_url() {
        return html5_url;
    }

    public void setHtml5_url(String html5_url) {
        this.html5_url = html5_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        // Every field is printed in full, including path and text, so the output can be long.
        return "RecordEntity{" +
                "_id=" + _id +
                ", path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", text='" + text + '\'' +
                ", type='" + type + '\'' +
                ", html5_url='" + html5_url + '\'' +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", createTime=" + createTime +
                ", duration='" + duration + '\'' +
                '}';
    }
}
