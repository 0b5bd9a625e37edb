/*
 * Maps a name, ignoring case, such as "Staging" to one of three environments, and throws
 * IllegalArgumentException for any other string.
 */
package io.persona3.android.pms.ads.models

enum class Environment {
    DEVELOPMENT, STAGING, PRODUCTION;

    companion object {
        fun fromString(value: String): Environment = when(value.lowercase()) {
            "production" -> PRODUCTION
            "development" -> DEVELOPMENT
            "staging" -> STAGING
            else -> throw IllegalArgumentException("Invalid environment: $value")
        }
    }
}
