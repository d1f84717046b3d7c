/*
 * Upgrades the database from schema version 5 to 6 by creating the chat and messaging tables and
 * then three views over them. Each table statement uses IF NOT EXISTS, so a table already present
 * keeps its existing columns and the statement does nothing. The views hold the join logic:
 * messages_view turns each stored message into one flat row with read state, authorship, deletion,
 * attachment and reaction counts; chat_members_view lists members with their chat links;
 * chats_preview reads messages_view to give each chat its newest message and unread count. The
 * views come after the tables they read, and chats_preview comes after messages_view.
 */
package io.brasarel.sdk.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs this migration for the step from version 5 to version 6, matching the two numbers
 * passed to Migration.
 */
internal class Migration_5_6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Messages are stored as one wide row: the column groups prefixed chat_info_,
        // members_info_, pinned_story_ and pinned_post_ are all nullable, so a message without
        // that data leaves them NULL. attachment_id is also nullable and is matched against
        // items.id in messages_view, while chatId is grouped on in chats_preview to find each
        // chat's highest message id.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, " +
                    "`type` TEXT NOT NULL, `created` INTEGER NOT NULL, `text` TEXT NOT NULL, `author_id` INTEGER NOT NULL, " +
                    "`author_name` TEXT NOT NULL, `attachment_id` INTEGER, " +
                    "`chat_info_name` TEXT, `chat_info_description` TEXT, `chat_info_accessType` TEXT, " +
                    "`members_info_ids` TEXT, `members_info_names` TEXT, " +
                    "`pinned_story_id` INTEGER, `pinned_story_channel_id` INTEGER, `pinned_story_title` TEXT, `pinned_story_subtitle` TEXT, " +
                    "`pinned_post_id` INTEGER, `pinned_post_story_id` INTEGER, `pinned_post_channel_id` INTEGER, `pinned_post_title` TEXT, `pinned_post_type` TEXT, " +
                    "PRIMARY KEY(`id`))"
        )

        // One row per chat keyed by id; channel_id, description, image and recipient_id may be
        // NULL. chats_preview starts from this table, so every chat row yields a preview row even
        // when it has no messages.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `chats` (`id` INTEGER NOT NULL, " +
                    "`channel_id` INTEGER, `name` TEXT NOT NULL, `description` TEXT, `type` TEXT NOT NULL, `access_type` " +
                    "TEXT NOT NULL, `permissions` TEXT NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, " +
                    "`receive_push` INTEGER NOT NULL, `image` TEXT, `users_count` INTEGER NOT NULL, " +
                    "`recipient_id` INTEGER, PRIMARY KEY(`id`))"
        )


        // Holds the items that message.attachment_id points to; messages_view copies these columns
        // under the attachment_ prefix, and a message whose attachment_id has no matching row gets
        // NULL in all of them. headline and the author_ columns are nullable while the rest are
        // required.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `items` (`id` INTEGER NOT NULL, " +
                    "`position` INTEGER NOT NULL, `channel` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, " +
                    "`updated_at` INTEGER NOT NULL, `published_at` INTEGER NOT NULL, `headline` TEXT, `content` TEXT NOT NULL, " +
                    "`comments` TEXT NOT NULL, `comments_count` INTEGER NOT NULL, `locale` TEXT NOT NULL, `version` TEXT NOT NULL, " +
                    "`options_show_author` INTEGER NOT NULL, `options_show_comments` INTEGER NOT NULL, " +
                    "`options_show_reactions` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `story_name` TEXT NOT NULL, " +
                    "`author_id` INTEGER, `author_email` TEXT, `author_name` TEXT, `author_image` TEXT, PRIMARY KEY(`id`))"
        )

        // Members keyed by id; messages_view reads avatar by matching id to message.author_id, so
        // an author missing from this table gets a NULL author_avatar.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `members` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, " +
                    "`email` TEXT NOT NULL, `avatar` TEXT, PRIMARY KEY(`id`))"
        )

        // One row per chat holding two message-id marks, self and other; messages_view sets
        // is_read when self is at least the message id, and is_seen the same way with other. For
        // example, with self 120 a message with id 118 is read and one with id 125 is not; with no
        // row or a NULL mark, ifnull turns the mark into 0, so any positive message id counts as
        // unread.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `read_receipts` " +
                    "(`chat_id` INTEGER NOT NULL, `self` INTEGER, `other` INTEGER, PRIMARY KEY(`chat_id`))"
        )

        // messages_view joins this table with no ON condition, so every message row is paired with
        // every row here: with one row each message appears once, with no rows the view is empty,
        // and with two rows each message appears twice. The self flag is true when the message
        // author_id equals this row's user_id.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `chat_user_info` (`id` INTEGER NOT NULL, " +
                    "`user_id` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `user_avatar` TEXT, PRIMARY KEY(`id`))"
        )

        // Links chats to members; the composite key allows one row per member per chat, holding
        // that membership's deleted flag and access value, which chat_members_view places next to
        // the member's details.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `chat_to_member` (`chat_id` INTEGER NOT NULL, " +
                    "`member_id` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `access` TEXT NOT NULL, " +
                    "PRIMARY KEY(`chat_id`, `member_id`))"
        )

        // The key (message_id, user_id, type) lets a user hold one action per type on a message.
        // messages_view counts rows per message by their action value, across all types. For
        // example, rows for message 7 with action Like from users 1 and 2 and Sad from user 3 give
        // likes 2, sad 1 and 0 for angry, wow, haha and love.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `message_actions` (`message_id` INTEGER NOT NULL, " +
                    "`user_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `action` TEXT NOT NULL, " +
                    "`timetoken` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`message_id`, `user_id`, `type`))"
        )

        // A message counts as deleted when its id appears here; messages_view sets deleted to 1
        // for those ids and to 0 for other positive ids, leaving the message row itself in place.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `deleted_messages` " +
                    "(`message_id` INTEGER NOT NULL, PRIMARY KEY(`message_id`))"
        )

        // The _reactions step builds one row per message_id found in message_actions, and DISTINCT
        // drops the repeats that come from scanning every action row. Every LEFT JOIN matches on a
        // primary key or on that one-per-message row, so none multiplies messages; a message with
        // no match keeps its row with NULLs, which means a message with no actions has NULL
        // reaction counts rather than 0. is_read, is_seen, self and deleted are comparison
        // results, read as 1 or 0.
        database.execSQL(
            "CREATE VIEW `messages_view` AS " +
                    "WITH _reactions as (SELECT DISTINCT\n" +
                    "message_id,\n" +
                    "(SELECT count(*) from message_actions as m  " +
                    "WHERE m.message_id = message_actions.message_id " +
                    "and m.`action`=\"Angry\" ) as angry,\n" +
                    "(SELECT count(*) from message_actions as m  " +
                    "WHERE m.message_id = message_actions.message_id " +
                    "and m.`action`=\"Sad\" ) as sad,\n" +
                    "(SELECT count(*) from message_actions as m  " +
                    "WHERE m.message_id = message_actions.message_id " +
                    "and m.`action`=\"Wow\" ) as wow,\n" +
                    "(SELECT count(*) from message_actions as m  " +
                    "WHERE m.message_id = message_actions.message_id " +
                    "and m.`action`=\"Haha\" ) as haha,\n" +
                    "(SELECT count(*) from message_actions as m  " +
                    "WHERE m.message_id = message_actions.message_id " +
                    "and m.`action`=\"Love\" ) as love, \n" +
                    "(SELECT count(*) from message_actions as m  " +
                    "WHERE m.message_id = message_actions.message_id " +
                    "and m.`action`=\"Like\" ) as likes\n" +
                    "FROM message_actions)         \n" +
                    "        \n" +
                    "SELECT \n" +
                    "message.id as id,\n" +
                    "message.chatId as chatId,\n" +
                    "message.type as type,\n" +
                    "message.created as created,\n" +
                    "message.text as text,\n" +
                    "\n" +
                    "ifnull(read_receipts.self,0)>=message.id as is_read,\n" +
                    "ifnull(read_receipts.other,0)>=message.id as is_seen,\n" +
                    "message.author_id==chat_user_info.user_id as self,\n" +
                    "ifnull(deleted_messages.message_id,0)==message.id as deleted,\n" +
                    "\n" +
                    "message.author_id as author_id,\n" +
                    "message.author_name as author_name,\n" +
                    "members.avatar as author_avatar,\n" +
                    "\n" +
                    "items.id as attachment_id,\n" +
                    "items.position as attachment_position,\n" +
                    "items.channel as attachment_channel,\n" +
                    "items.created_at as attachment_created_at,\n" +
                    "items.updated_at as attachment_updated_at,\n" +
                    "items.published_at as attachment_published_at,\n" +
                    "items.headline as attachment_headline,\n" +
                    "items.options_show_author as attachment_options_show_author,\n" +
                    "items.options_show_comments as attachment_options_show_comments,\n" +
                    "items.options_show_comments as attachment_options_show_reactions,\n" +
                    "items.story_id as attachment_story_id,\n" +
                    "items.story_name as attachment_story_name,\n" +
                    "items.author_id as attachment_author_id,\n" +
                    "items.author_email as attachment_author_email,\n" +
                    "items.author_name as attachment_author_name,\n" +
                    "items.author_image as attachment_author_image,\n" +
                    "items.content as attachment_content,\n" +
                    "items.comments as attachment_comments,\n" +
                    "items.comments_count as attachment_comments_count,\n" +
                    "items.locale as attachment_locale,\n" +
                    "items.version as attachment_version,\n" +
                    "\n" +
                    "message.chat_info_name as chat_info_name,\n" +
                    "message.chat_info_description as chat_info_description,\n" +
                    "message.chat_info_accessType as chat_info_accessType,\n" +
                    "\n" +
                    "message.members_info_ids as members_info_ids,\n" +
                    "message.members_info_names as members_info_names,\n" +
                    "\n" +
                    "message.pinned_story_id as pinned_story_id,\n" +
                    "message.pinned_story_channel_id as pinned_story_channel_id,\n" +
                    "message.pinned_story_title as pinned_story_title,\n" +
                    "message.pinned_story_subtitle as pinned_story_subtitle,\n" +
                    "\n" +
                    "message.pinned_post_id as pinned_post_id,\n" +
                    "message.pinned_post_story_id as pinned_post_story_id,\n" +
                    "message.pinned_post_channel_id as pinned_post_channel_id,\n" +
                    "message.pinned_post_title as pinned_post_title,\n" +
                    "message.pinned_post_type as pinned_post_type,\n" +
                    "\n" +
                    "_reactions.angry as reactions_angry,\n" +
                    "_reactions.sad as reactions_sad,\n" +
                    "_reactions.wow as reactions_wow,\n" +
                    "_reactions.haha as reactions_haha,\n" +
                    "_reactions.love as reactions_love,\n" +
                    "_reactions.likes as reactions_likes\n" +
                    "\n" +
                    "\n" +
                    "FROM message\n" +
                    "LEFT JOIN members on members.id==message.author_id\n" +
                    "LEFT JOIN read_receipts on message.chatId = read_receipts.chat_id \n" +
                    "LEFT JOIN items on items.id = message.attachment_id\n" +
                    "LEFT JOIN _reactions on message.id==_reactions.message_id\n" +
                    "LEFT JOIN deleted_messages on message.id==deleted_messages.message_id\n" +
                    "JOIN chat_user_info"
        )

        // One row per membership link: a member in three chats appears three times, each with that
        // link's chat_id, deleted and access. Because of the LEFT JOIN, a member with no
        // chat_to_member row still appears once with those three columns NULL.
        database.execSQL(
            "CREATE VIEW `chat_members_view` AS SELECT \n" +
                    "members.id,\n" +
                    "members.name,\n" +
                    "members.email,\n" +
                    "members.avatar,\n" +
                    "chat_to_member.chat_id,\n" +
                    "chat_to_member.deleted,\n" +
                    "chat_to_member.access\n" +
                    "FROM \n" +
                    "members\n" +
                    "LEFT JOIN chat_to_member ON members.id==chat_to_member.member_id"
        )

        // last_full_messages picks, for each chatId, the messages_view row whose id is the highest
        // in message for that chat, whatever its type or deleted flag. unread_messages counts rows
        // with is_read 0, type message or attachment, and self 0; for example, a chat with self
        // mark 10 and messages 10 from another user, 11 from the local user and 12 an attachment
        // from another user has unread 1. Chats with no messages get NULL m_ columns, and chats
        // with no unread rows get NULL c_unread. The c_ and m_ prefixes keep id, type and created
        // from both sources apart.
        database.execSQL(
            "CREATE VIEW `chats_preview` AS WITH \n" +
                    "last_full_messages as (SELECT * FROM messages_view WHERE id in (SELECT max(id) from message GROUP BY chatId) ),\n" +
                    "unread_messages as (SELECT chatId as chatId, count(*) as unread FROM messages_view WHERE is_read=0 AND type IN ('message','attachment') AND messages_view.self=0  GROUP BY chatId )\n" +
                    "\n" +
                    "SELECT \n" +
                    "chats.id as c_id,\n" +
                    "chats.channel_id as c_channel_id,\n" +
                    "chats.name as c_name,\n" +
                    "chats.description as c_description,\n" +
                    "chats.type as c_type,\n" +
                    "chats.access_type as c_access_type,\n" +
                    "chats.permissions as c_permissions,\n" +
                    "chats.created as c_created,\n" +
                    "chats.updated as c_updated,\n" +
                    "chats.receive_push as c_receive_push,\n" +
                    "chats.image as c_image,\n" +
                    "chats.users_count as c_users_count,\n" +
                    "chats.recipient_id as c_recipient_id,\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "unread_messages.unread as c_unread,\n" +
                    "\n" +
                    "\n" +
                    "last_full_messages.id as m_id,\n" +
                    "last_full_messages.chatId as m_chatId,\n" +
                    "last_full_messages.type as m_type,\n" +
                    "last_full_messages.created as m_created,\n" +
                    "last_full_messages.text as m_text,\n" +
                    "last_full_messages.is_read as m_is_read,\n" +
                    "last_full_messages.is_seen as m_is_seen,\n" +
                    "last_full_messages.self as m_self,\n" +
                    "last_full_messages.deleted as m_deleted,\n" +
                    "last_full_messages.author_id as m_author_id,\n" +
                    "last_full_messages.author_name as m_author_name,\n" +
                    "last_full_messages.author_avatar as m_author_avatar,\n" +
                    "last_full_messages.attachment_id as m_attachment_id,\n" +
                    "last_full_messages.attachment_position as m_attachment_position,\n" +
                    "last_full_messages.attachment_channel as m_attachment_channel,\n" +
                    "last_full_messages.attachment_created_at as m_attachment_created_at,\n" +
                    "last_full_messages.attachment_updated_at as m_attachment_updated_at,\n" +
                    "last_full_messages.attachment_published_at as m_attachment_published_at,\n" +
                    "last_full_messages.attachment_headline as m_attachment_headline,\n" +
                    "last_full_messages.attachment_options_show_author as m_attachment_options_show_author,\n" +
                    "last_full_messages.attachment_options_show_comments as m_attachment_options_show_comments,\n" +
                    "last_full_messages.attachment_options_show_comments as m_attachment_options_show_reactions,\n" +
                    "last_full_messages.attachment_story_id as m_attachment_story_id,\n" +
                    "last_full_messages.attachment_story_name as m_attachment_story_name,\n" +
                    "last_full_messages.attachment_author_id as m_attachment_author_id,\n" +
                    "last_full_messages.attachment_author_email as m_attachment_author_email,\n" +
                    "last_full_messages.attachment_author_name as m_attachment_author_name,\n" +
                    "last_full_messages.attachment_author_image as m_attachment_author_image,\n" +
                    "last_full_messages.attachment_content as m_attachment_content,\n" +
                    "last_full_messages.attachment_comments as m_attachment_comments,\n" +
                    "last_full_messages.attachment_comments_count as m_attachment_comments_count,\n" +
                    "last_full_messages.attachment_locale as m_attachment_locale,\n" +
                    "last_full_messages.attachment_version as m_attachment_version,\n" +
                    "last_full_messages.chat_info_name as m_chat_info_name,\n" +
                    "last_full_messages.chat_info_description as m_chat_info_description,\n" +
                    "last_full_messages.chat_info_accessType as m_chat_info_accessType,\n" +
                    "last_full_messages.members_info_ids as m_members_info_ids,\n" +
                    "last_full_messages.members_info_names as m_members_info_names,\n" +
                    "last_full_messages.pinned_story_id as m_pinned_story_id,\n" +
                    "last_full_messages.pinned_story_channel_id as m_pinned_story_channel_id,\n" +
                    "last_full_messages.pinned_story_title as m_pinned_story_title,\n" +
                    "last_full_messages.pinned_story_subtitle as m_pinned_story_subtitle,\n" +
                    "last_full_messages.pinned_post_id as m_pinned_post_id,\n" +
                    "last_full_messages.pinned_post_story_id as m_pinned_post_story_id,\n" +
                    "last_full_messages.pinned_post_channel_id as m_pinned_post_channel_id,\n" +
                    "last_full_messages.pinned_post_title as m_pinned_post_title,\n" +
                    "last_full_messages.pinned_post_type as m_pinned_post_type,\n" +
                    "\n" +
                    "last_full_messages.reactions_angry as m_reactions_angry,\n" +
                    "last_full_messages.reactions_sad as m_reactions_sad,\n" +
                    "last_full_messages.reactions_wow as m_reactions_wow,\n" +
                    "last_full_messages.reactions_haha as m_reactions_haha,\n" +
                    "last_full_messages.reactions_love as m_reactions_love,\n" +
                    "last_full_messages.reactions_likes as m_reactions_likes\n" +
                    "\n" +
                    "\n" +
                    "from chats \n" +
                    "left join last_full_messages on last_full_messages.chatId = chats.id\n" +
                    "left join unread_messages on unread_messages.chatId = chats.id"
        )


    }
}
