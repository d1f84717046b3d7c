/*
 * Stores feed posts, their reactions and a paging load key in SQLite through one RoomDatabase, and
 * reads posts back as PostEntity objects that pair each feed row with its reactions row and its
 * translations row. Reads come in three shapes: a single-post suspend call, a Flow that re-runs
 * when the feed, reactions or translations tables change, and a PagingSource. Each read walks its
 * cursor twice. The first pass gathers post ids, two batched IN queries then fill id-keyed maps,
 * and the second pass builds the entities. Writes go through insert adapters that replace
 * conflicting rows, or through shared compiled statements that are acquired, run inside a
 * transaction and released. Every column that is not a plain number or string passes through one
 * of the six converter fields, in both directions.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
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
import io.brasarel.sdk.data.db.dto.PostEntity;
import io.brasarel.sdk.data.db.tables.FeedLoadKeys;
import io.brasarel.sdk.data.db.tables.PostTable;
import io.brasarel.sdk.data.db.tables.PostTableContent;
import io.brasarel.sdk.data.db.tables.ReactionsTable;
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The suspend methods take a Continuation and return what CoroutinesRoom.execute or
 * RoomDatabaseKt.withTransaction returns for it, so Kotlin callers see them as ordinary suspend
 * functions. getPosts and source return their Flow or PagingSource without touching the database
 * until collected or loaded.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedDao_Impl extends FeedDao {
  // Every cursor, transaction and adapter in this class runs against this one database, so a
  // transaction opened here also covers the relation queries issued while it is open.
  private final RoomDatabase db;

  // Turns the three post dates into the longs bound for created_at, updated_at and published_at,
  // and turns those longs back into Date on each read path.
  private final BaseConverters.DateConverter dateConverter = new BaseConverters.DateConverter();

  // Maps post content to and from the single string stored in the content column; a null string
  // from it is stored as SQL NULL.
  private final PostTableContent.Converter contentConverter = new PostTableContent.Converter();

  // Maps the whole list of post comments to and from the one string kept in the comments column,
  // so comments are never stored as separate rows here.
  private final PostTable.PostComment.Converter postCommentConverter = new PostTable.PostComment.Converter();

  // Maps the viewer's own reaction to and from the reactions_own string, both when binding
  // reactions and when filling the reactions map.
  private final ReactionsTable.Reaction.Converter reactionConverter = new ReactionsTable.Reaction.Converter();

  // Turns the stored translation type string back into TranslationEntity.Type; only the
  // translations relation fetch uses it.
  private final TranslationEntity.Type.Converter typeConverter = new TranslationEntity.Type.Converter();

  // Turns the stored fields string of a translation back into TranslationEntity.Fields, again only
  // inside the translations relation fetch.
  private final TranslationEntity.Fields.Converter fieldsConverter = new TranslationEntity.Fields.Converter();

  // Writes whole posts with INSERT OR REPLACE, so a post that clashes with an existing row on a
  // unique or primary key replaces that row instead of failing.
  private final EntityInsertionAdapter<PostTable> __insertionAdapterOfPostTable;

  // Writes reactions rows with INSERT OR REPLACE, so saving reactions again for the same key
  // overwrites the earlier counts.
  private final EntityInsertionAdapter<ReactionsTable> __insertionAdapterOfReactionsTable;

  // Writes the paging load key with INSERT OR REPLACE; storing a key that clashes with the stored
  // one replaces it.
  private final EntityInsertionAdapter<FeedLoadKeys> __insertionAdapterOfFeedLoadKeys;

  // Shared statements let repeated calls reuse one compiled statement. The release in each
  // method's finally block returns it to the cache, even when execution throws.
  private final SharedSQLiteStatement __preparedStmtOfClearFeed;

  private final SharedSQLiteStatement __preparedStmtOfClearFeedKeys;

  // Sets comments_count to a caller-given value; its two placeholders are the count first and then
  // the post id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCommentsCount;

  // Adds one to comments_count in a single UPDATE, with the post id bound to both placeholders.
  private final SharedSQLiteStatement __preparedStmtOfIncreateCommentsCount;

  // Only builds SQL text and bind logic here. Each adapter and shared statement compiles its SQL
  // when first acquired, so constructing the DAO does not touch the database.
  public FeedDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPostTable = new EntityInsertionAdapter<PostTable>(__db) {
      @Override
      public String createQuery() {
        // There are 21 columns and 21 placeholders, and the bind indexes 1 to 21 below follow this
        // column order exactly. Adding or moving a column means changing the SQL and the bind
        // method together.
        return "INSERT OR REPLACE INTO `feed` (`id`,`position`,`channel`,`created_at`,`updated_at`,`published_at`,`headline`,`content`,`comments`,`comments_count`,`locale`,`version`,`options_show_author`,`options_show_comments`,`options_show_reactions`,`story_id`,`story_name`,`author_id`,`author_email`,`author_name`,`author_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosition());
        stmt.bindLong(3, value.getChannel());
        // The three dates have no null branch: each is bound as the long that dateConverter.to
        // yields, and the read paths reverse this with dateConverter.from.
        stmt.bindLong(4, dateConverter.to(value.getCreatedAt()));
        stmt.bindLong(5, dateConverter.to(value.getUpdatedAt()));
        stmt.bindLong(6, dateConverter.to(value.getPublishedAt()));
        if (value.getHeadline() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeadline());
        }
        // Content is serialised to a string before binding, and a null result is stored as SQL
        // NULL rather than as any text value.
        final String _tmp_3 = contentConverter.to(value.getContent());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        // The comment list is serialised the same way, so the whole list lives in one text cell of
        // the post row.
        final String _tmp_4 = postCommentConverter.to(value.getComments());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // comments_count comes from a primitive getter and is always bound as a number, never
        // NULL.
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
        // Options booleans are stored as 1 or 0. A null Options writes NULL into all three
        // columns, and the readers rebuild a null Options only when all three are NULL.
        final PostTable.Options _tmpOptions = value.getOptions();
        if (_tmpOptions != null) {
          final int _tmp_5;
          _tmp_5 = _tmpOptions.getShowAuthor() ? 1 : 0;
          stmt.bindLong(13, _tmp_5);
          final int _tmp_6;
          _tmp_6 = _tmpOptions.getShowComments() ? 1 : 0;
          stmt.bindLong(14, _tmp_6);
          final int _tmp_7;
          _tmp_7 = _tmpOptions.getShowReactions() ? 1 : 0;
          stmt.bindLong(15, _tmp_7);
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // A story with id 7 and no name binds 7 and NULL. It reads back as a Story with id 7 and a
        // null name, because only an all-NULL pair of columns yields a null story.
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
        // The author spans four columns. A present author always binds its id, while email, name
        // and image fall back to NULL one by one.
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
    this.__insertionAdapterOfReactionsTable = new EntityInsertionAdapter<ReactionsTable>(__db) {
      @Override
      public String createQuery() {
        // The eight columns are the post id, six reaction counts and the viewer's own reaction,
        // bound in this order at indexes 1 to 8.
        return "INSERT OR REPLACE INTO `reactions` (`postId`,`reactions_like`,`reactions_love`,`reactions_haha`,`reactions_wow`,`reactions_sad`,`reactions_angry`,`reactions_own`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReactionsTable value) {
        // postId is what the relation fetch matches against feed ids, so a reactions row attaches
        // to the post whose id equals this value.
        stmt.bindLong(1, value.getPostId());
        final ReactionsTable.Reactions _tmp = value.getReactions();
        // A null counts object still stores the row with its postId but puts NULL in all seven
        // other columns. The relation fetch reads such a row back as a ReactionsTable with null
        // reactions.
        if (_tmp != null) {
          stmt.bindLong(2, _tmp.getLike());
          stmt.bindLong(3, _tmp.getLove());
          stmt.bindLong(4, _tmp.getHaha());
          stmt.bindLong(5, _tmp.getWow());
          stmt.bindLong(6, _tmp.getSad());
          stmt.bindLong(7, _tmp.getAngry());
          // The own reaction goes through its converter, and a null string is stored as NULL so
          // that reading it back yields whatever the converter gives for null.
          final String _tmp_1 = reactionConverter.to(_tmp.getOwn());
          if (_tmp_1 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp_1);
          }
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    this.__insertionAdapterOfFeedLoadKeys = new EntityInsertionAdapter<FeedLoadKeys>(__db) {
      @Override
      public String createQuery() {
        // Holds the id and offset pair that getLoadKey reads back later.
        return "INSERT OR REPLACE INTO `feed_load_keys` (`id`,`offset`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedLoadKeys value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOffset());
      }
    };
    this.__preparedStmtOfClearFeed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every post in every channel. Reactions and translations rows are left in place.
        final String _query = "DELETE FROM feed";
        return _query;
      }
    };
    this.__preparedStmtOfClearFeedKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the load-key table only; feed rows are kept.
        final String _query = "DELETE FROM feed_load_keys";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCommentsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding order in updateCommentsCount matches this text: index 1 is the count and index 2
        // is the post id.
        final String _query = "UPDATE feed SET comments_count=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfIncreateCommentsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both placeholders take the same post id. The subquery reads that post's current count
        // and the outer UPDATE writes it plus one back to the same row, so 4 becomes 5. When no
        // row has that id, no row is updated.
        final String _query = "UPDATE feed SET comments_count=(SELECT comments_count FROM feed WHERE id=? LIMIT 1) +1 where id=?";
        return _query;
      }
    };
  }

  // Fills _map in place. On entry its keys are post ids mapped to null; on return each key with a
  // matching reactions row maps to that row, and keys without one stay null. Every read path calls
  // it after its first cursor pass and before building entities.
  private void __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(
      final LongSparseArray<ReactionsTable> _map) {
    // An empty key set returns at once, so no statement with an empty IN list is ever built.
    if (_map.isEmpty()) {
      return;
    }
    // query in chunks if there are more keys than bind parameters allowed
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ReactionsTable> _tmpInnerMap = new LongSparseArray<ReactionsTable>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunk entries start as null placeholders, exactly like the caller's map, so the
        // recursive call sees the same input shape.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ReactionsTable>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk; when the key count is an exact multiple of the cap,
      // _tmpIndex is 0 here and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returns so that the oversized key set never reaches the single-query code below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `postId`,`reactions_like`,`reactions_love`,`reactions_haha`,`reactions_wow`,`reactions_sad`,`reactions_angry`,`reactions_own` FROM `reactions` WHERE `postId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, so _argCount equals the key count. The loop below binds
    // keys in sparse-array order, which is ascending by key.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs with no transaction of its own, so consistency with the posts depends on the caller's
    // transaction where one is open. The cursor is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postId");
      // When the result has no postId column, nothing is filled and every value in _map stays
      // null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed column positions work because the SELECT above names its columns in exactly this
      // order.
      final int _cursorIndexOfPostId = 0;
      final int _cursorIndexOfLike = 1;
      final int _cursorIndexOfLove = 2;
      final int _cursorIndexOfHaha = 3;
      final int _cursorIndexOfWow = 4;
      final int _cursorIndexOfSad = 5;
      final int _cursorIndexOfAngry = 6;
      final int _cursorIndexOfOwn = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only ids that were asked for are stored; a row for any other key is skipped.
        if (_map.containsKey(_tmpKey)) {
          final long _tmpPostId;
          _tmpPostId = _cursor.getLong(_cursorIndexOfPostId);
          final ReactionsTable.Reactions _tmpReactions;
          // The nested Reactions is null only when all seven columns are NULL, which matches how
          // the insert adapter stores a null counts object.
          if (!(_cursor.isNull(_cursorIndexOfLike) && _cursor.isNull(_cursorIndexOfLove) && _cursor.isNull(_cursorIndexOfHaha) && _cursor.isNull(_cursorIndexOfWow) && _cursor.isNull(_cursorIndexOfSad) && _cursor.isNull(_cursorIndexOfAngry) && _cursor.isNull(_cursorIndexOfOwn))) {
            final int _tmpLike;
            _tmpLike = _cursor.getInt(_cursorIndexOfLike);
            final int _tmpLove;
            _tmpLove = _cursor.getInt(_cursorIndexOfLove);
            final int _tmpHaha;
            _tmpHaha = _cursor.getInt(_cursorIndexOfHaha);
            final int _tmpWow;
            _tmpWow = _cursor.getInt(_cursorIndexOfWow);
            final int _tmpSad;
            _tmpSad = _cursor.getInt(_cursorIndexOfSad);
            final int _tmpAngry;
            _tmpAngry = _cursor.getInt(_cursorIndexOfAngry);
            final ReactionsTable.Reaction _tmpOwn;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOwn)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOwn);
            }
            _tmpOwn = reactionConverter.from(_tmp);
            _tmpReactions = new ReactionsTable.Reactions(_tmpLike,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry,_tmpOwn);
          }  else  {
            _tmpReactions = null;
          }
          final ReactionsTable _item_1 = new ReactionsTable(_tmpPostId,_tmpReactions);
          // Overwrites the null placeholder for this post id with the loaded row.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Uses the same chunking and in-place filling as the reactions fetch, but matches the post ids
  // against the translations table's own id column. A post's translation is therefore the row
  // whose id equals the post id.
  private void __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(
      final LongSparseArray<TranslationEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // query in chunks if there are more keys than bind parameters allowed
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<TranslationEntity> _tmpInnerMap = new LongSparseArray<TranslationEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies keys into the chunk with null values so that the recursive call fills them as a
        // fresh key set.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<TranslationEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The six selected columns are read below at fixed positions 0 to 5 in this same order.
    _stringBuilder.append("SELECT `id`,`type`,`hash`,`to`,`show`,`fields` FROM `translations` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // Without an id column in the result, no translation is attached and every entry stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfHash = 2;
      final int _cursorIndexOfTo = 3;
      final int _cursorIndexOfShow = 4;
      final int _cursorIndexOfFields = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final TranslationEntity.Type _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          // A NULL type column is passed to the converter as a null string, not skipped, so the
          // converter decides what a missing type becomes.
          _tmpType = typeConverter.from(_tmp);
          final String _tmpHash;
          if (_cursor.isNull(_cursorIndexOfHash)) {
            _tmpHash = null;
          } else {
            _tmpHash = _cursor.getString(_cursorIndexOfHash);
          }
          final String _tmpTo;
          if (_cursor.isNull(_cursorIndexOfTo)) {
            _tmpTo = null;
          } else {
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
          }
          final boolean _tmpShow;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfShow);
          // Any non-zero stored value means true, so 1, 2 or -1 all read as shown.
          _tmpShow = _tmp_1 != 0;
          final TranslationEntity.Fields _tmpFields;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfFields)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfFields);
          }
          // The fields string goes through its converter even when NULL, in the same way as the
          // type column above.
          _tmpFields = fieldsConverter.from(_tmp_2);
          final TranslationEntity _item_1 = new TranslationEntity(_tmpId,_tmpType,_tmpHash,_tmpTo,_tmpShow,_tmpFields);
          // Replaces the null placeholder for this id with the loaded translation.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because all six converters are created in the field initialisers above,
  // so none has to be handed to the database from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes every feed row in a transaction of its own and returns Unit once it commits.
  @Override
  public Object __clearFeed(final Continuation<? super Unit> $completion) {
    // The true flag marks the block as transactional, so CoroutinesRoom runs it on the database's
    // transaction executor rather than the query executor.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released only after
        // endTransaction, so it goes back to the cache whether the delete commits or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFeed.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Only this call makes endTransaction commit. An exception from the delete skips it, and
          // the finally block then rolls the change back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfClearFeed.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties feed_load_keys in its own transaction, with the same acquire, commit and release order
  // as __clearFeed.
  @Override
  public Object __clearFeedKeys(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFeedKeys.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfClearFeedKeys.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the base class's clear inside withTransaction, so every step it takes commits together or
  // is rolled back together when one fails. The lambda receives the continuation that
  // withTransaction supplies, not the caller's.
  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(db, (__cont) -> super.clear(__cont), $completion);
  }

  // Reads the first row of feed_load_keys, or null when the table is empty. It runs outside a
  // transaction, and the cancellation signal lets a cancelled coroutine stop the query.
  @Override
  public Object getLoadKey(final Continuation<? super FeedLoadKeys> $completion) {
    // The aliases fix the result columns to id at 0 and offset at 1, which the reads below rely
    // on.
    final String _sql = "SELECT `feed_load_keys`.`id` AS `id`, `feed_load_keys`.`offset` AS `offset` FROM feed_load_keys LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<FeedLoadKeys>() {
      @Override
      public FeedLoadKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfOffset = 1;
          final FeedLoadKeys _result;
          // An empty table leaves moveToFirst false, and the method yields null rather than
          // throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpOffset;
            _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
            _result = new FeedLoadKeys(_tmpId,_tmpOffset);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement serves this one call only, so it is released together with the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads one post with its reactions and translation, or null when no feed row has that id. The
  // feed query and both relation queries run in one transaction, so all three read the same state.
  @Override
  public Object getPost(final long postId, final Continuation<? super PostEntity> $completion) {
    // SELECT * gives no fixed column order, so each index below is looked up by name with
    // getColumnIndexOrThrow, which throws when a column is absent.
    final String _sql = "SELECT * FROM feed WHERE feed.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, postId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<PostEntity>() {
      @Override
      public PostEntity call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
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
            final int _cursorIndexOfShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_author");
            final int _cursorIndexOfShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_comments");
            final int _cursorIndexOfShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_reactions");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "story_name");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "author_email");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
            // Both maps are keyed by post id. They start with null values and are filled by the
            // two relation fetches.
            final LongSparseArray<ReactionsTable> _collectionReactions = new LongSparseArray<ReactionsTable>();
            final LongSparseArray<TranslationEntity> _collectionTranslations = new LongSparseArray<TranslationEntity>();
            // The first pass only collects ids; sparse-array keys are unique, so a repeated id
            // becomes one key.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionReactions.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _collectionTranslations.put(_tmpKey_1, null);
            }
            // Rewinds to before the first row so the second pass starts from the top; without it,
            // a loop driven by moveToNext would see no rows.
            _cursor.moveToPosition(-1);
            __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactions);
            __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
            final PostEntity _result;
            // Only the first row is turned into a result, and an empty cursor yields null.
            if (_cursor.moveToFirst()) {
              final PostTable _tmpTable;
              // The PostTable is null only when all 21 columns are NULL. Even then, a PostEntity
              // is still built around the reactions and translation found for the id.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfHeadline) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfCommentsCount) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfShowAuthor) && _cursor.isNull(_cursorIndexOfShowComments) && _cursor.isNull(_cursorIndexOfShowReactions) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfImage))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final long _tmpChannel;
                _tmpChannel = _cursor.getLong(_cursorIndexOfChannel);
                final Date _tmpCreatedAt;
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                _tmpCreatedAt = dateConverter.from(_tmp);
                final Date _tmpUpdatedAt;
                final long _tmp_1;
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _tmpUpdatedAt = dateConverter.from(_tmp_1);
                final Date _tmpPublishedAt;
                final long _tmp_2;
                _tmp_2 = _cursor.getLong(_cursorIndexOfPublishedAt);
                _tmpPublishedAt = dateConverter.from(_tmp_2);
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
                // A NULL content cell reaches the converter as a null string, so the converter
                // alone decides the content of such a post.
                _tmpContent = contentConverter.from(_tmp_3);
                final List<PostTable.PostComment> _tmpComments;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfComments)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfComments);
                }
                _tmpComments = postCommentConverter.from(_tmp_4);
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
                // Options is rebuilt unless all three flag columns are NULL. Each flag reads as
                // true when its stored value is non-zero.
                if (!(_cursor.isNull(_cursorIndexOfShowAuthor) && _cursor.isNull(_cursorIndexOfShowComments) && _cursor.isNull(_cursorIndexOfShowReactions))) {
                  final boolean _tmpShowAuthor;
                  final int _tmp_5;
                  _tmp_5 = _cursor.getInt(_cursorIndexOfShowAuthor);
                  _tmpShowAuthor = _tmp_5 != 0;
                  final boolean _tmpShowComments;
                  final int _tmp_6;
                  _tmp_6 = _cursor.getInt(_cursorIndexOfShowComments);
                  _tmpShowComments = _tmp_6 != 0;
                  final boolean _tmpShowReactions;
                  final int _tmp_7;
                  _tmp_7 = _cursor.getInt(_cursorIndexOfShowReactions);
                  _tmpShowReactions = _tmp_7 != 0;
                  _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
                }  else  {
                  _tmpOptions = null;
                }
                final PostTable.Story _tmpStory;
                // The story is null only when both story columns are NULL; a present id with a
                // NULL name gives a Story with a null name.
                if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
                  final long _tmpId_1;
                  _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                  }
                  _tmpStory = new PostTable.Story(_tmpId_1,_tmpName);
                }  else  {
                  _tmpStory = null;
                }
                final PostTable.Author _tmpAuthor;
                // The author is null only when all four author columns are NULL. Each string
                // inside it becomes null on its own when its column is NULL.
                if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfImage))) {
                  final long _tmpId_2;
                  _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
                  final String _tmpEmail;
                  if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                  } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                  }
                  final String _tmpName_1;
                  if (_cursor.isNull(_cursorIndexOfName_1)) {
                    _tmpName_1 = null;
                  } else {
                    _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                  }
                  final String _tmpImage;
                  if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                  } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                  }
                  _tmpAuthor = new PostTable.Author(_tmpId_2,_tmpEmail,_tmpName_1,_tmpImage);
                }  else  {
                  _tmpAuthor = null;
                }
                // The constructor order differs from the column order: options, story and author
                // come before content, comments, count, locale and version.
                _tmpTable = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
              }  else  {
                _tmpTable = null;
              }
              final ReactionsTable _tmpReactions;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              // Returns null when the post has no reactions row, because the placeholder put in
              // the first pass was never replaced.
              _tmpReactions = _collectionReactions.get(_tmpKey_2);
              final TranslationEntity _tmpTranslations;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              // Gets the translations row whose id equals this post's id, or null when there is
              // none.
              _tmpTranslations = _collectionTranslations.get(_tmpKey_3);
              _result = new PostEntity(_tmpTable,_tmpReactions,_tmpTranslations);
            } else {
              _result = null;
            }
            // Nothing is written, but marking success lets endTransaction close the read
            // transaction normally.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement serves this single call, so it is released as soon as the cursor is
            // closed.
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a Flow that re-runs the query and emits a fresh list of one channel's posts, ordered
  // by position ascending. It re-runs whenever the feed, reactions or translations table changes,
  // so a reaction update alone also triggers a new emission.
  @Override
  public Flow<List<PostEntity>> getPosts(final long channel) {
    final String _sql = "SELECT * FROM feed WHERE feed.channel = ? ORDER BY feed.position ASC";
    // Acquired once and kept for the Flow's whole life, because each emission re-runs the same
    // bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channel);
    // The true flag runs each evaluation on the transaction executor. The table array lists the
    // tables whose invalidation causes a re-query; changing which tables the query reads means
    // updating this list.
    return CoroutinesRoom.createFlow(db, true, new String[] {"reactions","translations","feed"}, new Callable<List<PostEntity>>() {
      @Override
      public List<PostEntity> call() throws Exception {
        // One transaction per evaluation keeps the posts, reactions and translations of a single
        // emission in step with each other.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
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
            final int _cursorIndexOfShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_author");
            final int _cursorIndexOfShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_comments");
            final int _cursorIndexOfShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_reactions");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "story_name");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "author_email");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
            final LongSparseArray<ReactionsTable> _collectionReactions = new LongSparseArray<ReactionsTable>();
            final LongSparseArray<TranslationEntity> _collectionTranslations = new LongSparseArray<TranslationEntity>();
            // The first pass collects the ids of all posts in the channel. Duplicates collapse
            // into a single key.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionReactions.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _collectionTranslations.put(_tmpKey_1, null);
            }
            // Rewinds to before the first row so the building loop below starts at the first post
            // again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactions);
            __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
            // The list is presized to the row count, so each row adds exactly one entity and none
            // is dropped.
            final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PostTable _tmpTable;
              // The same all-NULL rule as in getPost applies: an all-NULL row gives a null
              // PostTable, yet its PostEntity is still added to the list.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfHeadline) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfCommentsCount) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfShowAuthor) && _cursor.isNull(_cursorIndexOfShowComments) && _cursor.isNull(_cursorIndexOfShowReactions) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfImage))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final long _tmpChannel;
                _tmpChannel = _cursor.getLong(_cursorIndexOfChannel);
                final Date _tmpCreatedAt;
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                _tmpCreatedAt = dateConverter.from(_tmp);
                final Date _tmpUpdatedAt;
                final long _tmp_1;
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _tmpUpdatedAt = dateConverter.from(_tmp_1);
                final Date _tmpPublishedAt;
                final long _tmp_2;
                _tmp_2 = _cursor.getLong(_cursorIndexOfPublishedAt);
                _tmpPublishedAt = dateConverter.from(_tmp_2);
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
                _tmpContent = contentConverter.from(_tmp_3);
                final List<PostTable.PostComment> _tmpComments;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfComments)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfComments);
                }
                _tmpComments = postCommentConverter.from(_tmp_4);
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
                // Options is null only when all three flag columns are NULL, which mirrors how the
                // insert adapter binds a null Options.
                if (!(_cursor.isNull(_cursorIndexOfShowAuthor) && _cursor.isNull(_cursorIndexOfShowComments) && _cursor.isNull(_cursorIndexOfShowReactions))) {
                  final boolean _tmpShowAuthor;
                  final int _tmp_5;
                  _tmp_5 = _cursor.getInt(_cursorIndexOfShowAuthor);
                  _tmpShowAuthor = _tmp_5 != 0;
                  final boolean _tmpShowComments;
                  final int _tmp_6;
                  _tmp_6 = _cursor.getInt(_cursorIndexOfShowComments);
                  _tmpShowComments = _tmp_6 != 0;
                  final boolean _tmpShowReactions;
                  final int _tmp_7;
                  _tmp_7 = _cursor.getInt(_cursorIndexOfShowReactions);
                  _tmpShowReactions = _tmp_7 != 0;
                  _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
                }  else  {
                  _tmpOptions = null;
                }
                final PostTable.Story _tmpStory;
                // A Story is built unless both story columns are NULL.
                if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
                  final long _tmpId_1;
                  _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                  }
                  _tmpStory = new PostTable.Story(_tmpId_1,_tmpName);
                }  else  {
                  _tmpStory = null;
                }
                final PostTable.Author _tmpAuthor;
                // An Author is built unless all four author columns are NULL.
                if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfImage))) {
                  final long _tmpId_2;
                  _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
                  final String _tmpEmail;
                  if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                  } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                  }
                  final String _tmpName_1;
                  if (_cursor.isNull(_cursorIndexOfName_1)) {
                    _tmpName_1 = null;
                  } else {
                    _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                  }
                  final String _tmpImage;
                  if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                  } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                  }
                  _tmpAuthor = new PostTable.Author(_tmpId_2,_tmpEmail,_tmpName_1,_tmpImage);
                }  else  {
                  _tmpAuthor = null;
                }
                _tmpTable = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
              }  else  {
                _tmpTable = null;
              }
              final ReactionsTable _tmpReactions;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              // Posts without a reactions row get null here from the map placeholder.
              _tmpReactions = _collectionReactions.get(_tmpKey_2);
              final TranslationEntity _tmpTranslations;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpTranslations = _collectionTranslations.get(_tmpKey_3);
              // List order follows the cursor, which is position ascending as set by the ORDER BY.
              _result.add(new PostEntity(_tmpTable,_tmpReactions,_tmpTranslations));
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed after each run, but the statement stays open so the next
            // emission can reuse it.
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      // Releases the statement only when this Callable is garbage-collected, since the Flow may
      // need it for any later re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Adds one to a post's comments_count with the single shared UPDATE. A post id with no row
  // changes nothing and does not throw.
  @Override
  public Object increateCommentsCount(final long postId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncreateCommentsCount.acquire();
        int _argIndex = 1;
        // The same id fills both placeholders: the first is read by the subquery and the second is
        // matched by the outer WHERE.
        _stmt.bindLong(_argIndex, postId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, postId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfIncreateCommentsCount.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the base class's save inside one transaction, passing the list through unchanged, so all
  // its writes commit or roll back together.
  @Override
  public Object save(final List<PostEntity> list, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(db, (__cont) -> super.save(list, __cont), $completion);
  }

  // Stores the load key in its own transaction; with INSERT OR REPLACE, a key that clashes with
  // the stored row replaces it.
  @Override
  public Object saveLoadKey(final FeedLoadKeys key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfFeedLoadKeys.insert(key);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces every post in the list inside one transaction, so all are written or none.
  // An empty list commits with no writes.
  @Override
  public Object savePosts(final List<? extends PostTable> posts,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The adapter binds and runs its compiled statement once per post, all under the
          // transaction opened above.
          __insertionAdapterOfPostTable.insert(posts);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes all reactions rows in one transaction. A row whose key clashes with an existing one
  // replaces it, and the relation fetch then returns the new counts.
  @Override
  public Object saveReactions(final List<ReactionsTable> reactions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Each element is bound by the reactions adapter; one failure aborts the loop and rolls
          // back every earlier insert.
          __insertionAdapterOfReactionsTable.insert(reactions);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts feed rows across all channels and runs without a transaction; an empty table gives 0.
  @Override
  public Object size(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count() FROM feed ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the count itself. A NULL there, or a cursor with no row, makes the
            // result null instead of 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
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

  // Builds a PagingSource over all feed posts, ordered by position and not filtered by channel.
  // LimitOffsetPagingSource pages the query with LIMIT and OFFSET and invalidates itself when
  // feed, reactions or translations change.
  @Override
  public PagingSource<Integer, PostEntity> source() {
    // The columns are listed explicitly rather than with *, so convertRows can read them at fixed
    // indexes 0 to 20 in this order.
    final String _sql = "SELECT `id`, `position`, `channel`, `created_at`, `updated_at`, `published_at`, `headline`, `content`, `comments`, `comments_count`, `locale`, `version`, `options_show_author`, `options_show_comments`, `options_show_reactions`, `story_id`, `story_name`, `author_id`, `author_email`, `author_name`, `author_image` FROM feed ORDER BY feed.position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<PostEntity>(_statement, db, "reactions","translations","feed") {
      @Override
      protected List<PostEntity> convertRows(Cursor _cursor) {
        final LongSparseArray<ReactionsTable> _collectionReactions = new LongSparseArray<ReactionsTable>();
        final LongSparseArray<TranslationEntity> _collectionTranslations = new LongSparseArray<TranslationEntity>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          // Index 0 is the id column, so both maps are keyed by post id, as on the other read
          // paths.
          _tmpKey = _cursor.getLong(0);
          _collectionReactions.put(_tmpKey, null);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(0);
          _collectionTranslations.put(_tmpKey_1, null);
        }
        // Rewinds to before the first row of the page so the second loop converts every row it has
        // just scanned.
        _cursor.moveToPosition(-1);
        __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactions);
        __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
        final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PostTable _tmpTable;
          // The indexes follow the SELECT list: 0 to 11 are the post's own columns, 12 to 14
          // options, 15 and 16 story, and 17 to 20 author.
          if (!(_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20))) {
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(1);
            final long _tmpChannel;
            _tmpChannel = _cursor.getLong(2);
            final Date _tmpCreatedAt;
            final long _tmp;
            _tmp = _cursor.getLong(3);
            _tmpCreatedAt = dateConverter.from(_tmp);
            final Date _tmpUpdatedAt;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(4);
            _tmpUpdatedAt = dateConverter.from(_tmp_1);
            final Date _tmpPublishedAt;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(5);
            _tmpPublishedAt = dateConverter.from(_tmp_2);
            final String _tmpHeadline;
            if (_cursor.isNull(6)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = _cursor.getString(6);
            }
            final PostTableContent _tmpContent;
            final String _tmp_3;
            if (_cursor.isNull(7)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(7);
            }
            _tmpContent = contentConverter.from(_tmp_3);
            final List<PostTable.PostComment> _tmpComments;
            final String _tmp_4;
            if (_cursor.isNull(8)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(8);
            }
            _tmpComments = postCommentConverter.from(_tmp_4);
            final int _tmpCommentsCount;
            _tmpCommentsCount = _cursor.getInt(9);
            final String _tmpLocale;
            if (_cursor.isNull(10)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(10);
            }
            final String _tmpVersion;
            if (_cursor.isNull(11)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(11);
            }
            final PostTable.Options _tmpOptions;
            // Options columns 12 to 14 rebuild an Options unless all three are NULL, and a
            // non-zero value reads as true.
            if (!(_cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14))) {
              final boolean _tmpShowAuthor;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(12);
              _tmpShowAuthor = _tmp_5 != 0;
              final boolean _tmpShowComments;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(13);
              _tmpShowComments = _tmp_6 != 0;
              final boolean _tmpShowReactions;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(14);
              _tmpShowReactions = _tmp_7 != 0;
              _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
            }  else  {
              _tmpOptions = null;
            }
            final PostTable.Story _tmpStory;
            // Story columns 15 and 16 yield null only when both are NULL.
            if (!(_cursor.isNull(15) && _cursor.isNull(16))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(15);
              final String _tmpName;
              if (_cursor.isNull(16)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(16);
              }
              _tmpStory = new PostTable.Story(_tmpId_1,_tmpName);
            }  else  {
              _tmpStory = null;
            }
            final PostTable.Author _tmpAuthor;
            // Author columns 17 to 20 yield null only when all four are NULL.
            if (!(_cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20))) {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(17);
              final String _tmpEmail;
              if (_cursor.isNull(18)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(18);
              }
              final String _tmpName_1;
              if (_cursor.isNull(19)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(19);
              }
              final String _tmpImage;
              if (_cursor.isNull(20)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(20);
              }
              _tmpAuthor = new PostTable.Author(_tmpId_2,_tmpEmail,_tmpName_1,_tmpImage);
            }  else  {
              _tmpAuthor = null;
            }
            // The argument order matches the other read paths, not the column order: options,
            // story and author come before content.
            _tmpTable = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
          }  else  {
            _tmpTable = null;
          }
          final ReactionsTable _tmpReactions;
          final long _tmpKey_2;
          // Looks up reactions by the id at index 0; a post without a reactions row gets null.
          _tmpKey_2 = _cursor.getLong(0);
          _tmpReactions = _collectionReactions.get(_tmpKey_2);
          final TranslationEntity _tmpTranslations;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(0);
          _tmpTranslations = _collectionTranslations.get(_tmpKey_3);
          _result.add(new PostEntity(_tmpTable,_tmpReactions,_tmpTranslations));
        }
        // Returns one entity per row of the page, in position order, for the PagingSource to hand
        // to its consumer.
        return _result;
      }
    };
  }

  // Overwrites a post's comments_count with the given value, whatever it held before. A post id
  // with no row changes nothing.
  @Override
  public Object updateCommentsCount(final long postId, final int count,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentsCount.acquire();
        int _argIndex = 1;
        // The count goes to index 1 and the post id to index 2, matching the placeholder order of
        // the shared UPDATE.
        _stmt.bindLong(_argIndex, count);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, postId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction before releasing the statement, so the compiled statement returns
          // to the cache only after the write has committed or rolled back.
          db.endTransaction();
          __preparedStmtOfUpdateCommentsCount.release(_stmt);
        }
      }
    }, $completion);
  }
}
