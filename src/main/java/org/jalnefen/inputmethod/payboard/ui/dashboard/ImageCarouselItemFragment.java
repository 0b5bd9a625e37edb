/*
 * Shows one carousel image described by an ImageCarouselDTO taken from the arguments.
 * onViewCreated loads its image URL into the image view with a placeholder on load and on error,
 * then passes the item's type, click URL, data map, mini-app model and event name to
 * AppUtils.openHomeActionDefault to set up the tap action.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;
import com.elrevik.common.models.carousels.ImageCarouselDTO;

import app.background.StringResolver;

import org.jalnefen.inputmethod.payboard.ui.BaseScreenFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public class ImageCarouselItemFragment extends BaseScreenFragment {

    @BindView(R.id.image_view)
    ImageView imageView;

    public ImageCarouselDTO carouselItem = null;


    @Override
    public final int getLayoutId() {
        return R.layout.layout_image_carousel_item;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(view, view);

        Bundle bundle = getArguments();
        // The arguments must be present and hold the item under "ImageCarouselDTO"; neither is
        // checked before use.
        carouselItem = (ImageCarouselDTO) bundle.getSerializable("ImageCarouselDTO");

        // With an empty or null URL no load is started and the view keeps its current drawable,
        // but the tap action below is still set up.
        if (!TextUtils.isEmpty(carouselItem.getImageUrl())) {
            // The placeholder shows while loading and the same drawable is used if the load fails.
            StringResolver.applyPlaceholder(R.drawable.placeholder_img, Glide.with(getActivity()).load(carouselItem.getImageUrl()))
                    .apply(new RequestOptions().error(R.drawable.placeholder_img)).into(imageView);
        }

        // Wires up what happens when the carousel image is tapped.
        AppUtils.openHomeActionDefault(
                getActivity(),
                imageView,
                carouselItem.getType(),
                carouselItem.getClickUrl(),
                carouselItem.getDataMap(),
                carouselItem.getMiniAppModel(),
                carouselItem.getEventName()
        );

    }

}
