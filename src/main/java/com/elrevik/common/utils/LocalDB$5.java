/*
 * Gson type token for ArrayList<MiniAppModel>, so the element type survives erasure.
 */
package com.elrevik.common.utils;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.MiniAppModel;

import java.util.ArrayList;

class MiniAppArrayListToken extends TypeToken<ArrayList<MiniAppModel>> {
}
