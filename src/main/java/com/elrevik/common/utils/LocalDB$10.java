/*
 * Gson type token capturing Map<String, Long> so its generic types survive erasure.
 */
package com.elrevik.common.utils;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class LongMapToken extends TypeToken<Map<String, Long>> {
}
