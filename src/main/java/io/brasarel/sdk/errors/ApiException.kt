/*
 * Base IOException carrying the HTTP status code of a failed API call.
 */
package io.brasarel.sdk.errors

import java.io.IOException

abstract class ApiException(val httpCode: Int) : IOException()
