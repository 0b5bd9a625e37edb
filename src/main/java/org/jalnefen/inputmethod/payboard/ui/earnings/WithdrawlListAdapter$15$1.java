/*
 * Subclassing TypeToken keeps the ArrayList<String> type available at runtime for Gson.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class WithdrawlListAdapter$15$1 extends TypeToken<ArrayList<String>> {
    public WithdrawlListAdapter$15$1() {

    }
}
