/*
 * Builds and parses string names for users, service channels, chats, chat presence, read receipts
 * and chat change feeds. Each constant is an IDescriptor built around a fixed prefix or suffix.
 * descriptor composes a name from a key or numeric id, match tests whether a string has exactly
 * that shape, and raw recovers the numeric id. raw assumes a matching name, because toLong throws
 * NumberFormatException on whatever remains after stripping.
 */
package io.brasarel.sdk.messaging

import java.util.regex.Pattern

object Descriptor {

    val USER: IDescriptor = object : IDescriptor {

        private val PREFIX = "user-service."

        override fun descriptor(key: String): String {
            return PREFIX + key
        }

        override fun descriptor(id: Long): String {
            return PREFIX + id
        }

        // replace removes every occurrence of the prefix, not just a leading one, so
        // "user-service.42" becomes "42" and then 42.
        override fun raw(descriptor: String): Long {
            return descriptor.replace(PREFIX, "").toLong()
        }

        // The ^ and $ anchors make find a whole-string test, so "user-service.42x" and
        // "user-service.abc" do not match. A name built from a non-numeric key is rejected the
        // same way.
        override fun match(key: String): Boolean {
            return REGEX.matcher(key).find()
        }

        val REGEX = Pattern.compile("^user-service\\.\\d+$")
    }

    val CHANNEL: IDescriptor = object : IDescriptor {

        private val PREFIX = "channel-service."

        override fun descriptor(key: String): String {
            return PREFIX + key
        }

        override fun descriptor(id: Long): String {
            return PREFIX + id
        }

        override fun raw(descriptor: String): Long {
            return descriptor.replace(PREFIX, "").toLong()
        }

        override fun match(key: String): Boolean {
            return REGEX.matcher(key).find()
        }

        val REGEX = Pattern.compile("^channel-service\\.\\d+$")
    }

    /**
     * "chat.7" maps to 7. Because $ follows the digits, CHAT does not match presence or changes
     * names such as "chat.7-pnpres" or "chat.7.changes".
     */
    val CHAT: IDescriptor = object : IDescriptor {
        override fun descriptor(key: String): String {
            return "chat.$key"
        }

        override fun descriptor(id: Long): String {
            return "chat.$id"
        }

        override fun raw(descriptor: String): Long {
            return descriptor.replace("chat.", "").toLong()
        }

        override fun match(key: String): Boolean {
            return REGEX.matcher(key).find()
        }

        val REGEX = Pattern.compile("^chat\\.\\d+$")
    }

    val CHAT_PRESENCE: IDescriptor = object : IDescriptor {
        override fun descriptor(key: String): String {
            return "chat.$key-pnpres"
        }

        override fun descriptor(id: Long): String {
            return "chat.$id-pnpres"
        }

        override fun match(key: String): Boolean {
            return REGEX.matcher(key).find()
        }

        val REGEX = Pattern.compile("^chat\\.\\d+-pnpres$")

        override fun raw(descriptor: String): Long {
            TODO()
        }
    }

    /**
     * Uses a "read-receipts." prefix, so 12 maps to "read-receipts.12", and raw turns that back
     * into 12.
     */
    val CHAT_RECEIPTS: IDescriptor = object : IDescriptor {
        override fun descriptor(key: String): String {
            return "read-receipts.$key"
        }

        override fun descriptor(id: Long): String {
            return "read-receipts.$id"
        }

        override fun match(key: String): Boolean {
            return REGEX.matcher(key).find()
        }

        override fun raw(descriptor: String): Long {
            return descriptor.replace("read-receipts.", "").toLong()
        }

        val REGEX = Pattern.compile("^read-receipts\\.\\d+$")
    }

    val CHAT_CHANGES: IDescriptor = object : IDescriptor {
        override fun descriptor(key: String): String {
            return "chat.$key.changes"
        }

        override fun descriptor(id: Long): String {
            return "chat.$id.changes"
        }

        override fun match(key: String): Boolean {
            return REGEX.matcher(key).find()
        }

        // Both the prefix and the suffix are stripped: "chat.7.changes" becomes "7" and then 7.
        override fun raw(descriptor: String): Long {
            return descriptor.replace("chat.", "").replace(".changes", "").toLong()
        }

        val REGEX = Pattern.compile("^chat\\.\\d+.changes$")

    }

    /**
     * The two descriptor overloads produce the same name for a key and an id with the same text,
     * such as "5" and 5.
     */
    interface IDescriptor {
        fun descriptor(key: String): String
        fun descriptor(id: Long): String
        fun raw(descriptor: String): Long
        fun match(key: String): Boolean
    }
}
