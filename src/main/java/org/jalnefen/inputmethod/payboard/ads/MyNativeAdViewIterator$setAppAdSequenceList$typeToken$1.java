/*
 * Captures List<AdSequenceModel> as a Gson TypeToken so JSON arrays deserialize into that generic
 * list type.
 */
package org.jalnefen.inputmethod.payboard.ads;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import keyboard91.custom_widgets.AdSequenceModel;

public final class MyNativeAdViewIterator$setAppAdSequenceList$typeToken$1 extends TypeToken<List<? extends AdSequenceModel>> {
}
