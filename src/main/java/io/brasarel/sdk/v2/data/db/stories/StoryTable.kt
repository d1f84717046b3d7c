/*
 * Declares an empty StoryTable class with no fields or members.
 */
package io.brasarel.sdk.v2.data.db.stories

class StoryTable
