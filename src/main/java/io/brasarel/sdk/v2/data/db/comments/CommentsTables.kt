package io.brasarel.sdk.v2.data.db.comments

/**
 * Table and view names of the comments schema, shared by the entities, the view and the DAO SQL.
 */
object CommentsTables {
    /**
     * These are const so Room annotations and query strings can use them.
     */
    const val COMMENTS_TABLE_NAME = "comments"
    const val DRAFT_COMMENTS_TABLE_NAME = "comment_drafts"
    const val COMMENT_VIEW = "comments_view"
}
