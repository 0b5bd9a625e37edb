// Stand-in: an older Koin instance under an obfuscated name (not served): the logger its scopes log through.
package com.google.firebase.messaging

import org.koin.core.logger.Logger

class t_2(@JvmField val d: Logger)
