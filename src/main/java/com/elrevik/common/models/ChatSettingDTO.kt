/*
 * Chat setting entry of name, description and Drawable image, none nullable.
 */
package com.elrevik.common.models

import android.graphics.drawable.Drawable

data class ChatSettingDTO(val name:String, val description:String,val image:Drawable)
