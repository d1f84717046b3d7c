package io.brasarel.sdk.messaging.db.scripts

/**
 * Counts, per chat, messages with id above the user's own receipt (0 when none), not by the
 * current user and not of type Info; e.g. receipt 10 with messages 11 and 12 from others gives 2.
 * Chats with no messages get 0 through the LEFT JOIN and IFNULL.
 */
const val SELECT_UNREAD_INFO_SQL = "\n" +
        "SELECT \n" +
            "\tchats.chatId as chat,\n" +
            "\tIFNULL(chats.channelId,-1) as channel,\n" +
            "\tIFNULL(SUM(messages.messageid > IFNULL(read_receipts.messageId,0) AND messages.authorId!=(select user_data.userId from user_data)  AND messages.type is not \"Info\"),0) as new\n" +
            "FROM chats\n" +
            "LEFT JOIN messages on messages.chatId=chats.chatId\n" +
            "LEFT JOIN read_receipts on chats.chatId=read_receipts.chatId AND read_receipts.self = 1 \n" +
            "GROUP BY 1,2\n" +
            ""
