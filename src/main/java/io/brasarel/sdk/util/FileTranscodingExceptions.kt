package io.brasarel.sdk.util

/**
 * The file is over the size limit and no transcoding brings it under.
 */
class FileTranscodingSizeException : Exception("File is too large")

/**
 * The transcoder was cancelled before it finished.
 */
class FileTranscodingCancelException : Exception("Transcoding cancelled")

/**
 * The video's dimensions fit no transcoding format.
 */
class FileTranscodingFormatException : Exception("Video format is not supported")
