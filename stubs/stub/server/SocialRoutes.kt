// Stand-in for the project's backend, serving the REST calls the app makes, in memory. This file
// serves the Google and Facebook sign-up: POST register/google and register/facebook take the
// provider's token (access_token) and answer like login, with the account and a session. The real
// backend asks the provider whom the token belongs to; here the providers' answers are what tests
// put into [State.providerTokens] (provider -> token -> the account it stands for). An account
// is found by that e-mail, or created for it.
package stub.server

import java.util.WeakHashMap

/** The account a provider reports for a token it issued. */
class ProviderAccount(val email: String, val name: String)

private val providerTokensByState = WeakHashMap<State, MutableMap<String, MutableMap<String, ProviderAccount>>>()

/** Tokens the providers ("google", "facebook") issued, each with the account it stands for. */
val State.providerTokens: MutableMap<String, MutableMap<String, ProviderAccount>>
    get() = synchronized(providerTokensByState) { providerTokensByState.getOrPut(this) { LinkedHashMap() } }

/** Lets [provider] vouch for [token] as the account of [email]. */
fun State.issueProviderToken(provider: String, token: String, email: String, name: String) {
    synchronized(this) { providerTokens.getOrPut(provider) { LinkedHashMap() }[token] = ProviderAccount(email, name) }
}

internal fun Router.socialRoutes(s: State) {
    for ((provider, label) in listOf("google" to "Google", "facebook" to "Facebook")) {
        post("register/$provider") { req ->
            val token = req.field("access_token").orEmpty()
            // A token the provider did not issue (an empty one included) is the backend's provider error.
            val account = synchronized(s) { s.providerTokens[provider]?.get(token) }
                ?: throw ApiError(400, "user/register/$provider", "An error occurred while fetching data from $label")
            val u = synchronized(s) { s.userByEmail(account.email) ?: s.addUser(account.email, null, account.name) }
            if (u.deleted) throw ApiError.credentials()
            s.renderUser(u, s.signIn(u.id))
        }
    }
}
