/*
 * Stores favourite videos in the Video table of a Room database and reads them back. collectVideo
 * writes one bean with INSERT OR REPLACE, unCollectVideoById deletes rows by video id, and the two
 * queries map rows into new DataBean objects. Each write runs in its own transaction that commits
 * only after its statement succeeds. Every pooled statement and every cursor is released in a
 * finally block, even when mapping fails. The constructor prepares the insert and delete
 * statements once, and every later call reuses them. All methods block on the calling thread.
 */
package com.rallalio.costengineer.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallalio.costengineer.bean.HomeListResponse;

import java.util.ArrayList;
import java.util.List;

public final class VideoDao_Impl implements VideoDao {
  /**
   * The database that supplies transactions, queries and statement compilation for every method
   * here.
   */
  private final RoomDatabase __db;

  /**
   * Maps one bean onto the thirteen placeholders of the insert statement.
   */
  private final EntityInsertionAdapter<HomeListResponse.InfoBean.DataBean> __insertionAdapterOfDataBean;

  /**
   * Shared delete statement: acquire hands out the compiled statement and release returns it for
   * the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUnCollectVideoById;

  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataBean = new EntityInsertionAdapter<HomeListResponse.InfoBean.DataBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that clashes on a unique or primary key before
        // inserting, so writing the same key twice leaves one row. nullif turns a uuid of 0 into
        // NULL, so a bean whose uuid is still 0 is written with a NULL key rather than the literal
        // 0.
        return "INSERT OR REPLACE INTO `Video` (`uuid`,`id`,`title`,`image`,`class_name`,`class_id`,`url`,`status`,`create_time`,`updatetime`,`no`,`thumb_url`,`isCollect`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeListResponse.InfoBean.DataBean value) {
        // Indexes 1 to 13 follow the column order in the insert above, so reordering one side
        // means changing the other.
        stmt.bindLong(1, value.uuid);
        stmt.bindLong(2, value.getId());
        // Each nullable string binds SQL NULL when its getter returns null, instead of passing
        // null to bindString.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getClass_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClass_name());
        }
        if (value.getClass_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClass_id());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        // status and both times are primitives, so they bind directly with no null branch.
        stmt.bindLong(8, value.getStatus());
        stmt.bindLong(9, value.getCreate_time());
        stmt.bindLong(10, value.getUpdatetime());
        if (value.getNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNo());
        }
        if (value.getThumb_url() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getThumb_url());
        }
        final int _tmp;
        // The flag is stored as the integer 1 or 0 because SQLite has no boolean type.
        _tmp = value.isCollect() ? 1 : 0;
        stmt.bindLong(13, _tmp);
      }
    };
    this.__preparedStmtOfUnCollectVideoById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this video id. When none match, nothing changes and no error is
        // raised.
        final String _query = "delete from video where id=?";
        return _query;
      }
    };
  }

  @Override
  public void collectVideo(final HomeListResponse.InfoBean.DataBean videoBean) {
    // Room checks that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataBean.insert(videoBean);
      // Marking success before endTransaction makes the insert commit. If insert throws,
      // endTransaction runs without the mark and the insert is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void unCollectVideoById(final int videoId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens. The statement is released in finally so the
    // next call can reuse it, even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnCollectVideoById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, videoId);
    __db.beginTransaction();
    try {
      // The count of deleted rows is not used, so deleting an id that was never stored looks the
      // same to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnCollectVideoById.release(_stmt);
    }
  }

  @Override
  public List<HomeListResponse.InfoBean.DataBean> getCollectVideoListByAll() {
    // Rows come back sorted by uuid from highest to lowest; for example, uuids 2, 5 and 3 return
    // as 5, 3, 2.
    final String _sql = "select `Video`.`uuid` AS `uuid`, `Video`.`id` AS `id`, `Video`.`title` AS `title`, `Video`.`image` AS `image`, `Video`.`class_name` AS `class_name`, `Video`.`class_id` AS `class_id`, `Video`.`url` AS `url`, `Video`.`status` AS `status`, `Video`.`create_time` AS `create_time`, `Video`.`updatetime` AS `updatetime`, `Video`.`no` AS `no`, `Video`.`thumb_url` AS `thumb_url`, `Video`.`isCollect` AS `isCollect` from video order by uuid DESC";
    // 0 is the number of bind arguments. The query object comes from Room's pool and goes back to
    // it in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read. A missing column throws
      // rather than filling the wrong field.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      // The list is sized to the row count, so an empty table gives an empty list, never null.
      final List<HomeListResponse.InfoBean.DataBean> _result = new ArrayList<HomeListResponse.InfoBean.DataBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HomeListResponse.InfoBean.DataBean _item;
        _item = new HomeListResponse.InfoBean.DataBean();
        // uuid is written straight to the public field, while every other column goes through its
        // setter.
        _item.uuid = _cursor.getLong(_cursorIndexOfUuid);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpClass_name;
        _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
        _item.setClass_name(_tmpClass_name);
        final String _tmpClass_id;
        _tmpClass_id = _cursor.getString(_cursorIndexOfClassId);
        _item.setClass_id(_tmpClass_id);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpCreate_time;
        _tmpCreate_time = _cursor.getInt(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final int _tmpUpdatetime;
        _tmpUpdatetime = _cursor.getInt(_cursorIndexOfUpdatetime);
        _item.setUpdatetime(_tmpUpdatetime);
        final String _tmpNo;
        _tmpNo = _cursor.getString(_cursorIndexOfNo);
        _item.setNo(_tmpNo);
        final String _tmpThumb_url;
        _tmpThumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        _item.setThumb_url(_tmpThumb_url);
        final boolean _tmpIsCollect;
        final int _tmp;
        // Any nonzero stored value reads as collected: 1 becomes true and 0 becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfIsCollect);
        _tmpIsCollect = _tmp != 0;
        _item.setCollect(_tmpIsCollect);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HomeListResponse.InfoBean.DataBean getCollectVideoById(final int videoId) {
    final String _sql = "select `Video`.`uuid` AS `uuid`, `Video`.`id` AS `id`, `Video`.`title` AS `title`, `Video`.`image` AS `image`, `Video`.`class_name` AS `class_name`, `Video`.`class_id` AS `class_id`, `Video`.`url` AS `url`, `Video`.`status` AS `status`, `Video`.`create_time` AS `create_time`, `Video`.`updatetime` AS `updatetime`, `Video`.`no` AS `no`, `Video`.`thumb_url` AS `thumb_url`, `Video`.`isCollect` AS `isCollect` from video where id=?";
    // One bind argument, the video id, which fills the single placeholder at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final HomeListResponse.InfoBean.DataBean _result;
      // Only the first returned row is mapped. If several rows share the id, the rest are ignored,
      // because the query has no order.
      if(_cursor.moveToFirst()) {
        _result = new HomeListResponse.InfoBean.DataBean();
        _result.uuid = _cursor.getLong(_cursorIndexOfUuid);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpClass_name;
        _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
        _result.setClass_name(_tmpClass_name);
        final String _tmpClass_id;
        _tmpClass_id = _cursor.getString(_cursorIndexOfClassId);
        _result.setClass_id(_tmpClass_id);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpCreate_time;
        _tmpCreate_time = _cursor.getInt(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final int _tmpUpdatetime;
        _tmpUpdatetime = _cursor.getInt(_cursorIndexOfUpdatetime);
        _result.setUpdatetime(_tmpUpdatetime);
        final String _tmpNo;
        _tmpNo = _cursor.getString(_cursorIndexOfNo);
        _result.setNo(_tmpNo);
        final String _tmpThumb_url;
        _tmpThumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        _result.setThumb_url(_tmpThumb_url);
        final boolean _tmpIsCollect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCollect);
        _tmpIsCollect = _tmp != 0;
        _result.setCollect(_tmpIsCollect);
      } else {
        // No row with this id yields null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
