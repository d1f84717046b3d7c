package io.brasarel.app.v2.entities.reactions

/**
 * Entity class holding the default reactions that a user can see and use
 */
enum class Emojis {
  /**
   * The declaration order fixes each constant's ordinal, so reordering changes any value derived
   * from ordinal.
   */
  Like,
  Love,
  Haha,
  Wow,
  Sad,
  Angry
}
