/*
 * Gson type token capturing ArrayList<WelcomeGiftDTO> for generic list deserialization.
 */
package org.jalnefen.inputmethod.payboard.utils

import com.google.gson.reflect.TypeToken
import com.elrevik.common.models.app_home.WelcomeGiftDTO

class AppDialogsKotlinShowWelcomeGiftGifts1: TypeToken<ArrayList<WelcomeGiftDTO>>()
