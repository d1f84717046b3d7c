/*
 * Suggests city names for typed text through the Places SDK. setup must run before any search,
 * because the lazy client reads app and the SDK must be initialized with the Firebase API key.
 * Each Session sends queries through a channel into a flow that turns each query into one
 * autocomplete request carrying the session's token. A failed request prints its stack trace and
 * ends that session's flow.
 */
package io.brasarel.app.v2.presentation.ui

import android.app.Application
import android.util.Log
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.FirebaseOptions
import io.brasarel.sdk.BG
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal object LocationAutocomplete {
    internal data class PlaceSuggestion(
        val fullText: String,
        val primaryText: String,
        val secondaryText: String
    )

    internal class Session {
        /**
         * Capacity 1 holds one waiting query; a further send suspends in its launched coroutine
         * until the collector takes the waiting one.
         */
        private val query = Channel<String>(1)

        /**
         * Created on first request, then reused by every request in this session.
         */
        private val token by lazy { AutocompleteSessionToken.newInstance() }

        /**
         * consumeAsFlow allows a single collection; collecting predictions twice throws.
         */
        val predictions = query.consumeAsFlow()
            .map { q -> searchPlaceSuggestions(token, q) }
            .catch { it.printStackTrace() }

        fun search(query: String) = BG.launch {
            this@Session.query.send(query)
        }
    }

    private lateinit var app: Application

    fun setup(app: Application) {
        this.app = app
        val firebaseApp = FirebaseOptions.fromResource(app)
        // Throws if the resources hold no Firebase options.
        Places.initialize(app, firebaseApp!!.apiKey)
    }

    fun createSession() = Session()

    /**
     * Accessing this before setup throws, because app is still uninitialized.
     */
    private val client by lazy { Places.createClient(app) }

    /**
     * A null style means no highlight spans, so toString gives plain text.
     */
    private fun AutocompletePrediction.toPlaceSuggestion() = PlaceSuggestion(
        getFullText(null).toString(),
        getPrimaryText(null).toString(),
        getSecondaryText(null).toString()
    )

    internal suspend fun searchPlaceSuggestions(
        token: AutocompleteSessionToken,
        query: String
    ): List<PlaceSuggestion> = suspendCoroutine { cont ->
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(TypeFilter.CITIES)
            .setSessionToken(token)
            .setQuery(query)
            .build()
        // Each request resumes the coroutine once, on success or failure.
        client.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                Log.d("LocationAutocomplete", "query: $query -> ${response.autocompletePredictions.size} predictions")
                cont.resume(response.autocompletePredictions.map { it.toPlaceSuggestion() })
            }
            .addOnFailureListener { cont.resumeWithException(it) }
    }
}
