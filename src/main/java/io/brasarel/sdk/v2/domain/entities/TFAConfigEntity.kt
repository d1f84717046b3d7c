package io.brasarel.sdk.v2.domain.entities

import io.brasarel.sdk.v2.data.entities.ITFAConfig

/**@see ITFAConfig*/
data class TFAConfigEntity(
    override val barcode: String,
    override val optLink: String,
    override val secret: String
) : ITFAConfig {
    /** Copies the values of another [ITFAConfig]. */
    constructor(other: ITFAConfig) : this(
        barcode = other.barcode,
        optLink = other.optLink,
        secret = other.secret
    )
}
