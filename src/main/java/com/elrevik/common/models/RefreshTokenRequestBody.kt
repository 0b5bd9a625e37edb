/*
 * Holds a nullable refresh token as its only field.
 */
package com.elrevik.common.models

data class RefreshTokenRequestBody(
    var refreshToken: String?
)
