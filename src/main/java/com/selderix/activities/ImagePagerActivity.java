package com.selderix.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.selderix.adresponse.CampaignActionDTO;
import com.selderix.nativeads.AdsEventType;

import java.util.ArrayList;

import ads.events.AdEventListener;
import ads.events.AdEventReporter;

/**
 * Full-screen pager of a native ad campaign's pictures, with the campaign's name, description and
 * action button. Opened from the ad's "show images" tap; the extras name the pictures
 * ("campaign_media_list"), the action ("campaign_action_DTO"), the ad unit ("ad_unit_id") and the
 * campaign ("campaign_id"), and optionally "name", "description" and "button_text". A tap on the
 * action button reports the click and opens the action's link.
 */
public class ImagePagerActivity extends AppCompatActivity implements AdEventListener {

    public static final int DEFAULT_FLAG = 0;

    public CampaignActionDTO campaignAction;
    public String campaignId;
    public String adUnitId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> media = intent.getStringArrayListExtra("campaign_media_list");
        campaignAction = (CampaignActionDTO) intent.getSerializableExtra("campaign_action_DTO");
        adUnitId = intent.getStringExtra("ad_unit_id");
        Object id = intent.getExtras() != null ? intent.getExtras().get("campaign_id") : null;
        campaignId = id != null ? String.valueOf(id) : null;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        TextView close = new TextView(this);
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setTextSize(22);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(v -> finish());
        root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PicturePagerAdapter(media != null ? media : new ArrayList<>()));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        addText(root, intent.getStringExtra("name"), 18);
        addText(root, intent.getStringExtra("description"), 14);

        String buttonText = intent.getStringExtra("button_text");
        if (campaignAction != null && !TextUtils.isEmpty(buttonText)) {
            Button action = new Button(this);
            action.setText(buttonText);
            action.setOnClickListener(v -> onActionClick());
            root.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
    }

    private void addText(LinearLayout root, String text, int sizeSp) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setPadding(32, 16, 32, 16);
        root.addView(view);
    }

    private void onActionClick() {
        if (campaignId != null && adUnitId != null) {
            new AdEventReporter(this, this).reportClick(campaignId, adUnitId);
        }
        if (campaignAction != null && !TextUtils.isEmpty(campaignAction.getActionURL())) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(campaignAction.getActionURL())));
        }
    }

    // The screen does not wait for the click report: its outcome changes nothing here.
    @Override
    public void onEventSucceeded(String adId, AdsEventType eventType) {
    }

    @Override
    public void onEventFailed(String adId, AdsEventType eventType) {
    }

    private final class PicturePagerAdapter extends PagerAdapter {
        private final ArrayList<String> urls;

        PicturePagerAdapter(ArrayList<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(ImagePagerActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(image);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
