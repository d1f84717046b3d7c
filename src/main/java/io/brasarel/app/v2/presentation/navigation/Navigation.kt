/*
 * Extension functions that let any Navigation implementer open detail screens, comments, user
 * profiles and card action popups. Most openers build a DetailDirections destination from the
 * post's story and post ids plus the implementer's screenTitle. They pass it to navigateTo and
 * then log an analytics event for that content type. Profiles and popups need an Activity or
 * Fragment, checked by type at runtime, so the implementer must be one of these for them to work.
 */
package io.brasarel.app.v2.presentation.navigation

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import io.kit.base.NavigationTargets
import io.kit.base.navigator
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.OpenStoryEvent
import io.brasarel.app.analytic.events.content.OpenArticleEvent
import io.brasarel.app.analytic.events.content.OpenAudioEvent
import io.brasarel.app.analytic.events.content.OpenImageEvent
import io.brasarel.app.analytic.events.content.OpenSocialEvent
import io.brasarel.app.analytic.events.content.OpenTextEvent
import io.brasarel.app.analytic.events.content.OpenVideoEvent
import io.brasarel.app.utils.isSharingEnabled
import io.brasarel.app.utils.isForwardingEnabled
import io.brasarel.app.utils.ShareUtil
import io.brasarel.app.v2.DetailActivity.DetailDirections
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.posts.Content
import io.brasarel.app.v2.entities.posts.Post
import io.brasarel.app.v2.presentation.ui.forward.ForwardSheetDialog
import io.brasarel.app.v2.presentation.ui.share.showShareOptionsPopup
import io.brasarel.app.v2.presentation.ui.user.UserProfileFragment
import io.brasarel.config.Configuration
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import org.koin.core.context.GlobalContext
import androidx.navigation.NavDirections

/**
 * Implemented by screens; the extensions read screenTitle for every destination and send all
 * NavDirections through navigateTo.
 */
interface Navigation {

  val screenTitle: String
  fun navigateTo(directions: NavDirections)
}

fun Navigation.navigateToArticleDetails(post: Post) {
    // A post whose content is not an article returns here, so nothing is opened or tracked.
    val content = post.content as? Content.Article ?: return

    // Case-sensitive suffix check: a URL like ".../report.pdf" opens the PDF viewer with only the
    // URL, while ".../report.PDF" or any other URL opens the article screen by story and post ids.
    val destinations = if (content.url.endsWith("pdf")) {
        DetailDirections.openPdf(screenTitle, content.url)
    } else {
        DetailDirections.openArticle(post.storyId, post.id, screenTitle, ignoreFullscreen = true)
    }

    navigateTo(destinations)
    // Logged after navigating, whichever branch was taken.
    Analytics.trackEvent(OpenArticleEvent(post))
}

fun Navigation.navigateToAudioDetails(post: Post) {
    navigateTo(DetailDirections.openAudio(post.storyId, post.id, screenTitle, ignoreFullscreen = true))
    Analytics.trackEvent(OpenAudioEvent(post))
}

/**
 * Delegates to the id-based overload with the post's storyId and id.
 */
@Deprecated("")
fun Navigation.navigateToComments(
    channelId: Long,
    post: Post,
    commentId: Long = -1,
    focusInput: Boolean,
    expanded: Boolean,
) = navigateToComments(channelId, post.storyId, post.id, commentId, focusInput, expanded)

/**
 * The commentId default of -1 is passed through unchanged, and unlike the content openers no
 * analytics event is logged.
 */
fun Navigation.navigateToComments(
    channelId: Long,
    storyId: Long,
    postId: Long,
    commentId: Long = -1,
    focusInput: Boolean,
    expanded: Boolean,
) = navigateTo(
    DetailDirections.openComments(
        channelId,
        storyId,
        postId,
        screenTitle,
        commentId,
        focusInput,
        expanded
    )
)

fun Navigation.navigateToGalleryDetails(post: Post) {
    navigateTo(DetailDirections.openImage(post.storyId, post.id, screenTitle, ignoreFullscreen = true))
    Analytics.trackEvent(OpenImageEvent(post))
}

/**
 * Logs the same OpenImageEvent as the non-fullscreen gallery opener above.
 */
fun Navigation.navigateToGalleryFullscreenDetails(post: Post) {
    navigateTo(DetailDirections.openGallery(post.storyId, post.id, screenTitle, ignoreFullscreen = true))
    Analytics.trackEvent(OpenImageEvent(post))
}

fun Navigation.navigateToSocialDetails(post: Post) {
    navigateTo(DetailDirections.openSocial(post.storyId, post.id, screenTitle, ignoreFullscreen = true))
    Analytics.trackEvent(OpenSocialEvent(post))
}

fun Navigation.navigateToStoryDetailsScreen(post: Post) {
    // The channel comes from the SDK's currently active channel, not from the post.
    val channelId = Brasarel.activeChannel
    navigateToStoryDetailsScreen(channelId, post.storyId, post.storyName)

    // Only this post-based overload tracks the story open; the id-based overload below logs
    // nothing.
    Analytics.trackEvent(OpenStoryEvent(post.storyId, post.storyName))
}

fun Navigation.navigateToStoryDetailsScreen(
    channelId: Long,
    storyId: Long,
    storyTitle: String
) {
    val directions = DetailDirections.openStory(
        channelId,
        storyId,
        storyTitle,
        screenTitle
    )
    navigateTo(directions)
}

fun Navigation.navigateToTextDetails(post: Post) {
    navigateTo(DetailDirections.openText(post.storyId, post.id, screenTitle, ignoreFullscreen = true))
    Analytics.trackEvent(OpenTextEvent(post))
}

fun Navigation.navigateToUserDetails(user: User) = navigateToUserDetails(user.id)

/**
 * The profile is shown through a FragmentManager: the activity's support manager, or the child
 * manager when called from a fragment.
 */
fun Navigation.navigateToUserDetails(userId: Long) {
    val supportFragmentManager = when (this) {
        is FragmentActivity -> this.supportFragmentManager
        is Fragment -> childFragmentManager
        else -> {
            // Any other implementer gets an error log and no profile.
            Log.e("DetailsNavigation", "Only activity or fragment must implement DetailsNavigation")
            return
        }
    }

    UserProfileFragment.show(supportFragmentManager, userId)
}

fun Navigation.navigateToVideoDetails(post: Post) {
    navigateTo(DetailDirections.openVideo(post.storyId, post.id, screenTitle, ignoreFullscreen = true))
    Analytics.trackEvent(OpenVideoEvent(post))
}

fun Navigation.showCardActionsPopup(
    view: View,
    post: Post,
    showShare: Boolean,
    showForward: Boolean,
) {
    // The host activity is resolved now but used only later, inside the tap actions.
    val activity = when (this) {
        is FragmentActivity -> this
        is Fragment -> requireActivity()
        else -> {
            Log.e("DetailsNavigation", "Only activity or fragment must implement DetailsNavigation")
            return
        }
    }

    // Each Triple is an icon resource, a label resource and the action run on tap; share is added
    // before forward.
    val items = mutableListOf<Triple<Int, Int, () -> Unit>>()

    if (showShare) items.add(
        Triple(R.drawable.ic_share_black, R.string.share) { ShareUtil.share(activity, post) }
    )

    if (showForward) items.add(
        Triple(R.drawable.ic_share_black, R.string.forward) {
            ForwardSheetDialog.show(activity.supportFragmentManager, post.id)
        }
    )

    showShareOptionsPopup(view, items)
}

/**
 * Unlike the overload above, this one takes the shown actions from the post row and app
 * configuration rather than caller flags, and uses parent instead of this as the fragment.
 */
fun Navigation.showCardActionsPopup(
    parent: Fragment,
    view: View,
    post: PostTable,
) {
    val items = mutableListOf<Triple<Int, Int, () -> Unit>>()
    // Resolved from Koin's global context, which throws if Koin was not started or no
    // Configuration is bound.
    val configuration = GlobalContext.get().get<Configuration>()

    if (post.isSharingEnabled()) items.add(
        Triple(R.drawable.ic_share_black, R.string.share) {
            // requireActivity runs at tap time, so it throws if the fragment has been detached by
            // then.
            ShareUtil.share(parent.requireActivity(), post)
        }
    )

    if (post.isForwardingEnabled()) items.add(
        Triple(R.drawable.ic_share_black, R.string.forward) {
            ForwardSheetDialog.show(parent.requireActivity().supportFragmentManager, post.id)
        }
    )

    if (configuration.abuseReports.isEnabled) items.add(
        Triple(R.drawable.ic_share_black, R.string.report) {
            // findNavController throws when the fragment has no NavController, and navigate throws
            // when the graph cannot match the deeplink; both reach the catch.
            try {
                parent.findNavController().navigate(Deeplinks.ReportAbuseOnPost(post.id))
            } catch (e: Exception) {
                // Fall back to the kit navigator when no nav controller can handle the deeplink
                parent.navigator().navigate(NavigationTargets.PostAbuseReportTarget(post.id))
            }
        }
    )

    // If sharing, forwarding and abuse reports are all off, the popup receives an empty list.
    showShareOptionsPopup(view, items)
}

/**
 * In the Fragment branch, requireContext() resolves to Fragment's member function, not recursively
 * to this extension; non-Activity, non-Fragment implementers throw.
 */
fun Navigation.requireContext(): Context = when (this) {
    is Activity -> this
    is Fragment -> requireContext()
    else -> throw IllegalStateException("Can't get context")
}
