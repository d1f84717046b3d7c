/*
 * Stores channels in a Room database and reads them back, spreading each ChannelTable's nested
 * owner, organisation and image across prefixed columns and rebuilding those objects on read.
 * Writes use one insert adapter or one of two reusable shared statements, and each runs inside a
 * transaction through CoroutinesRoom.execute, so suspend callers wait without running the SQL
 * themselves. The active channel is kept in the separate active_channel table, and the
 * active-channel reads join it back to channels with a subquery on channel_id. One-shot reads
 * release their query object in a finally block. The two Flow reads keep theirs until the callable
 * is finalized, because Room re-runs them whenever a watched table changes.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.BaseConverters;
import io.brasarel.sdk.data.db.tables.channels.ChannelTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Suppresses compiler warnings for the whole class and has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDao_Impl extends ChannelDao {
  // Every statement, cursor and transaction in this class goes through this one database, so a
  // transaction begun in a method applies to the statement that method runs.
  private final RoomDatabase __db;

  // Each converter is created once per DAO and shared by the binder and every read. A role is
  // stored as the text toDB returns and rebuilt from that text with fromDB.
  private final ChannelTable.Role.Converter __role_Converter = new ChannelTable.Role.Converter();

  // Converts between the created Date and the number held in the created column. The write binds
  // its result with bindLong, and every read passes getLong into from.
  private final BaseConverters.DateConverter __date_Converter = new BaseConverters.DateConverter();

  // Turns the whole stories list into the single text column stories, so the list is stored inside
  // the channel row itself.
  private final ChannelTable.Story.Converter __story_Converter = new ChannelTable.Story.Converter();

  // Binds one ChannelTable, or each item of a list in turn, to the 19-placeholder INSERT OR
  // REPLACE. A row that conflicts with an existing one replaces it, so the insert does not fail.
  private final EntityInsertionAdapter<ChannelTable> __insertionAdapterOfChannelTable;

  // Reusable statement that writes the active channel id. Each use acquires it and then releases
  // it, so one compiled statement can serve repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfSetActiveChannelId;

  // Reusable statement that deletes every row of channels. It touches only that table, so after it
  // runs getActiveChannel returns null until a channel with the stored active id is saved again.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Creates the insert adapter and both shared statements once. Each one supplies its SQL text
  // through createQuery when a statement is needed.
  public ChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelTable = new EntityInsertionAdapter<ChannelTable>(__db) {
      @Override
      public String createQuery() {
        // This column list fixes the placeholder numbers used in bind: 1 is id, 10 to 12 are the
        // owner, 13 and 14 the organisation, and 15 to 19 the image. Reordering the list without
        // renumbering bind would put values in the wrong columns.
        return "INSERT OR REPLACE INTO `channels` (`id`,`name`,`role`,`created`,`subdomain`,`url`,`pinned`,`stories`,`order`,`owner_id`,`owner_name`,`owner_email`,`org_id`,`org_name`,`image_rightholder`,`image_width`,`image_height`,`image_url`,`image_thumb`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelTable value) {
        // The id is bound without a null check, so every inserted row carries the id the caller
        // supplied.
        stmt.bindLong(1, value.getId());
        // Each nullable value is checked first, so null is stored with bindNull and never passed
        // to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The role converter's output is what gets stored. A null result from toDB is stored as
        // NULL, and on read that NULL is passed back to fromDB as null.
        final String _tmp = __role_Converter.toDB(value.getRole());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // created has no null check. The converter's result goes straight into bindLong, so this
        // column always receives a number on write.
        stmt.bindLong(4, __date_Converter.to(value.getCreated()));
        if (value.getSubdomain() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubdomain());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        // The pinned story id is a nullable Long. A null id becomes NULL in column 7, and the
        // readers turn that NULL back into null.
        if (value.getPinnedStoryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPinnedStoryId());
        }
        // The whole stories list becomes one string in column 8, and the story converter decides
        // how it is encoded. A null result is stored as NULL.
        final String _tmp_1 = __story_Converter.toDB(value.getStories());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // order is bound as a number with no null check. observeChannels sorts on this column.
        stmt.bindLong(9, value.getOrder());
        // When a nested object is null, every one of its columns is bound to NULL. The readers
        // rebuild a nested object as null only when all its columns are NULL, so this keeps a null
        // object null after a round trip.
        final ChannelTable.Owner _tmpOwner = value.getOwner();
        if (_tmpOwner != null) {
          // The owner id is always stored as a number when an owner exists, while name and email
          // can each be NULL on their own.
          stmt.bindLong(10, _tmpOwner.getId());
          if (_tmpOwner.getName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpOwner.getName());
          }
          if (_tmpOwner.getEmail() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpOwner.getEmail());
          }
        } else {
          // All three owner columns NULL is exactly the pattern the readers treat as no owner.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // The organisation is flattened the same way: columns 13 and 14 are both NULL when it is
        // absent, and org_id is a number whenever it is present.
        final ChannelTable.Orgorganisation _tmpOrgorganisation = value.getOrgorganisation();
        if (_tmpOrgorganisation != null) {
          stmt.bindLong(13, _tmpOrgorganisation.getId());
          if (_tmpOrgorganisation.getName() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpOrgorganisation.getName());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // Width and height are bound as numbers whenever an image exists, so a saved image never
        // has all five columns NULL. For example, an Image with a null rightholder, width 0,
        // height 0 and null URLs is stored as NULL,0,0,NULL,NULL and reads back as an Image, not
        // as null.
        final ChannelTable.Image _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getRightholder() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpImage.getRightholder());
          }
          // The dimensions are bound with bindLong and read back with getInt, so a value that fits
          // in an int returns unchanged.
          stmt.bindLong(16, _tmpImage.getWidth());
          stmt.bindLong(17, _tmpImage.getHeight());
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpImage.getUrl());
          }
          if (_tmpImage.getThumb() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpImage.getThumb());
          }
        } else {
          // With no image, all five columns are NULL, so a channel saved with a null image reads
          // back with a null image.
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
    // Writes a fixed literal into the first column and the bound channel id into the second.
    // INSERT OR REPLACE means a conflict on the table's constraints replaces the earlier row and
    // does not fail.
    this.__preparedStmtOfSetActiveChannelId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT OR REPLACE INTO active_channel VALUES(42,?)";
        return _query;
      }
    };
    // Has no WHERE clause, so a single execution removes all channel rows at once.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channels";
        return _query;
      }
    };
  }

  // Returns an empty list of converters for the database to supply, because the three converters
  // this DAO uses are created directly in its fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts or replaces one channel. The second argument to execute marks the work as
  // transactional, and the call completes with Unit once the transaction has finished.
  @Override
  public Object saveChannel(final ChannelTable data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful must run before endTransaction for the insert to be committed.
        // If insert throws, that call is skipped and the insert is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChannelTable.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction is in finally, so an exception from insert still closes the transaction
          // and does not leave it open on the connection.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Saves the whole list in one transaction, so if any item fails to bind or insert, none of the
  // list is kept. Items are inserted in list order, so when two items conflict the later one
  // replaces the earlier. An empty list commits an empty transaction.
  @Override
  public Object saveChannels(final List<ChannelTable> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // This insert overload walks the list and reuses one bound statement for each element.
          __insertionAdapterOfChannelTable.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Records which channel is active. The id is not checked against channels, so an id with no
  // saved channel is still stored, and getActiveChannel then returns null.
  @Override
  public Object setActiveChannelId(final long channelId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts and released in
        // finally after it ends. A failing insert therefore still returns the statement for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetActiveChannelId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, channelId);
        __db.beginTransaction();
        try {
          // Runs the INSERT OR REPLACE. The row id that executeInsert returns is not used.
          _stmt.executeInsert();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release comes after endTransaction. Releasing first would let another caller
          // rebind the statement while this transaction is still closing.
          __preparedStmtOfSetActiveChannelId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties channels in one transaction. Because observeChannels watches this table, its flow then
  // emits an empty list.
  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows deleted. That count is discarded, and
          // the method completes with Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads the active channel once. The subquery takes channel_id from active_channel, and the
  // outer query returns the channel with that id. If active_channel has no row, or no channel has
  // that id, the cursor is empty and the result is null.
  @Override
  public Object getActiveChannel(final Continuation<? super ChannelTable> $completion) {
    // The select list puts the ten nested-object columns first and the nine channel columns after
    // them. That is why the cursor indexes below are fixed numbers: owner_id is 0, image_thumb is
    // 9, id is 10 and order is 18. Editing this list means renumbering those indexes.
    final String _sql = "SELECT `owner_id`, `owner_name`, `owner_email`, `org_id`, `org_name`, `image_rightholder`, `image_width`, `image_height`, `image_url`, `image_thumb`, `channels`.`id` AS `id`, `channels`.`name` AS `name`, `channels`.`role` AS `role`, `channels`.`created` AS `created`, `channels`.`subdomain` AS `subdomain`, `channels`.`url` AS `url`, `channels`.`pinned` AS `pinned`, `channels`.`stories` AS `stories`, `channels`.`order` AS `order` FROM channels WHERE channels.id=(SELECT channel_id FROM active_channel)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument, false, runs this read without wrapping it in a transaction. The
    // statement object was created before execute, so it is released inside the callable's finally
    // block.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelTable>() {
      @Override
      public ChannelTable call() throws Exception {
        // The false argument asks for the cursor to be read directly, without first copying it
        // into memory. The cursor is closed in finally once the row has been mapped.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 10;
          final int _cursorIndexOfName = 11;
          final int _cursorIndexOfRole = 12;
          final int _cursorIndexOfCreated = 13;
          final int _cursorIndexOfSubdomain = 14;
          final int _cursorIndexOfUrl = 15;
          final int _cursorIndexOfPinnedStoryId = 16;
          final int _cursorIndexOfStories = 17;
          final int _cursorIndexOfOrder = 18;
          final int _cursorIndexOfOwnerId = 0;
          final int _cursorIndexOfOwnerName = 1;
          final int _cursorIndexOfOwnerEmail = 2;
          final int _cursorIndexOfOrgId = 3;
          final int _cursorIndexOfOrgName = 4;
          final int _cursorIndexOfImageRightholder = 5;
          final int _cursorIndexOfImageWidth = 6;
          final int _cursorIndexOfImageHeight = 7;
          final int _cursorIndexOfImageUrl = 8;
          final int _cursorIndexOfImageThumb = 9;
          final ChannelTable _result;
          // moveToFirst returns false on an empty cursor, which is the only way the result becomes
          // null. Any further rows are never read.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final ChannelTable.Role _tmpRole;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRole);
            }
            // fromDB is given null when the role column is NULL, so the converter alone decides
            // what a missing role becomes.
            _tmpRole = __role_Converter.fromDB(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            // created is read with getLong and no NULL check. This matches the write side, which
            // always binds a number for it.
            _tmpCreated = __date_Converter.from(_tmp_1);
            final String _tmpSubdomain;
            if (_cursor.isNull(_cursorIndexOfSubdomain)) {
              _tmpSubdomain = null;
            } else {
              _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            // The type is Long rather than long, so a NULL pinned column comes back as null and
            // not as a number.
            final Long _tmpPinnedStoryId;
            if (_cursor.isNull(_cursorIndexOfPinnedStoryId)) {
              _tmpPinnedStoryId = null;
            } else {
              _tmpPinnedStoryId = _cursor.getLong(_cursorIndexOfPinnedStoryId);
            }
            final List<ChannelTable.Story> _tmpStories;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStories);
            }
            // As with role, the story converter decides what a NULL stories column turns into.
            _tmpStories = __story_Converter.fromDB(_tmp_2);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ChannelTable.Owner _tmpOwner;
            // The owner is rebuilt if any of its three columns is non-NULL and is null only when
            // all three are NULL. For example, owner_id 7 with NULL name and email gives an Owner
            // with id 7 and null name and email.
            if (!(_cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfOwnerName) && _cursor.isNull(_cursorIndexOfOwnerEmail))) {
              final long _tmpId_1;
              // owner_id is read with no NULL check of its own. The write side always stores a
              // number for it whenever an owner exists.
              _tmpId_1 = _cursor.getLong(_cursorIndexOfOwnerId);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfOwnerName);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfOwnerEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfOwnerEmail);
              }
              _tmpOwner = new ChannelTable.Owner(_tmpId_1,_tmpName_1,_tmpEmail);
            } else {
              _tmpOwner = null;
            }
            final ChannelTable.Orgorganisation _tmpOrgorganisation;
            // The organisation follows the same rule: it is null only when org_id and org_name are
            // both NULL.
            if (!(_cursor.isNull(_cursorIndexOfOrgId) && _cursor.isNull(_cursorIndexOfOrgName))) {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfOrgName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfOrgName);
              }
              _tmpOrgorganisation = new ChannelTable.Orgorganisation(_tmpId_2,_tmpName_2);
            } else {
              _tmpOrgorganisation = null;
            }
            final ChannelTable.Image _tmpImage;
            // The image is null only when all five image columns are NULL. Width and height are
            // read with getInt once the image is known to be present.
            if (!(_cursor.isNull(_cursorIndexOfImageRightholder) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageThumb))) {
              final String _tmpRightholder;
              if (_cursor.isNull(_cursorIndexOfImageRightholder)) {
                _tmpRightholder = null;
              } else {
                _tmpRightholder = _cursor.getString(_cursorIndexOfImageRightholder);
              }
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpThumb;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
              }
              _tmpImage = new ChannelTable.Image(_tmpRightholder,_tmpWidth,_tmpHeight,_tmpUrl_1,_tmpThumb);
            } else {
              _tmpImage = null;
            }
            // The constructor's argument order differs from the select list: owner, organisation,
            // stories, image and order follow pinned. Reordering must follow the constructor and
            // not the columns.
            _result = new ChannelTable(_tmpId,_tmpName,_tmpRole,_tmpCreated,_tmpSubdomain,_tmpUrl,_tmpPinnedStoryId,_tmpOwner,_tmpOrgorganisation,_tmpStories,_tmpImage,_tmpOrder);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released in finally, so an exception from a
          // converter partway through the row still frees both.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one channel by id. The id is bound as the query's single argument, and if no row has
  // that id the result is null.
  @Override
  public Object getChannel(final long id, final Continuation<? super ChannelTable> $completion) {
    // With SELECT *, column positions come from the table definition and not from this query text.
    // Each index below is therefore resolved by name, and a missing column throws rather than
    // reading the wrong value.
    final String _sql = "SELECT * FROM channels WHERE channels.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelTable>() {
      @Override
      public ChannelTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfSubdomain = CursorUtil.getColumnIndexOrThrow(_cursor, "subdomain");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // The pinned story id is stored in the column named pinned, so the lookup uses that
          // name.
          final int _cursorIndexOfPinnedStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfStories = CursorUtil.getColumnIndexOrThrow(_cursor, "stories");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
          final int _cursorIndexOfOwnerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_email");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
          final int _cursorIndexOfImageRightholder = CursorUtil.getColumnIndexOrThrow(_cursor, "image_rightholder");
          final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
          final ChannelTable _result;
          // Maps the row the same way as getActiveChannel, using the indexes resolved by name
          // above. Only the first row is read.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final ChannelTable.Role _tmpRole;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRole);
            }
            _tmpRole = __role_Converter.fromDB(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __date_Converter.from(_tmp_1);
            final String _tmpSubdomain;
            if (_cursor.isNull(_cursorIndexOfSubdomain)) {
              _tmpSubdomain = null;
            } else {
              _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Long _tmpPinnedStoryId;
            if (_cursor.isNull(_cursorIndexOfPinnedStoryId)) {
              _tmpPinnedStoryId = null;
            } else {
              _tmpPinnedStoryId = _cursor.getLong(_cursorIndexOfPinnedStoryId);
            }
            final List<ChannelTable.Story> _tmpStories;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStories);
            }
            _tmpStories = __story_Converter.fromDB(_tmp_2);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ChannelTable.Owner _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfOwnerName) && _cursor.isNull(_cursorIndexOfOwnerEmail))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfOwnerId);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfOwnerName);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfOwnerEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfOwnerEmail);
              }
              _tmpOwner = new ChannelTable.Owner(_tmpId_1,_tmpName_1,_tmpEmail);
            } else {
              _tmpOwner = null;
            }
            final ChannelTable.Orgorganisation _tmpOrgorganisation;
            if (!(_cursor.isNull(_cursorIndexOfOrgId) && _cursor.isNull(_cursorIndexOfOrgName))) {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfOrgName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfOrgName);
              }
              _tmpOrgorganisation = new ChannelTable.Orgorganisation(_tmpId_2,_tmpName_2);
            } else {
              _tmpOrgorganisation = null;
            }
            final ChannelTable.Image _tmpImage;
            if (!(_cursor.isNull(_cursorIndexOfImageRightholder) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageThumb))) {
              final String _tmpRightholder;
              if (_cursor.isNull(_cursorIndexOfImageRightholder)) {
                _tmpRightholder = null;
              } else {
                _tmpRightholder = _cursor.getString(_cursorIndexOfImageRightholder);
              }
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpThumb;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
              }
              _tmpImage = new ChannelTable.Image(_tmpRightholder,_tmpWidth,_tmpHeight,_tmpUrl_1,_tmpThumb);
            } else {
              _tmpImage = null;
            }
            // The row becomes a new ChannelTable built from freshly created nested objects.
            _result = new ChannelTable(_tmpId,_tmpName,_tmpRole,_tmpCreated,_tmpSubdomain,_tmpUrl,_tmpPinnedStoryId,_tmpOwner,_tmpOrgorganisation,_tmpStories,_tmpImage,_tmpOrder);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Observes the active channel. Room re-runs the query and emits a new value whenever channels or
  // active_channel changes. Saving a channel and switching the active id both trigger an emission,
  // which is null when no matching channel exists.
  @Override
  public Flow<ChannelTable> observeActiveChannel() {
    final String _sql = "SELECT `owner_id`, `owner_name`, `owner_email`, `org_id`, `org_name`, `image_rightholder`, `image_width`, `image_height`, `image_url`, `image_thumb`, `channels`.`id` AS `id`, `channels`.`name` AS `name`, `channels`.`role` AS `role`, `channels`.`created` AS `created`, `channels`.`subdomain` AS `subdomain`, `channels`.`url` AS `url`, `channels`.`pinned` AS `pinned`, `channels`.`stories` AS `stories`, `channels`.`order` AS `order` FROM channels WHERE channels.id=(SELECT channel_id FROM active_channel)";
    // The same query object serves every re-run of the flow. It is therefore not released after
    // each call, only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both table names are listed. Without active_channel in this array, setActiveChannelId would
    // not trigger a new value.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channels","active_channel"}, new Callable<ChannelTable>() {
      @Override
      public ChannelTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 10;
          final int _cursorIndexOfName = 11;
          final int _cursorIndexOfRole = 12;
          final int _cursorIndexOfCreated = 13;
          final int _cursorIndexOfSubdomain = 14;
          final int _cursorIndexOfUrl = 15;
          final int _cursorIndexOfPinnedStoryId = 16;
          final int _cursorIndexOfStories = 17;
          final int _cursorIndexOfOrder = 18;
          final int _cursorIndexOfOwnerId = 0;
          final int _cursorIndexOfOwnerName = 1;
          final int _cursorIndexOfOwnerEmail = 2;
          final int _cursorIndexOfOrgId = 3;
          final int _cursorIndexOfOrgName = 4;
          final int _cursorIndexOfImageRightholder = 5;
          final int _cursorIndexOfImageWidth = 6;
          final int _cursorIndexOfImageHeight = 7;
          final int _cursorIndexOfImageUrl = 8;
          final int _cursorIndexOfImageThumb = 9;
          final ChannelTable _result;
          // As in the other reads, an empty cursor makes the emitted value null and not an error.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final ChannelTable.Role _tmpRole;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRole);
            }
            _tmpRole = __role_Converter.fromDB(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __date_Converter.from(_tmp_1);
            final String _tmpSubdomain;
            if (_cursor.isNull(_cursorIndexOfSubdomain)) {
              _tmpSubdomain = null;
            } else {
              _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Long _tmpPinnedStoryId;
            if (_cursor.isNull(_cursorIndexOfPinnedStoryId)) {
              _tmpPinnedStoryId = null;
            } else {
              _tmpPinnedStoryId = _cursor.getLong(_cursorIndexOfPinnedStoryId);
            }
            final List<ChannelTable.Story> _tmpStories;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStories);
            }
            _tmpStories = __story_Converter.fromDB(_tmp_2);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ChannelTable.Owner _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfOwnerName) && _cursor.isNull(_cursorIndexOfOwnerEmail))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfOwnerId);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfOwnerName);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfOwnerEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfOwnerEmail);
              }
              _tmpOwner = new ChannelTable.Owner(_tmpId_1,_tmpName_1,_tmpEmail);
            } else {
              _tmpOwner = null;
            }
            final ChannelTable.Orgorganisation _tmpOrgorganisation;
            if (!(_cursor.isNull(_cursorIndexOfOrgId) && _cursor.isNull(_cursorIndexOfOrgName))) {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfOrgName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfOrgName);
              }
              _tmpOrgorganisation = new ChannelTable.Orgorganisation(_tmpId_2,_tmpName_2);
            } else {
              _tmpOrgorganisation = null;
            }
            final ChannelTable.Image _tmpImage;
            if (!(_cursor.isNull(_cursorIndexOfImageRightholder) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageThumb))) {
              final String _tmpRightholder;
              if (_cursor.isNull(_cursorIndexOfImageRightholder)) {
                _tmpRightholder = null;
              } else {
                _tmpRightholder = _cursor.getString(_cursorIndexOfImageRightholder);
              }
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpThumb;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
              }
              _tmpImage = new ChannelTable.Image(_tmpRightholder,_tmpWidth,_tmpHeight,_tmpUrl_1,_tmpThumb);
            } else {
              _tmpImage = null;
            }
            _result = new ChannelTable(_tmpId,_tmpName,_tmpRole,_tmpCreated,_tmpSubdomain,_tmpUrl,_tmpPinnedStoryId,_tmpOwner,_tmpOrgorganisation,_tmpStories,_tmpImage,_tmpOrder);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Each re-run closes only its own cursor. Releasing the statement here would leave
          // nothing for the next re-run to execute.
          _cursor.close();
        }
      }

      // Releases the shared query when the callable is garbage-collected, which happens only after
      // nothing refers to the flow's callable any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes all channels sorted by the order column, emitting the full list again whenever
  // channels changes. A change to active_channel alone does not trigger it.
  @Override
  public Flow<List<ChannelTable>> observeChannels() {
    // order is quoted with backticks because it is an SQL keyword. No second sort column is given,
    // so channels with the same order value can come back in any sequence.
    final String _sql = "SELECT `owner_id`, `owner_name`, `owner_email`, `org_id`, `org_name`, `image_rightholder`, `image_width`, `image_height`, `image_url`, `image_thumb`, `channels`.`id` AS `id`, `channels`.`name` AS `name`, `channels`.`role` AS `role`, `channels`.`created` AS `created`, `channels`.`subdomain` AS `subdomain`, `channels`.`url` AS `url`, `channels`.`pinned` AS `pinned`, `channels`.`stories` AS `stories`, `channels`.`order` AS `order` FROM channels ORDER BY `order` ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channels"}, new Callable<List<ChannelTable>>() {
      @Override
      public List<ChannelTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 10;
          final int _cursorIndexOfName = 11;
          final int _cursorIndexOfRole = 12;
          final int _cursorIndexOfCreated = 13;
          final int _cursorIndexOfSubdomain = 14;
          final int _cursorIndexOfUrl = 15;
          final int _cursorIndexOfPinnedStoryId = 16;
          final int _cursorIndexOfStories = 17;
          final int _cursorIndexOfOrder = 18;
          final int _cursorIndexOfOwnerId = 0;
          final int _cursorIndexOfOwnerName = 1;
          final int _cursorIndexOfOwnerEmail = 2;
          final int _cursorIndexOfOrgId = 3;
          final int _cursorIndexOfOrgName = 4;
          final int _cursorIndexOfImageRightholder = 5;
          final int _cursorIndexOfImageWidth = 6;
          final int _cursorIndexOfImageHeight = 7;
          final int _cursorIndexOfImageUrl = 8;
          final int _cursorIndexOfImageThumb = 9;
          // The list is pre-sized to the cursor's row count. An empty table gives an empty list,
          // never null.
          final List<ChannelTable> _result = new ArrayList<ChannelTable>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once,
          // in the sorted order.
          while (_cursor.moveToNext()) {
            final ChannelTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final ChannelTable.Role _tmpRole;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRole);
            }
            _tmpRole = __role_Converter.fromDB(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __date_Converter.from(_tmp_1);
            final String _tmpSubdomain;
            if (_cursor.isNull(_cursorIndexOfSubdomain)) {
              _tmpSubdomain = null;
            } else {
              _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Long _tmpPinnedStoryId;
            if (_cursor.isNull(_cursorIndexOfPinnedStoryId)) {
              _tmpPinnedStoryId = null;
            } else {
              _tmpPinnedStoryId = _cursor.getLong(_cursorIndexOfPinnedStoryId);
            }
            final List<ChannelTable.Story> _tmpStories;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStories);
            }
            _tmpStories = __story_Converter.fromDB(_tmp_2);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ChannelTable.Owner _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfOwnerName) && _cursor.isNull(_cursorIndexOfOwnerEmail))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfOwnerId);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfOwnerName);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfOwnerEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfOwnerEmail);
              }
              _tmpOwner = new ChannelTable.Owner(_tmpId_1,_tmpName_1,_tmpEmail);
            } else {
              _tmpOwner = null;
            }
            final ChannelTable.Orgorganisation _tmpOrgorganisation;
            if (!(_cursor.isNull(_cursorIndexOfOrgId) && _cursor.isNull(_cursorIndexOfOrgName))) {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfOrgName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfOrgName);
              }
              _tmpOrgorganisation = new ChannelTable.Orgorganisation(_tmpId_2,_tmpName_2);
            } else {
              _tmpOrgorganisation = null;
            }
            final ChannelTable.Image _tmpImage;
            if (!(_cursor.isNull(_cursorIndexOfImageRightholder) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageThumb))) {
              final String _tmpRightholder;
              if (_cursor.isNull(_cursorIndexOfImageRightholder)) {
                _tmpRightholder = null;
              } else {
                _tmpRightholder = _cursor.getString(_cursorIndexOfImageRightholder);
              }
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpThumb;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
              }
              _tmpImage = new ChannelTable.Image(_tmpRightholder,_tmpWidth,_tmpHeight,_tmpUrl_1,_tmpThumb);
            } else {
              _tmpImage = null;
            }
            _item = new ChannelTable(_tmpId,_tmpName,_tmpRole,_tmpCreated,_tmpSubdomain,_tmpUrl,_tmpPinnedStoryId,_tmpOwner,_tmpOrgorganisation,_tmpStories,_tmpImage,_tmpOrder);
            // Each row becomes its own ChannelTable with its own nested objects, so no instance is
            // shared between rows.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement belongs to the flow and outlives this
          // run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads every channel once. Unlike observeChannels this query has no ORDER BY, so the list comes
  // back in whatever order SQLite returns the rows.
  @Override
  public Object getChannels(final Continuation<? super List<ChannelTable>> $completion) {
    final String _sql = "SELECT `owner_id`, `owner_name`, `owner_email`, `org_id`, `org_name`, `image_rightholder`, `image_width`, `image_height`, `image_url`, `image_thumb`, `channels`.`id` AS `id`, `channels`.`name` AS `name`, `channels`.`role` AS `role`, `channels`.`created` AS `created`, `channels`.`subdomain` AS `subdomain`, `channels`.`url` AS `url`, `channels`.`pinned` AS `pinned`, `channels`.`stories` AS `stories`, `channels`.`order` AS `order` FROM channels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelTable>>() {
      @Override
      public List<ChannelTable> call() throws Exception {
        // The mapping matches observeChannels, including the fixed indexes that follow the select
        // list's order.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 10;
          final int _cursorIndexOfName = 11;
          final int _cursorIndexOfRole = 12;
          final int _cursorIndexOfCreated = 13;
          final int _cursorIndexOfSubdomain = 14;
          final int _cursorIndexOfUrl = 15;
          final int _cursorIndexOfPinnedStoryId = 16;
          final int _cursorIndexOfStories = 17;
          final int _cursorIndexOfOrder = 18;
          final int _cursorIndexOfOwnerId = 0;
          final int _cursorIndexOfOwnerName = 1;
          final int _cursorIndexOfOwnerEmail = 2;
          final int _cursorIndexOfOrgId = 3;
          final int _cursorIndexOfOrgName = 4;
          final int _cursorIndexOfImageRightholder = 5;
          final int _cursorIndexOfImageWidth = 6;
          final int _cursorIndexOfImageHeight = 7;
          final int _cursorIndexOfImageUrl = 8;
          final int _cursorIndexOfImageThumb = 9;
          // An empty table gives an empty list, never null.
          final List<ChannelTable> _result = new ArrayList<ChannelTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final ChannelTable.Role _tmpRole;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRole);
            }
            _tmpRole = __role_Converter.fromDB(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __date_Converter.from(_tmp_1);
            final String _tmpSubdomain;
            if (_cursor.isNull(_cursorIndexOfSubdomain)) {
              _tmpSubdomain = null;
            } else {
              _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Long _tmpPinnedStoryId;
            if (_cursor.isNull(_cursorIndexOfPinnedStoryId)) {
              _tmpPinnedStoryId = null;
            } else {
              _tmpPinnedStoryId = _cursor.getLong(_cursorIndexOfPinnedStoryId);
            }
            final List<ChannelTable.Story> _tmpStories;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStories);
            }
            _tmpStories = __story_Converter.fromDB(_tmp_2);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ChannelTable.Owner _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfOwnerName) && _cursor.isNull(_cursorIndexOfOwnerEmail))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfOwnerId);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfOwnerName);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfOwnerEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfOwnerEmail);
              }
              _tmpOwner = new ChannelTable.Owner(_tmpId_1,_tmpName_1,_tmpEmail);
            } else {
              _tmpOwner = null;
            }
            final ChannelTable.Orgorganisation _tmpOrgorganisation;
            if (!(_cursor.isNull(_cursorIndexOfOrgId) && _cursor.isNull(_cursorIndexOfOrgName))) {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfOrgName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfOrgName);
              }
              _tmpOrgorganisation = new ChannelTable.Orgorganisation(_tmpId_2,_tmpName_2);
            } else {
              _tmpOrgorganisation = null;
            }
            final ChannelTable.Image _tmpImage;
            if (!(_cursor.isNull(_cursorIndexOfImageRightholder) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageThumb))) {
              final String _tmpRightholder;
              if (_cursor.isNull(_cursorIndexOfImageRightholder)) {
                _tmpRightholder = null;
              } else {
                _tmpRightholder = _cursor.getString(_cursorIndexOfImageRightholder);
              }
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpThumb;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
              }
              _tmpImage = new ChannelTable.Image(_tmpRightholder,_tmpWidth,_tmpHeight,_tmpUrl_1,_tmpThumb);
            } else {
              _tmpImage = null;
            }
            // The constructor receives its arguments in the same order as in the other reads.
            _item = new ChannelTable(_tmpId,_tmpName,_tmpRole,_tmpCreated,_tmpSubdomain,_tmpUrl,_tmpPinnedStoryId,_tmpOwner,_tmpOrgorganisation,_tmpStories,_tmpImage,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot read has no reuse for the statement, so it is released together with the
          // cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the stored active id. It returns null both when active_channel has no row and when the
  // first row's channel_id is NULL, and the result does not tell the two cases apart.
  @Override
  public Object getActiveChannelId(final Continuation<? super Long> $completion) {
    final String _sql = "SELECT channel_id FROM active_channel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Only the first row is read; any other rows in active_channel are ignored.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // Column 0 is the only selected column, channel_id. The isNull check turns a NULL
            // value into null and not a number.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
