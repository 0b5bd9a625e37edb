/*
 * Shows a small dialog with a title and two tappable rows, camera and mike, inflated from
 * dialog_fragment_question_type. onCreateView clears the window background, looks up the three
 * required child views one by one, and wraps them in a ProfileToolbarBinding. onViewCreated then
 * gives each row a DismissDialogClickListener, kind 0 for the camera row and kind 1 for the mike
 * row. onCreateView must complete before onViewCreated, since the latter throws while the binding
 * is still unset.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;

import app.ui.binding.ProfileToolbarBinding;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class QuestionTypeDialogFragment extends DialogFragment {
    public static final int $stable = 0;
    public ProfileToolbarBinding binding;
    public PermissionHelper viewModel;
    public OnQuestionTypeSelectedListener listener;

    /** Told which row was chosen when no PermissionHelper is set. */
    public interface OnQuestionTypeSelectedListener {
        void onQuestionTypeSelected(boolean isQuestion);
    }

    public final void setOnQuestionTypeSelectedListener(OnQuestionTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Colour 0 is fully transparent, so the layout's own background shows instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        View root = inflater.inflate(R.layout.dialog_fragment_question_type, container, false);
        // id tracks the view currently being looked up, so a failed lookup can report that view's
        // resource name.
        int id = R.id.cameraLayout;
        LinearLayout cameraLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.cameraLayout);
        if (cameraLayout != null) {
            id = R.id.mikeLayout;
            LinearLayout mikeLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.mikeLayout);
            if (mikeLayout != null) {
                id = R.id.titleTextView;
                TextViewLocalized titleTextView = (TextViewLocalized) ViewBindings.findChildViewById(root, R.id.titleTextView);
                if (titleTextView != null) {
                    // The binding class is reused from another screen, so its field names do not
                    // match these views: profileLayout holds the camera layout and containerView
                    // holds the mike layout. The final 2 selects that variant.
                    this.binding = new ProfileToolbarBinding((LinearLayout) root, cameraLayout, mikeLayout, titleTextView, 2);
                    return this.binding.getRoot();
                }
            }
        }
        // Reached when any of the three views is missing. For example, if mikeLayout is absent, id
        // still holds R.id.mikeLayout and the message names it.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ProfileToolbarBinding profileToolbarBinding = this.binding;
        if (profileToolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) profileToolbarBinding.profileLayout).setOnClickListener(new DismissDialogClickListener(this, 0));
        ProfileToolbarBinding profileToolbarBinding2 = this.binding;
        if (profileToolbarBinding2 != null) {
            ((LinearLayout) profileToolbarBinding2.containerView).setOnClickListener(new DismissDialogClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
