/*
 * Plain IOException subtype, outside both the ApiException and ClientApiException hierarchies.
 */
package io.brasarel.sdk.errors

import java.io.IOException

class NoInternetException : IOException()
