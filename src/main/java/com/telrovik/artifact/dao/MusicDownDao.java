/*
 * Declares the Room data-access operations for MusicDownEntity: batch insert with REPLACE on
 * conflict, batch delete and update by entity, and a lookup of one entity by its download URL.
 */
package com.telrovik.artifact.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telrovik.artifact.entitys.MusicDownEntity;

import java.util.List;

@Dao
public interface MusicDownDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MusicDownEntity... beans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<MusicDownEntity> beans);

    @Delete()
    void delete(MusicDownEntity... beans);

    @Delete()
    void delete(List<MusicDownEntity> beans);

    @Update()
    void update(MusicDownEntity... beans);

    @Update()
    void update(List<MusicDownEntity> beans);

    /**
     * Returns one entity, or null when no row has that downUrl.
     */
    @Query("SELECT * FROM MusicDownEntity WHERE downUrl = :url")
    MusicDownEntity query(String url);
}
