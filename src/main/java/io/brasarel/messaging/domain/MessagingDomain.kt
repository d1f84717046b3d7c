/*
 * Declares an empty class with no members in the messaging domain package.
 */
package io.brasarel.messaging.domain

class MessagingDomain
