package org.jalnefen.inputmethod.payboard.ui.one_app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * The type of a Cashfree order as the page sends it (JsBridgeTask kind 0 reads the JSON into this
 * map of names to values).
 */
public class OneAppWebViewFragment$31 extends TypeToken<HashMap<String, String>> {
}
