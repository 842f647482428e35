/*
 * Implements MusicDbDao by turning MusicDbEntity objects into SQL against the MusicDbEntity table,
 * and query rows back into objects. The constructor builds three statement adapters once:
 * insert-or-replace, delete by `_id` and update by `_id`. Each adapter holds its SQL and a bind
 * step that fills the numbered placeholders from the entity's getters. Each write method wraps its
 * adapter call in a transaction on the shared RoomDatabase, so a batch commits or rolls back as a
 * whole. queryType runs a pooled one-argument query and maps every cursor row into a new entity.
 */
package com.telrovik.artifact.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrovik.artifact.entitys.MusicDbEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicDbDao_Impl implements MusicDbDao {
  // Database shared by the three adapters and the query; every transaction and cursor in this
  // class goes through it.
  private final RoomDatabase __db;

  // Writes whole rows; with INSERT OR REPLACE, a row that clashes on a unique or primary key is
  // removed and the new one is written in its place.
  private final EntityInsertionAdapter<MusicDbEntity> __insertionAdapterOfMusicDbEntity;

  private final EntityDeletionOrUpdateAdapter<MusicDbEntity> __deletionAdapterOfMusicDbEntity;

  private final EntityDeletionOrUpdateAdapter<MusicDbEntity> __updateAdapterOfMusicDbEntity;

  public MusicDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicDbEntity = new EntityInsertionAdapter<MusicDbEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order here must match the bind indexes below, with 1 for `_id`, 2 for `id`
        // and so on to 11 for `intro`; reordering one without the other writes values into the
        // wrong columns.
        return "INSERT OR REPLACE INTO `MusicDbEntity` (`_id`,`id`,`title`,`play_times`,`duration`,`chaper`,`large_img`,`small_img`,`audio_url`,`mp3_url`,`intro`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicDbEntity value) {
        // A null `_id` is bound as SQL NULL rather than skipped, so every placeholder is filled;
        // id, play_times and duration are bound with no null check.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        stmt.bindLong(2, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getPlay_times());
        stmt.bindLong(5, value.getDuration());
        if (value.getChaper() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChaper());
        }
        if (value.getLarge_img() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLarge_img());
        }
        if (value.getSmall_img() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSmall_img());
        }
        if (value.getAudio_url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAudio_url());
        }
        if (value.getMp3_url() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMp3_url());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIntro());
        }
      }
    };
    // Deletes match only on `_id`; an entity whose `_id` is null binds NULL, and since `_id =
    // NULL` is never true in SQL, it deletes nothing.
    this.__deletionAdapterOfMusicDbEntity = new EntityDeletionOrUpdateAdapter<MusicDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MusicDbEntity` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicDbEntity value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
      }
    };
    this.__updateAdapterOfMusicDbEntity = new EntityDeletionOrUpdateAdapter<MusicDbEntity>(__db) {
      @Override
      public String createQuery() {
        // The twelfth placeholder is the WHERE key, so `_id` is bound twice: once as the new value
        // (1) and once to find the row (12). OR ABORT makes a constraint clash throw, which skips
        // setTransactionSuccessful in update and rolls back the whole batch.
        return "UPDATE OR ABORT `MusicDbEntity` SET `_id` = ?,`id` = ?,`title` = ?,`play_times` = ?,`duration` = ?,`chaper` = ?,`large_img` = ?,`small_img` = ?,`audio_url` = ?,`mp3_url` = ?,`intro` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicDbEntity value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        stmt.bindLong(2, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getPlay_times());
        stmt.bindLong(5, value.getDuration());
        if (value.getChaper() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChaper());
        }
        if (value.getLarge_img() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLarge_img());
        }
        if (value.getSmall_img() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSmall_img());
        }
        if (value.getAudio_url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAudio_url());
        }
        if (value.getMp3_url() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMp3_url());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIntro());
        }
        // Same `_id` as index 1; a null here makes the update match no row.
        if (value.get_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.get_id());
        }
      }
    };
  }

  @Override
  public void insert(final MusicDbEntity... beans) {
    // Room's guard against running this blocking call while a suspending transaction is active,
    // checked before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMusicDbEntity.insert(beans);
      // Reached only if every row was written; endTransaction in finally then commits, otherwise
      // it rolls back. For example, a 3-row batch that fails on row 2 leaves the table as it was.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<MusicDbEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMusicDbEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MusicDbEntity... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity; the affected-row count it returns is
      // dropped, so deleting an entity with no matching row is silent.
      __deletionAdapterOfMusicDbEntity.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<MusicDbEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMusicDbEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MusicDbEntity... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction shape as delete; entities whose `_id` matches no row are silently left
      // out.
      __updateAdapterOfMusicDbEntity.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<MusicDbEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMusicDbEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MusicDbEntity> queryType(final String type) {
    // The `type` argument is compared with the title column.
    final String _sql = "SELECT * FROM musicdbentity WHERE title = ?";
    // The statement comes from a shared pool sized for one argument; it must be released in the
    // finally block below so the pooled object goes back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and `title = NULL` matches nothing, so the result is an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name once before the loop, so a missing column throws instead of
      // reading the wrong index; `_id` and `id` are different columns, hence the _1 suffix.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPlayTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "play_times");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfChaper = CursorUtil.getColumnIndexOrThrow(_cursor, "chaper");
      final int _cursorIndexOfLargeImg = CursorUtil.getColumnIndexOrThrow(_cursor, "large_img");
      final int _cursorIndexOfSmallImg = CursorUtil.getColumnIndexOrThrow(_cursor, "small_img");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfMp3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3_url");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      // Capacity is the row count, so the list does not grow while filling; zero rows returns an
      // empty list, not null.
      final List<MusicDbEntity> _result = new ArrayList<MusicDbEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicDbEntity _item;
        _item = new MusicDbEntity();
        final Long _tmp;
        // Nullable columns are checked with isNull first, so a SQL NULL becomes a Java null rather
        // than a default value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        // id, play_times and duration are read with getInt and no null check.
        _item.setId(_cursor.getInt(_cursorIndexOfId_1));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmp_1);
        _item.setPlay_times(_cursor.getInt(_cursorIndexOfPlayTimes));
        _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfChaper)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfChaper);
        }
        _item.setChaper(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLargeImg)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfLargeImg);
        }
        _item.setLarge_img(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSmallImg)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSmallImg);
        }
        _item.setSmall_img(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAudioUrl);
        }
        _item.setAudio_url(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMp3Url)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMp3Url);
        }
        _item.setMp3_url(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfIntro);
        }
        _item.setIntro(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO relies on no type converters; every column is bound as a plain long or
  // string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
