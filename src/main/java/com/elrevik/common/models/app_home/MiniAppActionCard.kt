/*
 * Carries one action card's title, description, image, button label, action type and click URL.
 */
package com.elrevik.common.models.app_home

import java.io.Serializable

data class MiniAppActionCard(
    var clickURL: String,
    var title: String,
    var description: String,
    var imageURL: String,
    var actionType: String,
    var buttonText: String
): Serializable
