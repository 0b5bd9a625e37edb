/*
 * Holds one social feed tab's settings: label, icon and colors, the URLs the tab and its header
 * load from, and its card and tab types.
 */
package com.elrevik.common.models.FeedDataModels

import java.io.Serializable

/**
 * Every property is nullable, so callers must handle any missing field.
 */
data class SocialTabData(
        val id: Long?,
        val eventName: String?,
        val name: String?,
        val tabIcon: String?,
        val stripColor: String?,
        val apiUrl: String?,
        val tabCardViewType: TabCardViewType?,
        val headerCardViewType: HeaderCardViewType?,
        val headerApiUrl: String?,
        val headerTitle: String?,
        val headerTitleColor: String?,
        val headerBgColor: String?,
        val fabPencilColor: String?,
        val socialTabType: SocialTabType?,
        ) : Serializable
