/*
 * Reacts to page changes in the fragment's vertical news pager. While isFeedEnabled is set, it
 * manages two icons from the binding: landing on position 1 shows and animates one of them, and
 * any other position hides both, clears the flag and saves it through UserPrefs. It then asks for
 * more news when the user nears the end of newsList, rebuilding categoryIds from saved categories
 * when any exist. Last, it logs a swipe event by comparing the new position with currentPage. The
 * scroll callbacks do nothing.
 */
package app.media;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.AddaBidBinding;
import com.elrevik.common.models.CategoryModel;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.news.NationalNewsResponse;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class NewsPageListener implements ViewPager.OnPageChangeListener {

    public final NewsPagerFragment fragment;

    public NewsPageListener(NewsPagerFragment newsPagerFragment) {
        this.fragment = newsPagerFragment;
    }

    @Override
    public void onPageSelected(int position) {
        NewsPagerFragment fragment = this.fragment;
        if (fragment.isFeedEnabled) {
            // On position 1 the btnRetry icon stops animating and hides, while the
            // tvErrorMessageRetryLayout icon shows and animates; the flag stays set.
            if (position == 1) {
                AddaBidBinding clearBinding = fragment.binding;
                ImageView errorIcon = clearBinding != null ? ((ImageView) clearBinding.btnRetry) : null;
                if (errorIcon != null) {
                    errorIcon.clearAnimation();
                }
                AddaBidBinding hideBinding = fragment.binding;
                ImageView hiddenErrorIcon = hideBinding != null ? ((ImageView) hideBinding.btnRetry) : null;
                if (hiddenErrorIcon != null) {
                    hiddenErrorIcon.setVisibility(View.GONE);
                }
                AddaBidBinding showBinding = fragment.binding;
                ImageView contentIcon;
                if (showBinding != null && (contentIcon = (ImageView) showBinding.tvErrorMessageRetryLayout) != null) {
                    contentIcon.setVisibility(View.VISIBLE);
                    AppUtils.animateSwipeDown(contentIcon);
                }
            } else {
                AddaBidBinding contentClearBinding = fragment.binding;
                ImageView contentIcon;
                if (contentClearBinding != null && (contentIcon = (ImageView) contentClearBinding.tvErrorMessageRetryLayout) != null) {
                    contentIcon.clearAnimation();
                }
                AddaBidBinding errorClearBinding = fragment.binding;
                ImageView errorIcon = errorClearBinding != null ? ((ImageView) errorClearBinding.btnRetry) : null;
                if (errorIcon != null) {
                    errorIcon.clearAnimation();
                }
                AddaBidBinding contentHideBinding = fragment.binding;
                ImageView hiddenContentIcon = contentHideBinding != null ? ((ImageView) contentHideBinding.tvErrorMessageRetryLayout) : null;
                if (hiddenContentIcon != null) {
                    hiddenContentIcon.setVisibility(View.GONE);
                }
                AddaBidBinding errorHideBinding = fragment.binding;
                ImageView hiddenErrorIcon = errorHideBinding != null ? ((ImageView) errorHideBinding.btnRetry) : null;
                if (hiddenErrorIcon != null) {
                    hiddenErrorIcon.setVisibility(View.GONE);
                }
                // Once cleared and saved, this block is skipped on every later page change, so the
                // icons are handled only until a position other than 1 is selected.
                fragment.isFeedEnabled = false;
                UserPrefs.getInstance().getClass();
                UserPrefs.setShowVerticalVideoCoachmark(PayBoardIndicApplication.getInstance(), fragment.isFeedEnabled);
            }
        }
        ArrayList<NationalNewsResponse> arrayList = fragment.newsList;
        Intrinsics.checkNotNull(arrayList);
        // With 10 items, positions 7, 8 and 9 qualify because each exceeds 10 - 4 = 6. isLoading
        // blocks a second request, and isInitialLoad false, set after an empty page, stops paging.
        // checkNotNull above throws when newsList is null.
        if (position > arrayList.size() - 4 && !fragment.isLoading && fragment.isInitialLoad) {
            UserPrefs.getInstance().getClass();
            ArrayList categories = UserPrefs.getNewsCategories(fragment.getContext());
            ArrayList<String> categoryIds = fragment.categoryIds;
            if (categories == null) {
                // Without saved categories, the ids gathered earlier are reused unchanged.
                fragment.fetchNewsByCategories(categoryIds);
            } else {
                // Saved categories replace the list: it is cleared, then each stored model's id is
                // added as text, and a null entry adds the string "null".
                categoryIds.clear();
                UserPrefs.getInstance().getClass();
                ArrayList categoryList = UserPrefs.getNewsCategories(fragment.getContext());
                Integer num = categoryList != null ? categoryList.size() : null;
                Intrinsics.checkNotNull(num);
                int categoryCnt = num.intValue();
                for (int i = 0; i < categoryCnt; i++) {
                    UserPrefs.getInstance().getClass();
                    ArrayList storedCategories = UserPrefs.getNewsCategories(fragment.getContext());
                    CategoryModel categoryModel = storedCategories != null ? (CategoryModel) storedCategories.get(i) : null;
                    categoryIds.add(String.valueOf(categoryModel != null ? categoryModel.getId() : null));
                }
                fragment.fetchNewsByCategories(categoryIds);
            }
        }
        int previousPage = fragment.currentPage;
        // Moving from 3 to 2 logs vertical_news_swipe_up and from 2 to 3 logs
        // vertical_news_swipe_down; reselecting the same position logs nothing.
        if (previousPage > position) {
            PayBoardIndicApplication.logFirebaseEvent("vertical_news_swipe_up");
        } else if (previousPage < position) {
            PayBoardIndicApplication.logFirebaseEvent("vertical_news_swipe_down");
        }
        // Stored last, so the next call compares against this page.
        fragment.currentPage = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
