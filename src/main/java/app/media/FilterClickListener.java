/*
 * Handles clicks for a NewsPagerFragment, with actionId choosing the behaviour: 0 builds and shows
 * the full-screen category filter dialog, 1 resets paging and reloads news for the stored
 * categories, 2 dismisses the dialog, 3 saves the chosen categories and reloads, and any other
 * value calls fetchNews. The dialog built by action 0 wires its back, show-news and retry views to
 * new instances with actions 2, 3 and 4, so one class serves all of them. All state lives in the
 * fragment's fields, such as progressDialog, categoryIds, pageNumber and newsList, which the
 * branches read and write directly. Action 3 throws if the fragment's categoryAdapter is still
 * null when it runs.
 */
package app.media;

import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;
import app.support.SearchTextWatcher;
import app.ui.binding.AddaBidBinding;
import app.ui.binding.RetryLayoutBinding2;

import com.money91.R;
import com.elrevik.common.models.CategoryModel;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.VerticalViewPager1;

public final class FilterClickListener
implements View.OnClickListener {
    /**
     * Values 0 to 3 select a branch; every other value, including the 4 given to the retry button,
     * falls through to fetchNews.
     */
    public final int actionId;
    public final NewsPagerFragment fragment;

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        if (action == 0) {
            // Opens the full screen news category filter dialog
            NewsPagerFragment newsPagerFragment = this.fragment;
            int stabilityParams = NewsPagerFragment.STABLE_FLAGS;
            Intrinsics.checkNotNullParameter(newsPagerFragment, "this$0");
            // Without an attached activity the click does nothing, which keeps requireActivity
            // below from throwing.
            if (newsPagerFragment.getActivity() != null) {
                // Each click creates a new Dialog and stores it in progressDialog; actions 2 and 3
                // dismiss whichever dialog that field holds when they run.
                newsPagerFragment.progressDialog = new Dialog(newsPagerFragment.requireActivity(), R.style.FullScreenDialogSlideAnimBlack);
                Window window = newsPagerFragment.progressDialog.getWindow();
                if (window != null) {
                    window.addFlags(Integer.MIN_VALUE);
                }
                Dialog dialog = newsPagerFragment.progressDialog;
                Window statusWindow = dialog != null ? dialog.getWindow() : null;
                if (statusWindow != null) {
                    // The status bar colour is read from the white colour resource.
                    statusWindow.setStatusBarColor(newsPagerFragment.getResources().getColor(R.color.white));
                }
                if ((dialog = newsPagerFragment.progressDialog) != null) {
                    dialog.requestWindowFeature(1);
                }
                if ((dialog = newsPagerFragment.progressDialog) != null) {
                    dialog.setContentView(R.layout.news_filter);
                }
                if ((dialog = newsPagerFragment.progressDialog) != null && (window = dialog.getWindow()) != null) {
                    // The filter fills the screen; this must follow setContentView to apply to the
                    // inflated layout.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                dialog = newsPagerFragment.progressDialog;
                // These lookups must follow setContentView, since before it the dialog has no
                // views to find; the results go into fragment fields so the fragment's other
                // methods can reach the list, retry button, error layout and error text.
                newsPagerFragment.recyclerView = dialog != null ? (RecyclerView)dialog.findViewById(R.id.recyclerViewNewsFilter) : null;
                dialog = newsPagerFragment.progressDialog;
                newsPagerFragment.retryButton = dialog != null ? (Button)dialog.findViewById(R.id.btn_retry) : null;
                dialog = newsPagerFragment.progressDialog;
                if (dialog != null) {
                    dialog.findViewById(R.id.rl_progress_bar);
                }
                dialog = newsPagerFragment.progressDialog;
                newsPagerFragment.errorLayout = dialog != null ? (RelativeLayout)dialog.findViewById(R.id.rl_retry) : null;
                dialog = newsPagerFragment.progressDialog;
                newsPagerFragment.errorText = dialog != null ? (TextView)dialog.findViewById(R.id.tv_error_message_retry_layout) : null;
                LinearLayoutManager layoutManager = new LinearLayoutManager(newsPagerFragment.getActivity(), LinearLayoutManager.VERTICAL, false);
                RecyclerView recyclerView = newsPagerFragment.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(layoutManager);
                }
                // News is requested after the recycler has its layout manager but before the
                // dialog is shown.
                newsPagerFragment.fetchNews();
                dialog = newsPagerFragment.progressDialog;
                View backView = dialog != null ? (ImageView)dialog.findViewById(R.id.ivBack) : null;
                if (backView != null) {
                    // Back inside the dialog uses action 2, which only dismisses the dialog.
                    backView.setOnClickListener(new FilterClickListener(newsPagerFragment, 2));
                }
                dialog = newsPagerFragment.progressDialog;
                View showNewsView = dialog != null ? (RelativeLayout)dialog.findViewById(R.id.rlShowNews) : null;
                if (showNewsView != null) {
                    // The show-news row uses action 3, which validates and applies the selected
                    // categories.
                    showNewsView.setOnClickListener(new FilterClickListener(newsPagerFragment, 3));
                }
                dialog = newsPagerFragment.progressDialog;
                EditText searchText = dialog != null ? (EditText)dialog.findViewById(R.id.etSearchCategory) : null;
                if (searchText != null) {
                    // Code 7 distinguishes this category search from the city search, which uses
                    // code 5.
                    searchText.addTextChangedListener(new SearchTextWatcher(newsPagerFragment, 7));
                }
                View retryView = newsPagerFragment.retryButton;
                if (retryView != null) {
                    // Action 4 has no branch of its own, so retry ends in the final fetchNews
                    // call.
                    retryView.setOnClickListener(new FilterClickListener(newsPagerFragment, 4));
                }
                dialog = newsPagerFragment.progressDialog;
                if (dialog != null) {
                    // Showing comes last, after every view in the dialog has its listeners.
                    dialog.show();
                }
            }
            return;
        }
        if (action == 1) {
            // Reloads the news for the stored categories, or the top news when none are stored
            NewsPagerFragment newsPagerFragment = this.fragment;
            int stabilityParams = NewsPagerFragment.STABLE_FLAGS;
            Intrinsics.checkNotNullParameter(newsPagerFragment, "this$0");
            AddaBidBinding binding = newsPagerFragment.binding;
            RetryLayoutBinding2 retryLayoutBinding;
            View retryLayout;
            // The retry layout is reached through the binding's recyclerViewBid and its
            // buttonPrimary; a null at any step leaves nothing to hide.
            if (binding != null && (retryLayoutBinding = (RetryLayoutBinding2)binding.recyclerViewBid) != null) {
                retryLayout = (RelativeLayout)retryLayoutBinding.buttonPrimary;
            } else {
                retryLayout = null;
            }
            if (retryLayout != null) {
                // Hides the retry layout while the reload runs.
                retryLayout.setVisibility(View.GONE);
            }
            // Resets paging so the reload starts from page zero as a first load.
            newsPagerFragment.isLoading = false;
            newsPagerFragment.isInitialLoad = true;
            newsPagerFragment.pageNumber = 0;
            ArrayList categoryIds = newsPagerFragment.categoryIds;
            // Cleared so ids from an earlier reload do not pile up in the same list.
            categoryIds.clear();
            // A null stored list falls back to top news, while an empty non-null list gives a
            // count of 0 and calls fetchNewsByCategories with no ids.
            if (UserPrefs.getInstance().getNewsCategories(newsPagerFragment.getContext()) == null) {
                newsPagerFragment.fetchTopNews();
                return;
            }
            ArrayList categories = UserPrefs.getInstance().getNewsCategories(newsPagerFragment.getContext());
            Integer categoryCount = categories != null ? Integer.valueOf(categories.size()) : null;
            Intrinsics.checkNotNull(categoryCount);
            int count = categoryCount;
            // The stored list is read again on each pass; a null model yields the string "null".
            // For example, stored categories with ids 3 and 9 give ["3", "9"].
            for (int i = 0; i < count; ++i) {
                ArrayList storedCategories = UserPrefs.getInstance().getNewsCategories(newsPagerFragment.getContext());
                CategoryModel model;
                Long id;
                if (storedCategories != null && (model = (CategoryModel)storedCategories.get(i)) != null) {
                    id = model.getId();
                } else {
                    id = null;
                }
                categoryIds.add(String.valueOf(id));
            }
            newsPagerFragment.fetchNewsByCategories(categoryIds);
            return;
        }
        if (action == 2) {
            NewsPagerFragment newsPagerFragment = this.fragment;
            int stabilityParams = NewsPagerFragment.STABLE_FLAGS;
            Intrinsics.checkNotNullParameter(newsPagerFragment, "this$0");
            Dialog dialog = newsPagerFragment.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        if (action == 3) {
            // Applies the selected categories, or asks the user to pick at least one
            NewsPagerFragment newsPagerFragment = this.fragment;
            int stabilityParams = NewsPagerFragment.STABLE_FLAGS;
            Intrinsics.checkNotNullParameter(newsPagerFragment, "this$0");
            CategoryAdapter categorySelector = newsPagerFragment.categoryAdapter;
            // If categoryAdapter is null, selectedCount is null and checkNotNull throws.
            Integer selectedCount = categorySelector != null ? Integer.valueOf(categorySelector.getSelectedCategories().size()) : null;
            Intrinsics.checkNotNull(selectedCount);
            if (selectedCount.intValue() > 0) {
                newsPagerFragment.pageNumber = 0;
                // The cleared list is the same object handed to the new FeedPagerAdapter.
                ArrayList newsList = newsPagerFragment.newsList;
                if (newsList != null) {
                    newsList.clear();
                }
                FragmentManager fragmentManager = newsPagerFragment.childFragmentManager;
                if (fragmentManager != null) {
                    // When childFragmentManager is null the previous feedPagerAdapter is kept and
                    // set on the pager again.
                    newsPagerFragment.feedPagerAdapter = new FeedPagerAdapter(fragmentManager, newsList);
                }
                AddaBidBinding binding = newsPagerFragment.binding;
                VerticalViewPager1 viewPager = binding != null ? (VerticalViewPager1)binding.rootView : null;
                if (viewPager != null) {
                    viewPager.setAdapter(newsPagerFragment.feedPagerAdapter);
                }
                binding = newsPagerFragment.binding;
                viewPager = binding != null ? (VerticalViewPager1)binding.rootView : null;
                if (viewPager != null) {
                    // After jumping to the first page, the pager's current item, normally 0, is
                    // copied into currentPage; checkNotNull throws if the binding or pager is
                    // missing.
                    viewPager.setCurrentItem(0);
                }
                binding = newsPagerFragment.binding;
                Integer currentItem;
                if (binding != null && (viewPager = (VerticalViewPager1)binding.rootView) != null) {
                    currentItem = viewPager.getCurrentItem();
                } else {
                    currentItem = null;
                }
                Intrinsics.checkNotNull(currentItem);
                newsPagerFragment.currentPage = currentItem;
                UserPrefs userPrefs = UserPrefs.getInstance();
                Context context = newsPagerFragment.getContext();
                CategoryAdapter savedSelector = newsPagerFragment.categoryAdapter;
                ArrayList selectedCategories = savedSelector != null ? savedSelector.getSelectedCategories() : null;
                // The selection is saved so that action 1 later reloads the same categories.
                userPrefs.setNewsCategories(context, selectedCategories);
                ArrayList selectedIds = new ArrayList<>();
                CategoryAdapter selector = newsPagerFragment.categoryAdapter;
                ArrayList categories = selector != null ? selector.getSelectedCategories() : null;
                Intrinsics.checkNotNull(categories);
                int size = categories.size();
                // Builds the id strings in selection order; a null model gives "null", as in
                // action 1.
                for (int i = 0; i < size; ++i) {
                    CategoryAdapter currentSelector = newsPagerFragment.categoryAdapter;
                    Intrinsics.checkNotNull(currentSelector);
                    CategoryModel model = (CategoryModel)currentSelector.getSelectedCategories().get(i);
                    selectedIds.add(String.valueOf(model != null ? Long.valueOf(model.getId()) : null));
                }
                newsPagerFragment.fetchNewsByCategories(selectedIds);
                Dialog dialog = newsPagerFragment.progressDialog;
                Boolean isShowing = null;
                if (dialog != null) {
                    isShowing = dialog.isShowing();
                }
                // Throws when progressDialog is null; the dialog is dismissed only while it is
                // showing.
                Intrinsics.checkNotNull(isShowing);
                if (isShowing) {
                    Dialog shownDialog = newsPagerFragment.progressDialog;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }
            } else {
                Context context = newsPagerFragment.getContext();
                Context resourceContext = newsPagerFragment.getContext();
                // The message stays empty when there is no context or when the application does
                // not implement ScrollStateAware; otherwise it is resolved like the state label in
                // CityFragment.
                String message = "";
                if (resourceContext != null) {
                    Context applicationContext = resourceContext.getApplicationContext();
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        message = StringResolver.resolve(applicationContext, R.string.category_check, ((PayBoardIndicApplication)applicationContext).languageStrings);
                        if (message == null) {
                            message = com.fasterxml.jackson.databind.node.b_2.i(resourceContext, R.string.category_check, "context.resources.getString(resName)");
                        }
                    }
                    message = StringsKt.replace(message, "\\n", "\n", false);
                }
                // If the context is missing the message stays empty.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Reached for every actionId other than 0 to 3, including 4 from the retry button.
        NewsPagerFragment newsPagerFragment = this.fragment;
        int stabilityParams = NewsPagerFragment.STABLE_FLAGS;
        Intrinsics.checkNotNullParameter(newsPagerFragment, "this$0");
        newsPagerFragment.fetchNews();
    }

    /**
     * The integer is kept as actionId and decides which branch onClick runs.
     */
    public FilterClickListener(NewsPagerFragment newsPagerFragment, int n) {
        this.actionId = n;
        this.fragment = newsPagerFragment;
    }
}
