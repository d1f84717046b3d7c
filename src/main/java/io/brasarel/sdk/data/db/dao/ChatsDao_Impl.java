/*
 * Implements ChatsDao on a RoomDatabase. It inserts, replaces and deletes rows of the chats table,
 * and it reads single chats, chat lists and chat ids. It also pages or streams rows of the
 * chats_preview view, where each row pairs chat columns with one message's columns. Each write
 * runs through CoroutinesRoom.execute or withTransaction inside a transaction. Each read either
 * runs once, or returns a Flow or PagingSource that reruns its query when Room reports the watched
 * name changed. Readers turn columns back into objects with the same converter fields and enum
 * helpers the insert adapter writes with, so the text one side writes must be the text the other
 * side parses.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.BaseConverters;
import io.brasarel.sdk.data.db.converters.ChatPermissionsConverter;
import io.brasarel.sdk.data.db.converters.LongListTypeConverter;
import io.brasarel.sdk.data.db.converters.MessageTypeConverter;
import io.brasarel.sdk.data.db.converters.PostTypeConverter;
import io.brasarel.sdk.data.db.converters.StringListTypeConverter;
import io.brasarel.sdk.data.db.tables.ChatEntity;
import io.brasarel.sdk.data.db.tables.ItemEntity;
import io.brasarel.sdk.data.db.tables.MessageEntity;
import io.brasarel.sdk.data.db.tables.PostTable.Author;
import io.brasarel.sdk.data.db.tables.PostTable.Options;
import io.brasarel.sdk.data.db.tables.PostTable.PostComment;
import io.brasarel.sdk.data.db.tables.PostTable.Story;
import io.brasarel.sdk.data.db.tables.PostTableContent;
import io.brasarel.sdk.data.db.views.ChatPreview;
import io.brasarel.sdk.data.db.views.FullMessageView;
import io.brasarel.sdk.data.db.views.FullMessageView.Member;
import io.brasarel.sdk.data.types.ChatAccess;
import io.brasarel.sdk.data.types.ChatAccessType;
import io.brasarel.sdk.data.types.ChatType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * The converters and statement holders are created once per instance and reused by every call.
 * Per-call state lives only in the statements and cursors each method acquires. Warnings about
 * unchecked generic casts are silenced for the whole class.
 */
@SuppressWarnings("unchecked")
public final class ChatsDao_Impl extends ChatsDao {
  /**
   * Database that every statement, cursor, transaction, Flow and PagingSource in this class works
   * against. The adapters below also receive it, so their SQL is compiled on the same database.
   */
  private final RoomDatabase __db;

  /**
   * Writes ChatEntity rows for both __save overloads. Its bind method fixes which getter feeds
   * each of the thirteen placeholders, so a new column needs a change in the SQL and in bind at
   * the same index.
   */
  private final EntityInsertionAdapter<ChatEntity> __insertionAdapterOfChatEntity;

  /**
   * Turns ChatEntity permissions into the text kept in the permissions column and back. The
   * preview queries compare stored permission text with the literals Admin, Member and Reader, so
   * the two forms must agree.
   */
  private final ChatPermissionsConverter __chatPermissionsConverter = new ChatPermissionsConverter();

  /**
   * Converts between Date and the long held in the created and updated columns and in the message
   * and attachment time columns. Readers pass a raw getLong value to from without checking the
   * column for NULL first.
   */
  private final BaseConverters.DateConverter __dateConverter = new BaseConverters.DateConverter();

  /**
   * Parses the m_type text of a preview row into a message type. The preview queries filter that
   * same raw text against 'message' and 'attachment' before any row reaches this converter.
   */
  private final MessageTypeConverter __messageTypeConverter = new MessageTypeConverter();

  /**
   * __converter parses the attachment content column into PostTableContent. Only the three preview
   * readers use it; no write path in this class calls it.
   */
  private final PostTableContent.Converter __converter = new PostTableContent.Converter();

  /**
   * __converter_1 parses the attachment comments column into a list of PostComment. Like
   * __converter, it is used only while rebuilding preview rows.
   */
  private final PostComment.Converter __converter_1 = new PostComment.Converter();

  /**
   * Parses the members ids column of a preview row into a list of Long. It is called with null
   * when that column is NULL but the names column is not.
   */
  private final LongListTypeConverter __longListTypeConverter = new LongListTypeConverter();

  /**
   * Parses the members names column into a list of String. Ids and names are parsed separately, so
   * nothing here checks that the two lists line up or have equal length.
   */
  private final StringListTypeConverter __stringListTypeConverter = new StringListTypeConverter();

  /**
   * Parses the pinned post type column into a PostType. It is called with null whenever that
   * column is NULL but another pinned post column is set.
   */
  private final PostTypeConverter __postTypeConverter = new PostTypeConverter();

  /**
   * Holder for the compiled DELETE FROM chats statement. acquire hands the statement out and
   * release returns it, so repeated __deleteAll calls normally share one compiled statement
   * instead of compiling the SQL each time.
   */
  private final SharedSQLiteStatement __preparedStmtOf__deleteAll;

  /**
   * Holder for the single-row delete, using the same acquire and release scheme. The statement
   * keeps one placeholder, and each call binds it fresh.
   */
  private final SharedSQLiteStatement __preparedStmtOf__delete;

  /**
   * Builds the insert adapter and the two delete holders, each bound to the given database. Their
   * createQuery methods only return SQL text; compiling it is left to the adapter or holder when a
   * statement is first needed.
   */
  public ChatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter. createQuery supplies the insert SQL, and bind copies one entity into the
    // statement for each row inserted, so a list insert reuses one statement across all its
    // entities.
    this.__insertionAdapterOfChatEntity = new EntityInsertionAdapter<ChatEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column list, so index 1 is id and index 13 is recipient_id. OR
        // REPLACE makes a row that collides with an existing row on a key or unique constraint
        // overwrite it instead of aborting the insert.
        return "INSERT OR REPLACE INTO `chats` (`id`,`channel_id`,`name`,`description`,`type`,`access_type`,`permissions`,`created`,`updated`,`receive_push`,`image`,`users_count`,`recipient_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity before the statement executes. Nullable reference fields get an
      // explicit bindNull, while id, the two dates, receivePush and usersCount are bound directly
      // with no null branch.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatEntity value) {
        // id goes to index 1 as a primitive long. Index 1 is also the first name in the column
        // list above.
        stmt.bindLong(1, value.getId());
        // channelId is a nullable Long, so it is checked before being unboxed into bindLong. For
        // example, null binds NULL and 42 binds 42.
        if (value.getChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getChannelId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // The chat type is stored by name, Direct or Group. The preview WHERE clauses test c_type
        // against these same words, so renaming a constant changes which rows they match.
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __ChatType_enumToString(value.getType()));
        }
        // Access type is stored as Private, PublicRead or PublicWrite, and
        // __ChatAccessType_stringToEnum reads it back.
        if (value.getAccessType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, __ChatAccessType_enumToString(value.getAccessType()));
        }
        // The converter result is computed once and kept in _tmp. A null result binds NULL into
        // column 7, and any other result is bound as text.
        final String _tmp = __chatPermissionsConverter.toDb(value.getPermissions());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Both dates go through the same converter and straight into bindLong, with no null branch
        // for either entity field.
        stmt.bindLong(8, __dateConverter.to(value.getCreated()));
        stmt.bindLong(9, __dateConverter.to(value.getUpdated()));
        // SQLite has no boolean storage class, so receivePush is stored as 1 or 0. Readers turn
        // any nonzero value back into true.
        final int _tmp_1 = value.getReceivePush() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImage());
        }
        // usersCount is a primitive and always has a value, so it is bound as a number with no
        // null check.
        stmt.bindLong(12, value.getUsersCount());
        // recipientId is nullable like channelId. NULL is bound when it is absent, and the readers
        // restore it as null through an isNull check.
        if (value.getRecipientId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getRecipientId());
        }
      }
    };
    // No WHERE clause, so executing this statement removes every row of chats.
    this.__preparedStmtOf__deleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chats";
        return _query;
      }
    };
    // In SQLite, == means the same as =. The single placeholder takes the chat id that
    // __delete(long, ...) binds.
    this.__preparedStmtOf__delete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chats WHERE chats.id == ?";
        return _query;
      }
    };
  }

  /**
   * Maps each ChatAccessType constant to its name, and null to null. A constant missing from this
   * switch throws IllegalArgumentException, so a new constant must be added here and in
   * __ChatAccessType_stringToEnum before rows holding it can be saved and read.
   */
  private String __ChatAccessType_enumToString(final ChatAccessType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Private: return "Private";
      case PublicRead: return "PublicRead";
      case PublicWrite: return "PublicWrite";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse mapping used by every reader of access_type and m_chat_info_accessType. Matching is
   * exact and case sensitive, so stored text such as private or an unknown word throws
   * IllegalArgumentException out of the whole query, not only the one row.
   */
  private ChatAccessType __ChatAccessType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Private": return ChatAccessType.Private;
      case "PublicRead": return ChatAccessType.PublicRead;
      case "PublicWrite": return ChatAccessType.PublicWrite;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Writes Direct or Group, the exact words the preview queries compare c_type against.
   */
  private String __ChatType_enumToString(final ChatType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Direct: return "Direct";
      case Group: return "Group";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reads the chat type back. Readers call this with getString's result and no isNull check; null
   * yields null, while text such as Channel throws IllegalArgumentException out of the running
   * query.
   */
  private ChatType __ChatType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Direct": return ChatType.Direct;
      case "Group": return ChatType.Group;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns an empty list because every converter this class uses is created by its own field
   * initializer, so none has to be handed in from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes the chat with the given id as a suspend call. CoroutinesRoom.execute runs the callable
   * with inTransaction set to true, and the body also opens its own transaction around the
   * statement. An id with no matching row deletes nothing and still completes normally.
   */
  @Override
  public Object __delete(final long chatId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before binding. The release in finally returns it to the
        // holder even if the delete throws; without that release the holder stays in use and later
        // calls compile a fresh statement each time.
        final SupportSQLiteStatement _stmt = __preparedStmtOf__delete.acquire();
        int _argIndex = 1;
        // Index 1 is the only placeholder, the one in chats.id == ?.
        _stmt.bindLong(_argIndex, chatId);
        __db.beginTransaction();
        try {
          // The count of deleted rows returned here is dropped, so callers learn only whether the
          // call completed or threw.
          _stmt.executeUpdateDelete();
          // Marking the transaction successful before endTransaction is what commits it. If
          // executeUpdateDelete throws, this step is skipped and endTransaction rolls the delete
          // back.
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the suspend function resumes with.
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs before release, so the statement goes back to the holder only
          // after the transaction has closed.
          __db.endTransaction();
          __preparedStmtOf__delete.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Clears the whole chats table in one transaction using the shared DELETE FROM chats statement.
   * Nothing is bound, and an already empty table is not an error.
   */
  @Override
  public Object __deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOf__deleteAll.acquire();
        __db.beginTransaction();
        try {
          // Once this commits, any Flow or paging source in this class that watches chats or
          // chats_preview can be rerun. For example, observeJoinedChatsIds would then emit an
          // empty list.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // As in __delete, the transaction closes first and the statement is returned after it,
          // on both the success and the failure path.
          __db.endTransaction();
          __preparedStmtOf__deleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Inserts or replaces every entity in the list inside one transaction. If binding or inserting
   * any element throws, setTransactionSuccessful is skipped and none of the list is kept. An empty
   * list commits an empty transaction.
   */
  @Override
  public Object __save(final List<ChatEntity> chats, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes each entity in list order with one reused statement.
          // Two entities that collide on a key leave the later one in the table.
          __insertionAdapterOfChatEntity.insert(chats);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object __save(final ChatEntity chat, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A collision on a key replaces the old row here, just as it does in the list overload.
          __insertionAdapterOfChatEntity.insert(chat);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs ChatsDao's own addChat body inside RoomDatabaseKt.withTransaction, so its work on this
   * database commits together or, if it throws, rolls back together. The lambda receives the
   * transaction's continuation and passes it on in place of $completion.
   */
  @Override
  public Object addChat(final ChatEntity entity, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatsDao_Impl.super.addChat(entity, __cont), $completion);
  }

  /**
   * Wraps removeChat the same way. The lambda captures the chat id and forwards it unchanged, and
   * the suspend function resumes with the result of the outer withTransaction call.
   */
  @Override
  public Object removeChat(final long chatId, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatsDao_Impl.super.removeChat(chatId, __cont), $completion);
  }

  /**
   * Wraps removeChats over a list of ids in one transaction. A failure part way through leaves the
   * table as it was before the call, and observers see the removals only as one change after the
   * commit.
   */
  @Override
  public Object removeChats(final List<Long> chatIds, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatsDao_Impl.super.removeChats(chatIds, __cont), $completion);
  }

  /**
   * Wraps saveChats in one transaction and passes the clear flag through untouched. Whatever
   * deletes and inserts the base body issues become visible to observers only after the commit, so
   * a cleared-then-refilled table is never observed half empty.
   */
  @Override
  public Object saveChats(final List<ChatEntity> chats, final boolean clear, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatsDao_Impl.super.saveChats(chats, clear, __cont), $completion);
  }

  /**
   * Wraps updateOne, which takes a chat id and an update function, in one transaction. The
   * function is passed through uncalled here, so any call the base body makes to it runs while
   * that transaction is open.
   */
  @Override
  public Object updateOne(final long chatId, final Function1<? super ChatEntity, ChatEntity> update,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatsDao_Impl.super.updateOne(chatId, update, __cont), $completion);
  }

  /**
   * One-shot read of a single chat. It binds the id, runs the query through
   * CoroutinesRoom.execute, and resumes with the rebuilt ChatEntity, or with null if no row has
   * that id.
   */
  @Override
  public Object getChatById(final long id, final Continuation<? super ChatEntity> $completion) {
    // SQLite keywords are case insensitive, so the mixed-case WHEre parses as WHERE. LIMIT 1 stops
    // after the first match.
    final String _sql = "SELECT * FROM chats WHEre chats.id =? LIMIT 1";
    // acquire takes a pooled query object sized for one argument. It must be released, which the
    // finally block below does after the read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal is handed to CoroutinesRoom.execute together with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read opens no transaction of its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatEntity>() {
      @Override
      public ChatEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * leaves column order to the table definition, so each index is looked up by
          // name. A missing column throws IllegalArgumentException here instead of quietly reading
          // the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "access_type");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfReceivePush = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_push");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "users_count");
          final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_id");
          final ChatEntity _result;
          // moveToFirst returns false on an empty result, which yields null. With LIMIT 1 there is
          // never a second row to consider.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpChannelId;
            // Nullable columns are checked with isNull first, because getLong and getString would
            // otherwise supply a value where the entity should hold null.
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final ChatType _tmpType;
            // type and access_type are read with getString and no isNull check. The enum helpers
            // map null to null and throw on unknown text.
            _tmpType = __ChatType_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final ChatAccessType _tmpAccessType;
            _tmpAccessType = __ChatAccessType_stringToEnum(_cursor.getString(_cursorIndexOfAccessType));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPermissions);
            }
            final ChatAccess _tmpPermissions;
            // The permissions text, or null for a NULL column, goes to the converter, which
            // decides what a null becomes.
            _tmpPermissions = __chatPermissionsConverter.fromDb(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            // created is read as a raw long and handed to the date converter. updated, just below,
            // goes through the same two steps.
            _tmpCreated = __dateConverter.from(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final boolean _tmpReceivePush;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceivePush);
            // Any nonzero value reads as true. For example, 1 and 2 both give true and 0 gives
            // false.
            _tmpReceivePush = _tmp_3 != 0;
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final int _tmpUsersCount;
            // users_count has no null check and is read straight into a primitive int.
            _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
            final Long _tmpRecipientId;
            if (_cursor.isNull(_cursorIndexOfRecipientId)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getLong(_cursorIndexOfRecipientId);
            }
            // The constructor arguments follow the same order as the insert column list: id,
            // channel, name, description, type, access, permissions, the two dates, push flag,
            // image, user count and recipient.
            _result = new ChatEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpType,_tmpAccessType,_tmpPermissions,_tmpCreated,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUsersCount,_tmpRecipientId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released in finally, so an exception
          // thrown by a converter or enum helper still frees both.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Streams the chat with the given id. The Flow reruns the same bound query each time Room
   * reports the chats table changed and emits the rebuilt ChatEntity, or null once the row is
   * gone, for example after __delete for that id.
   */
  @Override
  public Flow<ChatEntity> getChatFlowById(final long id) {
    final String _sql = "SELECT * FROM chats WHEre chats.id =? LIMIT 1";
    // The statement is bound once here and reused by every rerun, which is why call does not
    // release it after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // false means each rerun reads outside a transaction. The array names chats as the only table
    // whose changes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chats"}, new Callable<ChatEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public ChatEntity call() throws Exception {
        // Runs once per emission on the same statement. The cursor is closed after every run,
        // while the statement is kept for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are again looked up by name because the query uses SELECT *.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "access_type");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfReceivePush = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_push");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "users_count");
          final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_id");
          final ChatEntity _result;
          // An empty result emits null instead of ending the flow, so collectors receive null both
          // before the chat exists and after it is deleted.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final ChatType _tmpType;
            // An unknown type word throws out of call, which ends the flow with that exception
            // instead of emitting.
            _tmpType = __ChatType_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final ChatAccessType _tmpAccessType;
            _tmpAccessType = __ChatAccessType_stringToEnum(_cursor.getString(_cursorIndexOfAccessType));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPermissions);
            }
            final ChatAccess _tmpPermissions;
            // The same permissions converter as the write path turns the stored text back into
            // ChatAccess.
            _tmpPermissions = __chatPermissionsConverter.fromDb(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final boolean _tmpReceivePush;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceivePush);
            // The push flag uses the same nonzero test as the one-shot read.
            _tmpReceivePush = _tmp_3 != 0;
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final int _tmpUsersCount;
            _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
            final Long _tmpRecipientId;
            if (_cursor.isNull(_cursorIndexOfRecipientId)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getLong(_cursorIndexOfRecipientId);
            }
            // The argument order matches getChatById, so both readers build identical entities
            // from identical rows.
            _result = new ChatEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpType,_tmpAccessType,_tmpPermissions,_tmpCreated,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUsersCount,_tmpRecipientId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; releasing the statement is left to finalize.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Streams the chats whose ids are in the given list and reruns on every change to chats. The
   * list is read only while the query is built, so changing it afterwards does not change what the
   * flow selects.
   */
  @Override
  public Flow<List<ChatEntity>> getChatsFlowById(final List<Long> id) {
    // Placeholder count equals the list size. For example, ids [5, null, 9] give IN (?,?,?). An
    // empty list gives IN (), which SQLite accepts and which matches no row.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM chats WHEre chats.id IN (");
    final int _inputSize = id.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // 0 + size: the id list supplies every argument, with none placed before it.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids bind in list order from index 1, and a null id binds NULL. NULL never equals anything in
    // IN, so it matches no row. In the example, 5 goes to index 1, NULL to 2 and 9 to 3, so at
    // most the rows for 5 and 9 come back.
    for (Long _item : id) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // There is no ORDER BY, so rows come back in SQLite's order, not the order of the ids. A
    // repeated id yields its row once, and an unknown id yields none.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chats"}, new Callable<List<ChatEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ChatEntity> call() throws Exception {
        // The whole bound list is replayed on each rerun, so a large id list costs the same
        // binding work only once, when the flow is built.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name lookups again, since the query is SELECT *.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "access_type");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfReceivePush = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_push");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "users_count");
          final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_id");
          // The list is sized from getCount, so it matches the row count from the start.
          final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so each row is read once and an empty cursor
          // yields an empty list.
          while(_cursor.moveToNext()) {
            final ChatEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final ChatType _tmpType;
            // Rows are rebuilt exactly as in getChatFlowById, and an unknown type or access word
            // throws out of the whole emission.
            _tmpType = __ChatType_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final ChatAccessType _tmpAccessType;
            _tmpAccessType = __ChatAccessType_stringToEnum(_cursor.getString(_cursorIndexOfAccessType));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPermissions);
            }
            final ChatAccess _tmpPermissions;
            // Permissions pass through the converter whether or not the column was NULL.
            _tmpPermissions = __chatPermissionsConverter.fromDb(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final boolean _tmpReceivePush;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceivePush);
            _tmpReceivePush = _tmp_3 != 0;
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final int _tmpUsersCount;
            _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
            final Long _tmpRecipientId;
            if (_cursor.isNull(_cursorIndexOfRecipientId)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getLong(_cursorIndexOfRecipientId);
            }
            // Each row becomes its own ChatEntity and is appended in cursor order.
            _item = new ChatEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpType,_tmpAccessType,_tmpPermissions,_tmpCreated,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUsersCount,_tmpRecipientId);
            _result.add(_item);
          }
          // The list is emitted as a whole; a row that fails to convert stops the emission, so no
          // partial list is sent.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Pages chat previews. LimitOffsetPagingSource wraps the fixed query with LIMIT and OFFSET for
   * each page and invalidates itself when Room reports chats_preview changed. convertRows turns
   * each page's rows into ChatPreview objects.
   */
  @Override
  public PagingSource<Integer, ChatPreview> observeFollowedChats() {
    // Keeps group chats whose permissions text is Admin, Member or Reader whether or not they have
    // a message. Direct chats are kept only when m_type is message or attachment; a NULL m_type
    // fails IN and is left out. SQLite sorts NULL lowest, so under m_id DESC the rows without a
    // message come last, by c_name. For example, m_id 42, 17, then NULL rows named Beta and Alpha
    // give 42, 17, Alpha, Beta.
    final String _sql = "SELECT `m_id`, `m_chatId`, `m_type`, `m_created`, `m_text`, `m_is_read`, `m_is_seen`, `m_self`, `m_deleted`, `m_author_id`, `m_author_name`, `m_author_avatar`, `m_attachment_id`, `m_attachment_position`, `m_attachment_channel`, `m_attachment_created_at`, `m_attachment_updated_at`, `m_attachment_published_at`, `m_attachment_headline`, `m_attachment_content`, `m_attachment_comments`, `m_attachment_comments_count`, `m_attachment_locale`, `m_attachment_version`, `m_attachment_options_show_author`, `m_attachment_options_show_comments`, `m_attachment_options_show_reactions`, `m_attachment_story_id`, `m_attachment_story_name`, `m_attachment_author_id`, `m_attachment_author_email`, `m_attachment_author_name`, `m_attachment_author_image`, `m_chat_info_name`, `m_chat_info_description`, `m_chat_info_accessType`, `m_members_info_ids`, `m_members_info_names`, `m_pinned_story_id`, `m_pinned_story_channel_id`, `m_pinned_story_title`, `m_pinned_story_subtitle`, `m_pinned_post_id`, `m_pinned_post_story_id`, `m_pinned_post_channel_id`, `m_pinned_post_title`, `m_pinned_post_type`, `m_reactions_likes`, `m_reactions_love`, `m_reactions_haha`, `m_reactions_wow`, `m_reactions_sad`, `m_reactions_angry`, `c_id`, `c_channel_id`, `c_name`, `c_description`, `c_type`, `c_access_type`, `c_permissions`, `c_created`, `c_updated`, `c_receive_push`, `c_image`, `c_unread`, `c_users_count`, `c_recipient_id` FROM chats_preview WHERE (c_type = 'Group' AND c_permissions IN('Admin','Member','Reader')) OR (c_type = 'Direct' AND m_type IN ('message','attachment')) ORDER BY m_id DESC, c_name";
    // The SQL has no placeholders, so the query takes zero arguments, and the paging source owns
    // the statement from here on.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // chats_preview is the name given to invalidation tracking, so any change Room attributes to
    // it invalidates this source and the pager has to create a new one.
    return new LimitOffsetPagingSource<ChatPreview>(_statement, __db, "chats_preview") {
      // Called with the cursor for each page. The cursor's lifetime belongs to the paging source,
      // so it is neither closed here nor wrapped in try and finally.
      @Override
      protected List<ChatPreview> convertRows(Cursor cursor) {
        // Indices are fixed because the SELECT names every column in order: 0 to 52 are the 53
        // message columns prefixed m_, and 53 to 66 are the chat columns prefixed c_. Reordering
        // the SELECT list without renumbering would silently read the wrong columns.
        final int _cursorIndexOfMId = 0;
        final int _cursorIndexOfMChatId = 1;
        final int _cursorIndexOfMType = 2;
        final int _cursorIndexOfMCreated = 3;
        final int _cursorIndexOfMText = 4;
        final int _cursorIndexOfMIsRead = 5;
        final int _cursorIndexOfMIsSeen = 6;
        final int _cursorIndexOfMSelf = 7;
        final int _cursorIndexOfMDeleted = 8;
        final int _cursorIndexOfMAuthorId = 9;
        final int _cursorIndexOfMAuthorName = 10;
        final int _cursorIndexOfMAuthorAvatar = 11;
        final int _cursorIndexOfMAttachmentId = 12;
        final int _cursorIndexOfMAttachmentPosition = 13;
        final int _cursorIndexOfMAttachmentChannel = 14;
        final int _cursorIndexOfMAttachmentCreatedAt = 15;
        final int _cursorIndexOfMAttachmentUpdatedAt = 16;
        final int _cursorIndexOfMAttachmentPublishedAt = 17;
        final int _cursorIndexOfMAttachmentHeadline = 18;
        final int _cursorIndexOfMAttachmentContent = 19;
        final int _cursorIndexOfMAttachmentComments = 20;
        final int _cursorIndexOfMAttachmentCommentsCount = 21;
        final int _cursorIndexOfMAttachmentLocale = 22;
        final int _cursorIndexOfMAttachmentVersion = 23;
        final int _cursorIndexOfMAttachmentOptionsShowAuthor = 24;
        final int _cursorIndexOfMAttachmentOptionsShowComments = 25;
        final int _cursorIndexOfMAttachmentOptionsShowReactions = 26;
        final int _cursorIndexOfMAttachmentStoryId = 27;
        final int _cursorIndexOfMAttachmentStoryName = 28;
        final int _cursorIndexOfMAttachmentAuthorId = 29;
        final int _cursorIndexOfMAttachmentAuthorEmail = 30;
        final int _cursorIndexOfMAttachmentAuthorName = 31;
        final int _cursorIndexOfMAttachmentAuthorImage = 32;
        final int _cursorIndexOfMChatInfoName = 33;
        final int _cursorIndexOfMChatInfoDescription = 34;
        final int _cursorIndexOfMChatInfoAccessType = 35;
        final int _cursorIndexOfMMembersInfoIds = 36;
        final int _cursorIndexOfMMembersInfoNames = 37;
        final int _cursorIndexOfMPinnedStoryId = 38;
        final int _cursorIndexOfMPinnedStoryChannelId = 39;
        final int _cursorIndexOfMPinnedStoryTitle = 40;
        final int _cursorIndexOfMPinnedStorySubtitle = 41;
        final int _cursorIndexOfMPinnedPostId = 42;
        final int _cursorIndexOfMPinnedPostStoryId = 43;
        final int _cursorIndexOfMPinnedPostChannelId = 44;
        final int _cursorIndexOfMPinnedPostTitle = 45;
        final int _cursorIndexOfMPinnedPostType = 46;
        final int _cursorIndexOfMReactionsLikes = 47;
        final int _cursorIndexOfMReactionsLove = 48;
        final int _cursorIndexOfMReactionsHaha = 49;
        final int _cursorIndexOfMReactionsWow = 50;
        final int _cursorIndexOfMReactionsSad = 51;
        final int _cursorIndexOfMReactionsAngry = 52;
        final int _cursorIndexOfCId = 53;
        final int _cursorIndexOfCChannelId = 54;
        final int _cursorIndexOfCName = 55;
        final int _cursorIndexOfCDescription = 56;
        final int _cursorIndexOfCType = 57;
        final int _cursorIndexOfCAccessType = 58;
        final int _cursorIndexOfCPermissions = 59;
        final int _cursorIndexOfCCreated = 60;
        final int _cursorIndexOfCUpdated = 61;
        final int _cursorIndexOfCReceivePush = 62;
        final int _cursorIndexOfCImage = 63;
        final int _cursorIndexOfCUnread = 64;
        final int _cursorIndexOfCUsersCount = 65;
        final int _cursorIndexOfCRecipientId = 66;
        // The list is sized from the page's row count, which LIMIT bounds.
        final List<ChatPreview> _result = new ArrayList<ChatPreview>(cursor.getCount());
        while(cursor.moveToNext()) {
          final ChatPreview _item;
          final long _tmpId;
          // Chat fields are read first. c_id goes into a primitive long with no null check.
          _tmpId = cursor.getLong(_cursorIndexOfCId);
          final Long _tmpChannelId;
          if (cursor.isNull(_cursorIndexOfCChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = cursor.getLong(_cursorIndexOfCChannelId);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfCName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfCName);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfCDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfCDescription);
          }
          final ChatType _tmpType;
          // c_type goes through the same strict helper as in the chat readers, so one row with an
          // unknown word fails the whole page load.
          _tmpType = __ChatType_stringToEnum(cursor.getString(_cursorIndexOfCType));
          final ChatAccessType _tmpAccessType;
          _tmpAccessType = __ChatAccessType_stringToEnum(cursor.getString(_cursorIndexOfCAccessType));
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfCPermissions)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfCPermissions);
          }
          final ChatAccess _tmpPermissions;
          _tmpPermissions = __chatPermissionsConverter.fromDb(_tmp);
          final Date _tmpCreated;
          final long _tmp_1;
          _tmp_1 = cursor.getLong(_cursorIndexOfCCreated);
          _tmpCreated = __dateConverter.from(_tmp_1);
          final Date _tmpUpdated;
          final long _tmp_2;
          _tmp_2 = cursor.getLong(_cursorIndexOfCUpdated);
          _tmpUpdated = __dateConverter.from(_tmp_2);
          final boolean _tmpReceivePush;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfCReceivePush);
          _tmpReceivePush = _tmp_3 != 0;
          final String _tmpImage;
          if (cursor.isNull(_cursorIndexOfCImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = cursor.getString(_cursorIndexOfCImage);
          }
          // c_unread exists only in the view, not in ChatEntity. NULL stays null here instead of
          // becoming 0.
          final Integer _tmpUnread;
          if (cursor.isNull(_cursorIndexOfCUnread)) {
            _tmpUnread = null;
          } else {
            _tmpUnread = cursor.getInt(_cursorIndexOfCUnread);
          }
          final int _tmpUsersCount;
          _tmpUsersCount = cursor.getInt(_cursorIndexOfCUsersCount);
          final Long _tmpRecipientId;
          if (cursor.isNull(_cursorIndexOfCRecipientId)) {
            _tmpRecipientId = null;
          } else {
            _tmpRecipientId = cursor.getLong(_cursorIndexOfCRecipientId);
          }
          final FullMessageView _tmpInfo;
          // The message part is null only when all 53 m_ columns are NULL, as for a group row that
          // passes the filter with no message data. If even one column is set, a FullMessageView
          // is built and its primitive fields are read without null checks.
          if (cursor.isNull(_cursorIndexOfMId)&&cursor.isNull(_cursorIndexOfMChatId)&&cursor.isNull(_cursorIndexOfMType)&&cursor.isNull(_cursorIndexOfMCreated)&&cursor.isNull(_cursorIndexOfMText)&&cursor.isNull(_cursorIndexOfMIsRead)&&cursor.isNull(_cursorIndexOfMIsSeen)&&cursor.isNull(_cursorIndexOfMSelf)&&cursor.isNull(_cursorIndexOfMDeleted)&&cursor.isNull(_cursorIndexOfMAuthorId)&&cursor.isNull(_cursorIndexOfMAuthorName)&&cursor.isNull(_cursorIndexOfMAuthorAvatar)&&cursor.isNull(_cursorIndexOfMAttachmentId)&&cursor.isNull(_cursorIndexOfMAttachmentPosition)&&cursor.isNull(_cursorIndexOfMAttachmentChannel)&&cursor.isNull(_cursorIndexOfMAttachmentCreatedAt)&&cursor.isNull(_cursorIndexOfMAttachmentUpdatedAt)&&cursor.isNull(_cursorIndexOfMAttachmentPublishedAt)&&cursor.isNull(_cursorIndexOfMAttachmentHeadline)&&cursor.isNull(_cursorIndexOfMAttachmentContent)&&cursor.isNull(_cursorIndexOfMAttachmentComments)&&cursor.isNull(_cursorIndexOfMAttachmentCommentsCount)&&cursor.isNull(_cursorIndexOfMAttachmentLocale)&&cursor.isNull(_cursorIndexOfMAttachmentVersion)&&cursor.isNull(_cursorIndexOfMAttachmentOptionsShowAuthor)&&cursor.isNull(_cursorIndexOfMAttachmentOptionsShowComments)&&cursor.isNull(_cursorIndexOfMAttachmentOptionsShowReactions)&&cursor.isNull(_cursorIndexOfMAttachmentStoryId)&&cursor.isNull(_cursorIndexOfMAttachmentStoryName)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorId)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorEmail)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorName)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorImage)&&cursor.isNull(_cursorIndexOfMChatInfoName)&&cursor.isNull(_cursorIndexOfMChatInfoDescription)&&cursor.isNull(_cursorIndexOfMChatInfoAccessType)&&cursor.isNull(_cursorIndexOfMMembersInfoIds)&&cursor.isNull(_cursorIndexOfMMembersInfoNames)&&cursor.isNull(_cursorIndexOfMPinnedStoryId)&&cursor.isNull(_cursorIndexOfMPinnedStoryChannelId)&&cursor.isNull(_cursorIndexOfMPinnedStoryTitle)&&cursor.isNull(_cursorIndexOfMPinnedStorySubtitle)&&cursor.isNull(_cursorIndexOfMPinnedPostId)&&cursor.isNull(_cursorIndexOfMPinnedPostStoryId)&&cursor.isNull(_cursorIndexOfMPinnedPostChannelId)&&cursor.isNull(_cursorIndexOfMPinnedPostTitle)&&cursor.isNull(_cursorIndexOfMPinnedPostType)&&cursor.isNull(_cursorIndexOfMReactionsLikes)&&cursor.isNull(_cursorIndexOfMReactionsLove)&&cursor.isNull(_cursorIndexOfMReactionsHaha)&&cursor.isNull(_cursorIndexOfMReactionsWow)&&cursor.isNull(_cursorIndexOfMReactionsSad)&&cursor.isNull(_cursorIndexOfMReactionsAngry)) {
            _tmpInfo = null;
          } else {
            final long _tmpId_1;
            // The ids are read without isNull, so a NULL id or chat id in a partly filled row does
            // not become null here.
            _tmpId_1 = cursor.getLong(_cursorIndexOfMId);
            final long _tmpChatId;
            _tmpChatId = cursor.getLong(_cursorIndexOfMChatId);
            final io.brasarel.chat_sdk.db.entity.types.MessageType _tmpType_1;
            final String _tmp_4;
            if (cursor.isNull(_cursorIndexOfMType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = cursor.getString(_cursorIndexOfMType);
            }
            // The type text is passed on even when it is null, and the converter decides the
            // result for that case.
            _tmpType_1 = __messageTypeConverter.fromDb(_tmp_4);
            final Date _tmpCreated_1;
            final long _tmp_5;
            _tmp_5 = cursor.getLong(_cursorIndexOfMCreated);
            _tmpCreated_1 = __dateConverter.from(_tmp_5);
            final String _tmpText;
            if (cursor.isNull(_cursorIndexOfMText)) {
              _tmpText = null;
            } else {
              _tmpText = cursor.getString(_cursorIndexOfMText);
            }
            final boolean _tmpIsRead;
            final int _tmp_6;
            _tmp_6 = cursor.getInt(_cursorIndexOfMIsRead);
            // The four message flags each use the nonzero test: read, seen, self and deleted.
            _tmpIsRead = _tmp_6 != 0;
            final boolean _tmpIsSeen;
            final int _tmp_7;
            _tmp_7 = cursor.getInt(_cursorIndexOfMIsSeen);
            _tmpIsSeen = _tmp_7 != 0;
            final boolean _tmpSelf;
            final int _tmp_8;
            _tmp_8 = cursor.getInt(_cursorIndexOfMSelf);
            _tmpSelf = _tmp_8 != 0;
            final boolean _tmpDeleted;
            final int _tmp_9;
            _tmp_9 = cursor.getInt(_cursorIndexOfMDeleted);
            _tmpDeleted = _tmp_9 != 0;
            final Member _tmpMember;
            // The author is built when any of its three columns is set. With only a name present,
            // the id is still read as a long.
            if (cursor.isNull(_cursorIndexOfMAuthorId)&&cursor.isNull(_cursorIndexOfMAuthorName)&&cursor.isNull(_cursorIndexOfMAuthorAvatar)) {
              _tmpMember = null;
            } else {
              final long _tmpId_2;
              _tmpId_2 = cursor.getLong(_cursorIndexOfMAuthorId);
              final String _tmpName_1;
              if (cursor.isNull(_cursorIndexOfMAuthorName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = cursor.getString(_cursorIndexOfMAuthorName);
              }
              final String _tmpAvatar;
              if (cursor.isNull(_cursorIndexOfMAuthorAvatar)) {
                _tmpAvatar = null;
              } else {
                _tmpAvatar = cursor.getString(_cursorIndexOfMAuthorAvatar);
              }
              _tmpMember = new Member(_tmpId_2,_tmpName_1,_tmpAvatar);
            }
            final ItemEntity _tmpAttachment;
            // The attachment is null only if all 21 m_attachment_ columns are NULL. Otherwise the
            // three dates, the comments count, the position and the channel are read as numbers
            // with no null check.
            if (cursor.isNull(_cursorIndexOfMAttachmentId)&&cursor.isNull(_cursorIndexOfMAttachmentPosition)&&cursor.isNull(_cursorIndexOfMAttachmentChannel)&&cursor.isNull(_cursorIndexOfMAttachmentCreatedAt)&&cursor.isNull(_cursorIndexOfMAttachmentUpdatedAt)&&cursor.isNull(_cursorIndexOfMAttachmentPublishedAt)&&cursor.isNull(_cursorIndexOfMAttachmentHeadline)&&cursor.isNull(_cursorIndexOfMAttachmentContent)&&cursor.isNull(_cursorIndexOfMAttachmentComments)&&cursor.isNull(_cursorIndexOfMAttachmentCommentsCount)&&cursor.isNull(_cursorIndexOfMAttachmentLocale)&&cursor.isNull(_cursorIndexOfMAttachmentVersion)&&cursor.isNull(_cursorIndexOfMAttachmentOptionsShowAuthor)&&cursor.isNull(_cursorIndexOfMAttachmentOptionsShowComments)&&cursor.isNull(_cursorIndexOfMAttachmentOptionsShowReactions)&&cursor.isNull(_cursorIndexOfMAttachmentStoryId)&&cursor.isNull(_cursorIndexOfMAttachmentStoryName)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorId)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorEmail)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorName)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorImage)) {
              _tmpAttachment = null;
            } else {
              final long _tmpId_3;
              _tmpId_3 = cursor.getLong(_cursorIndexOfMAttachmentId);
              final Date _tmpCreated_2;
              final long _tmp_10;
              _tmp_10 = cursor.getLong(_cursorIndexOfMAttachmentCreatedAt);
              _tmpCreated_2 = __dateConverter.from(_tmp_10);
              final Date _tmpUpdated_1;
              final long _tmp_11;
              _tmp_11 = cursor.getLong(_cursorIndexOfMAttachmentUpdatedAt);
              _tmpUpdated_1 = __dateConverter.from(_tmp_11);
              final Date _tmpPublished;
              final long _tmp_12;
              _tmp_12 = cursor.getLong(_cursorIndexOfMAttachmentPublishedAt);
              _tmpPublished = __dateConverter.from(_tmp_12);
              final String _tmpHeadline;
              if (cursor.isNull(_cursorIndexOfMAttachmentHeadline)) {
                _tmpHeadline = null;
              } else {
                _tmpHeadline = cursor.getString(_cursorIndexOfMAttachmentHeadline);
              }
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfMAttachmentContent)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfMAttachmentContent);
              }
              final PostTableContent _tmpContent;
              // The content text, or null, goes through __converter, which builds the
              // PostTableContent.
              _tmpContent = __converter.from(_tmp_13);
              final String _tmp_14;
              if (cursor.isNull(_cursorIndexOfMAttachmentComments)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getString(_cursorIndexOfMAttachmentComments);
              }
              final List<PostComment> _tmpComments;
              // The comments text goes through __converter_1, independently of comments_count,
              // which is read separately just below.
              _tmpComments = __converter_1.from(_tmp_14);
              final int _tmpCommentsCount;
              _tmpCommentsCount = cursor.getInt(_cursorIndexOfMAttachmentCommentsCount);
              final String _tmpLocale;
              if (cursor.isNull(_cursorIndexOfMAttachmentLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = cursor.getString(_cursorIndexOfMAttachmentLocale);
              }
              final String _tmpVersion;
              if (cursor.isNull(_cursorIndexOfMAttachmentVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = cursor.getString(_cursorIndexOfMAttachmentVersion);
              }
              final Options _tmpOptions;
              // Options stay null only when all three show flags are NULL. Otherwise each flag,
              // NULL or not, is read as an int and compared with 0.
              if (cursor.isNull(_cursorIndexOfMAttachmentOptionsShowAuthor)&&cursor.isNull(_cursorIndexOfMAttachmentOptionsShowComments)&&cursor.isNull(_cursorIndexOfMAttachmentOptionsShowReactions)) {
                _tmpOptions = null;
              } else {
                final boolean _tmpShowAuthor;
                final int _tmp_15;
                _tmp_15 = cursor.getInt(_cursorIndexOfMAttachmentOptionsShowAuthor);
                _tmpShowAuthor = _tmp_15 != 0;
                final boolean _tmpShowComments;
                final int _tmp_16;
                _tmp_16 = cursor.getInt(_cursorIndexOfMAttachmentOptionsShowComments);
                _tmpShowComments = _tmp_16 != 0;
                final boolean _tmpShowReactions;
                final int _tmp_17;
                _tmp_17 = cursor.getInt(_cursorIndexOfMAttachmentOptionsShowReactions);
                _tmpShowReactions = _tmp_17 != 0;
                _tmpOptions = new Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
              }
              final Story _tmpStory;
              // The story is built when either its id or its name is set, and a NULL name stays
              // null.
              if (cursor.isNull(_cursorIndexOfMAttachmentStoryId)&&cursor.isNull(_cursorIndexOfMAttachmentStoryName)) {
                _tmpStory = null;
              } else {
                final long _tmpId_4;
                _tmpId_4 = cursor.getLong(_cursorIndexOfMAttachmentStoryId);
                final String _tmpName_2;
                if (cursor.isNull(_cursorIndexOfMAttachmentStoryName)) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = cursor.getString(_cursorIndexOfMAttachmentStoryName);
                }
                _tmpStory = new Story(_tmpId_4,_tmpName_2);
              }
              final Author _tmpAuthor;
              // The attachment author follows the same rule across four columns: id, email, name
              // and image.
              if (cursor.isNull(_cursorIndexOfMAttachmentAuthorId)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorEmail)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorName)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorImage)) {
                _tmpAuthor = null;
              } else {
                final long _tmpId_5;
                _tmpId_5 = cursor.getLong(_cursorIndexOfMAttachmentAuthorId);
                final String _tmpEmail;
                if (cursor.isNull(_cursorIndexOfMAttachmentAuthorEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = cursor.getString(_cursorIndexOfMAttachmentAuthorEmail);
                }
                final String _tmpName_3;
                if (cursor.isNull(_cursorIndexOfMAttachmentAuthorName)) {
                  _tmpName_3 = null;
                } else {
                  _tmpName_3 = cursor.getString(_cursorIndexOfMAttachmentAuthorName);
                }
                final String _tmpImage_1;
                if (cursor.isNull(_cursorIndexOfMAttachmentAuthorImage)) {
                  _tmpImage_1 = null;
                } else {
                  _tmpImage_1 = cursor.getString(_cursorIndexOfMAttachmentAuthorImage);
                }
                _tmpAuthor = new Author(_tmpId_5,_tmpEmail,_tmpName_3,_tmpImage_1);
              }
              // position and channel are not constructor parameters of ItemEntity, so the two
              // setters below fill them in after construction.
              _tmpAttachment = new ItemEntity(_tmpId_3,_tmpCreated_2,_tmpUpdated_1,_tmpPublished,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
              _tmpAttachment.setPosition(cursor.getInt(_cursorIndexOfMAttachmentPosition));
              _tmpAttachment.setChannel(cursor.getLong(_cursorIndexOfMAttachmentChannel));
            }
            final MessageEntity.ChatInfo _tmpInfo_1;
            // The chat info access type goes through the same string-to-enum helper as
            // c_access_type, so an unknown word in m_chat_info_accessType fails the whole page.
            if (cursor.isNull(_cursorIndexOfMChatInfoName)&&cursor.isNull(_cursorIndexOfMChatInfoDescription)&&cursor.isNull(_cursorIndexOfMChatInfoAccessType)) {
              _tmpInfo_1 = null;
            } else {
              final String _tmpName_4;
              if (cursor.isNull(_cursorIndexOfMChatInfoName)) {
                _tmpName_4 = null;
              } else {
                _tmpName_4 = cursor.getString(_cursorIndexOfMChatInfoName);
              }
              final String _tmpDescription_1;
              if (cursor.isNull(_cursorIndexOfMChatInfoDescription)) {
                _tmpDescription_1 = null;
              } else {
                _tmpDescription_1 = cursor.getString(_cursorIndexOfMChatInfoDescription);
              }
              final ChatAccessType _tmpAccessType_1;
              _tmpAccessType_1 = __ChatAccessType_stringToEnum(cursor.getString(_cursorIndexOfMChatInfoAccessType));
              _tmpInfo_1 = new MessageEntity.ChatInfo(_tmpName_4,_tmpDescription_1,_tmpAccessType_1);
            }
            final MessageEntity.MembersInfo _tmpMembersInfo;
            // Members info is built when either list column is set. The missing one is passed to
            // its converter as null.
            if (cursor.isNull(_cursorIndexOfMMembersInfoIds)&&cursor.isNull(_cursorIndexOfMMembersInfoNames)) {
              _tmpMembersInfo = null;
            } else {
              final String _tmp_18;
              if (cursor.isNull(_cursorIndexOfMMembersInfoIds)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = cursor.getString(_cursorIndexOfMMembersInfoIds);
              }
              final List<Long> _tmpIds;
              _tmpIds = __longListTypeConverter.fromDb(_tmp_18);
              final String _tmp_19;
              if (cursor.isNull(_cursorIndexOfMMembersInfoNames)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = cursor.getString(_cursorIndexOfMMembersInfoNames);
              }
              final List<String> _tmpNames;
              _tmpNames = __stringListTypeConverter.fromDb(_tmp_19);
              _tmpMembersInfo = new MessageEntity.MembersInfo(_tmpIds,_tmpNames);
            }
            final MessageEntity.PinnedStory _tmpPinnedStory;
            // The pinned story is built when any of its four columns is set. Its id and channel id
            // are read as primitive longs.
            if (cursor.isNull(_cursorIndexOfMPinnedStoryId)&&cursor.isNull(_cursorIndexOfMPinnedStoryChannelId)&&cursor.isNull(_cursorIndexOfMPinnedStoryTitle)&&cursor.isNull(_cursorIndexOfMPinnedStorySubtitle)) {
              _tmpPinnedStory = null;
            } else {
              final long _tmpId_6;
              _tmpId_6 = cursor.getLong(_cursorIndexOfMPinnedStoryId);
              final long _tmpChannelId_1;
              _tmpChannelId_1 = cursor.getLong(_cursorIndexOfMPinnedStoryChannelId);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfMPinnedStoryTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfMPinnedStoryTitle);
              }
              final String _tmpSubtitle;
              if (cursor.isNull(_cursorIndexOfMPinnedStorySubtitle)) {
                _tmpSubtitle = null;
              } else {
                _tmpSubtitle = cursor.getString(_cursorIndexOfMPinnedStorySubtitle);
              }
              _tmpPinnedStory = new MessageEntity.PinnedStory(_tmpId_6,_tmpChannelId_1,_tmpTitle,_tmpSubtitle);
            }
            final MessageEntity.PinnedPost _tmpPost;
            // The pinned post needs all five of its columns NULL to stay null. Otherwise id, story
            // id and channel id are read as longs, and the type is parsed by __postTypeConverter.
            if (cursor.isNull(_cursorIndexOfMPinnedPostId)&&cursor.isNull(_cursorIndexOfMPinnedPostStoryId)&&cursor.isNull(_cursorIndexOfMPinnedPostChannelId)&&cursor.isNull(_cursorIndexOfMPinnedPostTitle)&&cursor.isNull(_cursorIndexOfMPinnedPostType)) {
              _tmpPost = null;
            } else {
              final long _tmpId_7;
              _tmpId_7 = cursor.getLong(_cursorIndexOfMPinnedPostId);
              final long _tmpStoryId;
              _tmpStoryId = cursor.getLong(_cursorIndexOfMPinnedPostStoryId);
              final long _tmpChannelId_2;
              _tmpChannelId_2 = cursor.getLong(_cursorIndexOfMPinnedPostChannelId);
              final String _tmpTitle_1;
              if (cursor.isNull(_cursorIndexOfMPinnedPostTitle)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = cursor.getString(_cursorIndexOfMPinnedPostTitle);
              }
              final io.brasarel.sdk.v2.types.PostType _tmpType_2;
              final String _tmp_20;
              if (cursor.isNull(_cursorIndexOfMPinnedPostType)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = cursor.getString(_cursorIndexOfMPinnedPostType);
              }
              _tmpType_2 = __postTypeConverter.fromDb(_tmp_20);
              _tmpPost = new MessageEntity.PinnedPost(_tmpId_7,_tmpStoryId,_tmpChannelId_2,_tmpTitle_1,_tmpType_2);
            }
            final MessageEntity.Reactions _tmpReactions;
            // Reactions are null only when all six counts are NULL. One non-null count makes the
            // other five be read as ints as well.
            if (cursor.isNull(_cursorIndexOfMReactionsLikes)&&cursor.isNull(_cursorIndexOfMReactionsLove)&&cursor.isNull(_cursorIndexOfMReactionsHaha)&&cursor.isNull(_cursorIndexOfMReactionsWow)&&cursor.isNull(_cursorIndexOfMReactionsSad)&&cursor.isNull(_cursorIndexOfMReactionsAngry)) {
              _tmpReactions = null;
            } else {
              final int _tmpLikes;
              _tmpLikes = cursor.getInt(_cursorIndexOfMReactionsLikes);
              final int _tmpLove;
              _tmpLove = cursor.getInt(_cursorIndexOfMReactionsLove);
              final int _tmpHaha;
              _tmpHaha = cursor.getInt(_cursorIndexOfMReactionsHaha);
              final int _tmpWow;
              _tmpWow = cursor.getInt(_cursorIndexOfMReactionsWow);
              final int _tmpSad;
              _tmpSad = cursor.getInt(_cursorIndexOfMReactionsSad);
              final int _tmpAngry;
              _tmpAngry = cursor.getInt(_cursorIndexOfMReactionsAngry);
              _tmpReactions = new MessageEntity.Reactions(_tmpLikes,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry);
            }
            // The nested parts are passed in fixed order after the scalar fields: author,
            // attachment, chat info, members, pinned story, pinned post, reactions.
            _tmpInfo = new FullMessageView(_tmpId_1,_tmpChatId,_tmpType_1,_tmpCreated_1,_tmpText,_tmpIsRead,_tmpIsSeen,_tmpSelf,_tmpDeleted,_tmpMember,_tmpAttachment,_tmpInfo_1,_tmpMembersInfo,_tmpPinnedStory,_tmpPost,_tmpReactions);
          }
          // In ChatPreview, unread sits between image and usersCount, and the message part comes
          // last.
          _item = new ChatPreview(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpType,_tmpAccessType,_tmpPermissions,_tmpCreated,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUnread,_tmpUsersCount,_tmpRecipientId,_tmpInfo);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Same paging and row conversion as observeFollowedChats, restricted to direct chats whose
   * m_type is message or attachment, so group rows never appear.
   */
  @Override
  public PagingSource<Integer, ChatPreview> observeDirectChats() {
    // m_type IN (...) must be true here, so every row has a non-NULL m_type, and the all-NULL test
    // below never yields a null message part for these rows. The order is still m_id DESC, then
    // c_name.
    final String _sql = "SELECT `m_id`, `m_chatId`, `m_type`, `m_created`, `m_text`, `m_is_read`, `m_is_seen`, `m_self`, `m_deleted`, `m_author_id`, `m_author_name`, `m_author_avatar`, `m_attachment_id`, `m_attachment_position`, `m_attachment_channel`, `m_attachment_created_at`, `m_attachment_updated_at`, `m_attachment_published_at`, `m_attachment_headline`, `m_attachment_content`, `m_attachment_comments`, `m_attachment_comments_count`, `m_attachment_locale`, `m_attachment_version`, `m_attachment_options_show_author`, `m_attachment_options_show_comments`, `m_attachment_options_show_reactions`, `m_attachment_story_id`, `m_attachment_story_name`, `m_attachment_author_id`, `m_attachment_author_email`, `m_attachment_author_name`, `m_attachment_author_image`, `m_chat_info_name`, `m_chat_info_description`, `m_chat_info_accessType`, `m_members_info_ids`, `m_members_info_names`, `m_pinned_story_id`, `m_pinned_story_channel_id`, `m_pinned_story_title`, `m_pinned_story_subtitle`, `m_pinned_post_id`, `m_pinned_post_story_id`, `m_pinned_post_channel_id`, `m_pinned_post_title`, `m_pinned_post_type`, `m_reactions_likes`, `m_reactions_love`, `m_reactions_haha`, `m_reactions_wow`, `m_reactions_sad`, `m_reactions_angry`, `c_id`, `c_channel_id`, `c_name`, `c_description`, `c_type`, `c_access_type`, `c_permissions`, `c_created`, `c_updated`, `c_receive_push`, `c_image`, `c_unread`, `c_users_count`, `c_recipient_id` FROM chats_preview WHERE c_type = 'Direct' AND m_type IN ('message','attachment') ORDER BY m_id DESC, c_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The source watches chats_preview, like the followed-chats source, so a change there
    // invalidates both.
    return new LimitOffsetPagingSource<ChatPreview>(_statement, __db, "chats_preview") {
      @Override
      protected List<ChatPreview> convertRows(Cursor cursor) {
        // Fixed indices match the explicit SELECT list, which has the same column order as
        // observeFollowedChats.
        final int _cursorIndexOfMId = 0;
        final int _cursorIndexOfMChatId = 1;
        final int _cursorIndexOfMType = 2;
        final int _cursorIndexOfMCreated = 3;
        final int _cursorIndexOfMText = 4;
        final int _cursorIndexOfMIsRead = 5;
        final int _cursorIndexOfMIsSeen = 6;
        final int _cursorIndexOfMSelf = 7;
        final int _cursorIndexOfMDeleted = 8;
        final int _cursorIndexOfMAuthorId = 9;
        final int _cursorIndexOfMAuthorName = 10;
        final int _cursorIndexOfMAuthorAvatar = 11;
        final int _cursorIndexOfMAttachmentId = 12;
        final int _cursorIndexOfMAttachmentPosition = 13;
        final int _cursorIndexOfMAttachmentChannel = 14;
        final int _cursorIndexOfMAttachmentCreatedAt = 15;
        final int _cursorIndexOfMAttachmentUpdatedAt = 16;
        final int _cursorIndexOfMAttachmentPublishedAt = 17;
        final int _cursorIndexOfMAttachmentHeadline = 18;
        final int _cursorIndexOfMAttachmentContent = 19;
        final int _cursorIndexOfMAttachmentComments = 20;
        final int _cursorIndexOfMAttachmentCommentsCount = 21;
        final int _cursorIndexOfMAttachmentLocale = 22;
        final int _cursorIndexOfMAttachmentVersion = 23;
        final int _cursorIndexOfMAttachmentOptionsShowAuthor = 24;
        final int _cursorIndexOfMAttachmentOptionsShowComments = 25;
        final int _cursorIndexOfMAttachmentOptionsShowReactions = 26;
        final int _cursorIndexOfMAttachmentStoryId = 27;
        final int _cursorIndexOfMAttachmentStoryName = 28;
        final int _cursorIndexOfMAttachmentAuthorId = 29;
        final int _cursorIndexOfMAttachmentAuthorEmail = 30;
        final int _cursorIndexOfMAttachmentAuthorName = 31;
        final int _cursorIndexOfMAttachmentAuthorImage = 32;
        final int _cursorIndexOfMChatInfoName = 33;
        final int _cursorIndexOfMChatInfoDescription = 34;
        final int _cursorIndexOfMChatInfoAccessType = 35;
        final int _cursorIndexOfMMembersInfoIds = 36;
        final int _cursorIndexOfMMembersInfoNames = 37;
        final int _cursorIndexOfMPinnedStoryId = 38;
        final int _cursorIndexOfMPinnedStoryChannelId = 39;
        final int _cursorIndexOfMPinnedStoryTitle = 40;
        final int _cursorIndexOfMPinnedStorySubtitle = 41;
        final int _cursorIndexOfMPinnedPostId = 42;
        final int _cursorIndexOfMPinnedPostStoryId = 43;
        final int _cursorIndexOfMPinnedPostChannelId = 44;
        final int _cursorIndexOfMPinnedPostTitle = 45;
        final int _cursorIndexOfMPinnedPostType = 46;
        final int _cursorIndexOfMReactionsLikes = 47;
        final int _cursorIndexOfMReactionsLove = 48;
        final int _cursorIndexOfMReactionsHaha = 49;
        final int _cursorIndexOfMReactionsWow = 50;
        final int _cursorIndexOfMReactionsSad = 51;
        final int _cursorIndexOfMReactionsAngry = 52;
        final int _cursorIndexOfCId = 53;
        final int _cursorIndexOfCChannelId = 54;
        final int _cursorIndexOfCName = 55;
        final int _cursorIndexOfCDescription = 56;
        final int _cursorIndexOfCType = 57;
        final int _cursorIndexOfCAccessType = 58;
        final int _cursorIndexOfCPermissions = 59;
        final int _cursorIndexOfCCreated = 60;
        final int _cursorIndexOfCUpdated = 61;
        final int _cursorIndexOfCReceivePush = 62;
        final int _cursorIndexOfCImage = 63;
        final int _cursorIndexOfCUnread = 64;
        final int _cursorIndexOfCUsersCount = 65;
        final int _cursorIndexOfCRecipientId = 66;
        // Each page yields at most as many previews as its LIMIT allows.
        final List<ChatPreview> _result = new ArrayList<ChatPreview>(cursor.getCount());
        while(cursor.moveToNext()) {
          final ChatPreview _item;
          final long _tmpId;
          // The chat id is read first, as a primitive long.
          _tmpId = cursor.getLong(_cursorIndexOfCId);
          final Long _tmpChannelId;
          if (cursor.isNull(_cursorIndexOfCChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = cursor.getLong(_cursorIndexOfCChannelId);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfCName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfCName);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfCDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfCDescription);
          }
          final ChatType _tmpType;
          // Every row here should hold Direct in c_type, yet the helper still checks the text
          // strictly.
          _tmpType = __ChatType_stringToEnum(cursor.getString(_cursorIndexOfCType));
          final ChatAccessType _tmpAccessType;
          _tmpAccessType = __ChatAccessType_stringToEnum(cursor.getString(_cursorIndexOfCAccessType));
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfCPermissions)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfCPermissions);
          }
          final ChatAccess _tmpPermissions;
          _tmpPermissions = __chatPermissionsConverter.fromDb(_tmp);
          final Date _tmpCreated;
          final long _tmp_1;
          _tmp_1 = cursor.getLong(_cursorIndexOfCCreated);
          _tmpCreated = __dateConverter.from(_tmp_1);
          final Date _tmpUpdated;
          final long _tmp_2;
          _tmp_2 = cursor.getLong(_cursorIndexOfCUpdated);
          _tmpUpdated = __dateConverter.from(_tmp_2);
          final boolean _tmpReceivePush;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfCReceivePush);
          _tmpReceivePush = _tmp_3 != 0;
          final String _tmpImage;
          if (cursor.isNull(_cursorIndexOfCImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = cursor.getString(_cursorIndexOfCImage);
          }
          // Unread keeps null for a NULL column, so a count of 0 and no count stay distinct.
          final Integer _tmpUnread;
          if (cursor.isNull(_cursorIndexOfCUnread)) {
            _tmpUnread = null;
          } else {
            _tmpUnread = cursor.getInt(_cursorIndexOfCUnread);
          }
          final int _tmpUsersCount;
          _tmpUsersCount = cursor.getInt(_cursorIndexOfCUsersCount);
          final Long _tmpRecipientId;
          if (cursor.isNull(_cursorIndexOfCRecipientId)) {
            _tmpRecipientId = null;
          } else {
            _tmpRecipientId = cursor.getLong(_cursorIndexOfCRecipientId);
          }
          final FullMessageView _tmpInfo;
          // The test is kept for the shared row shape, though the filter guarantees m_type is set.
          if (cursor.isNull(_cursorIndexOfMId)&&cursor.isNull(_cursorIndexOfMChatId)&&cursor.isNull(_cursorIndexOfMType)&&cursor.isNull(_cursorIndexOfMCreated)&&cursor.isNull(_cursorIndexOfMText)&&cursor.isNull(_cursorIndexOfMIsRead)&&cursor.isNull(_cursorIndexOfMIsSeen)&&cursor.isNull(_cursorIndexOfMSelf)&&cursor.isNull(_cursorIndexOfMDeleted)&&cursor.isNull(_cursorIndexOfMAuthorId)&&cursor.isNull(_cursorIndexOfMAuthorName)&&cursor.isNull(_cursorIndexOfMAuthorAvatar)&&cursor.isNull(_cursorIndexOfMAttachmentId)&&cursor.isNull(_cursorIndexOfMAttachmentPosition)&&cursor.isNull(_cursorIndexOfMAttachmentChannel)&&cursor.isNull(_cursorIndexOfMAttachmentCreatedAt)&&cursor.isNull(_cursorIndexOfMAttachmentUpdatedAt)&&cursor.isNull(_cursorIndexOfMAttachmentPublishedAt)&&cursor.isNull(_cursorIndexOfMAttachmentHeadline)&&cursor.isNull(_cursorIndexOfMAttachmentContent)&&cursor.isNull(_cursorIndexOfMAttachmentComments)&&cursor.isNull(_cursorIndexOfMAttachmentCommentsCount)&&cursor.isNull(_cursorIndexOfMAttachmentLocale)&&cursor.isNull(_cursorIndexOfMAttachmentVersion)&&cursor.isNull(_cursorIndexOfMAttachmentOptionsShowAuthor)&&cursor.isNull(_cursorIndexOfMAttachmentOptionsShowComments)&&cursor.isNull(_cursorIndexOfMAttachmentOptionsShowReactions)&&cursor.isNull(_cursorIndexOfMAttachmentStoryId)&&cursor.isNull(_cursorIndexOfMAttachmentStoryName)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorId)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorEmail)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorName)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorImage)&&cursor.isNull(_cursorIndexOfMChatInfoName)&&cursor.isNull(_cursorIndexOfMChatInfoDescription)&&cursor.isNull(_cursorIndexOfMChatInfoAccessType)&&cursor.isNull(_cursorIndexOfMMembersInfoIds)&&cursor.isNull(_cursorIndexOfMMembersInfoNames)&&cursor.isNull(_cursorIndexOfMPinnedStoryId)&&cursor.isNull(_cursorIndexOfMPinnedStoryChannelId)&&cursor.isNull(_cursorIndexOfMPinnedStoryTitle)&&cursor.isNull(_cursorIndexOfMPinnedStorySubtitle)&&cursor.isNull(_cursorIndexOfMPinnedPostId)&&cursor.isNull(_cursorIndexOfMPinnedPostStoryId)&&cursor.isNull(_cursorIndexOfMPinnedPostChannelId)&&cursor.isNull(_cursorIndexOfMPinnedPostTitle)&&cursor.isNull(_cursorIndexOfMPinnedPostType)&&cursor.isNull(_cursorIndexOfMReactionsLikes)&&cursor.isNull(_cursorIndexOfMReactionsLove)&&cursor.isNull(_cursorIndexOfMReactionsHaha)&&cursor.isNull(_cursorIndexOfMReactionsWow)&&cursor.isNull(_cursorIndexOfMReactionsSad)&&cursor.isNull(_cursorIndexOfMReactionsAngry)) {
            _tmpInfo = null;
          } else {
            final long _tmpId_1;
            _tmpId_1 = cursor.getLong(_cursorIndexOfMId);
            final long _tmpChatId;
            _tmpChatId = cursor.getLong(_cursorIndexOfMChatId);
            final io.brasarel.chat_sdk.db.entity.types.MessageType _tmpType_1;
            final String _tmp_4;
            if (cursor.isNull(_cursorIndexOfMType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = cursor.getString(_cursorIndexOfMType);
            }
            // The message type parsed here is one of the two kinds the WHERE clause allows, as the
            // converter maps them.
            _tmpType_1 = __messageTypeConverter.fromDb(_tmp_4);
            final Date _tmpCreated_1;
            final long _tmp_5;
            _tmp_5 = cursor.getLong(_cursorIndexOfMCreated);
            _tmpCreated_1 = __dateConverter.from(_tmp_5);
            final String _tmpText;
            if (cursor.isNull(_cursorIndexOfMText)) {
              _tmpText = null;
            } else {
              _tmpText = cursor.getString(_cursorIndexOfMText);
            }
            final boolean _tmpIsRead;
            final int _tmp_6;
            _tmp_6 = cursor.getInt(_cursorIndexOfMIsRead);
            _tmpIsRead = _tmp_6 != 0;
            final boolean _tmpIsSeen;
            final int _tmp_7;
            _tmp_7 = cursor.getInt(_cursorIndexOfMIsSeen);
            _tmpIsSeen = _tmp_7 != 0;
            final boolean _tmpSelf;
            final int _tmp_8;
            _tmp_8 = cursor.getInt(_cursorIndexOfMSelf);
            _tmpSelf = _tmp_8 != 0;
            final boolean _tmpDeleted;
            final int _tmp_9;
            _tmp_9 = cursor.getInt(_cursorIndexOfMDeleted);
            _tmpDeleted = _tmp_9 != 0;
            final Member _tmpMember;
            // Direct rows can still carry a message with all author columns NULL, and then the
            // author is null.
            if (cursor.isNull(_cursorIndexOfMAuthorId)&&cursor.isNull(_cursorIndexOfMAuthorName)&&cursor.isNull(_cursorIndexOfMAuthorAvatar)) {
              _tmpMember = null;
            } else {
              final long _tmpId_2;
              _tmpId_2 = cursor.getLong(_cursorIndexOfMAuthorId);
              final String _tmpName_1;
              if (cursor.isNull(_cursorIndexOfMAuthorName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = cursor.getString(_cursorIndexOfMAuthorName);
              }
              final String _tmpAvatar;
              if (cursor.isNull(_cursorIndexOfMAuthorAvatar)) {
                _tmpAvatar = null;
              } else {
                _tmpAvatar = cursor.getString(_cursorIndexOfMAuthorAvatar);
              }
              _tmpMember = new Member(_tmpId_2,_tmpName_1,_tmpAvatar);
            }
            final ItemEntity _tmpAttachment;
            // A message of type message can have its attachment columns all NULL, which leaves the
            // attachment null. Setting one column is enough to build it.
            if (cursor.isNull(_cursorIndexOfMAttachmentId)&&cursor.isNull(_cursorIndexOfMAttachmentPosition)&&cursor.isNull(_cursorIndexOfMAttachmentChannel)&&cursor.isNull(_cursorIndexOfMAttachmentCreatedAt)&&cursor.isNull(_cursorIndexOfMAttachmentUpdatedAt)&&cursor.isNull(_cursorIndexOfMAttachmentPublishedAt)&&cursor.isNull(_cursorIndexOfMAttachmentHeadline)&&cursor.isNull(_cursorIndexOfMAttachmentContent)&&cursor.isNull(_cursorIndexOfMAttachmentComments)&&cursor.isNull(_cursorIndexOfMAttachmentCommentsCount)&&cursor.isNull(_cursorIndexOfMAttachmentLocale)&&cursor.isNull(_cursorIndexOfMAttachmentVersion)&&cursor.isNull(_cursorIndexOfMAttachmentOptionsShowAuthor)&&cursor.isNull(_cursorIndexOfMAttachmentOptionsShowComments)&&cursor.isNull(_cursorIndexOfMAttachmentOptionsShowReactions)&&cursor.isNull(_cursorIndexOfMAttachmentStoryId)&&cursor.isNull(_cursorIndexOfMAttachmentStoryName)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorId)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorEmail)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorName)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorImage)) {
              _tmpAttachment = null;
            } else {
              final long _tmpId_3;
              _tmpId_3 = cursor.getLong(_cursorIndexOfMAttachmentId);
              final Date _tmpCreated_2;
              final long _tmp_10;
              _tmp_10 = cursor.getLong(_cursorIndexOfMAttachmentCreatedAt);
              _tmpCreated_2 = __dateConverter.from(_tmp_10);
              final Date _tmpUpdated_1;
              final long _tmp_11;
              _tmp_11 = cursor.getLong(_cursorIndexOfMAttachmentUpdatedAt);
              _tmpUpdated_1 = __dateConverter.from(_tmp_11);
              final Date _tmpPublished;
              final long _tmp_12;
              _tmp_12 = cursor.getLong(_cursorIndexOfMAttachmentPublishedAt);
              _tmpPublished = __dateConverter.from(_tmp_12);
              final String _tmpHeadline;
              if (cursor.isNull(_cursorIndexOfMAttachmentHeadline)) {
                _tmpHeadline = null;
              } else {
                _tmpHeadline = cursor.getString(_cursorIndexOfMAttachmentHeadline);
              }
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfMAttachmentContent)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfMAttachmentContent);
              }
              final PostTableContent _tmpContent;
              _tmpContent = __converter.from(_tmp_13);
              final String _tmp_14;
              if (cursor.isNull(_cursorIndexOfMAttachmentComments)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getString(_cursorIndexOfMAttachmentComments);
              }
              final List<PostComment> _tmpComments;
              _tmpComments = __converter_1.from(_tmp_14);
              final int _tmpCommentsCount;
              _tmpCommentsCount = cursor.getInt(_cursorIndexOfMAttachmentCommentsCount);
              final String _tmpLocale;
              if (cursor.isNull(_cursorIndexOfMAttachmentLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = cursor.getString(_cursorIndexOfMAttachmentLocale);
              }
              final String _tmpVersion;
              if (cursor.isNull(_cursorIndexOfMAttachmentVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = cursor.getString(_cursorIndexOfMAttachmentVersion);
              }
              final Options _tmpOptions;
              // Options use the same three-column all-NULL rule as in the followed pages.
              if (cursor.isNull(_cursorIndexOfMAttachmentOptionsShowAuthor)&&cursor.isNull(_cursorIndexOfMAttachmentOptionsShowComments)&&cursor.isNull(_cursorIndexOfMAttachmentOptionsShowReactions)) {
                _tmpOptions = null;
              } else {
                final boolean _tmpShowAuthor;
                final int _tmp_15;
                _tmp_15 = cursor.getInt(_cursorIndexOfMAttachmentOptionsShowAuthor);
                _tmpShowAuthor = _tmp_15 != 0;
                final boolean _tmpShowComments;
                final int _tmp_16;
                _tmp_16 = cursor.getInt(_cursorIndexOfMAttachmentOptionsShowComments);
                _tmpShowComments = _tmp_16 != 0;
                final boolean _tmpShowReactions;
                final int _tmp_17;
                _tmp_17 = cursor.getInt(_cursorIndexOfMAttachmentOptionsShowReactions);
                _tmpShowReactions = _tmp_17 != 0;
                _tmpOptions = new Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
              }
              final Story _tmpStory;
              // The story id is read as a long even when only the name is present.
              if (cursor.isNull(_cursorIndexOfMAttachmentStoryId)&&cursor.isNull(_cursorIndexOfMAttachmentStoryName)) {
                _tmpStory = null;
              } else {
                final long _tmpId_4;
                _tmpId_4 = cursor.getLong(_cursorIndexOfMAttachmentStoryId);
                final String _tmpName_2;
                if (cursor.isNull(_cursorIndexOfMAttachmentStoryName)) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = cursor.getString(_cursorIndexOfMAttachmentStoryName);
                }
                _tmpStory = new Story(_tmpId_4,_tmpName_2);
              }
              final Author _tmpAuthor;
              // The author of the attachment is separate from the message author above and is read
              // from its own four columns.
              if (cursor.isNull(_cursorIndexOfMAttachmentAuthorId)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorEmail)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorName)&&cursor.isNull(_cursorIndexOfMAttachmentAuthorImage)) {
                _tmpAuthor = null;
              } else {
                final long _tmpId_5;
                _tmpId_5 = cursor.getLong(_cursorIndexOfMAttachmentAuthorId);
                final String _tmpEmail;
                if (cursor.isNull(_cursorIndexOfMAttachmentAuthorEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = cursor.getString(_cursorIndexOfMAttachmentAuthorEmail);
                }
                final String _tmpName_3;
                if (cursor.isNull(_cursorIndexOfMAttachmentAuthorName)) {
                  _tmpName_3 = null;
                } else {
                  _tmpName_3 = cursor.getString(_cursorIndexOfMAttachmentAuthorName);
                }
                final String _tmpImage_1;
                if (cursor.isNull(_cursorIndexOfMAttachmentAuthorImage)) {
                  _tmpImage_1 = null;
                } else {
                  _tmpImage_1 = cursor.getString(_cursorIndexOfMAttachmentAuthorImage);
                }
                _tmpAuthor = new Author(_tmpId_5,_tmpEmail,_tmpName_3,_tmpImage_1);
              }
              _tmpAttachment = new ItemEntity(_tmpId_3,_tmpCreated_2,_tmpUpdated_1,_tmpPublished,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
              // Position and channel use getInt and getLong directly, so a NULL in either is not
              // mapped to null.
              _tmpAttachment.setPosition(cursor.getInt(_cursorIndexOfMAttachmentPosition));
              _tmpAttachment.setChannel(cursor.getLong(_cursorIndexOfMAttachmentChannel));
            }
            final MessageEntity.ChatInfo _tmpInfo_1;
            // Chat info is built when any of name, description or access type is set.
            if (cursor.isNull(_cursorIndexOfMChatInfoName)&&cursor.isNull(_cursorIndexOfMChatInfoDescription)&&cursor.isNull(_cursorIndexOfMChatInfoAccessType)) {
              _tmpInfo_1 = null;
            } else {
              final String _tmpName_4;
              if (cursor.isNull(_cursorIndexOfMChatInfoName)) {
                _tmpName_4 = null;
              } else {
                _tmpName_4 = cursor.getString(_cursorIndexOfMChatInfoName);
              }
              final String _tmpDescription_1;
              if (cursor.isNull(_cursorIndexOfMChatInfoDescription)) {
                _tmpDescription_1 = null;
              } else {
                _tmpDescription_1 = cursor.getString(_cursorIndexOfMChatInfoDescription);
              }
              final ChatAccessType _tmpAccessType_1;
              _tmpAccessType_1 = __ChatAccessType_stringToEnum(cursor.getString(_cursorIndexOfMChatInfoAccessType));
              _tmpInfo_1 = new MessageEntity.ChatInfo(_tmpName_4,_tmpDescription_1,_tmpAccessType_1);
            }
            final MessageEntity.MembersInfo _tmpMembersInfo;
            // The ids list and the names list are parsed with different converters and stored side
            // by side.
            if (cursor.isNull(_cursorIndexOfMMembersInfoIds)&&cursor.isNull(_cursorIndexOfMMembersInfoNames)) {
              _tmpMembersInfo = null;
            } else {
              final String _tmp_18;
              if (cursor.isNull(_cursorIndexOfMMembersInfoIds)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = cursor.getString(_cursorIndexOfMMembersInfoIds);
              }
              final List<Long> _tmpIds;
              _tmpIds = __longListTypeConverter.fromDb(_tmp_18);
              final String _tmp_19;
              if (cursor.isNull(_cursorIndexOfMMembersInfoNames)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = cursor.getString(_cursorIndexOfMMembersInfoNames);
              }
              final List<String> _tmpNames;
              _tmpNames = __stringListTypeConverter.fromDb(_tmp_19);
              _tmpMembersInfo = new MessageEntity.MembersInfo(_tmpIds,_tmpNames);
            }
            final MessageEntity.PinnedStory _tmpPinnedStory;
            // The pinned story channel id is a primitive here, unlike the chat's nullable channel
            // id.
            if (cursor.isNull(_cursorIndexOfMPinnedStoryId)&&cursor.isNull(_cursorIndexOfMPinnedStoryChannelId)&&cursor.isNull(_cursorIndexOfMPinnedStoryTitle)&&cursor.isNull(_cursorIndexOfMPinnedStorySubtitle)) {
              _tmpPinnedStory = null;
            } else {
              final long _tmpId_6;
              _tmpId_6 = cursor.getLong(_cursorIndexOfMPinnedStoryId);
              final long _tmpChannelId_1;
              _tmpChannelId_1 = cursor.getLong(_cursorIndexOfMPinnedStoryChannelId);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfMPinnedStoryTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfMPinnedStoryTitle);
              }
              final String _tmpSubtitle;
              if (cursor.isNull(_cursorIndexOfMPinnedStorySubtitle)) {
                _tmpSubtitle = null;
              } else {
                _tmpSubtitle = cursor.getString(_cursorIndexOfMPinnedStorySubtitle);
              }
              _tmpPinnedStory = new MessageEntity.PinnedStory(_tmpId_6,_tmpChannelId_1,_tmpTitle,_tmpSubtitle);
            }
            final MessageEntity.PinnedPost _tmpPost;
            // The pinned post type passes through __postTypeConverter even when it is null.
            if (cursor.isNull(_cursorIndexOfMPinnedPostId)&&cursor.isNull(_cursorIndexOfMPinnedPostStoryId)&&cursor.isNull(_cursorIndexOfMPinnedPostChannelId)&&cursor.isNull(_cursorIndexOfMPinnedPostTitle)&&cursor.isNull(_cursorIndexOfMPinnedPostType)) {
              _tmpPost = null;
            } else {
              final long _tmpId_7;
              _tmpId_7 = cursor.getLong(_cursorIndexOfMPinnedPostId);
              final long _tmpStoryId;
              _tmpStoryId = cursor.getLong(_cursorIndexOfMPinnedPostStoryId);
              final long _tmpChannelId_2;
              _tmpChannelId_2 = cursor.getLong(_cursorIndexOfMPinnedPostChannelId);
              final String _tmpTitle_1;
              if (cursor.isNull(_cursorIndexOfMPinnedPostTitle)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = cursor.getString(_cursorIndexOfMPinnedPostTitle);
              }
              final io.brasarel.sdk.v2.types.PostType _tmpType_2;
              final String _tmp_20;
              if (cursor.isNull(_cursorIndexOfMPinnedPostType)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = cursor.getString(_cursorIndexOfMPinnedPostType);
              }
              _tmpType_2 = __postTypeConverter.fromDb(_tmp_20);
              _tmpPost = new MessageEntity.PinnedPost(_tmpId_7,_tmpStoryId,_tmpChannelId_2,_tmpTitle_1,_tmpType_2);
            }
            final MessageEntity.Reactions _tmpReactions;
            // The six reaction counts map in order to likes, love, haha, wow, sad and angry.
            if (cursor.isNull(_cursorIndexOfMReactionsLikes)&&cursor.isNull(_cursorIndexOfMReactionsLove)&&cursor.isNull(_cursorIndexOfMReactionsHaha)&&cursor.isNull(_cursorIndexOfMReactionsWow)&&cursor.isNull(_cursorIndexOfMReactionsSad)&&cursor.isNull(_cursorIndexOfMReactionsAngry)) {
              _tmpReactions = null;
            } else {
              final int _tmpLikes;
              _tmpLikes = cursor.getInt(_cursorIndexOfMReactionsLikes);
              final int _tmpLove;
              _tmpLove = cursor.getInt(_cursorIndexOfMReactionsLove);
              final int _tmpHaha;
              _tmpHaha = cursor.getInt(_cursorIndexOfMReactionsHaha);
              final int _tmpWow;
              _tmpWow = cursor.getInt(_cursorIndexOfMReactionsWow);
              final int _tmpSad;
              _tmpSad = cursor.getInt(_cursorIndexOfMReactionsSad);
              final int _tmpAngry;
              _tmpAngry = cursor.getInt(_cursorIndexOfMReactionsAngry);
              _tmpReactions = new MessageEntity.Reactions(_tmpLikes,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry);
            }
            // The message part for a direct row is built from its scalar fields and the seven
            // nested parts.
            _tmpInfo = new FullMessageView(_tmpId_1,_tmpChatId,_tmpType_1,_tmpCreated_1,_tmpText,_tmpIsRead,_tmpIsSeen,_tmpSelf,_tmpDeleted,_tmpMember,_tmpAttachment,_tmpInfo_1,_tmpMembersInfo,_tmpPinnedStory,_tmpPost,_tmpReactions);
          }
          _item = new ChatPreview(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpType,_tmpAccessType,_tmpPermissions,_tmpCreated,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUnread,_tmpUsersCount,_tmpRecipientId,_tmpInfo);
          _result.add(_item);
        }
        // The page list follows the SQL order, newest message first.
        return _result;
      }
    };
  }

  /**
   * Streams every row of chats as ChatEntity, with no filter and no ORDER BY, and reruns whenever
   * chats changes.
   */
  @Override
  public Flow<List<ChatEntity>> getFollowedChatListFlow() {
    // Columns are listed explicitly with aliases, so fixed indices 0 to 12 replace name lookups
    // below. Reordering this list means renumbering those indices.
    final String _sql = "SELECT `chats`.`id` AS `id`, `chats`.`channel_id` AS `channel_id`, `chats`.`name` AS `name`, `chats`.`description` AS `description`, `chats`.`type` AS `type`, `chats`.`access_type` AS `access_type`, `chats`.`permissions` AS `permissions`, `chats`.`created` AS `created`, `chats`.`updated` AS `updated`, `chats`.`receive_push` AS `receive_push`, `chats`.`image` AS `image`, `chats`.`users_count` AS `users_count`, `chats`.`recipient_id` AS `recipient_id` FROM chats";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only chats is watched, so changes to any other table do not trigger a new emission here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chats"}, new Callable<List<ChatEntity>>() {
      @Override
      protected void finalize() {
        // As in the other flows, the statement returns to the pool only when the callable is
        // finalized.
        _statement.release();
      }

      @Override
      public List<ChatEntity> call() throws Exception {
        // A fresh cursor is opened on each emission and closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Index 0 is id and 12 is recipient_id, matching the insert column order.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfChannelId = 1;
          final int _cursorIndexOfName = 2;
          final int _cursorIndexOfDescription = 3;
          final int _cursorIndexOfType = 4;
          final int _cursorIndexOfAccessType = 5;
          final int _cursorIndexOfPermissions = 6;
          final int _cursorIndexOfCreated = 7;
          final int _cursorIndexOfUpdated = 8;
          final int _cursorIndexOfReceivePush = 9;
          final int _cursorIndexOfImage = 10;
          final int _cursorIndexOfUsersCount = 11;
          final int _cursorIndexOfRecipientId = 12;
          // An empty table emits an empty list, not null.
          final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final ChatType _tmpType;
            // Strict enum parsing again; one bad row fails the emission.
            _tmpType = __ChatType_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final ChatAccessType _tmpAccessType;
            _tmpAccessType = __ChatAccessType_stringToEnum(_cursor.getString(_cursorIndexOfAccessType));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPermissions);
            }
            final ChatAccess _tmpPermissions;
            // Permissions are rebuilt through the same converter the insert adapter writes with.
            _tmpPermissions = __chatPermissionsConverter.fromDb(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final boolean _tmpReceivePush;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceivePush);
            // Nonzero reads as true.
            _tmpReceivePush = _tmp_3 != 0;
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final int _tmpUsersCount;
            _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
            final Long _tmpRecipientId;
            if (_cursor.isNull(_cursorIndexOfRecipientId)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getLong(_cursorIndexOfRecipientId);
            }
            // Entities are built in cursor order, which the query leaves unspecified.
            _item = new ChatEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpType,_tmpAccessType,_tmpPermissions,_tmpCreated,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUsersCount,_tmpRecipientId);
            _result.add(_item);
          }
          // The whole list is emitted at once.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Non-paged counterpart of observeFollowedChats, with the same filter and order. Each emission
   * is the full list built at once, and it reruns whenever chats_preview is reported changed.
   */
  @Override
  public Flow<List<ChatPreview>> getFollowedChatPreviewListFlow() {
    // The query text is identical to that of observeFollowedChats, so both readers show the same
    // set and order of previews.
    final String _sql = "SELECT `m_id`, `m_chatId`, `m_type`, `m_created`, `m_text`, `m_is_read`, `m_is_seen`, `m_self`, `m_deleted`, `m_author_id`, `m_author_name`, `m_author_avatar`, `m_attachment_id`, `m_attachment_position`, `m_attachment_channel`, `m_attachment_created_at`, `m_attachment_updated_at`, `m_attachment_published_at`, `m_attachment_headline`, `m_attachment_content`, `m_attachment_comments`, `m_attachment_comments_count`, `m_attachment_locale`, `m_attachment_version`, `m_attachment_options_show_author`, `m_attachment_options_show_comments`, `m_attachment_options_show_reactions`, `m_attachment_story_id`, `m_attachment_story_name`, `m_attachment_author_id`, `m_attachment_author_email`, `m_attachment_author_name`, `m_attachment_author_image`, `m_chat_info_name`, `m_chat_info_description`, `m_chat_info_accessType`, `m_members_info_ids`, `m_members_info_names`, `m_pinned_story_id`, `m_pinned_story_channel_id`, `m_pinned_story_title`, `m_pinned_story_subtitle`, `m_pinned_post_id`, `m_pinned_post_story_id`, `m_pinned_post_channel_id`, `m_pinned_post_title`, `m_pinned_post_type`, `m_reactions_likes`, `m_reactions_love`, `m_reactions_haha`, `m_reactions_wow`, `m_reactions_sad`, `m_reactions_angry`, `c_id`, `c_channel_id`, `c_name`, `c_description`, `c_type`, `c_access_type`, `c_permissions`, `c_created`, `c_updated`, `c_receive_push`, `c_image`, `c_unread`, `c_users_count`, `c_recipient_id` FROM chats_preview WHERE (c_type = 'Group' AND c_permissions IN('Admin','Member','Reader')) OR (c_type = 'Direct' AND m_type IN ('message','attachment')) ORDER BY m_id DESC, c_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching chats_preview ties reruns to changes Room attributes to the view.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chats_preview"}, new Callable<List<ChatPreview>>() {
      @Override
      protected void finalize() {
        // The statement is released on finalize, after the flow stops holding the callable.
        _statement.release();
      }

      @Override
      public List<ChatPreview> call() throws Exception {
        // Each emission runs the query without LIMIT, so every matching preview is parsed into
        // memory at once, unlike the paged readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same fixed column indices as the paging readers: 0 to 52 for message columns, 53
          // to 66 for chat columns.
          final int _cursorIndexOfMId = 0;
          final int _cursorIndexOfMChatId = 1;
          final int _cursorIndexOfMType = 2;
          final int _cursorIndexOfMCreated = 3;
          final int _cursorIndexOfMText = 4;
          final int _cursorIndexOfMIsRead = 5;
          final int _cursorIndexOfMIsSeen = 6;
          final int _cursorIndexOfMSelf = 7;
          final int _cursorIndexOfMDeleted = 8;
          final int _cursorIndexOfMAuthorId = 9;
          final int _cursorIndexOfMAuthorName = 10;
          final int _cursorIndexOfMAuthorAvatar = 11;
          final int _cursorIndexOfMAttachmentId = 12;
          final int _cursorIndexOfMAttachmentPosition = 13;
          final int _cursorIndexOfMAttachmentChannel = 14;
          final int _cursorIndexOfMAttachmentCreatedAt = 15;
          final int _cursorIndexOfMAttachmentUpdatedAt = 16;
          final int _cursorIndexOfMAttachmentPublishedAt = 17;
          final int _cursorIndexOfMAttachmentHeadline = 18;
          final int _cursorIndexOfMAttachmentContent = 19;
          final int _cursorIndexOfMAttachmentComments = 20;
          final int _cursorIndexOfMAttachmentCommentsCount = 21;
          final int _cursorIndexOfMAttachmentLocale = 22;
          final int _cursorIndexOfMAttachmentVersion = 23;
          final int _cursorIndexOfMAttachmentOptionsShowAuthor = 24;
          final int _cursorIndexOfMAttachmentOptionsShowComments = 25;
          final int _cursorIndexOfMAttachmentOptionsShowReactions = 26;
          final int _cursorIndexOfMAttachmentStoryId = 27;
          final int _cursorIndexOfMAttachmentStoryName = 28;
          final int _cursorIndexOfMAttachmentAuthorId = 29;
          final int _cursorIndexOfMAttachmentAuthorEmail = 30;
          final int _cursorIndexOfMAttachmentAuthorName = 31;
          final int _cursorIndexOfMAttachmentAuthorImage = 32;
          final int _cursorIndexOfMChatInfoName = 33;
          final int _cursorIndexOfMChatInfoDescription = 34;
          final int _cursorIndexOfMChatInfoAccessType = 35;
          final int _cursorIndexOfMMembersInfoIds = 36;
          final int _cursorIndexOfMMembersInfoNames = 37;
          final int _cursorIndexOfMPinnedStoryId = 38;
          final int _cursorIndexOfMPinnedStoryChannelId = 39;
          final int _cursorIndexOfMPinnedStoryTitle = 40;
          final int _cursorIndexOfMPinnedStorySubtitle = 41;
          final int _cursorIndexOfMPinnedPostId = 42;
          final int _cursorIndexOfMPinnedPostStoryId = 43;
          final int _cursorIndexOfMPinnedPostChannelId = 44;
          final int _cursorIndexOfMPinnedPostTitle = 45;
          final int _cursorIndexOfMPinnedPostType = 46;
          final int _cursorIndexOfMReactionsLikes = 47;
          final int _cursorIndexOfMReactionsLove = 48;
          final int _cursorIndexOfMReactionsHaha = 49;
          final int _cursorIndexOfMReactionsWow = 50;
          final int _cursorIndexOfMReactionsSad = 51;
          final int _cursorIndexOfMReactionsAngry = 52;
          final int _cursorIndexOfCId = 53;
          final int _cursorIndexOfCChannelId = 54;
          final int _cursorIndexOfCName = 55;
          final int _cursorIndexOfCDescription = 56;
          final int _cursorIndexOfCType = 57;
          final int _cursorIndexOfCAccessType = 58;
          final int _cursorIndexOfCPermissions = 59;
          final int _cursorIndexOfCCreated = 60;
          final int _cursorIndexOfCUpdated = 61;
          final int _cursorIndexOfCReceivePush = 62;
          final int _cursorIndexOfCImage = 63;
          final int _cursorIndexOfCUnread = 64;
          final int _cursorIndexOfCUsersCount = 65;
          final int _cursorIndexOfCRecipientId = 66;
          // Capacity is the full row count of the preview set.
          final List<ChatPreview> _result = new ArrayList<ChatPreview>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatPreview _item;
            final long _tmpId;
            // The chat part of the row is read before the message part.
            _tmpId = _cursor.getLong(_cursorIndexOfCId);
            final Long _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfCChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getLong(_cursorIndexOfCChannelId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfCName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfCName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfCDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfCDescription);
            }
            final ChatType _tmpType;
            _tmpType = __ChatType_stringToEnum(_cursor.getString(_cursorIndexOfCType));
            final ChatAccessType _tmpAccessType;
            _tmpAccessType = __ChatAccessType_stringToEnum(_cursor.getString(_cursorIndexOfCAccessType));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCPermissions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCPermissions);
            }
            final ChatAccess _tmpPermissions;
            _tmpPermissions = __chatPermissionsConverter.fromDb(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCUpdated);
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final boolean _tmpReceivePush;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCReceivePush);
            _tmpReceivePush = _tmp_3 != 0;
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfCImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfCImage);
            }
            final Integer _tmpUnread;
            if (_cursor.isNull(_cursorIndexOfCUnread)) {
              _tmpUnread = null;
            } else {
              // Unread is boxed to Integer so NULL can remain null.
              _tmpUnread = _cursor.getInt(_cursorIndexOfCUnread);
            }
            final int _tmpUsersCount;
            _tmpUsersCount = _cursor.getInt(_cursorIndexOfCUsersCount);
            final Long _tmpRecipientId;
            if (_cursor.isNull(_cursorIndexOfCRecipientId)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getLong(_cursorIndexOfCRecipientId);
            }
            final FullMessageView _tmpInfo;
            // As in the paged reader, an all-NULL message block gives a null message part. Group
            // rows can produce this; direct rows cannot, because of the filter.
            if (_cursor.isNull(_cursorIndexOfMId)&&_cursor.isNull(_cursorIndexOfMChatId)&&_cursor.isNull(_cursorIndexOfMType)&&_cursor.isNull(_cursorIndexOfMCreated)&&_cursor.isNull(_cursorIndexOfMText)&&_cursor.isNull(_cursorIndexOfMIsRead)&&_cursor.isNull(_cursorIndexOfMIsSeen)&&_cursor.isNull(_cursorIndexOfMSelf)&&_cursor.isNull(_cursorIndexOfMDeleted)&&_cursor.isNull(_cursorIndexOfMAuthorId)&&_cursor.isNull(_cursorIndexOfMAuthorName)&&_cursor.isNull(_cursorIndexOfMAuthorAvatar)&&_cursor.isNull(_cursorIndexOfMAttachmentId)&&_cursor.isNull(_cursorIndexOfMAttachmentPosition)&&_cursor.isNull(_cursorIndexOfMAttachmentChannel)&&_cursor.isNull(_cursorIndexOfMAttachmentCreatedAt)&&_cursor.isNull(_cursorIndexOfMAttachmentUpdatedAt)&&_cursor.isNull(_cursorIndexOfMAttachmentPublishedAt)&&_cursor.isNull(_cursorIndexOfMAttachmentHeadline)&&_cursor.isNull(_cursorIndexOfMAttachmentContent)&&_cursor.isNull(_cursorIndexOfMAttachmentComments)&&_cursor.isNull(_cursorIndexOfMAttachmentCommentsCount)&&_cursor.isNull(_cursorIndexOfMAttachmentLocale)&&_cursor.isNull(_cursorIndexOfMAttachmentVersion)&&_cursor.isNull(_cursorIndexOfMAttachmentOptionsShowAuthor)&&_cursor.isNull(_cursorIndexOfMAttachmentOptionsShowComments)&&_cursor.isNull(_cursorIndexOfMAttachmentOptionsShowReactions)&&_cursor.isNull(_cursorIndexOfMAttachmentStoryId)&&_cursor.isNull(_cursorIndexOfMAttachmentStoryName)&&_cursor.isNull(_cursorIndexOfMAttachmentAuthorId)&&_cursor.isNull(_cursorIndexOfMAttachmentAuthorEmail)&&_cursor.isNull(_cursorIndexOfMAttachmentAuthorName)&&_cursor.isNull(_cursorIndexOfMAttachmentAuthorImage)&&_cursor.isNull(_cursorIndexOfMChatInfoName)&&_cursor.isNull(_cursorIndexOfMChatInfoDescription)&&_cursor.isNull(_cursorIndexOfMChatInfoAccessType)&&_cursor.isNull(_cursorIndexOfMMembersInfoIds)&&_cursor.isNull(_cursorIndexOfMMembersInfoNames)&&_cursor.isNull(_cursorIndexOfMPinnedStoryId)&&_cursor.isNull(_cursorIndexOfMPinnedStoryChannelId)&&_cursor.isNull(_cursorIndexOfMPinnedStoryTitle)&&_cursor.isNull(_cursorIndexOfMPinnedStorySubtitle)&&_cursor.isNull(_cursorIndexOfMPinnedPostId)&&_cursor.isNull(_cursorIndexOfMPinnedPostStoryId)&&_cursor.isNull(_cursorIndexOfMPinnedPostChannelId)&&_cursor.isNull(_cursorIndexOfMPinnedPostTitle)&&_cursor.isNull(_cursorIndexOfMPinnedPostType)&&_cursor.isNull(_cursorIndexOfMReactionsLikes)&&_cursor.isNull(_cursorIndexOfMReactionsLove)&&_cursor.isNull(_cursorIndexOfMReactionsHaha)&&_cursor.isNull(_cursorIndexOfMReactionsWow)&&_cursor.isNull(_cursorIndexOfMReactionsSad)&&_cursor.isNull(_cursorIndexOfMReactionsAngry)) {
              _tmpInfo = null;
            } else {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfMId);
              final long _tmpChatId;
              _tmpChatId = _cursor.getLong(_cursorIndexOfMChatId);
              final io.brasarel.chat_sdk.db.entity.types.MessageType _tmpType_1;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfMType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfMType);
              }
              // The message type converter gets the raw text, or null.
              _tmpType_1 = __messageTypeConverter.fromDb(_tmp_4);
              final Date _tmpCreated_1;
              final long _tmp_5;
              _tmp_5 = _cursor.getLong(_cursorIndexOfMCreated);
              _tmpCreated_1 = __dateConverter.from(_tmp_5);
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfMText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfMText);
              }
              final boolean _tmpIsRead;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfMIsRead);
              _tmpIsRead = _tmp_6 != 0;
              final boolean _tmpIsSeen;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfMIsSeen);
              _tmpIsSeen = _tmp_7 != 0;
              final boolean _tmpSelf;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfMSelf);
              _tmpSelf = _tmp_8 != 0;
              final boolean _tmpDeleted;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfMDeleted);
              _tmpDeleted = _tmp_9 != 0;
              final Member _tmpMember;
              if (_cursor.isNull(_cursorIndexOfMAuthorId)&&_cursor.isNull(_cursorIndexOfMAuthorName)&&_cursor.isNull(_cursorIndexOfMAuthorAvatar)) {
                _tmpMember = null;
              } else {
                final long _tmpId_2;
                _tmpId_2 = _cursor.getLong(_cursorIndexOfMAuthorId);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfMAuthorName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfMAuthorName);
                }
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfMAuthorAvatar)) {
                  _tmpAvatar = null;
                } else {
                  _tmpAvatar = _cursor.getString(_cursorIndexOfMAuthorAvatar);
                }
                _tmpMember = new Member(_tmpId_2,_tmpName_1,_tmpAvatar);
              }
              final ItemEntity _tmpAttachment;
              // Attachment detection uses the same 21 columns as the paged readers.
              if (_cursor.isNull(_cursorIndexOfMAttachmentId)&&_cursor.isNull(_cursorIndexOfMAttachmentPosition)&&_cursor.isNull(_cursorIndexOfMAttachmentChannel)&&_cursor.isNull(_cursorIndexOfMAttachmentCreatedAt)&&_cursor.isNull(_cursorIndexOfMAttachmentUpdatedAt)&&_cursor.isNull(_cursorIndexOfMAttachmentPublishedAt)&&_cursor.isNull(_cursorIndexOfMAttachmentHeadline)&&_cursor.isNull(_cursorIndexOfMAttachmentContent)&&_cursor.isNull(_cursorIndexOfMAttachmentComments)&&_cursor.isNull(_cursorIndexOfMAttachmentCommentsCount)&&_cursor.isNull(_cursorIndexOfMAttachmentLocale)&&_cursor.isNull(_cursorIndexOfMAttachmentVersion)&&_cursor.isNull(_cursorIndexOfMAttachmentOptionsShowAuthor)&&_cursor.isNull(_cursorIndexOfMAttachmentOptionsShowComments)&&_cursor.isNull(_cursorIndexOfMAttachmentOptionsShowReactions)&&_cursor.isNull(_cursorIndexOfMAttachmentStoryId)&&_cursor.isNull(_cursorIndexOfMAttachmentStoryName)&&_cursor.isNull(_cursorIndexOfMAttachmentAuthorId)&&_cursor.isNull(_cursorIndexOfMAttachmentAuthorEmail)&&_cursor.isNull(_cursorIndexOfMAttachmentAuthorName)&&_cursor.isNull(_cursorIndexOfMAttachmentAuthorImage)) {
                _tmpAttachment = null;
              } else {
                final long _tmpId_3;
                _tmpId_3 = _cursor.getLong(_cursorIndexOfMAttachmentId);
                final Date _tmpCreated_2;
                final long _tmp_10;
                _tmp_10 = _cursor.getLong(_cursorIndexOfMAttachmentCreatedAt);
                _tmpCreated_2 = __dateConverter.from(_tmp_10);
                final Date _tmpUpdated_1;
                final long _tmp_11;
                _tmp_11 = _cursor.getLong(_cursorIndexOfMAttachmentUpdatedAt);
                _tmpUpdated_1 = __dateConverter.from(_tmp_11);
                final Date _tmpPublished;
                final long _tmp_12;
                _tmp_12 = _cursor.getLong(_cursorIndexOfMAttachmentPublishedAt);
                _tmpPublished = __dateConverter.from(_tmp_12);
                final String _tmpHeadline;
                if (_cursor.isNull(_cursorIndexOfMAttachmentHeadline)) {
                  _tmpHeadline = null;
                } else {
                  _tmpHeadline = _cursor.getString(_cursorIndexOfMAttachmentHeadline);
                }
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfMAttachmentContent)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = _cursor.getString(_cursorIndexOfMAttachmentContent);
                }
                final PostTableContent _tmpContent;
                _tmpContent = __converter.from(_tmp_13);
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfMAttachmentComments)) {
                  _tmp_14 = null;
                } else {
                  _tmp_14 = _cursor.getString(_cursorIndexOfMAttachmentComments);
                }
                final List<PostComment> _tmpComments;
                _tmpComments = __converter_1.from(_tmp_14);
                final int _tmpCommentsCount;
                _tmpCommentsCount = _cursor.getInt(_cursorIndexOfMAttachmentCommentsCount);
                final String _tmpLocale;
                if (_cursor.isNull(_cursorIndexOfMAttachmentLocale)) {
                  _tmpLocale = null;
                } else {
                  _tmpLocale = _cursor.getString(_cursorIndexOfMAttachmentLocale);
                }
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfMAttachmentVersion)) {
                  _tmpVersion = null;
                } else {
                  _tmpVersion = _cursor.getString(_cursorIndexOfMAttachmentVersion);
                }
                final Options _tmpOptions;
                if (_cursor.isNull(_cursorIndexOfMAttachmentOptionsShowAuthor)&&_cursor.isNull(_cursorIndexOfMAttachmentOptionsShowComments)&&_cursor.isNull(_cursorIndexOfMAttachmentOptionsShowReactions)) {
                  _tmpOptions = null;
                } else {
                  final boolean _tmpShowAuthor;
                  final int _tmp_15;
                  _tmp_15 = _cursor.getInt(_cursorIndexOfMAttachmentOptionsShowAuthor);
                  _tmpShowAuthor = _tmp_15 != 0;
                  final boolean _tmpShowComments;
                  final int _tmp_16;
                  _tmp_16 = _cursor.getInt(_cursorIndexOfMAttachmentOptionsShowComments);
                  _tmpShowComments = _tmp_16 != 0;
                  final boolean _tmpShowReactions;
                  final int _tmp_17;
                  _tmp_17 = _cursor.getInt(_cursorIndexOfMAttachmentOptionsShowReactions);
                  _tmpShowReactions = _tmp_17 != 0;
                  _tmpOptions = new Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
                }
                final Story _tmpStory;
                if (_cursor.isNull(_cursorIndexOfMAttachmentStoryId)&&_cursor.isNull(_cursorIndexOfMAttachmentStoryName)) {
                  _tmpStory = null;
                } else {
                  final long _tmpId_4;
                  _tmpId_4 = _cursor.getLong(_cursorIndexOfMAttachmentStoryId);
                  final String _tmpName_2;
                  if (_cursor.isNull(_cursorIndexOfMAttachmentStoryName)) {
                    _tmpName_2 = null;
                  } else {
                    _tmpName_2 = _cursor.getString(_cursorIndexOfMAttachmentStoryName);
                  }
                  _tmpStory = new Story(_tmpId_4,_tmpName_2);
                }
                final Author _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfMAttachmentAuthorId)&&_cursor.isNull(_cursorIndexOfMAttachmentAuthorEmail)&&_cursor.isNull(_cursorIndexOfMAttachmentAuthorName)&&_cursor.isNull(_cursorIndexOfMAttachmentAuthorImage)) {
                  _tmpAuthor = null;
                } else {
                  final long _tmpId_5;
                  _tmpId_5 = _cursor.getLong(_cursorIndexOfMAttachmentAuthorId);
                  final String _tmpEmail;
                  if (_cursor.isNull(_cursorIndexOfMAttachmentAuthorEmail)) {
                    _tmpEmail = null;
                  } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfMAttachmentAuthorEmail);
                  }
                  final String _tmpName_3;
                  if (_cursor.isNull(_cursorIndexOfMAttachmentAuthorName)) {
                    _tmpName_3 = null;
                  } else {
                    _tmpName_3 = _cursor.getString(_cursorIndexOfMAttachmentAuthorName);
                  }
                  final String _tmpImage_1;
                  if (_cursor.isNull(_cursorIndexOfMAttachmentAuthorImage)) {
                    _tmpImage_1 = null;
                  } else {
                    _tmpImage_1 = _cursor.getString(_cursorIndexOfMAttachmentAuthorImage);
                  }
                  _tmpAuthor = new Author(_tmpId_5,_tmpEmail,_tmpName_3,_tmpImage_1);
                }
                _tmpAttachment = new ItemEntity(_tmpId_3,_tmpCreated_2,_tmpUpdated_1,_tmpPublished,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
                // The setters run after the constructor, so ItemEntity's constructor never sees
                // position or channel.
                _tmpAttachment.setPosition(_cursor.getInt(_cursorIndexOfMAttachmentPosition));
                _tmpAttachment.setChannel(_cursor.getLong(_cursorIndexOfMAttachmentChannel));
              }
              final MessageEntity.ChatInfo _tmpInfo_1;
              if (_cursor.isNull(_cursorIndexOfMChatInfoName)&&_cursor.isNull(_cursorIndexOfMChatInfoDescription)&&_cursor.isNull(_cursorIndexOfMChatInfoAccessType)) {
                _tmpInfo_1 = null;
              } else {
                final String _tmpName_4;
                if (_cursor.isNull(_cursorIndexOfMChatInfoName)) {
                  _tmpName_4 = null;
                } else {
                  _tmpName_4 = _cursor.getString(_cursorIndexOfMChatInfoName);
                }
                final String _tmpDescription_1;
                if (_cursor.isNull(_cursorIndexOfMChatInfoDescription)) {
                  _tmpDescription_1 = null;
                } else {
                  _tmpDescription_1 = _cursor.getString(_cursorIndexOfMChatInfoDescription);
                }
                final ChatAccessType _tmpAccessType_1;
                // An unknown access word here fails the whole emission.
                _tmpAccessType_1 = __ChatAccessType_stringToEnum(_cursor.getString(_cursorIndexOfMChatInfoAccessType));
                _tmpInfo_1 = new MessageEntity.ChatInfo(_tmpName_4,_tmpDescription_1,_tmpAccessType_1);
              }
              final MessageEntity.MembersInfo _tmpMembersInfo;
              if (_cursor.isNull(_cursorIndexOfMMembersInfoIds)&&_cursor.isNull(_cursorIndexOfMMembersInfoNames)) {
                _tmpMembersInfo = null;
              } else {
                final String _tmp_18;
                if (_cursor.isNull(_cursorIndexOfMMembersInfoIds)) {
                  _tmp_18 = null;
                } else {
                  _tmp_18 = _cursor.getString(_cursorIndexOfMMembersInfoIds);
                }
                final List<Long> _tmpIds;
                _tmpIds = __longListTypeConverter.fromDb(_tmp_18);
                final String _tmp_19;
                if (_cursor.isNull(_cursorIndexOfMMembersInfoNames)) {
                  _tmp_19 = null;
                } else {
                  _tmp_19 = _cursor.getString(_cursorIndexOfMMembersInfoNames);
                }
                final List<String> _tmpNames;
                // The names list is parsed separately from the ids and is not checked against it.
                _tmpNames = __stringListTypeConverter.fromDb(_tmp_19);
                _tmpMembersInfo = new MessageEntity.MembersInfo(_tmpIds,_tmpNames);
              }
              final MessageEntity.PinnedStory _tmpPinnedStory;
              if (_cursor.isNull(_cursorIndexOfMPinnedStoryId)&&_cursor.isNull(_cursorIndexOfMPinnedStoryChannelId)&&_cursor.isNull(_cursorIndexOfMPinnedStoryTitle)&&_cursor.isNull(_cursorIndexOfMPinnedStorySubtitle)) {
                _tmpPinnedStory = null;
              } else {
                final long _tmpId_6;
                _tmpId_6 = _cursor.getLong(_cursorIndexOfMPinnedStoryId);
                final long _tmpChannelId_1;
                _tmpChannelId_1 = _cursor.getLong(_cursorIndexOfMPinnedStoryChannelId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfMPinnedStoryTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfMPinnedStoryTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfMPinnedStorySubtitle)) {
                  _tmpSubtitle = null;
                } else {
                  _tmpSubtitle = _cursor.getString(_cursorIndexOfMPinnedStorySubtitle);
                }
                _tmpPinnedStory = new MessageEntity.PinnedStory(_tmpId_6,_tmpChannelId_1,_tmpTitle,_tmpSubtitle);
              }
              final MessageEntity.PinnedPost _tmpPost;
              if (_cursor.isNull(_cursorIndexOfMPinnedPostId)&&_cursor.isNull(_cursorIndexOfMPinnedPostStoryId)&&_cursor.isNull(_cursorIndexOfMPinnedPostChannelId)&&_cursor.isNull(_cursorIndexOfMPinnedPostTitle)&&_cursor.isNull(_cursorIndexOfMPinnedPostType)) {
                _tmpPost = null;
              } else {
                final long _tmpId_7;
                _tmpId_7 = _cursor.getLong(_cursorIndexOfMPinnedPostId);
                final long _tmpStoryId;
                _tmpStoryId = _cursor.getLong(_cursorIndexOfMPinnedPostStoryId);
                final long _tmpChannelId_2;
                _tmpChannelId_2 = _cursor.getLong(_cursorIndexOfMPinnedPostChannelId);
                final String _tmpTitle_1;
                if (_cursor.isNull(_cursorIndexOfMPinnedPostTitle)) {
                  _tmpTitle_1 = null;
                } else {
                  _tmpTitle_1 = _cursor.getString(_cursorIndexOfMPinnedPostTitle);
                }
                final io.brasarel.sdk.v2.types.PostType _tmpType_2;
                final String _tmp_20;
                if (_cursor.isNull(_cursorIndexOfMPinnedPostType)) {
                  _tmp_20 = null;
                } else {
                  _tmp_20 = _cursor.getString(_cursorIndexOfMPinnedPostType);
                }
                // The pinned post type is parsed last, just before the PinnedPost is built.
                _tmpType_2 = __postTypeConverter.fromDb(_tmp_20);
                _tmpPost = new MessageEntity.PinnedPost(_tmpId_7,_tmpStoryId,_tmpChannelId_2,_tmpTitle_1,_tmpType_2);
              }
              final MessageEntity.Reactions _tmpReactions;
              if (_cursor.isNull(_cursorIndexOfMReactionsLikes)&&_cursor.isNull(_cursorIndexOfMReactionsLove)&&_cursor.isNull(_cursorIndexOfMReactionsHaha)&&_cursor.isNull(_cursorIndexOfMReactionsWow)&&_cursor.isNull(_cursorIndexOfMReactionsSad)&&_cursor.isNull(_cursorIndexOfMReactionsAngry)) {
                _tmpReactions = null;
              } else {
                final int _tmpLikes;
                _tmpLikes = _cursor.getInt(_cursorIndexOfMReactionsLikes);
                final int _tmpLove;
                _tmpLove = _cursor.getInt(_cursorIndexOfMReactionsLove);
                final int _tmpHaha;
                _tmpHaha = _cursor.getInt(_cursorIndexOfMReactionsHaha);
                final int _tmpWow;
                _tmpWow = _cursor.getInt(_cursorIndexOfMReactionsWow);
                final int _tmpSad;
                _tmpSad = _cursor.getInt(_cursorIndexOfMReactionsSad);
                final int _tmpAngry;
                _tmpAngry = _cursor.getInt(_cursorIndexOfMReactionsAngry);
                _tmpReactions = new MessageEntity.Reactions(_tmpLikes,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry);
              }
              // The parts are assembled into a FullMessageView in the same argument order as the
              // paged readers.
              _tmpInfo = new FullMessageView(_tmpId_1,_tmpChatId,_tmpType_1,_tmpCreated_1,_tmpText,_tmpIsRead,_tmpIsSeen,_tmpSelf,_tmpDeleted,_tmpMember,_tmpAttachment,_tmpInfo_1,_tmpMembersInfo,_tmpPinnedStory,_tmpPost,_tmpReactions);
            }
            // The preview is built with the message part as its last argument.
            _item = new ChatPreview(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpType,_tmpAccessType,_tmpPermissions,_tmpCreated,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUnread,_tmpUsersCount,_tmpRecipientId,_tmpInfo);
            _result.add(_item);
          }
          // The full list is emitted in the query's order.
          return _result;
        } finally {
          // Only the cursor closes here; the statement stays for the next rerun until finalize.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Streams the id column of every chats row and reruns on each change to chats. There is no ORDER
   * BY, so the order of ids is left to SQLite.
   */
  @Override
  public Flow<List<Long>> observeJoinedChatsIds() {
    final String _sql = "SELECT id FROM chats";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the other chats flows, it emits again after any write that Room reports for chats, even
    // one that leaves the ids unchanged.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chats"}, new Callable<List<Long>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // Only column 0 exists. A NULL id would become a null element, though the insert
            // adapter binds id as a number on every insert.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Deletes every chat whose id is in the list, in one transaction. The SQL is built inside the
   * callable because its text depends on the list size, so each call compiles a new statement
   * instead of using a shared holder.
   */
  @Override
  public Object __delete(final List<Long> chats, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM chats WHERE chats.id IN(");
        // For example, three ids give IN(?,?,?), and an empty list gives IN(), which deletes
        // nothing.
        final int _inputSize = chats.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Null ids bind NULL and match nothing, and ids with no row are ignored. The placeholder
        // index moves by one for each element, null or not.
        for (Long _item : chats) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // Binding happens before the transaction opens; only the execution and the commit are
        // inside it.
        __db.beginTransaction();
        try {
          // The count of deleted rows is dropped, as in the single-id delete.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // If execution throws, the success mark is skipped and endTransaction rolls the delete
          // back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
