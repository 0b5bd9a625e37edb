/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks. A GestureDetector
 * classifies the intercepted events. A completed single tap is reported from
 * onInterceptTouchEvent, which then consumes the event. A long press is reported from the
 * detector's own onLongPress. Both find the child view under the touch point and pass its adapter
 * position.
 */
package org.jalnefen.inputmethod.payboard.chat.listners;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

	public static interface OnItemClickListener {
		public void onItemClick(View view, int position);
		public void onLongItemClick(View view, int position);
	}

	OnItemClickListener mListener;

	GestureDetector mGestureDetector;

	public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
		mListener = listener;
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override public boolean onSingleTapUp(MotionEvent e) {
				// Returning true makes the detector report the finishing up event of a single tap,
				// which triggers onItemClick.
				return true;
			}

			@Override public void onLongPress(MotionEvent e) {
				View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
				if (childView != null && mListener != null) {
					mListener.onLongItemClick(childView, recyclerView.getChildAdapterPosition(childView));
				}
			}
		});
	}

	@Override public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
		View childView = view.findChildViewUnder(e.getX(), e.getY());
		// Because of short-circuit order, events over empty space or with no listener are never
		// fed to the detector.
		if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
			mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
			return true;
		}
		return false;
	}

	/**
	 * Events are only intercepted once a tap has already been reported, so nothing is left to do
	 * here.
	 */
	@Override public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) { }

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }

}
