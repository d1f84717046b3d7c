/*
 * Keeps one lazily built Gson that sends IPost and IPostAuthor through custom deserializers, which
 * pick a concrete class from the JSON "type" field.
 */
package io.brasarel.sdk.v2.network.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.brasarel.sdk.v2.models.IPost
import io.brasarel.sdk.v2.models.posts.IPostAuthor
import io.brasarel.sdk.v2.network.util.adapters.IPostAuthorAdapter
import io.brasarel.sdk.v2.network.util.adapters.IPostJsonAdapter

internal object Json {

    /**
     * Built on first access, and every later read shares that same instance.
     */
    val adapter : Gson by lazy {
        prepareGson()
    }
    private fun prepareGson(): Gson {
        val builder = GsonBuilder()
        // Gson cannot instantiate an interface type on its own, so these adapters supply the
        // concrete class.
        builder.registerTypeAdapter(
            IPost::class.java,
            IPostJsonAdapter()
        )
        builder.registerTypeAdapter(
            IPostAuthor::class.java,
            IPostAuthorAdapter()
        )
        return builder.create()
    }
}
