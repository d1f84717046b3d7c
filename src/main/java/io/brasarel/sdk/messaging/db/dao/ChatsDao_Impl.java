/*
 * Maps TableChat objects to and from rows of the chats table through Room, covering inserts,
 * deletes, a lookup by id and two observable list queries. Writes go through one insertion adapter
 * and two shared prepared statements, all built in the constructor against the same RoomDatabase,
 * and each write runs inside its own transaction. Reads look up every column index by name, then
 * rebuild each TableChat by turning enum, date and thumbnail columns back into objects through the
 * converter fields and regrouping the four image_ columns into a nested Image. The two Flow
 * queries bind their arguments once and give Room a Callable that it runs again whenever the chats
 * table changes.
 */
package io.brasarel.sdk.messaging.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.db.DateConverter;
import io.brasarel.sdk.messaging.db.tables.TableChat;
import io.brasarel.sdk.types.DB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class ChatsDao_Impl implements ChatsDao {
  /**
   * Database that every statement, transaction and Flow in this class runs against; the same
   * instance is passed to the adapter and shared statements so that they all use one connection
   * pool and one set of table-change listeners.
   */
  private final RoomDatabase __db;

  /**
   * Converts the chat type, access type, level and member access values to and from the strings
   * stored in columns 4 to 7; writing and reading must go through the same instance's paired
   * methods so that a stored string can be turned back into its value.
   */
  private final DB.Converter __converter = new DB.Converter();

  /**
   * Turns Date fields into the Long stored in the created and updated columns and back again; a
   * null result on the way in is bound as SQL NULL.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Serialises the thumbnails list into one string column and parses it back when rows are read.
   */
  private final DB.ThumbnailsListConverter __thumbnailsListConverter = new DB.ThumbnailsListConverter();

  /**
   * Built once in the constructor and reused by save and saveAll, so the INSERT text and the order
   * of its bindings live in a single place.
   */
  private final EntityInsertionAdapter<TableChat> __insertionAdapterOfTableChat;

  /**
   * Compiled DELETE for a single chat id, borrowed with acquire and handed back with release
   * around each call to delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Compiled DELETE with no WHERE clause, shared the same way by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The constructor only defines SQL text and binding logic; no statement touches the database
   * until one of the DAO methods runs.
   */
  public ChatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableChat = new EntityInsertionAdapter<TableChat>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes save an upsert: a new row that clashes with an existing row's
        // key or unique constraint removes the old row and the new one takes its place. The twenty
        // placeholders must stay in the same order as the bindings below, where index 1 is chatId
        // and 17 to 20 are the flattened image fields.
        return "INSERT OR REPLACE INTO `chats` (`chatId`,`channelId`,`organisationId`,`type`,`accessType`,`level`,`access`,`name`,`payload`,`recipientId`,`created`,`updated`,`userCount`,`thumbnails`,`pinnedContent`,`receivePushes`,`image_width`,`image_height`,`image_thumb`,`image_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableChat value) {
        // Primitive fields such as chatId, organisationId and userCount are bound straight away,
        // while every nullable or converted field checks for null first, because bindString and
        // bindLong take values and cannot carry a null.
        stmt.bindLong(1, value.getChatId());
        if (value.getChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getChannelId());
        }
        stmt.bindLong(3, value.getOrganisationId());
        // The enum-like fields are converted to strings first, and whatever the converter returns
        // is stored; a null from the converter becomes a NULL column instead of failing the bind.
        final String _tmp = __converter.fromChatType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __converter.fromChatAccessType(value.getAccessType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __converter.fromChatLevel(value.getLevel());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __converter.fromMemberAccess(value.getAccess());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getPayload() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPayload());
        }
        if (value.getRecipientId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getRecipientId());
        }
        // Example: a created Date that converts to 1700000000000 binds that long at index 11,
        // while a null created value, or one the converter maps to null, leaves column 11 NULL.
        final Long _tmp_4 = __dateConverter.from(value.getCreated());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        final Long _tmp_5 = __dateConverter.from(value.getUpdated());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_5);
        }
        stmt.bindLong(13, value.getUserCount());
        // The whole thumbnails list is stored as one string in column 14, so queries cannot filter
        // on single thumbnails; they are only available once the row is read back and parsed.
        final String _tmp_6 = __thumbnailsListConverter.fromThumbnails(value.getThumbnails());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        // Booleans are stored as 1 or 0 because SQLite has no boolean type; the read path treats
        // any non-zero value as true.
        final int _tmp_7 = value.getPinnedContent() ? 1 : 0;
        stmt.bindLong(15, _tmp_7);
        final int _tmp_8 = value.getReceivePushes() ? 1 : 0;
        stmt.bindLong(16, _tmp_8);
        // The nested Image is spread over four columns. When it is present, width and height are
        // always bound as numbers, so a saved Image never leaves all four columns NULL, and that
        // is the exact test the read path uses to decide whether an Image existed.
        final TableChat.Image _tmpImage = value.getImage();
        if (_tmpImage != null) {
          stmt.bindLong(17, _tmpImage.getWidth());
          stmt.bindLong(18, _tmpImage.getHeight());
          if (_tmpImage.getThumb() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpImage.getThumb());
          }
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpImage.getUrl());
          }
        } else {
          // A missing Image writes NULL into all four image columns, which reads back as a null
          // Image instead of an Image full of empty values.
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // The single placeholder is filled by delete after acquire, and the statement is released
    // after each use so the next call can borrow it.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chats where chatId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chats";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so Room is given no extra converter classes for this DAO; the three
   * converters above are created directly as fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces one chat inside a transaction; if the insert throws, endTransaction runs
   * without the success mark and SQLite rolls back.
   */
  @Override
  public void save(final TableChat chat) {
    // Room's guard that rejects this blocking call when it is made from inside a suspending
    // transaction, where it could block the coroutine's connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableChat.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so either every chat is stored or, if any insert
   * throws, none is; an empty list commits an empty transaction.
   */
  @Override
  public void saveAll(final List<TableChat> chats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its statement once per element in list order, so when two
      // elements clash on the same key the later one replaces the earlier.
      __insertionAdapterOfTableChat.insert(chats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with the given chatId; an id with no matching row changes nothing and throws
   * nothing, because the affected-row count is not checked.
   */
  @Override
  public void delete(final long chatId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, so the bind that follows must happen before
    // it is executed, and release must always follow.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, chatId);
    // The transaction starts after binding but before execution, so only the DELETE itself is
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally after endTransaction so the shared statement goes back even
      // when the DELETE throws; without it the statement would stay held and later calls would
      // have to compile a new one.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Removes every chat row in one statement and one transaction, using the same acquire and
   * release pattern as delete.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the chat with the given id, or null when no row matches.
   */
  @Override
  public TableChat getChatById(final long chatId) {
    final String _sql = "SELECT * FROM chats WHERE chats.chatId=?";
    // RoomSQLiteQuery objects are pooled; acquire with an argument count of 1 borrows one with
    // room for the single chatId, and the release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no cancellation signal. The cursor is read right here on the
    // calling thread, which is why the not-suspending guard runs first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; getColumnIndexOrThrow
      // fails at once if a column is missing, for example after the table changes shape, instead
      // of reading the wrong data.
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessType");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userCount");
      final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
      final int _cursorIndexOfPinnedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedContent");
      final int _cursorIndexOfReceivePushes = CursorUtil.getColumnIndexOrThrow(_cursor, "receivePushes");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final TableChat _result;
      // Only the first row is read; with a WHERE clause on chatId that matches at most one row
      // this covers every case, and an empty cursor leads to the null result below.
      if(_cursor.moveToFirst()) {
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final Long _tmpChannelId;
        // Each nullable column is checked with isNull before it is read, because getLong and
        // getString cannot say that a value is NULL.
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
        }
        final long _tmpOrganisationId;
        _tmpOrganisationId = _cursor.getLong(_cursorIndexOfOrganisationId);
        final DB.ChatType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // The converter gets the raw string or null and decides what DB.ChatType to give back; a
        // stored string it does not recognise is handled by the converter, not here.
        _tmpType = __converter.toChatType(_tmp);
        final DB.ChatAccessType _tmpAccessType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAccessType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAccessType);
        }
        _tmpAccessType = __converter.toChatAccessType(_tmp_1);
        final DB.ChatLevel _tmpLevel;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLevel);
        }
        _tmpLevel = __converter.toChatLevel(_tmp_2);
        final DB.MemberAccess _tmpAccess;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAccess)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAccess);
        }
        _tmpAccess = __converter.toMemberAccess(_tmp_3);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        final Long _tmpRecipientId;
        if (_cursor.isNull(_cursorIndexOfRecipientId)) {
          _tmpRecipientId = null;
        } else {
          _tmpRecipientId = _cursor.getLong(_cursorIndexOfRecipientId);
        }
        final Date _tmpCreated;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreated);
        }
        // The nullable Long is handed to the date converter, so a NULL created column becomes
        // whatever the converter returns for null.
        _tmpCreated = __dateConverter.to(_tmp_4);
        final Date _tmpUpdated;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfUpdated);
        }
        _tmpUpdated = __dateConverter.to(_tmp_5);
        final int _tmpUserCount;
        _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
        final List<String> _tmpThumbnails;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfThumbnails)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfThumbnails);
        }
        _tmpThumbnails = __thumbnailsListConverter.toThumbnails(_tmp_6);
        final boolean _tmpPinnedContent;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPinnedContent);
        // Any non-zero stored value reads as true, so 1 becomes true and 0 becomes false, matching
        // the 1 or 0 written by the insertion adapter.
        _tmpPinnedContent = _tmp_7 != 0;
        final boolean _tmpReceivePushes;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfReceivePushes);
        _tmpReceivePushes = _tmp_8 != 0;
        final TableChat.Image _tmpImage;
        // An Image is built when at least one of the four image columns is non-NULL. Example: a
        // row with width 640, height 480, thumb NULL and url set gives Image(640, 480, null, url),
        // while a row with all four NULL gives a null Image.
        if (! (_cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageThumb) && _cursor.isNull(_cursorIndexOfImageUrl))) {
          final int _tmpWidth;
          _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
          final String _tmpThumb;
          if (_cursor.isNull(_cursorIndexOfImageThumb)) {
            _tmpThumb = null;
          } else {
            _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          // Thumb and url keep their own null checks, because a non-null Image may still have
          // either of them missing.
          _tmpImage = new TableChat.Image(_tmpWidth,_tmpHeight,_tmpThumb,_tmpUrl);
        } else {
          _tmpImage = null;
        }
        // Constructor arguments follow the TableChat parameter order, not the column order of the
        // table, so reordering fields in TableChat means changing this call and the two matching
        // calls in the Flow queries.
        _result = new TableChat(_tmpChatId,_tmpChannelId,_tmpOrganisationId,_tmpType,_tmpAccessType,_tmpLevel,_tmpAccess,_tmpName,_tmpPayload,_tmpRecipientId,_tmpCreated,_tmpUpdated,_tmpUserCount,_tmpThumbnails,_tmpPinnedContent,_tmpReceivePushes,_tmpImage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query is released, on every path, including when a
      // converter or column lookup throws.
      _statement.release();
    }
  }

  /**
   * Returns a Flow of the chats whose ids are in chatIds and that either belong to channelId or
   * have no channel at all.
   */
  @Override
  public Flow<List<TableChat>> getChatsByIdsFlow(final long channelId, final List<Long> chatIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is assembled at run time because the IN list needs one placeholder per id, so the
    // text changes with the size of chatIds.
    _stringBuilder.append("SELECT * FROM chats WHERE (chats.channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR chats.channelId IS NULL) AND chats.chatId IN(");
    // Example: chatIds [5, 7, 9] gives "IN(?,?,?)", an argument count of 4, channelId bound at
    // index 1 and the ids bound at indexes 2, 3 and 4.
    final int _inputSize = chatIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    // List items start at index 2 because index 1 is always taken by channelId.
    _argIndex = 2;
    for (Long _item : chatIds) {
      // A null entry is bound as NULL; under SQL's rules an IN comparison with NULL is never true,
      // so that entry matches no row, while the other entries still do.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is bound once, here, and reused each time the Callable runs. Room observes the
    // chats table and runs the Callable again after every change to it, so a collector gets a
    // fresh list after each write made through this DAO.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"chats"}, new Callable<List<TableChat>>() {
      @Override
      public List<TableChat> call() throws Exception {
        // A query runs each time the Flow emits and reads from the same RoomSQLiteQuery, so the
        // arguments bound above hold for every emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessType");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userCount");
          final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
          final int _cursorIndexOfPinnedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedContent");
          final int _cursorIndexOfReceivePushes = CursorUtil.getColumnIndexOrThrow(_cursor, "receivePushes");
          final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          // The list is sized from the cursor's row count; a query that matches nothing emits an
          // empty list, never null.
          final List<TableChat> _result = new ArrayList<TableChat>(_cursor.getCount());
          // Every matching row becomes one TableChat, built with the same column rules as
          // getChatById.
          while(_cursor.moveToNext()) {
            final TableChat _item_1;
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final Long _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
            }
            final long _tmpOrganisationId;
            _tmpOrganisationId = _cursor.getLong(_cursorIndexOfOrganisationId);
            final DB.ChatType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __converter.toChatType(_tmp);
            final DB.ChatAccessType _tmpAccessType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccessType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccessType);
            }
            _tmpAccessType = __converter.toChatAccessType(_tmp_1);
            final DB.ChatLevel _tmpLevel;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLevel);
            }
            _tmpLevel = __converter.toChatLevel(_tmp_2);
            final DB.MemberAccess _tmpAccess;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAccess)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAccess);
            }
            _tmpAccess = __converter.toMemberAccess(_tmp_3);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            }
            final Long _tmpRecipientId;
            if (_cursor.isNull(_cursorIndexOfRecipientId)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getLong(_cursorIndexOfRecipientId);
            }
            final Date _tmpCreated;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __dateConverter.to(_tmp_4);
            final Date _tmpUpdated;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdated);
            }
            _tmpUpdated = __dateConverter.to(_tmp_5);
            final int _tmpUserCount;
            _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
            final List<String> _tmpThumbnails;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfThumbnails)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfThumbnails);
            }
            _tmpThumbnails = __thumbnailsListConverter.toThumbnails(_tmp_6);
            final boolean _tmpPinnedContent;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPinnedContent);
            _tmpPinnedContent = _tmp_7 != 0;
            final boolean _tmpReceivePushes;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfReceivePushes);
            _tmpReceivePushes = _tmp_8 != 0;
            final TableChat.Image _tmpImage;
            // Same rule as in getChatById: an Image exists unless all four of its columns are
            // NULL.
            if (! (_cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageThumb) && _cursor.isNull(_cursorIndexOfImageUrl))) {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              final String _tmpThumb;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              _tmpImage = new TableChat.Image(_tmpWidth,_tmpHeight,_tmpThumb,_tmpUrl);
            } else {
              _tmpImage = null;
            }
            _item_1 = new TableChat(_tmpChatId,_tmpChannelId,_tmpOrganisationId,_tmpType,_tmpAccessType,_tmpLevel,_tmpAccess,_tmpName,_tmpPayload,_tmpRecipientId,_tmpCreated,_tmpUpdated,_tmpUserCount,_tmpThumbnails,_tmpPinnedContent,_tmpReceivePushes,_tmpImage);
            // Rows are added in the order the cursor returns them; the SQL has no ORDER BY, so the
            // list is in whatever order SQLite produces.
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released when this Callable object is finalized, not after each run,
      // because every emission needs the bound statement again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flow of every chat that belongs to channelId or has no channel; unlike
   * getChatsByIdsFlow it applies no id filter, so it covers the whole channel.
   */
  @Override
  public Flow<List<TableChat>> getChatsFlow(final long channelId) {
    // The IS NULL branch is needed because a NULL channelId never equals the bound value, so rows
    // without a channel would otherwise be left out.
    final String _sql = "SELECT * FROM chats WHERE chats.channelId = ? OR chats.channelId IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    // As in getChatsByIdsFlow, the query is bound once and Room runs the Callable again each time
    // the chats table changes, so the list always holds the current rows.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"chats"}, new Callable<List<TableChat>>() {
      @Override
      public List<TableChat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessType");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userCount");
          final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
          final int _cursorIndexOfPinnedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedContent");
          final int _cursorIndexOfReceivePushes = CursorUtil.getColumnIndexOrThrow(_cursor, "receivePushes");
          final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          // An empty result gives an empty list, so collectors never see null.
          final List<TableChat> _result = new ArrayList<TableChat>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableChat _item;
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final Long _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
            }
            final long _tmpOrganisationId;
            _tmpOrganisationId = _cursor.getLong(_cursorIndexOfOrganisationId);
            final DB.ChatType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __converter.toChatType(_tmp);
            final DB.ChatAccessType _tmpAccessType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccessType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccessType);
            }
            _tmpAccessType = __converter.toChatAccessType(_tmp_1);
            final DB.ChatLevel _tmpLevel;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLevel);
            }
            _tmpLevel = __converter.toChatLevel(_tmp_2);
            final DB.MemberAccess _tmpAccess;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAccess)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAccess);
            }
            _tmpAccess = __converter.toMemberAccess(_tmp_3);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            }
            final Long _tmpRecipientId;
            if (_cursor.isNull(_cursorIndexOfRecipientId)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getLong(_cursorIndexOfRecipientId);
            }
            final Date _tmpCreated;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __dateConverter.to(_tmp_4);
            final Date _tmpUpdated;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdated);
            }
            _tmpUpdated = __dateConverter.to(_tmp_5);
            final int _tmpUserCount;
            _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
            final List<String> _tmpThumbnails;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfThumbnails)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfThumbnails);
            }
            _tmpThumbnails = __thumbnailsListConverter.toThumbnails(_tmp_6);
            final boolean _tmpPinnedContent;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPinnedContent);
            _tmpPinnedContent = _tmp_7 != 0;
            final boolean _tmpReceivePushes;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfReceivePushes);
            _tmpReceivePushes = _tmp_8 != 0;
            final TableChat.Image _tmpImage;
            // An Image is built only when at least one of its four columns holds a value, which
            // keeps a chat saved without an image reading back with a null Image.
            if (! (_cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageThumb) && _cursor.isNull(_cursorIndexOfImageUrl))) {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              final String _tmpThumb;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              _tmpImage = new TableChat.Image(_tmpWidth,_tmpHeight,_tmpThumb,_tmpUrl);
            } else {
              _tmpImage = null;
            }
            // Each row is turned into a TableChat with the same argument order as in the other two
            // read paths.
            _item = new TableChat(_tmpChatId,_tmpChannelId,_tmpOrganisationId,_tmpType,_tmpAccessType,_tmpLevel,_tmpAccess,_tmpName,_tmpPayload,_tmpRecipientId,_tmpCreated,_tmpUpdated,_tmpUserCount,_tmpThumbnails,_tmpPinnedContent,_tmpReceivePushes,_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release here is tied to finalization of the Callable so that the statement stays bound for
      // every run of the Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
