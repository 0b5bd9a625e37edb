/*
 * Abstract data binding for the retry layout that holds its retry button, container and message
 * text; bind attaches it to an inflated view of that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

public abstract class LayoutRetryBinding extends ViewDataBinding
{
	public final ButtonLocalized retryButton;
	
	public final RelativeLayout retryLayout;
	
	public final TextViewLocalized messageText;
	
	public LayoutRetryBinding(final Object object0, final View view0, final ButtonLocalized button0, final RelativeLayout relative0, final TextViewLocalized textLocal0)
	{
		super(object0, view0, 0);
		
		retryButton = button0;
		retryLayout = relative0;
		messageText = textLocal0;
	}
	
	/**
	 * Binds with the app-wide default component, and the cast assumes the layout maps to a
	 * LayoutRetryBinding subclass.
	 */
	public static LayoutRetryBinding bind(final View view0)
	{
		final DataBindingComponent dataComponent = DataBindingUtil.getDefaultComponent();
		return (LayoutRetryBinding) bind(dataComponent, view0, R.layout.layout_retry);
	}
}
