/*
 * Gson type token keeping the full type Map<String, List<AppMenuDTO>> at runtime.
 */
package com.elrevik.common.utils;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.AppMenuDTO;

import java.util.List;
import java.util.Map;

class AppMenuMapToken extends TypeToken<Map<String, List<AppMenuDTO>>> {
}
