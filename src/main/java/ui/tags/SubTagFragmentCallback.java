/*
 * Links an OnScrollChangedListener to a SelectSubTagFragment; it keeps only the fragment reference
 * and adds no behaviour of its own.
 */
package ui.tags;

import com.elrevik.common.utils.OnScrollChangedListener;

import org.jalnefen.inputmethod.payboard.ui.create_post.SelectSubTagFragment;

public final class SubTagFragmentCallback implements OnScrollChangedListener {
    public final SelectSubTagFragment fragment;

    public SubTagFragmentCallback(SelectSubTagFragment fragment) {
        this.fragment = fragment;
    }
}
