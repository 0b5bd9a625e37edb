/*
 * Through @JvmOverloads, Java callers also get a three-argument constructor that leaves
 * dataFromShortUrl null.
 */
package com.elrevik.common.models

class PlayInstallReferrerModelCustom @JvmOverloads constructor(
    var keyInstallReferrer: String?,
    var referrerClickTimestampSeconds: Long,
    var referrerBeginTimestampSeconds: Long,
    var dataFromShortUrl: String? = null
) {


}
