package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elrevik.common.custom_views.TextViewLocalized;

/**
 * Footer of the lock screen's mini-app list (the included wallet layout of ListScreenBinding, bound
 * by WalletBinding): the fiat, rewards and token buttons with their values and the token price
 * change. footerText/merchandiseText/ctaLabel are the three value texts the overlay texts go to.
 */
public final class FooterBinding implements ViewBinding
{
	public final LinearLayout rootView;

	public final FrameLayout fiatButton;

	public final FrameLayout rewardsButton;

	public final FrameLayout tokenButton;

	/** The fiat value (fiatValue). */
	public final TextView footerText;

	/** The rewards value (mValue). */
	public final TextView merchandiseText;

	/** The token value (rValue). */
	public final TextView ctaLabel;

	/** The token price change (rPercentage). */
	public final TextViewLocalized deltaPercentText;

	public FooterBinding(final LinearLayout rootView, final FrameLayout fiatButton, final TextViewLocalized fiatValue, final FrameLayout mButton, final TextViewLocalized mValue, final FrameLayout rButton, final TextViewLocalized rPercentage, final TextViewLocalized rValue)
	{
		this.rootView = rootView;
		this.fiatButton = fiatButton;
		this.footerText = fiatValue;
		this.rewardsButton = mButton;
		this.merchandiseText = mValue;
		this.tokenButton = rButton;
		this.deltaPercentText = rPercentage;
		this.ctaLabel = rValue;
	}

	@Override
	public View getRoot()
	{
		return rootView;
	}
}
