/*
 * Shows a rewards screen whose content is loaded from a URL passed in the fragment arguments.
 * onCreateView inflates the layout and wraps its required children in a FrameBinding.
 * onViewCreated copies apiUrl, description, icon URL and help video id from the arguments, fills
 * the header, wires the help and retry buttons, and finally calls loadData to start the request.
 * The response goes to MiniAppCategoryCallback, which holds the fragment, and showRetryMessage
 * puts text into the footer's retry layout. The binding is set only in onCreateView and every
 * other method uses it, so they must run after it.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FrameBinding;
import app.ui.binding.RetryLayoutBinding2;
import network.RetrofitProvider;

import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.wang.avi.AVLoadingIndicatorView;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

@StabilityInferred(parameters = 0)
public final class EarnRewardsFragment extends Fragment {

    public static final int version = 0;
    public FrameBinding binding;
    /**
     * The string fields start as "" so an absent argument leaves them empty rather than null; a
     * key present with a null value still stores null.
     */
    public String apiUrl = "";
    public String description = "";
    public String iconImageUrl = "";
    public final AppHomeDTO appHome = new AppHomeDTO();
    public String helpVideoId = "";

    /**
     * Static, so callers that hold the fragment can use it. It shows the message layout and sets
     * its text. The flag test keeps the value 2: i = 2 or 3 shows the retry button, while i = 0 or
     * 1 hides it with GONE so it takes no space.
     */
    public static void showRetryMessage(EarnRewardsFragment earnRewardsFragment, String str, int i) {
        // bit 2 of the flags decides whether the retry button is shown
        boolean showRetry = (i & 2) != 0;
        FrameBinding frameBinding = earnRewardsFragment.binding;
        RetryLayoutBinding2 retryLayoutBinding2 = frameBinding.footer;
        RelativeLayout relativeLayout = (RelativeLayout) retryLayoutBinding2.messageView;
        ViewUtils.show(relativeLayout);
        ((TextViewLocalized) retryLayoutBinding2.extraView).setText(str);
        ((ButtonLocalized) retryLayoutBinding2.buttonSecondary).setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty apiUrl makes this a no-op and leaves the views unchanged. Otherwise the
     * loading indicator shows and any earlier message hides before the request is queued, so a
     * repeated call starts from a clean footer.
     */
    public final void loadData() {
        if (this.apiUrl != null && !this.apiUrl.equals("")) {
            FrameBinding frameBinding = this.binding;
            frameBinding.loadingIndicator.show();
            FrameBinding frameBinding2 = this.binding;
            RelativeLayout relativeLayout = (RelativeLayout) frameBinding2.footer.messageView;
            ViewUtils.hide(relativeLayout);
            // enqueue runs the call asynchronously. The callback gets this fragment so it can
            // update the views when the response or failure arrives.
            RetrofitProvider.getInstance(PayBoardIndicApplication.getInstance()).create(PayBoardApi.class)
                    .fetchUrl(this.apiUrl).enqueue(new MiniAppCategoryCallback(this));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false; the fragment framework attaches the returned root
        // itself.
        View inflate = layoutInflater.inflate(R.layout.frag_earn_rewards, viewGroup, false);
        // i always holds the id of the view being looked up. When a lookup fails, the nested ifs
        // fall through and the exception names exactly that view; for example, a layout without
        // retryLayout reports that id.
        int i = R.id.constParent;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
        if (constraintLayout != null) {
            i = R.id.earnRewardsItemsRV;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
            if (recyclerView != null) {
                i = R.id.ivLeft;
                ImageView leftImage = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (leftImage != null) {
                    i = R.id.ivRight;
                    ImageView rightImage = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (rightImage != null) {
                        i = R.id.llDes;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                        if (linearLayout != null) {
                            i = R.id.progress;
                            AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewBindings.findChildViewById(inflate, i);
                            if (aVLoadingIndicatorView != null) {
                                i = R.id.retryLayout;
                                View findChildViewById = ViewBindings.findChildViewById(inflate, i);
                                if (findChildViewById != null) {
                                    RetryLayoutBinding2 bind = RetryLayoutBinding2.bind(findChildViewById);
                                    i = R.id.txtDescription;
                                    TextViewLocalized textViewLocalized = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i);
                                    if (textViewLocalized != null) {
                                        // The binding is built and the root returned only when all
                                        // eight required children are found.
                                        this.binding = new FrameBinding((FrameLayout) inflate, constraintLayout, recyclerView, leftImage, rightImage, linearLayout, aVLoadingIndicatorView, bind, textViewLocalized, 0);
                                        return this.binding.getRootFrame();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Each key is read only if present, so absent keys keep their "" defaults.
            if (arguments.containsKey("apiUrl")) {
                this.apiUrl = arguments.getString("apiUrl");
            }
            if (arguments.containsKey("description")) {
                this.description = arguments.getString("description");
            }
            if (arguments.containsKey("iconImageURL")) {
                this.iconImageUrl = arguments.getString("iconImageURL");
            }
            if (arguments.containsKey("helpVideoId")) {
                this.helpVideoId = arguments.getString("helpVideoId");
            }
        }
        FrameBinding frameBinding = this.binding;
        frameBinding.messageText.setText(this.description);
        ImageView imageView = frameBinding.imageView;
        ViewUtils.loadImage(getActivity(), imageView, this.iconImageUrl);
        // A help video id that is null or has length 0 hides the help icon and registers no
        // listener. Any non-empty id shows the icon and makes loadingLayout clickable through
        // IntroVideoClickListener2 kind 0.
        CharSequence charSequence = this.helpVideoId;
        ImageView helpIcon = frameBinding.emptyImage;
        if (!(charSequence == null || charSequence.length() <= 0)) {
            ViewUtils.show(helpIcon);
            frameBinding.loadingLayout.setOnClickListener(new IntroVideoClickListener2(this, 0));
        } else {
            ViewUtils.hide(helpIcon);
        }
        ((ButtonLocalized) frameBinding.footer.buttonSecondary).setOnClickListener(new IntroVideoClickListener2(this, 1));
        // loadData runs last because it needs the apiUrl read from the arguments above.
        loadData();
    }
}
