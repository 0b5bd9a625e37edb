/*
 * Shows news pages in a vertical pager inside a fragment. onCreateView binds the layout into an
 * AddaBidBinding and throws if a required view is missing. onViewCreated attaches a
 * FeedPagerAdapter over newsList, shows an animated arrow hint when the coachmark pref asks for
 * it, turns the saved categories into categoryIds and starts the first load. Each fetch first
 * checks connectivity: when online it shows the loading overlay and enqueues a Retrofit call whose
 * callback gets this fragment; when offline it hides the overlay and shows an error with a retry
 * control. Callbacks, the page listener and the click listeners all receive this fragment and work
 * on its public fields, such as pageNumber, isLoading, binding and newsList.
 */
package app.media;

import kotlin.text.StringsKt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.background.StringResolver;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.AddaBidBinding;
import app.ui.binding.LayoutLoadingBinding;
import app.ui.binding.RetryLayoutBinding2;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.CategoryModel;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import network.RetrofitProvider;

import java.util.ArrayList;


import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.VerticalViewPager1;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import resources.ResourceLookup;

@StabilityInferred(parameters = 0)
public final class NewsPagerFragment extends Fragment {
    public FragmentManager childFragmentManager;
    public CategoryAdapter categoryAdapter;
    public AddaBidBinding binding;
    /**
     * Pager index, read once in onViewCreated right after the adapter is attached.
     */
    public int currentPage;
    public FeedPagerAdapter feedPagerAdapter;
    public Button retryButton;
    public TextView errorText;
    public RelativeLayout errorLayout;
    public RecyclerView recyclerView;
    /**
     * Page passed to getNews. Page 0 is the only one that shows the full-screen loading overlay.
     */
    public int pageNumber;
    public Dialog progressDialog;
    /**
     * Copied from the vertical-video coachmark pref in onViewCreated; when true, one arrow is
     * shown and animated.
     */
    public boolean isFeedEnabled = false;
    /**
     * True from the moment a paged request is enqueued; set false again when a paged fetch finds
     * no network.
     */
    public boolean isLoading = false;

    public static final int STABLE_FLAGS = 0;
    /**
     * This same list object is handed to FeedPagerAdapter in onViewCreated.
     */
    public final ArrayList newsList = new ArrayList();
    public boolean isInitialLoad = true;
    /**
     * Ids of the saved categories as strings, appended in onViewCreated and sent as the category
     * argument of getNews.
     */
    public final ArrayList categoryIds = new ArrayList();

    /**
     * When online, shows the loading overlay and requests the news categories with a
     * CategoryFetchCallback. When offline, hides the overlay and reports through showRetryError,
     * which uses the retry fields rather than the binding's empty-state layout.
     */
    public final void fetchNews() {
        // With no host activity nothing happens, because the network check, the string lookups and
        // Retrofit all need a context.
        if (getActivity() != null) {
            Context activity = getActivity();
            View rlRoot = null;
            if (AppUtils.isNetworkAvailable(activity != null ? activity.getApplicationContext() : null)) {
                AddaBidBinding addaBidBinding = this.binding;
                if (addaBidBinding != null) {
                    // As the cast shows, the binding's ivSmiley field holds the loading layout
                    // binding, whose rlRoot is the overlay.
                    LayoutLoadingBinding loadingBinding = (LayoutLoadingBinding) addaBidBinding.ivSmiley;
                    if (loadingBinding != null) {
                        rlRoot = loadingBinding.rlRoot;
                    }
                }
                if (rlRoot != null) {
                    rlRoot.setVisibility(View.VISIBLE);
                }
                RetrofitProvider.getRetrofit(getActivity()).create(PayBoardApi.class)
                        .getNewsCategories()
                        .enqueue(new CategoryFetchCallback(this));
                // Returning here means the offline branch below runs only when the network check
                // fails.
                return;
            }
            AddaBidBinding addaBidBinding3 = this.binding;
            if (addaBidBinding3 != null) {
                LayoutLoadingBinding loadingBinding = (LayoutLoadingBinding) addaBidBinding3.ivSmiley;
                if (loadingBinding != null) {
                    rlRoot = loadingBinding.rlRoot;
                }
            }
            if (rlRoot != null) {
                rlRoot.setVisibility(View.GONE);
            }
            FragmentActivity hostActivity = getActivity();
            String message = "";
            if (hostActivity != null) {
                Context applicationContext = hostActivity.getApplicationContext();
                // The text is looked up in the application's languageStrings table, with the
                // Android string resource as a fallback when that lookup returns null. If the
                // application context is not ScrollStateAware, the message stays the empty string.
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    message = StringResolver.getLocalizedString(applicationContext, R.string.oops_no_internet,
                            ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                    if (message == null) {
                        message = ResourceLookup.getString(hostActivity, R.string.oops_no_internet, "context.resources.getString(resName)");
                    }
                }
                // Stored texts may hold a two-character backslash-n sequence; each one becomes a
                // real line break, so a one-line "Oops!" plus backslash-n plus "Retry" shows as
                // two lines.
                message = StringsKt.replace(message, "\\n", "\n", false);
            }
            showRetryError(message);
        }
    }

    /**
     * Offline, the empty state shows the no-internet message with its retry control.
     */
    public final void fetchTopNews() {
        // When online, shows the overlay and enqueues getNewsCategories with NewsFetchCallback
        // variant 0. onViewCreated calls this only when no categories are saved.
        if (getActivity() != null) {
            Context activity = getActivity();
            View rlRoot = null;
            if (AppUtils.isNetworkAvailable(activity != null ? activity.getApplicationContext() : null)) {
                AddaBidBinding addaBidBinding = this.binding;
                if (addaBidBinding != null) {
                    LayoutLoadingBinding loadingBinding = (LayoutLoadingBinding) addaBidBinding.ivSmiley;
                    if (loadingBinding != null) {
                        rlRoot = loadingBinding.rlRoot;
                    }
                }
                if (rlRoot != null) {
                    rlRoot.setVisibility(View.VISIBLE);
                }
                RetrofitProvider.getRetrofit(getActivity()).create(PayBoardApi.class)
                        .getNewsCategories()
                        .enqueue(new NewsFetchCallback(this, 0));
            } else {
                // The message here comes straight from AppUtils.getRes, without the
                // languageStrings lookup and backslash-n replacement that the other two fetches
                // apply.
                showEmptyState(AppUtils.getRes(getActivity(), R.string.oops_no_internet), true);
            }
        }
    }

    /**
     * Requests page pageNumber of news for the given category ids, with NewsFetchCallback variant
     * 1 receiving the result.
     */
    public final void fetchNewsByCategories(ArrayList categories) {
        if (getActivity() != null) {
            Context activity = getActivity();
            View rlRoot = null;
            if (AppUtils.isNetworkAvailable(activity != null ? activity.getApplicationContext() : null)) {
                this.isLoading = true;

                // Only the first page covers the screen with the loading overlay. For example,
                // with pageNumber 2 the overlay's visibility is left untouched while the request
                // runs.
                if (this.pageNumber == 0) {
                    AddaBidBinding addaBidBinding = this.binding;
                    if (addaBidBinding != null) {
                        LayoutLoadingBinding loadingBinding = (LayoutLoadingBinding) addaBidBinding.ivSmiley;
                        if (loadingBinding != null) {
                            rlRoot = loadingBinding.rlRoot;
                        }
                    }
                    if (rlRoot != null) {
                        rlRoot.setVisibility(View.VISIBLE);
                    }
                }
                RetrofitProvider.getRetrofit(getActivity()).create(PayBoardApi.class)
                        .getNews(this.pageNumber, categories)
                        .enqueue(new NewsFetchCallback(this, 1));
                return;
            }
            this.isLoading = false;

            AddaBidBinding addaBidBinding2 = this.binding;
            if (addaBidBinding2 != null) {
                LayoutLoadingBinding loadingBinding = (LayoutLoadingBinding) addaBidBinding2.ivSmiley;
                if (loadingBinding != null) {
                    rlRoot = loadingBinding.rlRoot;
                }
            }
            if (rlRoot != null) {
                rlRoot.setVisibility(View.GONE);
            }
            FragmentActivity hostActivity = getActivity();
            String message = "";
            if (hostActivity != null) {
                Context applicationContext = hostActivity.getApplicationContext();
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    message = StringResolver.getLocalizedString(applicationContext, R.string.oops_no_internet,
                            ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                    if (message == null) {
                        message = ResourceLookup.getString(hostActivity, R.string.oops_no_internet, "context.resources.getString(resName)");
                    }
                }
                message = StringsKt.replace(message, "\\n", "\n", false);
            }
            // Offline errors from paged loading go to the binding's empty-state layout with retry
            // requested, not to the retry fields that fetchNews uses.
            showEmptyState(message, true);
        }
    }

    /**
     * Each step reads this.binding again and skips silently when the binding or its retry layout
     * is null, so calling this before onCreateView changes nothing.
     */
    public final void showEmptyState(String message, boolean retryVisible) {
        TextView extraView = null;
        View messageView;
        View buttonView;
        RetryLayoutBinding2 retryBinding;
        AddaBidBinding addaBidBinding = this.binding;
        // As the casts show, recyclerViewBid holds the retry layout binding built in onCreateView
        // from the noNews view.
        if (addaBidBinding != null && (retryBinding = (RetryLayoutBinding2) addaBidBinding.recyclerViewBid) != null) {
            messageView = (TextViewLocalized) retryBinding.messageView;
        } else {
            messageView = null;
        }
        if (messageView != null) {
            messageView.setVisibility(View.VISIBLE);
        }
        RetryLayoutBinding2 retryBinding2;
        AddaBidBinding addaBidBinding2 = this.binding;
        if (addaBidBinding2 != null && (retryBinding2 = (RetryLayoutBinding2) addaBidBinding2.recyclerViewBid) != null) {
            buttonView = (RelativeLayout) retryBinding2.buttonPrimary;
        } else {
            buttonView = null;
        }
        if (buttonView != null) {
            buttonView.setVisibility(View.VISIBLE);
        }
        AddaBidBinding addaBidBinding3 = this.binding;
        if (addaBidBinding3 != null) {
            RetryLayoutBinding2 retryBinding3 = (RetryLayoutBinding2) addaBidBinding3.recyclerViewBid;
            if (retryBinding3 != null) {
                extraView = (TextViewLocalized) retryBinding3.extraView;
            }
        }
        if (extraView != null) {
            extraView.setText(message);
        }
    }

    /**
     * Works on the fragment's own retryButton, errorLayout and errorText fields; any of them that
     * is null is skipped.
     */
    public final void showRetryError(String message) {
        View view = this.retryButton;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        View relativeLayout = this.errorLayout;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.VISIBLE);
        }
        TextView textView = this.errorText;
        if (textView != null) {
            textView.setText(message);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Required children are looked up in a fixed order. Before each lookup, i or childId is
        // set to that id, so the exception can name the first view that is missing.
        View layout = inflater.inflate(R.layout.national_news_vertical_pager, container, false);
        int i = R.id.iv_arrow_down;
        ImageView arrowDown = (ImageView) ViewBindings.findChildViewById(layout, R.id.iv_arrow_down);
        // Leaving this block, whether by the break or by a failed check at top level, ends at the
        // exception below, which reports the id held in i.
        missingView:
        {
            if (arrowDown != null) {
                i = R.id.iv_arrow_up;
                ImageView arrowUp = (ImageView) ViewBindings.findChildViewById(layout, R.id.iv_arrow_up);
                if (arrowUp != null) {
                    i = R.id.loading;
                    View loading = ViewBindings.findChildViewById(layout, R.id.loading);
                    if (loading != null) {
                        LayoutLoadingBinding layoutLoadingBinding = LayoutLoadingBinding.bind(loading);
                        i = R.id.noNews;
                        View noNews = ViewBindings.findChildViewById(layout, R.id.noNews);
                        if (noNews != null) {
                            // Children of noNews are searched inside noNews, not inside the whole
                            // layout; a missing one throws inside this block, naming childId.
                            int childId = R.id.image;
                            ImageView image = (ImageView) ViewBindings.findChildViewById(noNews, R.id.image);
                            if (image != null) {
                                // The noNews root must be a RelativeLayout. It is passed twice to
                                // RetryLayoutBinding2, once as the root and once as one of the
                                // views.
                                RelativeLayout relativeLayout = (RelativeLayout) noNews;
                                childId = R.id.txtDesc;
                                TextViewLocalized txtDesc = (TextViewLocalized) ViewBindings.findChildViewById(noNews,
                                        R.id.txtDesc);
                                if (txtDesc != null) {
                                    childId = R.id.txtHeading;
                                    TextViewLocalized txtHeading = (TextViewLocalized) ViewBindings.findChildViewById(noNews,
                                            R.id.txtHeading);
                                    if (txtHeading != null) {
                                        childId = R.id.txtRetry;
                                        TextViewLocalized txtRetry = (TextViewLocalized) ViewBindings.findChildViewById(noNews,
                                                R.id.txtRetry);
                                        if (txtRetry != null) {
                                            RetryLayoutBinding2 retryLayoutBinding2 = new RetryLayoutBinding2(relativeLayout, image,
                                                    relativeLayout, txtDesc, txtHeading, txtRetry);
                                            i = R.id.rlFilter;
                                            RelativeLayout filterLayout = (RelativeLayout) ViewBindings.findChildViewById(layout,
                                                    R.id.rlFilter);
                                            if (filterLayout != null) {
                                                i = R.id.videoVerticalPager;
                                                VerticalViewPager1 verticalViewPager1 = (VerticalViewPager1) ViewBindings.findChildViewById(layout,
                                                        R.id.videoVerticalPager);
                                                if (verticalViewPager1 != null) {
                                                    // The argument order decides which binding field
                                                    // holds which view. The rest of the class reads the
                                                    // views back by casting fields, for example the
                                                    // VerticalViewPager1 from rootView and the loading
                                                    // layout from ivSmiley.
                                                    binding = new AddaBidBinding((RelativeLayout) layout, arrowDown, arrowUp,
                                                            layoutLoadingBinding, retryLayoutBinding2, filterLayout, verticalViewPager1, 8);
                                                    getResources().getDisplayMetrics();
                                                    AddaBidBinding addaBidBinding = this.binding;
                                                    return addaBidBinding != null ? addaBidBinding.getRelativeRoot() : null;
                                                }
                                            }
                                            break missingView;
                                        }
                                    }
                                }
                            }
                            // Resolves the id to its resource name so the error text names the
                            // missing view.
                            String resourceName = noNews.getResources().getResourceName(childId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                }
            }
        }
        String resourceName = layout.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        Bundle arguments = getArguments();
        // Arguments are cleared after the first resume that finds them, so a later resume sees
        // none.
        if (arguments != null) {
            arguments.getSerializable("newsResponse");
            setArguments(null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The pager adapter is built on the child fragment manager, so the fragments it pages are
        // owned by this fragment rather than by the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        this.childFragmentManager = fragmentManager;
        if (fragmentManager != null) {
            this.feedPagerAdapter = new FeedPagerAdapter(fragmentManager, this.newsList);
        }
        AddaBidBinding addaBidBinding = this.binding;
        VerticalViewPager1 verticalViewPager1;
        if (addaBidBinding != null) {
            verticalViewPager1 = (VerticalViewPager1) addaBidBinding.rootView;
        } else {
            verticalViewPager1 = null;
        }
        if (verticalViewPager1 != null) {
            verticalViewPager1.setAdapter(this.feedPagerAdapter);
        }
        AddaBidBinding addaBidBinding2 = this.binding;
        VerticalViewPager1 currentPager;
        Integer currentItem;
        if (addaBidBinding2 != null && (currentPager = (VerticalViewPager1) addaBidBinding2.rootView) != null) {
            currentItem = currentPager.getCurrentItem();
        } else {
            currentItem = null;
        }
        // Throws if the binding or the pager is null; onCreateView either sets both or throws
        // first.
        Intrinsics.checkNotNull(currentItem);
        this.currentPage = currentItem;
        PayBoardIndicApplication.logFirebaseEvent("vertical_news_open");
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getSerializable("newsResponse");
        }
        AddaBidBinding addaBidBinding3 = this.binding;
        ImageView imageView;
        if (addaBidBinding3 != null) {
            // Both arrow images start hidden. Only the coachmark branch below shows one of them,
            // and it keeps the other hidden.
            imageView = (ImageView) addaBidBinding3.btnRetry;
        } else {
            imageView = null;
        }
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        AddaBidBinding addaBidBinding4 = this.binding;
        ImageView imageView2;
        if (addaBidBinding4 != null) {
            imageView2 = (ImageView) addaBidBinding4.tvErrorMessageRetryLayout;
        } else {
            imageView2 = null;
        }
        if (imageView2 != null) {
            imageView2.setVisibility(View.GONE);
        }
        AddaBidBinding addaBidBinding5 = this.binding;
        if (addaBidBinding5 != null) {
            View relativeLayout = (RelativeLayout) addaBidBinding5.rlRetry;
            if (relativeLayout != null) {
                // The filter row's clicks go to FilterClickListener variant 0.
                relativeLayout.setOnClickListener(new FilterClickListener(this, 0));
            }
        }
        UserPrefs userPrefs = UserPrefs.getInstance();
        PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
        userPrefs.getClass();
        this.isFeedEnabled = UserPrefs.getShowVerticalVideoCoachmark(application);
        if (this.isFeedEnabled) {
            AddaBidBinding addaBidBinding6 = this.binding;
            if (addaBidBinding6 != null) {
                ImageView imageView3 = (ImageView) addaBidBinding6.btnRetry;
                if (imageView3 != null) {
                    imageView3.setVisibility(View.VISIBLE);
                    AddaBidBinding addaBidBinding7 = this.binding;
                    ImageView imageView4;
                    if (addaBidBinding7 != null) {
                        imageView4 = (ImageView) addaBidBinding7.tvErrorMessageRetryLayout;
                    } else {
                        imageView4 = null;
                    }
                    if (imageView4 != null) {
                        imageView4.setVisibility(View.GONE);
                    }
                    AppUtils.animateArrow(imageView3);
                }
            }
        }
        UserPrefs userPrefs2 = UserPrefs.getInstance();
        Context context = getContext();
        userPrefs2.getClass();
        // With saved categories, each category's id is added to categoryIds as a string and
        // loading goes by category; with none saved, fetchTopNews runs instead. For example, saved
        // categories with ids 3 and 7 give categoryIds "3" and "7".
        if (UserPrefs.getNewsCategories(context) != null) {
            UserPrefs userPrefs3 = UserPrefs.getInstance();
            Context context2 = getContext();
            userPrefs3.getClass();
            ArrayList arrayList = UserPrefs.getNewsCategories(context2);
            Integer count;
            if (arrayList != null) {
                count = arrayList.size();
            } else {
                count = null;
            }
            // The size is taken once before the loop; inside the loop, the prefs list is read
            // again on every pass.
            Intrinsics.checkNotNull(count);
            int size = count;
            for (int i = 0; i < size; i++) {
                UserPrefs userPrefs4 = UserPrefs.getInstance();
                Context context3 = getContext();
                userPrefs4.getClass();
                ArrayList categories = UserPrefs.getNewsCategories(context3);
                CategoryModel categoryModel;
                Long categoryId;
                if (categories != null && (categoryModel = (CategoryModel) categories.get(i)) != null) {
                    categoryId = categoryModel.getId();
                } else {
                    categoryId = null;
                }
                this.categoryIds.add(String.valueOf(categoryId));
            }
            fetchNewsByCategories(this.categoryIds);
        } else {
            fetchTopNews();
        }
        AddaBidBinding addaBidBinding8 = this.binding;
        if (addaBidBinding8 != null) {
            VerticalViewPager1 verticalViewPager12 = (VerticalViewPager1) addaBidBinding8.rootView;
            if (verticalViewPager12 != null) {
                // Page changes are handled by a NewsPageListener that holds this fragment. It is
                // registered after the first request is enqueued, but before any callback can run
                // on the main thread.
                verticalViewPager12.setOnPageChangeListener(new NewsPageListener(this));
            }
        }
        AddaBidBinding addaBidBinding9 = this.binding;
        if (addaBidBinding9 != null) {
            RetryLayoutBinding2 retryLayoutBinding2 = (RetryLayoutBinding2) addaBidBinding9.recyclerViewBid;
            if (retryLayoutBinding2 != null) {
                View textViewLocalized = (TextViewLocalized) retryLayoutBinding2.messageView;
                if (textViewLocalized != null) {
                    // A tap on the retry layout's message view goes to FilterClickListener variant
                    // 1, while the filter row uses variant 0.
                    textViewLocalized.setOnClickListener(new FilterClickListener(this, 1));
                }
            }
        }
    }
}
