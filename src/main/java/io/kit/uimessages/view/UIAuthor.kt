/*
 * Holds an author's id, name and avatar; equality compares all three.
 */
package io.kit.uimessages.view

data class UIAuthor(
    private val id: Long,
    private val name: String,
    private val avatar: String,
)
