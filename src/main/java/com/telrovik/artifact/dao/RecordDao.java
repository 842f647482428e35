/*
 * Declares Room operations on RecordEntity: batch insert with REPLACE, batch delete and update,
 * exact lookups by type, html5_url or title, substring searches on content, and a capped read of
 * all rows.
 */
package com.telrovik.artifact.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telrovik.artifact.entitys.RecordEntity;

import java.util.List;

@Dao
public interface RecordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecordEntity... beans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<RecordEntity> beans);

    @Delete()
    void delete(RecordEntity... beans);

    @Delete()
    void delete(List<RecordEntity> beans);

    @Update()
    void update(RecordEntity... beans);

    @Update()
    void update(List<RecordEntity> beans);

    @Query("SELECT * FROM RecordEntity WHERE type = :type")
    List<RecordEntity> queryType(String type);

    @Query("SELECT * FROM RecordEntity WHERE html5_url = :function")
    List<RecordEntity> queryFunction(String function);

    /**
     * `'%'||:str||'%'` makes a substring match, so str "ab" becomes '%ab%'. A null str makes the
     * pattern NULL and returns no rows. A % or _ inside str still acts as a wildcard.
     */
    @Query("SELECT * FROM RecordEntity WHERE type = :type AND content LIKE '%'||:str||'%'")
    List<RecordEntity> queryTypeOnLike(String type, String str);

    @Query("SELECT * FROM RecordEntity WHERE content LIKE '%'||:str||'%'")
    List<RecordEntity> queryAllOnLike(String str);

    /**
     * Offset 0 and at most count rows, so 20 returns up to 20 records; with no ORDER BY, which
     * rows come back is not fixed.
     */
    @Query("SELECT * FROM RecordEntity LIMIT 0, :count")
    List<RecordEntity> queryAll(int count);

    /**
     * Single result: when several rows share a title, only one of them is returned.
     */
    @Query("SELECT * FROM RecordEntity WHERE title = :title")
    RecordEntity query(String title);
}
