/*
 * Shows one product image, loaded from the URL passed in the arguments under "ITEM_MEDIA_DTO",
 * with a placeholder while it loads. Tapping the image opens GenericActivityForFragment with that
 * URL and the simple name of ImageZoomViewFragment, so the same image opens in a zoom view.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.money91.R;

import app.background.StringResolver;

import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;

public class ProductImageAdFragment extends Fragment{
    public ImageView productImage;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_product_image_ad, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        productImage = (ImageView) view.findViewById(R.id.iv_product_image);
        // Without this key the image stays empty and has no click handler; getArguments() must not
        // be null here.
        if(getArguments().containsKey("ITEM_MEDIA_DTO")){
            String imageUrl = getArguments().getString("ITEM_MEDIA_DTO");
            StringResolver.applyPlaceholder(R.drawable.placeholder_img, Glide.with(getActivity()).load(imageUrl)).into(productImage);
            productImage.setOnClickListener(v -> {
                // A tap can arrive after the fragment is detached, when there is no activity to
                // start from.
                if (getActivity() == null){
                    return;
                }
                Intent stickerIntent = new Intent(getActivity(), GenericActivityForFragment.class);
                stickerIntent.putExtra("IMAGE_URL", imageUrl);
                stickerIntent.putExtra("FRAGMENT_TO_OPEN", ImageZoomViewFragment.class.getSimpleName());
                // SINGLE_TOP reuses the generic activity if it is already on top, instead of
                // stacking another copy.
                stickerIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(stickerIntent);
            });
        }
    }
}
