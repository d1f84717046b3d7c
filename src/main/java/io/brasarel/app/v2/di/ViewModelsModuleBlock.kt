/*
 * Registers the app's view models with Koin so screens can get them through Koin's view-model
 * lookup. Entries built with viewModelOf take every constructor argument from other Koin
 * definitions. The preview and gallery entries instead take three Long values from the caller when
 * the view model is requested. The module has no effect until it is loaded when Koin starts.
 */
package io.brasarel.app.v2.di

import io.brasarel.app.ui.post.PostDetailsViewModel
import io.brasarel.app.v2.presentation.ui.comments.CommentsViewModel
import io.brasarel.app.v2.presentation.ui.forward.ForwardSheetViewModel
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.app.v2.presentation.ui.previews.article.ArticleDetailViewModel
import io.brasarel.app.v2.presentation.ui.previews.audio.AudioDetailViewModel
import io.brasarel.app.v2.presentation.ui.previews.image.ImageDetailViewModel
import io.brasarel.app.v2.presentation.ui.previews.pdf.PdfDetailViewModel
import io.brasarel.app.v2.presentation.ui.previews.social.SocialDetailViewModel
import io.brasarel.app.v2.presentation.ui.previews.text.TextDetailViewModel
import io.brasarel.app.v2.presentation.ui.previews.video.VideoDetailViewModel
import io.brasarel.app.v2.presentation.ui.settings.SettingsViewModel
import io.brasarel.app.v2.signup.SignUpViewModel
import io.brasarel.app.v2.ui.previews.gallery.GalleryViewerModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module

val ViewModels: Module = module {
    // If a constructor parameter has no binding, viewModelOf fails when the view model is
    // requested, not when the module loads.
    viewModelOf(::SettingsViewModel)
    viewModelOf(::CommentsViewModel)
    // Preview view models take (storyId, chatId, postId) as injection parameters.
    viewModel { (storyId: Long, chatId: Long, postId: Long) ->
        ArticleDetailViewModel(storyId, chatId, postId)
    }
    // The three ids are matched by position and are all Long, so passing them in another order
    // swaps them without any error.
    viewModel { (storyId: Long, chatId: Long, postId: Long) ->
        SocialDetailViewModel(storyId, chatId, postId)
    }
    viewModel { (storyId: Long, chatId: Long, postId: Long) ->
        ImageDetailViewModel(storyId, chatId, postId)
    }
    viewModel { (storyId: Long, chatId: Long, postId: Long) ->
        VideoDetailViewModel(storyId, chatId, postId)
    }
    viewModel { (storyId: Long, chatId: Long, postId: Long) ->
        AudioDetailViewModel(storyId, chatId, postId)
    }
    viewModel { (storyId: Long, chatId: Long, postId: Long) ->
        PdfDetailViewModel(storyId, chatId, postId)
    }
    viewModel { (storyId: Long, chatId: Long, postId: Long) ->
        TextDetailViewModel(storyId, chatId, postId)
    }
    // The gallery viewer expects the same three ids in the same order as the preview view models.
    viewModel { (storyId: Long, chatId: Long, postId: Long) ->
        GalleryViewerModel(storyId, chatId, postId)
    }
    // These take nothing from the caller, like the first two entries.
    viewModelOf(::PostDetailsViewModel)
    viewModelOf(::MainViewModel)
    viewModelOf(::ForwardSheetViewModel)
    viewModelOf(::SignUpViewModel)
}
