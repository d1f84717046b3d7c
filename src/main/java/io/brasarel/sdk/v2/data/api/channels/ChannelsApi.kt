/*
 * Fetches all channels; the leading slash resolves against the base URL's host root.
 */
package io.brasarel.sdk.v2.data.api.channels

import io.brasarel.sdk.v2.data.api.channels.beans.ChannelBean
import retrofit2.http.GET

interface ChannelsApi {

  @GET("/channels")
  suspend fun getChannels(): List<ChannelBean>

}
