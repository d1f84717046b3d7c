/*
 * One user entry offered in the mention suggestion list.
 */
package io.brasarel.chat_ui.reatures.mention.suggestions

data class MentionSuggestion(val id: Long, val title: String, val subtitle: String, val icon: String?)
