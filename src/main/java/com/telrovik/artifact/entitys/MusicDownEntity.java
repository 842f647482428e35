/*
 * Stores one downloaded sound effect as a row of a Room table. Each column has a getter and a
 * setter, which Room uses to read and write the private fields.
 */
package com.telrovik.artifact.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A downloaded sound effect: the URL it came from, where it was saved, its name and its length.
 */
@Entity
public class MusicDownEntity {

    /**
     * A boxed Long, so a new row can carry null and Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    private String downUrl;
    private String savePath;
    private String name;
    private int time;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
