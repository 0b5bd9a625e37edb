/*
 * Abstract data binding for a list screen: a RecyclerView inside a swipe-refresh layout, a content
 * container, and nested bindings for a loading header, retry, empty state and footer. Fields are
 * only stored here, and subclasses supply them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListScreenBinding extends ViewDataBinding
{
	public final LayoutLoadingBinding header;
	
	public final LayoutRetryBinding retryLayout;
	
	public final RecyclerView listView;
	
	public final SwipeRefreshLayout swipeRefresh;
	
	public final MultiLayoutBinding2 emptyState;
	
	public final LinearLayout contentLayout;
	
	public final FooterBinding footer;
	
	public ListScreenBinding(final Object object0, final View view0, final LayoutLoadingBinding headerBinding, final LayoutRetryBinding layoutRetryBinding, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefreshLayout, final MultiLayoutBinding2 multiLayoutBinding2, final LinearLayout linearLayout, final FooterBinding footerBinding)
	{
		// Reserves slots for two observed fields, where the other bindings shown reserve none.
		super(object0, view0, 2);
		
		header = headerBinding;
		retryLayout = layoutRetryBinding;
		listView = recyclerView;
		swipeRefresh = swipeRefreshLayout;
		emptyState = multiLayoutBinding2;
		contentLayout = linearLayout;
		footer = footerBinding;
	}
}
