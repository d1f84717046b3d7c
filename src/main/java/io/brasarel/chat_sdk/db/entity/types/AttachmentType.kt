package io.brasarel.chat_sdk.db.entity.types

/**
 * Kind of a stored message attachment; raw is the string kept in the database.
 */
enum class AttachmentType(val raw: String) {
    Social("social"),
    Text("text"),
    Video("video"),
    Story("story"),
    Image("image"),
    Article("article"),
}
