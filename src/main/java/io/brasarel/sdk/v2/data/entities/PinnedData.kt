/*
 * Empty marker interface, so article, audio, image, social and story records share one type.
 */
package io.brasarel.sdk.v2.data.entities

interface PinnedData
