package com.elrevik.common.utils

import java.io.IOException

/**
 * Thrown by the network interceptor when the device has no Wi-Fi or cellular connection, with the
 * message to show the user.
 */
class NoInternetException(message: String) : IOException(message)
