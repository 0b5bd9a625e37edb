/*
 * Inflates one of two shimmer placeholder layouts and wraps its ShimmerFrameLayout root, recording
 * which layout with variantIndex 0 or 1. Each factory checks that three child views exist before
 * building the binding, but keeps only the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;

public final class ShimmerItemBinding2 implements ViewBinding {
    public final int variantIndex;
    public final ShimmerFrameLayout shimmerRoot;

    public static ShimmerItemBinding2 inflateCommunitiesShimmer(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the view itself.
        View root = inflater.inflate(R.layout.home_earn_crypto_communities_shimmer, parent, false);

        // missingId always names the view being checked, so when a lookup returns null it already
        // holds the failing id. For example, if ivCommunity is found but tvCommunityFollowerCount
        // is not, the exception names tvCommunityFollowerCount.
        int missingId = R.id.ivCommunity;
        ImageView communityIcon = (ImageView) ViewBindings.findChildViewById(root, missingId);
        if (communityIcon != null) {
            missingId = R.id.tvCommunityFollowerCount;
            TextViewLocalized followerCount = (TextViewLocalized) ViewBindings.findChildViewById(root, missingId);
            if (followerCount != null) {
                missingId = R.id.tvCommunityName;
                TextViewLocalized communityName = (TextViewLocalized) ViewBindings.findChildViewById(root, missingId);
                if (communityName != null) {
                    // The root is cast to ShimmerFrameLayout, so the layout's top view must be
                    // one.
                    return new ShimmerItemBinding2((ShimmerFrameLayout) root, 0);
                }
            }
        }

        // getResourceName turns the int id into its resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ShimmerItemBinding2 inflateRewardsShimmer(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.home_spend_rewards_get_discounts_shimmer, parent, false);

        int missingId = R.id.ivRewards;
        ImageView rewardsIcon = (ImageView) ViewBindings.findChildViewById(root, missingId);
        if (rewardsIcon != null) {
            missingId = R.id.tvDaldeNixDescription;
            TextViewLocalized description = (TextViewLocalized) ViewBindings.findChildViewById(root, missingId);
            if (description != null) {
                missingId = R.id.tvDaldeNixName;
                TextViewLocalized name = (TextViewLocalized) ViewBindings.findChildViewById(root, missingId);
                if (name != null) {
                    // Same checks as the communities factory, with variant 1 marking the rewards
                    // layout.
                    return new ShimmerItemBinding2((ShimmerFrameLayout) root, 1);
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ShimmerItemBinding2(ShimmerFrameLayout ct, int viewType) {
        this.variantIndex = viewType;
        this.shimmerRoot = ct;
    }

    @Override
    public final View getRoot() {
        // Only a default branch exists, so both variants return shimmerRoot.
        int variant = variantIndex;
        ShimmerFrameLayout root = shimmerRoot;
        switch (variant) {
            default:
                return root;
        }
    }
}
