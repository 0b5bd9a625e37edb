package androidx.databinding;

import android.view.View;

import com.money91.R;

import app.ui.binding.ContentWithRetryBinding;
import app.ui.binding.FeedLayoutBindingImpl;
import app.ui.binding.GemsBindingImpl;
import app.ui.binding.LayoutLoadingBindingImpl;
import app.ui.binding.PincodeBinding;
import app.ui.binding.RetryLayoutBinding;
import app.ui.binding.RewardDialogBindingImpl;
import app.ui.binding.StepTrackerBinding;
import app.ui.binding.WalletBinding;

/**
 * The app's data-binding mapper (what the data-binding compiler generates for an app module):
 * DataBindingUtil looks this class up by name and asks it for the binding of an inflated
 * data-binding layout. Each layout maps to its binding implementation in app.ui.binding.
 * A layout root carries the tag "layout/&lt;name&gt;_0"; a root with another layout's tag is
 * refused, an untagged root is bound as the layout asked for.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.layout_loading) {
            checkTag(tag, "layout_loading");
            return new LayoutLoadingBindingImpl(view, bindingComponent);
        } else if (layoutId == R.layout.layout_retry) {
            checkTag(tag, "layout_retry");
            return new RetryLayoutBinding(view, bindingComponent);
        } else if (layoutId == R.layout.layout_pincode_mandatory) {
            checkTag(tag, "layout_pincode_mandatory");
            return new PincodeBinding(view, bindingComponent);
        } else if (layoutId == R.layout.daily_task) {
            checkTag(tag, "daily_task");
            return new GemsBindingImpl(view, bindingComponent);
        } else if (layoutId == R.layout.daily_task_claim_transparent) {
            checkTag(tag, "daily_task_claim_transparent");
            return new RewardDialogBindingImpl(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_mini_app_feeds) {
            checkTag(tag, "fragment_mini_app_feeds");
            return new FeedLayoutBindingImpl(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_mini_apps_new) {
            checkTag(tag, "fragment_mini_apps_new");
            return new ContentWithRetryBinding(view, bindingComponent);
        } else if (layoutId == R.layout.lock_screen_mini_app_fragment) {
            checkTag(tag, "lock_screen_mini_app_fragment");
            return new WalletBinding(view, bindingComponent);
        } else if (layoutId == R.layout.fit91_fragment) {
            checkTag(tag, "fit91_fragment");
            return new StepTrackerBinding(view, bindingComponent);
        }
        return null;
    }

    /** No data-binding layout of the app has a merge root. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        switch (tag.substring("layout/".length(), tag.length() - 2)) {
            case "layout_loading":
                return R.layout.layout_loading;
            case "layout_retry":
                return R.layout.layout_retry;
            case "layout_pincode_mandatory":
                return R.layout.layout_pincode_mandatory;
            case "daily_task":
                return R.layout.daily_task;
            case "daily_task_claim_transparent":
                return R.layout.daily_task_claim_transparent;
            case "fragment_mini_app_feeds":
                return R.layout.fragment_mini_app_feeds;
            case "fragment_mini_apps_new":
                return R.layout.fragment_mini_apps_new;
            case "lock_screen_mini_app_fragment":
                return R.layout.lock_screen_mini_app_fragment;
            case "fit91_fragment":
                return R.layout.fit91_fragment;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    private static void checkTag(Object tag, String layoutName) {
        if (tag instanceof String && ((String) tag).startsWith("layout") && !("layout/" + layoutName + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
        }
    }
}
