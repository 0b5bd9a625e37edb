/*
 * Holds view references for an audio recording panel and for four other layouts that reuse the
 * same thirteen slots. Each constructor fills the slots with whatever views its layout has and
 * stamps layoutVariant. Only bind builds an instance from a view tree, and it always yields
 * variant 0; the other variants are set only by their own constructors. Because slot types differ
 * by variant, most fields are typed View or Object, and a caller must cast them according to
 * layoutVariant. getRoot picks the root slot per variant and delegates to getRootContainer for
 * variants 0 to 2.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.goodiebag.pinview.Pinview;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

// One binding class shared by five layouts; layoutVariant tells which constructor filled the fields.
public final class AudioRecordingBinding implements ViewBinding {
    /**
     * Set to 1, 4, 3, 0 or 2 by the five constructors in source order. getRoot and
     * getRootContainer switch on it, so it must match the kinds of views the constructor was
     * given.
     */
    public final int layoutVariant;

    /**
     * A RelativeLayout in every variant. It is the root getRoot returns for variants 3 and 4, and
     * in variant 0 it holds the view bound from the lnrRecordedView id.
     */
    public final RelativeLayout rootLayout;

    /**
     * A ConstraintLayout in variants 0, 1 and 2, a Pinview in variant 4 and a LottieAnimationView
     * in variant 3. In variant 0 it is the bound view itself.
     */
    public final View rootContainer;

    public final ImageView btnDeleteAudio;

    /**
     * In variant 0 this is the same ConstraintLayout as rootContainer, because bind passes the
     * inflated view for both.
     */
    public final View contentView;

    /**
     * Typed Object because variant 3 stores a LayoutRetryBinding here, which is not a View.
     * Variant 0 holds a BarVisualizer, and the others hold an EditTextLocalized or a
     * RelativeLayout or a RecyclerView.
     */
    public final Object barVisualizerRecorded;

    /**
     * A LinearLayout in all variants but 2, which stores a SearchView. In variant 0 it comes from
     * the replyLayoutForAudioRecording id.
     */
    public final ViewGroup replyLayout;

    public final TextViewLocalized tvRecodedTime;

    public final View barVisualizerRecording;

    public final View btnPlayPauseAudio;

    public final View btnPlayPauseRecordedAudio;

    public final View btnSendAudio;

    /**
     * Only variant 0 stores a real SeekBar here; the other variants put a text view, a button or a
     * RelativeLayout in this slot, so a cast to SeekBar holds for variant 0 alone.
     */
    public final View seekBar;

    public final TextViewLocalized tvRecodingTime;

    /** The recording's and the played message's times and the playback bar, as the chat screen's handlers name them (variant 0). */
    public TextViewLocalized recordingTime;
    /**
     * Same object as tvRecodedTime in variant 0. It stays null in every other variant, since only
     * the variant 0 constructor assigns it.
     */
    public TextViewLocalized timerText;
    /**
     * Typed alias of seekBar, set only by the variant 0 constructor, which spares callers the cast
     * from View; null in other variants.
     */
    public SeekBar progressSeekBar;

    /**
     * Variant 1. Parameter names follow the shared slots, not the views; for example,
     * barVisualizerRecorded receives an EditTextLocalized and seekBar a TextViewLocalized. It
     * leaves recordingTime, timerText and progressSeekBar null.
     */
    public AudioRecordingBinding(ConstraintLayout rootContainer, EditTextLocalized contentView,
                                 EditTextLocalized barVisualizerRecorded, TextViewLocalized tvRecodedTime,
                                 LinearLayout replyLayout, TextViewLocalized tvRecodingTime,
                                 ImageView btnDeleteAudio, ImageView btnPlayPauseAudio,
                                 RecyclerView barVisualizerRecording, TextViewLocalized btnPlayPauseRecordedAudio,
                                 LinearLayout btnSendAudio, TextViewLocalized seekBar, RelativeLayout rootLayout) {
        layoutVariant = 1;
        this.rootContainer = rootContainer;
        this.contentView = contentView;
        this.barVisualizerRecorded = barVisualizerRecorded;
        this.tvRecodedTime = tvRecodedTime;
        this.replyLayout = replyLayout;
        this.tvRecodingTime = tvRecodingTime;
        this.btnDeleteAudio = btnDeleteAudio;
        this.btnPlayPauseAudio = btnPlayPauseAudio;
        this.barVisualizerRecording = barVisualizerRecording;
        this.btnPlayPauseRecordedAudio = btnPlayPauseRecordedAudio;
        this.btnSendAudio = btnSendAudio;
        this.seekBar = seekBar;
        this.rootLayout = rootLayout;
    }

    /**
     * Variant 4. Its rootContainer is a Pinview, so getRootContainer's ConstraintLayout cast does
     * not hold here; getRoot returns rootLayout for this variant instead.
     */
    public AudioRecordingBinding(RelativeLayout rootLayout, Pinview rootContainer, Pinview contentView,
                                 TextViewLocalized tvRecodedTime, ImageView btnDeleteAudio,
                                 ImageView btnPlayPauseAudio, LinearLayout replyLayout,
                                 RelativeLayout barVisualizerRecorded, TextViewLocalized tvRecodingTime,
                                 TextViewLocalized barVisualizerRecording,
                                 TextViewLocalized btnPlayPauseRecordedAudio, TextViewLocalized btnSendAudio,
                                 TextViewLocalized seekBar) {
        layoutVariant = 4;
        this.rootLayout = rootLayout;
        this.rootContainer = rootContainer;
        this.contentView = contentView;
        this.tvRecodedTime = tvRecodedTime;
        this.btnDeleteAudio = btnDeleteAudio;
        this.btnPlayPauseAudio = btnPlayPauseAudio;
        this.replyLayout = replyLayout;
        this.barVisualizerRecorded = barVisualizerRecorded;
        this.tvRecodingTime = tvRecodingTime;
        this.barVisualizerRecording = barVisualizerRecording;
        this.btnPlayPauseRecordedAudio = btnPlayPauseRecordedAudio;
        this.btnSendAudio = btnSendAudio;
        this.seekBar = seekBar;
    }

    /**
     * Variant 3, the one that stores a nested LayoutRetryBinding in barVisualizerRecorded rather
     * than a view; getRoot returns rootLayout for it as well.
     */
    public AudioRecordingBinding(RelativeLayout rootLayout, LottieAnimationView rootContainer,
                                 ImageView btnDeleteAudio, RecyclerView contentView,
                                 LayoutRetryBinding barVisualizerRecorded, LinearLayout replyLayout,
                                 TextViewLocalized tvRecodedTime, LinearLayout barVisualizerRecording,
                                 RelativeLayout btnPlayPauseAudio, EditTextLocalized btnPlayPauseRecordedAudio,
                                 LinearLayout btnSendAudio, ButtonLocalized seekBar,
                                 TextViewLocalized tvRecodingTime) {
        layoutVariant = 3;
        this.rootLayout = rootLayout;
        this.rootContainer = rootContainer;
        this.btnDeleteAudio = btnDeleteAudio;
        this.contentView = contentView;
        this.barVisualizerRecorded = barVisualizerRecorded;
        this.replyLayout = replyLayout;
        this.tvRecodedTime = tvRecodedTime;
        this.barVisualizerRecording = barVisualizerRecording;
        this.btnPlayPauseAudio = btnPlayPauseAudio;
        this.btnPlayPauseRecordedAudio = btnPlayPauseRecordedAudio;
        this.btnSendAudio = btnSendAudio;
        this.seekBar = seekBar;
        this.tvRecodingTime = tvRecodingTime;
    }

    /**
     * Variant 0, the one bind builds. Besides the shared slots, it fills the three typed aliases
     * so the two times and the seek bar can be used without casts.
     */
    public AudioRecordingBinding(ConstraintLayout rootContainer, BarVisualizer barVisualizerRecorded,
                                 BarVisualizer barVisualizerRecording, ConstraintLayout contentView,
                                 ImageView btnDeleteAudio, ImageView btnPlayPauseAudio,
                                 ImageView btnPlayPauseRecordedAudio, ImageButton btnSendAudio,
                                 RelativeLayout rootLayout, LinearLayout replyLayout, SeekBar seekBar,
                                 TextViewLocalized tvRecodedTime, TextViewLocalized tvRecodingTime) {
        layoutVariant = 0;
        this.rootContainer = rootContainer;
        this.barVisualizerRecorded = barVisualizerRecorded;
        this.barVisualizerRecording = barVisualizerRecording;
        this.contentView = contentView;
        this.btnDeleteAudio = btnDeleteAudio;
        this.btnPlayPauseAudio = btnPlayPauseAudio;
        this.btnPlayPauseRecordedAudio = btnPlayPauseRecordedAudio;
        this.btnSendAudio = btnSendAudio;
        this.rootLayout = rootLayout;
        this.replyLayout = replyLayout;
        this.seekBar = seekBar;
        this.tvRecodedTime = tvRecodedTime;
        this.tvRecodingTime = tvRecodingTime;
        // The aliases point at the same objects as the slots, so a change made through either name
        // is seen through the other.
        this.recordingTime = tvRecodingTime;
        this.timerText = tvRecodedTime;
        this.progressSeekBar = seekBar;
    }

    /**
     * Variant 2. The play-pause slot holds a FloatingActionButton, replyLayout a SearchView and
     * seekBar a RelativeLayout.
     */
    public AudioRecordingBinding(ConstraintLayout rootContainer, CircleProgressBar contentView,
                                 RecyclerView barVisualizerRecorded, RecyclerView barVisualizerRecording,
                                 FloatingActionButton btnPlayPauseAudio, TextViewLocalized tvRecodedTime,
                                 View btnPlayPauseRecordedAudio, ImageView btnDeleteAudio,
                                 TextViewLocalized tvRecodingTime, TextViewLocalized btnSendAudio,
                                 RelativeLayout rootLayout, SearchView replyLayout, RelativeLayout seekBar) {
        layoutVariant = 2;
        this.rootContainer = rootContainer;
        this.contentView = contentView;
        this.barVisualizerRecorded = barVisualizerRecorded;
        this.barVisualizerRecording = barVisualizerRecording;
        this.btnPlayPauseAudio = btnPlayPauseAudio;
        this.tvRecodedTime = tvRecodedTime;
        this.btnPlayPauseRecordedAudio = btnPlayPauseRecordedAudio;
        this.btnDeleteAudio = btnDeleteAudio;
        this.tvRecodingTime = tvRecodingTime;
        this.btnSendAudio = btnSendAudio;
        this.rootLayout = rootLayout;
        this.replyLayout = replyLayout;
        this.seekBar = seekBar;
    }

    /**
     * Looks up eleven children in a fixed order, and each step runs only if the previous one found
     * its view. The first null falls through to the throw, and because id is reassigned before
     * each lookup, the exception names exactly that view. For example, if btnPlayPauseAudio is
     * absent, id still holds R.id.btnPlayPauseAudio when the message is built.
     */
    public static AudioRecordingBinding bind(View view) {
        int id = R.id.barVisualizerRecorded;
        BarVisualizer barVisualizerRecorded = ViewBindings.findChildViewById(view, id);
        if (barVisualizerRecorded != null) {
            id = R.id.barVisualizerRecording;
            BarVisualizer barVisualizerRecording = ViewBindings.findChildViewById(view, id);
            if (barVisualizerRecording != null) {
                // The cast runs only after both visualizers are found, so a root that is not a
                // ConstraintLayout fails here with ClassCastException rather than with the
                // missing-view message.
                ConstraintLayout rootContainer = (ConstraintLayout) view;
                id = R.id.btnDeleteAudio;
                ImageView btnDeleteAudio = ViewBindings.findChildViewById(view, id);
                if (btnDeleteAudio != null) {
                    id = R.id.btnPlayPauseAudio;
                    ImageView btnPlayPauseAudio = ViewBindings.findChildViewById(view, id);
                    if (btnPlayPauseAudio != null) {
                        id = R.id.btnPlayPauseRecordedAudio;
                        ImageView btnPlayPauseRecordedAudio = ViewBindings.findChildViewById(view, id);
                        if (btnPlayPauseRecordedAudio != null) {
                            id = R.id.btnSendAudio;
                            ImageButton btnSendAudio = ViewBindings.findChildViewById(view, id);
                            if (btnSendAudio != null) {
                                id = R.id.lnrRecordedView;
                                RelativeLayout lnrRecordedView = ViewBindings.findChildViewById(view, id);
                                if (lnrRecordedView != null) {
                                    id = R.id.replyLayoutForAudioRecording;
                                    LinearLayout replyLayout = ViewBindings.findChildViewById(view, id);
                                    if (replyLayout != null) {
                                        id = R.id.seekBar;
                                        SeekBar seekBar = ViewBindings.findChildViewById(view, id);
                                        if (seekBar != null) {
                                            id = R.id.tvRecodedTime;
                                            TextViewLocalized tvRecodedTime = ViewBindings.findChildViewById(view, id);
                                            if (tvRecodedTime != null) {
                                                id = R.id.tvRecodingTime;
                                                TextViewLocalized tvRecodingTime = ViewBindings.findChildViewById(view, id);
                                                if (tvRecodingTime != null) {
                                                    // Arguments follow the variant 0 constructor's
                                                    // order. The root appears twice, as rootContainer
                                                    // and as contentView, and lnrRecordedView fills
                                                    // rootLayout.
                                                    return new AudioRecordingBinding(rootContainer, barVisualizerRecorded, barVisualizerRecording, rootContainer, btnDeleteAudio, btnPlayPauseAudio, btnPlayPauseRecordedAudio, btnSendAudio, lnrRecordedView, replyLayout, seekBar, tvRecodedTime, tvRecodingTime);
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
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Every branch casts rootContainer the same way. The cast holds for variants 0, 1 and 2, whose
     * constructors take a ConstraintLayout, and those are the variants getRoot routes here.
     */
    public final ConstraintLayout getRootContainer() {
        switch (this.layoutVariant) {
            case 0:
                return (ConstraintLayout) this.rootContainer;
            case 1:
                return (ConstraintLayout) this.rootContainer;
            default:
                return (ConstraintLayout) this.rootContainer;
        }
    }

    @Override
    public final View getRoot() {
        // Variants 0, 1 and 2 are rooted at the ConstraintLayout in rootContainer; variant 3,
        // variant 4 and any other value fall to rootLayout.
        switch (this.layoutVariant) {
            case 0:
                return getRootContainer();
            case 1:
                return getRootContainer();
            case 2:
                return getRootContainer();
            case 3:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
