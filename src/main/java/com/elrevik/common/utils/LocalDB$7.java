/*
 * Gson type token for List<String>, the same type as StringListToken.
 */
package com.elrevik.common.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTokenAlt extends TypeToken<List<String>> {
}
