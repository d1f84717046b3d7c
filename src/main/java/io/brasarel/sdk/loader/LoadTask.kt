/*
 * Downloads a URL with a plain GET into a destination file and reports progress and outcome
 * through a suspend callback. execute opens the connection and branches on the status class. Only
 * a 2xx response reaches handleFileDownload, which streams the body into the file and emits
 * Loading after each chunk. Every other status throws an HttpFailure built from the error body,
 * and any throwable is turned into a Failure report. Success with the destination file is sent
 * only after the stream has been fully written.
 */
package io.brasarel.sdk.loader

import io.brasarel.sdk.HttpCodes
import io.brasarel.sdk.HttpFailure
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * The default destination is a new temp file created when the task is constructed, not when
 * execute runs.
 */
class LoadTask(private val url: String,
               private val destination: File = File.createTempFile(UUID.randomUUID().toString(), ".file"),
               private val options: LoadOption = LoadOption.DEFAULT,
               private val callback: suspend (LoadStatus) -> Unit) {

    suspend fun execute() {
        try {
            val connection = configureConnection()
            val responseCode = connection.responseCode
            // Codes outside 200..599, including the -1 HttpURLConnection returns for a response
            // that isn't valid HTTP, hit error(), and the catch below reports them as Failure.
            when (responseCode) {
                in 200..299 -> handleFileDownload(connection)
                in 300..399 -> handleRedirect(connection, responseCode)
                in 400..499 -> handleClientError(connection, responseCode)
                in 500..599 -> handleServerError(connection, responseCode)
                else -> error("Should never happened ")
            }
        } catch (ex: Throwable) {
            callback(LoadStatus.Failure(ex))
            return
        }
        // A throw from the consumer's Success handler is caught here, so that consumer then gets a
        // second call with Failure.
        try {
            callback(LoadStatus.Success(destination))
        } catch (ex: Throwable) {
            callback(LoadStatus.Failure(ex))
            return
        }
    }

    private fun configureConnection(): HttpURLConnection {
        val httpConnection = URL(url).openConnection() as HttpURLConnection
        httpConnection.requestMethod = "GET"
        httpConnection.doInput = true
        return httpConnection
    }

    private fun handleClientError(connection: HttpURLConnection, responseCode: Int) {
        throw HttpFailure(HttpCodes.get(responseCode), connection.errorStream.bufferedReader().readText())
    }

    private fun handleServerError(connection: HttpURLConnection, responseCode: Int) {
        throw HttpFailure(HttpCodes.get(responseCode), connection.errorStream.bufferedReader().readText())
    }

    private fun handleRedirect(connection: HttpURLConnection, responseCode: Int) {
        throw HttpFailure(HttpCodes.get(responseCode), connection.errorStream.bufferedReader().readText())
    }

    private suspend fun handleFileDownload(connection: HttpURLConnection) {
        try {
            connection.inputStream.use { input ->
                FileOutputStream(destination).use { output ->
                    val data = ByteArray(64 * 1024)
                    var total: Int = 0
                    // contentLength is -1 when the server sends no length, so Loading can carry -1
                    // as its second value.
                    val length = connection.contentLength
                    var count = 0
                    // read returns -1 at end of stream, and each write uses only count bytes. For
                    // example, a 150000-byte body read in full 64 KiB chunks gives Loading(65536),
                    // then Loading(131072), then Loading(150000).
                    while (count != -1) {
                        count = input.read(data)
                        if (count != -1) {
                            output.write(data, 0, count)
                            total += count
                            callback(LoadStatus.Loading(total, length))
                        }
                    }
                }
            }
        } finally {
            // Runs after use has closed both streams, and also when a write or a Loading callback
            // throws.
            connection.disconnect()
        }
    }

}
