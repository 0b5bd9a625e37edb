package org.jalnefen.inputmethod.payboard.ui.dashboard;

import androidx.fragment.app.Fragment;

import com.garrolix.base.models.browserhome.BrowserHomeItemType;
import com.garrolix.base.models.browserhome.HomeContentWrapModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The browser home page that BrowserFragmentAdapter names as its host (the adapter's
 * permission row calls removePermissionView when the user denies; the keyboard's trending panel
 * hands none). It holds the rows its adapter shows.
 */
public class BrowserFragment extends Fragment {

    ArrayList<HomeContentWrapModel> contentArrayList = new ArrayList<>();
    BrowserFragmentAdapter browserFragmentAdapter;

    /**
     * Drops the permission rows from the list and redraws it.
     */
    public void removePermissionView() {
        Iterator<HomeContentWrapModel> rows = contentArrayList.iterator();
        while (rows.hasNext()) {
            if (rows.next().getBrowserHomeItemType() == BrowserHomeItemType.PERMISSION) {
                rows.remove();
            }
        }
        if (browserFragmentAdapter != null) {
            browserFragmentAdapter.notifyDataSetChanged();
        }
    }
}
