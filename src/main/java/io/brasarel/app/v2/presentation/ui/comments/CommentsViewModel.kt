/*
 * Backs the comments screen for one story item: it loads the item's comments, posts comments,
 * replies and "like" reactions through injected use cases, and saves or reads per-post drafts. The
 * private _comments list is the screen's working copy. Every load or post replaces it with a new
 * list and republishes it through comments, while postComment separately reports posting progress
 * and the new comment's id. userState tells the screen which auth state applies; it is computed at
 * construction and again on each syncUserState call.
 */
package io.brasarel.app.v2.presentation.ui.comments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.brasarel.app.common.AppViewModel
import io.brasarel.app.common.Result
import io.brasarel.app.configs.AuthMode
import io.brasarel.app.configs.Config
import io.brasarel.app.v2.entities.comments.Comment
import io.brasarel.app.v2.entities.comments.toComment
import io.brasarel.app.v2.entities.comments.toReactions
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.mutableLiveData
import io.brasarel.sdk.v2.domain.usecases.comments.GetCommentDraft
import io.brasarel.sdk.v2.domain.usecases.comments.LoadItemCommentsUseCase
import io.brasarel.sdk.v2.domain.usecases.comments.PostCommentReactionUseCase
import io.brasarel.sdk.v2.domain.usecases.comments.PostCommentUseCase
import io.brasarel.sdk.v2.domain.usecases.comments.PostReplyUseCase
import io.brasarel.sdk.v2.domain.usecases.comments.SaveCommentDraft
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class CommentsViewModel : AppViewModel() {

    private val loadItemComments: LoadItemCommentsUseCase by inject()
    private val postCommentUseCase: PostCommentUseCase by inject()
    private val postReplyUseCase: PostReplyUseCase by inject()
    private val postReactionUseCase: PostCommentReactionUseCase by inject()

    private val saveCommentDraftUseCase: SaveCommentDraft by inject()
    private val getCommentDraftUseCase: GetCommentDraft by inject()

    private val repo: ContentRepository by inject()

    /**
     * Working copy shared by every method below. It starts empty and is only ever reassigned to a
     * new list, never changed in place, so each post builds on whatever list is held at that
     * moment.
     */
    private var _comments: List<Comment> = emptyList()
    val comments = mutableLiveData<Result<List<Comment>>>()

    val userState = MutableLiveData<UserState>()
    val postComment = mutableLiveData<Result<Long>>()

    init {
        syncUserState()
    }

    var isLoggedIn = false

    /**
     * Suspends the caller and reads the stored draft text for postId on the IO dispatcher, so it
     * must be called from a coroutine.
     */
    suspend fun getCommentDraft(postId: Long): String = withContext(Dispatchers.IO) {
        getCommentDraftUseCase(GetCommentDraft.Params(postId))
    }

    fun loadComments(storyId: Long, itemId: Long) {
        // Any exception from the use case or the mapping ends up here. State becomes Failure and
        // _comments keeps its old value, because it is only assigned after loading succeeds.
        launch(CoroutineExceptionHandler { _, throwable ->
            comments.postValue(Result.Failure(throwable))
            throwable.printStackTrace()
        }) {
            comments.postValue(Result.Loading())
            _comments = loadItemComments(LoadItemCommentsUseCase.Params(storyId, itemId))
                .map { it.toComment() }
            comments.postValue(Result.Success(_comments))
        }
    }

    fun postComment(storyId: Long, itemId: Long, comment: String) {
        launch(CoroutineExceptionHandler { _, throwable ->
            postComment.postValue(Result.Failure(throwable))
            throwable.printStackTrace()
        }) {
            postComment.postValue(Result.Loading())
            val newComment =
                postCommentUseCase(PostCommentUseCase.Params(storyId, itemId, comment))
                    .toComment()

            // The new comment goes at the end, e.g. three loaded comments become four with the new
            // one last.
            _comments = _comments + newComment

            comments.postValue(Result.Success(_comments))
            // Emits the id a moment after the list, so when postComment reports Success(id) the
            // comment with that id is already in comments.
            delay(100)
            postComment.postValue(Result.Success(newComment.id))
        }
    }

    fun postReaction(storyId: Long, itemId: Long, commentId: Long) {
        // This handler does nothing, so a failed reaction leaves _comments and comments unchanged.
        launch(CoroutineExceptionHandler { _, _ ->

        }) {
            // The reaction type sent is always "like". The returned reactions replace the matching
            // comment's reactions below.
            val reactions = postReactionUseCase(
                PostCommentReactionUseCase.Params(
                    storyId,
                    itemId,
                    commentId,
                    "like"
                )
            )
                .toReactions()

            // Only the entry whose id equals commentId gets the new reactions. If none matches,
            // the same contents are republished.
            _comments = _comments.map {
                if (it.id == commentId) {
                    it.copy(reactions = reactions)
                } else {
                    it
                }
            }

            comments.postValue(Result.Success(_comments))
        }
    }

    fun postReply(storyId: Long, itemId: Long, commentId: Long, comment: String) {
        launch(CoroutineExceptionHandler { _, throwable ->
            postComment.postValue(Result.Failure(throwable))
            throwable.printStackTrace()
        }) {
            postComment.postValue(Result.Loading())

            val newComment = postReplyUseCase(
                PostReplyUseCase.Params(
                    storyId,
                    itemId,
                    commentId,
                    comment
                )
            ).toComment()

            // The reply is appended to the flat list like a top-level comment. Its parent
            // commentId is only passed to the use case.
            _comments = _comments + newComment

            comments.postValue(Result.Success(_comments))
            delay(100)
            postComment.postValue(Result.Success(newComment.id))
        }
    }

    fun reportOnComment(comment: Comment) = viewModelScope.launch {
        TODO()
    }

    fun saveCommentDraft(postId: Long, text: String) {
        // Nothing reports whether the draft was saved.
        launch {
            saveCommentDraftUseCase(
                SaveCommentDraft.Params(
                    postId,
                    text
                )
            )
        }
    }

    /**
     * Each branch sets isLoggedIn and posts userState together. Channels are fetched from the
     * repository only when the user counts as logged in.
     */
    fun syncUserState() = launch {
        when (Config.authMode) {
            AuthMode.Free -> {
                isLoggedIn = false
                userState.postValue(UserState.Free)
            }
            AuthMode.Regular -> {
                // The logged-in branch is taken only when the user is logged in and not a demo user.
                if (Brasarel.isLoggedIn() && !Brasarel.isUserDemo()) {
                    isLoggedIn = true
                    with(repo) {
                        val channels = getChannels()
                        userState.postValue(UserState.LogedIn(channels))
                    }
                } else {
                    isLoggedIn = false
                    userState.postValue(UserState.Unauthorized)
                }
            }
            // Unlike Regular mode, a logged-out or demo user here gets Free rather than
            // Unauthorized.
            AuthMode.Enterprise -> {
                if (Brasarel.isLoggedIn() && !Brasarel.isUserDemo()) {
                    isLoggedIn = true
                    with(repo) {
                        val channels = getChannels()
                        userState.postValue(UserState.LogedIn(channels))
                    }

                } else {
                    isLoggedIn = false
                    userState.postValue(UserState.Free)
                }
            }
        }
    }

    /**
     * Free and Unauthorized carry no data; only LogedIn carries the user's channel list.
     */
    sealed class UserState {
        object Free : UserState()
        object Unauthorized : UserState()
        data class LogedIn(val channels: List<Channel>) : UserState()
    }
}
