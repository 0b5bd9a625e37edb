/*
 * Shows a paged mini-app feed from MiniAppFeedModel entries in four row kinds: a location header
 * with an optional home banner, product posts, web mini-app posts and a loader. getItemViewType
 * turns each entry's MiniAppFeedViewType into an int. onCreateViewHolder picks a layout from that
 * int, MiniAppFeedViewHolder looks up only the views that layout has, and onBindViewHolder fills
 * them and attaches a MiniAppFeedClickListener. Binding the last row reaches into the host
 * fragment's paging state (canLoadMore, items, page) to request the next page. appHome is set from
 * outside and read only while binding the header.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.money91.R;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.ProductLiteDTO;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.mini_app.MiniAppFeedModel;
import com.elrevik.common.models.mini_app.MiniAppFeedViewType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import app.background.StringResolver;
import com.fasterxml.jackson.databind.node.b_2;
import com.elrevik.common.utils.ScrollStateAware;
import kotlin.Unit;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ClickHandler;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import com.elrevik.common.utils.UserPrefs;

public final class MiniAppFeedAdapter extends RecyclerView.Adapter {

    /**
     * Public and not assigned here. When it is non-null, the location header shows a banner wired
     * to this home action; when it is null, the banner is hidden.
     */
    public AppHomeDTO appHome;
    public final Context context;
    public final MiniAppFeedFragmentHolder host;
    /**
     * Feed entries as MiniAppFeedModel; the constructor rejects a null list through the Kotlin
     * null check.
     */
    public final ArrayList items;


    public MiniAppFeedAdapter(FragmentActivity activity, ArrayList list, MiniAppFeedFragmentHolder listener) {
        Intrinsics.checkNotNullParameter(list, "list");

        this.context = activity;
        this.items = list;
        this.host = listener;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
    }


    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * HEADER_FOR_LOCATION maps to 4, PRODUCT to 3, WEB_MINI_APP to 2, and any other type to 1; a
     * position equal to the list size also gives 1. The same numbers steer onCreateViewHolder, the
     * MiniAppFeedViewHolder constructor and onBindViewHolder, so all four must change together.
     */
    public int getItemViewType(int i) {
        ArrayList list = this.items;
        return i == list.size() ? 1 : ((MiniAppFeedModel) list.get(i)).getViewType() == MiniAppFeedViewType.HEADER_FOR_LOCATION ? 4 : ((MiniAppFeedModel) list.get(i)).getViewType() == MiniAppFeedViewType.PRODUCT ? 3 : ((MiniAppFeedModel) list.get(i)).getViewType() == MiniAppFeedViewType.WEB_MINI_APP ? 2 : 1;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // Types 2 and 3 share the product layout, 4 uses the pincode row, and every other value
        // gets the progress-bar loader layout. The type is passed to the holder so it looks up
        // only the ids that its layout contains.
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    view = LayoutInflater.from(this.context).inflate(R.layout.item_progress_bar_loader, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(view, "view");

                } else {
                    view = LayoutInflater.from(this.context).inflate(R.layout.single_item_pincode_row_in_feeds, viewGroup, false);

                    Intrinsics.checkNotNullExpressionValue(view, "view");

                }
            } else {
                view = LayoutInflater.from(this.context).inflate(R.layout.single_item_mini_app_feed_product, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");

            }
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.single_item_mini_app_feed_product, viewGroup, false);

            Intrinsics.checkNotNullExpressionValue(view, "view");
        }
        return new MiniAppFeedViewHolder(i, view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        MiniAppFeedViewHolder miniAppFeedViewHolder = (MiniAppFeedViewHolder) viewHolder;
        ArrayList models = this.items;
        // Request the next page once the last item is bound
        if (i == models.size() - 1 && this.host != null) {
            MiniAppFeedFragment miniAppFeedFragment = this.host.fragment;
            if (miniAppFeedFragment.canLoadMore && miniAppFeedFragment.items.size() > 0) {
                miniAppFeedFragment.page++;
                miniAppFeedFragment.apiGetMiniAppFeedList();
            }
        }


        if (i != models.size()) {
            Object obj = models.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
            MiniAppFeedModel model = (MiniAppFeedModel) obj;
            int itemViewType = getItemViewType(i);
            Context context = this.context;
            ImageView profilePicImageView = miniAppFeedViewHolder.profilePicImageView;
            ImageView imageView = miniAppFeedViewHolder.productImageView;
            View parentLayout;
            // Type 2 is handled in the last branch, type 3 in the middle one and type 4 first;
            // type 1 loader rows fall through with nothing bound.
            if (itemViewType != 2) {
                if (itemViewType != 3) {
                    if (itemViewType == 4) {
                        TextView addressTitle = miniAppFeedViewHolder.addressTitle;
                        if (addressTitle != null) {
                            addressTitle.setText(model.getCityName());
                        }

                        View addressDetail = miniAppFeedViewHolder.editAddressIcon;
                        if (addressDetail != null) {
                            // The handler is built with this adapter, so a tap on the edit icon
                            // goes back through the adapter.
                            addressDetail.setOnClickListener(new ClickHandler(MiniAppFeedAdapter.this, 13));
                        }
                        AppHomeDTO appHome = MiniAppFeedAdapter.this.appHome;
                        View lotteryCardView = miniAppFeedViewHolder.miniAppFeedBannerBtn;
                        // unitValue is non-null exactly when appHome was present, so the check
                        // below hides the banner only when there is no home action.
                        Unit unitValue;
                        if (appHome != null) {
                            // The banner view and appHome's type, click URL, data map, mini-app
                            // model and event name are passed to AppUtils, and the banner is then
                            // made visible.
                            AppUtils.openHomeActionDefault(MiniAppFeedAdapter.this.context, lotteryCardView, appHome.getType(), appHome.getClickUrl(),
                                    appHome.getDataMap(), appHome.getMiniAppModel(), appHome.getEventName());
                            if (lotteryCardView != null) {
                                lotteryCardView.setVisibility(View.VISIBLE);
                            }
                            unitValue = Unit.INSTANCE;
                        } else {
                            unitValue = null;
                        }
                        if (unitValue == null && lotteryCardView != null) {
                            lotteryCardView.setVisibility(View.GONE);
                        }
                    }
                } else {

                    // The small picture comes from the model's profile image URL, and the large
                    // image below from the product's image URL, each set through b_2.r with
                    // placeholder_img. An empty or missing URL loads the placeholder drawable
                    // directly, so a recycled view does not keep an earlier row's image.
                    if (profilePicImageView != null) {
                        if (!TextUtils.isEmpty(model.getProfileImage())) {
                            b_2.r(
                                    R.drawable.placeholder_img,
                                    Glide.with(context).load(model.getProfileImage()),
                                    profilePicImageView
                            );
                        }
                        else Glide.with(context).load(Integer.valueOf(R.drawable.placeholder_img)).into(profilePicImageView);
                    }


                    if (imageView != null) {
                        ProductLiteDTO productLiteDTO = model.getProductLiteDTO();
                        if (!TextUtils.isEmpty(productLiteDTO != null ? productLiteDTO.getImageUrl() : null)) {
                            RequestManager loadImage = Glide.with(context);
                            ProductLiteDTO productLiteDTO1 = model.getProductLiteDTO();
                            b_2.r(
                                    R.drawable.placeholder_img,
                                    loadImage.load(productLiteDTO1 != null ? productLiteDTO1.getImageUrl() : null),
                                    imageView
                            );
                        }
                        else Glide.with(context).load(Integer.valueOf(R.drawable.placeholder_img)).into(imageView);
                    }

                    TextView titleTextView = miniAppFeedViewHolder.titleTextView;
                    // A title with HTML tags is parsed in legacy mode. Otherwise the plain title
                    // is set first, so it stays if boldHighlight throws, and is then replaced by
                    // the title with the user name highlighted.
                    if (!TextUtils.isEmpty(model.getTitleWithHtmlTags())) {
                        if (titleTextView != null) {
                            titleTextView.setText(Html.fromHtml(model.getTitleWithHtmlTags(), Html.FROM_HTML_MODE_LEGACY));
                        }
                    } else {
                        if (titleTextView != null) {
                            titleTextView.setText(model.getTitle());
                        }

                        try {
                            if (titleTextView != null) {
                                titleTextView.setText(AppUtils.boldHighlight(model.getTitle(), model.getUserName()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    TextView descriptionTextView = miniAppFeedViewHolder.descriptionTextView;
                    ProductLiteDTO productLiteDTO = model.getProductLiteDTO();
                    // The product's description is rendered as HTML when present; without one, the
                    // row shows the post's time instead.
                    if (!TextUtils.isEmpty(productLiteDTO != null ? productLiteDTO.getDescription() : null)) {

                        if (descriptionTextView != null) {
                            ProductLiteDTO productLiteDTO1 = model.getProductLiteDTO();
                            descriptionTextView.setText(Html.fromHtml(productLiteDTO1 != null ? productLiteDTO1.getDescription() : null));
                        }
                    } else if (descriptionTextView != null) {
                        try {
                            UserPrefs instance = UserPrefs.getInstance();
                            String languageCodeObj = instance.getLanguage(context).getLanguage_code();
                            Locale locale = new Locale(languageCodeObj);
                            // The pattern gives a two-digit 12-hour time with an AM/PM marker,
                            // then the day, short month name and four-digit year, with month names
                            // and marker taken from the user's language. Any exception while
                            // reading the language or formatting leaves the description empty.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a, dd MMM yyyy", locale);
                            long time = model.getTimeInMillis();
                            Date date = new Date(time);
                            descriptionTextView.setText(simpleDateFormat.format(date));
                        } catch (Exception e) {
                            e.printStackTrace();
                            descriptionTextView.setText("");
                        }
                    }

                    TextView fromPincode = miniAppFeedViewHolder.fromTextView;
                    if (fromPincode != null) {
                        // The from_location template is read from the application's
                        // languageStrings when the application context is ScrollStateAware, and
                        // the context is then cast to PayBoardIndicApplication. If that lookup
                        // returns null, b_2.i is called with the resource id. Literal backslash-n
                        // pairs become real line breaks. When the context is null or the
                        // application context is of another kind, the template stays empty and the
                        // line shows nothing.
                        String localizedText = "";
                        if (context != null) {
                            Context applicationContext = context.getApplicationContext();
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                localizedText = StringResolver.getString(applicationContext, R.string.from_location,
                                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                                if (localizedText == null) {
                                    localizedText = b_2.i(context, R.string.from_location,
                                            "context.resources.getString(resName)");
                                }
                            }
                            localizedText = StringsKt.replace(localizedText, "\\n", "\n", false);
                        }
                        // The city name fills the template's format placeholder; a template with
                        // no placeholder is shown unchanged.
                        String format = String.format(localizedText, Arrays.copyOf(new Object[] {model.getCityName()}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                        fromPincode.setText(format);
                    }

                    TextView openMiniApp = miniAppFeedViewHolder.btnOpenMiniApp;
                    if (openMiniApp != null) {
                        openMiniApp.setText(model.getButtonText());
                    }

                    parentLayout = miniAppFeedViewHolder.parentLayout;
                    if (parentLayout != null) {
                        // Mode 0 makes a tap point the model's application at the product URL
                        // before opening it.
                        parentLayout.setOnClickListener(new MiniAppFeedClickListener(this, model, 0));
                    }

                }
            } else {

                // The title is set plain first, then replaced by the highlighted version, so a
                // failure in boldHighlight keeps the plain text.
                TextView titleTextView = miniAppFeedViewHolder.titleTextView;
                if (titleTextView != null) {
                    titleTextView.setText(model.getTitle());
                }

                try {
                    if (titleTextView != null) {
                        titleTextView.setText(AppUtils.boldHighlight(model.getTitle(), model.getUserName()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TextView descriptionTextView = miniAppFeedViewHolder.descriptionTextView;
                if (descriptionTextView != null) {
                    try {
                        UserPrefs instance = UserPrefs.getInstance();
                        String code = instance.getLanguage(context).getLanguage_code();
                        Locale locale = new Locale(code);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a, dd MMM yyyy", locale);
                        long timeInMillis = model.getTimeInMillis();
                        Date date = new Date(timeInMillis);
                        descriptionTextView.setText(simpleDateFormat.format(date));
                    } catch (Exception e) {
                        e.printStackTrace();
                        descriptionTextView.setText("");
                    }
                }

                TextView fromPincode = miniAppFeedViewHolder.fromTextView;
                if (fromPincode != null) {
                    // Builds the city, two spaces, a bar, two spaces and the application's name,
                    // so city X and app Y show as "X  |  Y".
                    StringBuilder sb = new StringBuilder();
                    sb.append(model.getCityName()).append("  |  ");
                    MiniAppModel application = model.getApplication();
                    sb.append(application != null ? application.getName() : null);
                    fromPincode.setText(sb.toString());
                }

                TextView openMiniApp = miniAppFeedViewHolder.btnOpenMiniApp;
                if (openMiniApp != null) {
                    openMiniApp.setText(model.getButtonText());
                }

                parentLayout = miniAppFeedViewHolder.parentLayout;
                if (parentLayout != null) {
                    // Mode 1 opens the model's application unchanged.
                    parentLayout.setOnClickListener(new MiniAppFeedClickListener(this, model, 1));
                }

                // Here the images swap roles compared with product rows: the small picture shows
                // the application's icon, and the large image shows the model's profile image,
                // each with placeholder_img as the fallback.
                if (profilePicImageView != null) {
                    MiniAppModel application2 = model.getApplication();
                    if (!TextUtils.isEmpty(application2 != null ? application2.getIconImageURL() : null)) {
                        RequestManager loadImage2 = Glide.with(context);
                        MiniAppModel application3 = model.getApplication();
                        b_2.r(
                                R.drawable.placeholder_img,
                                loadImage2.load(application3 != null ? application3.getIconImageURL() : null),
                                profilePicImageView
                        );
                    } else Glide.with(context).load(Integer.valueOf(R.drawable.placeholder_img)).into(profilePicImageView);
                }


                if (imageView != null) {
                    if (!TextUtils.isEmpty(model.getProfileImage())) {
                        b_2.r(
                                R.drawable.placeholder_img,
                                Glide.with(context).load(model.getProfileImage()),
                                imageView
                        );
                    }
                    else
                        Glide.with(context).load(Integer.valueOf(R.drawable.placeholder_img)).into(imageView);
                }

            }
        }
    }
}
