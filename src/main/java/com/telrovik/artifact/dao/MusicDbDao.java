/*
 * Declares the Room operations on the MusicDbEntity table, and Room generates their bodies.
 * Insert, delete and update each come in a varargs form and a list form that act alike.
 */
package com.telrovik.artifact.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telrovik.artifact.entitys.MusicDbEntity;

import java.util.List;

@Dao
public interface MusicDbDao {

    /**
     * REPLACE means a bean whose primary key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MusicDbEntity... beans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<MusicDbEntity> beans);

    @Delete()
    void delete(MusicDbEntity... beans);

    @Delete()
    void delete(List<MusicDbEntity> beans);

    @Update()
    void update(MusicDbEntity... beans);

    @Update()
    void update(List<MusicDbEntity> beans);

    /**
     * The parameter named type is matched against `title`.
     */
    @Query("SELECT * FROM musicdbentity WHERE title = :type")
    List<MusicDbEntity> queryType(String type);
}
