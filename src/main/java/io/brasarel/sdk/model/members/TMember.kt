/*
 * Data-class snapshot of any IMember with value equality; the secondary constructor copies all
 * five properties once.
 */
package io.brasarel.sdk.model.members

data class TMember(
    override val id: Long,
    override val email: String,
    override val name: String,
    override val initials: String,
    override val avatar: String?

) : IMember {
    constructor(other: IMember) : this(other.id, other.email, other.name, other.initials, other.avatar)
}
