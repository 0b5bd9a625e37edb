/*
 * Renders one CarouselDto, read from the fragment arguments under CarouselDto, as a carousel card.
 * The app icon comes from a cached file when it exists and otherwise through AppUtils'
 * rounded-corner loader. The app name and text are parsed as HTML. The background uses the DTO's
 * colour string or, if that is absent, a fallback drawable. The see label appears only when a
 * click URL is set. The whole card's click goes to one listener built from this fragment.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.b_2;

import app.background.StringResolver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.carousels.CarouselDto;

import java.io.File;
import java.util.Objects;

import org.jalnefen.inputmethod.payboard.ui.BaseScreenFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public class CarouselItemFragment extends BaseScreenFragment {
    @BindView(R.id.iv_app_icon_carousel)
    ImageView ivAppIcon;
    @BindView(R.id.tv_app_name_carousel)
    TextView tvAppName;
    @BindView(R.id.tv_carousel_text)
    TextView tvText;
    @BindView(R.id.tvSee)
    TextView tvSee;

    public static final int DEFAULT_VALUE = 0;
    public View parentLayout;

    /**
     * Null until onViewCreated; the arguments must carry a non-null DTO, because it is
     * dereferenced right away.
     */
    public CarouselDto carouselDto = null;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        carouselDto = (CarouselDto) getArguments().getSerializable("CarouselDto");
        if (carouselDto.getAppIconUrl() != null) {
            // The cache location is derived from the icon URL, so the same URL maps to the same
            // file.
            File file = AppUtils.getIconCacheFile(getActivity(), carouselDto.getAppIconUrl());
            Objects.toString(file.getAbsoluteFile());
            // A cached file avoids fetching the icon again; only a missing file falls back to
            // loading by URL.
            if (file.exists()) {
                StringResolver.withPlaceholder(R.drawable.placeholder_img_rounded_corner, Glide.with(getActivity()).load(file.getAbsolutePath())).into(ivAppIcon);
            } else {
                AppUtils.loadImageWithRoundedCorners(getActivity(), ivAppIcon, carouselDto.getAppIconUrl());
            }
        }
        // TextUtils.isEmpty is true for both null and "", so either hides the name view.
        if (TextUtils.isEmpty(carouselDto.getApplicationName())) {
            tvAppName.setVisibility(View.GONE);
        } else {
            tvAppName.setText(Html.fromHtml(carouselDto.getApplicationName()));
        }
        // Tags in the text are rendered as formatting and not shown literally.
        tvText.setText(Html.fromHtml(carouselDto.getText()));
        parentLayout = view.findViewById(R.id.parent_layout);
        if (carouselDto.getBgColor() != null) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on an unknown string.
            parentLayout.setBackgroundColor(Color.parseColor(carouselDto.getBgColor()));
        } else {
            parentLayout.setBackground(getResources().getDrawable(R.drawable.home_bg_4));
        }
        // The see label shows only when a click URL is set, and both null and "" count as unset.
        if (!TextUtils.isEmpty(carouselDto.getClickUrl())) {
            tvSee.setVisibility(View.VISIBLE);
        } else {
            tvSee.setVisibility(View.GONE);
        }

        parentLayout.setOnClickListener(new b_2(this, 29));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_carousel_item;
    }
}
