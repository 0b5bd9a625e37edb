// Stand-in for the emoticon-gif keyboard library's GIF search page (the library is not served): a
// query box over a gif.SearchResultsView. No GIF provider is set, so a search finds nothing and the
// results view says so.
package searchpanel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import gif.SearchResultsView;

public class SearchPanelFragment extends Fragment {
    public EditText searchBox;
    public SearchResultsView results;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        results = new SearchResultsView(requireContext());
        searchBox = new EditText(requireContext());
        root.addView(results);
        root.addView(searchBox);
        return root;
    }

    public static void runSearch(SearchPanelFragment fragment, String query) {
        fragment.results.results.clear();
        fragment.results.messageText.setText(com.money91.R.string.no_result_found);
        fragment.results.viewFlipper.setDisplayedChild(2);
    }
}
