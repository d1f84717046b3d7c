package io.brasarel.sdk.v2.data.entities.user

/**
 * Name and email are non-null; the other profile strings, links and location may be absent, and
 * each location or link field may itself be null.
 */
interface IUserData {

    val id: Long
    val name: String
    val position: String?
    val department: String?
    val userRole: String?
    val avatar: String?
    val personality: String?
    val bio: String?
    val phone: String?
    val email: String
    val location: IUserLocation?
    val links: IUserLinks?

    interface IUserLocation {
        val city: String?
        val state: String?
        val country: String?
        val text: String?
    }

    interface IUserLinks {
        val facebook: String?
        val twitter: String?
        val snapchat: String?
        val instagram: String?
        val tiktok: String?
        val youtube: String?
    }
}
