/*
 * Describes a media draft with optional image, video, audio and preview files plus a caption and
 * text. The companion factories build drafts that hold a single file and set the type to match it.
 */
package io.brasarel.sdk.sharing.drafts

import java.io.File

data class MediaDraft(
         override var type: DraftType,
         override val comment: String?,
         val image: File?,
         val video: File?,
         val audio: File?,
         val preview: File?,
         val caption: String?,
         val text: String?
) : Draft {
        companion object {

                /**
                 * Only the image is set, and the comment, caption, text and other files stay null.
                 */
                fun baseImageDraft(image: File): MediaDraft {
                        return MediaDraft(DraftType.Image, null, image, null, null, null, null, null)
                }

                fun baseVideoDraft(video: File): MediaDraft {
                        return MediaDraft(DraftType.Video, null, null, video, null, null, null, null)
                }

                fun baseAudioDraft(audio: File): MediaDraft {
                        return MediaDraft(DraftType.Audio, null, null, null, audio, null, null, null)
                }

                /**
                 * Every field is null, and the type is Media instead of a specific kind.
                 */
                fun emptyMediaDraft(): MediaDraft {
                        return MediaDraft(DraftType.Media, null, null, null, null, null, null, null)
                }
        }
}
