// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for item_comment.
package kotlinx.android.synthetic.main.item_comment

import android.widget.ImageView
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import io.brasarel.app.R
import kotlinx.android.extensions.LayoutContainer

/**
 * Every getter searches containerView again on each read. The !! throws NullPointerException when
 * the container holds no view. The lookup finds only ids inside that view, so these accessors suit
 * holders built on the item_comment layout.
 */
val LayoutContainer.imAvatar: CircleImageView get() = containerView!!.findViewById(R.id.imAvatar)

val LayoutContainer.imLike: ImageView get() = containerView!!.findViewById(R.id.imLike)

val LayoutContainer.tvComment: TextView get() = containerView!!.findViewById(R.id.tvComment)

val LayoutContainer.tvLikes: TextView get() = containerView!!.findViewById(R.id.tvLikes)

val LayoutContainer.tvReply: TextView get() = containerView!!.findViewById(R.id.tvReply)

/**
 * The list_item_notification package also declares a tvTime with the same receiver, so a file
 * should import only one of them by name.
 */
val LayoutContainer.tvTime: TextView get() = containerView!!.findViewById(R.id.tvTime)
