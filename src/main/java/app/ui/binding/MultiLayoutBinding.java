/*
 * One binding type serves five different layouts: each constructor stores one layout's views into
 * the same generic fields and sets layoutIndex to a fixed value from 0 to 4. What a field holds
 * depends on the variant, so check layoutIndex before casting a field. getRoot uses the index to
 * return the root with its proper type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

public final class MultiLayoutBinding implements ViewBinding
{
	// Selects which layout variant the fields below belong to
	public final int layoutIndex;
	
	/**
	 * Typed as ViewGroup because the root is a ConstraintLayout in variants 0, 1, 3 and 4 and a
	 * LinearLayout in variant 2.
	 */
	public final ViewGroup rootView;
	
	public final View container;
	/**
	 * These two are Object rather than View because they can hold nested bindings: contentView
	 * holds a MultiStateBinding in variant 0 and headerView holds a ProfileToolbarBinding in
	 * variant 4.
	 */
	public final Object headerView;
	public final Object contentView;
	public final View actionView;
	public final View footerView;
	
	public final View leftView;
	public final View rightView;
	public final TextView titleText;
	public final TextView subtitleText;
	
	public final ImageView iconView;
	
	/**
	 * Variant 0: the three images go to iconView, container and headerView, the two progress bars
	 * to actionView and footerView, and the two relative layouts to leftView and rightView.
	 */
	public MultiLayoutBinding(final ConstraintLayout root, final ImageView left, final ImageView container, final ImageView header, final MultiStateBinding viewGroup, final ProgressBar action, final ProgressBar footer, final RelativeLayout leftView, final RelativeLayout rightView, final TextViewLocalized title, final TextViewLocalized subtitle)
	{
		layoutIndex = 0;
		
		rootView = root;
		
		iconView = left;
		this.container = container;
		
		headerView = header;
		contentView = viewGroup;
		
		actionView = action;
		footerView = footer;
		
		this.leftView = leftView;
		this.rightView = rightView;
		
		titleText = title;
		subtitleText = subtitle;
	}
	
	/**
	 * Every branch casts rootView, so calling this on variant 2, whose root is a LinearLayout,
	 * throws ClassCastException.
	 */
	public final ConstraintLayout getConstraintRoot()
	{
		switch (layoutIndex)
		{
			case 0:
				
			 	return (ConstraintLayout) rootView;
			 	
			case 1:
				
				return (ConstraintLayout) rootView;
				
			case 3:
				
				return (ConstraintLayout) rootView;
				
			default:
				
			 	return (ConstraintLayout) rootView;
				 
		}
	}
	
	/**
	 * Variant 2 returns its LinearLayout root directly, and variants 0, 1, 3 and 4 go through
	 * getConstraintRoot.
	 */
	@Override public final View getRoot()
	{
		switch (layoutIndex)
		{
			case 0:
				
			 	return getConstraintRoot();
			 	
			case 1:
				
				return getConstraintRoot();
				
			case 2:
				
				return (LinearLayout) rootView;
				
			case 3:
				
				return getConstraintRoot();
				
			case 4:
				
				return getConstraintRoot();
				
			default:
				
				return (FrameLayout) container;
				
		}
	}
	
	/**
	 * Variant 4: a button fills container and the image fills iconView, and the seven texts go to
	 * titleText, subtitleText, contentView, actionView, footerView, leftView and rightView.
	 */
	public MultiLayoutBinding(final ConstraintLayout root, final ButtonLocalized image, final ImageView header, final ProfileToolbarBinding binding, final TextViewLocalized title, final TextViewLocalized subtitle, final TextViewLocalized contT, final TextViewLocalized genre, final TextViewLocalized artist, final TextViewLocalized mail, final TextViewLocalized rightText)
	{
		layoutIndex = 4;
		rootView = root;
		
		container = image;
		
		iconView = header;
		headerView = binding;
		titleText = title;
		
		subtitleText = subtitle;
		
		contentView = contT;
		
		actionView = genre;
		footerView = artist;
		
		leftView = mail;
		rightView = rightText;
	}
	
	/**
	 * Variant 2: the spinner fills headerView, the edit text fills contentView and the button
	 * fills actionView, while leftView and rightView hold texts.
	 */
	public MultiLayoutBinding(final LinearLayout root, final LinearLayout layout, final Spinner input, final EditTextLocalized labelLay, final TextViewLocalized title, final ImageView clearSave, final TextViewLocalized img, final ButtonLocalized area, final LinearLayout view, final TextViewLocalized text, final TextViewLocalized edT)
	{
		layoutIndex = 2;
		
		rootView = root;
		container = layout;
		
		headerView = input;
		contentView = labelLay;
		titleText = title;
		iconView = clearSave;
		
		subtitleText = img;
		
		actionView = area;
		footerView = view;
		
		leftView = text;
		rightView = edT;
	}
	
	/**
	 * Variant 1: container may be any View, contentView holds a Space, and footerView and
	 * subtitleText hold texts.
	 */
	public MultiLayoutBinding(final ConstraintLayout root, final TextViewLocalized title, final View layRoot, final ButtonLocalized editView, final ImageView button, final RelativeLayout layImage, final ProgressBar progEdit, final TextViewLocalized name_edT, final Space email_edT, final TextViewLocalized editText, final View emptyView)
	{
		layoutIndex = 1;
		rootView = root;
		
		titleText = title;
		container = layRoot;
		
		headerView = editView;
		iconView = button;
		leftView = layImage;
		
		actionView = progEdit;
		subtitleText = name_edT;
		
		contentView = email_edT;
		footerView = editText;
		
		rightView = emptyView;
	}
	
	/**
	 * Variant 3: headerView and contentView both hold RecyclerViews, actionView holds an edit text
	 * and footerView holds a LinearLayout.
	 */
	public MultiLayoutBinding(final ConstraintLayout root, final ButtonLocalized image, final ImageView editView, final RecyclerView doneButton, final RecyclerView profileImage, final RelativeLayout displayName, final RelativeLayout completeLayout, final EditTextLocalized errorName, final LinearLayout ilErrorMobile, final TextViewLocalized mobile_edErrorMobile, final TextViewLocalized fNameLayout)
	{
		layoutIndex = 3;
		rootView = root;
		
		container = image;
		
		iconView = editView;
		headerView = doneButton;
		contentView = profileImage;
		
		leftView = displayName;
		rightView = completeLayout;
		
		actionView = errorName;
		footerView = ilErrorMobile;
		
		titleText = mobile_edErrorMobile;
		subtitleText = fNameLayout;
	}
}
