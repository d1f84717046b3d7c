/*
 * Room data access for the items table. save writes a batch of PostTable rows in one transaction,
 * getById reads one row back into an ItemEntity, and getMissingAttachments lists chat and
 * attachment id pairs from the message table. Each call runs through CoroutinesRoom.execute as a
 * suspending operation that receives the Continuation and returns Object. Dates, content and
 * comments pass through the three converter fields in both directions, so writes and reads depend
 * on the same conversions. The options, story and author objects are flattened into prefixed
 * columns on write and rebuilt into nested objects on read.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.BaseConverters;
import io.brasarel.sdk.data.db.dto.AttachmentId;
import io.brasarel.sdk.data.db.tables.ItemEntity;
import io.brasarel.sdk.data.db.tables.PostTable;
import io.brasarel.sdk.data.db.tables.PostTableContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ItemsDao_Impl implements ItemsDao {
  /**
   * Database shared by every query here, used both to run statements and to open transactions.
   */
  private final RoomDatabase __db;

  /**
   * Prepared insert for PostTable rows, created once in the constructor and reused by every save
   * call.
   */
  private final EntityInsertionAdapter<PostTable> __insertionAdapterOfPostTable;

  /**
   * The converters are held as instance fields, so one instance of each serves every insert and
   * read of this DAO.
   */
  private final BaseConverters.DateConverter __dateConverter = new BaseConverters.DateConverter();

  private final PostTableContent.Converter __contentConverter = new PostTableContent.Converter();

  private final PostTable.PostComment.Converter __commentsConverter = new PostTable.PostComment.Converter();

  public ItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostTable = new EntityInsertionAdapter<PostTable>(__db) {
      @Override
      public String createQuery() {
        // The 21 placeholders follow the column order listed here, and each bind index below must
        // match that position. OR REPLACE makes a row that conflicts on a key overwrite the stored
        // one instead of failing.
        return "INSERT OR REPLACE INTO `items` (`id`,`position`,`channel`,`created_at`,`updated_at`,`published_at`,`headline`,`content`,`comments`,`comments_count`,`locale`,`version`,`options_show_author`,`options_show_comments`,`options_show_reactions`,`story_id`,`story_name`,`author_id`,`author_email`,`author_name`,`author_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostTable value) {
        // Statement indexes are 1-based. Id, position and channel are bound as plain longs with no
        // null check.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosition());
        stmt.bindLong(3, value.getChannel());
        // Dates are stored as long values produced by the date converter and are turned back into
        // Date objects in getById.
        stmt.bindLong(4, __dateConverter.to(value.getCreatedAt()));
        stmt.bindLong(5, __dateConverter.to(value.getUpdatedAt()));
        stmt.bindLong(6, __dateConverter.to(value.getPublishedAt()));
        // Nullable strings go in as SQL NULL rather than as text, so getById can tell a missing
        // headline by isNull.
        if (value.getHeadline() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeadline());
        }
        // Content is stored as the converter's string form. A null result becomes NULL, and
        // getById hands that NULL back to the same converter.
        final String _tmp = __contentConverter.to(value.getContent());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = __commentsConverter.to(value.getComments());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        stmt.bindLong(10, value.getCommentsCount());
        if (value.getLocale() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocale());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVersion());
        }
        // Options are flattened into three 1/0 integer columns. A null Options writes three NULLs,
        // which getById reads back as a null Options.
        final PostTable.Options _tmpOptions = value.getOptions();
        if (_tmpOptions != null) {
          final int _tmp_2 = _tmpOptions.getShowAuthor() ? 1 : 0;
          stmt.bindLong(13, _tmp_2);
          final int _tmp_3 = _tmpOptions.getShowComments() ? 1 : 0;
          stmt.bindLong(14, _tmp_3);
          final int _tmp_4 = _tmpOptions.getShowReactions() ? 1 : 0;
          stmt.bindLong(15, _tmp_4);
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // A null story clears both story columns. A present story always writes its id, and its
        // name may still be NULL.
        final PostTable.Story _tmpStory = value.getStory();
        if (_tmpStory != null) {
          stmt.bindLong(16, _tmpStory.getId());
          if (_tmpStory.getName() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpStory.getName());
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // The author spans four columns. A null author leaves all four NULL, the state getById
        // maps back to a null author.
        final PostTable.Author _tmpAuthor = value.getAuthor();
        if (_tmpAuthor != null) {
          stmt.bindLong(18, _tmpAuthor.getId());
          if (_tmpAuthor.getEmail() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpAuthor.getEmail());
          }
          if (_tmpAuthor.getName() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpAuthor.getName());
          }
          if (_tmpAuthor.getImage() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpAuthor.getImage());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Nothing is listed because the converters are constructed here as fields rather than supplied
    // from outside.
    return Collections.emptyList();
  }

  @Override
  public Object save(final List<? extends PostTable> t, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as transactional work. The Unit result only signals
    // completion to the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written inside one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of the
        // batch. An empty list commits an empty transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPostTable.insert(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final long id, final Continuation<? super ItemEntity> $completion) {
    final String _sql = "SELECT * FROM items WHERE items.id=?";
    // The query takes one argument. The pooled statement is released in the finally block once the
    // cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal lets cancelling the coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ItemEntity>() {
      @Override
      public ItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name because the query selects every column. A column missing
          // from the table throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfOptionsShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_author");
          final int _cursorIndexOfOptionsShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_comments");
          final int _cursorIndexOfOptionsShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_reactions");
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
          final int _cursorIndexOfStoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "story_name");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfAuthorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "author_email");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
          final int _cursorIndexOfAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
          final ItemEntity _result;
          // Only the first row is read, and an empty result yields null. For example, an id never
          // saved returns null instead of throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpCreatedAt;
            final long _tmp;
            // Each date is read as a long and converted back, mirroring how the insert stored it.
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateConverter.from(_tmp);
            final Date _tmpUpdatedAt;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateConverter.from(_tmp_1);
            final Date _tmpPublishedAt;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfPublishedAt);
            _tmpPublishedAt = __dateConverter.from(_tmp_2);
            final String _tmpHeadline;
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
            }
            final PostTableContent _tmpContent;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfContent);
            }
            // The converter also receives null when the column is NULL, so how a missing value is
            // handled is up to it.
            _tmpContent = __contentConverter.from(_tmp_3);
            final List<PostTable.PostComment> _tmpComments;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfComments);
            }
            _tmpComments = __commentsConverter.from(_tmp_4);
            final int _tmpCommentsCount;
            _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
            final String _tmpLocale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final PostTable.Options _tmpOptions;
            // Options is left null only when all three columns are NULL, which is the state a save
            // with null options produces. If any one of them holds a value, the object is built,
            // and each value is read with getInt and mapped to true when non-zero.
            if (_cursor.isNull(_cursorIndexOfOptionsShowAuthor) && _cursor.isNull(_cursorIndexOfOptionsShowComments) && _cursor.isNull(_cursorIndexOfOptionsShowReactions)) {
              _tmpOptions = null;
            } else {
              final boolean _tmpShowAuthor;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfOptionsShowAuthor);
              _tmpShowAuthor = _tmp_5 != 0;
              final boolean _tmpShowComments;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfOptionsShowComments);
              _tmpShowComments = _tmp_6 != 0;
              final boolean _tmpShowReactions;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfOptionsShowReactions);
              _tmpShowReactions = _tmp_7 != 0;
              _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
            }
            final PostTable.Story _tmpStory;
            // The story is dropped only when both its id and name are NULL; otherwise the id is
            // read as a long and the name may stay null.
            if (_cursor.isNull(_cursorIndexOfStoryId) && _cursor.isNull(_cursorIndexOfStoryName)) {
              _tmpStory = null;
            } else {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfStoryId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfStoryName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfStoryName);
              }
              _tmpStory = new PostTable.Story(_tmpId_1,_tmpName);
            }
            final PostTable.Author _tmpAuthor;
            // The author becomes null only when all four author columns are NULL; otherwise email,
            // name and image are copied one by one and each may be null.
            if (_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorEmail) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorImage)) {
              _tmpAuthor = null;
            } else {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfAuthorId);
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfAuthorEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfAuthorEmail);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfAuthorName);
              }
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfAuthorImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfAuthorImage);
              }
              _tmpAuthor = new PostTable.Author(_tmpId_2,_tmpEmail,_tmpName_1,_tmpImage);
            }
            // Position and channel are not constructor arguments, so they are set through setters
            // after the entity is created.
            _result = new ItemEntity(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _result.setPosition(_tmpPosition);
            final long _tmpChannel;
            _tmpChannel = _cursor.getLong(_cursorIndexOfChannel);
            _result.setChannel(_tmpChannel);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed first, and then the statement is returned to the pool, whether or
          // not reading succeeded.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMissingAttachments(final Continuation<? super List<AttachmentId>> $completion) {
    // Reads the message table rather than items, keeping only rows with a non-null attachment_id.
    // Because the filter excludes NULL, getLong(1) below always sees a stored value.
    final String _sql = "SELECT chatId, attachment_id FROM message WHERE attachment_id IS NOT NULL";
    // The query takes no arguments, so zero placeholders are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AttachmentId>>() {
      @Override
      public List<AttachmentId> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized from the cursor's row count. A result with no rows returns an
          // empty list, never null.
          final List<AttachmentId> _result = new ArrayList<AttachmentId>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AttachmentId _item;
            final long _tmpChatId;
            // Columns are read by position, 0 for chatId and 1 for attachment_id, matching the
            // order of the select list; reordering that list would swap the two ids.
            _tmpChatId = _cursor.getLong(0);
            final long _tmpAttachmentId;
            _tmpAttachmentId = _cursor.getLong(1);
            _item = new AttachmentId(_tmpChatId,_tmpAttachmentId);
            _result.add(_item);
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
