/*
 * Gson type token capturing Map<String, ? extends String> so generic type information survives
 * erasure.
 */
package com.elrevik.common.utils;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken extends TypeToken<Map<String, ? extends String>> {
}
