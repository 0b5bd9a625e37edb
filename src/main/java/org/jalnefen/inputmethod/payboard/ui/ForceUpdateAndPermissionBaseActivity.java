/*
 * Keeps permission callbacks keyed by request code, hands the entry for each permission result to
 * b_2.v, and clears all entries on destroy. It also finishes the activity when back is pressed and
 * no fragments remain on the back stack.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.os.Bundle;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentManager;

public abstract class ForceUpdateAndPermissionBaseActivity extends ForceUpdateBaseActivity {
    public final SparseArrayCompat permissionCallbacks = new SparseArrayCompat<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Checked after super.onBackPressed, so the count already reflects any entry it popped;
        // zero means nothing is left to go back to.
        if (supportFragmentManager.getBackStackEntryCount() == 0) {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        permissionCallbacks.clear();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // get returns null for a request code with no stored callback, and that null is passed on
        // as it is.
        com.fasterxml.jackson.databind.node.b_2.v(permissionCallbacks.get(i));
    }
}
