/*
 * Builds and manages a local SQLite database of seventeen tables and four views through Room.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and checks the
 * schema, and hands it to the configured helper factory. createInvalidationTracker tells Room
 * which tables each view reads, so observers of a view are notified when those tables change.
 * clearAllTables empties every table in one transaction, then checkpoints and compacts the file.
 * The DAO getters lazily build one implementation per DAO type, each bound to this database
 * instance, and share it across threads.
 */
package io.brasarel.sdk.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.brasarel.sdk.data.db.dao.AllPostsDao;
import io.brasarel.sdk.data.db.dao.AllPostsDao_Impl;
import io.brasarel.sdk.data.db.dao.ChannelDao;
import io.brasarel.sdk.data.db.dao.ChannelDao_Impl;
import io.brasarel.sdk.data.db.dao.ChatsDao;
import io.brasarel.sdk.data.db.dao.ChatsDao_Impl;
import io.brasarel.sdk.data.db.dao.FeedDao;
import io.brasarel.sdk.data.db.dao.FeedDao_Impl;
import io.brasarel.sdk.data.db.dao.ItemsDao;
import io.brasarel.sdk.data.db.dao.ItemsDao_Impl;
import io.brasarel.sdk.data.db.dao.MembersDao;
import io.brasarel.sdk.data.db.dao.MembersDao_Impl;
import io.brasarel.sdk.data.db.dao.MessageActionDao;
import io.brasarel.sdk.data.db.dao.MessageActionDao_Impl;
import io.brasarel.sdk.data.db.dao.MessagesDao;
import io.brasarel.sdk.data.db.dao.MessagesDao_Impl;
import io.brasarel.sdk.data.db.dao.MessagingDao;
import io.brasarel.sdk.data.db.dao.MessagingDao_Impl;
import io.brasarel.sdk.data.db.dao.ReactionsDao;
import io.brasarel.sdk.data.db.dao.ReactionsDao_Impl;
import io.brasarel.sdk.data.db.dao.ReceiptsDao;
import io.brasarel.sdk.data.db.dao.ReceiptsDao_Impl;
import io.brasarel.sdk.data.db.dao.StoriesDao;
import io.brasarel.sdk.data.db.dao.StoriesDao_Impl;
import io.brasarel.sdk.data.db.dao.TranslationDao;
import io.brasarel.sdk.data.db.dao.TranslationDao_Impl;
import io.brasarel.sdk.data.db.dao.UserInfoDao;
import io.brasarel.sdk.data.db.dao.UserInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that Room builds from the abstract AppDatabase; every DAO it hands out
 * receives this instance, so all DAOs share one open helper, one transaction state and one
 * invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until its getter first runs, and is volatile so a DAO published by
  // one thread under the lock is fully visible to threads that later read it on the unlocked fast
  // path.
  private volatile FeedDao _feedDao;

  private volatile MessageActionDao _messageActionDao;

  private volatile MessagesDao _messagesDao;

  private volatile UserInfoDao _userInfoDao;

  private volatile ChatsDao _chatsDao;

  private volatile MessagingDao _messagingDao;

  private volatile ReceiptsDao _receiptsDao;

  private volatile MembersDao _membersDao;

  private volatile ReactionsDao _reactionsDao;

  private volatile AllPostsDao _allPostsDao;

  private volatile TranslationDao _translationDao;

  private volatile ItemsDao _itemsDao;

  private volatile StoriesDao _storiesDao;

  private volatile ChannelDao _channelDao;

  // Room calls this once while building the database and keeps the returned helper; the delegate
  // below is only used later, when the helper first opens the file and compares the stored schema
  // version with the expected one.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument is the schema version, 8; RoomOpenHelper compares it with the file's
    // version to decide whether to create, migrate or validate. The first trailing string is the
    // same literal that createAllTables writes into room_master_table, and RoomOpenHelper compares
    // the two on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      // Runs only on a fresh file, or after dropAllTables during a destructive migration. Every
      // table uses IF NOT EXISTS, but the views do not, so this relies on the views being absent;
      // tables come first because the views read from them.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Channel rows keyed by id; subdomain, url, pinned and the image_ columns may be NULL,
        // while all other columns must be set. The text here must match the column list checked in
        // onValidateSchema, or the next open reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `role` TEXT NOT NULL, `created` INTEGER NOT NULL, `subdomain` TEXT, `url` TEXT, `pinned` INTEGER, `stories` TEXT NOT NULL, `order` INTEGER NOT NULL, `owner_id` INTEGER NOT NULL, `owner_name` TEXT NOT NULL, `owner_email` TEXT NOT NULL, `org_id` INTEGER NOT NULL, `org_name` TEXT NOT NULL, `image_rightholder` TEXT, `image_width` INTEGER, `image_height` INTEGER, `image_url` TEXT, `image_thumb` TEXT, PRIMARY KEY(`id`))");
        // Two integer columns with id as primary key, so each id holds at most one channel_id;
        // inserting the same id again conflicts unless the caller replaces.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `active_channel` (`id` INTEGER NOT NULL, `channel_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Story rows keyed by id; only the three image_ columns are nullable, so inserting a story
        // without title, subtitle or any of the integer flags fails the NOT NULL check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, `channel_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `published` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `position` INTEGER NOT NULL, `in_news_feed` INTEGER NOT NULL, `in_mix_tab` INTEGER NOT NULL, `allow_to_editor_limited` INTEGER NOT NULL, `is_read_only` INTEGER NOT NULL, `image_width` INTEGER, `image_height` INTEGER, `image_url` TEXT, PRIMARY KEY(`id`))");
        // Post rows with 21 columns in a fixed order. The items and feed tables repeat exactly
        // this layout, which all_posts and the messages_view attachment columns depend on; adding
        // or reordering a column here without doing the same in feed breaks the UNION in
        // all_posts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `channel` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `published_at` INTEGER NOT NULL, `headline` TEXT, `content` TEXT NOT NULL, `comments` TEXT NOT NULL, `comments_count` INTEGER NOT NULL, `locale` TEXT NOT NULL, `version` TEXT NOT NULL, `options_show_author` INTEGER NOT NULL, `options_show_comments` INTEGER NOT NULL, `options_show_reactions` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `story_name` TEXT NOT NULL, `author_id` INTEGER, `author_email` TEXT, `author_name` TEXT, `author_image` TEXT, PRIMARY KEY(`id`))");
        // Same 21-column layout as posts. messages_view joins this table on items.id =
        // message.attachment_id, so a message's attachment fields come only from rows stored here,
        // never from posts or feed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `items` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `channel` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `published_at` INTEGER NOT NULL, `headline` TEXT, `content` TEXT NOT NULL, `comments` TEXT NOT NULL, `comments_count` INTEGER NOT NULL, `locale` TEXT NOT NULL, `version` TEXT NOT NULL, `options_show_author` INTEGER NOT NULL, `options_show_comments` INTEGER NOT NULL, `options_show_reactions` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `story_name` TEXT NOT NULL, `author_id` INTEGER, `author_email` TEXT, `author_name` TEXT, `author_image` TEXT, PRIMARY KEY(`id`))");
        // Same 21-column layout as posts, kept in the same order so that SELECT * FROM feed UNION
        // ALL SELECT * FROM posts lines the columns up position by position; the union matches by
        // position, not by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `channel` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `published_at` INTEGER NOT NULL, `headline` TEXT, `content` TEXT NOT NULL, `comments` TEXT NOT NULL, `comments_count` INTEGER NOT NULL, `locale` TEXT NOT NULL, `version` TEXT NOT NULL, `options_show_author` INTEGER NOT NULL, `options_show_comments` INTEGER NOT NULL, `options_show_reactions` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `story_name` TEXT NOT NULL, `author_id` INTEGER, `author_email` TEXT, `author_name` TEXT, `author_image` TEXT, PRIMARY KEY(`id`))");
        // Holds one integer offset per id; nothing in this class reads it, and no view refers to
        // it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_load_keys` (`id` INTEGER NOT NULL, `offset` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Reaction counters keyed by postId, with six NOT NULL integer counts and one nullable
        // text column; this table is separate from message_actions, and no view shown here reads
        // it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reactions` (`postId` INTEGER NOT NULL, `reactions_like` INTEGER NOT NULL, `reactions_love` INTEGER NOT NULL, `reactions_haha` INTEGER NOT NULL, `reactions_wow` INTEGER NOT NULL, `reactions_sad` INTEGER NOT NULL, `reactions_angry` INTEGER NOT NULL, `reactions_own` TEXT, PRIMARY KEY(`postId`))");
        // Composite primary key (id, type), so the same id may appear once per distinct type
        // value; a second row with both the same id and type conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `translations` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `hash` TEXT NOT NULL, `to` TEXT NOT NULL, `show` INTEGER NOT NULL, `fields` TEXT NOT NULL, PRIMARY KEY(`id`, `type`))");
        // Message rows keyed by id. Only id, chatId, type, created, text, author_id and
        // author_name are required; attachment_id and the chat_info_, members_info_ and pinned_
        // groups may be NULL, and messages_view carries them through unchanged.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `type` TEXT NOT NULL, `created` INTEGER NOT NULL, `text` TEXT NOT NULL, `author_id` INTEGER NOT NULL, `author_name` TEXT NOT NULL, `attachment_id` INTEGER, `chat_info_name` TEXT, `chat_info_description` TEXT, `chat_info_accessType` TEXT, `members_info_ids` TEXT, `members_info_names` TEXT, `pinned_story_id` INTEGER, `pinned_story_channel_id` INTEGER, `pinned_story_title` TEXT, `pinned_story_subtitle` TEXT, `pinned_post_id` INTEGER, `pinned_post_story_id` INTEGER, `pinned_post_channel_id` INTEGER, `pinned_post_title` TEXT, `pinned_post_type` TEXT, PRIMARY KEY(`id`))");
        // Chat rows keyed by id; channel_id, description, image and recipient_id may be NULL.
        // chats_preview starts from this table, so every chat row yields exactly one preview row
        // even with no messages.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`id` INTEGER NOT NULL, `channel_id` INTEGER, `name` TEXT NOT NULL, `description` TEXT, `type` TEXT NOT NULL, `access_type` TEXT NOT NULL, `permissions` TEXT NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `receive_push` INTEGER NOT NULL, `image` TEXT, `users_count` INTEGER NOT NULL, `recipient_id` INTEGER, PRIMARY KEY(`id`))");
        // Member rows keyed by id; only avatar may be NULL. messages_view takes the author avatar
        // from here by author_id, and chat_members_view lists every row of this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `members` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `avatar` TEXT, PRIMARY KEY(`id`))");
        // One row per chat_id with two nullable message-id marks. messages_view compares each mark
        // against the message id, so a missing row or a NULL mark is read as 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_receipts` (`chat_id` INTEGER NOT NULL, `self` INTEGER, `other` INTEGER, PRIMARY KEY(`chat_id`))");
        // Rows keyed by id holding a user_id. messages_view joins this table with no condition, so
        // every message is paired with every row stored here; the views yield message rows only
        // when this table holds at least one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_user_info` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `user_avatar` TEXT, PRIMARY KEY(`id`))");
        // Link rows between chats and members with composite key (chat_id, member_id), so a member
        // appears at most once per chat; the deleted flag and access text are carried into
        // chat_members_view.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_to_member` (`chat_id` INTEGER NOT NULL, `member_id` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `access` TEXT NOT NULL, PRIMARY KEY(`chat_id`, `member_id`))");
        // One row per (message_id, user_id, type). The _reactions step of messages_view counts
        // these rows by their action text, so a user adds at most one counted row per type to a
        // message.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_actions` (`message_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `action` TEXT NOT NULL, `timetoken` INTEGER NOT NULL, PRIMARY KEY(`message_id`, `user_id`, `type`))");
        // A message counts as deleted when its id appears here; the single primary-key column
        // means recording the same id twice conflicts rather than duplicating.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deleted_messages` (`message_id` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        // Merges feed and posts, then removes rows that are identical in every column. Example:
        // feed and posts both hold id 5 with equal fields, giving one row; if their position
        // differs, for example 1 and 3, both rows remain, so id is not unique in this view.
        _db.execSQL("CREATE VIEW `all_posts` AS SELECT DISTINCT * FROM (SELECT * FROM feed UNION ALL SELECT * FROM posts)");
        // Joins each message with its author avatar, read marks, attachment item, reaction counts
        // and deleted state. The _reactions step yields one row per message_id found in
        // message_actions, counting its rows per action text; for example two Like rows and one
        // Love give likes 2, love 1 and 0 for the rest. Messages with no action rows get NULL
        // counts through the left join, not 0. is_read and is_seen compare the chat's marks with
        // the id: with self 120, message 118 reads 1 and message 125 reads 0.
        _db.execSQL("CREATE VIEW `messages_view` AS WITH _reactions as (SELECT DISTINCT\n"
                + "message_id,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Angry\" ) as angry,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Sad\" ) as sad,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Wow\" ) as wow,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Haha\" ) as haha,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Love\" ) as love, \n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Like\" ) as likes\n"
                + "FROM message_actions)         \n"
                + "        \n"
                + "SELECT \n"
                + "message.id as id,\n"
                + "message.chatId as chatId,\n"
                + "message.type as type,\n"
                + "message.created as created,\n"
                + "message.text as text,\n"
                + "\n"
                + "ifnull(read_receipts.self,0)>=message.id as is_read,\n"
                + "ifnull(read_receipts.other,0)>=message.id as is_seen,\n"
                + "message.author_id==chat_user_info.user_id as self,\n"
                + "ifnull(deleted_messages.message_id,0)==message.id as deleted,\n"
                + "\n"
                + "message.author_id as author_id,\n"
                + "message.author_name as author_name,\n"
                + "members.avatar as author_avatar,\n"
                + "\n"
                + "items.id as attachment_id,\n"
                + "items.position as attachment_position,\n"
                + "items.channel as attachment_channel,\n"
                + "items.created_at as attachment_created_at,\n"
                + "items.updated_at as attachment_updated_at,\n"
                + "items.published_at as attachment_published_at,\n"
                + "items.headline as attachment_headline,\n"
                + "items.options_show_author as attachment_options_show_author,\n"
                + "items.options_show_comments as attachment_options_show_comments,\n"
                + "items.options_show_comments as attachment_options_show_reactions,\n"
                + "items.story_id as attachment_story_id,\n"
                + "items.story_name as attachment_story_name,\n"
                + "items.author_id as attachment_author_id,\n"
                + "items.author_email as attachment_author_email,\n"
                + "items.author_name as attachment_author_name,\n"
                + "items.author_image as attachment_author_image,\n"
                + "items.content as attachment_content,\n"
                + "items.comments as attachment_comments,\n"
                + "items.comments_count as attachment_comments_count,\n"
                + "items.locale as attachment_locale,\n"
                + "items.version as attachment_version,\n"
                + "\n"
                + "message.chat_info_name as chat_info_name,\n"
                + "message.chat_info_description as chat_info_description,\n"
                + "message.chat_info_accessType as chat_info_accessType,\n"
                + "\n"
                + "message.members_info_ids as members_info_ids,\n"
                + "message.members_info_names as members_info_names,\n"
                + "\n"
                + "message.pinned_story_id as pinned_story_id,\n"
                + "message.pinned_story_channel_id as pinned_story_channel_id,\n"
                + "message.pinned_story_title as pinned_story_title,\n"
                + "message.pinned_story_subtitle as pinned_story_subtitle,\n"
                + "\n"
                + "message.pinned_post_id as pinned_post_id,\n"
                + "message.pinned_post_story_id as pinned_post_story_id,\n"
                + "message.pinned_post_channel_id as pinned_post_channel_id,\n"
                + "message.pinned_post_title as pinned_post_title,\n"
                + "message.pinned_post_type as pinned_post_type,\n"
                + "\n"
                + "_reactions.angry as reactions_angry,\n"
                + "_reactions.sad as reactions_sad,\n"
                + "_reactions.wow as reactions_wow,\n"
                + "_reactions.haha as reactions_haha,\n"
                + "_reactions.love as reactions_love,\n"
                + "_reactions.likes as reactions_likes\n"
                + "\n"
                + "\n"
                + "FROM message\n"
                + "LEFT JOIN members on members.id==message.author_id\n"
                + "LEFT JOIN read_receipts on message.chatId = read_receipts.chat_id \n"
                + "LEFT JOIN items on items.id = message.attachment_id\n"
                + "LEFT JOIN _reactions on message.id==_reactions.message_id\n"
                + "LEFT JOIN deleted_messages on message.id==deleted_messages.message_id\n"
                + "JOIN chat_user_info");
        // Lists every member with its chat links; the left join keeps members without any
        // chat_to_member row, whose chat_id, deleted and access come out NULL, and gives one row
        // per link for members in several chats.
        _db.execSQL("CREATE VIEW `chat_members_view` AS SELECT \n"
                + "members.id,\n"
                + "members.name,\n"
                + "members.email,\n"
                + "members.avatar,\n"
                + "chat_to_member.chat_id,\n"
                + "chat_to_member.deleted,\n"
                + "chat_to_member.access\n"
                + "FROM \n"
                + "members\n"
                + "LEFT JOIN chat_to_member ON members.id==chat_to_member.member_id");
        // Builds one row per chat from messages_view. last_full_messages picks the highest
        // non-deleted message id per chatId; unread_messages counts rows with is_read 0, type
        // message or attachment, self 0 and not deleted. Example: a chat has ids 10, 11 and 12,
        // with 12 deleted, and the read mark is 10; two unread incoming messages give m_id 11 and
        // c_unread 1 if only 11 is incoming. Both joins are left joins, so a chat with no
        // qualifying messages gets NULL m_ columns and NULL c_unread, not 0.
        _db.execSQL("CREATE VIEW `chats_preview` AS WITH \n"
                + "last_full_messages as (SELECT * FROM messages_view WHERE id in (SELECT max(id) from messages_view WHERE deleted = 0  GROUP BY chatId ) ),\n"
                + "unread_messages as (SELECT chatId as chatId, count(*) as unread FROM messages_view WHERE is_read=0 AND type IN ('message','attachment') AND messages_view.self=0 AND deleted = 0 GROUP BY chatId )\n"
                + "\n"
                + "SELECT \n"
                + "chats.id as c_id,\n"
                + "chats.channel_id as c_channel_id,\n"
                + "chats.name as c_name,\n"
                + "chats.description as c_description,\n"
                + "chats.type as c_type,\n"
                + "chats.access_type as c_access_type,\n"
                + "chats.permissions as c_permissions,\n"
                + "chats.created as c_created,\n"
                + "chats.updated as c_updated,\n"
                + "chats.receive_push as c_receive_push,\n"
                + "chats.image as c_image,\n"
                + "chats.users_count as c_users_count,\n"
                + "chats.recipient_id as c_recipient_id,\n"
                + "\n"
                + "\n"
                + "\n"
                + "\n"
                + "unread_messages.unread as c_unread,\n"
                + "\n"
                + "\n"
                + "last_full_messages.id as m_id,\n"
                + "last_full_messages.chatId as m_chatId,\n"
                + "last_full_messages.type as m_type,\n"
                + "last_full_messages.created as m_created,\n"
                + "last_full_messages.text as m_text,\n"
                + "last_full_messages.is_read as m_is_read,\n"
                + "last_full_messages.is_seen as m_is_seen,\n"
                + "last_full_messages.self as m_self,\n"
                + "last_full_messages.deleted as m_deleted,\n"
                + "last_full_messages.author_id as m_author_id,\n"
                + "last_full_messages.author_name as m_author_name,\n"
                + "last_full_messages.author_avatar as m_author_avatar,\n"
                + "last_full_messages.attachment_id as m_attachment_id,\n"
                + "last_full_messages.attachment_position as m_attachment_position,\n"
                + "last_full_messages.attachment_channel as m_attachment_channel,\n"
                + "last_full_messages.attachment_created_at as m_attachment_created_at,\n"
                + "last_full_messages.attachment_updated_at as m_attachment_updated_at,\n"
                + "last_full_messages.attachment_published_at as m_attachment_published_at,\n"
                + "last_full_messages.attachment_headline as m_attachment_headline,\n"
                + "last_full_messages.attachment_options_show_author as m_attachment_options_show_author,\n"
                + "last_full_messages.attachment_options_show_comments as m_attachment_options_show_comments,\n"
                + "last_full_messages.attachment_options_show_comments as m_attachment_options_show_reactions,\n"
                + "last_full_messages.attachment_story_id as m_attachment_story_id,\n"
                + "last_full_messages.attachment_story_name as m_attachment_story_name,\n"
                + "last_full_messages.attachment_author_id as m_attachment_author_id,\n"
                + "last_full_messages.attachment_author_email as m_attachment_author_email,\n"
                + "last_full_messages.attachment_author_name as m_attachment_author_name,\n"
                + "last_full_messages.attachment_author_image as m_attachment_author_image,\n"
                + "last_full_messages.attachment_content as m_attachment_content,\n"
                + "last_full_messages.attachment_comments as m_attachment_comments,\n"
                + "last_full_messages.attachment_comments_count as m_attachment_comments_count,\n"
                + "last_full_messages.attachment_locale as m_attachment_locale,\n"
                + "last_full_messages.attachment_version as m_attachment_version,\n"
                + "last_full_messages.chat_info_name as m_chat_info_name,\n"
                + "last_full_messages.chat_info_description as m_chat_info_description,\n"
                + "last_full_messages.chat_info_accessType as m_chat_info_accessType,\n"
                + "last_full_messages.members_info_ids as m_members_info_ids,\n"
                + "last_full_messages.members_info_names as m_members_info_names,\n"
                + "last_full_messages.pinned_story_id as m_pinned_story_id,\n"
                + "last_full_messages.pinned_story_channel_id as m_pinned_story_channel_id,\n"
                + "last_full_messages.pinned_story_title as m_pinned_story_title,\n"
                + "last_full_messages.pinned_story_subtitle as m_pinned_story_subtitle,\n"
                + "last_full_messages.pinned_post_id as m_pinned_post_id,\n"
                + "last_full_messages.pinned_post_story_id as m_pinned_post_story_id,\n"
                + "last_full_messages.pinned_post_channel_id as m_pinned_post_channel_id,\n"
                + "last_full_messages.pinned_post_title as m_pinned_post_title,\n"
                + "last_full_messages.pinned_post_type as m_pinned_post_type,\n"
                + "\n"
                + "last_full_messages.reactions_angry as m_reactions_angry,\n"
                + "last_full_messages.reactions_sad as m_reactions_sad,\n"
                + "last_full_messages.reactions_wow as m_reactions_wow,\n"
                + "last_full_messages.reactions_haha as m_reactions_haha,\n"
                + "last_full_messages.reactions_love as m_reactions_love,\n"
                + "last_full_messages.reactions_likes as m_reactions_likes\n"
                + "\n"
                + "\n"
                + "from chats \n"
                + "left join last_full_messages on last_full_messages.chatId = chats.id\n"
                + "left join unread_messages on unread_messages.chatId = chats.id");
        // room_master_table is where Room keeps the schema hash it compares on later opens; it is
        // not one of the seventeen listed tables, so clearAllTables never empties it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row, so re-running creation
        // overwrites the stored hash rather than adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b74c358eeb6890b37dcca681a929693')");
      }

      // Used by RoomOpenHelper for destructive migration; afterwards createAllTables rebuilds
      // everything, so all data in these tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Every drop uses IF EXISTS, so a partly created or older file with some tables missing
        // does not stop the rest from being dropped.
        _db.execSQL("DROP TABLE IF EXISTS `channels`");
        _db.execSQL("DROP TABLE IF EXISTS `active_channel`");
        _db.execSQL("DROP TABLE IF EXISTS `stories`");
        _db.execSQL("DROP TABLE IF EXISTS `posts`");
        _db.execSQL("DROP TABLE IF EXISTS `items`");
        _db.execSQL("DROP TABLE IF EXISTS `feed`");
        _db.execSQL("DROP TABLE IF EXISTS `feed_load_keys`");
        _db.execSQL("DROP TABLE IF EXISTS `reactions`");
        _db.execSQL("DROP TABLE IF EXISTS `translations`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `chats`");
        _db.execSQL("DROP TABLE IF EXISTS `members`");
        _db.execSQL("DROP TABLE IF EXISTS `read_receipts`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_user_info`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_to_member`");
        _db.execSQL("DROP TABLE IF EXISTS `message_actions`");
        _db.execSQL("DROP TABLE IF EXISTS `deleted_messages`");
        // Views are dropped as well because createAllTables creates them without IF NOT EXISTS; a
        // leftover view would make the rebuild fail.
        _db.execSQL("DROP VIEW IF EXISTS `all_posts`");
        _db.execSQL("DROP VIEW IF EXISTS `messages_view`");
        _db.execSQL("DROP VIEW IF EXISTS `chat_members_view`");
        _db.execSQL("DROP VIEW IF EXISTS `chats_preview`");
        // mCallbacks may be null when no callbacks were registered; each registered callback is
        // told about the destructive migration, in registration order, after every table and view
        // is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a fresh file; it only forwards the event to registered
      // callbacks, in order, and does nothing when there are none.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished, and is the point where the
      // database becomes usable through this instance.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class before anything else, so the tracker set up
        // next and any callback that queries through the database see a live connection.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection before the user callbacks run, so
        // changes they make are already tracked for observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step; removes the synchronisation triggers Room keeps for
      // full-text tables, so migrations can change tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks each table, then each view, in a fixed order, and returns at the first mismatch
      // with a message holding the expected and found shapes; a true result is returned only if
      // all twenty-one match. RoomOpenHelper treats a false result as a failed open or migration.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes name, declared type, NOT NULL flag, position in the primary
        // key (0 if not part of it), default value and origin; the map holds 19 entries, one per
        // column of the channels table.
        final HashMap<String, TableInfo.Column> _columnsChannels = new HashMap<String, TableInfo.Column>(19);
        // A primary-key position of 1 marks id as the first and only key column; setting it to 0
        // here while the table keeps PRIMARY KEY(id) would make validation fail.
        _columnsChannels.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("subdomain", new TableInfo.Column("subdomain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("pinned", new TableInfo.Column("pinned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("stories", new TableInfo.Column("stories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("owner_name", new TableInfo.Column("owner_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("owner_email", new TableInfo.Column("owner_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("org_id", new TableInfo.Column("org_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("org_name", new TableInfo.Column("org_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("image_rightholder", new TableInfo.Column("image_rightholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("image_thumb", new TableInfo.Column("image_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so the expected sets are empty and a table
        // carrying an index added by hand no longer compares equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannels = new TableInfo("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
        // Reads the live table's columns, keys and indices from SQLite; if the table is missing,
        // the result has no columns and the comparison below fails.
        final TableInfo _existingChannels = TableInfo.read(_db, "channels");
        // Equality covers column names, types, NOT NULL flags and key positions, and also the
        // foreign keys and indices read with them.
        if (!_infoChannels.equals(_existingChannels)) {
          // The message names the table and the class it maps to, then prints both shapes so a
          // failed open shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "channels(io.brasarel.sdk.data.db.tables.channels.ChannelTable).\n"
                  + " Expected:\n" + _infoChannels + "\n"
                  + " Found:\n" + _existingChannels);
        }
        // active_channel expects two required integer columns, with id as the sole key; a nullable
        // channel_id in an existing file would fail this check.
        final HashMap<String, TableInfo.Column> _columnsActiveChannel = new HashMap<String, TableInfo.Column>(2);
        _columnsActiveChannel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveChannel.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveChannel = new TableInfo("active_channel", _columnsActiveChannel, _foreignKeysActiveChannel, _indicesActiveChannel);
        final TableInfo _existingActiveChannel = TableInfo.read(_db, "active_channel");
        if (!_infoActiveChannel.equals(_existingActiveChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "active_channel(io.brasarel.sdk.data.db.tables.channels.ActiveChannelTable).\n"
                  + " Expected:\n" + _infoActiveChannel + "\n"
                  + " Found:\n" + _existingActiveChannel);
        }
        // stories expects 15 columns, the first twelve required and the three image_ columns
        // nullable, matching the CREATE statement column for column.
        final HashMap<String, TableInfo.Column> _columnsStories = new HashMap<String, TableInfo.Column>(15);
        _columnsStories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("in_news_feed", new TableInfo.Column("in_news_feed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("in_mix_tab", new TableInfo.Column("in_mix_tab", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("allow_to_editor_limited", new TableInfo.Column("allow_to_editor_limited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("is_read_only", new TableInfo.Column("is_read_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStories = new TableInfo("stories", _columnsStories, _foreignKeysStories, _indicesStories);
        final TableInfo _existingStories = TableInfo.read(_db, "stories");
        if (!_infoStories.equals(_existingStories)) {
          return new RoomOpenHelper.ValidationResult(false, "stories(io.brasarel.sdk.data.db.tables.stories.StoryTable).\n"
                  + " Expected:\n" + _infoStories + "\n"
                  + " Found:\n" + _existingStories);
        }
        // posts expects the shared 21-column layout; headline and the four author_ columns are the
        // only nullable ones, and id is the single key column.
        final HashMap<String, TableInfo.Column> _columnsPosts = new HashMap<String, TableInfo.Column>(21);
        _columnsPosts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("channel", new TableInfo.Column("channel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("published_at", new TableInfo.Column("published_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("headline", new TableInfo.Column("headline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("options_show_author", new TableInfo.Column("options_show_author", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("options_show_comments", new TableInfo.Column("options_show_comments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("options_show_reactions", new TableInfo.Column("options_show_reactions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("story_name", new TableInfo.Column("story_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("author_id", new TableInfo.Column("author_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("author_email", new TableInfo.Column("author_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("author_image", new TableInfo.Column("author_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPosts = new TableInfo("posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
        final TableInfo _existingPosts = TableInfo.read(_db, "posts");
        if (!_infoPosts.equals(_existingPosts)) {
          return new RoomOpenHelper.ValidationResult(false, "posts(io.brasarel.sdk.data.db.tables.PostsTable).\n"
                  + " Expected:\n" + _infoPosts + "\n"
                  + " Found:\n" + _existingPosts);
        }
        // items is checked against the same 21 column definitions as posts and feed; a change to
        // one of the three tables must be repeated in its CREATE statement and in this block.
        final HashMap<String, TableInfo.Column> _columnsItems = new HashMap<String, TableInfo.Column>(21);
        _columnsItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("channel", new TableInfo.Column("channel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("published_at", new TableInfo.Column("published_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("headline", new TableInfo.Column("headline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("options_show_author", new TableInfo.Column("options_show_author", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("options_show_comments", new TableInfo.Column("options_show_comments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("options_show_reactions", new TableInfo.Column("options_show_reactions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("story_name", new TableInfo.Column("story_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("author_id", new TableInfo.Column("author_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("author_email", new TableInfo.Column("author_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("author_image", new TableInfo.Column("author_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItems = new TableInfo("items", _columnsItems, _foreignKeysItems, _indicesItems);
        final TableInfo _existingItems = TableInfo.read(_db, "items");
        if (!_infoItems.equals(_existingItems)) {
          return new RoomOpenHelper.ValidationResult(false, "items(io.brasarel.sdk.data.db.tables.ItemEntity).\n"
                  + " Expected:\n" + _infoItems + "\n"
                  + " Found:\n" + _existingItems);
        }
        // feed uses the same 21 column definitions; the check ignores column order, but the
        // all_posts union still relies on the order in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(21);
        _columnsFeed.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("channel", new TableInfo.Column("channel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("published_at", new TableInfo.Column("published_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("headline", new TableInfo.Column("headline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("options_show_author", new TableInfo.Column("options_show_author", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("options_show_comments", new TableInfo.Column("options_show_comments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("options_show_reactions", new TableInfo.Column("options_show_reactions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("story_name", new TableInfo.Column("story_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("author_id", new TableInfo.Column("author_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("author_email", new TableInfo.Column("author_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("author_image", new TableInfo.Column("author_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeed = new TableInfo("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        final TableInfo _existingFeed = TableInfo.read(_db, "feed");
        if (!_infoFeed.equals(_existingFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "feed(io.brasarel.sdk.data.db.tables.FeedPostsTable).\n"
                  + " Expected:\n" + _infoFeed + "\n"
                  + " Found:\n" + _existingFeed);
        }
        // feed_load_keys expects id as key and a required integer offset; the backticks in the
        // CREATE statement let offset be used as a column name.
        final HashMap<String, TableInfo.Column> _columnsFeedLoadKeys = new HashMap<String, TableInfo.Column>(2);
        _columnsFeedLoadKeys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedLoadKeys.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedLoadKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedLoadKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedLoadKeys = new TableInfo("feed_load_keys", _columnsFeedLoadKeys, _foreignKeysFeedLoadKeys, _indicesFeedLoadKeys);
        final TableInfo _existingFeedLoadKeys = TableInfo.read(_db, "feed_load_keys");
        if (!_infoFeedLoadKeys.equals(_existingFeedLoadKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_load_keys(io.brasarel.sdk.data.db.tables.FeedLoadKeys).\n"
                  + " Expected:\n" + _infoFeedLoadKeys + "\n"
                  + " Found:\n" + _existingFeedLoadKeys);
        }
        // reactions expects postId as the single key, six required integer counts and one nullable
        // text column, eight entries in all.
        final HashMap<String, TableInfo.Column> _columnsReactions = new HashMap<String, TableInfo.Column>(8);
        _columnsReactions.put("postId", new TableInfo.Column("postId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("reactions_like", new TableInfo.Column("reactions_like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("reactions_love", new TableInfo.Column("reactions_love", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("reactions_haha", new TableInfo.Column("reactions_haha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("reactions_wow", new TableInfo.Column("reactions_wow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("reactions_sad", new TableInfo.Column("reactions_sad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("reactions_angry", new TableInfo.Column("reactions_angry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("reactions_own", new TableInfo.Column("reactions_own", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReactions = new TableInfo("reactions", _columnsReactions, _foreignKeysReactions, _indicesReactions);
        final TableInfo _existingReactions = TableInfo.read(_db, "reactions");
        if (!_infoReactions.equals(_existingReactions)) {
          return new RoomOpenHelper.ValidationResult(false, "reactions(io.brasarel.sdk.data.db.tables.ReactionsTable).\n"
                  + " Expected:\n" + _infoReactions + "\n"
                  + " Found:\n" + _existingReactions);
        }
        // translations has a two-column key: id sits at position 1 and type at position 2, so
        // validation also fails if an existing file lists the key columns in the other order.
        final HashMap<String, TableInfo.Column> _columnsTranslations = new HashMap<String, TableInfo.Column>(6);
        _columnsTranslations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // type is both NOT NULL and key position 2; with id at 1 this matches PRIMARY KEY(id,
        // type) in the CREATE statement.
        _columnsTranslations.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("to", new TableInfo.Column("to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("show", new TableInfo.Column("show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("fields", new TableInfo.Column("fields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslations = new TableInfo("translations", _columnsTranslations, _foreignKeysTranslations, _indicesTranslations);
        final TableInfo _existingTranslations = TableInfo.read(_db, "translations");
        if (!_infoTranslations.equals(_existingTranslations)) {
          return new RoomOpenHelper.ValidationResult(false, "translations(io.brasarel.sdk.data.db.tables.translations.TranslationEntity).\n"
                  + " Expected:\n" + _infoTranslations + "\n"
                  + " Found:\n" + _existingTranslations);
        }
        // message expects 22 columns; the seven leading fields are required and the fifteen from
        // attachment_id on are nullable, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(22);
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("author_id", new TableInfo.Column("author_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("author_name", new TableInfo.Column("author_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("chat_info_name", new TableInfo.Column("chat_info_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("chat_info_description", new TableInfo.Column("chat_info_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("chat_info_accessType", new TableInfo.Column("chat_info_accessType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("members_info_ids", new TableInfo.Column("members_info_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("members_info_names", new TableInfo.Column("members_info_names", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_story_id", new TableInfo.Column("pinned_story_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_story_channel_id", new TableInfo.Column("pinned_story_channel_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_story_title", new TableInfo.Column("pinned_story_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_story_subtitle", new TableInfo.Column("pinned_story_subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_post_id", new TableInfo.Column("pinned_post_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_post_story_id", new TableInfo.Column("pinned_post_story_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_post_channel_id", new TableInfo.Column("pinned_post_channel_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_post_title", new TableInfo.Column("pinned_post_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("pinned_post_type", new TableInfo.Column("pinned_post_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(io.brasarel.sdk.data.db.tables.MessageEntity).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // chats expects 13 columns, with channel_id, description, image and recipient_id nullable
        // and all others required.
        final HashMap<String, TableInfo.Column> _columnsChats = new HashMap<String, TableInfo.Column>(13);
        _columnsChats.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("access_type", new TableInfo.Column("access_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("receive_push", new TableInfo.Column("receive_push", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("users_count", new TableInfo.Column("users_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("recipient_id", new TableInfo.Column("recipient_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChats = new TableInfo("chats", _columnsChats, _foreignKeysChats, _indicesChats);
        final TableInfo _existingChats = TableInfo.read(_db, "chats");
        if (!_infoChats.equals(_existingChats)) {
          return new RoomOpenHelper.ValidationResult(false, "chats(io.brasarel.sdk.data.db.tables.ChatEntity).\n"
                  + " Expected:\n" + _infoChats + "\n"
                  + " Found:\n" + _existingChats);
        }
        // members expects four columns with only avatar nullable; id is the single key that
        // messages_view and chat_members_view join on.
        final HashMap<String, TableInfo.Column> _columnsMembers = new HashMap<String, TableInfo.Column>(4);
        _columnsMembers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembers.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMembers = new TableInfo("members", _columnsMembers, _foreignKeysMembers, _indicesMembers);
        final TableInfo _existingMembers = TableInfo.read(_db, "members");
        if (!_infoMembers.equals(_existingMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "members(io.brasarel.sdk.data.db.tables.MemberEntity).\n"
                  + " Expected:\n" + _infoMembers + "\n"
                  + " Found:\n" + _existingMembers);
        }
        // read_receipts expects chat_id as key and two nullable integer marks; messages_view reads
        // a NULL mark as 0.
        final HashMap<String, TableInfo.Column> _columnsReadReceipts = new HashMap<String, TableInfo.Column>(3);
        _columnsReadReceipts.put("chat_id", new TableInfo.Column("chat_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadReceipts.put("self", new TableInfo.Column("self", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadReceipts.put("other", new TableInfo.Column("other", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadReceipts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadReceipts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadReceipts = new TableInfo("read_receipts", _columnsReadReceipts, _foreignKeysReadReceipts, _indicesReadReceipts);
        final TableInfo _existingReadReceipts = TableInfo.read(_db, "read_receipts");
        if (!_infoReadReceipts.equals(_existingReadReceipts)) {
          return new RoomOpenHelper.ValidationResult(false, "read_receipts(io.brasarel.sdk.data.db.tables.ReceiptsEntity).\n"
                  + " Expected:\n" + _infoReadReceipts + "\n"
                  + " Found:\n" + _existingReadReceipts);
        }
        // chat_user_info expects id as key, a required user_id and user_name, and a nullable
        // user_avatar.
        final HashMap<String, TableInfo.Column> _columnsChatUserInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsChatUserInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfo.put("user_avatar", new TableInfo.Column("user_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatUserInfo = new TableInfo("chat_user_info", _columnsChatUserInfo, _foreignKeysChatUserInfo, _indicesChatUserInfo);
        final TableInfo _existingChatUserInfo = TableInfo.read(_db, "chat_user_info");
        if (!_infoChatUserInfo.equals(_existingChatUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_user_info(io.brasarel.sdk.data.db.tables.ChatUserInfo).\n"
                  + " Expected:\n" + _infoChatUserInfo + "\n"
                  + " Found:\n" + _existingChatUserInfo);
        }
        // chat_to_member has a composite key with chat_id at position 1 and member_id at position
        // 2, matching PRIMARY KEY(chat_id, member_id).
        final HashMap<String, TableInfo.Column> _columnsChatToMember = new HashMap<String, TableInfo.Column>(4);
        _columnsChatToMember.put("chat_id", new TableInfo.Column("chat_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatToMember.put("member_id", new TableInfo.Column("member_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatToMember.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatToMember.put("access", new TableInfo.Column("access", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatToMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatToMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatToMember = new TableInfo("chat_to_member", _columnsChatToMember, _foreignKeysChatToMember, _indicesChatToMember);
        final TableInfo _existingChatToMember = TableInfo.read(_db, "chat_to_member");
        if (!_infoChatToMember.equals(_existingChatToMember)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_to_member(io.brasarel.sdk.data.db.tables.ChatToMemberEntity).\n"
                  + " Expected:\n" + _infoChatToMember + "\n"
                  + " Found:\n" + _existingChatToMember);
        }
        // message_actions has a three-part key: message_id 1, user_id 2, type 3; action and
        // timetoken are required non-key columns.
        final HashMap<String, TableInfo.Column> _columnsMessageActions = new HashMap<String, TableInfo.Column>(5);
        _columnsMessageActions.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageActions.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageActions.put("type", new TableInfo.Column("type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageActions.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageActions.put("timetoken", new TableInfo.Column("timetoken", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageActions = new TableInfo("message_actions", _columnsMessageActions, _foreignKeysMessageActions, _indicesMessageActions);
        final TableInfo _existingMessageActions = TableInfo.read(_db, "message_actions");
        if (!_infoMessageActions.equals(_existingMessageActions)) {
          return new RoomOpenHelper.ValidationResult(false, "message_actions(io.brasarel.sdk.data.db.tables.MessageActionEntity).\n"
                  + " Expected:\n" + _infoMessageActions + "\n"
                  + " Found:\n" + _existingMessageActions);
        }
        // deleted_messages holds a single required integer column that is also the whole primary
        // key.
        final HashMap<String, TableInfo.Column> _columnsDeletedMessages = new HashMap<String, TableInfo.Column>(1);
        _columnsDeletedMessages.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeletedMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeletedMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeletedMessages = new TableInfo("deleted_messages", _columnsDeletedMessages, _foreignKeysDeletedMessages, _indicesDeletedMessages);
        final TableInfo _existingDeletedMessages = TableInfo.read(_db, "deleted_messages");
        if (!_infoDeletedMessages.equals(_existingDeletedMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "deleted_messages(io.brasarel.sdk.data.db.tables.DeletedMessages).\n"
                  + " Expected:\n" + _infoDeletedMessages + "\n"
                  + " Found:\n" + _existingDeletedMessages);
        }
        // Views are checked by the SQL text stored in the file, not by their columns, so the
        // string here must match the one in createAllTables character for character, spaces and
        // line breaks included.
        final ViewInfo _infoAllPostsView = new ViewInfo("all_posts", "CREATE VIEW `all_posts` AS SELECT DISTINCT * FROM (SELECT * FROM feed UNION ALL SELECT * FROM posts)");
        final ViewInfo _existingAllPostsView = ViewInfo.read(_db, "all_posts");
        if (!_infoAllPostsView.equals(_existingAllPostsView)) {
          return new RoomOpenHelper.ValidationResult(false, "all_posts(io.brasarel.sdk.data.db.views.AllPostsView).\n"
                  + " Expected:\n" + _infoAllPostsView + "\n"
                  + " Found:\n" + _existingAllPostsView);
        }
        // Repeats the messages_view definition from createAllTables verbatim; editing either copy
        // alone makes every later open of an existing file fail validation.
        final ViewInfo _infoMessagesView = new ViewInfo("messages_view", "CREATE VIEW `messages_view` AS WITH _reactions as (SELECT DISTINCT\n"
                + "message_id,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Angry\" ) as angry,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Sad\" ) as sad,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Wow\" ) as wow,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Haha\" ) as haha,\n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Love\" ) as love, \n"
                + "(SELECT count(*) from message_actions as m  WHERE m.message_id = message_actions.message_id and m.`action`=\"Like\" ) as likes\n"
                + "FROM message_actions)         \n"
                + "        \n"
                + "SELECT \n"
                + "message.id as id,\n"
                + "message.chatId as chatId,\n"
                + "message.type as type,\n"
                + "message.created as created,\n"
                + "message.text as text,\n"
                + "\n"
                + "ifnull(read_receipts.self,0)>=message.id as is_read,\n"
                + "ifnull(read_receipts.other,0)>=message.id as is_seen,\n"
                + "message.author_id==chat_user_info.user_id as self,\n"
                + "ifnull(deleted_messages.message_id,0)==message.id as deleted,\n"
                + "\n"
                + "message.author_id as author_id,\n"
                + "message.author_name as author_name,\n"
                + "members.avatar as author_avatar,\n"
                + "\n"
                + "items.id as attachment_id,\n"
                + "items.position as attachment_position,\n"
                + "items.channel as attachment_channel,\n"
                + "items.created_at as attachment_created_at,\n"
                + "items.updated_at as attachment_updated_at,\n"
                + "items.published_at as attachment_published_at,\n"
                + "items.headline as attachment_headline,\n"
                + "items.options_show_author as attachment_options_show_author,\n"
                + "items.options_show_comments as attachment_options_show_comments,\n"
                + "items.options_show_comments as attachment_options_show_reactions,\n"
                + "items.story_id as attachment_story_id,\n"
                + "items.story_name as attachment_story_name,\n"
                + "items.author_id as attachment_author_id,\n"
                + "items.author_email as attachment_author_email,\n"
                + "items.author_name as attachment_author_name,\n"
                + "items.author_image as attachment_author_image,\n"
                + "items.content as attachment_content,\n"
                + "items.comments as attachment_comments,\n"
                + "items.comments_count as attachment_comments_count,\n"
                + "items.locale as attachment_locale,\n"
                + "items.version as attachment_version,\n"
                + "\n"
                + "message.chat_info_name as chat_info_name,\n"
                + "message.chat_info_description as chat_info_description,\n"
                + "message.chat_info_accessType as chat_info_accessType,\n"
                + "\n"
                + "message.members_info_ids as members_info_ids,\n"
                + "message.members_info_names as members_info_names,\n"
                + "\n"
                + "message.pinned_story_id as pinned_story_id,\n"
                + "message.pinned_story_channel_id as pinned_story_channel_id,\n"
                + "message.pinned_story_title as pinned_story_title,\n"
                + "message.pinned_story_subtitle as pinned_story_subtitle,\n"
                + "\n"
                + "message.pinned_post_id as pinned_post_id,\n"
                + "message.pinned_post_story_id as pinned_post_story_id,\n"
                + "message.pinned_post_channel_id as pinned_post_channel_id,\n"
                + "message.pinned_post_title as pinned_post_title,\n"
                + "message.pinned_post_type as pinned_post_type,\n"
                + "\n"
                + "_reactions.angry as reactions_angry,\n"
                + "_reactions.sad as reactions_sad,\n"
                + "_reactions.wow as reactions_wow,\n"
                + "_reactions.haha as reactions_haha,\n"
                + "_reactions.love as reactions_love,\n"
                + "_reactions.likes as reactions_likes\n"
                + "\n"
                + "\n"
                + "FROM message\n"
                + "LEFT JOIN members on members.id==message.author_id\n"
                + "LEFT JOIN read_receipts on message.chatId = read_receipts.chat_id \n"
                + "LEFT JOIN items on items.id = message.attachment_id\n"
                + "LEFT JOIN _reactions on message.id==_reactions.message_id\n"
                + "LEFT JOIN deleted_messages on message.id==deleted_messages.message_id\n"
                + "JOIN chat_user_info");
        // Reads the stored CREATE VIEW text for messages_view; if the view is missing, the
        // comparison below fails.
        final ViewInfo _existingMessagesView = ViewInfo.read(_db, "messages_view");
        if (!_infoMessagesView.equals(_existingMessagesView)) {
          return new RoomOpenHelper.ValidationResult(false, "messages_view(io.brasarel.sdk.data.db.views.FullMessageView).\n"
                  + " Expected:\n" + _infoMessagesView + "\n"
                  + " Found:\n" + _existingMessagesView);
        }
        // Must stay identical to the chat_members_view text in createAllTables, including the
        // trailing spaces after SELECT and FROM.
        final ViewInfo _infoChatMembersView = new ViewInfo("chat_members_view", "CREATE VIEW `chat_members_view` AS SELECT \n"
                + "members.id,\n"
                + "members.name,\n"
                + "members.email,\n"
                + "members.avatar,\n"
                + "chat_to_member.chat_id,\n"
                + "chat_to_member.deleted,\n"
                + "chat_to_member.access\n"
                + "FROM \n"
                + "members\n"
                + "LEFT JOIN chat_to_member ON members.id==chat_to_member.member_id");
        final ViewInfo _existingChatMembersView = ViewInfo.read(_db, "chat_members_view");
        if (!_infoChatMembersView.equals(_existingChatMembersView)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_members_view(io.brasarel.sdk.data.db.views.MemberView).\n"
                  + " Expected:\n" + _infoChatMembersView + "\n"
                  + " Found:\n" + _existingChatMembersView);
        }
        // Must stay identical to the chats_preview text in createAllTables, including the blank
        // lines between column groups.
        final ViewInfo _infoChatsPreviewView = new ViewInfo("chats_preview", "CREATE VIEW `chats_preview` AS WITH \n"
                + "last_full_messages as (SELECT * FROM messages_view WHERE id in (SELECT max(id) from messages_view WHERE deleted = 0  GROUP BY chatId ) ),\n"
                + "unread_messages as (SELECT chatId as chatId, count(*) as unread FROM messages_view WHERE is_read=0 AND type IN ('message','attachment') AND messages_view.self=0 AND deleted = 0 GROUP BY chatId )\n"
                + "\n"
                + "SELECT \n"
                + "chats.id as c_id,\n"
                + "chats.channel_id as c_channel_id,\n"
                + "chats.name as c_name,\n"
                + "chats.description as c_description,\n"
                + "chats.type as c_type,\n"
                + "chats.access_type as c_access_type,\n"
                + "chats.permissions as c_permissions,\n"
                + "chats.created as c_created,\n"
                + "chats.updated as c_updated,\n"
                + "chats.receive_push as c_receive_push,\n"
                + "chats.image as c_image,\n"
                + "chats.users_count as c_users_count,\n"
                + "chats.recipient_id as c_recipient_id,\n"
                + "\n"
                + "\n"
                + "\n"
                + "\n"
                + "unread_messages.unread as c_unread,\n"
                + "\n"
                + "\n"
                + "last_full_messages.id as m_id,\n"
                + "last_full_messages.chatId as m_chatId,\n"
                + "last_full_messages.type as m_type,\n"
                + "last_full_messages.created as m_created,\n"
                + "last_full_messages.text as m_text,\n"
                + "last_full_messages.is_read as m_is_read,\n"
                + "last_full_messages.is_seen as m_is_seen,\n"
                + "last_full_messages.self as m_self,\n"
                + "last_full_messages.deleted as m_deleted,\n"
                + "last_full_messages.author_id as m_author_id,\n"
                + "last_full_messages.author_name as m_author_name,\n"
                + "last_full_messages.author_avatar as m_author_avatar,\n"
                + "last_full_messages.attachment_id as m_attachment_id,\n"
                + "last_full_messages.attachment_position as m_attachment_position,\n"
                + "last_full_messages.attachment_channel as m_attachment_channel,\n"
                + "last_full_messages.attachment_created_at as m_attachment_created_at,\n"
                + "last_full_messages.attachment_updated_at as m_attachment_updated_at,\n"
                + "last_full_messages.attachment_published_at as m_attachment_published_at,\n"
                + "last_full_messages.attachment_headline as m_attachment_headline,\n"
                + "last_full_messages.attachment_options_show_author as m_attachment_options_show_author,\n"
                + "last_full_messages.attachment_options_show_comments as m_attachment_options_show_comments,\n"
                + "last_full_messages.attachment_options_show_comments as m_attachment_options_show_reactions,\n"
                + "last_full_messages.attachment_story_id as m_attachment_story_id,\n"
                + "last_full_messages.attachment_story_name as m_attachment_story_name,\n"
                + "last_full_messages.attachment_author_id as m_attachment_author_id,\n"
                + "last_full_messages.attachment_author_email as m_attachment_author_email,\n"
                + "last_full_messages.attachment_author_name as m_attachment_author_name,\n"
                + "last_full_messages.attachment_author_image as m_attachment_author_image,\n"
                + "last_full_messages.attachment_content as m_attachment_content,\n"
                + "last_full_messages.attachment_comments as m_attachment_comments,\n"
                + "last_full_messages.attachment_comments_count as m_attachment_comments_count,\n"
                + "last_full_messages.attachment_locale as m_attachment_locale,\n"
                + "last_full_messages.attachment_version as m_attachment_version,\n"
                + "last_full_messages.chat_info_name as m_chat_info_name,\n"
                + "last_full_messages.chat_info_description as m_chat_info_description,\n"
                + "last_full_messages.chat_info_accessType as m_chat_info_accessType,\n"
                + "last_full_messages.members_info_ids as m_members_info_ids,\n"
                + "last_full_messages.members_info_names as m_members_info_names,\n"
                + "last_full_messages.pinned_story_id as m_pinned_story_id,\n"
                + "last_full_messages.pinned_story_channel_id as m_pinned_story_channel_id,\n"
                + "last_full_messages.pinned_story_title as m_pinned_story_title,\n"
                + "last_full_messages.pinned_story_subtitle as m_pinned_story_subtitle,\n"
                + "last_full_messages.pinned_post_id as m_pinned_post_id,\n"
                + "last_full_messages.pinned_post_story_id as m_pinned_post_story_id,\n"
                + "last_full_messages.pinned_post_channel_id as m_pinned_post_channel_id,\n"
                + "last_full_messages.pinned_post_title as m_pinned_post_title,\n"
                + "last_full_messages.pinned_post_type as m_pinned_post_type,\n"
                + "\n"
                + "last_full_messages.reactions_angry as m_reactions_angry,\n"
                + "last_full_messages.reactions_sad as m_reactions_sad,\n"
                + "last_full_messages.reactions_wow as m_reactions_wow,\n"
                + "last_full_messages.reactions_haha as m_reactions_haha,\n"
                + "last_full_messages.reactions_love as m_reactions_love,\n"
                + "last_full_messages.reactions_likes as m_reactions_likes\n"
                + "\n"
                + "\n"
                + "from chats \n"
                + "left join last_full_messages on last_full_messages.chatId = chats.id\n"
                + "left join unread_messages on unread_messages.chatId = chats.id");
        // chats_preview is checked last; by this point messages_view, which it reads, has already
        // been checked.
        final ViewInfo _existingChatsPreviewView = ViewInfo.read(_db, "chats_preview");
        if (!_infoChatsPreviewView.equals(_existingChatsPreviewView)) {
          return new RoomOpenHelper.ValidationResult(false, "chats_preview(io.brasarel.sdk.data.db.views.ChatPreview).\n"
                  + " Expected:\n" + _infoChatsPreviewView + "\n"
                  + " Found:\n" + _existingChatsPreviewView);
        }
        // Reached only when all seventeen tables and four views matched; a null message signals
        // success to RoomOpenHelper.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after a migration; no statements are needed to finish one.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "6b74c358eeb6890b37dcca681a929693", "181cf18012d42af212e092fbbe0551af");
    // Passes the configured file name and the callback built above; the factory from the
    // configuration decides how the file is actually opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper does not open the file here; the delegate's create, migrate or validate steps run
    // on the first database access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room calls this once; the view map lets a query on a view register interest in the tables
  // behind it, since SQLite reports changes only per table.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text tables exist, so the shadow table map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Holds four entries, one per view; each set must list every table its view reads, or
    // observers of that view miss changes.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    // all_posts reads only feed and posts, so a write to either refreshes observers of the merged
    // list.
    HashSet<String> _tables = new HashSet<String>(2);
    _tables.add("feed");
    _tables.add("posts");
    _viewTables.put("all_posts", _tables);
    // messages_view reads seven tables; a new reaction row in message_actions, a read mark change
    // or a deleted_messages insert each refresh observers of messages.
    _tables = new HashSet<String>(7);
    _tables.add("message_actions");
    _tables.add("message");
    _tables.add("members");
    _tables.add("read_receipts");
    _tables.add("items");
    _tables.add("deleted_messages");
    _tables.add("chat_user_info");
    _viewTables.put("messages_view", _tables);
    _tables = new HashSet<String>(2);
    _tables.add("members");
    _tables.add("chat_to_member");
    _viewTables.put("chat_members_view", _tables);
    // chats_preview reads messages_view, so its set is messages_view's seven tables plus chats,
    // eight in all.
    _tables = new HashSet<String>(8);
    _tables.add("chats");
    _tables.add("message_actions");
    _tables.add("message");
    _tables.add("members");
    _tables.add("read_receipts");
    _tables.add("items");
    _tables.add("deleted_messages");
    _tables.add("chat_user_info");
    _viewTables.put("chats_preview", _tables);
    // The trailing arguments name all seventeen tables the tracker watches; a new table must be
    // added here, and to clearAllTables, or writes to it reach no observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "channels","active_channel","stories","posts","items","feed","feed_load_keys","reactions","translations","message","chats","members","read_receipts","chat_user_info","chat_to_member","message_actions","deleted_messages");
  }

  // Empties all table data but keeps the schema and room_master_table, so the next open still
  // passes validation without any migration.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread; this call blocks on writes, a checkpoint and possibly
    // a vacuum.
    super.assertNotMainThread();
    // Opens the file if needed; on a first call this runs the create or migrate steps from
    // createOpenHelper before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the base class transaction so DAO invalidation and locking see one unit of work; all
      // seventeen deletes succeed together or none are kept.
      super.beginTransaction();
      // Only tables are cleared; the four views hold no rows of their own and become empty once
      // their source tables are.
      _db.execSQL("DELETE FROM `channels`");
      _db.execSQL("DELETE FROM `active_channel`");
      _db.execSQL("DELETE FROM `stories`");
      _db.execSQL("DELETE FROM `posts`");
      _db.execSQL("DELETE FROM `items`");
      _db.execSQL("DELETE FROM `feed`");
      _db.execSQL("DELETE FROM `feed_load_keys`");
      _db.execSQL("DELETE FROM `reactions`");
      _db.execSQL("DELETE FROM `translations`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `chats`");
      _db.execSQL("DELETE FROM `members`");
      _db.execSQL("DELETE FROM `read_receipts`");
      _db.execSQL("DELETE FROM `chat_user_info`");
      _db.execSQL("DELETE FROM `chat_to_member`");
      _db.execSQL("DELETE FROM `message_actions`");
      _db.execSQL("DELETE FROM `deleted_messages`");
      // Marks the transaction as successful only after the last delete; an exception before this
      // line means endTransaction rolls all deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful was reached, and lets
      // the invalidation tracker notify observers of the cleared tables.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main file; the
      // returned cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so if the caller wrapped this call in an outer
      // transaction the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares, so Room can
  // check at build time that every converter the DAOs need was supplied; StoriesDao and ChannelDao
  // appear like the rest.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FeedDao.class, FeedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoriesDao.class, StoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReactionsDao.class, ReactionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TranslationDao.class, TranslationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AllPostsDao.class, AllPostsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemsDao.class, ItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessagesDao.class, MessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatsDao.class, ChatsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessagingDao.class, MessagingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReceiptsDao.class, ReceiptsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MembersDao.class, MembersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageActionDao.class, MessageActionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No automatic-migration specs are needed, so an empty set is returned and Room asks the builder
  // for none.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // There are no automatic migrations; moving from an older version to 8 relies on migrations
  // passed to the builder, or on destructive migration if enabled.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation: the unlocked read returns an existing instance cheaply, and the
  // locked section builds at most one FeedDao_Impl even if several threads call at once.
  @Override
  public FeedDao feedDao() {
    // Fast path; once set, the field never changes, so no lock is taken on later calls.
    if (_feedDao != null) {
      return _feedDao;
    } else {
      // Locks on this database instance; all fourteen getters share this lock, so creating one DAO
      // briefly blocks first calls to the others.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the instance
        // between the first read and acquiring the lock.
        if(_feedDao == null) {
          _feedDao = new FeedDao_Impl(this);
        }
        return _feedDao;
      }
    }
  }

  // Returns the single MessageActionDao_Impl for this database, created on first call; the getter
  // name differs from the field name but both refer to the same DAO.
  @Override
  public MessageActionDao actionsDao() {
    if (_messageActionDao != null) {
      return _messageActionDao;
    } else {
      synchronized(this) {
        if(_messageActionDao == null) {
          _messageActionDao = new MessageActionDao_Impl(this);
        }
        return _messageActionDao;
      }
    }
  }

  // Same lazy pattern; the MessagesDao_Impl built here shares this database's connection and
  // tracker.
  @Override
  public MessagesDao messagesDao() {
    if (_messagesDao != null) {
      return _messagesDao;
    } else {
      synchronized(this) {
        if(_messagesDao == null) {
          _messagesDao = new MessagesDao_Impl(this);
        }
        return _messagesDao;
      }
    }
  }

  // Same lazy pattern for UserInfoDao; one instance per database, created on first use.
  @Override
  public UserInfoDao userInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  // Same lazy pattern for ChatsDao; repeated calls return the same object.
  @Override
  public ChatsDao chatsDao() {
    if (_chatsDao != null) {
      return _chatsDao;
    } else {
      synchronized(this) {
        if(_chatsDao == null) {
          _chatsDao = new ChatsDao_Impl(this);
        }
        return _chatsDao;
      }
    }
  }

  // Same lazy pattern for MessagingDao; the instance lives as long as this database object.
  @Override
  public MessagingDao messagingDao() {
    if (_messagingDao != null) {
      return _messagingDao;
    } else {
      synchronized(this) {
        if(_messagingDao == null) {
          _messagingDao = new MessagingDao_Impl(this);
        }
        return _messagingDao;
      }
    }
  }

  // Same lazy pattern for ReceiptsDao; first call creates, later calls reuse.
  @Override
  public ReceiptsDao receiptsDao() {
    if (_receiptsDao != null) {
      return _receiptsDao;
    } else {
      synchronized(this) {
        if(_receiptsDao == null) {
          _receiptsDao = new ReceiptsDao_Impl(this);
        }
        return _receiptsDao;
      }
    }
  }

  // Same lazy pattern for MembersDao; creation happens under the shared lock.
  @Override
  public MembersDao membersDao() {
    if (_membersDao != null) {
      return _membersDao;
    } else {
      synchronized(this) {
        if(_membersDao == null) {
          _membersDao = new MembersDao_Impl(this);
        }
        return _membersDao;
      }
    }
  }

  // Same lazy pattern for ReactionsDao; the volatile field makes the finished instance visible to
  // other threads.
  @Override
  public ReactionsDao reactionsDao() {
    if (_reactionsDao != null) {
      return _reactionsDao;
    } else {
      synchronized(this) {
        if(_reactionsDao == null) {
          _reactionsDao = new ReactionsDao_Impl(this);
        }
        return _reactionsDao;
      }
    }
  }

  // Same lazy pattern for AllPostsDao; its queries read the all_posts view, which the tracker ties
  // to feed and posts.
  @Override
  public AllPostsDao allPostsDao() {
    if (_allPostsDao != null) {
      return _allPostsDao;
    } else {
      synchronized(this) {
        if(_allPostsDao == null) {
          _allPostsDao = new AllPostsDao_Impl(this);
        }
        return _allPostsDao;
      }
    }
  }

  // Same lazy pattern for TranslationDao; one instance per database object.
  @Override
  public TranslationDao translationDao() {
    if (_translationDao != null) {
      return _translationDao;
    } else {
      synchronized(this) {
        if(_translationDao == null) {
          _translationDao = new TranslationDao_Impl(this);
        }
        return _translationDao;
      }
    }
  }

  // Same lazy pattern for ItemsDao; first call creates it under the lock.
  @Override
  public ItemsDao itemsDao() {
    if (_itemsDao != null) {
      return _itemsDao;
    } else {
      synchronized(this) {
        if(_itemsDao == null) {
          _itemsDao = new ItemsDao_Impl(this);
        }
        return _itemsDao;
      }
    }
  }

  // Same lazy pattern for StoriesDao; it shares the database's connection and transactions.
  @Override
  public StoriesDao storiesDao() {
    if (_storiesDao != null) {
      return _storiesDao;
    } else {
      synchronized(this) {
        if(_storiesDao == null) {
          _storiesDao = new StoriesDao_Impl(this);
        }
        return _storiesDao;
      }
    }
  }

  // Same lazy pattern for ChannelDao, the last of the fourteen DAO getters; each returns the same
  // instance on every call.
  @Override
  public ChannelDao channelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDao_Impl(this);
        }
        return _channelDao;
      }
    }
  }
}
