package com.elrevik.common.utils

import java.io.IOException

/**
 * A failed API call, with the message to show the user.
 */
class ApiException(message: String) : IOException(message)
