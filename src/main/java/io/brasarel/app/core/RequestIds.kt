package io.brasarel.app.core

/**
 * Constants Request of startActivityForResult from activity
 * or onActivityResult read from fragment;
 */
object RequestIds {

    /**
     * Request codes must stay distinct from other request codes handled by the same activity or
     * fragment.
     */
    const val REQUEST_ID_SELECT_PREVIEW_IMAGE = 178
    const val REQUEST_ID_SELECT_MEDIA_FILE = 179

}
