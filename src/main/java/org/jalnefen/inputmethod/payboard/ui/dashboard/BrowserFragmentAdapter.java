/*
 * Renders a mixed home feed in a RecyclerView, where each HomeContentWrapModel is shown as one of
 * eight row kinds: permission prompt, weather, carousel, mini apps, GIFs, horizontal feeds, single
 * feed item or sale products. getItemViewType turns the model's browser-home item type into an int
 * view type, onCreateViewHolder inflates the layout for that int, MyViewHolder looks up only that
 * layout's views, and onBindViewHolder fills them from the model at the same position. Two
 * constructors let either a BrowserFragment or a LockFeedScreen host the list. The
 * fromLockAdsboard flag records which host built the adapter and is passed on to the nested
 * adapters and to AppUtils.openMiniApp. The deny button on a permission row calls
 * removePermissionView on whichever host is set.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrevik.common.custom_views.AutoScrollViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrevik.common.models.HomeFeedLiteDto;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.PermissionType;
import com.elrevik.common.models.WeatherDto;
import com.garrolix.base.models.browserhome.HomeContentWrapModel;
import com.elrevik.common.models.carousels.CarouselDto;
import com.garrolix.base.utils.TimesAgoUtils;
import com.money91.R;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment.LockFeedScreen;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.UtilityMethods;

public class BrowserFragmentAdapter extends RecyclerView.Adapter<BrowserFragmentAdapter.MyViewHolder> {

    Context context;
    /**
     * The same list object passed to the constructor is kept, not copied, so the caller's later
     * edits show up here once RecyclerView is told the data changed.
     */
    private ArrayList<HomeContentWrapModel> homeContentWrapModels;
    BrowserFragment browserFragment;
    /**
     * The view type ints 0 to 7 must stay distinct, because RecyclerView pools holders by view
     * type and MyViewHolder switches on these same constants to decide which fields to fill.
     */
    private static final int permissionType = 0;
    private static final int weatherType = 1;
    private static final int carouselType = 2;
    /**
     * Mini-app rows use this type; GIF and horizontal-feed rows inflate the same layout but keep
     * separate types, since their holders fill different recycler fields.
     */
    private static final int daldeNix = 3;
    private static final int gifType = 4;
    private static final int otherHorizontalType = 5;
    private static final int otherType = 6;
    private static final int mall91Type = 7;
    /**
     * Passed to ActivityCompat.requestPermissions, so the host activity's permission-result
     * callback receives 1001 for location and contact requests from this list.
     */
    public static final int permissionRequestCode = 1001;
    LockFeedScreen lockFeedScreen;
    boolean fromLockAdsboard;

    /**
     * Leaves lockFeedScreen null, and the deny handler relies on browserFragment being non-null to
     * pick this host.
     */
    public BrowserFragmentAdapter(Context context, ArrayList<HomeContentWrapModel> homeContentWrapModels, BrowserFragment browserFragment) {
        this.context = context;
        this.homeContentWrapModels = homeContentWrapModels;
        this.browserFragment = browserFragment;
        fromLockAdsboard = false;
    }

    /**
     * Leaves browserFragment null, which sends permission dismissals to lockFeedScreen and sets
     * fromLockAdsboard for every nested adapter.
     */
    public BrowserFragmentAdapter(Context context, ArrayList<HomeContentWrapModel> homeContentWrapModels, LockFeedScreen lockFeedScreen) {
        this.context = context;
        this.homeContentWrapModels = homeContentWrapModels;
        this.lockFeedScreen = lockFeedScreen;
        fromLockAdsboard = true;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // A viewType outside 0 to 7 would leave view null, but getItemViewType only returns these
        // constants.
        View view = null;
        switch (viewType){
            case permissionType:
                view = LayoutInflater.from(context).inflate(R.layout.layout_permission_ui, viewGroup, false);
                break;
            case weatherType:
                view = LayoutInflater.from(context).inflate(R.layout.layout_weather_ui, viewGroup, false);
                break;
            case carouselType:
                view = LayoutInflater.from(context).inflate(R.layout.layout_carousel_ui, viewGroup, false);
                break;
            case daldeNix:
                view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_view_in_cardview, viewGroup, false);
                break;
            case gifType:
                view = LayoutInflater.from(context).inflate(R.layout.layout_daldenix_ui, viewGroup, false);
                break;
            case otherHorizontalType:
                view = LayoutInflater.from(context).inflate(R.layout.layout_daldenix_ui, viewGroup, false);
                break;
            case otherType:
                view = LayoutInflater.from(context).inflate(R.layout.layout_new_home_feed_ui, viewGroup, false);
                break;
            case mall91Type:
                view = LayoutInflater.from(context).inflate(R.layout.layout_mall_91_sale_for_home, viewGroup, false);
                break;
        }
        return new MyViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        // Dispatches on the model's item type rather than the holder's view type; this works
        // because getItemViewType derives the view type from the same field at the same position.
        HomeContentWrapModel model = homeContentWrapModels.get(i);
        switch (model.getBrowserHomeItemType()){
            case PERMISSION: {
                PermissionType permissionType = model.getPermissionType();
                // These defaults stay in place only when the permission type matches none of the
                // three cases below.
                String title = "location";
                String description = "";
                switch (permissionType) {
                    case LOCATION: {
                        myViewHolder.permissionIcon.setImageResource(R.drawable.location_icon);
                        title = context.getResources().getString(R.string.enable_location);
                        description = context.getResources().getString(R.string.step_three_location_msg);
                        // Fine and coarse location are requested together in one system dialog.
                        final String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                        myViewHolder.acceptButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Requires the adapter's context to be an Activity, since the
                                // permission request is made through it.
                                ActivityCompat.requestPermissions((Activity)context, permissions, permissionRequestCode);
                            }
                        });
                        break;
                    }

                    case CONTACT: {
                        myViewHolder.permissionIcon.setImageResource(R.drawable.contact_us_icon);
                        title = context.getResources().getString(R.string.setup_wizard_step_permissions_title);
                        description = context.getResources().getString(R.string.step_three_msg);
                        final String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
                        myViewHolder.acceptButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityCompat.requestPermissions((Activity)context, permissions, permissionRequestCode);
                            }
                        });
                        break;
                    }

                    case OVERLAY:
                        myViewHolder.permissionIcon.setImageResource(R.drawable.add_icon);
                        title = context.getResources().getString(R.string.overlay_permission_title);
                        description = context.getResources().getString(R.string.overlay_permission_msg);

                        myViewHolder.acceptButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Has the same value as permissionRequestCode, so the host sees
                                // 1001 in its activity-result callback for the overlay settings
                                // screen.
                                final int REQUEST_OVERLAY = 1001;
                                // The "package:" URI opens the overlay setting for this app's own
                                // entry instead of the general list.
                                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                                ((Activity)context).startActivityForResult(intent, REQUEST_OVERLAY);
                            }
                        });
                        break;
                }

                // Title and description go through Html.fromHtml, so the string resources may
                // contain markup.
                myViewHolder.permissionTitle.setText(Html.fromHtml(title));
                myViewHolder.permissionDescription.setText(Html.fromHtml(description));
                myViewHolder.denyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null browserFragment means the lock-screen constructor was used, so
                        // dismissal goes to lockFeedScreen.
                        if (browserFragment != null)
                            browserFragment.removePermissionView();
                        else
                            lockFeedScreen.removePermissionView();
                    }
                });
                break;
            }

            case WEATHER:
                myViewHolder.dayText.setText("Today");
                WeatherDto weatherDto = model.getWeatherDto();
                // A null URL hides the icon, and the else branch shows it again, because a
                // recycled holder may come from a row where it was hidden.
                if (weatherDto.getWeatherIconUrl() == null) {
                    myViewHolder.weatherIcon.setVisibility(View.GONE);
                } else {
                    myViewHolder.weatherIcon.setVisibility(View.VISIBLE);
                    Glide
                            .with(context)
                            .load(weatherDto.getWeatherIconUrl())
                            .into(myViewHolder.weatherIcon);
                }

                myViewHolder.weatherCondition.setText(weatherDto.getWeathercondition());
                // Formats the temperature into the degree_celcius string resource.
                myViewHolder.temperature.setText(String.format(context.getResources().getString(R.string.degree_celcius), weatherDto.getTemperatue()));
                break;

            case CAROUSEL:
                List<CarouselDto> carouselDtos = model.getCarouselReponse().getCarousalItems();
                // A new carousel adapter is built on every bind from the activity's support
                // fragment manager, so the context must be an AppCompatActivity.
                BrowserHomeCarouselAdapter browserHomeCarouselAdapter = new BrowserHomeCarouselAdapter(((AppCompatActivity)context).getSupportFragmentManager(), carouselDtos, fromLockAdsboard);

                // Auto-scroll pauses while the user drags (ACTION_MOVE) and resumes when the
                // finger lifts (ACTION_UP); returning false leaves the touch to the pager so
                // swiping still works.
                myViewHolder.carouselPager.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE)
                            myViewHolder.carouselPager.stopAutoScroll();
                        else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                            myViewHolder.carouselPager.startAutoScroll();
                        return false;
                    }
                });

                myViewHolder.carouselPager.setAdapter(browserHomeCarouselAdapter);
                // The pager advances every 8000 ms, that is every 8 seconds, while auto-scroll
                // runs.
                myViewHolder.carouselPager.setInterval(8000);
                // The indicator is attached after the adapter is set, so it follows the pages of
                // this bind's adapter.
                myViewHolder.carouselIndicator.setViewPager(myViewHolder.carouselPager);
                myViewHolder.carouselPager.startAutoScroll();
                break;

            case MINI_APPS:
                // Recent mini apps are loaded only when the model has none and are then stored on
                // the model, so later binds of this row reuse that list.
                if (model.getMiniAppModels() == null)
                    model.setMiniAppModels(UtilityMethods.getRecentMiniAppList(context));

                // Each bind installs a new horizontal layout manager and adapter, replacing
                // whatever a recycled holder carried.
                myViewHolder.daldeNixRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SlidingPanAdapter slidingPanAdapter = new SlidingPanAdapter(context, model.getMiniAppModels(), fromLockAdsboard);
                myViewHolder.daldeNixRecycler.setAdapter(slidingPanAdapter);
                break;

            case GIF_VIEW:
                myViewHolder.gifRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // Gets the model's list of feed items and the host flag, shown in a horizontal
                // row.
                GifHorizontalAdapter gifAdapter = new GifHorizontalAdapter(context, model.getHomeFeedLiteDtos(), fromLockAdsboard);
                myViewHolder.gifRecycler.setAdapter(gifAdapter);
                break;

            case OTHER_HORIZONTAL:
                myViewHolder.horizontalFeedsRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // Uses the same feed list getter as the GIF row but a different child adapter.
                FeedsHorizontalAdapter feedsHorizontalAdapter = new FeedsHorizontalAdapter(context, model.getHomeFeedLiteDtos(), fromLockAdsboard);
                myViewHolder.horizontalFeedsRecycler.setAdapter(feedsHorizontalAdapter);
                break;

            case OTHER:
                final HomeFeedLiteDto homeFeedLiteDto = model.getHomeFeedLiteDto();
                // Glide shows the placeholder while the thumbnail loads; with a null URL the
                // placeholder is set directly, so a recycled holder does not keep an older image.
                if (homeFeedLiteDto.getThumbUrl() != null) {
                    Glide
                            .with(context)
                            .load(homeFeedLiteDto.getThumbUrl())
                            .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                            .into(myViewHolder.thumbImage);
                } else
                    myViewHolder.thumbImage.setImageResource(R.drawable.placeholder_img);

                // Feed title and app name may hold markup, so both pass through Html.fromHtml.
                myViewHolder.feedTitle.setText(Html.fromHtml(homeFeedLiteDto.getFeedTitle()));
                myViewHolder.appName.setText(Html.fromHtml(homeFeedLiteDto.getApplicationName()));

                // Same null handling as the thumbnail: load with a placeholder, or set the
                // placeholder when there is no icon URL.
                if (homeFeedLiteDto.getAppIconURL() != null) {
                    Glide
                            .with(context)
                            .load(homeFeedLiteDto.getAppIconURL())
                            .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                            .into(myViewHolder.appIcon);
                } else
                    myViewHolder.appIcon.setImageResource(R.drawable.placeholder_img);

                //set Days ago
                try {
                    // If computing the time difference from createdAt throws for any reason, the
                    // catch clears the text and hides the days-ago layout; on success the layout
                    // is shown again for recycled holders.
                    myViewHolder.timeAgo.setText(TimesAgoUtils.getTimeDiffernceFromCurrentDateWithoutFewDays(homeFeedLiteDto.getCreatedAt()));
                    myViewHolder.daysAgoLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    myViewHolder.timeAgo.setText("");
                    myViewHolder.daysAgoLayout.setVisibility(View.GONE);
                }

                // A tap wraps the feed item as a MiniAppModel: the click URL becomes the app URL,
                // and the icon, id and name come from the feed's application fields. It is then
                // opened with the host flag.
                myViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MiniAppModel miniAppModel = new MiniAppModel();
                        miniAppModel.setApplicationURL(homeFeedLiteDto.getClickUrl());
                        miniAppModel.setIconImageURL(homeFeedLiteDto.getAppIconURL());
                        miniAppModel.setId(homeFeedLiteDto.getApplicationId());
                        miniAppModel.setName(homeFeedLiteDto.getApplicationName());
                        AppUtils.openMiniApp(context, miniAppModel, fromLockAdsboard);
                    }
                });
                break;

            case MALL91:
                myViewHolder.mall91Recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // Gets the model's carousel product listing response; unlike the other nested
                // adapters, this one is not given fromLockAdsboard.
                Mall91Adapter mall91Adapter = new  Mall91Adapter(context, model.getCarouselProductListingResponse());
                myViewHolder.mall91Recycler.setAdapter(mall91Adapter);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Starts as otherType, which is the result if the item type matches none of the cases.
        int viewType = otherType;
        HomeContentWrapModel homeContentWrapModel = homeContentWrapModels.get(position);
        switch (homeContentWrapModel.getBrowserHomeItemType()){
            case PERMISSION:
                viewType = permissionType;
                break;

            case WEATHER:
                viewType = weatherType;
                break;

            case CAROUSEL:
                viewType = carouselType;
                break;

            case MINI_APPS:
                viewType = daldeNix;
                break;

            case GIF_VIEW:
                viewType = gifType;
                break;

            case OTHER_HORIZONTAL:
                viewType = otherHorizontalType;
                break;

            case OTHER:
                viewType = otherType;
                break;

            // As the last case, MALL91 needs no break.
            case MALL91:
                viewType = mall91Type;
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        // All three position-based methods index the same list, so the count must match it for
        // get(position) to stay in range.
        return homeContentWrapModels.size();
    }
    /**
     * Holds fields for every row layout, but each instance fills only the group for the view type
     * it was created with; the others stay null.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView permissionIcon, acceptButton, denyButton, weatherIcon, thumbImage, appIcon;
        AutoScrollViewPager carouselPager;
        TextView permissionTitle, permissionDescription, dayText, weatherCondition, temperature, feedTitle, appName, timeAgo, mall91SaleText;
        CircleIndicator carouselIndicator;
        RecyclerView daldeNixRecycler, horizontalFeedsRecycler, mall91Recycler, gifRecycler;
        View parentLayout;
        RelativeLayout daysAgoLayout;

        /**
         * Several layouts share R.id.recycler_view, so the field that receives it is what tells
         * onBindViewHolder which feed the recycler serves.
         */
        public MyViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            switch (viewType){
                case permissionType:
                    // Permission rows use image views for accept and deny, and onBindViewHolder
                    // attaches their click handlers.
                    permissionIcon = itemView.findViewById(R.id.iv_permission_icon);
                    permissionTitle = itemView.findViewById(R.id.tv_permission_title);
                    permissionDescription = itemView.findViewById(R.id.tv_permission_description);
                    acceptButton = itemView.findViewById(R.id.iv_accept);
                    denyButton = itemView.findViewById(R.id.iv_deny);
                    break;

                case weatherType:
                    dayText = itemView.findViewById(R.id.tv_day);
                    weatherCondition = itemView.findViewById(R.id.tv_weather_condition);
                    temperature = itemView.findViewById(R.id.tv_temperature);
                    weatherIcon = itemView.findViewById(R.id.iv_weather_condition);
                    break;

                case carouselType:
                    // The pager and its dot indicator are found here and wired together in
                    // onBindViewHolder.
                    carouselPager = itemView.findViewById(R.id.auto_scroll_view_pager);
                    carouselIndicator = itemView.findViewById(R.id.circle_indicator);
                    break;

                case daldeNix:
                    daldeNixRecycler = itemView.findViewById(R.id.recycler_view);
                    break;

                case gifType:
                    gifRecycler = itemView.findViewById(R.id.recycler_view);
                    break;

                case otherHorizontalType:
                    horizontalFeedsRecycler = itemView.findViewById(R.id.recycler_view);
                    break;

                case otherType:
                    feedTitle = itemView.findViewById(R.id.tv_title);
                    appName = itemView.findViewById(R.id.tv_app_name);
                    timeAgo = itemView.findViewById(R.id.tv_time);
                    thumbImage = itemView.findViewById(R.id.iv_thumb);
                    appIcon = itemView.findViewById(R.id.iv_app_icon);
                    // parentLayout takes the whole-row tap that opens the feed item as a mini app.
                    parentLayout = itemView.findViewById(R.id.parent_layout);
                    // The days-ago container is kept separately so a failed time parse can hide
                    // the text and the layout around it.
                    daysAgoLayout = itemView.findViewById(R.id.rl_days_ago_with_hyphen);
                    break;

                case mall91Type:
                    // Sale rows hold a heading text view and a recycler for the product list.
                    mall91SaleText = itemView.findViewById(R.id.text_mall_91_sale);
                    mall91Recycler = itemView.findViewById(R.id.recycler_view);
                    break;
            }
        }
    }
}
