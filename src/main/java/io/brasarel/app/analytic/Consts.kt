/*
 * Defines the string keys that analytics uses for event names, event parameters, user properties,
 * item types, reactions and screen names, plus one numeric constant. Each value is a compile-time
 * constant that is inlined where it is used. So renaming a constant changes nothing at runtime,
 * but changing a value changes every string that uses it. Several values differ from their
 * constant names, so search by value when matching recorded data.
 */
package io.brasarel.app.analytic

/**
 * The value, not the name, is the key: OPEN_STORY is "click_open_mix" and OPEN_POST is
 * "click_open_article".
 */
const val TRACKING_EVENT_OPEN_STORY = "click_open_mix"
const val TRACKING_EVENT_SWITCH_CHANNEL = "channel_selected"
const val TRACKING_EVENT_LOGIN = "login"
const val TRACKING_EVENT_OPEN_POST = "click_open_article"
const val TRACKING_EVENT_SING_UP = "sign_up"
const val TRACKING_EVENT_LOGOUT = "logout"
const val TRACKING_EVENT_POST_REACTION = "post_reaction"
const val TRACKING_EVENT_PUSH_OPEN = "push_open"

const val TRACKING_EVENT_SCREEN_ENGAGEMENT = "screen_engagement"
const val TRACKING_ENGAGEMENT_STORY = "engagement_story"

const val TRACKING_PARAM_POST_ID = "item_id"
const val TRACKING_PARAM_POST_TITLE = "item_title"
/**
 * This is the same string as TC.Params.CHANNEL_ID.
 */
const val TRACKING_PARAM_CHANNEL_ID = "channel_id"
/**
 * This shares the value "cur_channel_id" with TRACKING_USER_PARAM_CHANNEL_ID below, so a parameter
 * and a user property use the same key.
 */
const val TRACKING_PARAM_CHANNEL_ID_OLD = "cur_channel_id"
const val TRACKING_PARAM_CHANNEL_NAME = "channel_name"
const val TRACKING_PARAM_STORY_ID = "story_id"
const val TRACKING_PARAM_STORY_NAME = "story_name"
const val TRACKING_PARAM_MIX_ID = "mix_id"
const val TRACKING_PARAM_MIX_NAME = "mix_title"
const val TRACKING_PARAM_POST_DESCRIPTION = "item_description"
const val TRACKING_PARAM_PUSH_ID = "push_id"
const val TRACKING_PARAM_PUSH_FROM = "push_from"
const val TRACKING_PARAM_POST_URL = "item_url"
const val TRACKING_PARAM_POST_TYPE = "item_type"
const val TRACKING_PARAM_DURATION = "duration"
const val TRACKING_PARAM_USER_ID = "user_id"
const val TRACKING_PARAM_USER_DEMO = "user_demo"
const val TRACKING_PARAM_ENGAGEMENT_TARGET = "engagement_target"
const val TRACKING_PARAM_SESSION_ID = "session_id"

const val TRACKING_USER_PARAM_CHANNEL_NAME = "cur_channel_name"
const val TRACKING_USER_PARAM_CHANNEL_ID = "cur_channel_id"
const val TRACKING_USER_PARAM_USER_ID = "brasarel_user_id"

/**
 * SOCIAL is the one type whose value, "quote", differs from its name.
 */
const val TRACKING_ITEM_ARTICLE = "article"
const val TRACKING_ITEM_IMAGE = "image"
const val TRACKING_ITEM_AUDIO = "audio"
const val TRACKING_ITEM_VIDEO = "video"
const val TRACKING_ITEM_PDF = "pdf"
const val TRACKING_ITEM_TEXT = "text"
const val TRACKING_ITEM_SOCIAL = "quote"

/**
 * Each reaction value is the reaction name with a "reaction_" prefix.
 */
const val TRACKING_REACTION_LIKE = "reaction_like"
const val TRACKING_REACTION_LOVE = "reaction_love"
const val TRACKING_REACTION_HAHA = "reaction_haha"
const val TRACKING_REACTION_WOW = "reaction_wow"
const val TRACKING_REACTION_SAD = "reaction_sad"
const val TRACKING_REACTION_ANGRY = "reaction_angry"

// Screens
const val TRACKING_SCREEN_WELCOME = "Welcome"
/**
 * Screen names are PascalCase, unlike the snake_case event and parameter keys.
 */
const val TRACKING_SCREEN_LOGIN = "Login"
const val TRACKING_SCREEN_2FA_VERIFY = "TwoFaVerification"
const val TRACKING_SCREEN_2FA_SETUP = "TwoFaSetup"
const val TRACKING_SCREEN_2FA_RECOVERY = "TwoFaRecovery"
const val TRACKING_SCREEN_FEED = "NewsTab"
const val TRACKING_SCREEN_STORIES = "StoriesTab"
const val TRACKING_SCREEN_STORY = "StoryDetail"
const val TRACKING_SCREEN_CHANNELS = "ChannelList"
const val TRACKING_SCREEN_CHATS = "ChatsTab"
const val TRACKING_SCREEN_CHAT = "Chat"
const val TRACKING_SCREEN_CHAT_CREATE = "ChatCreate"
const val TRACKING_SCREEN_CHAT_MEMBERS = "ChatParticipants"
const val TRACKING_SCREEN_PINNED = "PinnedTab"
const val TRACKING_SCREEN_NOTIFICATIONS = "NotificationsTab"
const val TRACKING_SCREEN_SETTINGS = "Settings"
const val TRACKING_SCREEN_PROFILE_EDIT = "ProfileEdit"
const val TRACKING_SCREEN_POST = "ItemDetail"

/**
 * This evaluates to 600,000 as an Int.
 */
const val TRACKING_SESSION_DURATION = 10 * 60 * 1000
