/*
 * Shows one image in a zoomable view with a back arrow that calls the hosting activity's
 * onBackPressed. The image URL, a shared-element transition name and a no-cache flag come from the
 * fragment arguments, and Glide loads the URL into the zoom view.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jsibbold.zoomage.ZoomageView;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;

public class ImageZoomViewFragment extends BaseLayoutFragment {

    @BindView(R.id.back_arrow)
    ImageView back_arrow;

    @BindView(R.id.myZoomageView)
    ZoomageView zoomageView;

    public String imageUrl;

    @OnClick
    public void OnClick(View view) {
        if (view.getId() == R.id.back_arrow) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_zoom_imageview;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(getActivity());
        // Without an IMAGE_URL argument nothing is loaded and the transition name is left
        // unchanged. An empty URL still sets the transition name but skips loading.
        if (getArguments() != null && getArguments().containsKey("IMAGE_URL")) {
            this.imageUrl = getArguments().getString("IMAGE_URL");
            this.zoomageView.setTransitionName(getArguments().getString("TRANSITION_NAME"));
            if (!TextUtils.isEmpty(this.imageUrl)) {
                // NO_CACHE skips both Glide's disk and memory caches, so the image is always
                // fetched again from its URL.
                if (getArguments().getBoolean("NO_CACHE", false)) {
                    Glide.with(this).load(this.imageUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(this.zoomageView);
                } else {
                    Glide.with(this).load(this.imageUrl).into(this.zoomageView);
                }
            }
        }
    }
}
