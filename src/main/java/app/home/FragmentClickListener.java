/*
 * View holder for shimmer placeholder rows, wrapping a LayoutVariantsBinding that is never bound
 * to data.
 */
package app.home;

import app.ui.binding.LayoutVariantsBinding;

public final class FragmentClickListener extends BindingViewHolder {

    public FragmentClickListener(LayoutVariantsBinding binding) {
        super(binding);
    }
}
