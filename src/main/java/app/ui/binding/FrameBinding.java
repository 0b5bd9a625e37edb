/*
 * Holds the views of a screen frame under one FrameLayout root: a content layout with a list, two
 * images, a loading row with an indicator, a nested retry binding and a message text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrevik.common.custom_views.TextViewLocalized;
import com.wang.avi.AVLoadingIndicatorView;

public final class FrameBinding implements ViewBinding
{
	public final int layoutIndex;
	
	public final FrameLayout rootFrame;
	
	public final AVLoadingIndicatorView loadingIndicator;
	
	public final ConstraintLayout contentLayout;
	
	public final ImageView emptyImage;
	public final ImageView imageView;
	
	public final LinearLayout loadingLayout;
	
	public final RecyclerView recyclerView;
	
	public final RetryLayoutBinding2 footer;
	
	public final TextViewLocalized messageText;
	
	/**
	 * Parameter names don't match the fields they fill: footer fills loadingIndicator, loading
	 * fills footer, main fills emptyImage and layEmpty fills imageView.
	 */
	public FrameBinding(final FrameLayout root, final ConstraintLayout layout, final RecyclerView view, final ImageView main, final ImageView layEmpty, final LinearLayout margin, final AVLoadingIndicatorView footer, final RetryLayoutBinding2 loading, final TextViewLocalized message, final int footerIndex)
	{
		layoutIndex = footerIndex;
		
		rootFrame = root;
		contentLayout = layout;
		recyclerView = view;
		emptyImage = main;
		imageView = layEmpty;
		loadingLayout = margin;
		loadingIndicator = footer;
		this.footer = loading;
		messageText = message;
	}
	
	public final FrameLayout getRootFrame()
	{
		return rootFrame;
	}
	
	@Override public final View getRoot()
	{
		// Every layoutIndex takes the default branch, so the root is always rootFrame.
		switch (layoutIndex)
		{
			default:
				
				return getRootFrame();
				
		}
	}
}
