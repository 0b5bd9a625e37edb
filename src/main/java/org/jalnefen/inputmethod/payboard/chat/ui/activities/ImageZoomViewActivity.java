package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;
import com.money91.R;

/**
 * Full-screen, pinch-zoomable picture of a chat contact or group (opened from the chat header by
 * ImageZoomClickListener with a shared-element transition "imageZoom"). Extras: IMAGE_URL, NAME.
 * The back arrow closes it with the reverse transition (ClickDispatcher kind 6).
 */
public class ImageZoomViewActivity extends AppCompatActivity {

    /** Kept for the decompiled readers (ClickDispatcher); carries no state. */
    public static int initMarker = 0;

    public static final String TRANSITION_NAME = "imageZoom";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_zoom_view);

        ZoomageView zoomageView = findViewById(R.id.myZoomageView);
        TextView nameView = findViewById(R.id.tv_name);
        ImageView backArrow = findViewById(R.id.back_arrow);

        zoomageView.setTransitionName(TRANSITION_NAME);
        String imageUrl = getIntent().getStringExtra("IMAGE_URL");
        String name = getIntent().getStringExtra("NAME");
        if (nameView != null) {
            nameView.setText(name == null ? "" : name);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).placeholder(R.drawable.placeholder_img).into(zoomageView);
        } else {
            zoomageView.setImageResource(R.drawable.placeholder_img);
        }
        if (backArrow != null) {
            backArrow.setOnClickListener(new ClickDispatcher(this, 6));
        }
    }
}
