/*
 * Messageless ClientApiException subtype, caught under the ClientApiException hierarchy.
 */
package io.brasarel.sdk.errors

class UploadedFileToLargeException : ClientApiException()
