package io.brasarel.sdk.net.common.exeptions

import io.brasarel.sdk.net.errors.HttpError

/**
 * An HTTP error whose body carried the server's own message and error code.
 */
class BrasarelHttpError(code: Int, message: String, val errorCode: String) : HttpError(code, message)
