/*
 * Defines integer view-type codes for a message list. Debug, info and date rows use small values.
 * Incoming messages use multiples of 16 below 256, and outgoing messages use multiples of 256.
 */
package io.brasarel.messaging.ui

object MessageType {

    const val Debug = 0
    const val Info = 1
    const val Date = 2

    /**
     * Incoming codes run from 16 to 144 in steps of 16 and stay below 256, so they never collide
     * with outgoing codes.
     */
    const val MessageInText = 16
    const val MessageInArticle = 32
    const val MessageInSocial = 48
    const val MessageInImage = 64
    const val MessageInVideo = 80
    const val MessageInAudio = 96
    const val MessageInPdf = 128
    const val MessageInEditorial = 112
    const val MessageInLoading = 144

    /**
     * Each outgoing code is its incoming counterpart times 16, e.g. text 16→256, editorial
     * 112→1792, loading 144→2304.
     */
    const val MessageOutText = 256
    const val MessageOutArticle = 512
    const val MessageOutSocial = 768
    const val MessageOutImage = 1024
    const val MessageOutVideo = 1280
    const val MessageOutAudio = 1536
    const val MessageOutPdf = 2048
    const val MessageOutEditorial = 1792
    const val MessageOutLoading = 2304
}
