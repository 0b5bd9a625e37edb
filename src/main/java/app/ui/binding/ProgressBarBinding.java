/*
 * Wraps a layout that holds a CircleProgressBar; several layouts share the class and are told
 * apart by variant, which getRoot uses to choose the root's cast. The bind factory handles only
 * the RelativeLayout form: it looks up the progress bar child and records variant 5. The public
 * constructor lets callers supply the other variants directly.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.money91.R;

public final class ProgressBarBinding implements ViewBinding {
  // Which of the layouts sharing this class was bound; decides the root view's type.
  public final int variant;

  public final ViewGroup rootView;

  public final View progressBar;

  public final View container;

  public static ProgressBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.circleProgressBar;
      // Searches rootView's children for the required progress bar; a null result means the layout
      // lacks it.
      CircleProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        // Leaves the labelled block and skips the return, so control reaches the exception below.
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException. It is passed as
      // both rootView and container, and variant 5 sends getRoot to its default branch, which
      // repeats the RelativeLayout cast.
      RelativeLayout progressBarView = (RelativeLayout) rootView;
      return new ProgressBarBinding(progressBarView, circleProgressBar, progressBarView, 5);
    }
    // getResourceName turns the numeric id into its resource name, so the NullPointerException
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public final ConstraintLayout asConstraintLayout() {
    switch (variant) {
      case 0: {
         ConstraintLayout rootView2 = (ConstraintLayout) rootView;
         return rootView2;
      }
      case 1: {
         ConstraintLayout rootView2 = (ConstraintLayout) rootView;
         return rootView2;
      }
      case 3: {
         ConstraintLayout rootView2 = (ConstraintLayout) rootView;
         return rootView2;
      }
      default: {
        ConstraintLayout rootView2 = (ConstraintLayout) rootView;
        return rootView2;
      }
    }
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0: {
         ConstraintLayout rootView2 = asConstraintLayout();
         return rootView2;
      }
      case 1: {
         ConstraintLayout rootView2 = asConstraintLayout();
         return rootView2;
      }
      case 2: {
         // Variant 2 is the only one with a LinearLayout root; variants 0, 1, 3 and 4 go through
         // asConstraintLayout.
         LinearLayout rootView2 = (LinearLayout) rootView;
         return rootView2;
      }
      case 3: {
         ConstraintLayout rootView2 = asConstraintLayout();
         return rootView2;
      }
      case 4: {
         ConstraintLayout rootView2 = asConstraintLayout();
         return rootView2;
      }
      default: {
        RelativeLayout rootView2 = (RelativeLayout) rootView;
        return rootView2;
      }
    }
  }

  public ProgressBarBinding(ViewGroup rootView2, View progressBar2, View container2,
      int variant) {
    this.variant = variant;
    this.rootView = rootView2;
    this.progressBar = progressBar2;
    this.container = container2;
  }
}
