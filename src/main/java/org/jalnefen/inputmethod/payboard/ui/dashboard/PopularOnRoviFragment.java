/*
 * Shows one category of apps loaded from a URL in the fragment arguments, together with a
 * description, an icon, an optional help-video button and a retry panel. onCreateView binds the
 * layout by hand into a FrameBinding. onViewCreated copies the arguments into fields, fills the
 * header, wires the click listeners and then calls loadData. loadData hides the retry panel, shows
 * the loading indicator and fetches apiUrl, passing the reply to MiniAppCategoryCallback2. Since
 * binding is set only in onCreateView, loadData and showError need that to have run first.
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

import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.wang.avi.AVLoadingIndicatorView;

import network.RetrofitProvider;

import app.ui.binding.FrameBinding;
import app.ui.binding.RetryLayoutBinding2;

import java.util.Objects;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

@StabilityInferred(parameters = 0)
public final class PopularOnRoviFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public FrameBinding binding;
    public final AppHomeDTO appHome = new AppHomeDTO();
    public String apiUrl = "";
    public String description = "";
    public String iconImageUrl = "";
    public String helpVideoId = "";

    // The retry button is shown only when bit 2 of flags is set.
    public static void showError(PopularOnRoviFragment fragment, String message, int flags) {
        int showRetry = (flags & 2) != 0 ? 1 : 0;
        FrameBinding frameBinding = fragment.binding;
        RetryLayoutBinding2 retryLayoutBinding = frameBinding.footer;
        RelativeLayout relativeLayout = (RelativeLayout) retryLayoutBinding.messageView;
        ViewUtils.show(relativeLayout);
        ((TextViewLocalized) retryLayoutBinding.extraView).setText(message);
        ((ButtonLocalized) retryLayoutBinding.buttonSecondary).setVisibility(showRetry == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Can run again for a retry: it hides the retry panel, shows the loading indicator and starts
     * a new request. A null or empty apiUrl returns before any view changes, so the indicator is
     * never shown without a request.
     */
    public final void loadData() {
        String str = this.apiUrl;
        if (str == null || str.equals("")) {
            return;
        }
        FrameBinding frameBinding = this.binding;
        Objects.toString(frameBinding);
        RelativeLayout relativeLayout = (RelativeLayout) this.binding.footer.messageView;
        ViewUtils.hide(relativeLayout);
        this.binding.loadingIndicator.show();
        // A new PayBoardApi is created from the client on each call. enqueue runs the request
        // asynchronously, so loadData returns before any result arrives.
        PayBoardApi payBoardApi = RetrofitProvider.getClient(PayBoardIndicApplication.getInstance())
                .create(PayBoardApi.class);
        payBoardApi.fetchUrl(this.apiUrl).enqueue(new MiniAppCategoryCallback2(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.frag_popular_on_rovi, viewGroup, false);
        int i = R.id.constParent;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        RecyclerView recyclerView;
        ImageView leftImage;
        ImageView rightImage;
        LinearLayout linearLayout;
        AVLoadingIndicatorView aVLoadingIndicatorView;
        TextViewLocalized textViewLocalized;
        if (constraintLayout != null) {
            i = R.id.exploreItemsRV;
            recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.ivLeft;
                leftImage = (ImageView) ViewBindings.findChildViewById(view, i);
                if (leftImage != null) {
                    i = R.id.ivRight;
                    rightImage = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (rightImage != null) {
                        i = R.id.llDes;
                        linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.progress;
                            aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, i);
                            if (aVLoadingIndicatorView != null) {
                                i = R.id.retryLayout;
                                View childViewById = ViewBindings.findChildViewById(view, i);
                                if (childViewById != null) {
                                    // The retry panel is bound from its own root view as a nested
                                    // RetryLayoutBinding2, reached later through binding.footer.
                                    RetryLayoutBinding2 retryLayoutBinding = RetryLayoutBinding2.bind(childViewById);
                                    i = R.id.txtDescription;
                                    textViewLocalized = (TextViewLocalized) ViewBindings.findChildViewById(view, i);
                                    if (textViewLocalized != null) {
                                        this.binding = new FrameBinding((FrameLayout) view, constraintLayout, recyclerView, leftImage, rightImage, linearLayout, aVLoadingIndicatorView, retryLayoutBinding, textViewLocalized, 1);
                                        return this.binding.getRootFrame();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("apiUrl")) {
                String string = arguments.getString("apiUrl");
                // A key that is present with a null value throws NullPointerException here instead
                // of storing null.
                Objects.requireNonNull(string);
                this.apiUrl = string;
            }
            if (arguments.containsKey("description")) {
                String string2 = arguments.getString("description");
                Objects.requireNonNull(string2);
                this.description = string2;
            }
            if (arguments.containsKey("iconImageURL")) {
                String string4 = arguments.getString("iconImageURL");
                Objects.requireNonNull(string4);
                this.iconImageUrl = string4;
            }
            if (arguments.containsKey("helpVideoId")) {
                String string6 = arguments.getString("helpVideoId");
                Objects.requireNonNull(string6);
                this.helpVideoId = string6;
            }
        }
        FrameBinding binding = this.binding;
        binding.messageText.setText(this.description);
        ImageView leftImage = binding.imageView;
        ViewUtils.loadImage(getActivity(), leftImage, this.iconImageUrl);
        String str = this.helpVideoId;
        ImageView rightImage = binding.emptyImage;
        // The help-video icon shows only for a non-empty helpVideoId. Only then does the
        // loadingLayout view get the mode 0 IntroVideoClickListener; otherwise no listener is set
        // on it.
        if (str != null && str.length() > 0) {
            ViewUtils.show(rightImage);
            IntroVideoClickListener listener = new IntroVideoClickListener(this, 0);
            binding.loadingLayout.setOnClickListener(listener);
        } else {
            ViewUtils.hide(rightImage);
        }
        IntroVideoClickListener retryListener = new IntroVideoClickListener(this, 1);
        ((ButtonLocalized) binding.footer.buttonSecondary).setOnClickListener(retryListener);
        // The request starts only after the views are filled and the listeners set.
        loadData();
    }
}
