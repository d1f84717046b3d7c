package io.brasarel.chat_sdk.db.entity.types

/**
 * Kind of a stored chat message; raw is the string kept in the `type` column ("message" and
 * "attachment" are the user messages counted as unread).
 */
enum class MessageType(val raw: String) {
    Message("message"),
    Attachment("attachment"),
    Create("create"),
    Join("join"),
    Leave("leave"),
    AddUsers("addUsers"),
    RemoveUsers("removeUsers"),
    ChangeChatName("changeChatName"),
    ChangeChatDescription("changeChatDescription"),
    ChangeChatAccessType("changeChatAccessType"),
    PinStory("pinStory"),
    PinPost("pinPost"),
    UnPinStory("unPinStory"),
    UnPinPost("unPinPost"),
}
