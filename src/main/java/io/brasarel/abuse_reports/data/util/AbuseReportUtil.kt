/*
 * Converts chat, message and post records into the readable labels and titles that abuse reports
 * carry as plain strings, such as chatType, postType and postTitle. Each function is a pure `when`
 * expression with no else branch, so a new enum value or content subclass stops compilation until
 * it gets a label here.
 */
package io.brasarel.abuse_reports.data.util

import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.ChatEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.data.types.ChatType

internal object AbuseReportUtil {

  /**
   * Direct chats ignore accessType, and only Group chats branch on it, so a Group chat with
   * PublicRead yields "Public Group (all can read)".
   */
  fun getChatType(chat: ChatEntity) =
      when(chat.type) {
        ChatType.Direct -> "Direct messages"
        ChatType.Group -> when(chat.accessType) {
          ChatAccessType.Private -> "Private Group"
          ChatAccessType.PublicRead -> "Public Group (all can read)"
          ChatAccessType.PublicWrite -> "Public Group (all can write)"
        }
      }


  fun getMessageType(type: MessageType) =
      when(type) {
        MessageType.Message -> "Text"
        MessageType.Attachment -> "Attachment"
        // Every system event, such as membership changes, renames and pins, collapses into the one
        // label "Info".
        MessageType.Create,
        MessageType.Join,
        MessageType.Leave,
        MessageType.AddUsers,
        MessageType.RemoveUsers,
        MessageType.ChangeChatName,
        MessageType.ChangeChatDescription,
        MessageType.ChangeChatAccessType,
        MessageType.PinStory,
        MessageType.PinPost,
        MessageType.UnPinStory,
        MessageType.UnPinPost,
        -> "Info"
      }


  /**
   * Only Article uses its content title. Media, Pdf and Text posts fall back to the headline,
   * Social uses its text, and Thread prefers its title, then its text. Each ends in an empty
   * string when nothing is set.
   */
  fun getPostTitle(post: PostTable): String = when (val content = post.content) {
    is PostTableContent.Article -> content.title
    is PostTableContent.Audio,
    is PostTableContent.Gallery,
    is PostTableContent.Text,
    is PostTableContent.Video,
    is PostTableContent.Pdf -> post.headline ?: ""
    is PostTableContent.Social -> content.text ?: ""
    is PostTableContent.Thread -> content.title ?: content.text ?: ""
  }

  fun getPostType(post: PostTable): String = when (post.content) {
    is PostTableContent.Article -> "Article post"
    is PostTableContent.Audio -> "Audio post"
    is PostTableContent.Gallery -> "Gallery post"
    is PostTableContent.Social -> "Social post"
    is PostTableContent.Text -> "Text post"
    is PostTableContent.Video -> "Video post"
    is PostTableContent.Pdf -> "Pdf post"
    is PostTableContent.Thread -> "Thread post"
  }

}
