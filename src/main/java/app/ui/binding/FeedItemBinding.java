/*
 * Holds the child views of several different item layouts in one class. Each constructor fixes tag
 * and fills the same fourteen fields with whatever widget types its layout has, so most fields are
 * declared as View or Object and reading one needs a cast that matches tag. bind does not inflate
 * anything: it looks up the children of an existing RelativeLayout root and builds the tag-4
 * shape. getRoot and getContentLayout switch on tag to return the right root with its concrete
 * type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.brarovex.neopop.PopFrameLayout;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

public final class FeedItemBinding implements ViewBinding {
    // Selects which of the layouts sharing this class the instance binds
    public final int tag;
    /**
     * Every constructor receives a RelativeLayout here, so getRoot can return it directly for tags
     * 2, 4 and 5.
     */
    public final RelativeLayout rlRoot;

    /**
     * Declared as View because the stored type depends on the tag: an EditText for tag 2 and an
     * ImageView for the others.
     */
    public final View ivComment;
    public final View ivLike;
    /**
     * Object rather than View because tag 3 stores a LayoutRetryBinding here, which is a binding
     * and not a view. Other tags store an ImageView, FloatingActionButton, PopFrameLayout or
     * EditTextLocalized.
     */
    public final Object ivShare;
    /**
     * Holds the layout root for tags 0 and 1 (a ConstraintLayout) and for tag 3 (a
     * CoordinatorLayout). The getters cast it back, so it must keep those types for those tags.
     */
    public final View lnrBookmarkRoot;
    /**
     * Object because tag 3 stores a LayoutLoadingBinding here instead of a view.
     */
    public final Object llShareCount;
    /**
     * Object because tag 5 stores a LayoutLoadingBinding here. Other tags store a CardView,
     * RelativeLayout or LinearLayout.
     */
    public final Object lnrComment;
    public final View lnrLike;
    public final View tvBookmark;
    /**
     * For the tag-4 instance that bind builds, this is the same RelativeLayout object as rlRoot.
     */
    public final View rlRootCopy;
    /**
     * These three text fields are TextViewLocalized under every tag, so they can be used without a
     * cast.
     */
    public final TextViewLocalized tvCommentsCount;
    public final TextViewLocalized tvLikes;
    public final TextViewLocalized tvShareCount;
    public final View viewExtra;

    /**
     * Looks up each required child of the given root by id in a fixed order and builds a tag-4
     * instance only if all twelve are found. The local i always holds the id currently being
     * looked up, so on the first null the thrown NullPointerException names that id.
     */
    public static FeedItemBinding bind(View view) {
        int i = R.id.ivBookmark;
        // Each lookup casts straight to the expected widget type. A child with the right id but a
        // different class therefore fails with ClassCastException, not with the missing-view
        // error.
        ImageView bookmarkIcon = (ImageView) ViewBindings.findChildViewById(view, i);
        if (bookmarkIcon != null) {
            i = R.id.ivComment;
            ImageView commentIcon = (ImageView) ViewBindings.findChildViewById(view, i);
            if (commentIcon != null) {
                i = R.id.iv_like;
                ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                if (likeIcon != null) {
                    i = R.id.ivShare;
                    ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (shareIcon != null) {
                        i = R.id.ll_share_count;
                        LinearLayout shareCountLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (shareCountLayout != null) {
                            i = R.id.lnrBookmark;
                            LinearLayout bookmarkLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (bookmarkLayout != null) {
                                i = R.id.lnrComment;
                                LinearLayout commentLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (commentLayout != null) {
                                    i = R.id.lnrLike;
                                    LinearLayout likeLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (likeLayout != null) {
                                        // The root itself must be a RelativeLayout. It is cast
                                        // here and passed twice to the constructor, as rlRoot and
                                        // as rlRootCopy.
                                        RelativeLayout relativeLayout = (RelativeLayout) view;
                                        i = R.id.tv_Bookmark;
                                        TextViewLocalized textViewLocalized = (TextViewLocalized) ViewBindings.findChildViewById(view, i);
                                        if (textViewLocalized != null) {
                                            i = R.id.tv_comments_count;
                                            TextViewLocalized textViewLocalized2 = (TextViewLocalized) ViewBindings.findChildViewById(view, i);
                                            if (textViewLocalized2 != null) {
                                                i = R.id.tv_likes;
                                                TextViewLocalized textViewLocalized3 = (TextViewLocalized) ViewBindings.findChildViewById(view, i);
                                                if (textViewLocalized3 != null) {
                                                    i = R.id.tv_share_count;
                                                    TextViewLocalized textViewLocalized4 = (TextViewLocalized) ViewBindings.findChildViewById(view, i);
                                                    if (textViewLocalized4 != null) {
                                                        // Arguments go to the tag-4 constructor by position,
                                                        // so reordering this list changes which field each
                                                        // view lands in.
                                                        return new FeedItemBinding(relativeLayout, bookmarkIcon, commentIcon, likeIcon, shareIcon, shareCountLayout, bookmarkLayout, commentLayout, likeLayout, relativeLayout, textViewLocalized, textViewLocalized2, textViewLocalized3, textViewLocalized4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if ivBookmark and ivComment
        // exist but iv_like does not, i still equals R.id.iv_like, and getResourceName turns it
        // into the full "package:id/iv_like" name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Casts lnrBookmarkRoot to ConstraintLayout for every tag, so it is valid only for tags 0 and
     * 1, whose constructors store a ConstraintLayout there. For tag 2, for instance, the field
     * holds an EditText and the cast throws ClassCastException.
     */
    public ConstraintLayout getContentLayout() {
        switch (tag) {
            case 0:
                return (ConstraintLayout) lnrBookmarkRoot;
            default:
                return (ConstraintLayout) lnrBookmarkRoot;
        }
    }

    /**
     * Returns the view each layout shape uses as its root. That is the ConstraintLayout from
     * getContentLayout for tags 0 and 1, the CoordinatorLayout in lnrBookmarkRoot for tag 3, and
     * rlRoot for tags 2, 4 and any other value, which covers tag 5.
     */
    @Override
    public View getRoot() {
        switch (tag) {
            case 0:
                return getContentLayout();
            case 1:
                return getContentLayout();
            case 2:
                return rlRoot;
            case 3:
                return (CoordinatorLayout) lnrBookmarkRoot;
            case 4:
                return rlRoot;
            default:
                return rlRoot;
        }
    }

    /**
     * Tag-0 shape: a ConstraintLayout root in lnrBookmarkRoot, CardViews in llShareCount and
     * lnrComment, a RecyclerView in rlRootCopy and a SearchView in viewExtra.
     */
    public FeedItemBinding(ConstraintLayout lnrBookmarkRoot, ImageView ivComment, TextViewLocalized tvCommentsCount, CardView llShareCount, ImageView ivLike, TextView lnrLike, TextViewLocalized tvLikes, CardView lnrComment, ImageView ivShare, TextView tvBookmark, RecyclerView rlRootCopy, SearchView viewExtra, RelativeLayout rlRoot, TextViewLocalized tvShareCount) {
        this.tag = 0;
        this.lnrBookmarkRoot = lnrBookmarkRoot;
        this.ivComment = ivComment;
        this.tvCommentsCount = tvCommentsCount;
        this.llShareCount = llShareCount;
        this.ivLike = ivLike;
        this.lnrLike = lnrLike;
        this.tvLikes = tvLikes;
        this.lnrComment = lnrComment;
        this.ivShare = ivShare;
        this.tvBookmark = tvBookmark;
        this.rlRootCopy = rlRootCopy;
        this.viewExtra = viewExtra;
        this.rlRoot = rlRoot;
        this.tvShareCount = tvShareCount;
    }

    /**
     * Tag-1 shape: also a ConstraintLayout root. It holds a FloatingActionButton in ivShare,
     * RecyclerViews in both rlRootCopy and llShareCount, and an EditText in tvBookmark.
     */
    public FeedItemBinding(ConstraintLayout lnrBookmarkRoot, ConstraintLayout ivLike, TextViewLocalized tvCommentsCount, FloatingActionButton ivShare, ImageView ivComment, RecyclerView rlRootCopy, RecyclerView llShareCount, RelativeLayout rlRoot, RelativeLayout lnrComment, EditText tvBookmark, ConstraintLayout viewExtra, TextView lnrLike, TextViewLocalized tvLikes, TextViewLocalized tvShareCount) {
        this.tag = 1;
        this.lnrBookmarkRoot = lnrBookmarkRoot;
        this.ivLike = ivLike;
        this.tvCommentsCount = tvCommentsCount;
        this.ivShare = ivShare;
        this.ivComment = ivComment;
        this.rlRootCopy = rlRootCopy;
        this.llShareCount = llShareCount;
        this.rlRoot = rlRoot;
        this.lnrComment = lnrComment;
        this.tvBookmark = tvBookmark;
        this.viewExtra = viewExtra;
        this.lnrLike = lnrLike;
        this.tvLikes = tvLikes;
        this.tvShareCount = tvShareCount;
    }

    /**
     * Tag-2 shape: rlRoot is the root. ivLike and ivShare hold PopFrameLayouts, and
     * lnrBookmarkRoot and ivComment hold EditTexts, so getContentLayout must not be called on this
     * shape.
     */
    public FeedItemBinding(RelativeLayout rlRoot, CardView llShareCount, EditText lnrBookmarkRoot, EditText ivComment, PopFrameLayout ivLike, PopFrameLayout ivShare, LinearLayout lnrComment, LinearLayout lnrLike, RelativeLayout tvBookmark, RelativeLayout rlRootCopy, TextViewLocalized tvCommentsCount, TextViewLocalized tvLikes, TextViewLocalized tvShareCount, TextViewLocalized viewExtra) {
        this.tag = 2;
        this.rlRoot = rlRoot;
        this.llShareCount = llShareCount;
        this.lnrBookmarkRoot = lnrBookmarkRoot;
        this.ivComment = ivComment;
        this.ivLike = ivLike;
        this.ivShare = ivShare;
        this.lnrComment = lnrComment;
        this.lnrLike = lnrLike;
        this.tvBookmark = tvBookmark;
        this.rlRootCopy = rlRootCopy;
        this.tvCommentsCount = tvCommentsCount;
        this.tvLikes = tvLikes;
        this.tvShareCount = tvShareCount;
        this.viewExtra = viewExtra;
    }

    /**
     * Tag-4 shape, the one bind builds. Every field holds a plain view: ImageViews in ivComment,
     * ivLike, ivShare and lnrBookmarkRoot, and LinearLayouts in llShareCount, lnrComment, lnrLike
     * and tvBookmark.
     */
    public FeedItemBinding(RelativeLayout rlRoot, ImageView ivComment, ImageView ivLike, ImageView ivShare, ImageView lnrBookmarkRoot, LinearLayout llShareCount, LinearLayout lnrComment, LinearLayout lnrLike, LinearLayout tvBookmark, RelativeLayout rlRootCopy, TextViewLocalized tvCommentsCount, TextViewLocalized tvLikes, TextViewLocalized tvShareCount, TextViewLocalized viewExtra) {
        this.tag = 4;
        this.rlRoot = rlRoot;
        this.ivComment = ivComment;
        this.ivLike = ivLike;
        this.ivShare = ivShare;
        this.lnrBookmarkRoot = lnrBookmarkRoot;
        this.llShareCount = llShareCount;
        this.lnrComment = lnrComment;
        this.lnrLike = lnrLike;
        this.tvBookmark = tvBookmark;
        this.rlRootCopy = rlRootCopy;
        this.tvCommentsCount = tvCommentsCount;
        this.tvLikes = tvLikes;
        this.tvShareCount = tvShareCount;
        this.viewExtra = viewExtra;
    }

    /**
     * Tag-3 shape: the root is the CoordinatorLayout in lnrBookmarkRoot. Two fields carry included
     * bindings rather than views: a LayoutRetryBinding in ivShare and a LayoutLoadingBinding in
     * llShareCount.
     */
    public FeedItemBinding(CoordinatorLayout lnrBookmarkRoot, RecyclerView rlRootCopy, TextViewLocalized tvCommentsCount, LinearLayout ivLike, LayoutRetryBinding ivShare, RelativeLayout rlRoot, LayoutLoadingBinding llShareCount, TextViewLocalized tvLikes, LinearLayout lnrComment, LinearLayout lnrLike, EditTextLocalized tvBookmark, LinearLayout viewExtra, TextViewLocalized tvShareCount, ImageView ivComment) {
        this.tag = 3;
        this.lnrBookmarkRoot = lnrBookmarkRoot;
        this.rlRootCopy = rlRootCopy;
        this.tvCommentsCount = tvCommentsCount;
        this.ivLike = ivLike;
        this.ivShare = ivShare;
        this.rlRoot = rlRoot;
        this.llShareCount = llShareCount;
        this.tvLikes = tvLikes;
        this.lnrComment = lnrComment;
        this.lnrLike = lnrLike;
        this.tvBookmark = tvBookmark;
        this.viewExtra = viewExtra;
        this.tvShareCount = tvShareCount;
        this.ivComment = ivComment;
    }

    /**
     * Tag-5 shape: rlRoot is the root, lnrBookmarkRoot holds a BarVisualizer, rlRootCopy a
     * SeekBar, and lnrComment a LayoutLoadingBinding.
     */
    public FeedItemBinding(RelativeLayout rlRoot, BarVisualizer lnrBookmarkRoot, TextViewLocalized tvCommentsCount, EditTextLocalized ivShare, ImageView ivComment, ImageView ivLike, LinearLayout llShareCount, LayoutLoadingBinding lnrComment, RelativeLayout lnrLike, RelativeLayout tvBookmark, SeekBar rlRootCopy, TextViewLocalized tvLikes, TextViewLocalized tvShareCount, TextViewLocalized viewExtra) {
        this.tag = 5;
        this.rlRoot = rlRoot;
        this.lnrBookmarkRoot = lnrBookmarkRoot;
        this.tvCommentsCount = tvCommentsCount;
        this.ivShare = ivShare;
        this.ivComment = ivComment;
        this.ivLike = ivLike;
        this.llShareCount = llShareCount;
        this.lnrComment = lnrComment;
        this.lnrLike = lnrLike;
        this.tvBookmark = tvBookmark;
        this.rlRootCopy = rlRootCopy;
        this.tvLikes = tvLikes;
        this.tvShareCount = tvShareCount;
        this.viewExtra = viewExtra;
    }

    /**
     * Returns rlRoot whatever the tag. For tags 0, 1 and 3, getRoot returns lnrBookmarkRoot
     * instead, so the two getters can give different views.
     */
    public RelativeLayout getRootLayout() {
        return rlRoot;
    }
}
