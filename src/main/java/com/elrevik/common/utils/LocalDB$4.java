/*
 * Gson type token for List<MiniAppModel>, so the element type survives erasure.
 */
package com.elrevik.common.utils;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.MiniAppModel;

import java.util.List;

class MiniAppListToken extends TypeToken<List<MiniAppModel>> {
}
