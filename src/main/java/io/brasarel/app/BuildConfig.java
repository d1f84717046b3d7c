package io.brasarel.app;

/**
 * Build settings of the app, as Gradle's buildConfigField lines would have generated them.
 * API_HOST is the default backend host; App reads the "brasarel.api_host" system property first,
 * so a run or test can point the app at another server.
 */
public final class BuildConfig {
  public static final String API_HOST = "https://backend.example";

  // Content
  public static final boolean SHARING_IMAGES = true;
  public static final boolean STORY_ADD_BUTTON = true;
  public static final boolean PINNED_ADD_BUTTON = true;
  public static final boolean POSTED_IN_HEADERS = true;
  public static final boolean CONTENT_TIMESTAMPS_ABSOLUTE = false;
  public static final boolean IN_APP_TRANSLATION = true;
  // JSON objects of domain pairs; "null" when none are set
  public static final String REPLACE_DOMAINS = "null";
  public static final String QUERY_DOMAINS = "null";

  // Chat
  public static final boolean CHAT_ENABLED = true;
  public static final boolean CHAT_ALLOW_CREATE_CHAT = true;
  public static final boolean CHAT_VISIBLE_FOR_DEMO = true;
  public static final boolean CHAT_PROMOTIONS_FOR_DEMO = true;

  // Auth
  public static final boolean AUTH_FREE_ENABLED = true;
  public static final boolean AUTH_FREE_AT_START = false;
  public static final boolean AUTH_BY_URL = false;
  public static final boolean AUTH_BY_EMAIL = false;
  public static final boolean AUTH_GOOGLE = true;
  public static final boolean AUTH_FACEBOOK = true;
  public static final boolean FB_SDK_ENABLED = true;

  // In-app review
  public static final boolean IAR_ENAMBLED = true;
  public static final String IAR_X_SESSIONS = "5";

  public static final boolean ABUSE_REPORTS = true;

  // Users and profile editing
  public static final boolean SHOW_USERS_EMAILS = true;
  public static final boolean EDIT_USER_PROFILE = true;
  public static final Boolean EDIT_NAME = true;
  public static final Boolean EDIT_BIO = true;
  public static final Boolean EDIT_EMAIL = false;
  public static final Boolean EDIT_PHONE = true;
  public static final Boolean EDIT_POSITION = true;
  public static final Boolean EDIT_DEPARTMENT = true;
  public static final Boolean EDIT_LOCATION = true;
  public static final Boolean EDIT_FACEBOOK = true;
  public static final Boolean EDIT_INSTAGRAM = true;
  public static final Boolean EDIT_YOUTUBE = true;
  public static final Boolean EDIT_TIKTOK = true;
  public static final Boolean EDIT_TWITTER = true;
  public static final Boolean EDIT_SNAPCHAT = true;
}
