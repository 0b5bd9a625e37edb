/*
 * Shows a full-screen preview of a chat image whose URLs arrive as one '#'-separated string in the
 * intent extra "gifImg_gifUrl". onCreate inflates the layout and looks up every required child
 * view, building a MultiStateBinding for the bottom bar and then a MultiLayoutBinding for the
 * whole screen. If any view is missing, it throws NullPointerException naming the last id it
 * searched for. Once bound, it loads the first URL with Glide into headerView and, when a second
 * URL exists, hides both progress bars and loads that URL into container. The send button's
 * listener receives the whole unsplit string.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.MultiLayoutBinding;
import app.ui.binding.MultiStateBinding;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

import java.util.Collection;

import kotlin.text.Regex;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

/**
 * this activity used for show a gif image with its captions.
 * It's used in chat
 */
@StabilityInferred(parameters = 0)
public final class GIFSendActivity extends AppCompatActivity {
    /** Read (and never used) by ClickDispatcher, as ImageZoomViewActivity's. */
    public static int initMarker = 0;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Assigned in onCreate only after every required view is found; if a lookup fails it stays
     * null and onCreate throws.
     */
    public MultiLayoutBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Window window = getWindow();
        // Integer.MIN_VALUE is 0x80000000, the value of FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which
        // setStatusBarColor needs in order to take effect.
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(Color.BLACK);
        // Inflated with no parent and not attached; it becomes the content view only after all
        // lookups succeed.
        View view = getLayoutInflater().inflate(R.layout.activity_gif_sending, null, false);
        // id of the view looked up last, reported when it is missing
        int id = R.id.imgCross;
        // Each step stores the id before searching, so a break out of bind leaves id naming the
        // view that was not found, and the code after this block reports it.
        bind: {
            ImageView imgCross = (ImageView) ViewBindings.findChildViewById(view, R.id.imgCross);
            if (imgCross == null) {
                break bind;
            }
            id = R.id.img_gif;
            ImageView imgGif = (ImageView) ViewBindings.findChildViewById(view, R.id.img_gif);
            if (imgGif == null) {
                break bind;
            }
            id = R.id.img_jpg;
            ImageView imgJpg = (ImageView) ViewBindings.findChildViewById(view, R.id.img_jpg);
            if (imgJpg == null) {
                break bind;
            }
            id = R.id.messageBottom_layout;
            View messageBottom = ViewBindings.findChildViewById(view, R.id.messageBottom_layout);
            if (messageBottom == null) {
                break bind;
            }
            // Tracks lookups made inside messageBottom, so a failure there is reported against
            // that view's resources.
            int bottomId = R.id.captionEditText;
            bindBottom: {
                EditTextLocalized captionEditText = (EditTextLocalized) ViewBindings.findChildViewById(messageBottom,
                        R.id.captionEditText);
                if (captionEditText == null) {
                    break bindBottom;
                }
                bottomId = R.id.etLinearLayout;
                LinearLayout etLinearLayout = (LinearLayout) ViewBindings.findChildViewById(messageBottom,
                        R.id.etLinearLayout);
                if (etLinearLayout == null) {
                    break bindBottom;
                }
                bottomId = R.id.imageLock;
                ImageButton imageLock = (ImageButton) ViewBindings.findChildViewById(messageBottom,
                        R.id.imageLock);
                if (imageLock == null) {
                    break bindBottom;
                }
                bottomId = R.id.sendImg;
                ImageButton sendImg = (ImageButton) ViewBindings.findChildViewById(messageBottom,
                        R.id.sendImg);
                if (sendImg == null) {
                    break bindBottom;
                }
                // The cast requires the root of messageBottom_layout to be a ConstraintLayout; any
                // other type throws ClassCastException here.
                MultiStateBinding messageBottomBinding = new MultiStateBinding((ConstraintLayout) messageBottom,
                        captionEditText, etLinearLayout, imageLock, sendImg, 0);
                // These lookups sit inside bindBottom but break out of bind, so a missing one is
                // reported through id against the root view.
                id = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                if (progressBar == null) {
                    break bind;
                }
                id = R.id.progress_bar_img;
                ProgressBar progressBarImg = (ProgressBar) ViewBindings.findChildViewById(view,
                        R.id.progress_bar_img);
                if (progressBarImg == null) {
                    break bind;
                }
                id = R.id.relative;
                RelativeLayout relative = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relative);
                if (relative == null) {
                    break bind;
                }
                id = R.id.rl_list;
                RelativeLayout rlList = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_list);
                if (rlList == null) {
                    break bind;
                }
                id = R.id.txtGroupName;
                TextViewLocalized txtGroupName = (TextViewLocalized) ViewBindings.findChildViewById(view,
                        R.id.txtGroupName);
                if (txtGroupName == null) {
                    break bind;
                }
                id = R.id.txtTitle;
                TextViewLocalized txtTitle = (TextViewLocalized) ViewBindings.findChildViewById(view,
                        R.id.txtTitle);
                if (txtTitle == null) {
                    break bind;
                }

                // Stores the binding and takes its root in one expression, then shows that root.
                ConstraintLayout root = (this.binding = new MultiLayoutBinding((ConstraintLayout) view,
                        imgCross, imgGif, imgJpg, messageBottomBinding, progressBar, progressBarImg, relative,
                        rlList, txtGroupName, txtTitle)).getConstraintRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                setContentView(root);

                // binding was assigned just above, so this check and the matching ones below
                // cannot fail while onCreate runs.
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View footerView = (ProgressBar) this.binding.footerView;
                Intrinsics.checkNotNullExpressionValue(footerView, "binding.progressBarImg");
                // Both progress bars start visible while the images load; only the second-URL
                // branch below hides them.
                footerView.setVisibility(View.VISIBLE);
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View actionView = (ProgressBar) this.binding.actionView;
                Intrinsics.checkNotNullExpressionValue(actionView, "binding.progressBar");
                actionView.setVisibility(View.VISIBLE);

                Bundle extras = getIntent().getExtras();
                // checkNotNull throws if the intent has no extras or no "gifImg_gifUrl" string, so
                // callers must always supply it.
                Intrinsics.checkNotNull(extras);
                String stData = extras.getString("gifImg_gifUrl");
                Intrinsics.checkNotNull(stData);

                // Splits on '#', with 0 meaning no limit; for example "a.gif#b.jpg" gives
                // ["a.gif", "b.jpg"], and a string with no '#' gives a one-element array.
                String[] stringData = (String[]) ((Collection) new Regex("#").split(stData, 0)).toArray(new String[0]);

                Bundle bundle3 = getIntent().getExtras();
                Intrinsics.checkNotNull(bundle3);
                bundle3.getBoolean("isPlay");

                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View iconView = this.binding.iconView;
                // The listener is attached only when the binding provides iconView.
                if (iconView != null) {
                    iconView.setOnClickListener(new ClickDispatcher(this, 3));
                }

                // thumbnail(0.1f) loads the same URL at 10% of the target size. That request then
                // serves as the thumbnail of the full-size request, so a small version can appear
                // first.
                RequestBuilder<Drawable> thumbnailRequest = Glide.with(this)
                        .load(stringData[0])
                        .thumbnail(0.1f);
                Intrinsics.checkNotNullExpressionValue(thumbnailRequest,
                        "with(this)\n            .\u2026IFIMG[0]).thumbnail(0.1f)");
                RequestBuilder<Drawable> thumbnail =
                        Glide.with(this)
                                .load(stringData[0])
                                .thumbnail(thumbnailRequest);
                // DATA caches the downloaded source bytes on disk; the same strategy is used for
                // both URLs.
                DiskCacheStrategy strategy = DiskCacheStrategy.DATA;
                RequestBuilder<Drawable> imageRequest = thumbnail
                        .apply(new RequestOptions().diskCacheStrategy(strategy))
                        .listener(new GifLoadListener(this));
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                imageRequest.into((ImageView) this.binding.headerView);

                // With a single URL, stringData[1] throws ArrayIndexOutOfBoundsException, which
                // the catch below absorbs. The progress bars are then not hidden by this block,
                // and container is neither shown nor loaded.
                try {
                    String jpgImgUrl = stringData[1];
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ProgressBar footerBar = (ProgressBar) this.binding.footerView;
                    Intrinsics.checkNotNullExpressionValue(footerBar, "binding.progressBarImg");
                    ViewUtils.hide(footerBar);
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ProgressBar actionBar = (ProgressBar) this.binding.actionView;
                    Intrinsics.checkNotNullExpressionValue(actionBar, "binding.progressBar");
                    ViewUtils.hide(actionBar);
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View imageView = (ImageView) this.binding.container;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgGif");
                    // container is made visible before the second URL is loaded into it.
                    imageView.setVisibility(View.VISIBLE);
                    RequestBuilder<Drawable> gifRequest = Glide.with(this)
                            .load(jpgImgUrl)
                            .apply(new RequestOptions().diskCacheStrategy(strategy));
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView container = (ImageView) this.binding.container;
                    Intrinsics.checkNotNull(container);
                    gifRequest.into(container);
                } catch (Exception e) {
                    // Any exception ends only this optional second load, and onCreate goes on to
                    // wire the send button.
                    e.getMessage();
                }

                // The listener gets the activity and the full stData string, including both URLs
                // and the '#'.
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) ((MultiStateBinding) this.binding.contentView).fourthView)
                        .setOnClickListener(new com.google.android.material.snackbar.a_2(15, this, stData));
                // Returning here is the only way onCreate finishes without throwing.
                return;
            }
            // Reached only via break bindBottom, so bottomId names the missing view inside
            // messageBottom.
            String resourceName = messageBottom.getResources().getResourceName(bottomId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // getResourceName turns the numeric id into its resource name so the error message is
        // readable.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
