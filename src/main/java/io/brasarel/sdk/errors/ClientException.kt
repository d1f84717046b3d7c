/*
 * Abstract ApiException branch for client errors, passing the HTTP code through.
 */
package io.brasarel.sdk.errors

abstract class ClientException(httpCode: Int) : ApiException(httpCode)
