package org.jalnefen.inputmethod.payboard.ui.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.money91.R;

/**
 * The keyboard set-up wizard: its pages ({@link WizardPagesAdapter}: enable, switch to, language,
 * done) in a pager that the pages move ({@link #scrollToPosition(int)}, and {@link #scrollToNext()}
 * through {@code DashBoardActivity}). Nothing built opens it.
 */
public class SetUpKeyboardWizardFragment extends Fragment {

    public ViewPager pager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setup_keyboard_wizard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pager = view.findViewById(R.id.setup_wizard_pager);
        pager.setAdapter(new WizardPagesAdapter(getActivity(), getChildFragmentManager()));
    }

    public void scrollToPosition(int position) {
        if (pager != null) {
            pager.setCurrentItem(position, true);
        }
    }

    public void scrollToNext() {
        if (pager != null && pager.getAdapter() != null && pager.getCurrentItem() + 1 < pager.getAdapter().getCount()) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }
}
