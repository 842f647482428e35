/*
 * Runs the record reads and writes against the RecordEntity table of the database passed in. The
 * constructor builds three adapters once, and they turn a RecordEntity into bound arguments for
 * insert, delete and update. Each write method wraps its adapter in one transaction. Each read
 * binds its arguments to a pooled query, runs it, and looks up all ten column indices by name. It
 * then copies every cursor row field by field into a new RecordEntity and, in a finally block,
 * closes the cursor and returns the query to the pool.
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

import com.telrovik.artifact.entitys.RecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  // The adapters below hold statements compiled against this database and reuse them on every
  // call.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecordEntity> __insertionAdapterOfRecordEntity;

  private final EntityDeletionOrUpdateAdapter<RecordEntity> __deletionAdapterOfRecordEntity;

  private final EntityDeletionOrUpdateAdapter<RecordEntity> __updateAdapterOfRecordEntity;

  // The three adapters are built once here and shared by every write on this DAO.
  // DatabaseManager_Impl keeps one instance of this DAO per database.
  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // This adapter binds a bean's ten fields into the ten placeholders in column order, and its
    // insert runs the statement once for each bean.
    this.__insertionAdapterOfRecordEntity = new EntityInsertionAdapter<RecordEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so a new entity with id 0 gets a fresh id from
        // AUTOINCREMENT. Any other id is written as given, and OR REPLACE then overwrites the row
        // that already has it. Example: _id 0 adds a new row, while _id 7 with row 7 present
        // replaces row 7.
        return "INSERT OR REPLACE INTO `RecordEntity` (`_id`,`path`,`name`,`text`,`type`,`html5_url`,`content`,`title`,`createTime`,`duration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordEntity value) {
        // _id and createTime go through bindLong with no null test, which matches the two NOT NULL
        // columns. Every other field may be null.
        stmt.bindLong(1, value.get_id());
        // bindString does not take null, so each text field whose getter returns null is bound as
        // SQL NULL instead.
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getHtml5_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHtml5_url());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        // createTime is stored as the plain long the entity holds, with no unit conversion here.
        stmt.bindLong(9, value.getCreateTime());
        if (value.getDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDuration());
        }
      }
    };
    this.__deletionAdapterOfRecordEntity = new EntityDeletionOrUpdateAdapter<RecordEntity>(__db) {
      @Override
      public String createQuery() {
        // A delete matches on _id alone. A bean removes the row with its id whatever its other
        // fields hold, and a bean whose id has no row deletes nothing.
        return "DELETE FROM `RecordEntity` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordEntity value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfRecordEntity = new EntityDeletionOrUpdateAdapter<RecordEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure makes the statement throw, and the calling write
        // method's transaction then rolls back.
        return "UPDATE OR ABORT `RecordEntity` SET `_id` = ?,`path` = ?,`name` = ?,`text` = ?,`type` = ?,`html5_url` = ?,`content` = ?,`title` = ?,`createTime` = ?,`duration` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordEntity value) {
        // Parameters 1 to 10 are the SET values in column order and parameter 11 is the WHERE key.
        // Both take get_id(), so an update never moves a row to another id.
        stmt.bindLong(1, value.get_id());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getHtml5_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHtml5_url());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        stmt.bindLong(9, value.getCreateTime());
        if (value.getDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDuration());
        }
        // An entity whose id has no row updates nothing and raises no error.
        stmt.bindLong(11, value.get_id());
      }
    };
  }

  @Override
  public void insert(final RecordEntity... beans) {
    // Guards against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole batch is one transaction. setTransactionSuccessful is reached only if every bean
    // was inserted, and endTransaction in finally then commits, or otherwise rolls all of them
    // back. Example: three beans where the second throws leave no new rows.
    __db.beginTransaction();
    try {
      // Ids assigned by AUTOINCREMENT are not written back to the beans, so a bean inserted with
      // id 0 still holds 0. Deleting or updating that same bean afterwards matches no row until it
      // is read back from the table.
      __insertionAdapterOfRecordEntity.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Behaves like the varargs form. An empty list opens and commits a transaction that writes
  // nothing.
  @Override
  public void insert(final List<RecordEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This DAO never stores id 0, because of the nullif in the insert, so beans still holding 0 are
  // skipped without error.
  @Override
  public void delete(final RecordEntity... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once for each bean, inside the surrounding
      // transaction.
      __deletionAdapterOfRecordEntity.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<RecordEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecordEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RecordEntity... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Beans are updated one at a time, and a failure on any of them also rolls back the ones
      // updated before it.
      __updateAdapterOfRecordEntity.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<RecordEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecordEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecordEntity> queryType(final String type) {
    // A null type is bound as NULL, and type = NULL is never true in SQL, so null returns an empty
    // list rather than the rows that have no type.
    final String _sql = "SELECT * FROM RecordEntity WHERE type = ?";
    // acquire takes a pooled query sized for one argument, and the release in the finally below
    // returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument tells DBUtil not to copy the cursor into memory first, and null means no
    // cancellation signal, so rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing, so a table without any one of these
      // ten names fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHtml5Url = CursorUtil.getColumnIndexOrThrow(_cursor, "html5_url");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      // getCount sizes the list up front. When no row matches, the loop never runs and an empty
      // list is returned, not null.
      final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordEntity _item;
        _item = new RecordEntity();
        // _id and createTime are NOT NULL columns, so they are read without an isNull test.
        _item.set_id(_cursor.getLong(_cursorIndexOfId));
        final String _tmp;
        // Each text column is tested with isNull and set to Java null, so a NULL in the table
        // comes back as null on the entity.
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHtml5Url)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHtml5Url);
        }
        _item.setHtml5_url(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmp_6);
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both also happen when a
      // column lookup or row read throws. Release returns the query object to Room's pool, so it
      // must not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordEntity> queryFunction(final String function) {
    // The argument named function is compared for exact equality with html5_url, and a null
    // argument matches no row.
    final String _sql = "SELECT * FROM RecordEntity WHERE html5_url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (function == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, function);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHtml5Url = CursorUtil.getColumnIndexOrThrow(_cursor, "html5_url");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
      // The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
      while(_cursor.moveToNext()) {
        final RecordEntity _item;
        _item = new RecordEntity();
        _item.set_id(_cursor.getLong(_cursorIndexOfId));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHtml5Url)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHtml5Url);
        }
        _item.setHtml5_url(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmp_6);
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordEntity> queryTypeOnLike(final String type, final String str) {
    // The search text sits between two % signs, so it matches anywhere in content: str "ab" gives
    // the pattern %ab%, which matches "cab" and "abc". A % or _ inside str still acts as a
    // wildcard, and SQLite's LIKE ignores ASCII case by default. A row must also have exactly the
    // given type.
    final String _sql = "SELECT * FROM RecordEntity WHERE type = ? AND content LIKE '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Placeholders are bound in the order they appear: type at 1 and str at 2.
    _argIndex = 2;
    // A null str makes the concatenation NULL, so LIKE yields NULL and no row is returned. An
    // empty str gives %%, which matches every non-NULL content.
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHtml5Url = CursorUtil.getColumnIndexOrThrow(_cursor, "html5_url");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordEntity _item;
        _item = new RecordEntity();
        _item.set_id(_cursor.getLong(_cursorIndexOfId));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHtml5Url)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHtml5Url);
        }
        _item.setHtml5_url(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmp_6);
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordEntity> queryAllOnLike(final String str) {
    // Uses the same substring match as queryTypeOnLike but across all types. A row with NULL
    // content never matches, even for an empty str.
    final String _sql = "SELECT * FROM RecordEntity WHERE content LIKE '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHtml5Url = CursorUtil.getColumnIndexOrThrow(_cursor, "html5_url");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordEntity _item;
        _item = new RecordEntity();
        _item.set_id(_cursor.getLong(_cursorIndexOfId));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHtml5Url)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHtml5Url);
        }
        _item.setHtml5_url(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmp_6);
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordEntity> queryAll(final int count) {
    // LIMIT 0, ? skips no rows and returns at most count rows, and with no ORDER BY, SQLite
    // decides which rows come first. In SQLite a negative count removes the limit and 0 returns
    // none. Example: count 20 on a table of 50 rows returns 20 rows.
    final String _sql = "SELECT * FROM RecordEntity LIMIT 0, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // count is an int, so it is bound as a long and has no null case.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHtml5Url = CursorUtil.getColumnIndexOrThrow(_cursor, "html5_url");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordEntity _item;
        _item = new RecordEntity();
        _item.set_id(_cursor.getLong(_cursorIndexOfId));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHtml5Url)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHtml5Url);
        }
        _item.setHtml5_url(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmp_6);
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RecordEntity query(final String title) {
    // Matches title exactly. A null title is bound as NULL and so finds nothing.
    final String _sql = "SELECT * FROM RecordEntity WHERE title = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHtml5Url = CursorUtil.getColumnIndexOrThrow(_cursor, "html5_url");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final RecordEntity _result;
      // Only the first row is mapped. If several records share the title, one is returned and the
      // rest are ignored, and with no ORDER BY which one is not fixed. When no row matches the
      // result is null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new RecordEntity();
        _result.set_id(_cursor.getLong(_cursorIndexOfId));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPath);
        }
        _result.setPath(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfText);
        }
        _result.setText(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHtml5Url)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHtml5Url);
        }
        _result.setHtml5_url(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmp_6);
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDuration);
        }
        _result.setDuration(_tmp_7);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // RecordEntity needs no type converters, so this list is empty. DatabaseManager_Impl passes it
  // to Room from getRequiredTypeConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
