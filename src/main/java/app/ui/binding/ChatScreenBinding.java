/*
 * Binds the chat screen's input area: send and mic buttons, an emoticon message field, lock,
 * slide-cancel and effect views, a reply area and a time label. bind walks the inflated view
 * through twenty-two required ids and hands the found views to the constructor, with the root view
 * filling both rootLayout and rootContainer. getRoot then returns that root. Several fields take
 * names different from their ids, so renaming an id means changing the lookup in bind, not the
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrinia.emoticongifkeyboard.widget.EmoticonEditText;
import com.money91.R;

/**
 * Every field is final and set once by the constructor. An instance returned by bind has no null
 * field, because bind throws before construction if any lookup fails.
 */
public final class ChatScreenBinding implements ViewBinding {
    public final ImageButton btnChatMic;

    public final ImageButton btnChatSend;

    /**
     * Found under the dustin id; dustinCoverImage below comes from dustin_cover.
     */
    public final ImageView dustinImage;

    public final EmoticonEditText messageInput;

    public final ImageView dustinCoverImage;

    /**
     * A CardView found under the layoutLock id.
     */
    public final CardView lockLayout;

    public final ImageView micImage;

    /**
     * From imageViewLock; lockArrowImage comes from imageViewLockArrow and micImage from
     * imageViewMic.
     */
    public final ImageView lockImage;

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    public final ImageView lockArrowImage;

    /**
     * Declared as an ImageButton and found under the smileImageView id.
     */
    public final ImageButton smileButton;

    /**
     * The same object as rootLayout when built by bind, which passes the root for both parameters.
     */
    public final ConstraintLayout rootContainer;

    public final View layoutEffect2;

    public final ImageButton menuTool;

    /**
     * From ivSlideCancelArrow; slideCancelLayout comes from layoutSlideCancel.
     */
    public final ImageView slideCancelArrow;

    public final LinearLayout slideCancelLayout;

    /**
     * From textViewTime, and a plain TextView rather than a localized one.
     */
    public final TextView timeText;

    public final View layoutEffect1;

    /**
     * A LinearLayout found under the replyLayout id.
     */
    public final LinearLayout replyLayout;

    /**
     * Parameters come in a different order from the field declarations, and many share a type: six
     * are ImageView and four are ImageButton. Swapping two same-typed arguments still compiles but
     * binds the wrong view, so bind's call must follow this order exactly.
     */
    public ChatScreenBinding(ConstraintLayout rootLayout, ImageButton btnChatMic, ImageButton btnChatSend,
                             ImageView dustinImage, ImageView dustinCoverImage, EmoticonEditText messageInput,
                             ImageView lockImage, ImageView lockArrowImage, ImageView micImage,
                             ImageView slideCancelArrow, View layoutEffect1, View layoutEffect2,
                             CardView lockLayout, LinearLayout slideCancelLayout, ImageButton menuTool,
                             ConstraintLayout rootContainer, LinearLayout replyLayout, ImageButton smileButton,
                             TextView timeText) {
        this.rootLayout = rootLayout;
        this.btnChatMic = btnChatMic;
        this.btnChatSend = btnChatSend;
        this.dustinImage = dustinImage;
        this.dustinCoverImage = dustinCoverImage;
        this.messageInput = messageInput;
        this.lockImage = lockImage;
        this.lockArrowImage = lockArrowImage;
        this.micImage = micImage;
        this.slideCancelArrow = slideCancelArrow;
        this.layoutEffect1 = layoutEffect1;
        this.layoutEffect2 = layoutEffect2;
        this.lockLayout = lockLayout;
        this.slideCancelLayout = slideCancelLayout;
        this.menuTool = menuTool;
        this.rootContainer = rootContainer;
        this.replyLayout = replyLayout;
        this.smileButton = smileButton;
        this.timeText = timeText;
    }

    /**
     * Each lookup runs only after the previous one succeeded, and id is reassigned before every
     * lookup, so the exception names the first missing view. For example, a layout lacking
     * layoutLock passes the first twelve lookups and fails with R.id.layoutLock in id.
     */
    public static ChatScreenBinding bind(View view) {
        int id = R.id.btn_chatscreen_mic;
        ImageButton btnChatMic = ViewBindings.findChildViewById(view, id);
        if (btnChatMic != null) {
            id = R.id.btn_chatscreen_send;
            ImageButton btnChatSend = ViewBindings.findChildViewById(view, id);
            if (btnChatSend != null) {
                id = R.id.dustin;
                ImageView dustinImage = ViewBindings.findChildViewById(view, id);
                if (dustinImage != null) {
                    id = R.id.dustin_cover;
                    ImageView dustinCoverImage = ViewBindings.findChildViewById(view, id);
                    if (dustinCoverImage != null) {
                        id = R.id.edt_chatscreen_typeyourmessage;
                        EmoticonEditText messageInput = ViewBindings.findChildViewById(view, id);
                        if (messageInput != null) {
                            // This view, like mediaButton, menuButton, messageLock and
                            // textViewSlide further down, must be present for bind to succeed,
                            // even though the constructor takes no parameter for it.
                            id = R.id.etLinearLayout;
                            LinearLayout etLinearLayout = ViewBindings.findChildViewById(view, id);
                            if (etLinearLayout != null) {
                                id = R.id.imageViewLock;
                                ImageView imageViewLock = ViewBindings.findChildViewById(view, id);
                                if (imageViewLock != null) {
                                    id = R.id.imageViewLockArrow;
                                    ImageView imageViewLockArrow = ViewBindings.findChildViewById(view, id);
                                    if (imageViewLockArrow != null) {
                                        id = R.id.imageViewMic;
                                        ImageView imageViewMic = ViewBindings.findChildViewById(view, id);
                                        if (imageViewMic != null) {
                                            id = R.id.ivSlideCancelArrow;
                                            ImageView ivSlideCancelArrow = ViewBindings.findChildViewById(view, id);
                                            if (ivSlideCancelArrow != null) {
                                                id = R.id.layoutEffect1;
                                                View layoutEffect1 = ViewBindings.findChildViewById(view, id);
                                                if (layoutEffect1 != null) {
                                                    id = R.id.layoutEffect2;
                                                    View layoutEffect2 = ViewBindings.findChildViewById(view, id);
                                                    if (layoutEffect2 != null) {
                                                        id = R.id.layoutLock;
                                                        CardView layoutLock = ViewBindings.findChildViewById(view, id);
                                                        if (layoutLock != null) {
                                                            id = R.id.layoutSlideCancel;
                                                            LinearLayout layoutSlideCancel = ViewBindings.findChildViewById(view, id);
                                                            if (layoutSlideCancel != null) {
                                                                id = R.id.mediaButton;
                                                                ImageButton mediaButton = ViewBindings.findChildViewById(view, id);
                                                                if (mediaButton != null) {
                                                                    id = R.id.menuButton;
                                                                    ImageButton menuButton = ViewBindings.findChildViewById(view, id);
                                                                    if (menuButton != null) {
                                                                        id = R.id.menuTool;
                                                                        ImageButton menuTool = ViewBindings.findChildViewById(view, id);
                                                                        if (menuTool != null) {
                                                                            // The cast sits after seventeen lookups, so a root
                                                                            // that is not a ConstraintLayout is detected only
                                                                            // once those views are found, and it then fails with
                                                                            // ClassCastException.
                                                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                            id = R.id.messageLock;
                                                                            ImageButton messageLock = ViewBindings.findChildViewById(view, id);
                                                                            if (messageLock != null) {
                                                                                id = R.id.replyLayout;
                                                                                LinearLayout replyLayout = ViewBindings.findChildViewById(view, id);
                                                                                if (replyLayout != null) {
                                                                                    id = R.id.smileImageView;
                                                                                    ImageButton smileImageView = ViewBindings.findChildViewById(view, id);
                                                                                    if (smileImageView != null) {
                                                                                        id = R.id.textViewSlide;
                                                                                        TextView textViewSlide = ViewBindings.findChildViewById(view, id);
                                                                                        if (textViewSlide != null) {
                                                                                            id = R.id.textViewTime;
                                                                                            TextView textViewTime = ViewBindings.findChildViewById(view, id);
                                                                                            if (textViewTime != null) {
                                                                                                // rootLayout is passed twice, first as the root and
                                                                                                // sixteenth as rootContainer. imageViewLock,
                                                                                                // layoutLock and smileImageView fill lockImage,
                                                                                                // lockLayout and smileButton.
                                                                                                return new ChatScreenBinding(rootLayout, btnChatMic, btnChatSend, dustinImage, dustinCoverImage, messageInput, imageViewLock, imageViewLockArrow, imageViewMic, ivSlideCancelArrow, layoutEffect1, layoutEffect2, layoutLock, layoutSlideCancel, menuTool, rootLayout, replyLayout, smileImageView, textViewTime);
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
        // getResourceName expands the last id tried into its package-qualified name for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Returns the view given to bind, since bind stored it in this field.
        return this.rootLayout;
    }
}
