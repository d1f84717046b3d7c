/*
 * Implements the messaging data-access interface on a Room database. It turns rows of
 * messages_view, chats_preview and message_actions into FullMessageView, ChatPreview and
 * MessageActionEntity objects, and it runs deletes and inserts. Reads come in three forms: a
 * LimitOffsetPagingSource for paged history, Kotlin Flows that rerun their query whenever Room
 * reports a change to the observed view, and suspend calls that return one row or null. Writes are
 * suspend calls that acquire a shared prepared statement or an insertion adapter, bind the
 * arguments and run inside a database transaction. The converter instances held in fields are
 * shared by every read and write of one DAO instance.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.chat_sdk.db.entity.types.MessageType;
import io.brasarel.sdk.data.db.BaseConverters;
import io.brasarel.sdk.data.db.converters.ChatPermissionsConverter;
import io.brasarel.sdk.data.db.converters.LongListTypeConverter;
import io.brasarel.sdk.data.db.converters.MessageTypeConverter;
import io.brasarel.sdk.data.db.converters.PostTypeConverter;
import io.brasarel.sdk.data.db.converters.StringListTypeConverter;
import io.brasarel.sdk.data.db.tables.ItemEntity;
import io.brasarel.sdk.data.db.tables.MessageActionEntity;
import io.brasarel.sdk.data.db.tables.MessageActionEntity.Action;
import io.brasarel.sdk.data.db.tables.MessageActionEntity.Type;
import io.brasarel.sdk.data.db.tables.MessageEntity;
import io.brasarel.sdk.data.db.tables.PostTable;
import io.brasarel.sdk.data.db.tables.PostTable.Author;
import io.brasarel.sdk.data.db.tables.PostTable.Options;
import io.brasarel.sdk.data.db.tables.PostTable.PostComment;
import io.brasarel.sdk.data.db.tables.PostTable.Story;
import io.brasarel.sdk.data.db.tables.PostTableContent;
import io.brasarel.sdk.data.db.views.ChatPreview;
import io.brasarel.sdk.data.db.views.FullMessageView;
import io.brasarel.sdk.data.types.ChatAccess;
import io.brasarel.sdk.data.types.ChatAccessType;
import io.brasarel.sdk.data.types.ChatType;
import io.brasarel.sdk.v2.types.PostType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every method that takes a Continuation is the Java form of a Kotlin suspend function. It hands
 * its work to CoroutinesRoom or RoomDatabaseKt, and the caller's coroutine resumes with the
 * result. The Flow and PagingSource methods return at once; their queries run only when the result
 * is collected or paged.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagingDao_Impl implements MessagingDao {
  // Database handle shared by every statement, transaction, query and Flow in this class. All
  // deletes and inserts open and close their transactions on it, so they must keep to the begin,
  // set-successful, end order used below.
  private final RoomDatabase __db;

  // Insert helper for message_actions rows, built once in the constructor and reused by
  // saveMessageActions for each call and each list element.
  private final EntityInsertionAdapter<MessageActionEntity> __insertionAdapterOfMessageActionEntity;

  // Converts MessageActionEntity.Type to and from its stored string. The insert path uses toDb and
  // getMessageAction uses fromDb, so both directions must stay symmetric or a saved action would
  // read back as a different type.
  private final Type.Converter actionTypeConverter = new Type.Converter();

  // Converts MessageActionEntity.Action in both directions. It plays the same part for the action
  // column that actionTypeConverter plays for the type column.
  private final Action.Converter actionActionConverter = new Action.Converter();

  // Reusable DELETE on message_actions keyed by timetoken. It is acquired and released around each
  // deleteMessageAction call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageAction;

  // Turns the stored permissions string of a chat into a ChatAccess object. It is used only when
  // chats() builds ChatPreview rows.
  private final ChatPermissionsConverter __chatPermissionsConverter = new ChatPermissionsConverter();

  // Turns stored long values into Date objects. It is used for message creation times, the three
  // attachment timestamps and the chat created and updated times.
  private final BaseConverters.DateConverter __dateConverter = new BaseConverters.DateConverter();

  // Decodes the message type column, which may be NULL, into a MessageType for every message read
  // in this class.
  private final MessageTypeConverter __messageTypeConverter = new MessageTypeConverter();

  // Decodes the attachment_content text into a PostTableContent, both for message rows and for the
  // last message of a chat preview.
  private final PostTableContent.Converter postContentConverter = new PostTableContent.Converter();

  // Decodes the attachment_comments text into a list of PostComment objects.
  private final PostTable.PostComment.Converter postCommentConverter = new PostTable.PostComment.Converter();

  // Decodes members_info_ids text into a List of Long ids. This is one half of MembersInfo.
  private final LongListTypeConverter __longListTypeConverter = new LongListTypeConverter();

  // Decodes members_info_names text into a List of String names, which is the other half of
  // MembersInfo.
  private final StringListTypeConverter __stringListTypeConverter = new StringListTypeConverter();

  // Decodes the pinned_post_type column into a PostType for the pinned-post part of a message.
  private final PostTypeConverter __postTypeConverter = new PostTypeConverter();

  // Reusable DELETE removing every chats row whose id matches.
  private final SharedSQLiteStatement __preparedStmtOf__deleteChat;

  // Reusable DELETE removing every row of the message table for one chat.
  private final SharedSQLiteStatement __preparedStmtOf__deleteMessages;

  // Reusable DELETE removing every chat_to_member link for one chat.
  private final SharedSQLiteStatement __preparedStmtOf__deleteRelations;

  // Builds the insertion adapter and the four shared delete statements once per DAO. Each of these
  // objects only holds its SQL text and a binding recipe, and every later call reuses them instead
  // of creating new ones.
  public MessagingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageActionEntity = new EntityInsertionAdapter<MessageActionEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that a new row which conflicts with an existing row on a unique
        // key or primary key replaces that row rather than failing. Saving the same action twice
        // therefore leaves one row, holding the second copy's values.
        return "INSERT OR REPLACE INTO `message_actions` (`message_id`,`user_id`,`type`,`action`,`timetoken`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageActionEntity value) {
        // Bind positions follow the column list in createQuery: 1 message_id, 2 user_id, 3 type, 4
        // action, 5 timetoken. Reordering either the list or these calls would write values into
        // the wrong columns.
        stmt.bindLong(1, value.getMessageId());
        stmt.bindLong(2, value.getUserId());
        // The type converter may produce null, and bindString cannot take null, so position 3 is
        // bound as SQL NULL in that case.
        final String _tmp = MessagingDao_Impl.this.actionTypeConverter.toDb(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The action column follows the same rule: a null from the converter becomes SQL NULL at
        // position 4, and any other value is bound as text.
        final String _tmp_1 = MessagingDao_Impl.this.actionActionConverter.toDb(value.getAction());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // Timetoken is a primitive long, so it is always bound as a number and never as NULL.
        stmt.bindLong(5, value.getTimetoken());
      }
    };
    // Matches rows by timetoken alone. Every message_actions row carrying that timetoken is
    // removed, whatever its message or user.
    this.__preparedStmtOfDeleteMessageAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_actions WHERE message_actions.timetoken=?";
        return _query;
      }
    };
    // Deletes the chat row itself. The message rows and member links are removed by the two
    // statements that follow.
    this.__preparedStmtOf__deleteChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chats WHERE id=?";
        return _query;
      }
    };
    // Removes all messages of one chat in a single statement, through the chatId column of the
    // message table.
    this.__preparedStmtOf__deleteMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message WHERE chatId=?";
        return _query;
      }
    };
    // Removes the membership links of one chat through chat_to_member.chat_id.
    this.__preparedStmtOf__deleteRelations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_to_member WHERE chat_id=?";
        return _query;
      }
    };
  }

  // Deletes the chats row with the given id. The true flag marks the work as a write for
  // CoroutinesRoom. The Unit result only signals completion; it carries no row count.
  @Override
  public Object __deleteChat(final long chatId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared statement for this call. It is handed back in the finally block so the
        // next call can reuse it even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOf__deleteChat.acquire();
        int _argIndex = 1;
        // Arguments are bound before the transaction begins; binding does not touch the database,
        // so the order has no effect on the outcome.
        _stmt.bindLong(_argIndex, chatId);
        // The explicit transaction groups the delete with setTransactionSuccessful. If
        // executeUpdateDelete throws, the success flag is never set and endTransaction rolls the
        // change back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction ends before the statement is released, so the statement is never
          // handed back while its work is still open.
          __db.endTransaction();
          __preparedStmtOf__deleteChat.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every message of one chat from the message table. A chatId with no messages deletes
  // zero rows and still completes normally.
  @Override
  public Object __deleteMessages(final long chatId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOf__deleteMessages.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, chatId);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of affected rows, but it is dropped here, so
          // callers cannot tell whether any messages existed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOf__deleteMessages.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every membership link of one chat. The pattern is the same as the two methods above:
  // acquire, bind, transaction, release.
  @Override
  public Object __deleteRelations(final long chatId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOf__deleteRelations.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, chatId);
        __db.beginTransaction();
        try {
          // One statement removes all links at once, so a chat with 50 members produces 50 deleted
          // rows in a single call.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOf__deleteRelations.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds a paging source over the non-deleted messages of one chat, newest id first.
  // LimitOffsetPagingSource wraps this query with LIMIT and OFFSET for each page and invalidates
  // itself when Room reports a change to messages_view.
  @Override
  public PagingSource<Integer, FullMessageView> chatMessages(final long chatId) {
    // ORDER BY id DESC puts the largest id first, so page one holds the newest messages. deleted =
    // 0 drops rows flagged as deleted; for example a chat with ids 10, 11 and 12, where 11 is
    // flagged, yields 12 and then 10.
    final String _sql = "SELECT * FROM messages_view WHERE chatId=? AND deleted = 0 ORDER BY id DESC";
    // The 1 is the number of bind arguments, the single chatId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    // The table name passed here is the one Room observes. A write that Room reports against
    // messages_view invalidates this source, and the pager then creates a fresh one.
    return new LimitOffsetPagingSource<FullMessageView>(_statement, __db, "messages_view") {
      @Override
      protected List<FullMessageView> convertRows(Cursor cursor) {
        // SELECT * gives no fixed column order, so each index is looked up by name.
        // getColumnIndexOrThrow fails at once if the view lacks a column, such as after a schema
        // change that drops reactions_love.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(cursor, "created");
        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
        final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(cursor, "is_seen");
        final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(cursor, "self");
        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
        final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(cursor, "author_id");
        final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(cursor, "author_name");
        final int _cursorIndexOfAuthorAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "author_avatar");
        final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
        final int _cursorIndexOfAttachmentPosition = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_position");
        final int _cursorIndexOfAttachmentChannel = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_channel");
        final int _cursorIndexOfAttachmentCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_created_at");
        final int _cursorIndexOfAttachmentUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_updated_at");
        final int _cursorIndexOfAttachmentPublishedAt = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_published_at");
        final int _cursorIndexOfAttachmentHeadline = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_headline");
        final int _cursorIndexOfAttachmentOptionsShowAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_options_show_author");
        final int _cursorIndexOfAttachmentOptionsShowComments = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_options_show_comments");
        final int _cursorIndexOfAttachmentOptionsShowReactions = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_options_show_reactions");
        final int _cursorIndexOfAttachmentStoryId = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_story_id");
        final int _cursorIndexOfAttachmentStoryName = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_story_name");
        final int _cursorIndexOfAttachmentAuthorId = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_author_id");
        final int _cursorIndexOfAttachmentAuthorEmail = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_author_email");
        final int _cursorIndexOfAttachmentAuthorName = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_author_name");
        final int _cursorIndexOfAttachmentAuthorImage = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_author_image");
        final int _cursorIndexOfAttachmentContent = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_content");
        final int _cursorIndexOfAttachmentComments = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_comments");
        final int _cursorIndexOfAttachmentCommentsCount = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_comments_count");
        final int _cursorIndexOfAttachmentLocale = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_locale");
        final int _cursorIndexOfAttachmentVersion = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_version");
        final int _cursorIndexOfChatInfoName = CursorUtil.getColumnIndexOrThrow(cursor, "chat_info_name");
        final int _cursorIndexOfChatInfoDescription = CursorUtil.getColumnIndexOrThrow(cursor, "chat_info_description");
        final int _cursorIndexOfChatInfoAccessType = CursorUtil.getColumnIndexOrThrow(cursor, "chat_info_accessType");
        final int _cursorIndexOfMembersInfoIds = CursorUtil.getColumnIndexOrThrow(cursor, "members_info_ids");
        final int _cursorIndexOfMembersInfoNames = CursorUtil.getColumnIndexOrThrow(cursor, "members_info_names");
        final int _cursorIndexOfPinnedStoryId = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_story_id");
        final int _cursorIndexOfPinnedStoryChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_story_channel_id");
        final int _cursorIndexOfPinnedStoryTitle = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_story_title");
        final int _cursorIndexOfPinnedStorySubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_story_subtitle");
        final int _cursorIndexOfPinnedPostId = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_post_id");
        final int _cursorIndexOfPinnedPostStoryId = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_post_story_id");
        final int _cursorIndexOfPinnedPostChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_post_channel_id");
        final int _cursorIndexOfPinnedPostTitle = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_post_title");
        final int _cursorIndexOfPinnedPostType = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_post_type");
        final int _cursorIndexOfReactionsAngry = CursorUtil.getColumnIndexOrThrow(cursor, "reactions_angry");
        final int _cursorIndexOfReactionsSad = CursorUtil.getColumnIndexOrThrow(cursor, "reactions_sad");
        final int _cursorIndexOfReactionsWow = CursorUtil.getColumnIndexOrThrow(cursor, "reactions_wow");
        final int _cursorIndexOfReactionsHaha = CursorUtil.getColumnIndexOrThrow(cursor, "reactions_haha");
        final int _cursorIndexOfReactionsLove = CursorUtil.getColumnIndexOrThrow(cursor, "reactions_love");
        final int _cursorIndexOfReactionsLikes = CursorUtil.getColumnIndexOrThrow(cursor, "reactions_likes");
        // The list is sized from the row count so that filling it for a full page needs no
        // regrowth.
        final List<FullMessageView> _result = new ArrayList<FullMessageView>(cursor.getCount());
        // moveToNext advances from before the first row, so an empty page skips the loop and
        // returns an empty list.
        while (cursor.moveToNext()) {
          final FullMessageView _item;
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final long _tmpChatId;
          _tmpChatId = cursor.getLong(_cursorIndexOfChatId);
          final MessageType _tmpType;
          final String _tmp;
          // The type column may be NULL. The null-or-string value goes to the converter, which
          // decides the MessageType for both cases.
          if (cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfType);
          }
          _tmpType = __messageTypeConverter.fromDb(_tmp);
          final Date _tmpCreated;
          final long _tmp_1;
          // created is read without an isNull check, so a NULL there becomes whatever getLong
          // returns for NULL before the converter sees it.
          _tmp_1 = cursor.getLong(_cursorIndexOfCreated);
          _tmpCreated = __dateConverter.from(_tmp_1);
          final String _tmpText;
          if (cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = cursor.getString(_cursorIndexOfText);
          }
          // SQLite has no boolean type: any non-zero integer is true and 0 is false. Stored 1 and
          // stored 2 both give isRead true.
          final boolean _tmpIsRead;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsRead);
          _tmpIsRead = _tmp_2 != 0;
          final boolean _tmpIsSeen;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfIsSeen);
          _tmpIsSeen = _tmp_3 != 0;
          final boolean _tmpSelf;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfSelf);
          _tmpSelf = _tmp_4 != 0;
          final boolean _tmpDeleted;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp_5 != 0;
          // Member is null only when all three author columns are NULL. If even one is present,
          // for example only author_name, a Member is still built.
          final FullMessageView.Member _tmpMember;
          if (cursor.isNull(_cursorIndexOfAuthorId) && cursor.isNull(_cursorIndexOfAuthorName) && cursor.isNull(_cursorIndexOfAuthorAvatar)) {
            _tmpMember = null;
          } else {
            final long _tmpId_1;
            // The id is a primitive long read without an isNull check, so a row with a name but a
            // NULL author_id still produces a Member whose id comes from getLong on NULL.
            _tmpId_1 = cursor.getLong(_cursorIndexOfAuthorId);
            final String _tmpName;
            if (cursor.isNull(_cursorIndexOfAuthorName)) {
              _tmpName = null;
            } else {
              _tmpName = cursor.getString(_cursorIndexOfAuthorName);
            }
            final String _tmpAvatar;
            if (cursor.isNull(_cursorIndexOfAuthorAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = cursor.getString(_cursorIndexOfAuthorAvatar);
            }
            _tmpMember = new FullMessageView.Member(_tmpId_1,_tmpName,_tmpAvatar);
          }
          // The attachment counts as absent only when all 21 attachment columns are NULL,
          // including position, channel, options, story and author. A row with only
          // attachment_headline set still yields an ItemEntity whose other fields come from NULL
          // reads.
          final ItemEntity _tmpAttachment;
          if (cursor.isNull(_cursorIndexOfAttachmentId) && cursor.isNull(_cursorIndexOfAttachmentPosition) && cursor.isNull(_cursorIndexOfAttachmentChannel) && cursor.isNull(_cursorIndexOfAttachmentCreatedAt) && cursor.isNull(_cursorIndexOfAttachmentUpdatedAt) && cursor.isNull(_cursorIndexOfAttachmentPublishedAt) && cursor.isNull(_cursorIndexOfAttachmentHeadline) && cursor.isNull(_cursorIndexOfAttachmentContent) && cursor.isNull(_cursorIndexOfAttachmentComments) && cursor.isNull(_cursorIndexOfAttachmentCommentsCount) && cursor.isNull(_cursorIndexOfAttachmentLocale) && cursor.isNull(_cursorIndexOfAttachmentVersion) && cursor.isNull(_cursorIndexOfAttachmentOptionsShowAuthor) && cursor.isNull(_cursorIndexOfAttachmentOptionsShowComments) && cursor.isNull(_cursorIndexOfAttachmentOptionsShowReactions) && cursor.isNull(_cursorIndexOfAttachmentStoryId) && cursor.isNull(_cursorIndexOfAttachmentStoryName) && cursor.isNull(_cursorIndexOfAttachmentAuthorId) && cursor.isNull(_cursorIndexOfAttachmentAuthorEmail) && cursor.isNull(_cursorIndexOfAttachmentAuthorName) && cursor.isNull(_cursorIndexOfAttachmentAuthorImage)) {
            _tmpAttachment = null;
          } else {
            final long _tmpId_2;
            // Id and the three dates below are read as primitive longs, so NULL values are not
            // preserved as null in ItemEntity.
            _tmpId_2 = cursor.getLong(_cursorIndexOfAttachmentId);
            final Date _tmpCreatedAt;
            final long _tmp_6;
            _tmp_6 = cursor.getLong(_cursorIndexOfAttachmentCreatedAt);
            _tmpCreatedAt = __dateConverter.from(_tmp_6);
            final Date _tmpUpdatedAt;
            final long _tmp_7;
            _tmp_7 = cursor.getLong(_cursorIndexOfAttachmentUpdatedAt);
            _tmpUpdatedAt = __dateConverter.from(_tmp_7);
            final Date _tmpPublishedAt;
            final long _tmp_8;
            _tmp_8 = cursor.getLong(_cursorIndexOfAttachmentPublishedAt);
            _tmpPublishedAt = __dateConverter.from(_tmp_8);
            final String _tmpHeadline;
            if (cursor.isNull(_cursorIndexOfAttachmentHeadline)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = cursor.getString(_cursorIndexOfAttachmentHeadline);
            }
            final PostTableContent _tmpContent;
            final String _tmp_9;
            if (cursor.isNull(_cursorIndexOfAttachmentContent)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = cursor.getString(_cursorIndexOfAttachmentContent);
            }
            // The raw text, or null, goes to the content converter, so its handling of null
            // decides what ItemEntity receives.
            _tmpContent = postContentConverter.from(_tmp_9);
            final List<PostComment> _tmpComments;
            final String _tmp_10;
            if (cursor.isNull(_cursorIndexOfAttachmentComments)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = cursor.getString(_cursorIndexOfAttachmentComments);
            }
            // Comments use their own converter. A NULL column passes null into it rather than an
            // empty string.
            _tmpComments = postCommentConverter.from(_tmp_10);
            final int _tmpCommentsCount;
            // The comment count is a primitive int, so a NULL stored value is not kept as null.
            _tmpCommentsCount = cursor.getInt(_cursorIndexOfAttachmentCommentsCount);
            final String _tmpLocale;
            if (cursor.isNull(_cursorIndexOfAttachmentLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = cursor.getString(_cursorIndexOfAttachmentLocale);
            }
            final String _tmpVersion;
            if (cursor.isNull(_cursorIndexOfAttachmentVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = cursor.getString(_cursorIndexOfAttachmentVersion);
            }
            // Options is nested inside the attachment. It is null only when its three flag columns
            // are all NULL; otherwise each flag follows the non-zero-is-true rule.
            final Options _tmpOptions;
            if (cursor.isNull(_cursorIndexOfAttachmentOptionsShowAuthor) && cursor.isNull(_cursorIndexOfAttachmentOptionsShowComments) && cursor.isNull(_cursorIndexOfAttachmentOptionsShowReactions)) {
              _tmpOptions = null;
            } else {
              final boolean _tmpShowAuthor;
              final int _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfAttachmentOptionsShowAuthor);
              _tmpShowAuthor = _tmp_11 != 0;
              final boolean _tmpShowComments;
              final int _tmp_12;
              _tmp_12 = cursor.getInt(_cursorIndexOfAttachmentOptionsShowComments);
              _tmpShowComments = _tmp_12 != 0;
              final boolean _tmpShowReactions;
              final int _tmp_13;
              _tmp_13 = cursor.getInt(_cursorIndexOfAttachmentOptionsShowReactions);
              _tmpShowReactions = _tmp_13 != 0;
              _tmpOptions = new Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
            }
            // Story is null only when both story id and story name are NULL; a story with a name
            // but no id still gets built.
            final Story _tmpStory;
            if (cursor.isNull(_cursorIndexOfAttachmentStoryId) && cursor.isNull(_cursorIndexOfAttachmentStoryName)) {
              _tmpStory = null;
            } else {
              final long _tmpId_3;
              _tmpId_3 = cursor.getLong(_cursorIndexOfAttachmentStoryId);
              final String _tmpName_1;
              if (cursor.isNull(_cursorIndexOfAttachmentStoryName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = cursor.getString(_cursorIndexOfAttachmentStoryName);
              }
              _tmpStory = new Story(_tmpId_3,_tmpName_1);
            }
            // Author is null only when id, email, name and image are all NULL. Each string is
            // null-checked on its own, but the id is not.
            final Author _tmpAuthor;
            if (cursor.isNull(_cursorIndexOfAttachmentAuthorId) && cursor.isNull(_cursorIndexOfAttachmentAuthorEmail) && cursor.isNull(_cursorIndexOfAttachmentAuthorName) && cursor.isNull(_cursorIndexOfAttachmentAuthorImage)) {
              _tmpAuthor = null;
            } else {
              final long _tmpId_4;
              _tmpId_4 = cursor.getLong(_cursorIndexOfAttachmentAuthorId);
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfAttachmentAuthorEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfAttachmentAuthorEmail);
              }
              final String _tmpName_2;
              if (cursor.isNull(_cursorIndexOfAttachmentAuthorName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = cursor.getString(_cursorIndexOfAttachmentAuthorName);
              }
              final String _tmpImage;
              if (cursor.isNull(_cursorIndexOfAttachmentAuthorImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = cursor.getString(_cursorIndexOfAttachmentAuthorImage);
              }
              _tmpAuthor = new Author(_tmpId_4,_tmpEmail,_tmpName_2,_tmpImage);
            }
            // Position and channel are not constructor arguments, so they are applied through
            // setters right after construction. Leaving these two calls out would leave them at
            // whatever defaults ItemEntity sets.
            _tmpAttachment = new ItemEntity(_tmpId_2,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
            _tmpAttachment.setPosition(cursor.getInt(_cursorIndexOfAttachmentPosition));
            _tmpAttachment.setChannel(cursor.getLong(_cursorIndexOfAttachmentChannel));
          }
          // ChatInfo is built when any of name, description or access type is present, and is null
          // when all three are NULL.
          final MessageEntity.ChatInfo _tmpChatInfo;
          if (cursor.isNull(_cursorIndexOfChatInfoName) && cursor.isNull(_cursorIndexOfChatInfoDescription) && cursor.isNull(_cursorIndexOfChatInfoAccessType)) {
            _tmpChatInfo = null;
          } else {
            final String _tmpName_3;
            if (cursor.isNull(_cursorIndexOfChatInfoName)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = cursor.getString(_cursorIndexOfChatInfoName);
            }
            final String _tmpDescription;
            if (cursor.isNull(_cursorIndexOfChatInfoDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = cursor.getString(_cursorIndexOfChatInfoDescription);
            }
            final ChatAccessType _tmpAccessType;
            // Access type is not null-checked before getString. The helper maps a null string to
            // null and throws IllegalArgumentException for text it does not know, which aborts
            // loading the whole page.
            _tmpAccessType = __ChatAccessType_stringToEnum(cursor.getString(_cursorIndexOfChatInfoAccessType));
            _tmpChatInfo = new MessageEntity.ChatInfo(_tmpName_3,_tmpDescription,_tmpAccessType);
          }
          // MembersInfo is null only when both list columns are NULL. If just one is present, the
          // other converter receives null.
          final MessageEntity.MembersInfo _tmpMembersInfo;
          if (cursor.isNull(_cursorIndexOfMembersInfoIds) && cursor.isNull(_cursorIndexOfMembersInfoNames)) {
            _tmpMembersInfo = null;
          } else {
            final List<Long> _tmpIds;
            final String _tmp_14;
            if (cursor.isNull(_cursorIndexOfMembersInfoIds)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = cursor.getString(_cursorIndexOfMembersInfoIds);
            }
            // Ids and names are decoded separately, so nothing here checks that the two lists have
            // the same length or line up by position.
            _tmpIds = __longListTypeConverter.fromDb(_tmp_14);
            final List<String> _tmpNames;
            final String _tmp_15;
            if (cursor.isNull(_cursorIndexOfMembersInfoNames)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = cursor.getString(_cursorIndexOfMembersInfoNames);
            }
            _tmpNames = __stringListTypeConverter.fromDb(_tmp_15);
            _tmpMembersInfo = new MessageEntity.MembersInfo(_tmpIds,_tmpNames);
          }
          // PinnedStory is null only when id, channel id, title and subtitle are all NULL. Id and
          // channel id are primitive longs read without null checks.
          final MessageEntity.PinnedStory _tmpPinnedStory;
          if (cursor.isNull(_cursorIndexOfPinnedStoryId) && cursor.isNull(_cursorIndexOfPinnedStoryChannelId) && cursor.isNull(_cursorIndexOfPinnedStoryTitle) && cursor.isNull(_cursorIndexOfPinnedStorySubtitle)) {
            _tmpPinnedStory = null;
          } else {
            final long _tmpId_5;
            _tmpId_5 = cursor.getLong(_cursorIndexOfPinnedStoryId);
            final long _tmpChannelId;
            _tmpChannelId = cursor.getLong(_cursorIndexOfPinnedStoryChannelId);
            final String _tmpTitle;
            if (cursor.isNull(_cursorIndexOfPinnedStoryTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = cursor.getString(_cursorIndexOfPinnedStoryTitle);
            }
            final String _tmpSubtitle;
            if (cursor.isNull(_cursorIndexOfPinnedStorySubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = cursor.getString(_cursorIndexOfPinnedStorySubtitle);
            }
            _tmpPinnedStory = new MessageEntity.PinnedStory(_tmpId_5,_tmpChannelId,_tmpTitle,_tmpSubtitle);
          }
          // PinnedPost checks five columns; its id, story id and channel id are longs read without
          // null checks, and its type goes through the post type converter.
          final MessageEntity.PinnedPost _tmpPinnedPost;
          if (cursor.isNull(_cursorIndexOfPinnedPostId) && cursor.isNull(_cursorIndexOfPinnedPostStoryId) && cursor.isNull(_cursorIndexOfPinnedPostChannelId) && cursor.isNull(_cursorIndexOfPinnedPostTitle) && cursor.isNull(_cursorIndexOfPinnedPostType)) {
            _tmpPinnedPost = null;
          } else {
            final long _tmpId_6;
            _tmpId_6 = cursor.getLong(_cursorIndexOfPinnedPostId);
            final long _tmpStoryId;
            _tmpStoryId = cursor.getLong(_cursorIndexOfPinnedPostStoryId);
            final long _tmpChannelId_1;
            _tmpChannelId_1 = cursor.getLong(_cursorIndexOfPinnedPostChannelId);
            final String _tmpTitle_1;
            if (cursor.isNull(_cursorIndexOfPinnedPostTitle)) {
              _tmpTitle_1 = null;
            } else {
              _tmpTitle_1 = cursor.getString(_cursorIndexOfPinnedPostTitle);
            }
            final PostType _tmpType_1;
            final String _tmp_16;
            if (cursor.isNull(_cursorIndexOfPinnedPostType)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = cursor.getString(_cursorIndexOfPinnedPostType);
            }
            _tmpType_1 = __postTypeConverter.fromDb(_tmp_16);
            _tmpPinnedPost = new MessageEntity.PinnedPost(_tmpId_6,_tmpStoryId,_tmpChannelId_1,_tmpTitle_1,_tmpType_1);
          }
          // Reactions is null only when all six counters are NULL. If one counter is set, the
          // other five are read as ints from their NULL columns.
          final MessageEntity.Reactions _tmpReactions;
          if (cursor.isNull(_cursorIndexOfReactionsAngry) && cursor.isNull(_cursorIndexOfReactionsSad) && cursor.isNull(_cursorIndexOfReactionsWow) && cursor.isNull(_cursorIndexOfReactionsHaha) && cursor.isNull(_cursorIndexOfReactionsLove) && cursor.isNull(_cursorIndexOfReactionsLikes)) {
            _tmpReactions = null;
          } else {
            final int _tmpAngry;
            _tmpAngry = cursor.getInt(_cursorIndexOfReactionsAngry);
            final int _tmpSad;
            _tmpSad = cursor.getInt(_cursorIndexOfReactionsSad);
            final int _tmpWow;
            _tmpWow = cursor.getInt(_cursorIndexOfReactionsWow);
            final int _tmpHaha;
            _tmpHaha = cursor.getInt(_cursorIndexOfReactionsHaha);
            final int _tmpLove;
            _tmpLove = cursor.getInt(_cursorIndexOfReactionsLove);
            final int _tmpLikes;
            _tmpLikes = cursor.getInt(_cursorIndexOfReactionsLikes);
            // The constructor order is likes, love, haha, wow, sad, angry, the reverse of the read
            // order above. Matching the arguments by name rather than by position keeps, for
            // example, a likes count of 5 from landing in angry.
            _tmpReactions = new MessageEntity.Reactions(_tmpLikes,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry);
          }
          // The sixteen values are passed in FullMessageView's constructor order, which must match
          // that class's parameter list exactly.
          _item = new FullMessageView(_tmpId,_tmpChatId,_tmpType,_tmpCreated,_tmpText,_tmpIsRead,_tmpIsSeen,_tmpSelf,_tmpDeleted,_tmpMember,_tmpAttachment,_tmpChatInfo,_tmpMembersInfo,_tmpPinnedStory,_tmpPinnedPost,_tmpReactions);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Emits the full chat list as a Flow, one ChatPreview per chats_preview row, each with its chat
  // data and an optional embedded last message. The list is rebuilt from scratch each time Room
  // reports a change to chats_preview.
  @Override
  public Flow<List<ChatPreview>> chats() {
    // The explicit column list fixes each column's position, which lets call() use constant
    // indices. Columns prefixed m_ describe the last message and those prefixed c_ describe the
    // chat. Inserting a column in the middle would shift every index after it.
    final String _sql = "SELECT `m_id`, `m_chatId`, `m_type`, `m_created`, `m_text`, `m_is_read`, `m_is_seen`, `m_self`, `m_deleted`, `m_author_id`, `m_author_name`, `m_author_avatar`, `m_attachment_id`, `m_attachment_position`, `m_attachment_channel`, `m_attachment_created_at`, `m_attachment_updated_at`, `m_attachment_published_at`, `m_attachment_headline`, `m_attachment_content`, `m_attachment_comments`, `m_attachment_comments_count`, `m_attachment_locale`, `m_attachment_version`, `m_attachment_options_show_author`, `m_attachment_options_show_comments`, `m_attachment_options_show_reactions`, `m_attachment_story_id`, `m_attachment_story_name`, `m_attachment_author_id`, `m_attachment_author_email`, `m_attachment_author_name`, `m_attachment_author_image`, `m_chat_info_name`, `m_chat_info_description`, `m_chat_info_accessType`, `m_members_info_ids`, `m_members_info_names`, `m_pinned_story_id`, `m_pinned_story_channel_id`, `m_pinned_story_title`, `m_pinned_story_subtitle`, `m_pinned_post_id`, `m_pinned_post_story_id`, `m_pinned_post_channel_id`, `m_pinned_post_title`, `m_pinned_post_type`, `m_reactions_likes`, `m_reactions_love`, `m_reactions_haha`, `m_reactions_wow`, `m_reactions_sad`, `m_reactions_angry`, `c_id`, `c_channel_id`, `c_name`, `c_description`, `c_type`, `c_access_type`, `c_permissions`, `c_created`, `c_updated`, `c_receive_push`, `c_image`, `c_unread`, `c_users_count`, `c_recipient_id` FROM chats_preview";
    // No placeholders appear in this query, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run inside a transaction. The array names the view Room
    // watches, and each reported change to chats_preview reruns call() and emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chats_preview"}, new Callable<List<ChatPreview>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ChatPreview> call() throws Exception {
        // Runs the query for one emission. The cursor is closed in the finally block so that it is
        // freed even when a mapping step throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices follow the SELECT order from zero. For example m_attachment_id is the 13th
          // name listed, so its index is 12, and m_chat_info_name is the 34th, giving 33.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfChatId = 1;
          final int _cursorIndexOfType = 2;
          final int _cursorIndexOfCreated = 3;
          final int _cursorIndexOfText = 4;
          final int _cursorIndexOfIsRead = 5;
          final int _cursorIndexOfIsSeen = 6;
          final int _cursorIndexOfSelf = 7;
          final int _cursorIndexOfDeleted = 8;
          final int _cursorIndexOfAuthorId = 9;
          final int _cursorIndexOfAuthorName = 10;
          final int _cursorIndexOfAuthorAvatar = 11;
          final int _cursorIndexOfAttachmentId = 12;
          final int _cursorIndexOfAttachmentPosition = 13;
          final int _cursorIndexOfAttachmentChannel = 14;
          final int _cursorIndexOfAttachmentCreatedAt = 15;
          final int _cursorIndexOfAttachmentUpdatedAt = 16;
          final int _cursorIndexOfAttachmentPublishedAt = 17;
          final int _cursorIndexOfAttachmentHeadline = 18;
          final int _cursorIndexOfAttachmentContent = 19;
          final int _cursorIndexOfAttachmentComments = 20;
          final int _cursorIndexOfAttachmentCommentsCount = 21;
          final int _cursorIndexOfAttachmentLocale = 22;
          final int _cursorIndexOfAttachmentVersion = 23;
          final int _cursorIndexOfAttachmentOptionsShowAuthor = 24;
          final int _cursorIndexOfAttachmentOptionsShowComments = 25;
          final int _cursorIndexOfAttachmentOptionsShowReactions = 26;
          final int _cursorIndexOfAttachmentStoryId = 27;
          final int _cursorIndexOfAttachmentStoryName = 28;
          final int _cursorIndexOfAttachmentAuthorId = 29;
          final int _cursorIndexOfAttachmentAuthorEmail = 30;
          final int _cursorIndexOfAttachmentAuthorName = 31;
          final int _cursorIndexOfAttachmentAuthorImage = 32;
          final int _cursorIndexOfChatInfoName = 33;
          final int _cursorIndexOfChatInfoDescription = 34;
          final int _cursorIndexOfChatInfoAccessType = 35;
          final int _cursorIndexOfMembersInfoIds = 36;
          final int _cursorIndexOfMembersInfoNames = 37;
          final int _cursorIndexOfPinnedStoryId = 38;
          final int _cursorIndexOfPinnedStoryChannelId = 39;
          final int _cursorIndexOfPinnedStoryTitle = 40;
          final int _cursorIndexOfPinnedStorySubtitle = 41;
          final int _cursorIndexOfPinnedPostId = 42;
          final int _cursorIndexOfPinnedPostStoryId = 43;
          final int _cursorIndexOfPinnedPostChannelId = 44;
          final int _cursorIndexOfPinnedPostTitle = 45;
          final int _cursorIndexOfPinnedPostType = 46;
          // The reaction indices look reversed because the SELECT lists likes, love, haha, wow,
          // sad, angry at positions 47 to 52. Angry, listed last among the m_ columns, is
          // therefore 52, and likes is 47.
          final int _cursorIndexOfReactionsAngry = 52;
          final int _cursorIndexOfReactionsSad = 51;
          final int _cursorIndexOfReactionsWow = 50;
          final int _cursorIndexOfReactionsHaha = 49;
          final int _cursorIndexOfReactionsLove = 48;
          final int _cursorIndexOfReactionsLikes = 47;
          // The chat's own columns start at 53 (c_id) and run to 66 (c_recipient_id), which makes
          // 67 columns in total. The _1 suffix separates c_id from m_chatId at index 1.
          final int _cursorIndexOfChatId_1 = 53;
          final int _cursorIndexOfChannelId = 54;
          final int _cursorIndexOfName = 55;
          final int _cursorIndexOfDescription = 56;
          final int _cursorIndexOfType_1 = 57;
          final int _cursorIndexOfAccessType = 58;
          final int _cursorIndexOfPermissions = 59;
          final int _cursorIndexOfCreated_1 = 60;
          final int _cursorIndexOfUpdated = 61;
          final int _cursorIndexOfReceivePush = 62;
          final int _cursorIndexOfImage = 63;
          final int _cursorIndexOfUnread = 64;
          final int _cursorIndexOfUsersCount = 65;
          final int _cursorIndexOfRecipientId = 66;
          // One ChatPreview is produced per view row, so the list has exactly getCount() entries.
          final List<ChatPreview> _result = new ArrayList<ChatPreview>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatPreview _item;
            final long _tmpChatId;
            // The chat id is a primitive long, while the channel id below is a nullable Long that
            // keeps SQL NULL as null.
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId_1);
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
            // Chat type is decoded by the private switch helper. Only the exact strings "Group"
            // and "Direct" are accepted; anything else throws and stops this emission.
            _tmpType = __ChatType_stringToEnum(_cursor.getString(_cursorIndexOfType_1));
            final ChatAccessType _tmpAccessType;
            // The chat's access type goes through the same helper as the last message's
            // chat_info_accessType, so the two columns must use the same spelling.
            _tmpAccessType = __ChatAccessType_stringToEnum(_cursor.getString(_cursorIndexOfAccessType));
            final ChatAccess _tmpPermissions;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPermissions);
            }
            // The permissions text, or null when the column is NULL, goes to the permissions
            // converter, which returns the ChatAccess.
            _tmpPermissions = __chatPermissionsConverter.fromDb(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated_1);
            // Created and updated are read as primitive longs and converted to Date; a NULL stored
            // value is not passed on as null.
            _tmpCreated = __dateConverter.from(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final boolean _tmpReceivePush;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceivePush);
            // A non-zero receive_push means true, so 1 or any other non-zero value enables it.
            _tmpReceivePush = _tmp_3 != 0;
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            // Unread is a nullable Integer, so a NULL column stays null instead of turning into 0.
            // This lets callers tell a count of zero from a missing count.
            final Integer _tmpUnread;
            if (_cursor.isNull(_cursorIndexOfUnread)) {
              _tmpUnread = null;
            } else {
              _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
            }
            final int _tmpUsersCount;
            _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
            // Recipient id is nullable and is kept as null when the column is NULL.
            final Long _tmpRecipientId;
            if (_cursor.isNull(_cursorIndexOfRecipientId)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getLong(_cursorIndexOfRecipientId);
            }
            // The last message is null only when all 53 m_ columns are NULL, as for a preview row
            // with no message data. A single non-null m_ column makes the code build a
            // FullMessageView from the rest.
            final FullMessageView _tmpLastMessage;
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChatId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfIsRead) && _cursor.isNull(_cursorIndexOfIsSeen) && _cursor.isNull(_cursorIndexOfSelf) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorAvatar) && _cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentPosition) && _cursor.isNull(_cursorIndexOfAttachmentChannel) && _cursor.isNull(_cursorIndexOfAttachmentCreatedAt) && _cursor.isNull(_cursorIndexOfAttachmentUpdatedAt) && _cursor.isNull(_cursorIndexOfAttachmentPublishedAt) && _cursor.isNull(_cursorIndexOfAttachmentHeadline) && _cursor.isNull(_cursorIndexOfAttachmentContent) && _cursor.isNull(_cursorIndexOfAttachmentComments) && _cursor.isNull(_cursorIndexOfAttachmentCommentsCount) && _cursor.isNull(_cursorIndexOfAttachmentLocale) && _cursor.isNull(_cursorIndexOfAttachmentVersion) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowAuthor) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowComments) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowReactions) && _cursor.isNull(_cursorIndexOfAttachmentStoryId) && _cursor.isNull(_cursorIndexOfAttachmentStoryName) && _cursor.isNull(_cursorIndexOfAttachmentAuthorId) && _cursor.isNull(_cursorIndexOfAttachmentAuthorEmail) && _cursor.isNull(_cursorIndexOfAttachmentAuthorName) && _cursor.isNull(_cursorIndexOfAttachmentAuthorImage) && _cursor.isNull(_cursorIndexOfChatInfoName) && _cursor.isNull(_cursorIndexOfChatInfoDescription) && _cursor.isNull(_cursorIndexOfChatInfoAccessType) && _cursor.isNull(_cursorIndexOfMembersInfoIds) && _cursor.isNull(_cursorIndexOfMembersInfoNames) && _cursor.isNull(_cursorIndexOfPinnedStoryId) && _cursor.isNull(_cursorIndexOfPinnedStoryChannelId) && _cursor.isNull(_cursorIndexOfPinnedStoryTitle) && _cursor.isNull(_cursorIndexOfPinnedStorySubtitle) && _cursor.isNull(_cursorIndexOfPinnedPostId) && _cursor.isNull(_cursorIndexOfPinnedPostStoryId) && _cursor.isNull(_cursorIndexOfPinnedPostChannelId) && _cursor.isNull(_cursorIndexOfPinnedPostTitle) && _cursor.isNull(_cursorIndexOfPinnedPostType) && _cursor.isNull(_cursorIndexOfReactionsAngry) && _cursor.isNull(_cursorIndexOfReactionsSad) && _cursor.isNull(_cursorIndexOfReactionsWow) && _cursor.isNull(_cursorIndexOfReactionsHaha) && _cursor.isNull(_cursorIndexOfReactionsLove) && _cursor.isNull(_cursorIndexOfReactionsLikes)) {
              _tmpLastMessage = null;
            } else {
              final long _tmpId;
              // From here the mapping repeats the single-message mapping, but it uses the fixed m_
              // indices instead of indices looked up by name.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpChatId_1;
              _tmpChatId_1 = _cursor.getLong(_cursorIndexOfChatId);
              final MessageType _tmpType_1;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfType);
              }
              // Message type decoding matches the paged query: the value, or null, goes to the
              // MessageType converter.
              _tmpType_1 = __messageTypeConverter.fromDb(_tmp_4);
              final Date _tmpCreated_1;
              final long _tmp_5;
              _tmp_5 = _cursor.getLong(_cursorIndexOfCreated);
              _tmpCreated_1 = __dateConverter.from(_tmp_5);
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final boolean _tmpIsRead;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsRead);
              // The read, seen, self and deleted flags each follow the non-zero-is-true rule, so
              // stored 0 is the only false value.
              _tmpIsRead = _tmp_6 != 0;
              final boolean _tmpIsSeen;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsSeen);
              _tmpIsSeen = _tmp_7 != 0;
              final boolean _tmpSelf;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfSelf);
              _tmpSelf = _tmp_8 != 0;
              final boolean _tmpDeleted;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_9 != 0;
              final FullMessageView.Member _tmpMember;
              // Author Member is null only when all three author columns are NULL; otherwise it is
              // built with a primitive id.
              if (_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorAvatar)) {
                _tmpMember = null;
              } else {
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(_cursorIndexOfAuthorId);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfAuthorName);
                }
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAuthorAvatar)) {
                  _tmpAvatar = null;
                } else {
                  _tmpAvatar = _cursor.getString(_cursorIndexOfAuthorAvatar);
                }
                _tmpMember = new FullMessageView.Member(_tmpId_1,_tmpName_1,_tmpAvatar);
              }
              final ItemEntity _tmpAttachment;
              // The same 21-column rule applies as for message rows: a single non-null attachment
              // column is enough to build an ItemEntity.
              if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentPosition) && _cursor.isNull(_cursorIndexOfAttachmentChannel) && _cursor.isNull(_cursorIndexOfAttachmentCreatedAt) && _cursor.isNull(_cursorIndexOfAttachmentUpdatedAt) && _cursor.isNull(_cursorIndexOfAttachmentPublishedAt) && _cursor.isNull(_cursorIndexOfAttachmentHeadline) && _cursor.isNull(_cursorIndexOfAttachmentContent) && _cursor.isNull(_cursorIndexOfAttachmentComments) && _cursor.isNull(_cursorIndexOfAttachmentCommentsCount) && _cursor.isNull(_cursorIndexOfAttachmentLocale) && _cursor.isNull(_cursorIndexOfAttachmentVersion) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowAuthor) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowComments) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowReactions) && _cursor.isNull(_cursorIndexOfAttachmentStoryId) && _cursor.isNull(_cursorIndexOfAttachmentStoryName) && _cursor.isNull(_cursorIndexOfAttachmentAuthorId) && _cursor.isNull(_cursorIndexOfAttachmentAuthorEmail) && _cursor.isNull(_cursorIndexOfAttachmentAuthorName) && _cursor.isNull(_cursorIndexOfAttachmentAuthorImage)) {
                _tmpAttachment = null;
              } else {
                final long _tmpId_2;
                _tmpId_2 = _cursor.getLong(_cursorIndexOfAttachmentId);
                final Date _tmpCreatedAt;
                final long _tmp_10;
                _tmp_10 = _cursor.getLong(_cursorIndexOfAttachmentCreatedAt);
                _tmpCreatedAt = __dateConverter.from(_tmp_10);
                final Date _tmpUpdatedAt;
                final long _tmp_11;
                _tmp_11 = _cursor.getLong(_cursorIndexOfAttachmentUpdatedAt);
                _tmpUpdatedAt = __dateConverter.from(_tmp_11);
                final Date _tmpPublishedAt;
                final long _tmp_12;
                _tmp_12 = _cursor.getLong(_cursorIndexOfAttachmentPublishedAt);
                _tmpPublishedAt = __dateConverter.from(_tmp_12);
                final String _tmpHeadline;
                if (_cursor.isNull(_cursorIndexOfAttachmentHeadline)) {
                  _tmpHeadline = null;
                } else {
                  _tmpHeadline = _cursor.getString(_cursorIndexOfAttachmentHeadline);
                }
                final PostTableContent _tmpContent;
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfAttachmentContent)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = _cursor.getString(_cursorIndexOfAttachmentContent);
                }
                // Content and comments use the same shared converters as the message queries, so a
                // change to either converter affects every read path in this class.
                _tmpContent = postContentConverter.from(_tmp_13);
                final List<PostComment> _tmpComments;
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfAttachmentComments)) {
                  _tmp_14 = null;
                } else {
                  _tmp_14 = _cursor.getString(_cursorIndexOfAttachmentComments);
                }
                _tmpComments = postCommentConverter.from(_tmp_14);
                final int _tmpCommentsCount;
                _tmpCommentsCount = _cursor.getInt(_cursorIndexOfAttachmentCommentsCount);
                final String _tmpLocale;
                if (_cursor.isNull(_cursorIndexOfAttachmentLocale)) {
                  _tmpLocale = null;
                } else {
                  _tmpLocale = _cursor.getString(_cursorIndexOfAttachmentLocale);
                }
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfAttachmentVersion)) {
                  _tmpVersion = null;
                } else {
                  _tmpVersion = _cursor.getString(_cursorIndexOfAttachmentVersion);
                }
                final Options _tmpOptions;
                // Options, story and author are each built only when at least one of their own
                // columns is non-null.
                if (_cursor.isNull(_cursorIndexOfAttachmentOptionsShowAuthor) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowComments) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowReactions)) {
                  _tmpOptions = null;
                } else {
                  final boolean _tmpShowAuthor;
                  final int _tmp_15;
                  _tmp_15 = _cursor.getInt(_cursorIndexOfAttachmentOptionsShowAuthor);
                  _tmpShowAuthor = _tmp_15 != 0;
                  final boolean _tmpShowComments;
                  final int _tmp_16;
                  _tmp_16 = _cursor.getInt(_cursorIndexOfAttachmentOptionsShowComments);
                  _tmpShowComments = _tmp_16 != 0;
                  final boolean _tmpShowReactions;
                  final int _tmp_17;
                  _tmp_17 = _cursor.getInt(_cursorIndexOfAttachmentOptionsShowReactions);
                  _tmpShowReactions = _tmp_17 != 0;
                  _tmpOptions = new Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
                }
                final Story _tmpStory;
                if (_cursor.isNull(_cursorIndexOfAttachmentStoryId) && _cursor.isNull(_cursorIndexOfAttachmentStoryName)) {
                  _tmpStory = null;
                } else {
                  final long _tmpId_3;
                  _tmpId_3 = _cursor.getLong(_cursorIndexOfAttachmentStoryId);
                  final String _tmpName_2;
                  if (_cursor.isNull(_cursorIndexOfAttachmentStoryName)) {
                    _tmpName_2 = null;
                  } else {
                    _tmpName_2 = _cursor.getString(_cursorIndexOfAttachmentStoryName);
                  }
                  _tmpStory = new Story(_tmpId_3,_tmpName_2);
                }
                final Author _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAttachmentAuthorId) && _cursor.isNull(_cursorIndexOfAttachmentAuthorEmail) && _cursor.isNull(_cursorIndexOfAttachmentAuthorName) && _cursor.isNull(_cursorIndexOfAttachmentAuthorImage)) {
                  _tmpAuthor = null;
                } else {
                  final long _tmpId_4;
                  _tmpId_4 = _cursor.getLong(_cursorIndexOfAttachmentAuthorId);
                  final String _tmpEmail;
                  if (_cursor.isNull(_cursorIndexOfAttachmentAuthorEmail)) {
                    _tmpEmail = null;
                  } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfAttachmentAuthorEmail);
                  }
                  final String _tmpName_3;
                  if (_cursor.isNull(_cursorIndexOfAttachmentAuthorName)) {
                    _tmpName_3 = null;
                  } else {
                    _tmpName_3 = _cursor.getString(_cursorIndexOfAttachmentAuthorName);
                  }
                  final String _tmpImage_1;
                  if (_cursor.isNull(_cursorIndexOfAttachmentAuthorImage)) {
                    _tmpImage_1 = null;
                  } else {
                    _tmpImage_1 = _cursor.getString(_cursorIndexOfAttachmentAuthorImage);
                  }
                  _tmpAuthor = new Author(_tmpId_4,_tmpEmail,_tmpName_3,_tmpImage_1);
                }
                // As in the other mappings, position and channel are set after construction
                // through setters, from indices 13 and 14.
                _tmpAttachment = new ItemEntity(_tmpId_2,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
                _tmpAttachment.setPosition(_cursor.getInt(_cursorIndexOfAttachmentPosition));
                _tmpAttachment.setChannel(_cursor.getLong(_cursorIndexOfAttachmentChannel));
              }
              final MessageEntity.ChatInfo _tmpChatInfo;
              // ChatInfo for the last message uses indices 33 to 35. It is independent of the
              // chat's own c_ name and description columns.
              if (_cursor.isNull(_cursorIndexOfChatInfoName) && _cursor.isNull(_cursorIndexOfChatInfoDescription) && _cursor.isNull(_cursorIndexOfChatInfoAccessType)) {
                _tmpChatInfo = null;
              } else {
                final String _tmpName_4;
                if (_cursor.isNull(_cursorIndexOfChatInfoName)) {
                  _tmpName_4 = null;
                } else {
                  _tmpName_4 = _cursor.getString(_cursorIndexOfChatInfoName);
                }
                final String _tmpDescription_1;
                if (_cursor.isNull(_cursorIndexOfChatInfoDescription)) {
                  _tmpDescription_1 = null;
                } else {
                  _tmpDescription_1 = _cursor.getString(_cursorIndexOfChatInfoDescription);
                }
                final ChatAccessType _tmpAccessType_1;
                // An unknown access-type string in m_chat_info_accessType throws
                // IllegalArgumentException and fails the whole list, not just this preview.
                _tmpAccessType_1 = __ChatAccessType_stringToEnum(_cursor.getString(_cursorIndexOfChatInfoAccessType));
                _tmpChatInfo = new MessageEntity.ChatInfo(_tmpName_4,_tmpDescription_1,_tmpAccessType_1);
              }
              final MessageEntity.MembersInfo _tmpMembersInfo;
              // MembersInfo is built from indices 36 and 37 when either list column is present.
              if (_cursor.isNull(_cursorIndexOfMembersInfoIds) && _cursor.isNull(_cursorIndexOfMembersInfoNames)) {
                _tmpMembersInfo = null;
              } else {
                final List<Long> _tmpIds;
                final String _tmp_18;
                if (_cursor.isNull(_cursorIndexOfMembersInfoIds)) {
                  _tmp_18 = null;
                } else {
                  _tmp_18 = _cursor.getString(_cursorIndexOfMembersInfoIds);
                }
                _tmpIds = __longListTypeConverter.fromDb(_tmp_18);
                final List<String> _tmpNames;
                final String _tmp_19;
                if (_cursor.isNull(_cursorIndexOfMembersInfoNames)) {
                  _tmp_19 = null;
                } else {
                  _tmp_19 = _cursor.getString(_cursorIndexOfMembersInfoNames);
                }
                _tmpNames = __stringListTypeConverter.fromDb(_tmp_19);
                _tmpMembersInfo = new MessageEntity.MembersInfo(_tmpIds,_tmpNames);
              }
              final MessageEntity.PinnedStory _tmpPinnedStory;
              // PinnedStory is built from indices 38 to 41. Its id and channel id are primitive
              // longs read without null checks.
              if (_cursor.isNull(_cursorIndexOfPinnedStoryId) && _cursor.isNull(_cursorIndexOfPinnedStoryChannelId) && _cursor.isNull(_cursorIndexOfPinnedStoryTitle) && _cursor.isNull(_cursorIndexOfPinnedStorySubtitle)) {
                _tmpPinnedStory = null;
              } else {
                final long _tmpId_5;
                _tmpId_5 = _cursor.getLong(_cursorIndexOfPinnedStoryId);
                final long _tmpChannelId_1;
                _tmpChannelId_1 = _cursor.getLong(_cursorIndexOfPinnedStoryChannelId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfPinnedStoryTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfPinnedStoryTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfPinnedStorySubtitle)) {
                  _tmpSubtitle = null;
                } else {
                  _tmpSubtitle = _cursor.getString(_cursorIndexOfPinnedStorySubtitle);
                }
                _tmpPinnedStory = new MessageEntity.PinnedStory(_tmpId_5,_tmpChannelId_1,_tmpTitle,_tmpSubtitle);
              }
              final MessageEntity.PinnedPost _tmpPinnedPost;
              // PinnedPost is built from indices 42 to 46; the post type string is decoded by the
              // shared PostType converter.
              if (_cursor.isNull(_cursorIndexOfPinnedPostId) && _cursor.isNull(_cursorIndexOfPinnedPostStoryId) && _cursor.isNull(_cursorIndexOfPinnedPostChannelId) && _cursor.isNull(_cursorIndexOfPinnedPostTitle) && _cursor.isNull(_cursorIndexOfPinnedPostType)) {
                _tmpPinnedPost = null;
              } else {
                final long _tmpId_6;
                _tmpId_6 = _cursor.getLong(_cursorIndexOfPinnedPostId);
                final long _tmpStoryId;
                _tmpStoryId = _cursor.getLong(_cursorIndexOfPinnedPostStoryId);
                final long _tmpChannelId_2;
                _tmpChannelId_2 = _cursor.getLong(_cursorIndexOfPinnedPostChannelId);
                final String _tmpTitle_1;
                if (_cursor.isNull(_cursorIndexOfPinnedPostTitle)) {
                  _tmpTitle_1 = null;
                } else {
                  _tmpTitle_1 = _cursor.getString(_cursorIndexOfPinnedPostTitle);
                }
                final PostType _tmpType_2;
                final String _tmp_20;
                if (_cursor.isNull(_cursorIndexOfPinnedPostType)) {
                  _tmp_20 = null;
                } else {
                  _tmp_20 = _cursor.getString(_cursorIndexOfPinnedPostType);
                }
                _tmpType_2 = __postTypeConverter.fromDb(_tmp_20);
                _tmpPinnedPost = new MessageEntity.PinnedPost(_tmpId_6,_tmpStoryId,_tmpChannelId_2,_tmpTitle_1,_tmpType_2);
              }
              final MessageEntity.Reactions _tmpReactions;
              // The reaction checks use the reversed indices 47 to 52 set up above. Reactions is
              // null only when all six are NULL.
              if (_cursor.isNull(_cursorIndexOfReactionsAngry) && _cursor.isNull(_cursorIndexOfReactionsSad) && _cursor.isNull(_cursorIndexOfReactionsWow) && _cursor.isNull(_cursorIndexOfReactionsHaha) && _cursor.isNull(_cursorIndexOfReactionsLove) && _cursor.isNull(_cursorIndexOfReactionsLikes)) {
                _tmpReactions = null;
              } else {
                final int _tmpAngry;
                _tmpAngry = _cursor.getInt(_cursorIndexOfReactionsAngry);
                final int _tmpSad;
                _tmpSad = _cursor.getInt(_cursorIndexOfReactionsSad);
                final int _tmpWow;
                _tmpWow = _cursor.getInt(_cursorIndexOfReactionsWow);
                final int _tmpHaha;
                _tmpHaha = _cursor.getInt(_cursorIndexOfReactionsHaha);
                final int _tmpLove;
                _tmpLove = _cursor.getInt(_cursorIndexOfReactionsLove);
                final int _tmpLikes;
                _tmpLikes = _cursor.getInt(_cursorIndexOfReactionsLikes);
                // Arguments again follow constructor order likes, love, haha, wow, sad, angry, not
                // the order in which the values were read.
                _tmpReactions = new MessageEntity.Reactions(_tmpLikes,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry);
              }
              // The assembled last message is attached to this preview. A preview whose m_ columns
              // are all NULL keeps _tmpLastMessage null.
              _tmpLastMessage = new FullMessageView(_tmpId,_tmpChatId_1,_tmpType_1,_tmpCreated_1,_tmpText,_tmpIsRead,_tmpIsSeen,_tmpSelf,_tmpDeleted,_tmpMember,_tmpAttachment,_tmpChatInfo,_tmpMembersInfo,_tmpPinnedStory,_tmpPinnedPost,_tmpReactions);
            }
            // Fifteen values in ChatPreview's constructor order: the fourteen chat fields first,
            // then the last message.
            _item = new ChatPreview(_tmpChatId,_tmpChannelId,_tmpName,_tmpDescription,_tmpType,_tmpAccessType,_tmpPermissions,_tmpCreated,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUnread,_tmpUsersCount,_tmpRecipientId,_tmpLastMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor here, not the statement, lets the next emission rerun the same
          // bound statement.
          _cursor.close();
        }
      }
    });
  }

  // Chat deletion runs the interface's default deleteChat body inside one withTransaction block,
  // so all the database work that body does commits or rolls back together.
  @Override
  public Object deleteChat(final long chatId, final Continuation<? super Unit> $completion) {
    // The lambda forwards this DAO and the chat id to the Kotlin default implementation. The inner
    // continuation __cont is the one withTransaction supplies, so the default body runs inside the
    // transaction scope.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MessagingDao.DefaultImpls.deleteChat(MessagingDao_Impl.this, chatId, __cont), $completion);
  }

  // Deletes message_actions rows whose timetoken equals actionsId. Despite the parameter name, no
  // id column is consulted.
  @Override
  public Object deleteMessageAction(final long actionsId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageAction.acquire();
        int _argIndex = 1;
        // The argument binds to the timetoken placeholder. A value matching no row deletes nothing
        // and still completes normally.
        _stmt.bindLong(_argIndex, actionsId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Marking success before endTransaction commits the delete; an exception before this
          // line leaves the flag unset and rolls it back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMessageAction.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same query as chatMessages, but the whole result is delivered as a list through a Flow, with
  // no paging. Every change reported against messages_view reloads and maps every non-deleted
  // message of the chat.
  @Override
  public Flow<List<FullMessageView>> getChatMessages(final long chatId) {
    final String _sql = "SELECT * FROM messages_view WHERE chatId=? AND deleted = 0 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    // Observes messages_view. Each emission is a fresh list ordered newest id first.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"messages_view"}, new Callable<List<FullMessageView>>() {
      @Override
      protected void finalize() {
        // Release waits for finalization because the bound statement is reused on each rerun for
        // the life of the Flow.
        _statement.release();
      }

      @Override
      public List<FullMessageView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name on every run; SELECT * leaves the order to the
          // view definition.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_seen");
          final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "self");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
          final int _cursorIndexOfAuthorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar");
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfAttachmentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_position");
          final int _cursorIndexOfAttachmentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_channel");
          final int _cursorIndexOfAttachmentCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_created_at");
          final int _cursorIndexOfAttachmentUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_updated_at");
          final int _cursorIndexOfAttachmentPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_published_at");
          final int _cursorIndexOfAttachmentHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_headline");
          final int _cursorIndexOfAttachmentOptionsShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_author");
          final int _cursorIndexOfAttachmentOptionsShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_comments");
          final int _cursorIndexOfAttachmentOptionsShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_reactions");
          final int _cursorIndexOfAttachmentStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_story_id");
          final int _cursorIndexOfAttachmentStoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_story_name");
          final int _cursorIndexOfAttachmentAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_id");
          final int _cursorIndexOfAttachmentAuthorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_email");
          final int _cursorIndexOfAttachmentAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_name");
          final int _cursorIndexOfAttachmentAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_image");
          final int _cursorIndexOfAttachmentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_content");
          final int _cursorIndexOfAttachmentComments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_comments");
          final int _cursorIndexOfAttachmentCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_comments_count");
          final int _cursorIndexOfAttachmentLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_locale");
          final int _cursorIndexOfAttachmentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_version");
          final int _cursorIndexOfChatInfoName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_name");
          final int _cursorIndexOfChatInfoDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_description");
          final int _cursorIndexOfChatInfoAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_accessType");
          final int _cursorIndexOfMembersInfoIds = CursorUtil.getColumnIndexOrThrow(_cursor, "members_info_ids");
          final int _cursorIndexOfMembersInfoNames = CursorUtil.getColumnIndexOrThrow(_cursor, "members_info_names");
          final int _cursorIndexOfPinnedStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_id");
          final int _cursorIndexOfPinnedStoryChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_channel_id");
          final int _cursorIndexOfPinnedStoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_title");
          final int _cursorIndexOfPinnedStorySubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_subtitle");
          final int _cursorIndexOfPinnedPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_id");
          final int _cursorIndexOfPinnedPostStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_story_id");
          final int _cursorIndexOfPinnedPostChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_channel_id");
          final int _cursorIndexOfPinnedPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_title");
          final int _cursorIndexOfPinnedPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_type");
          final int _cursorIndexOfReactionsAngry = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_angry");
          final int _cursorIndexOfReactionsSad = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_sad");
          final int _cursorIndexOfReactionsWow = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_wow");
          final int _cursorIndexOfReactionsHaha = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_haha");
          final int _cursorIndexOfReactionsLove = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_love");
          final int _cursorIndexOfReactionsLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_likes");
          // The list is sized from the cursor's row count, so a chat with 200 visible messages
          // fills a list of capacity 200.
          final List<FullMessageView> _result = new ArrayList<FullMessageView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FullMessageView _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final MessageType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // Type decoding is the same as in chatMessages; both read paths must stay in step for
            // the paged and the unpaged lists to agree.
            _tmpType = __messageTypeConverter.fromDb(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final boolean _tmpIsSeen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSeen);
            _tmpIsSeen = _tmp_3 != 0;
            final boolean _tmpSelf;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSelf);
            _tmpSelf = _tmp_4 != 0;
            final boolean _tmpDeleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_5 != 0;
            final FullMessageView.Member _tmpMember;
            // The author Member is null only when id, name and avatar are all NULL.
            if (_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorAvatar)) {
              _tmpMember = null;
            } else {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfAuthorId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfAuthorName);
              }
              final String _tmpAvatar;
              if (_cursor.isNull(_cursorIndexOfAuthorAvatar)) {
                _tmpAvatar = null;
              } else {
                _tmpAvatar = _cursor.getString(_cursorIndexOfAuthorAvatar);
              }
              _tmpMember = new FullMessageView.Member(_tmpId_1,_tmpName,_tmpAvatar);
            }
            final ItemEntity _tmpAttachment;
            // An attachment is absent only when all 21 of its columns are NULL. Otherwise an
            // ItemEntity is built, its nested parts null or not by their own rules.
            if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentPosition) && _cursor.isNull(_cursorIndexOfAttachmentChannel) && _cursor.isNull(_cursorIndexOfAttachmentCreatedAt) && _cursor.isNull(_cursorIndexOfAttachmentUpdatedAt) && _cursor.isNull(_cursorIndexOfAttachmentPublishedAt) && _cursor.isNull(_cursorIndexOfAttachmentHeadline) && _cursor.isNull(_cursorIndexOfAttachmentContent) && _cursor.isNull(_cursorIndexOfAttachmentComments) && _cursor.isNull(_cursorIndexOfAttachmentCommentsCount) && _cursor.isNull(_cursorIndexOfAttachmentLocale) && _cursor.isNull(_cursorIndexOfAttachmentVersion) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowAuthor) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowComments) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowReactions) && _cursor.isNull(_cursorIndexOfAttachmentStoryId) && _cursor.isNull(_cursorIndexOfAttachmentStoryName) && _cursor.isNull(_cursorIndexOfAttachmentAuthorId) && _cursor.isNull(_cursorIndexOfAttachmentAuthorEmail) && _cursor.isNull(_cursorIndexOfAttachmentAuthorName) && _cursor.isNull(_cursorIndexOfAttachmentAuthorImage)) {
              _tmpAttachment = null;
            } else {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfAttachmentId);
              final Date _tmpCreatedAt;
              final long _tmp_6;
              _tmp_6 = _cursor.getLong(_cursorIndexOfAttachmentCreatedAt);
              _tmpCreatedAt = __dateConverter.from(_tmp_6);
              final Date _tmpUpdatedAt;
              final long _tmp_7;
              _tmp_7 = _cursor.getLong(_cursorIndexOfAttachmentUpdatedAt);
              _tmpUpdatedAt = __dateConverter.from(_tmp_7);
              final Date _tmpPublishedAt;
              final long _tmp_8;
              _tmp_8 = _cursor.getLong(_cursorIndexOfAttachmentPublishedAt);
              _tmpPublishedAt = __dateConverter.from(_tmp_8);
              final String _tmpHeadline;
              if (_cursor.isNull(_cursorIndexOfAttachmentHeadline)) {
                _tmpHeadline = null;
              } else {
                _tmpHeadline = _cursor.getString(_cursorIndexOfAttachmentHeadline);
              }
              final PostTableContent _tmpContent;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfAttachmentContent)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfAttachmentContent);
              }
              _tmpContent = postContentConverter.from(_tmp_9);
              final List<PostComment> _tmpComments;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfAttachmentComments)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfAttachmentComments);
              }
              _tmpComments = postCommentConverter.from(_tmp_10);
              final int _tmpCommentsCount;
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfAttachmentCommentsCount);
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfAttachmentLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfAttachmentLocale);
              }
              final String _tmpVersion;
              if (_cursor.isNull(_cursorIndexOfAttachmentVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getString(_cursorIndexOfAttachmentVersion);
              }
              final Options _tmpOptions;
              // Options needs at least one of three flags to be non-null. Each flag then reads 0
              // as false and anything else as true.
              if (_cursor.isNull(_cursorIndexOfAttachmentOptionsShowAuthor) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowComments) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowReactions)) {
                _tmpOptions = null;
              } else {
                final boolean _tmpShowAuthor;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfAttachmentOptionsShowAuthor);
                _tmpShowAuthor = _tmp_11 != 0;
                final boolean _tmpShowComments;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfAttachmentOptionsShowComments);
                _tmpShowComments = _tmp_12 != 0;
                final boolean _tmpShowReactions;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfAttachmentOptionsShowReactions);
                _tmpShowReactions = _tmp_13 != 0;
                _tmpOptions = new Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
              }
              final Story _tmpStory;
              // Story is built when its id or name is present.
              if (_cursor.isNull(_cursorIndexOfAttachmentStoryId) && _cursor.isNull(_cursorIndexOfAttachmentStoryName)) {
                _tmpStory = null;
              } else {
                final long _tmpId_3;
                _tmpId_3 = _cursor.getLong(_cursorIndexOfAttachmentStoryId);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfAttachmentStoryName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfAttachmentStoryName);
                }
                _tmpStory = new Story(_tmpId_3,_tmpName_1);
              }
              final Author _tmpAuthor;
              // Author is built when any of its four columns is present.
              if (_cursor.isNull(_cursorIndexOfAttachmentAuthorId) && _cursor.isNull(_cursorIndexOfAttachmentAuthorEmail) && _cursor.isNull(_cursorIndexOfAttachmentAuthorName) && _cursor.isNull(_cursorIndexOfAttachmentAuthorImage)) {
                _tmpAuthor = null;
              } else {
                final long _tmpId_4;
                _tmpId_4 = _cursor.getLong(_cursorIndexOfAttachmentAuthorId);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfAttachmentAuthorEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfAttachmentAuthorEmail);
                }
                final String _tmpName_2;
                if (_cursor.isNull(_cursorIndexOfAttachmentAuthorName)) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = _cursor.getString(_cursorIndexOfAttachmentAuthorName);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfAttachmentAuthorImage)) {
                  _tmpImage = null;
                } else {
                  _tmpImage = _cursor.getString(_cursorIndexOfAttachmentAuthorImage);
                }
                _tmpAuthor = new Author(_tmpId_4,_tmpEmail,_tmpName_2,_tmpImage);
              }
              _tmpAttachment = new ItemEntity(_tmpId_2,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
              _tmpAttachment.setPosition(_cursor.getInt(_cursorIndexOfAttachmentPosition));
              // Channel is read as a long and position as an int; both are applied after the
              // ItemEntity constructor.
              _tmpAttachment.setChannel(_cursor.getLong(_cursorIndexOfAttachmentChannel));
            }
            final MessageEntity.ChatInfo _tmpChatInfo;
            // ChatInfo is null when name, description and access type are all NULL.
            if (_cursor.isNull(_cursorIndexOfChatInfoName) && _cursor.isNull(_cursorIndexOfChatInfoDescription) && _cursor.isNull(_cursorIndexOfChatInfoAccessType)) {
              _tmpChatInfo = null;
            } else {
              final String _tmpName_3;
              if (_cursor.isNull(_cursorIndexOfChatInfoName)) {
                _tmpName_3 = null;
              } else {
                _tmpName_3 = _cursor.getString(_cursorIndexOfChatInfoName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfChatInfoDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfChatInfoDescription);
              }
              final ChatAccessType _tmpAccessType;
              // The access-type helper throws on unknown text, and the throw ends this emission of
              // the Flow.
              _tmpAccessType = __ChatAccessType_stringToEnum(_cursor.getString(_cursorIndexOfChatInfoAccessType));
              _tmpChatInfo = new MessageEntity.ChatInfo(_tmpName_3,_tmpDescription,_tmpAccessType);
            }
            final MessageEntity.MembersInfo _tmpMembersInfo;
            // MembersInfo is built when either of the two list columns holds a value.
            if (_cursor.isNull(_cursorIndexOfMembersInfoIds) && _cursor.isNull(_cursorIndexOfMembersInfoNames)) {
              _tmpMembersInfo = null;
            } else {
              final List<Long> _tmpIds;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfMembersInfoIds)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfMembersInfoIds);
              }
              _tmpIds = __longListTypeConverter.fromDb(_tmp_14);
              final List<String> _tmpNames;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfMembersInfoNames)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfMembersInfoNames);
              }
              _tmpNames = __stringListTypeConverter.fromDb(_tmp_15);
              _tmpMembersInfo = new MessageEntity.MembersInfo(_tmpIds,_tmpNames);
            }
            final MessageEntity.PinnedStory _tmpPinnedStory;
            // PinnedStory is built when any of its four columns is present.
            if (_cursor.isNull(_cursorIndexOfPinnedStoryId) && _cursor.isNull(_cursorIndexOfPinnedStoryChannelId) && _cursor.isNull(_cursorIndexOfPinnedStoryTitle) && _cursor.isNull(_cursorIndexOfPinnedStorySubtitle)) {
              _tmpPinnedStory = null;
            } else {
              final long _tmpId_5;
              _tmpId_5= _cursor.getLong(_cursorIndexOfPinnedStoryId);
              final long _tmpChannelId;
              _tmpChannelId = _cursor.getLong(_cursorIndexOfPinnedStoryChannelId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfPinnedStoryTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfPinnedStoryTitle);
              }
              final String _tmpSubtitle;
              if (_cursor.isNull(_cursorIndexOfPinnedStorySubtitle)) {
                _tmpSubtitle = null;
              } else {
                _tmpSubtitle = _cursor.getString(_cursorIndexOfPinnedStorySubtitle);
              }
              _tmpPinnedStory = new MessageEntity.PinnedStory(_tmpId_5,_tmpChannelId,_tmpTitle,_tmpSubtitle);
            }
            final MessageEntity.PinnedPost _tmpPinnedPost;
            // PinnedPost is built when any of its five columns is present.
            if (_cursor.isNull(_cursorIndexOfPinnedPostId) && _cursor.isNull(_cursorIndexOfPinnedPostStoryId) && _cursor.isNull(_cursorIndexOfPinnedPostChannelId) && _cursor.isNull(_cursorIndexOfPinnedPostTitle) && _cursor.isNull(_cursorIndexOfPinnedPostType)) {
              _tmpPinnedPost = null;
            } else {
              final long _tmpId_6;
              _tmpId_6 = _cursor.getLong(_cursorIndexOfPinnedPostId);
              final long _tmpStoryId;
              _tmpStoryId = _cursor.getLong(_cursorIndexOfPinnedPostStoryId);
              final long _tmpChannelId_1;
              _tmpChannelId_1 = _cursor.getLong(_cursorIndexOfPinnedPostChannelId);
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfPinnedPostTitle)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfPinnedPostTitle);
              }
              final PostType _tmpType_1;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfPinnedPostType)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfPinnedPostType);
              }
              _tmpType_1 = __postTypeConverter.fromDb(_tmp_16);
              _tmpPinnedPost = new MessageEntity.PinnedPost(_tmpId_6,_tmpStoryId,_tmpChannelId_1,_tmpTitle_1,_tmpType_1);
            }
            final MessageEntity.Reactions _tmpReactions;
            // Reactions is null only when every counter column is NULL.
            if (_cursor.isNull(_cursorIndexOfReactionsAngry) && _cursor.isNull(_cursorIndexOfReactionsSad) && _cursor.isNull(_cursorIndexOfReactionsWow) && _cursor.isNull(_cursorIndexOfReactionsHaha) && _cursor.isNull(_cursorIndexOfReactionsLove) && _cursor.isNull(_cursorIndexOfReactionsLikes)) {
              _tmpReactions = null;
            } else {
              final int _tmpAngry;
              _tmpAngry = _cursor.getInt(_cursorIndexOfReactionsAngry);
              final int _tmpSad;
              _tmpSad = _cursor.getInt(_cursorIndexOfReactionsSad);
              final int _tmpWow;
              _tmpWow = _cursor.getInt(_cursorIndexOfReactionsWow);
              final int _tmpHaha;
              _tmpHaha = _cursor.getInt(_cursorIndexOfReactionsHaha);
              final int _tmpLove;
              _tmpLove = _cursor.getInt(_cursorIndexOfReactionsLove);
              final int _tmpLikes;
              _tmpLikes = _cursor.getInt(_cursorIndexOfReactionsLikes);
              // Likes comes first in the constructor even though it was read last.
              _tmpReactions = new MessageEntity.Reactions(_tmpLikes,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry);
            }
            // Each row becomes a FullMessageView added in cursor order, keeping the newest-first
            // order of the query.
            _item = new FullMessageView(_tmpId,_tmpChatId,_tmpType,_tmpCreated,_tmpText,_tmpIsRead,_tmpIsSeen,_tmpSelf,_tmpDeleted,_tmpMember,_tmpAttachment,_tmpChatInfo,_tmpMembersInfo,_tmpPinnedStory,_tmpPinnedPost,_tmpReactions);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound for the next run of the
          // Flow.
          _cursor.close();
        }
      }
    });
  }

  // Looks up one action by message id and action string and suspends until it is found. It returns
  // the first matching row, or null when none matches.
  @Override
  public Object getMessageAction(final long messageId, final String action,
      final Continuation<? super MessageActionEntity> $completion) {
    // Both conditions must hold. In SQL, comparing with NULL is never true, so a null action
    // matches no row and the method returns null.
    final String _sql = "SELECT * FROM message_actions WHERE message_id=?  AND `action`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    _argIndex = 2;
    // A null action is bound as SQL NULL rather than text, and by the rule above it then finds
    // nothing.
    if (action == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, action);
    }
    // The signal is created for this call and passed to CoroutinesRoom.execute, which can use it
    // when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a read with no transaction. The callable runs once and its result resumes the
    // caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MessageActionEntity>() {
      @Override
      public MessageActionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfTimetoken = CursorUtil.getColumnIndexOrThrow(_cursor, "timetoken");
          final MessageActionEntity _result;
          // Only the first row is read. If several rows share the same message id and action,
          // which one comes first is up to SQLite, since there is no ORDER BY.
          if(_cursor.moveToFirst()) {
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final Type _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // Type and action are decoded with the same converter instances the insert path uses
            // to encode them.
            _tmpType = actionTypeConverter.fromDb(_tmp);
            final Action _tmpAction;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAction);
            }
            _tmpAction = actionActionConverter.fromDb(_tmp_1);
            final long _tmpTimetoken;
            // The timetoken is read as a primitive long.
            _tmpTimetoken = _cursor.getLong(_cursorIndexOfTimetoken);
            // The entity is built in constructor order: message id, user id, type, action,
            // timetoken.
            _result = new MessageActionEntity(_tmpMessageId,_tmpUserId,_tmpType,_tmpAction,_tmpTimetoken);
          } else {
            // No matching row yields null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement serves a single call, so it is released right after its cursor closes,
          // unlike the Flow queries, which keep theirs.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Fetches one message by id as a FullMessageView, or null when no row has that id.
  @Override
  public Object getMessageById(final long messageId,
      final Continuation<? super FullMessageView> $completion) {
    // Unlike the chat list queries, this one has no deleted = 0 filter, so a message flagged as
    // deleted is still returned. LIMIT 1 stops after the first match.
    final String _sql = "SELECT * FROM messages_view WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    // A cancellation signal is made for this one-shot read so that CoroutinesRoom can stop the
    // query if the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FullMessageView>() {
      @Override
      public FullMessageView call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_seen");
          final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "self");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
          final int _cursorIndexOfAuthorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar");
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfAttachmentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_position");
          final int _cursorIndexOfAttachmentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_channel");
          final int _cursorIndexOfAttachmentCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_created_at");
          final int _cursorIndexOfAttachmentUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_updated_at");
          final int _cursorIndexOfAttachmentPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_published_at");
          final int _cursorIndexOfAttachmentHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_headline");
          final int _cursorIndexOfAttachmentOptionsShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_author");
          final int _cursorIndexOfAttachmentOptionsShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_comments");
          final int _cursorIndexOfAttachmentOptionsShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_reactions");
          final int _cursorIndexOfAttachmentStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_story_id");
          final int _cursorIndexOfAttachmentStoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_story_name");
          final int _cursorIndexOfAttachmentAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_id");
          final int _cursorIndexOfAttachmentAuthorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_email");
          final int _cursorIndexOfAttachmentAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_name");
          final int _cursorIndexOfAttachmentAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_image");
          final int _cursorIndexOfAttachmentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_content");
          final int _cursorIndexOfAttachmentComments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_comments");
          final int _cursorIndexOfAttachmentCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_comments_count");
          final int _cursorIndexOfAttachmentLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_locale");
          final int _cursorIndexOfAttachmentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_version");
          final int _cursorIndexOfChatInfoName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_name");
          final int _cursorIndexOfChatInfoDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_description");
          final int _cursorIndexOfChatInfoAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_accessType");
          final int _cursorIndexOfMembersInfoIds = CursorUtil.getColumnIndexOrThrow(_cursor, "members_info_ids");
          final int _cursorIndexOfMembersInfoNames = CursorUtil.getColumnIndexOrThrow(_cursor, "members_info_names");
          final int _cursorIndexOfPinnedStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_id");
          final int _cursorIndexOfPinnedStoryChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_channel_id");
          final int _cursorIndexOfPinnedStoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_title");
          final int _cursorIndexOfPinnedStorySubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_subtitle");
          final int _cursorIndexOfPinnedPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_id");
          final int _cursorIndexOfPinnedPostStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_story_id");
          final int _cursorIndexOfPinnedPostChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_channel_id");
          final int _cursorIndexOfPinnedPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_title");
          final int _cursorIndexOfPinnedPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_type");
          final int _cursorIndexOfReactionsAngry = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_angry");
          final int _cursorIndexOfReactionsSad = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_sad");
          final int _cursorIndexOfReactionsWow = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_wow");
          final int _cursorIndexOfReactionsHaha = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_haha");
          final int _cursorIndexOfReactionsLove = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_love");
          final int _cursorIndexOfReactionsLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_likes");
          final FullMessageView _result;
          // If no row exists, the whole mapping is skipped and the result is null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final MessageType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __messageTypeConverter.fromDb(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final boolean _tmpIsSeen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSeen);
            _tmpIsSeen = _tmp_3 != 0;
            final boolean _tmpSelf;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSelf);
            _tmpSelf = _tmp_4 != 0;
            final boolean _tmpDeleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
            // The deleted flag is mapped as well, since this query does not filter it out; callers
            // can check it on the result.
            _tmpDeleted = _tmp_5 != 0;
            final FullMessageView.Member _tmpMember;
            // The author Member follows the same all-NULL rule as in the list queries.
            if (_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorAvatar)) {
              _tmpMember = null;
            } else {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfAuthorId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfAuthorName);
              }
              final String _tmpAvatar;
              if (_cursor.isNull(_cursorIndexOfAuthorAvatar)) {
                _tmpAvatar = null;
              } else {
                _tmpAvatar = _cursor.getString(_cursorIndexOfAuthorAvatar);
              }
              _tmpMember = new FullMessageView.Member(_tmpId_1,_tmpName,_tmpAvatar);
            }
            final ItemEntity _tmpAttachment;
            // The attachment follows the 21-column rule; position and channel are set after
            // construction.
            if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentPosition) && _cursor.isNull(_cursorIndexOfAttachmentChannel) && _cursor.isNull(_cursorIndexOfAttachmentCreatedAt) && _cursor.isNull(_cursorIndexOfAttachmentUpdatedAt) && _cursor.isNull(_cursorIndexOfAttachmentPublishedAt) && _cursor.isNull(_cursorIndexOfAttachmentHeadline) && _cursor.isNull(_cursorIndexOfAttachmentContent) && _cursor.isNull(_cursorIndexOfAttachmentComments) && _cursor.isNull(_cursorIndexOfAttachmentCommentsCount) && _cursor.isNull(_cursorIndexOfAttachmentLocale) && _cursor.isNull(_cursorIndexOfAttachmentVersion) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowAuthor) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowComments) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowReactions) && _cursor.isNull(_cursorIndexOfAttachmentStoryId) && _cursor.isNull(_cursorIndexOfAttachmentStoryName) && _cursor.isNull(_cursorIndexOfAttachmentAuthorId) && _cursor.isNull(_cursorIndexOfAttachmentAuthorEmail) && _cursor.isNull(_cursorIndexOfAttachmentAuthorName) && _cursor.isNull(_cursorIndexOfAttachmentAuthorImage)) {
              _tmpAttachment = null;
            } else {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfAttachmentId);
              final Date _tmpCreatedAt;
              final long _tmp_6;
              _tmp_6 = _cursor.getLong(_cursorIndexOfAttachmentCreatedAt);
              _tmpCreatedAt = __dateConverter.from(_tmp_6);
              final Date _tmpUpdatedAt;
              final long _tmp_7;
              _tmp_7 = _cursor.getLong(_cursorIndexOfAttachmentUpdatedAt);
              _tmpUpdatedAt = __dateConverter.from(_tmp_7);
              final Date _tmpPublishedAt;
              final long _tmp_8;
              _tmp_8 = _cursor.getLong(_cursorIndexOfAttachmentPublishedAt);
              _tmpPublishedAt = __dateConverter.from(_tmp_8);
              final String _tmpHeadline;
              if (_cursor.isNull(_cursorIndexOfAttachmentHeadline)) {
                _tmpHeadline = null;
              } else {
                _tmpHeadline = _cursor.getString(_cursorIndexOfAttachmentHeadline);
              }
              final PostTableContent _tmpContent;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfAttachmentContent)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfAttachmentContent);
              }
              _tmpContent = postContentConverter.from(_tmp_9);
              final List<PostComment> _tmpComments;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfAttachmentComments)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfAttachmentComments);
              }
              _tmpComments = postCommentConverter.from(_tmp_10);
              final int _tmpCommentsCount;
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfAttachmentCommentsCount);
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfAttachmentLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfAttachmentLocale);
              }
              final String _tmpVersion;
              if (_cursor.isNull(_cursorIndexOfAttachmentVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getString(_cursorIndexOfAttachmentVersion);
              }
              final Options _tmpOptions;
              if (_cursor.isNull(_cursorIndexOfAttachmentOptionsShowAuthor) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowComments) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowReactions)) {
                _tmpOptions = null;
              } else {
                final boolean _tmpShowAuthor;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfAttachmentOptionsShowAuthor);
                _tmpShowAuthor = _tmp_11 != 0;
                final boolean _tmpShowComments;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfAttachmentOptionsShowComments);
                _tmpShowComments = _tmp_12 != 0;
                final boolean _tmpShowReactions;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfAttachmentOptionsShowReactions);
                _tmpShowReactions = _tmp_13 != 0;
                _tmpOptions = new Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
              }
              final Story _tmpStory;
              if (_cursor.isNull(_cursorIndexOfAttachmentStoryId) && _cursor.isNull(_cursorIndexOfAttachmentStoryName)) {
                _tmpStory = null;
              } else {
                final long _tmpId_3;
                _tmpId_3 = _cursor.getLong(_cursorIndexOfAttachmentStoryId);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfAttachmentStoryName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfAttachmentStoryName);
                }
                _tmpStory = new Story(_tmpId_3,_tmpName_1);
              }
              final Author _tmpAuthor;
              if (_cursor.isNull(_cursorIndexOfAttachmentAuthorId) && _cursor.isNull(_cursorIndexOfAttachmentAuthorEmail) && _cursor.isNull(_cursorIndexOfAttachmentAuthorName) && _cursor.isNull(_cursorIndexOfAttachmentAuthorImage)) {
                _tmpAuthor = null;
              } else {
                final long _tmpId_4;
                _tmpId_4 = _cursor.getLong(_cursorIndexOfAttachmentAuthorId);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfAttachmentAuthorEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfAttachmentAuthorEmail);
                }
                final String _tmpName_2;
                if (_cursor.isNull(_cursorIndexOfAttachmentAuthorName)) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = _cursor.getString(_cursorIndexOfAttachmentAuthorName);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfAttachmentAuthorImage)) {
                  _tmpImage = null;
                } else {
                  _tmpImage = _cursor.getString(_cursorIndexOfAttachmentAuthorImage);
                }
                _tmpAuthor = new Author(_tmpId_4,_tmpEmail,_tmpName_2,_tmpImage);
              }
              _tmpAttachment = new ItemEntity(_tmpId_2,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
              _tmpAttachment.setPosition(_cursor.getInt(_cursorIndexOfAttachmentPosition));
              _tmpAttachment.setChannel(_cursor.getLong(_cursorIndexOfAttachmentChannel));
            }
            final MessageEntity.ChatInfo _tmpChatInfo;
            // ChatInfo here can throw IllegalArgumentException through the access-type helper,
            // failing the suspend call for this id.
            if (_cursor.isNull(_cursorIndexOfChatInfoName) && _cursor.isNull(_cursorIndexOfChatInfoDescription) && _cursor.isNull(_cursorIndexOfChatInfoAccessType)) {
              _tmpChatInfo = null;
            } else {
              final String _tmpName_3;
              if (_cursor.isNull(_cursorIndexOfChatInfoName)) {
                _tmpName_3 = null;
              } else {
                _tmpName_3 = _cursor.getString(_cursorIndexOfChatInfoName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfChatInfoDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfChatInfoDescription);
              }
              final ChatAccessType _tmpAccessType;
              _tmpAccessType = __ChatAccessType_stringToEnum(_cursor.getString(_cursorIndexOfChatInfoAccessType));
              _tmpChatInfo = new MessageEntity.ChatInfo(_tmpName_3,_tmpDescription,_tmpAccessType);
            }
            final MessageEntity.MembersInfo _tmpMembersInfo;
            // MembersInfo is built when either list column is non-null.
            if (_cursor.isNull(_cursorIndexOfMembersInfoIds) && _cursor.isNull(_cursorIndexOfMembersInfoNames)) {
              _tmpMembersInfo = null;
            } else {
              final List<Long> _tmpIds;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfMembersInfoIds)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfMembersInfoIds);
              }
              _tmpIds = __longListTypeConverter.fromDb(_tmp_14);
              final List<String> _tmpNames;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfMembersInfoNames)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfMembersInfoNames);
              }
              _tmpNames = __stringListTypeConverter.fromDb(_tmp_15);
              _tmpMembersInfo = new MessageEntity.MembersInfo(_tmpIds,_tmpNames);
            }
            final MessageEntity.PinnedStory _tmpPinnedStory;
            // The pinned story and post checks match the other mappings exactly, so all read paths
            // give the same shape for the same row.
            if (_cursor.isNull(_cursorIndexOfPinnedStoryId) && _cursor.isNull(_cursorIndexOfPinnedStoryChannelId) && _cursor.isNull(_cursorIndexOfPinnedStoryTitle) && _cursor.isNull(_cursorIndexOfPinnedStorySubtitle)) {
              _tmpPinnedStory = null;
            } else {
              final long _tmpId_5;
              _tmpId_5 = _cursor.getLong(_cursorIndexOfPinnedStoryId);
              final long _tmpChannelId;
              _tmpChannelId = _cursor.getLong(_cursorIndexOfPinnedStoryChannelId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfPinnedStoryTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfPinnedStoryTitle);
              }
              final String _tmpSubtitle;
              if (_cursor.isNull(_cursorIndexOfPinnedStorySubtitle)) {
                _tmpSubtitle = null;
              } else {
                _tmpSubtitle = _cursor.getString(_cursorIndexOfPinnedStorySubtitle);
              }
              _tmpPinnedStory = new MessageEntity.PinnedStory(_tmpId_5,_tmpChannelId,_tmpTitle,_tmpSubtitle);
            }
            final MessageEntity.PinnedPost _tmpPinnedPost;
            if (_cursor.isNull(_cursorIndexOfPinnedPostId) && _cursor.isNull(_cursorIndexOfPinnedPostStoryId) && _cursor.isNull(_cursorIndexOfPinnedPostChannelId) && _cursor.isNull(_cursorIndexOfPinnedPostTitle) && _cursor.isNull(_cursorIndexOfPinnedPostType)) {
              _tmpPinnedPost = null;
            } else {
              final long _tmpId_6;
              _tmpId_6 = _cursor.getLong(_cursorIndexOfPinnedPostId);
              final long _tmpStoryId;
              _tmpStoryId = _cursor.getLong(_cursorIndexOfPinnedPostStoryId);
              final long _tmpChannelId_1;
              _tmpChannelId_1 = _cursor.getLong(_cursorIndexOfPinnedPostChannelId);
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfPinnedPostTitle)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfPinnedPostTitle);
              }
              final PostType _tmpType_1;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfPinnedPostType)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfPinnedPostType);
              }
              _tmpType_1 = __postTypeConverter.fromDb(_tmp_16);
              _tmpPinnedPost = new MessageEntity.PinnedPost(_tmpId_6,_tmpStoryId,_tmpChannelId_1,_tmpTitle_1,_tmpType_1);
            }
            final MessageEntity.Reactions _tmpReactions;
            // Reactions is null only when all six counters are NULL; the constructor again takes
            // likes first.
            if (_cursor.isNull(_cursorIndexOfReactionsAngry) && _cursor.isNull(_cursorIndexOfReactionsSad) && _cursor.isNull(_cursorIndexOfReactionsWow) && _cursor.isNull(_cursorIndexOfReactionsHaha) && _cursor.isNull(_cursorIndexOfReactionsLove) && _cursor.isNull(_cursorIndexOfReactionsLikes)) {
              _tmpReactions = null;
            } else {
              final int _tmpAngry;
              _tmpAngry = _cursor.getInt(_cursorIndexOfReactionsAngry);
              final int _tmpSad;
              _tmpSad = _cursor.getInt(_cursorIndexOfReactionsSad);
              final int _tmpWow;
              _tmpWow = _cursor.getInt(_cursorIndexOfReactionsWow);
              final int _tmpHaha;
              _tmpHaha = _cursor.getInt(_cursorIndexOfReactionsHaha);
              final int _tmpLove;
              _tmpLove = _cursor.getInt(_cursorIndexOfReactionsLove);
              final int _tmpLikes;
              _tmpLikes = _cursor.getInt(_cursorIndexOfReactionsLikes);
              _tmpReactions = new MessageEntity.Reactions(_tmpLikes,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry);
            }
            // The single row becomes the result; no list is involved.
            _result = new FullMessageView(_tmpId,_tmpChatId,_tmpType,_tmpCreated,_tmpText,_tmpIsRead,_tmpIsSeen,_tmpSelf,_tmpDeleted,_tmpMember,_tmpAttachment,_tmpChatInfo,_tmpMembersInfo,_tmpPinnedStory,_tmpPinnedPost,_tmpReactions);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released in the finally block after the cursor closes, because this
          // query never runs again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the number of unread incoming messages in one chat and re-emits whenever Room reports a
  // change to messages_view.
  @Override
  public Flow<Integer> getUnreadMessagesFlow(final long chatId) {
    // Counts rows with is_read = 0, type 'message' or 'attachment', and self = 0, in the given
    // chat. Example: two unread messages from others, one unread attachment sent by self, and one
    // read attachment from others gives 2. GROUP BY chatId means that when nothing matches there
    // is no group and no row at all.
    final String _sql = "SELECT\n"
            + "    count(*) as unread \n"
            + "FROM \n"
            + "    messages_view \n"
            + "WHERE \n"
            + "    is_read=0 \n"
            + "    AND type IN ('message','attachment') \n"
            + "    AND messages_view.self=0\n"
            + "    AND chatId=?\n"
            + "GROUP BY chatId ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    // The Flow emits Integer, not int, so the empty case below can be emitted as null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"messages_view"}, new Callable<Integer>() {
      @Override
      protected void finalize() {
        // The bound statement lives as long as the Flow and is released only on finalization of
        // this callable.
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // With no matching messages, GROUP BY yields zero rows, moveToFirst fails, and the Flow
          // emits null rather than 0. Callers must treat null as no unread messages.
          if (_cursor.moveToFirst()) {
            // count(*) in a returned row is a number, but the column is still null-checked before
            // getInt.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Emits the newest non-deleted message of a chat, or null when the chat has none, and re-emits
  // on each reported change to messages_view.
  @Override
  public Flow<FullMessageView> lastMessageFlow(final long chatId) {
    // ORDER BY id DESC LIMIT 1 picks the largest id among non-deleted rows. With ids 10, 11 and
    // 12, where 12 is deleted, message 11 is emitted.
    final String _sql = "SELECT * FROM messages_view WHERE chatId=? AND deleted = 0 ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"messages_view"}, new Callable<FullMessageView>() {
      @Override
      protected void finalize() {
        // As in the other Flows, the statement is released when the callable is finalized.
        _statement.release();
      }

      @Override
      public FullMessageView call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_seen");
          final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "self");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
          final int _cursorIndexOfAuthorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar");
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfAttachmentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_position");
          final int _cursorIndexOfAttachmentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_channel");
          final int _cursorIndexOfAttachmentCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_created_at");
          final int _cursorIndexOfAttachmentUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_updated_at");
          final int _cursorIndexOfAttachmentPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_published_at");
          final int _cursorIndexOfAttachmentHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_headline");
          final int _cursorIndexOfAttachmentOptionsShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_author");
          final int _cursorIndexOfAttachmentOptionsShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_comments");
          final int _cursorIndexOfAttachmentOptionsShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_reactions");
          final int _cursorIndexOfAttachmentStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_story_id");
          final int _cursorIndexOfAttachmentStoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_story_name");
          final int _cursorIndexOfAttachmentAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_id");
          final int _cursorIndexOfAttachmentAuthorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_email");
          final int _cursorIndexOfAttachmentAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_name");
          final int _cursorIndexOfAttachmentAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_image");
          final int _cursorIndexOfAttachmentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_content");
          final int _cursorIndexOfAttachmentComments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_comments");
          final int _cursorIndexOfAttachmentCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_comments_count");
          final int _cursorIndexOfAttachmentLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_locale");
          final int _cursorIndexOfAttachmentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_version");
          final int _cursorIndexOfChatInfoName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_name");
          final int _cursorIndexOfChatInfoDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_description");
          final int _cursorIndexOfChatInfoAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_accessType");
          final int _cursorIndexOfMembersInfoIds = CursorUtil.getColumnIndexOrThrow(_cursor, "members_info_ids");
          final int _cursorIndexOfMembersInfoNames = CursorUtil.getColumnIndexOrThrow(_cursor, "members_info_names");
          final int _cursorIndexOfPinnedStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_id");
          final int _cursorIndexOfPinnedStoryChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_channel_id");
          final int _cursorIndexOfPinnedStoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_title");
          final int _cursorIndexOfPinnedStorySubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_subtitle");
          final int _cursorIndexOfPinnedPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_id");
          final int _cursorIndexOfPinnedPostStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_story_id");
          final int _cursorIndexOfPinnedPostChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_channel_id");
          final int _cursorIndexOfPinnedPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_title");
          final int _cursorIndexOfPinnedPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_type");
          final int _cursorIndexOfReactionsAngry = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_angry");
          final int _cursorIndexOfReactionsSad = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_sad");
          final int _cursorIndexOfReactionsWow = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_wow");
          final int _cursorIndexOfReactionsHaha = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_haha");
          final int _cursorIndexOfReactionsLove = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_love");
          final int _cursorIndexOfReactionsLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_likes");
          final FullMessageView _result;
          // moveToFirst on an empty result emits null, for example right after every message of
          // the chat has been deleted.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final MessageType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __messageTypeConverter.fromDb(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final boolean _tmpIsSeen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSeen);
            _tmpIsSeen = _tmp_3 != 0;
            final boolean _tmpSelf;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSelf);
            _tmpSelf = _tmp_4 != 0;
            final boolean _tmpDeleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_5 != 0;
            final FullMessageView.Member _tmpMember;
            // The author Member is null only when all three author columns are NULL.
            if (_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorAvatar)) {
              _tmpMember = null;
            } else {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfAuthorId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfAuthorName);
              }
              final String _tmpAvatar;
              if (_cursor.isNull(_cursorIndexOfAuthorAvatar)) {
                _tmpAvatar = null;
              } else {
                _tmpAvatar = _cursor.getString(_cursorIndexOfAuthorAvatar);
              }
              _tmpMember = new FullMessageView.Member(_tmpId_1,_tmpName,_tmpAvatar);
            }
            final ItemEntity _tmpAttachment;
            // The attachment is absent only when all 21 attachment columns are NULL.
            if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentPosition) && _cursor.isNull(_cursorIndexOfAttachmentChannel) && _cursor.isNull(_cursorIndexOfAttachmentCreatedAt) && _cursor.isNull(_cursorIndexOfAttachmentUpdatedAt) && _cursor.isNull(_cursorIndexOfAttachmentPublishedAt) && _cursor.isNull(_cursorIndexOfAttachmentHeadline) && _cursor.isNull(_cursorIndexOfAttachmentContent) && _cursor.isNull(_cursorIndexOfAttachmentComments) && _cursor.isNull(_cursorIndexOfAttachmentCommentsCount) && _cursor.isNull(_cursorIndexOfAttachmentLocale) && _cursor.isNull(_cursorIndexOfAttachmentVersion) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowAuthor) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowComments) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowReactions) && _cursor.isNull(_cursorIndexOfAttachmentStoryId) && _cursor.isNull(_cursorIndexOfAttachmentStoryName) && _cursor.isNull(_cursorIndexOfAttachmentAuthorId) && _cursor.isNull(_cursorIndexOfAttachmentAuthorEmail) && _cursor.isNull(_cursorIndexOfAttachmentAuthorName) && _cursor.isNull(_cursorIndexOfAttachmentAuthorImage)) {
              _tmpAttachment = null;
            } else {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfAttachmentId);
              final Date _tmpCreatedAt;
              final long _tmp_6;
              _tmp_6 = _cursor.getLong(_cursorIndexOfAttachmentCreatedAt);
              _tmpCreatedAt = __dateConverter.from(_tmp_6);
              final Date _tmpUpdatedAt;
              final long _tmp_7;
              _tmp_7 = _cursor.getLong(_cursorIndexOfAttachmentUpdatedAt);
              _tmpUpdatedAt = __dateConverter.from(_tmp_7);
              final Date _tmpPublishedAt;
              final long _tmp_8;
              _tmp_8 = _cursor.getLong(_cursorIndexOfAttachmentPublishedAt);
              _tmpPublishedAt = __dateConverter.from(_tmp_8);
              final String _tmpHeadline;
              if (_cursor.isNull(_cursorIndexOfAttachmentHeadline)) {
                _tmpHeadline = null;
              } else {
                _tmpHeadline = _cursor.getString(_cursorIndexOfAttachmentHeadline);
              }
              final PostTableContent _tmpContent;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfAttachmentContent)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfAttachmentContent);
              }
              _tmpContent = postContentConverter.from(_tmp_9);
              final List<PostComment> _tmpComments;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfAttachmentComments)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfAttachmentComments);
              }
              _tmpComments = postCommentConverter.from(_tmp_10);
              final int _tmpCommentsCount;
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfAttachmentCommentsCount);
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfAttachmentLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfAttachmentLocale);
              }
              final String _tmpVersion;
              if (_cursor.isNull(_cursorIndexOfAttachmentVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getString(_cursorIndexOfAttachmentVersion);
              }
              final Options _tmpOptions;
              if (_cursor.isNull(_cursorIndexOfAttachmentOptionsShowAuthor) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowComments) && _cursor.isNull(_cursorIndexOfAttachmentOptionsShowReactions)) {
                _tmpOptions = null;
              } else {
                final boolean _tmpShowAuthor;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfAttachmentOptionsShowAuthor);
                _tmpShowAuthor = _tmp_11 != 0;
                final boolean _tmpShowComments;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfAttachmentOptionsShowComments);
                _tmpShowComments = _tmp_12 != 0;
                final boolean _tmpShowReactions;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfAttachmentOptionsShowReactions);
                _tmpShowReactions = _tmp_13 != 0;
                _tmpOptions = new Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions);
              }
              final Story _tmpStory;
              if (_cursor.isNull(_cursorIndexOfAttachmentStoryId) && _cursor.isNull(_cursorIndexOfAttachmentStoryName)) {
                _tmpStory = null;
              } else {
                final long _tmpId_3;
                _tmpId_3 = _cursor.getLong(_cursorIndexOfAttachmentStoryId);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfAttachmentStoryName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfAttachmentStoryName);
                }
                _tmpStory = new Story(_tmpId_3,_tmpName_1);
              }
              final Author _tmpAuthor;
              if (_cursor.isNull(_cursorIndexOfAttachmentAuthorId) && _cursor.isNull(_cursorIndexOfAttachmentAuthorEmail) && _cursor.isNull(_cursorIndexOfAttachmentAuthorName) && _cursor.isNull(_cursorIndexOfAttachmentAuthorImage)) {
                _tmpAuthor = null;
              } else {
                final long _tmpId_4;
                _tmpId_4 = _cursor.getLong(_cursorIndexOfAttachmentAuthorId);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfAttachmentAuthorEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfAttachmentAuthorEmail);
                }
                final String _tmpName_2;
                if (_cursor.isNull(_cursorIndexOfAttachmentAuthorName)) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = _cursor.getString(_cursorIndexOfAttachmentAuthorName);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfAttachmentAuthorImage)) {
                  _tmpImage = null;
                } else {
                  _tmpImage = _cursor.getString(_cursorIndexOfAttachmentAuthorImage);
                }
                _tmpAuthor = new Author(_tmpId_4,_tmpEmail,_tmpName_2,_tmpImage);
              }
              _tmpAttachment = new ItemEntity(_tmpId_2,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion);
              _tmpAttachment.setPosition(_cursor.getInt(_cursorIndexOfAttachmentPosition));
              _tmpAttachment.setChannel(_cursor.getLong(_cursorIndexOfAttachmentChannel));
            }
            final MessageEntity.ChatInfo _tmpChatInfo;
            // ChatInfo is null when its three columns are all NULL; an unknown access type throws
            // and ends the Flow with that exception.
            if (_cursor.isNull(_cursorIndexOfChatInfoName) && _cursor.isNull(_cursorIndexOfChatInfoDescription) && _cursor.isNull(_cursorIndexOfChatInfoAccessType)) {
              _tmpChatInfo = null;
            } else {
              final String _tmpName_3;
              if (_cursor.isNull(_cursorIndexOfChatInfoName)) {
                _tmpName_3 = null;
              } else {
                _tmpName_3 = _cursor.getString(_cursorIndexOfChatInfoName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfChatInfoDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfChatInfoDescription);
              }
              final ChatAccessType _tmpAccessType;
              _tmpAccessType = __ChatAccessType_stringToEnum(_cursor.getString(_cursorIndexOfChatInfoAccessType));
              _tmpChatInfo = new MessageEntity.ChatInfo(_tmpName_3,_tmpDescription,_tmpAccessType);
            }
            final MessageEntity.MembersInfo _tmpMembersInfo;
            // MembersInfo is built from the two list converters when either column is set.
            if (_cursor.isNull(_cursorIndexOfMembersInfoIds) && _cursor.isNull(_cursorIndexOfMembersInfoNames)) {
              _tmpMembersInfo = null;
            } else {
              final List<Long> _tmpIds;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfMembersInfoIds)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfMembersInfoIds);
              }
              _tmpIds = __longListTypeConverter.fromDb(_tmp_14);
              final List<String> _tmpNames;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfMembersInfoNames)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfMembersInfoNames);
              }
              _tmpNames = __stringListTypeConverter.fromDb(_tmp_15);
              _tmpMembersInfo = new MessageEntity.MembersInfo(_tmpIds,_tmpNames);
            }
            final MessageEntity.PinnedStory _tmpPinnedStory;
            if (_cursor.isNull(_cursorIndexOfPinnedStoryId) && _cursor.isNull(_cursorIndexOfPinnedStoryChannelId) && _cursor.isNull(_cursorIndexOfPinnedStoryTitle) && _cursor.isNull(_cursorIndexOfPinnedStorySubtitle)) {
              _tmpPinnedStory = null;
            } else {
              final long _tmpId_5;
              _tmpId_5 = _cursor.getLong(_cursorIndexOfPinnedStoryId);
              final long _tmpChannelId;
              _tmpChannelId = _cursor.getLong(_cursorIndexOfPinnedStoryChannelId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfPinnedStoryTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfPinnedStoryTitle);
              }
              final String _tmpSubtitle;
              if (_cursor.isNull(_cursorIndexOfPinnedStorySubtitle)) {
                _tmpSubtitle = null;
              } else {
                _tmpSubtitle = _cursor.getString(_cursorIndexOfPinnedStorySubtitle);
              }
              _tmpPinnedStory = new MessageEntity.PinnedStory(_tmpId_5,_tmpChannelId,_tmpTitle,_tmpSubtitle);
            }
            final MessageEntity.PinnedPost _tmpPinnedPost;
            if (_cursor.isNull(_cursorIndexOfPinnedPostId) && _cursor.isNull(_cursorIndexOfPinnedPostStoryId) && _cursor.isNull(_cursorIndexOfPinnedPostChannelId) && _cursor.isNull(_cursorIndexOfPinnedPostTitle) && _cursor.isNull(_cursorIndexOfPinnedPostType)) {
              _tmpPinnedPost = null;
            } else {
              final long _tmpId_6;
              _tmpId_6 = _cursor.getLong(_cursorIndexOfPinnedPostId);
              final long _tmpStoryId;
              _tmpStoryId = _cursor.getLong(_cursorIndexOfPinnedPostStoryId);
              final long _tmpChannelId_1;
              _tmpChannelId_1 = _cursor.getLong(_cursorIndexOfPinnedPostChannelId);
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfPinnedPostTitle)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfPinnedPostTitle);
              }
              final PostType _tmpType_1;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfPinnedPostType)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfPinnedPostType);
              }
              _tmpType_1 = __postTypeConverter.fromDb(_tmp_16);
              _tmpPinnedPost = new MessageEntity.PinnedPost(_tmpId_6,_tmpStoryId,_tmpChannelId_1,_tmpTitle_1,_tmpType_1);
            }
            final MessageEntity.Reactions _tmpReactions;
            // Reactions is null only when all six counters are NULL; otherwise their values come
            // from getInt.
            if (_cursor.isNull(_cursorIndexOfReactionsAngry) && _cursor.isNull(_cursorIndexOfReactionsSad) && _cursor.isNull(_cursorIndexOfReactionsWow) && _cursor.isNull(_cursorIndexOfReactionsHaha) && _cursor.isNull(_cursorIndexOfReactionsLove) && _cursor.isNull(_cursorIndexOfReactionsLikes)) {
              _tmpReactions = null;
            } else {
              final int _tmpAngry;
              _tmpAngry = _cursor.getInt(_cursorIndexOfReactionsAngry);
              final int _tmpSad;
              _tmpSad = _cursor.getInt(_cursorIndexOfReactionsSad);
              final int _tmpWow;
              _tmpWow = _cursor.getInt(_cursorIndexOfReactionsWow);
              final int _tmpHaha;
              _tmpHaha = _cursor.getInt(_cursorIndexOfReactionsHaha);
              final int _tmpLove;
              _tmpLove = _cursor.getInt(_cursorIndexOfReactionsLove);
              final int _tmpLikes;
              _tmpLikes = _cursor.getInt(_cursorIndexOfReactionsLikes);
              _tmpReactions = new MessageEntity.Reactions(_tmpLikes,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry);
            }
            // The result carries every nested part, each of which may be null under its own rule.
            _result = new FullMessageView(_tmpId,_tmpChatId,_tmpType,_tmpCreated,_tmpText,_tmpIsRead,_tmpIsSeen,_tmpSelf,_tmpDeleted,_tmpMember,_tmpAttachment,_tmpChatInfo,_tmpMembersInfo,_tmpPinnedStory,_tmpPinnedPost,_tmpReactions);
          } else {
            // An empty result emits null, so collectors must handle a missing last message.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement stays bound for later emissions.
          _cursor.close();
        }
      }
    });
  }

  // Saves a list of actions in one transaction. Either every row is written, with conflicting rows
  // replaced, or an exception rolls back all of them.
  @Override
  public Object saveMessageActions(final List<MessageActionEntity> actions,
      final Continuation<? super Unit> $completion) {
    // true marks the call as a write; the Unit result only signals that the transaction has
    // finished.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes its INSERT OR REPLACE once per list element, in list
          // order. If two elements conflict with each other, the later one replaces the earlier.
          // An empty list inserts nothing and the transaction still commits.
          __insertionAdapterOfMessageActionEntity.insert(actions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The finally block ends the transaction whether or not the insert threw; without
          // setTransactionSuccessful having run, the inserts are rolled back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Maps stored access-type text to ChatAccessType by exact, case-sensitive match. null returns
  // null, so a NULL column becomes a null access type instead of an error.
  private ChatAccessType __ChatAccessType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "PublicRead":
        return ChatAccessType.PublicRead;
      case "PublicWrite":
        return ChatAccessType.PublicWrite;
      case "Private":
        return ChatAccessType.Private;
      // Any other text throws. For example "private" in lower case does not match "Private" and
      // fails the read that called this helper.
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps stored chat-type text to ChatType by exact match on "Group" or "Direct"; null maps to
  // null.
  private ChatType __ChatType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Group":
        return ChatType.Group;
      case "Direct":
        return ChatType.Direct;
      // Unknown text such as "group" throws IllegalArgumentException and ends the chats() emission
      // that was being built.
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Returns an empty list: every converter this DAO uses is created in its own fields, so none has
  // to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
