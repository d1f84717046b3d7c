/*
 * Adapts Retrofit calls to coroutine Deferred values. Retrofit asks get about each service
 * method's return type, and get picks one of two adapters by whether the Deferred's argument is a
 * Response. The chosen adapter's adapt enqueues the call and completes a CompletableDeferred from
 * the callback.
 */
package io.brasarel.sdk.net.util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets service methods return Deferred<T> (the body; a non-2xx response completes it with
 * HttpException) or Deferred<Response<T>> (every response). The call starts at once; cancelling
 * the Deferred cancels the call.
 */
class DeferredCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        /**
         * JvmStatic lets Java callers write DeferredCallAdapterFactory.create() instead of going
         * through Companion.
         */
        @JvmStatic
        fun create() = DeferredCallAdapterFactory()
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit asks
        // the next registered factory.
        if (getRawType(returnType) != Deferred::class.java) return null
        check(returnType is ParameterizedType) { "Deferred return type must be parameterized as Deferred<Foo> or Deferred<out Foo>" }
        // The upper bound covers both Deferred<Foo> and Deferred<out Foo> and yields Foo either
        // way.
        val responseType = getParameterUpperBound(0, returnType)
        return if (getRawType(responseType) == Response::class.java) {
            check(responseType is ParameterizedType) { "Response must be parameterized as Response<Foo> or Response<out Foo>" }
            // The converter is given the type inside Response, so Deferred<Response<User>> parses
            // the body as User.
            ResponseAdapter<Any>(getParameterUpperBound(0, responseType))
        } else {
            BodyAdapter<Any>(responseType)
        }
    }

    private class BodyAdapter<T>(private val responseType: Type) : CallAdapter<T, Deferred<T>> {
        override fun responseType() = responseType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // The handler also runs on normal completion, so the isCancelled test stops a finished
            // call from being cancelled.
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            // enqueue runs the call asynchronously, so adapt returns the Deferred before any
            // response arrives.
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        @Suppress("UNCHECKED_CAST")
                        deferred.complete(response.body() as T)
                    } else {
                        // HttpException keeps the Response, so callers can still read the status
                        // code and the error body.
                        deferred.completeExceptionally(HttpException(response))
                    }
                }
            })
            return deferred
        }
    }

    private class ResponseAdapter<T>(private val responseType: Type) : CallAdapter<T, Deferred<Response<T>>> {
        override fun responseType() = responseType

        override fun adapt(call: Call<T>): Deferred<Response<T>> {
            val deferred = CompletableDeferred<Response<T>>()
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Non-2xx responses complete normally here; only onFailure, such as an IO
                    // error, completes exceptionally.
                    deferred.complete(response)
                }
            })
            return deferred
        }
    }
}
