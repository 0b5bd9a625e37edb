package com.elrevik.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import org.jalnefen.inputmethod.payboard.ui.create_post.SelectSubTagFragment;

import ui.tags.SubTagFragmentCallback;

/**
 * NestedScrollView that starts loading the next page of sub-tags once it is scrolled to the very
 * bottom.
 */
public class TouchDetectableScrollView extends NestedScrollView {

 public OnScrollChangedListener scrollChangeListener;

 @Override
 public final void onScrollChanged(int l, int t, int oldl, int oldt) {
  super.onScrollChanged(l, t, oldl, oldt);

  if (scrollChangeListener != null) {
   // The last child's bottom edge is the end of the scrollable content.
   View view = getChildAt(getChildCount() - 1);
   // Zero means the viewport's bottom lines up exactly with the content's end. A fling that
   // reports a different final offset would not trigger loading.
   int diff = (view.getBottom() - (getHeight() + getScrollY()));

   // Reached the bottom: request the next page unless loading is blocked
   if (diff == 0) {
    // Any listener set here must be a SubTagFragmentCallback, or this cast throws.
    SelectSubTagFragment fragment = ((SubTagFragmentCallback) scrollChangeListener).fragment;
    // The isLoading and reachedEnd flags stop repeated scroll events at the bottom from asking for
    // the same or a nonexistent page.
    if (!fragment.isLoading && !fragment.reachedEnd) {
     fragment.pageNumber++;
     fragment.loadSubTags();
    }
   }
  }
 }

 public TouchDetectableScrollView(Context context, AttributeSet attrs) {
  super(context, attrs);
 }

 public OnScrollChangedListener getMyScrollChangeListener() {
  return scrollChangeListener;
 }

 public void setMyScrollChangeListener(OnScrollChangedListener scrollChangeListener) {
  this.scrollChangeListener = scrollChangeListener;
 }
}
