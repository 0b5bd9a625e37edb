/*
 * Handles the home screen's network and lookup results and writes them straight into
 * HomeFragment's views and state. A single HomeFragmentCallback class serves as both a Retrofit
 * Callback and a ResultCallback, and the integer callbackType picks the branch in every method. As
 * a Retrofit callback, type 0 fills the daily-task card, type 1 parses a page of home config into
 * homeItems, type 2 handles a task-claim reply, and any other value appends a page of personalized
 * products. As a ResultCallback, type 0 and all other types show or hide a lottery popup after
 * different delays. All branches share the fragment's homeItems, pageIndex, productPage,
 * isRequestPending and isInitialLoad, so paging depends on each reply clearing or advancing these.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.KeyValueLocalStorage;
import com.elrevik.common.models.ApfDeeplink;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.AppHomeDataViewType;
import com.elrevik.common.models.app_home.UserBalance;
import com.elrevik.common.models.carousels.CarouselReponse;
import com.elrevik.common.models.dailytask.DailyTaskAction;
import com.elrevik.common.models.dailytask.DailyTaskClaimResponse;
import com.elrevik.common.models.dailytask.DailyTaskResponseWrapper;
import com.elrevik.common.models.mallFeed.PersonalizedUserFeedResponse;
import com.elrevik.common.models.wheel_model.LotteryOptionDTO;
import com.elrevik.common.utils.UserPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import callbacks.ResultCallback;
import fonts.FontManager;
import app.home.ActionClickListener;
import resources.ResourceUtils;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import chat.ui.adapters.DispatchRunnable;

import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * One instance serves one kind of request, so the creator must pass the type that matches the call
 * it is enqueued on. A mismatch sends the reply body to a branch that casts it to the wrong class.
 */
public final class HomeFragmentCallback implements Callback, ResultCallback {
    /**
     * Selects the branch in onResponse, onFailure and onSuccess. Values 0, 1 and 2 have their own
     * onResponse branches, and every other value falls to the product-feed default. In the
     * ResultCallback methods only 0 differs from the rest.
     */
    public final int callbackType;
    /**
     * The fragment whose views and paging fields every branch reads and writes directly. Each
     * branch checks getActivity() before most view work, because replies can arrive after the
     * fragment is detached.
     */
    public final HomeFragment fragment;

    /**
     * Stores the owning fragment and the branch selector. Neither is validated, and neither
     * changes afterwards.
     */
    public HomeFragmentCallback(HomeFragment fragment, int type) {
        this.callbackType = type;
        this.fragment = fragment;
    }

    /**
     * Receives Retrofit replies on the thread Retrofit delivers to and updates views directly. A
     * reply with a non-2xx code has a null body and usually a non-null errorBody(), which the
     * branches below test separately.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.callbackType) {
            case 0:
                try {
                    HomeFragment homeFragment = this.fragment;
                    // The status checked here is the httpStatus field inside the parsed body, not
                    // the HTTP response code. A missing body or any inner status other than 200
                    // hides the card.
                    if (response.body() != null && ((DailyTaskResponseWrapper) response.body()).getHttpStatus() == 200) {
                        DailyTaskResponseWrapper dailyTaskResponseWrapper = (DailyTaskResponseWrapper) response.body();
                        // Only the first task in the list is shown. An empty list passes this
                        // check but makes get(0) throw further down, and the outer catch then
                        // hides the card.
                        if (dailyTaskResponseWrapper == null || dailyTaskResponseWrapper.getDailyTasksListResponse() == null || dailyTaskResponseWrapper.getDailyTasksListResponse().getDailyTaskDtoList() == null) {
                            homeFragment.rlFollowChannels.setVisibility(View.GONE);
                        } else {
                            homeFragment.rlFollowChannels.setVisibility(View.VISIBLE);
                            // Glide and FontManager both need the activity, so a detached fragment
                            // stops here. At that point the card has already been made visible and
                            // no click listener is attached.
                            if (homeFragment.getActivity() == null) {
                                return;
                            }
                            // The first task's action type chooses between two layout groups. The
                            // two DailyTaskAction constants tested here show llChannelsForTwitter,
                            // and every other action shows llChannelsForOthers with its own title
                            // and description views.
                            if (!(((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getActionType() == DailyTaskAction.FOLLOW_ROVI_ON_TWITTER || ((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getActionType() == DailyTaskAction.TWEET_ABOUT_ROVI_ON_TWITTER)) {
                                homeFragment.llChannelsForTwitter.setVisibility(View.GONE);
                                homeFragment.llChannelsForOthers.setVisibility(View.VISIBLE);
                                // The image loads only when a media URL is present. The
                                // placeholder drawable is shown until Glide finishes.
                                if (((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getMediaURL() != null) {
                                    Glide.with(homeFragment.getActivity()).load(((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getMediaURL()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(homeFragment.ivChannels);
                                }
                                // A bad colour string, or a background that is not a
                                // GradientDrawable, is swallowed here, so the card keeps its
                                // previous background colour and the rest still renders.
                                try {
                                    ((GradientDrawable) homeFragment.rlFollowChannels.getBackground()).setColor(Color.parseColor(((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getBgColor()));
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                                // The title colour is parsed outside any inner try. A null or
                                // malformed titleTextColor throws to the outer catch, which hides
                                // the whole card.
                                if (((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getTitle() != null) {
                                    homeFragment.txtChannelTitle.setTypeface(FontManager.getInstance().getTextTypeface(homeFragment.getActivity()));
                                    homeFragment.txtChannelTitle.setText(((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getTitle());
                                    homeFragment.txtChannelTitle.setTextColor(Color.parseColor(((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getTitleTextColor()));
                                }
                                if (((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getDescription() != null) {
                                    homeFragment.txtChannelDescription.setTypeface(FontManager.getInstance().getTextTypeface(homeFragment.getActivity()));
                                    homeFragment.txtChannelDescription.setText(((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getDescription());
                                    homeFragment.txtChannelDescription.setTextColor(Color.parseColor(((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getDescriptionTextColor()));
                                }
                            } else {
                                // This branch mirrors the one above but writes to the
                                // Twitter-named views. It also appends a token icon to the
                                // description and has an optional button.
                                homeFragment.llChannelsForTwitter.setVisibility(View.VISIBLE);
                                homeFragment.llChannelsForOthers.setVisibility(View.GONE);
                                if (((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getMediaURL() != null) {
                                    Glide.with(homeFragment.getActivity()).load(((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getMediaURL()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(homeFragment.ivChannels);
                                }
                                try {
                                    ((GradientDrawable) homeFragment.rlFollowChannels.getBackground()).setColor(Color.parseColor(((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getBgColor()));
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                                if (((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getTitle() != null) {
                                    homeFragment.txtTwitterTitle.setTypeface(FontManager.getInstance().getTextTypeface(homeFragment.getActivity()));
                                    homeFragment.txtTwitterTitle.setText(((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getTitle());
                                    homeFragment.txtTwitterTitle.setTextColor(Color.parseColor(((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getTitleTextColor()));
                                }
                                if (((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getDescription() != null) {
                                    homeFragment.txtTwitterDesc.setTypeface(FontManager.getInstance().getTextTypeface(homeFragment.getActivity()));
                                    // The description is built as a spannable so that an image can
                                    // replace part of the text.
                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                    spannableStringBuilder.append(((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getDescription());
                                    if (((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getWalletType() != null) {
                                        // The ImageSpan covers only the description's final
                                        // character, which is then drawn as the small token
                                        // drawable. The token label is appended after it. For
                                        // example, "Earn 5 X" has length 8, so span 7..8 turns "X"
                                        // into the icon. An empty description gives start -1,
                                        // which makes setSpan throw and hides the card.
                                        spannableStringBuilder.setSpan(new ImageSpan(homeFragment.getActivity(), R.drawable.rovi_small), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 0);
                                        spannableStringBuilder.append(ResourceUtils.getString(R.string.rovi_token, homeFragment.getActivity()));
                                    }
                                    homeFragment.txtTwitterDesc.setText(spannableStringBuilder);
                                    homeFragment.txtTwitterDesc.setTextColor(Color.parseColor(((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getDescriptionTextColor()));
                                }
                                // Without button text the click-now label is hidden, but the whole
                                // card stays clickable through the listener set below.
                                if (((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getButtonText() != null) {
                                    homeFragment.txtTwitterClickNow.setVisibility(View.VISIBLE);
                                    homeFragment.txtTwitterClickNow.setText(((DailyTaskResponseWrapper) response.body()).getDailyTasksListResponse().getDailyTaskDtoList().get(0).getButtonText());
                                    homeFragment.txtTwitterClickNow.setTypeface(FontManager.getInstance().getButtonTypeface(homeFragment.getActivity()));
                                } else {
                                    homeFragment.txtTwitterClickNow.setVisibility(View.GONE);
                                }
                            }
                        }
                        // The listener is attached whenever the inner status is 200, even when the
                        // list was null and the card was hidden. It receives this callback and the
                        // full response body.
                        homeFragment.rlFollowChannels.setOnClickListener(new ActionClickListener(11, this, (DailyTaskResponseWrapper) response.body()));
                    } else {
                        // Reached when the body is null or its inner status is not 200. The card
                        // is removed rather than left showing stale content.
                        homeFragment.rlFollowChannels.setVisibility(View.GONE);
                    }
                    return;
                } catch (Exception e) {
                    // Any unchecked failure while filling the card hides it, so a half-filled card
                    // is never left on screen.
                    HomeFragment homeFragment2 = this.fragment;
                    e.printStackTrace();
                    homeFragment2.rlFollowChannels.setVisibility(View.GONE);
                    return;
                }
            // Home-config paging. pageIndex 0 means a fresh load that replaces homeItems, and
            // later pages append. The branch always ends by clearing isRequestPending and setting
            // isInitialLoad, except on the early returns.
            case 1:
                final HomeFragment homeFragment_ = this.fragment;
                final ArrayList<AppHomeDTO> homeList = homeFragment_.homeItems;
                // When the list is non-empty and the item this helper returns is the LOADING
                // placeholder, the placeholder is removed before any reply handling.
                if (homeList.size() > 0 && ((AppHomeDTO) com.fasterxml.jackson.databind.node.b_2.g(homeList, 1)).getViewtype() == AppHomeDataViewType.LOADING) {
                    homeFragment_.removeLoadingItem();
                }
                // A detached fragment skips parsing. The branch then only removes the placeholder
                // on an error body, or clears the paging flags.
                if (homeFragment_.getActivity() != null) {
                    if (response.body() != null) {
                        int pageIndex = homeFragment_.pageIndex;
                        // The first page clears the list so that a refresh replaces items instead
                        // of duplicating them.
                        if (pageIndex == 0) {
                            homeList.clear();
                        }
                        try {
                            // ResponseBody.string() reads the raw stream once and cannot be called
                            // again. The JSON is parsed by hand so that top-level keys can be
                            // handled one at a time.
                            JSONObject jSONObject = new JSONObject(((ResponseBody) response.body()).string());
                            Iterator<String> keys = jSONObject.keys();
                            jSONObject.toString();
                            // The last item is checked again before appending, so the LOADING
                            // placeholder never stays between old and new items.
                            if (homeList.size() > 0 && homeList.get(homeList.size() - 1).getViewtype() == AppHomeDataViewType.LOADING) {
                                homeFragment_.removeLoadingItem();
                            }
                            // Each recognized top-level key is handled in its own try, so one
                            // malformed field does not stop the others. Unknown keys are ignored.
                            while (keys.hasNext()) {
                                String next = keys.next();
                                // The server's voice-AI flag is stored only while the user has not
                                // toggled the setting themselves, so a user's own choice is never
                                // overwritten.
                                if (next.equalsIgnoreCase("isVoiceAIEnabled")) {
                                    try {
                                        if (!UserPrefs.getInstance().isVoiceAiToggledByUser(PayBoardIndicApplication.getInstance())) {
                                            UserPrefs lPrefs = UserPrefs.getInstance();
                                            Context ctx = PayBoardIndicApplication.getInstance();
                                            boolean showVoiceAI = jSONObject.getBoolean("isVoiceAIEnabled");
                                            lPrefs.getClass();
                                            // The prefs file name and key written by this block must match
                                            // the read just below. Otherwise the read falls back
                                            // to false.
                                            SharedPreferences.Editor edit = ctx.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
                                            edit.putBoolean("TOGGLE_VOICE_AI", showVoiceAI);
                                            edit.apply();
                                            UserPrefs readPrefs = UserPrefs.getInstance();
                                            Context readCtx = PayBoardIndicApplication.getInstance();
                                            readPrefs.getClass();
                                            if (readCtx.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getBoolean("TOGGLE_VOICE_AI", false) && (homeFragment_.getActivity() instanceof DashBoardActivity)) {
                                                ((DashBoardActivity) homeFragment_.getActivity()).getClass();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (next.equalsIgnoreCase("isLastDataSet")) {
                                    // isLastDataSet marks the final home-config page. A missing or
                                    // non-boolean value is caught and logged, and paging carries
                                    // on as if more pages exist.
                                    try {
                                        boolean isLastDataSet = jSONObject.getBoolean("isLastDataSet");
                                        if (isLastDataSet) {
                                            // Posting to the RecyclerView runs the runnable on the
                                            // main thread after pending layout, rather than in the
                                            // middle of this parse.
                                            homeFragment_.recyclerView.post(new DispatchRunnable(this, 14));
                                            // Product loading starts only once the home list has
                                            // content. isRequestPending is cleared first,
                                            // presumably so that loadProductsIfReady can start its
                                            // own request.
                                            if (homeList.size() > 0) {
                                                homeFragment_.isRequestPending = false;
                                                HomeFragment.loadProductsIfReady(homeFragment_);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (next.equalsIgnoreCase("userDeepLinkComplete")) {
                                    try {
                                        String userDeepLink = jSONObject.getString("userDeepLinkComplete");
                                        String savedUserDeepLink = UserPrefs.getInstance().getUserDeepLink(PayBoardIndicApplication.getInstance());
                                        // The stored deep link is replaced only when none is saved
                                        // or the new one differs ignoring case. For example, saved
                                        // "ABC" and received "abc" leaves the preference
                                        // unchanged.
                                        if (TextUtils.isEmpty(savedUserDeepLink) || !savedUserDeepLink.equalsIgnoreCase(userDeepLink)) {
                                            UserPrefs.getInstance().setUserDeepLink(PayBoardIndicApplication.getInstance(), jSONObject.getString("userDeepLinkComplete"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (next.equalsIgnoreCase("appHomeDto")) {
                                    try {
                                        // The whole appHomeDto array is deserialized into
                                        // cachedList through a Gson TypeToken subclass. cachedList
                                        // is overwritten on every page, and its filtered contents
                                        // are appended to homeList below.
                                        homeFragment_.cachedList = (List) new Gson().fromJson(jSONObject.getJSONArray("appHomeDto").toString(), new HomeFragment$5$1().getType());
                                        // The loop walks backwards so that remove(i) only shifts
                                        // entries that have already been visited. For example,
                                        // with 5 entries, removing index 3 leaves index 4
                                        // processed and indices 0 to 2 untouched.
                                        for (int i = homeFragment_.cachedList.size() - 1; i >= 0; i--) {
                                            // Null entries, entries without a view type, and
                                            // empty trending-video cards are
                                            // dropped before any payload parsing.
                                            if (homeFragment_.cachedList.get(i) == null || ((AppHomeDTO) homeFragment_.cachedList.get(i)).getViewtype() == null || HomeFragment.isEmptyTrendingVideo(homeFragment_, (AppHomeDTO) homeFragment_.cachedList.get(i))) {
                                                homeFragment_.cachedList.remove(i);
                                                continue;
                                            }
                                            // The switch below keys on the enum ordinal, not the
                                            // constant. Reordering or inserting
                                            // AppHomeDataViewType constants silently changes which
                                            // items get which payload.
                                            AppHomeDTO item = (AppHomeDTO) homeFragment_.cachedList.get(i);
                                            // Parse the embedded JSON payload for view types that carry one.
                                            switch (item.getViewtype().ordinal()) {
                                                // Balance cards parse their jsonData into a
                                                // UserBalance. Gson returns null for a null or empty
                                                // string, so a card without data is dropped.
                                                // Malformed JSON throws instead, and the card is
                                                // kept without a balance.
                                                case 3:
                                                    try {
                                                        UserBalance userBalance = new Gson().fromJson(item.getJsonData(), UserBalance.class);
                                                        item.setUserBalance(userBalance);
                                                        if (item.getUserBalance() == null) {
                                                            homeFragment_.cachedList.remove(i);
                                                            break;
                                                        }
                                                        // Only a positive interval is persisted. Zero or
                                                        // negative values leave any previously stored
                                                        // USER_SESSION_UPDATE_INTERVAL in the key-value
                                                        // table.
                                                        if (userBalance.getUserSessionUpdateInterval() > 0.0) {
                                                            UserPrefs balancePrefs = UserPrefs.getInstance();
                                                            Context activity = homeFragment_.getActivity();
                                                            double userSessionUpdateInterval = userBalance.getUserSessionUpdateInterval();
                                                            balancePrefs.getClass();
                                                            // The interval is boxed as a Double and written
                                                            // under a fixed key through the Room-style DAO. Here
                                                            // it is written synchronously on the callback
                                                            // thread.
                                                            KeyValueLocalStorage storage = new KeyValueLocalStorage("USER_SESSION_UPDATE_INTERVAL", Double.valueOf(userSessionUpdateInterval));
                                                            AppDB.getInstance(activity.getApplicationContext()).keyValueLocalStorageDao().putValue(storage);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    break;
                                                case 1:
                                                    try {
                                                        // Winner cards parse jsonData as a typed list
                                                        // through another TypeToken subclass. A null result
                                                        // removes the card, and a parse exception keeps it
                                                        // with no list.
                                                        ArrayList winnerList = (ArrayList) new Gson().fromJson(item.getJsonData(), new HomeFragment$5$2().getType());
                                                        item.setWinnerList(winnerList);
                                                        if (item.getWinnerList() == null) {
                                                            homeFragment_.cachedList.remove(i);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    break;
                                                // Carousel cards follow the same pattern as winner
                                                // cards, with a single CarouselReponse object.
                                                case 2:
                                                    try {
                                                        CarouselReponse carouselReponse = new Gson().fromJson(item.getJsonData(), CarouselReponse.class);
                                                        item.setCarouselReponse(carouselReponse);
                                                        if (item.getCarouselReponse() == null) {
                                                            homeFragment_.cachedList.remove(i);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    break;
                                                // These three view types build their ApfDeeplink
                                                // from fields already on the item instead of from
                                                // jsonData, so no JSON parsing happens here.
                                                case 84:
                                                case 85:
                                                case 83:
                                                    try {
                                                        ApfDeeplink apfDeeplink = new ApfDeeplink(item.getCardBgImageURL(), item.getButtonText(), item.getButtonTextColor(), item.getButtonBGColor(), item.getMiniAppModel());
                                                        item.setApfDeeplink(apfDeeplink);
                                                        if (item.getApfDeeplink() == null) {
                                                            homeFragment_.cachedList.remove(i);
                                                        }
                                                    } catch (Exception e) {
                                                        // The item is kept without a deeplink.
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                        // Filtered items are appended after whatever homeList
                                        // already holds. On page 0 that is empty because of the
                                        // clear above.
                                        homeList.addAll(homeFragment_.cachedList);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (next.equalsIgnoreCase("homeListType")) {
                                    try {
                                        // The list type is stored on the fragment as its placement
                                        // value. A missing or non-string value leaves the previous
                                        // placement.
                                        homeFragment_.placement = jSONObject.getString("homeListType");
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                } else if (next.equalsIgnoreCase("slotMachineDto")) {
                                    try {
                                        homeFragment_.miniAppModel = new Gson().fromJson(String.valueOf(jSONObject.getJSONObject("slotMachineDto")), MiniAppModel.class);
                                        // The floating slot-machine button appears only when the
                                        // model parses and has an icon URL. Otherwise it is
                                        // hidden, so a page without this key leaves the button as
                                        // it was.
                                        if (homeFragment_.miniAppModel == null || homeFragment_.miniAppModel.getIconImageURL() == null) {
                                            homeFragment_.fabButtonSlotMachine.setVisibility(View.GONE);
                                        } else {
                                            homeFragment_.fabButtonSlotMachine.setVisibility(View.VISIBLE);
                                            homeFragment_.fabButtonSlotMachine.setOnClickListener(new ClickHandler(this, 5));
                                        }
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                } else if (next.equalsIgnoreCase("shouldShowHomeToggle")) {
                                    try {
                                        boolean toggle = jSONObject.getBoolean("shouldShowHomeToggle");
                                        UserPrefs prefs = UserPrefs.getInstance();
                                        Context activity = homeFragment_.getActivity();
                                        prefs.getClass();
                                        // The home-toggle flag is written through UserPrefs with
                                        // the activity as context on every page that carries the
                                        // key.
                                        UserPrefs.setShouldShowHomeToggle(activity, toggle);
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Any failure reading or parsing the body is logged, and control still
                            // reaches the page-index update below. A broken page still counts as
                            // loaded.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Later pages only refresh the existing adapter. The first page instead
                        // hides the progress bar, stops the refresh spinner and builds the
                        // RecyclerView.
                        if (homeFragment_.pageIndex != 0) {
                            homeFragment_.adapter.notifyDataSetChanged();
                        } else {
                            homeFragment_.isLoading = true;
                            if (homeFragment_.getActivity() != null && homeFragment_.isLoading) {
                                homeFragment_.rlProgressBar.setVisibility(View.GONE);
                                homeFragment_.swipeRefreshLayout.setRefreshing(false);
                                homeFragment_.setupRecyclerView();
                            }
                        }
                        // pageIndex advances after every non-null body, even if parsing failed.
                        // For example, a failed page 0 still moves the next request to page 1.
                        homeFragment_.pageIndex++;
                    } else if (response.errorBody() != null) {
                        // With no placeholder this was a first load, so the full retry screen is
                        // shown. With a placeholder it was a paging request, so the placeholder is
                        // removed and the method returns without clearing isRequestPending.
                        if (homeList.size() <= 0 || ((AppHomeDTO) com.fasterxml.jackson.databind.node.b_2.g(homeList, 1)).getViewtype() != AppHomeDataViewType.LOADING) {
                            homeFragment_.rlProgressBar.setVisibility(View.GONE);
                            homeFragment_.showRetryError(ResourceUtils.getString(R.string.something_went_wrong, homeFragment_.getActivity()), true);
                        } else {
                            homeFragment_.removeLoadingItem();
                            return;
                        }
                    }
                } else if (response.errorBody() != null) {
                    // A detached fragment with an error body only removes the placeholder and
                    // returns early, leaving the paging flags unchanged.
                    if (!(homeList.size() <= 0 || ((AppHomeDTO) com.fasterxml.jackson.databind.node.b_2.g(homeList, 1)).getViewtype() != AppHomeDataViewType.LOADING)) {
                        homeFragment_.removeLoadingItem();
                        return;
                    }
                } else {
                    // Reached when the activity is gone and there is no error body. The
                    // getActivity() check inside then fails, so only the flags below change.
                    homeFragment_.isLoading = true;
                    if (homeFragment_.getActivity() != null && homeFragment_.isLoading) {
                        homeFragment_.rlProgressBar.setVisibility(View.GONE);
                        homeFragment_.swipeRefreshLayout.setRefreshing(false);
                        homeFragment_.setupRecyclerView();
                    }
                }
                // Clearing isRequestPending allows the next page request, and isInitialLoad
                // records that at least one home-config reply has been handled.
                homeFragment_.isRequestPending = false;
                homeFragment_.isInitialLoad = true;
                return;
            // Task-claim reply. Only an inner status of 200 produces a toast and a config refresh.
            // Any other status, or a null body, is ignored silently.
            case 2:
                if (response == null || response.body() == null) {
                    return;
                }
                try {
                    if (((DailyTaskClaimResponse) response.body()).getHttpStatus() == 200) {
                        Toast.makeText(this.fragment.getActivity(), ((DailyTaskClaimResponse) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                        // After a successful claim the home config is fetched again, so the
                        // daily-task card and balances reflect the claim.
                        this.fragment.fetchHomeConfig();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
            // Every callbackType above 2 lands here for personalized product pages, which are
            // tracked separately by productPage.
            default:
                if (fragment.getActivity() == null) {
                    return;
                }
                // The trailing LOADING placeholder is removed before parsing, whether or not the
                // page turns out to have products.
                if (fragment.homeItems.size() > 0 && ((AppHomeDTO) androidx.compose.foundation.b_2.m(fragment.homeItems, -1)).getViewtype() == AppHomeDataViewType.LOADING) {
                    fragment.removeLoadingItem();
                }
                if (fragment.getActivity() != null && response.body() != null) {
                    try {
                        // The raw body is read once and mapped to PersonalizedUserFeedResponse. A
                        // null DTO list throws on size() and is caught below, where the pending
                        // flag is still cleared.
                        PersonalizedUserFeedResponse feedResponse = new Gson().fromJson(((ResponseBody) response.body()).string(), PersonalizedUserFeedResponse.class);
                        // An empty page ends product paging without advancing productPage.
                        // isRequestPending is cleared so a later scroll can try again.
                        if (feedResponse.getPersonalizedUserFeedDTOs().size() == 0) {
                            fragment.isRequestPending = false;
                            return;
                        }
                        ArrayList arrayList = new ArrayList<>();
                        arrayList.addAll(feedResponse.getPersonalizedUserFeedDTOs());
                        // The DTOs are copied into a fresh ArrayList before being handed to the
                        // fragment, so the fragment does not receive the response object's own
                        // list.
                        HomeFragment.addProductItems(fragment, arrayList);
                        // productPage advances only after products were added, so a failed page is
                        // requested again with the same number.
                        fragment.productPage++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Cleared on both success and parse failure, so a bad page never blocks
                    // further scrolling.
                    fragment.isRequestPending = false;
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Network failures and exceptions thrown while building the request arrive here instead of in
     * onResponse. Each type undoes the loading state it would otherwise have cleared.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.callbackType) {
            case 0:
                // A failed daily-task request simply removes the card.
                this.fragment.rlFollowChannels.setVisibility(View.GONE);
                return;
            case 1:
                // A home-config failure with no trailing placeholder shows the retry screen and
                // marks the initial load as done. With a placeholder, only the placeholder is
                // removed.
                final HomeFragment homeFragment_ = this.fragment;
                if (homeFragment_.getActivity() != null) {
                    // If the loading placeholder is last, this was a paging request. The
                    // placeholder is removed, with no retry screen, and the pending flag is
                    // cleared.
                    if (homeFragment_.homeItems.size() <= 0 || ((AppHomeDTO) com.fasterxml.jackson.databind.node.b_2.g(homeFragment_.homeItems, 1)).getViewtype() != AppHomeDataViewType.LOADING) {
                        homeFragment_.rlProgressBar.setVisibility(View.GONE);
                        homeFragment_.showRetryError(ResourceUtils.getString(R.string.something_went_wrong, homeFragment_.getActivity()), true);
                        homeFragment_.isInitialLoad = true;
                    } else {
                        homeFragment_.removeLoadingItem();
                        homeFragment_.isRequestPending = false;
                        return;
                    }
                }
                // Reached after the retry screen or on a detached fragment, so a later request is
                // not blocked.
                homeFragment_.isRequestPending = false;
                return;
            // Claim failures give the user no feedback and do not refresh anything.
            case 2:
                return;
            default:
                if (this.fragment.getActivity() == null) {
                    return;
                }
                // Product-page failures always free the request flag before removing any trailing
                // placeholder.
                this.fragment.isRequestPending = false;
                if (this.fragment.homeItems.size() > 0 && ((AppHomeDTO) androidx.compose.foundation.b_2.m(this.fragment.homeItems, -1)).getViewtype() == AppHomeDataViewType.LOADING) {
                    this.fragment.removeLoadingItem();
                    return;
                }
                return;
        }
    }

    /**
     * The ResultCallback failure path hides the popup for every type. Only non-zero types guard
     * against a detached fragment and swallow exceptions.
     */
    @Override
    public void onFailure() {
        switch (this.callbackType) {
            case 0:
                // Type 0 calls setPopupVisibility without an activity check, so it depends on the
                // fragment handling a detached state.
                this.fragment.setPopupVisibility(false);
                return;
            default:
                // An exception from hiding the popup is logged rather than passed back to the
                // caller of the result callback.
                try {
                    if (this.fragment.getActivity() != null) {
                        this.fragment.setPopupVisibility(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    /**
     * Receives a LotteryOptionDTO and decides whether to show the popup after a delay. A null
     * result does nothing, and a non-null object of another class throws ClassCastException, which
     * is caught and logged.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.callbackType) {
            case 0:
                try {
                    if (this.fragment.getActivity() == null) {
                        return;
                    }
                    if (obj != null) {
                        // When the option is enabled, runnable 12 is posted two seconds later.
                        // When it is disabled, the popup is hidden at once.
                        if (((LotteryOptionDTO) obj).getLotteryOptionEnable()) {
                            // new Handler() binds to the calling thread's Looper, so onSuccess
                            // must run on a thread that has one, such as the main thread.
                            new Handler().postDelayed(new DispatchRunnable(this, 12), 2000);
                        } else {
                            this.fragment.setPopupVisibility(false);
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Every non-zero type uses the same check but posts runnable 13 after four seconds.
            // The null-activity and null-result cases are combined into one guard.
            default:
                try {
                    HomeFragment homeFragment = this.fragment;
                    if (!(homeFragment.getActivity() == null || obj == null)) {
                        if (((LotteryOptionDTO) obj).getLotteryOptionEnable()) {
                            // The four-second delay separates this popup from type 0's two-second
                            // one. As with type 0, the fragment is not checked again when the
                            // runnable fires.
                            new Handler().postDelayed(new DispatchRunnable(this, 13), 4000);
                        } else {
                            homeFragment.setPopupVisibility(false);
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
