package io.brasarel.sdk.v2.models.media

import io.brasarel.sdk.v2.types.CopyrightStatus

interface ICopyright {
    val copyright: CopyrightStatus?
    val rightholder: String
}
