/*
 * Describes one home screen tab: icon URLs for both states, type, title, login requirement, event
 * names and optional navigation targets.
 */
package com.elrevik.common.models.app_home

import com.elrevik.common.models.MiniAppModel

import java.io.Serializable

/**
 * This is a plain class rather than a data class, so two tabs are equal only when they are the
 * same instance.
 */
class HomeTabData(
    val id: Long? = null,
    val tabIconUrl: String,
    val tabIconSelectedUrl: String,
    val tabType: String,
    val tabTitle: String,
    val userLoggedInRequired: Boolean,
    val eventName: String? = null,
    val udpEventName: String?,
    val fragmentName: String? = null,
    val application: MiniAppModel? = null,
    val className: String? = null,
    val dataMap: Map<String, String>? = null
) : Serializable
