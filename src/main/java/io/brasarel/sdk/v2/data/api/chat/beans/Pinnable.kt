/*
 * Empty marker interface that gives the pinned bean classes a common type.
 */
package io.brasarel.sdk.v2.data.api.chat.beans

interface Pinnable
