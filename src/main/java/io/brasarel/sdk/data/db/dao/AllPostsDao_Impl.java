/*
 * Reads and deletes posts for the AllPostsDao contract on a Room database. Each read queries the
 * all_posts source, first collects the distinct post ids from the cursor, then fills two id-keyed
 * maps with matching rows from the reactions table (matched on postId) and the translations table
 * (matched on id). It then walks the cursor again to build PostEntity objects that pair the post
 * columns with those related rows. all() blocks the caller, getPost suspends, and observePost
 * returns a Flow that re-runs its query when any of the three tables change; getPost and
 * observePost do their reads inside one transaction. The two delete statements are built in the
 * constructor and shared across calls through acquire and release.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.BaseConverters;
import io.brasarel.sdk.data.db.dto.PostEntity;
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
 * Concrete DAO for AllPostsDao. It holds the database handle, the two reusable delete statements
 * and one instance of each column converter, all created once per instance and used by every query
 * method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AllPostsDao_Impl extends AllPostsDao {
  // Database that every query, transaction and shared statement in this class runs against; it is
  // passed in by whoever builds this DAO.
  private final RoomDatabase __db;

  // Reusable delete of the feed row with a given id. Use it in the order acquire, bind, execute,
  // release so the next caller gets the statement back.
  private final SharedSQLiteStatement __preparedStmtOfDeletePostFromFeed;

  // Same pattern as the feed delete, aimed at the posts table.
  private final SharedSQLiteStatement __preparedStmtOfDeletePostFromPosts;

  // Maps the stored reactions_own string to a Reaction when reactions are read.
  private final ReactionsTable.Reaction.Converter __reaction_Converter = new ReactionsTable.Reaction.Converter();

  // Maps the translations type column string to a Type.
  private final TranslationEntity.Type.Converter __type_Converter = new TranslationEntity.Type.Converter();

  // Maps the translations fields column string to a Fields value.
  private final TranslationEntity.Fields.Converter __fields_Converter = new TranslationEntity.Fields.Converter();

  // Turns the long stored in created_at, updated_at and published_at into a Date.
  private final BaseConverters.DateConverter __dateConverter = new BaseConverters.DateConverter();

  // Turns the content column string into a PostTableContent.
  private final PostTableContent.Converter __postTableContent_Converter = new PostTableContent.Converter();

  // Turns the comments column string into a list of PostComment.
  private final PostTable.PostComment.Converter __postComment_Converter = new PostTable.PostComment.Converter();

  // Only stores the database and defines the SQL for the two shared statements; no statement is
  // compiled until its first acquire.
  public AllPostsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass only supplies the SQL. The caller binds the single placeholder with
    // the post id at index 1.
    this.__preparedStmtOfDeletePostFromFeed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM feed where feed.id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePostFromPosts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM posts where posts.id=?";
        return _query;
      }
    };
  }

  // Deletes the feed row whose id equals postId, running on Room's executor through
  // CoroutinesRoom.execute and resuming the caller through p1. An id with no row is not an error;
  // it just changes zero rows.
  @Override
  public Object _deletePostFromFeed(final long postId, final Continuation<? super Unit> p1) {
    // The true flag routes the work through Room's transaction executor; the callable also opens
    // its own transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared statement. It must be handed back in the finally block, or later calls
        // would each build a new one while this one stays held.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostFromFeed.acquire();
        int _argIndex = 1;
        // Index 1 is the only placeholder in the DELETE.
        _stmt.bindLong(_argIndex, postId);
        // The transaction starts after binding, so only the write itself is inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Marks the transaction to commit. If executeUpdateDelete throws, this line is skipped
          // and endTransaction rolls the change back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction before the statement goes back for reuse, on success and on
          // failure alike.
          __db.endTransaction();
          __preparedStmtOfDeletePostFromFeed.release(_stmt);
        }
      }
    }, p1);
  }

  // Same flow as _deletePostFromFeed, against the posts table. Each delete commits in its own
  // transaction, so running both together atomically is up to the caller.
  @Override
  public Object _deletePostFromPosts(final long postId, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostFromPosts.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, postId);
        __db.beginTransaction();
        try {
          // The row count from executeUpdateDelete is ignored. The method reports Unit whether
          // zero or one row matched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePostFromPosts.release(_stmt);
        }
      }
    }, p1);
  }

  // Blocking read of every all_posts row, each paired with its reactions and translations; returns
  // an empty list when the source has no rows. Columns are read by position, which matches the
  // order of the explicit SELECT list, so that list and the getter indices must change together.
  @Override
  public List<PostEntity> all() {
    final String _sql = "SELECT `id`, `position`, `channel`, `created_at`, `updated_at`, `published_at`, `headline`, `content`, `comments`, `comments_count`, `locale`, `version`, `options_show_author`, `options_show_comments`, `options_show_reactions`, `story_id`, `story_name`, `author_id`, `author_email`, `author_name`, `author_image` FROM all_posts";
    // There are no bind arguments, hence 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that this blocking read is not issued from inside a suspending transaction's
    // context.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Keys are post ids; values start as null and are filled in by the fetch helpers.
      // LongSparseArray keeps keys unique, so a post id repeated across rows is queried only once.
      final LongSparseArray<ReactionsTable> _collectionReactions = new LongSparseArray<ReactionsTable>();
      final LongSparseArray<TranslationEntity> _collectionTranslations = new LongSparseArray<TranslationEntity>();
      // This first pass only gathers ids from column 0 (id); nothing is built yet.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(0);
        if (!_collectionReactions.containsKey(_tmpKey)) {
          _collectionReactions.put(_tmpKey, null);
        }
        // Translations are keyed by the same post id as reactions, so both maps get the same key
        // set.
        final long _tmpKey_1 = _cursor.getLong(0);
        if (!_collectionTranslations.containsKey(_tmpKey_1)) {
          _collectionTranslations.put(_tmpKey_1, null);
        }
      }
      // Rewinds to before the first row so that the second moveToNext loop starts at row 0.
      // Without it the cursor would already be past the end and the result would be empty.
      _cursor.moveToPosition(-1);
      // Both helpers query all collected ids at once and overwrite the null values in place; ids
      // with no matching row stay null.
      __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactions);
      __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
      // Capacity is taken from the row count, since there is one PostEntity per cursor row.
      final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PostEntity _item;
        final PostTable _tmpPostTable;
        // PostTable is null only when all 21 columns of the row are NULL; any non-NULL column
        // leads to a full PostTable built below.
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20)) {
          _tmpPostTable = null;
        } else {
          final long _tmpId;
          _tmpId = _cursor.getLong(0);
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(1);
          final long _tmpChannel;
          _tmpChannel = _cursor.getLong(2);
          final Date _tmpCreatedAt;
          final long _tmp;
          // Each date column is read as a long and handed straight to the date converter.
          _tmp = _cursor.getLong(3);
          _tmpCreatedAt = __dateConverter.from(_tmp);
          final Date _tmpUpdatedAt;
          final long _tmp_1;
          _tmp_1 = _cursor.getLong(4);
          _tmpUpdatedAt = __dateConverter.from(_tmp_1);
          final Date _tmpPublishedAt;
          final long _tmp_2;
          _tmp_2 = _cursor.getLong(5);
          _tmpPublishedAt = __dateConverter.from(_tmp_2);
          final String _tmpHeadline;
          // Text columns are checked for NULL first, so a SQL NULL becomes a Java null instead of
          // going through getString.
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
          // The converter receives null when the content column is NULL, and whatever it returns
          // for null becomes the content.
          _tmpContent = __postTableContent_Converter.from(_tmp_3);
          final List<PostTable.PostComment> _tmpComments;
          final String _tmp_4;
          if (_cursor.isNull(8)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(8);
          }
          // Same null-passing rule for the comments column: a NULL column reaches the converter as
          // null.
          _tmpComments = __postComment_Converter.from(_tmp_4);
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
          // Options stays null only if all three flag columns are NULL. Otherwise each flag is
          // true for any non-zero integer: 1 or -1 give true, and 0 gives false.
          if (_cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14)) {
            _tmpOptions = null;
          } else {
            final boolean _tmpShowAuthor;
            _tmpShowAuthor = _cursor.getInt(12) != 0;
            final boolean _tmpShowComments;
            _tmpShowComments = _cursor.getInt(13) != 0;
            final boolean _tmpShowReactions;
            _tmpShowReactions = _cursor.getInt(14) != 0;
            _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
          }
          final PostTable.Story _tmpStory;
          // Story is null only when both story_id and story_name are NULL, so a row with a name
          // but a NULL id still builds a Story.
          if (_cursor.isNull(15) && _cursor.isNull(16)) {
            _tmpStory = null;
          } else {
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(15);
            final String _tmpName;
            if (_cursor.isNull(16)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(16);
            }
            _tmpStory = new PostTable.Story(_tmpId_1,_tmpName);
          }
          final PostTable.Author _tmpAuthor;
          // Author is null only when all four author columns are NULL; any one present builds an
          // Author with the others as read.
          if (_cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20)) {
            _tmpAuthor = null;
          } else {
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
          }
          // Constructor order differs from column order: options, story and author come before
          // content, comments, comments_count, locale and version.
          _tmpPostTable = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
        }
        final ReactionsTable _tmpReactionsCollection;
        final long _tmpKey_2;
        // Related rows are looked up by the same id column that served as the key in the first
        // pass; a missing match yields null.
        _tmpKey_2 = _cursor.getLong(0);
        _tmpReactionsCollection = _collectionReactions.get(_tmpKey_2);
        final TranslationEntity _tmpTranslationsCollection;
        final long _tmpKey_3;
        _tmpKey_3 = _cursor.getLong(0);
        _tmpTranslationsCollection = _collectionTranslations.get(_tmpKey_3);
        // PostTable can be null here while the related values are still looked up by column 0.
        _item = new PostEntity(_tmpPostTable,_tmpReactionsCollection,_tmpTranslationsCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to Room's pool on every exit path,
      // including converter exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspends while the base deletePost runs. DAO calls it makes on this database from that
  // coroutine join the one transaction, so they commit together or all roll back if it throws.
  @Override
  public Object deletePost(final long postId, final Continuation<? super Unit> p1) {
    // Runs the base implementation inside a database transaction
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AllPostsDao_Impl.super.deletePost(postId, __cont), p1);
  }

  // Suspending lookup of one post by id, with its reactions and translations; it resumes with null
  // when no all_posts row has that id. Unlike all(), it uses SELECT * and finds each column by
  // name.
  @Override
  public Object getPost(final long id, final Continuation<? super PostEntity> p2) {
    final String _sql = "SELECT * FROM all_posts WHERE id=? LIMIT 1";
    // One bind argument, the id, at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal is handed to CoroutinesRoom.execute, which cancels it when the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<PostEntity>() {
      @Override
      public PostEntity call() throws Exception {
        // Opens a transaction so the post row and the reaction and translation rows read
        // afterwards reflect the same database state.
        __db.beginTransaction();
        try {
          final PostEntity _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Indices are resolved by name because SELECT * leaves the column order to the
            // source's definition; getColumnIndexOrThrow throws if a name is missing.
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
            // With LIMIT 1 this loop sees at most one row, so each map gets at most one key.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionReactions.containsKey(_tmpKey)) {
                _collectionReactions.put(_tmpKey, null);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionTranslations.containsKey(_tmpKey_1)) {
                _collectionTranslations.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactions);
            __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
            // False when the id matched no row. The result is then null, and the transaction still
            // ends as successful.
            if (_cursor.moveToFirst()) {
              final PostTable _tmpPostTable;
              // Same all-columns-NULL rule as in all(), applied through the named indices.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfHeadline) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfCommentsCount) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfShowAuthor) && _cursor.isNull(_cursorIndexOfShowComments) && _cursor.isNull(_cursorIndexOfShowReactions) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfImage)) {
                _tmpPostTable = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final long _tmpChannel;
                _tmpChannel = _cursor.getLong(_cursorIndexOfChannel);
                final Date _tmpCreatedAt;
                final long _tmp;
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
                _tmpContent = __postTableContent_Converter.from(_tmp_3);
                final List<PostTable.PostComment> _tmpComments;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfComments)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfComments);
                }
                _tmpComments = __postComment_Converter.from(_tmp_4);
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
                if (_cursor.isNull(_cursorIndexOfShowAuthor) && _cursor.isNull(_cursorIndexOfShowComments) && _cursor.isNull(_cursorIndexOfShowReactions)) {
                  _tmpOptions = null;
                } else {
                  final boolean _tmpShowAuthor;
                  _tmpShowAuthor = _cursor.getInt(_cursorIndexOfShowAuthor) != 0;
                  final boolean _tmpShowComments;
                  _tmpShowComments = _cursor.getInt(_cursorIndexOfShowComments) != 0;
                  final boolean _tmpShowReactions;
                  _tmpShowReactions = _cursor.getInt(_cursorIndexOfShowReactions) != 0;
                  _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
                }
                final PostTable.Story _tmpStory;
                if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName)) {
                  _tmpStory = null;
                } else {
                  final long _tmpId_1;
                  _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                  }
                  _tmpStory = new PostTable.Story(_tmpId_1,_tmpName);
                }
                final PostTable.Author _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfImage)) {
                  _tmpAuthor = null;
                } else {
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
                }
                _tmpPostTable = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
              }
              final ReactionsTable _tmpReactionsCollection;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpReactionsCollection = _collectionReactions.get(_tmpKey_2);
              final TranslationEntity _tmpTranslationsCollection;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpTranslationsCollection = _collectionTranslations.get(_tmpKey_3);
              _result = new PostEntity(_tmpPostTable,_tmpReactionsCollection,_tmpTranslationsCollection);
            } else {
              _result = null;
            }
            // Marks the read transaction successful. There are no writes, so this only lets
            // endTransaction finish without a rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is released here because each getPost call acquires its own and runs
            // the query once.
            _statement.release();
          }
        } finally {
          // Runs after the cursor is closed, because the inner finally completes first.
          __db.endTransaction();
        }
      }
    }, p2);
  }

  // Returns a Flow that runs the same single-row lookup as getPost when collected, and again after
  // any write to reactions, translations or all_posts. It emits null while no row has the id. The
  // query is prepared and bound once here, outside the callable, and reused on every re-run.
  @Override
  public Flow<PostEntity> observePost(final long id) {
    final String _sql = "SELECT * FROM all_posts WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // This table list drives Room's invalidation tracker. Leaving out reactions or translations
    // would stop updates when only related rows change.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"reactions","translations","all_posts"}, new Callable<PostEntity>() {
      @Override
      public PostEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final PostEntity _result;
          // Each run executes the same bound statement again; the cursor belongs to that run and
          // is closed below.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionReactions.containsKey(_tmpKey)) {
                _collectionReactions.put(_tmpKey, null);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionTranslations.containsKey(_tmpKey_1)) {
                _collectionTranslations.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactions);
            __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
            // An empty result gives null, which is emitted as a value rather than ending the Flow.
            if (_cursor.moveToFirst()) {
              final PostTable _tmpPostTable;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfHeadline) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfCommentsCount) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfShowAuthor) && _cursor.isNull(_cursorIndexOfShowComments) && _cursor.isNull(_cursorIndexOfShowReactions) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfImage)) {
                _tmpPostTable = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final long _tmpChannel;
                _tmpChannel = _cursor.getLong(_cursorIndexOfChannel);
                final Date _tmpCreatedAt;
                final long _tmp;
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
                _tmpContent = __postTableContent_Converter.from(_tmp_3);
                final List<PostTable.PostComment> _tmpComments;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfComments)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfComments);
                }
                _tmpComments = __postComment_Converter.from(_tmp_4);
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
                if (_cursor.isNull(_cursorIndexOfShowAuthor) && _cursor.isNull(_cursorIndexOfShowComments) && _cursor.isNull(_cursorIndexOfShowReactions)) {
                  _tmpOptions = null;
                } else {
                  final boolean _tmpShowAuthor;
                  _tmpShowAuthor = _cursor.getInt(_cursorIndexOfShowAuthor) != 0;
                  final boolean _tmpShowComments;
                  _tmpShowComments = _cursor.getInt(_cursorIndexOfShowComments) != 0;
                  final boolean _tmpShowReactions;
                  _tmpShowReactions = _cursor.getInt(_cursorIndexOfShowReactions) != 0;
                  _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
                }
                final PostTable.Story _tmpStory;
                if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName)) {
                  _tmpStory = null;
                } else {
                  final long _tmpId_1;
                  _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                  }
                  _tmpStory = new PostTable.Story(_tmpId_1,_tmpName);
                }
                final PostTable.Author _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfImage)) {
                  _tmpAuthor = null;
                } else {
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
                }
                _tmpPostTable = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
              }
              final ReactionsTable _tmpReactionsCollection;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpReactionsCollection = _collectionReactions.get(_tmpKey_2);
              final TranslationEntity _tmpTranslationsCollection;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpTranslationsCollection = _collectionTranslations.get(_tmpKey_3);
              _result = new PostEntity(_tmpPostTable,_tmpReactionsCollection,_tmpTranslationsCollection);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run. The statement must stay alive for later re-runs
            // triggered by table changes.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared query only when the garbage collector finalizes the callable, after
      // nothing references it any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every converter used here is created directly as a field, so the database
  // builder supplies none to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills _map in place: for each key (a post id) it sets the value to the reactions row whose
  // postId matches, leaving null where none exists. Callers pass keys with null values and read
  // the values afterwards.
  private void __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(
      final LongSparseArray<ReactionsTable> _map) {
    // No ids means no query, so an IN list with zero placeholders is never built.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits bind parameters per statement, so large key sets are split into chunks of at
    // most MAX_BIND_PARAMETER_CNT keys. Each chunk recurses through the single-query path below.
    // With the limit at 999 and 2100 keys, the chunks hold 999, 999 and 102 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ReactionsTable> _tmpInnerMap = new LongSparseArray<ReactionsTable>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys are copied in the map's sorted order with null values, which is the form the
        // single-query path expects.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once, its results are copied back, and a fresh chunk map is
        // started.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_tmpInnerMap);
          // putAll only writes keys already in _map, so _map's size stays at _limit and the keyAt
          // indices stay valid during the loop.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ReactionsTable>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the leftover partial chunk. This is skipped when the key count is an exact
      // multiple of the limit, for example 1998 keys.
      if (_tmpIndex > 0) {
        __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // Builds one IN list with a placeholder per key; three keys, for example, give IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `postId`,`reactions_like`,`reactions_love`,`reactions_haha`,`reactions_wow`,`reactions_sad`,`reactions_angry`,`reactions_own` FROM `reactions` WHERE `postId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, as there are no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in index order, so placeholder n gets the nth key.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Opens no transaction of its own. getPost and observePost call it inside theirs, while all()
    // does not.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postId");
      // If the result has no postId column, the method returns early and every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices match the order of the SELECT list built above.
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
        // Rows whose key was not requested are skipped. If several rows share a postId, the last
        // one read wins.
        if (_map.containsKey(_tmpKey)) {
          final ReactionsTable _item_1;
          final long _tmpPostId;
          _tmpPostId = _cursor.getLong(_cursorIndexOfPostId);
          final ReactionsTable.Reactions _tmpReactions;
          // Reactions is null only when all seven reaction columns are NULL; otherwise the counts
          // come from getInt.
          if (_cursor.isNull(_cursorIndexOfLike) && _cursor.isNull(_cursorIndexOfLove) && _cursor.isNull(_cursorIndexOfHaha) && _cursor.isNull(_cursorIndexOfWow) && _cursor.isNull(_cursorIndexOfSad) && _cursor.isNull(_cursorIndexOfAngry) && _cursor.isNull(_cursorIndexOfOwn)) {
            _tmpReactions = null;
          } else {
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
            // reactions_own reaches the converter as a String, or as null when the column is NULL.
            _tmpOwn = __reaction_Converter.from(_tmp);
            _tmpReactions = new ReactionsTable.Reactions(_tmpLike,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry,_tmpOwn);
          }
          // ReactionsTable keeps the postId even when its Reactions part is null.
          _item_1 = new ReactionsTable(_tmpPostId,_tmpReactions);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same in-place fill as the reactions helper, but it matches translations rows on their own id
  // column against the post ids.
  private void __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(
      final LongSparseArray<TranslationEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunking works as in the reactions helper: each chunk of at most MAX_BIND_PARAMETER_CNT keys
    // is queried separately and its results copied back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<TranslationEntity> _tmpInnerMap = new LongSparseArray<TranslationEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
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
    // Selects translations whose id equals a post id, so a translation row attaches to the post
    // with that same id.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is id here; a result without it returns early with every value still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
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
        // Unrequested ids are skipped, and a later row with the same id overwrites an earlier one.
        if (_map.containsKey(_tmpKey)) {
          final TranslationEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final TranslationEntity.Type _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          _tmpType = __type_Converter.from(_tmp);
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
          // show is true for any non-zero integer stored in the column.
          _tmpShow = _tmp_1 != 0;
          final TranslationEntity.Fields _tmpFields;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfFields)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfFields);
          }
          _tmpFields = __fields_Converter.from(_tmp_2);
          // Replaces the placeholder null for this id with the built entity.
          _item_1 = new TranslationEntity(_tmpId,_tmpType,_tmpHash,_tmpTo,_tmpShow,_tmpFields);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
