/*
 * Stores and reads stories, posts and each post's reactions and translations in a Room SQLite
 * database, converting every row column by column to and from StoryTable, PostTable,
 * ReactionsTable and TranslationEntity objects. All writes go through three INSERT OR REPLACE
 * adapters and four reusable SQL statements. The constructor builds all of them once, and they
 * share the single __db handle and the converter instances held in fields. Blocking methods run on
 * the caller's thread inside their own transaction. Suspend methods run through
 * CoroutinesRoom.execute, and the observe methods return Flows that re-run their query whenever a
 * watched table changes. Post reads take two passes: they collect the post ids, batch-load the
 * reactions and translations for those ids, then pair each post with its related rows in a
 * PostEntity.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.BaseConverters;
import io.brasarel.sdk.data.db.BaseConverters.DateConverter;
import io.brasarel.sdk.data.db.dto.PostEntity;
import io.brasarel.sdk.data.db.tables.PostTable;
import io.brasarel.sdk.data.db.tables.PostTable.Author;
import io.brasarel.sdk.data.db.tables.PostTable.Options;
import io.brasarel.sdk.data.db.tables.PostTable.PostComment;
import io.brasarel.sdk.data.db.tables.PostTable.Story;
import io.brasarel.sdk.data.db.tables.PostTableContent;
import io.brasarel.sdk.data.db.tables.ReactionsTable;
import io.brasarel.sdk.data.db.tables.ReactionsTable.Reaction;
import io.brasarel.sdk.data.db.tables.ReactionsTable.Reactions;
import io.brasarel.sdk.data.db.tables.stories.StoryTable;
import io.brasarel.sdk.data.db.tables.stories.StoryTable.Image;
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity;
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity.Fields;
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete DAO behind the abstract StoriesDao, bound to one RoomDatabase for its whole life. For
 * the composite operations (clear, saveStoriesWithPosts, saveStoryItems) the logic stays in the
 * superclass, and this class only wraps each call in a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoriesDao_Impl extends StoriesDao {
  // Handle used by every adapter, statement and query here. A transaction begun through it covers
  // every statement the same thread runs until the matching endTransaction.
  private final RoomDatabase __db;

  // Upserts rows into stories. Its bind() must fill placeholders in exactly the column order
  // written in its INSERT text.
  private final EntityInsertionAdapter<StoryTable> __insertionAdapterOfStoryTable;

  // Upserts rows into reactions, one row per post id, flattening the embedded Reactions counters
  // into separate columns.
  private final EntityInsertionAdapter<ReactionsTable> __insertionAdapterOfReactionsTable;

  // Upserts rows into posts, flattening the embedded Options, Story and Author objects into
  // prefixed columns so that one post is one row.
  private final EntityInsertionAdapter<PostTable> __insertionAdapterOfPostTable;

  // One instance serves every Date column in both directions. to() yields the long stored in
  // created, updated, created_at, updated_at and published_at, and from() rebuilds the Date from
  // that long when reading.
  private final BaseConverters.DateConverter __dateConverter = new BaseConverters.DateConverter();

  // Turns PostTableContent into the string stored in posts.content and back. A null string from
  // to() is written as SQL NULL, and a NULL column reaches from() as null.
  private final PostTableContent.Converter __content_Converter = new PostTableContent.Converter();

  // Turns the list of PostComment into the single string stored in posts.comments and back, so all
  // comments of a post live in one column.
  private final PostComment.Converter __postComment_Converter = new PostComment.Converter();

  // Converts the user's own Reaction to the string kept in reactions_own and back. A null result
  // is stored as NULL.
  private final ReactionsTable.Reaction.Converter __reaction_Converter = new ReactionsTable.Reaction.Converter();

  // Converts TranslationEntity.Type from the type column. It is used only when reading
  // translations rows, since this class never writes that table.
  private final TranslationEntity.Type.Converter __type_Converter = new TranslationEntity.Type.Converter();

  // Converts TranslationEntity.Fields from the fields column. Like the type converter, it is only
  // used when reading translations.
  private final TranslationEntity.Fields.Converter __fields_Converter = new TranslationEntity.Fields.Converter();

  // Reusable DELETE of every stories row. A SharedSQLiteStatement is handed out by acquire(), and
  // each caller must release() it in a finally block so the next caller can reuse the same
  // compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStories;

  // Reusable DELETE of every posts row. It touches neither reactions nor translations, so rows
  // there stay behind until something else removes them.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPosts;

  // Reusable statement that sets an absolute comment count for one post. Placeholder 1 takes the
  // count and placeholder 2 the post id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCommentsCount;

  // Reusable statement that adds one to a post's stored comment count. Its SQL is defined in the
  // constructor below.
  private final SharedSQLiteStatement __preparedStmtOfIncreateCommentsCount;

  // Only builds the adapter and statement objects and keeps the database handle. No SQL is run
  // against the database here.
  public StoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryTable = new EntityInsertionAdapter<StoryTable>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on the table's primary or
        // unique key replaces that row instead of failing. Saving the same story twice therefore
        // keeps the second copy. The placeholder order here fixes the indexes used in bind().
        return "INSERT OR REPLACE INTO `stories` (`id`,`channel_id`,`title`,`subtitle`,`published`,`created`,`updated`,`position`,`in_news_feed`,`in_mix_tab`,`allow_to_editor_limited`,`is_read_only`,`image_width`,`image_height`,`image_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Indexes 1 to 15 follow the column list above: ids at 1 and 2, texts at 3 and 4, flags and
      // dates at 5 to 12, image at 13 to 15. Moving a column in the INSERT text without moving its
      // bind index would write values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, StoryTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChannelId());
        // A null title is bound as SQL NULL explicitly, because bindString is not given null here.
        // The readers turn a NULL back into a null title.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtitle());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 or 0. For example,
        // published=true binds 1 at index 5, and readers treat any non-zero value as true.
        _tmp = value.getPublished() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Dates go in as the long returned by the converter, since bindLong needs a primitive
        // value. The same converter's from() reverses this on every read path.
        stmt.bindLong(6, __dateConverter.to(value.getCreated()));
        stmt.bindLong(7, __dateConverter.to(value.getUpdated()));
        // Position is what every story query sorts on (ORDER BY position ASC), so it decides the
        // order of returned lists.
        stmt.bindLong(8, value.getPosition());
        final int _tmp_1;
        _tmp_1 = value.getIncludeInNewsFeed() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIncludeInMixTab() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getAllowAccessToEditorLimited() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isReadOnly() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        // The embedded image is flattened into three columns. All three being NULL is the exact
        // shape that the readers map back to a null Image.
        final StoryTable.Image _tmpImage = value.getImage();
        if (_tmpImage != null) {
          stmt.bindLong(13, _tmpImage.getWidth());
          stmt.bindLong(14, _tmpImage.getHeight());
          // A present Image with a null url still binds width and height. For example, Image(640,
          // 360, null) stores 640, 360, NULL, and reading it back yields an Image with a null url,
          // not a null Image.
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpImage.getUrl());
          }
        } else {
          // A null Image writes NULL to all three image columns, so a later read gives a null
          // Image.
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__insertionAdapterOfReactionsTable = new EntityInsertionAdapter<ReactionsTable>(__db) {
      @Override
      public String createQuery() {
        // postId comes first. The seven reactions_ columns come from the embedded Reactions
        // object, with reactions_own holding the converted own reaction.
        return "INSERT OR REPLACE INTO `reactions` (`postId`,`reactions_like`,`reactions_love`,`reactions_haha`,`reactions_wow`,`reactions_sad`,`reactions_angry`,`reactions_own`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReactionsTable value) {
        // Rows are keyed by the post id. This is the value the relation loader matches against the
        // ids of posts when it attaches reactions to a PostEntity.
        stmt.bindLong(1, value.getPostId());
        final Reactions _tmpReactions = value.getReactions();
        // Counts are primitives and always bound when Reactions is present, so such a row never
        // has all seven columns NULL. The reader therefore rebuilds a non-null Reactions for it,
        // even when own is null.
        if (_tmpReactions != null) {
          stmt.bindLong(2, _tmpReactions.getLike());
          stmt.bindLong(3, _tmpReactions.getLove());
          stmt.bindLong(4, _tmpReactions.getHaha());
          stmt.bindLong(5, _tmpReactions.getWow());
          stmt.bindLong(6, _tmpReactions.getSad());
          stmt.bindLong(7, _tmpReactions.getAngry());
          // The user's own reaction is stored as the converter's string. A null from the converter
          // becomes NULL in column 8.
          final String _tmp = __reaction_Converter.to(_tmpReactions.getOwn());
          if (_tmp == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp);
          }
        } else {
          // A null Reactions writes NULL to all seven columns. The reader maps exactly that shape
          // back to a null Reactions inside a non-null ReactionsTable.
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
    this.__insertionAdapterOfPostTable = new EntityInsertionAdapter<PostTable>(__db) {
      @Override
      public String createQuery() {
        // The 21 columns are the post's own fields followed by the flattened options_, story_ and
        // author_ groups. The bind indexes below depend on this exact order.
        return "INSERT OR REPLACE INTO `posts` (`id`,`position`,`channel`,`created_at`,`updated_at`,`published_at`,`headline`,`content`,`comments`,`comments_count`,`locale`,`version`,`options_show_author`,`options_show_comments`,`options_show_reactions`,`story_id`,`story_name`,`author_id`,`author_email`,`author_name`,`author_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Indexes 4 to 6 are dates from the shared converter, 8 and 9 are converter strings, 13 to
      // 15 are option flags, 16 and 17 the story, and 18 to 21 the author. A null embedded object
      // becomes NULL across its whole group.
      @Override
      public void bind(SupportSQLiteStatement stmt, PostTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosition());
        stmt.bindLong(3, value.getChannel());
        stmt.bindLong(4, __dateConverter.to(value.getCreatedAt()));
        stmt.bindLong(5, __dateConverter.to(value.getUpdatedAt()));
        stmt.bindLong(6, __dateConverter.to(value.getPublishedAt()));
        if (value.getHeadline() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeadline());
        }
        // Content is stored as one string produced by the content converter. A null result binds
        // NULL rather than calling bindString with null.
        final String _tmp = __content_Converter.to(value.getContent());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        // The whole comments list is stored as one converted string, separate from comments_count.
        // The two count-update statements change only the count column, not this text.
        final String _tmp_1 = __postComment_Converter.to(value.getComments());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // comments_count is always bound as a number on insert. The update and increment
        // statements later adjust it in place without rewriting the row.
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
        final Options _tmpOptions = value.getOptions();
        // Options flags are stored as 1 or 0. A null Options writes NULL to all three columns,
        // which the readers turn back into a null Options.
        if (_tmpOptions != null) {
          final int _tmp_2;
          _tmp_2 = _tmpOptions.getShowAuthor() ? 1 : 0;
          stmt.bindLong(13, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpOptions.getShowComments() ? 1 : 0;
          stmt.bindLong(14, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpOptions.getShowReactions() ? 1 : 0;
          stmt.bindLong(15, _tmp_4);
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        final Story _tmpStory = value.getStory();
        // The story group keeps story_id and story_name. story_id is the column that observePosts
        // and getTotalStoryItems filter on, so a post saved with a null Story never matches those
        // queries.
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
        final Author _tmpAuthor = value.getAuthor();
        // Author id is always bound when an Author is present, and email, name and image can each
        // be NULL on their own. A null Author nulls all four columns.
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
    // Statement for deleteAllStories. The number of deleted rows that executeUpdateDelete returns
    // is not passed back to callers.
    this.__preparedStmtOfDeleteAllStories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stories";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPosts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM posts";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCommentsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new count and placeholder 2 the post id. updateCommentsCount binds
        // them in that order, and a post id with no row changes nothing.
        final String _query = "UPDATE posts SET comments_count=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfIncreateCommentsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both placeholders receive the same post id: the subquery reads that post's current count
        // and the outer UPDATE writes it plus one. For example, a stored count of 4 becomes 5.
        // When no post has the id, the outer WHERE matches no row and nothing changes.
        final String _query = "UPDATE posts SET comments_count=(SELECT comments_count FROM posts WHERE id=? LIMIT 1) +1 where id=?";
        return _query;
      }
    };
  }

  // Blocking upsert of a list of stories. assertNotSuspendingTransaction guards against running
  // this blocking call inside a coroutine transaction. The list is written in one transaction, so
  // if any row's insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
  // the whole batch. An empty list commits an empty transaction.
  @Override
  public void saveStories(final List<StoryTable> stories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Within one list, later items with the same key replace earlier ones because of OR REPLACE,
      // so duplicates leave only the last copy.
      __insertionAdapterOfStoryTable.insert(stories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking upsert of reactions rows, all in one transaction. A failure on any row undoes the
  // rows already written in this call.
  @Override
  public void saveReactions(final List<ReactionsTable> reactions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReactionsTable.insert(reactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking upsert of posts in one transaction. The wildcard list type lets callers pass lists of
  // PostTable subclasses, which the adapter binds through the PostTable getters.
  @Override
  public void savePosts(final List<? extends PostTable> posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostTable.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete of all stories. CoroutinesRoom.execute with true runs the callable as a
  // write, off the caller's coroutine unless a transaction is already open. The statement is
  // acquired before beginTransaction and released after endTransaction in the same finally block,
  // so it goes back to the shared slot even when the delete throws.
  @Override
  public Object deleteAllStories(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStories.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllStories.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspending delete of all posts, with the same acquire, transaction and release order as
  // deleteAllStories. Reactions and translations rows are left in place.
  @Override
  public Object deleteAllPosts(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPosts.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllPosts.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspending write of an absolute comment count. Both values are bound before the transaction
  // starts, and the statement is released after the transaction ends whether or not the update
  // succeeded.
  @Override
  public Object updateCommentsCount(final long postId, final int count,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentsCount.acquire();
        // Count is bound at 1 and post id at 2 to match the placeholders in the UPDATE. Swapping
        // them would write the id into comments_count of the post whose id equals the count.
        _stmt.bindLong(1, count);
        _stmt.bindLong(2, postId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCommentsCount.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspending one-step increment of a post's comment count. The same post id is bound at both
  // placeholders so the subquery and the WHERE clause refer to the same row.
  @Override
  public Object increateCommentsCount(final long postId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncreateCommentsCount.acquire();
        _stmt.bindLong(1, postId);
        _stmt.bindLong(2, postId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfIncreateCommentsCount.release(_stmt);
        }
      }
    }, continuation);
  }

  // Runs the superclass clear, itself a suspend function, inside one withTransaction block.
  // Whatever that method deletes either commits together or rolls back together, and the DAO calls
  // it makes share the same transaction.
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return StoriesDao_Impl.super.clear(__cont);
    }, continuation);
  }

  // Suspending read of every story across all channels, ordered by position. The SELECT names its
  // columns explicitly, so their cursor indexes are fixed constants rather than lookups by name.
  @Override
  public Object getStories(final Continuation<? super List<StoryTable>> continuation) {
    final String _sql = "SELECT `image_width`, `image_height`, `image_url`, `stories`.`id` AS `id`, `stories`.`channel_id` AS `channel_id`, `stories`.`title` AS `title`, `stories`.`subtitle` AS `subtitle`, `stories`.`published` AS `published`, `stories`.`created` AS `created`, `stories`.`updated` AS `updated`, `stories`.`position` AS `position`, `stories`.`in_news_feed` AS `in_news_feed`, `stories`.`in_mix_tab` AS `in_mix_tab`, `stories`.`allow_to_editor_limited` AS `allow_to_editor_limited`, `stories`.`is_read_only` AS `is_read_only` FROM stories ORDER BY stories.position ASC";
    // Zero placeholders, so nothing is bound. The statement is released in the finally block once
    // this single run finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets cancelling the coroutine abort the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StoryTable>>() {
      @Override
      public List<StoryTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These constants mirror the SELECT order: the three image columns come first at 0 to 2,
          // then id at 3 through is_read_only at 14. Reordering the SELECT text means updating
          // every one of them.
          final int _cursorIndexOfImageWidth = 0;
          final int _cursorIndexOfImageHeight = 1;
          final int _cursorIndexOfImageUrl = 2;
          final int _cursorIndexOfId = 3;
          final int _cursorIndexOfChannelId = 4;
          final int _cursorIndexOfTitle = 5;
          final int _cursorIndexOfSubtitle = 6;
          final int _cursorIndexOfPublished = 7;
          final int _cursorIndexOfCreated = 8;
          final int _cursorIndexOfUpdated = 9;
          final int _cursorIndexOfPosition = 10;
          final int _cursorIndexOfIncludeInNewsFeed = 11;
          final int _cursorIndexOfIncludeInMixTab = 12;
          final int _cursorIndexOfAllowAccessToEditorLimited = 13;
          final int _cursorIndexOfIsReadOnly = 14;
          // The list is sized from the row count up front. An empty table returns an empty list,
          // never null.
          final List<StoryTable> _result = new ArrayList<StoryTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoryTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChannelId;
            _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final boolean _tmpPublished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPublished);
            // Any non-zero stored value reads as true. Only 0 reads as false.
            _tmpPublished = _tmp != 0;
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            // The Date is rebuilt from the stored long by the same converter that wrote it in the
            // insertion adapter.
            _tmpCreated = __dateConverter.from(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIncludeInNewsFeed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIncludeInNewsFeed);
            _tmpIncludeInNewsFeed = _tmp_3 != 0;
            final boolean _tmpIncludeInMixTab;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIncludeInMixTab);
            _tmpIncludeInMixTab = _tmp_4 != 0;
            final boolean _tmpAllowAccessToEditorLimited;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAllowAccessToEditorLimited);
            _tmpAllowAccessToEditorLimited = _tmp_5 != 0;
            final boolean _tmpIsReadOnly;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsReadOnly);
            _tmpIsReadOnly = _tmp_6 != 0;
            final Image _tmpImage;
            // An Image is built unless all three image columns are NULL. A row with only width and
            // height set still yields an Image, with a null url.
            if (! (_cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl))) {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              _tmpImage = new Image(_tmpWidth,_tmpHeight,_tmpUrl);
            } else {
              _tmpImage = null;
            }
            // The constructor takes the image last, although it is the first column in the SELECT.
            // Arguments follow StoryTable's constructor, not the cursor order.
            _item = new StoryTable(_tmpId,_tmpChannelId,_tmpTitle,_tmpSubtitle,_tmpPublished,_tmpCreated,_tmpUpdated,_tmpPosition,_tmpIncludeInNewsFeed,_tmpIncludeInMixTab,_tmpAllowAccessToEditorLimited,_tmpIsReadOnly,_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released in this order on both success and
          // exception. The statement is not reused after this call.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending read of one post with its reactions and translation. It runs as a transaction
  // (true) so the post row and its related rows are read from the same database state, and it
  // returns null when no post has the id.
  @Override
  public Object getPost(final long postId, final Continuation<? super PostEntity> continuation) {
    final String _sql = "SELECT * FROM posts WHERE posts.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, postId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<PostEntity>() {
      @Override
      public PostEntity call() throws Exception {
        __db.beginTransaction();
        try {
          // A SELECT * result has its column positions looked up by name below. Each
          // getColumnIndexOrThrow fails if the posts table no longer has that column.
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
            final int _cursorIndexOfOptionsShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_author");
            final int _cursorIndexOfOptionsShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_comments");
            final int _cursorIndexOfOptionsShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_reactions");
            final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
            final int _cursorIndexOfStoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "story_name");
            final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
            final int _cursorIndexOfAuthorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "author_email");
            final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
            final int _cursorIndexOfAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
            // Keys are post ids and values start as null placeholders. The relation loaders fill
            // in the values for ids that have a matching row.
            final LongSparseArray<ReactionsTable> _collectionReactions = new LongSparseArray<ReactionsTable>();
            final LongSparseArray<TranslationEntity> _collectionTranslations = new LongSparseArray<TranslationEntity>();
            // First pass: record every returned post id in both maps. Duplicate ids collapse to
            // one key, so each id is looked up only once.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionReactions.put(_tmpKey, null);
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _collectionTranslations.put(_tmpKey_1, null);
            }
            // Rewinds to before the first row so the mapping pass below starts again at row 0
            // after the key-collection pass moved to the end.
            _cursor.moveToPosition(-1);
            // Reactions and translations are each loaded with one IN query per batch of keys, not
            // one query per post. Ids without a matching row keep their null value.
            __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactions);
            __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
            final PostEntity _result;
            // Only the first row is mapped. If the query returned no row, the result is null
            // rather than a PostEntity holding nulls.
            if (_cursor.moveToFirst()) {
              final PostTable _tmpPost;
              // PostTable is null only when every one of the 21 columns is NULL. Otherwise
              // primitive columns are read as numbers and nullable text columns are checked one by
              // one.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfHeadline) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfCommentsCount) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOptionsShowAuthor) && _cursor.isNull(_cursorIndexOfOptionsShowComments) && _cursor.isNull(_cursorIndexOfOptionsShowReactions) && _cursor.isNull(_cursorIndexOfStoryId) && _cursor.isNull(_cursorIndexOfStoryName) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorEmail) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorImage))) {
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
                // Content and comments are rebuilt by their converters. A NULL column reaches
                // from() as null, and what the converter returns in that case decides the field
                // value.
                _tmpContent = __content_Converter.from(_tmp_3);
                final List<PostComment> _tmpComments;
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
                final Options _tmpOptions;
                // Options is null only when all three flag columns are NULL. Any stored flag
                // causes all three to be read, each as non-zero means true.
                if (! (_cursor.isNull(_cursorIndexOfOptionsShowAuthor) && _cursor.isNull(_cursorIndexOfOptionsShowComments) && _cursor.isNull(_cursorIndexOfOptionsShowReactions))) {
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
                  _tmpOptions = new Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
                } else {
                  _tmpOptions = null;
                }
                final Story _tmpStory;
                // Story is null only when both story columns are NULL. A row with story_id but no
                // name gives a Story with a null name.
                if (! (_cursor.isNull(_cursorIndexOfStoryId) && _cursor.isNull(_cursorIndexOfStoryName))) {
                  final long _tmpId_1;
                  _tmpId_1 = _cursor.getLong(_cursorIndexOfStoryId);
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfStoryName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfStoryName);
                  }
                  _tmpStory = new Story(_tmpId_1,_tmpName);
                } else {
                  _tmpStory = null;
                }
                final Author _tmpAuthor;
                // Author is null only when all four author columns are NULL. Email, name and image
                // are each nullable on their own inside a present Author.
                if (! (_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorEmail) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorImage))) {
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
                  _tmpAuthor = new Author(_tmpId_2,_tmpEmail,_tmpName_1,_tmpImage);
                } else {
                  _tmpAuthor = null;
                }
                // PostTable's constructor takes options, story and author before content and
                // comments, unlike the column order. The arguments follow the constructor, not the
                // cursor.
                _tmpPost = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
              } else {
                _tmpPost = null;
              }
              final ReactionsTable _tmpReactions;
              // The related rows are looked up by this row's id. get returns null for ids that had
              // no reactions or translations row, so PostEntity can hold a post without them.
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpReactions = _collectionReactions.get(_tmpKey_2);
              final TranslationEntity _tmpTranslation;
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpTranslation = _collectionTranslations.get(_tmpKey_3);
              _result = new PostEntity(_tmpPost,_tmpReactions,_tmpTranslation);
            } else {
              _result = null;
            }
            // Success is marked before returning so endTransaction commits. The inner finally
            // closes the cursor and releases the statement before the outer finally ends the
            // transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Flow of one channel's stories, ordered by position. createFlow watches the stories table and
  // re-runs the callable after each change to it, emitting a fresh list each time.
  @Override
  public Flow<List<StoryTable>> observeStories(final long channelId) {
    final String _sql = "SELECT * FROM stories WHERE stories.channel_id=? ORDER BY stories.position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The channel id is bound once here. The same bound statement serves every re-run of the
    // flow's query, so it is not released after each run.
    _statement.bindLong(_argIndex, channelId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"stories"}, new Callable<List<StoryTable>>() {
      @Override
      public List<StoryTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Because of SELECT *, column positions are looked up by name on each run. A missing
          // column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIncludeInNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "in_news_feed");
          final int _cursorIndexOfIncludeInMixTab = CursorUtil.getColumnIndexOrThrow(_cursor, "in_mix_tab");
          final int _cursorIndexOfAllowAccessToEditorLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_to_editor_limited");
          final int _cursorIndexOfIsReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read_only");
          final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          // A channel with no stories emits an empty list.
          final List<StoryTable> _result = new ArrayList<StoryTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StoryTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChannelId;
            _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final boolean _tmpPublished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPublished);
            _tmpPublished = _tmp != 0;
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIncludeInNewsFeed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIncludeInNewsFeed);
            _tmpIncludeInNewsFeed = _tmp_3 != 0;
            final boolean _tmpIncludeInMixTab;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIncludeInMixTab);
            _tmpIncludeInMixTab = _tmp_4 != 0;
            final boolean _tmpAllowAccessToEditorLimited;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAllowAccessToEditorLimited);
            _tmpAllowAccessToEditorLimited = _tmp_5 != 0;
            final boolean _tmpIsReadOnly;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsReadOnly);
            _tmpIsReadOnly = _tmp_6 != 0;
            final Image _tmpImage;
            if (! (_cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl))) {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              _tmpImage = new Image(_tmpWidth,_tmpHeight,_tmpUrl);
            } else {
              _tmpImage = null;
            }
            _item = new StoryTable(_tmpId,_tmpChannelId,_tmpTitle,_tmpSubtitle,_tmpPublished,_tmpCreated,_tmpUpdated,_tmpPosition,_tmpIncludeInNewsFeed,_tmpIncludeInMixTab,_tmpAllowAccessToEditorLimited,_tmpIsReadOnly,_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement stays bound for the next re-run of
          // the flow.
          _cursor.close();
        }
      }

      // The shared statement is released when this callable object is finalized by the garbage
      // collector, not when a single query ends.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of one story within a channel. It emits null when no row matches, for example after
  // deleteAllStories removes it, and emits again when the row reappears.
  @Override
  public Flow<StoryTable> observeStory(final long channelId, final long storyId) {
    final String _sql = "SELECT * FROM stories WHERE stories.channel_id=? AND stories.id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // channelId goes to placeholder 1 and storyId to placeholder 2, matching the WHERE clause
    // order channel_id then id.
    _statement.bindLong(_argIndex, channelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, storyId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"stories"}, new Callable<StoryTable>() {
      @Override
      public StoryTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIncludeInNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "in_news_feed");
          final int _cursorIndexOfIncludeInMixTab = CursorUtil.getColumnIndexOrThrow(_cursor, "in_mix_tab");
          final int _cursorIndexOfAllowAccessToEditorLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_to_editor_limited");
          final int _cursorIndexOfIsReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read_only");
          final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final StoryTable _result;
          // With LIMIT 1 at most one row comes back. moveToFirst failing means no story matched,
          // and the flow emits null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChannelId;
            _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final boolean _tmpPublished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPublished);
            _tmpPublished = _tmp != 0;
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIncludeInNewsFeed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIncludeInNewsFeed);
            _tmpIncludeInNewsFeed = _tmp_3 != 0;
            final boolean _tmpIncludeInMixTab;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIncludeInMixTab);
            _tmpIncludeInMixTab = _tmp_4 != 0;
            final boolean _tmpAllowAccessToEditorLimited;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAllowAccessToEditorLimited);
            _tmpAllowAccessToEditorLimited = _tmp_5 != 0;
            final boolean _tmpIsReadOnly;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsReadOnly);
            _tmpIsReadOnly = _tmp_6 != 0;
            final Image _tmpImage;
            if (! (_cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl))) {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              _tmpImage = new Image(_tmpWidth,_tmpHeight,_tmpUrl);
            } else {
              _tmpImage = null;
            }
            _result = new StoryTable(_tmpId,_tmpChannelId,_tmpTitle,_tmpSubtitle,_tmpPublished,_tmpCreated,_tmpUpdated,_tmpPosition,_tmpIncludeInNewsFeed,_tmpIncludeInMixTab,_tmpAllowAccessToEditorLimited,_tmpIsReadOnly,_tmpImage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement bound in observeStory once the callable is finalized, as in
      // observeStories.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of a story's posts, each paired with its reactions and translation. It watches reactions,
  // translations and posts, so a reaction change alone re-emits the whole list even when no post
  // row changed.
  @Override
  public Flow<List<PostEntity>> observePosts(final long storyId) {
    final String _sql = "SELECT * FROM posts WHERE posts.story_id=? ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storyId);
    // Runs each re-query in a transaction (true), so posts and their related rows are read as one
    // consistent state on every emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"reactions","translations","posts"}, new Callable<List<PostEntity>>() {
      @Override
      public List<PostEntity> call() throws Exception {
        __db.beginTransaction();
        try {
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
            final int _cursorIndexOfOptionsShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_author");
            final int _cursorIndexOfOptionsShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_comments");
            final int _cursorIndexOfOptionsShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_reactions");
            final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
            final int _cursorIndexOfStoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "story_name");
            final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
            final int _cursorIndexOfAuthorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "author_email");
            final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
            final int _cursorIndexOfAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
            final LongSparseArray<ReactionsTable> _collectionReactions = new LongSparseArray<ReactionsTable>();
            final LongSparseArray<TranslationEntity> _collectionTranslations = new LongSparseArray<TranslationEntity>();
            // Same first pass as getPost: every post id becomes a key in both maps before the
            // related rows are fetched.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionReactions.put(_tmpKey, null);
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _collectionTranslations.put(_tmpKey_1, null);
            }
            // Rewinds after the key-collection pass so the mapping loop below sees every row again
            // from the start.
            _cursor.moveToPosition(-1);
            __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactions);
            __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
            // One PostEntity per cursor row, in position order. A story with no posts emits an
            // empty list.
            final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PostEntity _item;
              final PostTable _tmpPost;
              // As in getPost, PostTable is null only when all 21 columns of the row are NULL.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfHeadline) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfCommentsCount) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfOptionsShowAuthor) && _cursor.isNull(_cursorIndexOfOptionsShowComments) && _cursor.isNull(_cursorIndexOfOptionsShowReactions) && _cursor.isNull(_cursorIndexOfStoryId) && _cursor.isNull(_cursorIndexOfStoryName) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorEmail) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorImage))) {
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
                _tmpContent = __content_Converter.from(_tmp_3);
                final List<PostComment> _tmpComments;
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
                final Options _tmpOptions;
                if (! (_cursor.isNull(_cursorIndexOfOptionsShowAuthor) && _cursor.isNull(_cursorIndexOfOptionsShowComments) && _cursor.isNull(_cursorIndexOfOptionsShowReactions))) {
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
                  _tmpOptions = new Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
                } else {
                  _tmpOptions = null;
                }
                final Story _tmpStory;
                if (! (_cursor.isNull(_cursorIndexOfStoryId) && _cursor.isNull(_cursorIndexOfStoryName))) {
                  final long _tmpId_1;
                  _tmpId_1 = _cursor.getLong(_cursorIndexOfStoryId);
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfStoryName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfStoryName);
                  }
                  _tmpStory = new Story(_tmpId_1,_tmpName);
                } else {
                  _tmpStory = null;
                }
                final Author _tmpAuthor;
                if (! (_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorEmail) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorImage))) {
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
                  _tmpAuthor = new Author(_tmpId_2,_tmpEmail,_tmpName_1,_tmpImage);
                } else {
                  _tmpAuthor = null;
                }
                _tmpPost = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
              } else {
                _tmpPost = null;
              }
              // Related rows are matched by post id. Posts without them get null reactions or
              // translation inside their PostEntity.
              final ReactionsTable _tmpReactions;
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpReactions = _collectionReactions.get(_tmpKey_2);
              final TranslationEntity _tmpTranslation;
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpTranslation = _collectionTranslations.get(_tmpKey_3);
              _item = new PostEntity(_tmpPost,_tmpReactions,_tmpTranslation);
              _result.add(_item);
            }
            // Success is marked so endTransaction commits. The statement is not released here
            // because the flow reuses it on the next run.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement bound in observePosts is released only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking count of posts in one story of one channel. count(*) without GROUP BY returns exactly
  // one row, so an empty match yields 0 from the count itself. The 0 fallback only covers an empty
  // cursor.
  @Override
  public int getTotalStoryItems(final long channelId, final long storyId) {
    final String _sql = "SELECT count(*) FROM posts WHERE posts.channel=? AND posts.story_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, storyId);
    // Guards against running this blocking query inside a suspending transaction on the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking variant of the stories-by-channel query used by observeStories. It runs once and
  // returns the list, empty when the channel has no stories.
  @Override
  public List<StoryTable> getStories(final long channelId) {
    final String _sql = "SELECT * FROM stories WHERE stories.channel_id=? ORDER BY stories.position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfIncludeInNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "in_news_feed");
      final int _cursorIndexOfIncludeInMixTab = CursorUtil.getColumnIndexOrThrow(_cursor, "in_mix_tab");
      final int _cursorIndexOfAllowAccessToEditorLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_to_editor_limited");
      final int _cursorIndexOfIsReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read_only");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      // Uses the same per-row mapping as observeStories. The image is null only when all three
      // image columns are NULL, and flags read non-zero as true.
      final List<StoryTable> _result = new ArrayList<StoryTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StoryTable _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpChannelId;
        _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final boolean _tmpPublished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp != 0;
        final Date _tmpCreated;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        _tmpCreated = __dateConverter.from(_tmp_1);
        final Date _tmpUpdated;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
        _tmpUpdated = __dateConverter.from(_tmp_2);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final boolean _tmpIncludeInNewsFeed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIncludeInNewsFeed);
        _tmpIncludeInNewsFeed = _tmp_3 != 0;
        final boolean _tmpIncludeInMixTab;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIncludeInMixTab);
        _tmpIncludeInMixTab = _tmp_4 != 0;
        final boolean _tmpAllowAccessToEditorLimited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAllowAccessToEditorLimited);
        _tmpAllowAccessToEditorLimited = _tmp_5 != 0;
        final boolean _tmpIsReadOnly;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsReadOnly);
        _tmpIsReadOnly = _tmp_6 != 0;
        final Image _tmpImage;
        if (! (_cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl))) {
          final int _tmpWidth;
          _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          _tmpImage = new Image(_tmpWidth,_tmpHeight,_tmpUrl);
        } else {
          _tmpImage = null;
        }
        _item = new StoryTable(_tmpId,_tmpChannelId,_tmpTitle,_tmpSubtitle,_tmpPublished,_tmpCreated,_tmpUpdated,_tmpPosition,_tmpIncludeInNewsFeed,_tmpIncludeInMixTab,_tmpAllowAccessToEditorLimited,_tmpIsReadOnly,_tmpImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is single-use here, so it is released right after the cursor is closed, on
      // both success and exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Wraps the superclass method in one transaction so stories, posts and reactions commit
  // together. Any transaction begun during the superclass call nests inside this one, so a failure
  // anywhere in it rolls back the whole save.
  @Override
  public void saveStoriesWithPosts(final List<StoryTable> stories, final List<? extends PostTable> posts,
      final List<ReactionsTable> reactions) {
    __db.beginTransaction();
    try {
      super.saveStoriesWithPosts(stories, posts, reactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass method in one transaction so posts and their reactions are committed
  // together or not at all.
  @Override
  public void saveStoryItems(final List<? extends PostTable> posts, final List<ReactionsTable> reactions) {
    __db.beginTransaction();
    try {
      super.saveStoryItems(posts, reactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Fills the values of _map in place: each key is a post id, and a matching reactions row
  // replaces its null placeholder. Keys without a row stay null, which callers read as "no
  // reactions".
  private void __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(
      final LongSparseArray<ReactionsTable> _map) {
    // An empty map returns at once instead of building a query with an empty IN () list.
    if (_map.isEmpty()) {
      return;
    }
    // Taking the bind-parameter limit as 999, 2,100 keys split into batches of 999, 999 and 102.
    // Each batch is passed back into this method, takes the single-query path because its size is
    // within the limit, and its results are merged into _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one query: fetch in chunks and merge the results back.
      LongSparseArray<ReactionsTable> _tmpInnerMap = new LongSparseArray<ReactionsTable>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys are copied in index order with null values, so each batch has the same shape as a
        // first-time call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_tmpInnerMap);
          // putAll copies the batch's filled values back into _map. Keys the batch found no row
          // for are written back as null again.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ReactionsTable>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partly filled batch, for example the final 102 keys of 2,100.
      if (_tmpIndex > 0) {
        __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The projection lists columns in a fixed order, so the cursor indexes below are constants.
    // postId is at 0 and reactions_own at 7.
    _stringBuilder.append("SELECT `postId`,`reactions_like`,`reactions_love`,`reactions_haha`,`reactions_wow`,`reactions_sad`,`reactions_angry`,`reactions_own` FROM `reactions` WHERE `postId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key. For example, 3 keys give IN (?,?,?), and the argument count
    // passed to acquire matches.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in keyAt order, which for a LongSparseArray is ascending. Order does not
    // matter for IN, only the count does.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no postId column, the method returns and every value stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPostId = 0;
      final int _cursorIndexOfReactionsLike = 1;
      final int _cursorIndexOfReactionsLove = 2;
      final int _cursorIndexOfReactionsHaha = 3;
      final int _cursorIndexOfReactionsWow = 4;
      final int _cursorIndexOfReactionsSad = 5;
      final int _cursorIndexOfReactionsAngry = 6;
      final int _cursorIndexOfReactionsOwn = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose postId was requested are mapped, and put replaces the null placeholder.
        // If two rows share a postId, the later one wins.
        if (_map.containsKey(_tmpKey)) {
          final long _tmpPostId;
          _tmpPostId = _cursor.getLong(_cursorIndexOfPostId);
          final Reactions _tmpReactions;
          // Reactions is null only when all seven columns are NULL, the shape written by the
          // adapter for a null Reactions. Otherwise counts are read as ints and own goes through
          // the converter.
          if (! (_cursor.isNull(_cursorIndexOfReactionsLike) && _cursor.isNull(_cursorIndexOfReactionsLove) && _cursor.isNull(_cursorIndexOfReactionsHaha) && _cursor.isNull(_cursorIndexOfReactionsWow) && _cursor.isNull(_cursorIndexOfReactionsSad) && _cursor.isNull(_cursorIndexOfReactionsAngry) && _cursor.isNull(_cursorIndexOfReactionsOwn))) {
            final int _tmpLike;
            _tmpLike = _cursor.getInt(_cursorIndexOfReactionsLike);
            final int _tmpLove;
            _tmpLove = _cursor.getInt(_cursorIndexOfReactionsLove);
            final int _tmpHaha;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReactionsHaha);
            _tmpHaha = _tmp;
            final int _tmpWow;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReactionsWow);
            _tmpWow = _tmp_1;
            final int _tmpSad;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReactionsSad);
            _tmpSad = _tmp_2;
            final int _tmpAngry;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReactionsAngry);
            _tmpAngry = _tmp_3;
            final Reaction _tmpOwn;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReactionsOwn)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfReactionsOwn);
            }
            _tmpOwn = __reaction_Converter.from(_tmp_4);
            _tmpReactions = new Reactions(_tmpLike,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry,_tmpOwn);
          } else {
            _tmpReactions = null;
          }
          // A ReactionsTable is created for every matching row, even when its Reactions is null. A
          // post that has a reactions row therefore never gets a null ReactionsTable.
          final ReactionsTable _item_1 = new ReactionsTable(_tmpPostId,_tmpReactions);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batching and fill-in-place scheme as the reactions loader, for the translations table.
  // Keys are post ids matched against translations.id, so a translation attaches to the post whose
  // id equals its id.
  private void __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(
      final LongSparseArray<TranslationEntity> _map) {
    // An empty map returns without running a query.
    if (_map.isEmpty()) {
      return;
    }
    // Above the bind-parameter limit, keys are split into batches that each recurse through the
    // single-query path and merge back through putAll.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one query: fetch in chunks and merge the results back.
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
    // The fixed projection puts id at 0 and fields at 5. `to` and `show` are quoted with backticks
    // so they are read as column names.
    _stringBuilder.append("SELECT `id`,`type`,`hash`,`to`,`show`,`fields` FROM `translations` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the id column is absent, the method returns with every value still null.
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
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only requested ids are mapped. A later row with the same id overwrites the earlier
        // entry.
        if (_map.containsKey(_tmpKey)) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Type _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          // Type and fields are rebuilt by their converters from nullable strings. A NULL column
          // reaches from() as null.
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
          // show is stored as an integer. Any non-zero value reads as true.
          _tmpShow = _tmp_1 != 0;
          final Fields _tmpFields;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfFields)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfFields);
          }
          _tmpFields = __fields_Converter.from(_tmp_2);
          final TranslationEntity _item_1 = new TranslationEntity(_tmpId,_tmpType,_tmpHash,_tmpTo,_tmpShow,_tmpFields);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list, so no converter instances have to be supplied from outside. The
  // converters used here are created directly as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
