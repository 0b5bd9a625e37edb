/*
 * Plays back a recorded audio file for review before it is posted. onCreateView binds the layout.
 * onViewCreated then reads the file name from the "tempAudioName" argument and loads the file into
 * a MediaPlayer. It also fills the visualizer with placeholder bars, shows the duration, and
 * attaches AudioClickListener with codes 0, 1 and 2 plus a completion listener. Those listeners
 * share this fragment's player, timer, binding and audioFile fields and change them directly, so
 * onViewCreated must have run before they fire.
 */
package app.media;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FeedItemBinding;
import app.ui.binding.LayoutLoadingBinding;
import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

import java.io.File;
import java.util.Random;
import java.util.Timer;

import org.jalnefen.inputmethod.payboard.ui.CompletionDispatcher;
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment;
import org.jalnefen.inputmethod.payboard.utils.MediaUtils;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class StatusFragment extends ScreenTrackingFragment {
    /** The progress dialog DialogLoadingCallback shows and hides, once one is set. */
    public android.app.Dialog progressDialog;

    public static final int ID;

    static {
        ID = 0;
    }

    /**
     * The file under review, from MediaUtils.getSoundFile(tempAudioName); AudioClickListener
     * uploads its path on submit.
     */
    public File audioFile;
    /**
     * Length of the loaded audio in milliseconds, copied from player.getDuration() in
     * onViewCreated.
     */
    public long durationMs;
    public long positionMs;
    /**
     * Set in onViewCreated and nulled by onDestroyView or by AudioClickListener's close action.
     */
    public MediaPlayer player;
    /**
     * Created by AudioClickListener each time playback resumes and cancelled on pause or close; it
     * is null until the first play.
     */
    public Timer timer;
    /**
     * Created in onViewCreated; the duration text is computed only while it is non-null.
     */
    public retrofit2.b_2 timeFormatter;
    /**
     * Name of the recorded file, overwritten from the "tempAudioName" argument when the arguments
     * hold one.
     */
    public String tempAudioName = "";
    /**
     * Assigned in onCreateView, so it is null before the view exists, and the checked reads here
     * then throw UninitializedPropertyAccessException.
     */
    public FeedItemBinding binding;

    // Feeds random bytes so the visualizer shows placeholder bars.
    public final void updateVisualizer() {
        // A fresh 1024-byte random buffer is made on each call, so each call draws a new bar
        // pattern unrelated to the audio.
        Random random = new Random();
        byte[] bytes = new byte[1024];
        random.nextBytes(bytes);
        FeedItemBinding audio = binding;
        if(null == audio) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            BarVisualizer visualizer = ((com.gauravk.audiovisualizer.visualizer.BarVisualizer) audio.lnrBookmarkRoot);
            if (visualizer != null) {
                // invalidate below asks for the view to be redrawn with these bytes.
                visualizer.setRawAudioBytes(bytes);
            }
            audio = binding;
            if(null == audio) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                BarVisualizer visualizer2 = ((com.gauravk.audiovisualizer.visualizer.BarVisualizer) audio.lnrBookmarkRoot);
                if (visualizer2 != null) {
                    visualizer2.invalidate();
                }
            }
        }
    }

    /**
     * Shows the loading layout's root when z is true and hides it with GONE, which also frees its
     * space, when false. A missing rlRoot makes this a no-op, and a null binding throws.
     */
    public final void setSubmitVisible(boolean z) {
        FeedItemBinding binding = this.binding;
        if (binding != null) {
            if (((app.ui.binding.LayoutLoadingBinding) binding.lnrComment).rlRoot != null) {
                FeedItemBinding binding2 = this.binding;
                if (binding2 != null) {
                    ((app.ui.binding.LayoutLoadingBinding) binding2.lnrComment).rlRoot.setVisibility(z ? View.VISIBLE : View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent and with attachToRoot false; the fragment framework attaches
        // the returned view itself.
        View rootView = layoutInflater.inflate(R.layout.play_submit_audio, (ViewGroup) null, false);
        // missingId always holds the id being looked up, so a failed lookup falls straight through
        // the nesting to the throw below with that id. Example: if edtTitle is absent, missingId
        // is R.id.edtTitle and the message names that resource.
        int missingId = R.id.barVisualizer;
        BarVisualizer barVisualizer = (BarVisualizer) ViewBindings.findChildViewById(rootView, R.id.barVisualizer);
        if (barVisualizer != null) {
            missingId = R.id.btnSubmit;
            TextViewLocalized btnSubmit = (TextViewLocalized) ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
            if (btnSubmit != null) {
                missingId = R.id.edtTitle;
                EditTextLocalized edtTitle = (EditTextLocalized) ViewBindings.findChildViewById(rootView, R.id.edtTitle);
                if (edtTitle != null) {
                    missingId = R.id.ivBack;
                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                    if (ivBack != null) {
                        missingId = R.id.ivPlay;
                        ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivPlay);
                        if (ivPlay != null) {
                            missingId = R.id.lnrAudio;
                            LinearLayout lnrAudio = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrAudio);
                            if (lnrAudio != null) {
                                missingId = R.id.loading;
                                View loadingView = ViewBindings.findChildViewById(rootView, R.id.loading);
                                if (loadingView != null) {
                                    // The included loading view is wrapped in its own
                                    // LayoutLoadingBinding before being passed to FeedItemBinding.
                                    LayoutLoadingBinding loading = LayoutLoadingBinding.bind(loadingView);
                                    missingId = R.id.rlSubmit;
                                    RelativeLayout rlSubmit = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlSubmit);
                                    if (rlSubmit != null) {
                                        missingId = R.id.rlTopHeader;
                                        RelativeLayout rlTopHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlTopHeader);
                                        if (rlTopHeader != null) {
                                            missingId = R.id.seekBar;
                                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekBar);
                                            if (seekBar != null) {
                                                missingId = R.id.tv_endTime;
                                                TextViewLocalized tvEndTime = (TextViewLocalized) ViewBindings.findChildViewById(rootView, R.id.tv_endTime);
                                                if (tvEndTime != null) {
                                                    missingId = R.id.tv_startTime;
                                                    TextViewLocalized tvStartTime = (TextViewLocalized) ViewBindings.findChildViewById(rootView, R.id.tv_startTime);
                                                    if (tvStartTime != null) {
                                                        missingId = R.id.tvTitle;
                                                        TextViewLocalized tvTitle = (TextViewLocalized) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                        if (tvTitle != null) {
                                                            // The binding is set only when all thirteen children
                                                            // are found, so a returned view always comes with a
                                                            // non-null binding.
                                                            binding = new FeedItemBinding((RelativeLayout) rootView, barVisualizer, btnSubmit, edtTitle, ivBack, ivPlay, lnrAudio, loading, rlSubmit, rlTopHeader, seekBar, tvEndTime, tvStartTime, tvTitle);
                                                            return binding.rlRoot;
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

        // getResourceName turns the numeric id into its resource name for a readable error.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Created before any listener is attached, so the duration check later finds it non-null.
        timeFormatter = new retrofit2.b_2();
        FeedItemBinding binding = this.binding;
        if (binding != null) {
            ImageView imageView = ((android.widget.ImageView) binding.ivComment);
            if (imageView != null) {
                // Action 0 is the close path: it stops playback, cancels the timer and goes back.
                imageView.setOnClickListener(new AudioClickListener(this, 0));
            }
            Bundle arguments = getArguments();
            if (arguments != null) {
                // Without the argument, tempAudioName keeps its initial value, and getSoundFile is
                // called with that value.
                String string = arguments.getString("tempAudioName");
                if (string != null) {
                    tempAudioName = string;
                }
            }
            updateVisualizer();
            // The player must exist before the data source is set, and the listeners attached
            // below all read this same instance.
            player = new MediaPlayer();
            audioFile = MediaUtils.getSoundFile(tempAudioName);

            MediaPlayer mediaPlayer;
            MediaPlayer mediaPlayer2;
            MediaPlayer mediaPlayer3;
            MediaPlayer mediaPlayer4;
            FeedItemBinding feedItemBinding;
            FeedItemBinding feedItemBinding2;
            FeedItemBinding feedItemBinding3;
            FeedItemBinding feedItemBinding4;
            try {
                mediaPlayer = player;
                if (mediaPlayer != null) {
                    // reset puts the player in its idle state, which setDataSource requires;
                    // prepare then loads the file synchronously, so getDuration below has a value.
                    mediaPlayer.reset();
                }
                mediaPlayer2 = player;
                if (mediaPlayer2 != null) {
                    File file = audioFile;
                    if (file == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("file");
                        throw null;
                    }
                    mediaPlayer2.setDataSource(file.getPath());
                }
                mediaPlayer3 = player;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.prepare();
                }
                FeedItemBinding feedItemBinding5 = this.binding;
                if (feedItemBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SeekBar seekBar = ((android.widget.SeekBar) feedItemBinding5.rlRootCopy);
                if (seekBar != null) {
                    seekBar.setProgress(0);
                }
                feedItemBinding4 = this.binding;
                if (feedItemBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SeekBar seekBar2 = ((android.widget.SeekBar) feedItemBinding4.rlRootCopy);
                if (seekBar2 != null) {
                    // The seek bar runs on a 0 to 100 scale and starts at 0.
                    seekBar2.setMax(100);
                }
            } catch (Exception e) {
            }
            feedItemBinding = this.binding;
            if (feedItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((android.widget.ImageView) feedItemBinding.ivLike).setOnClickListener(new AudioClickListener(this, 1));
            mediaPlayer4 = player;
            if (mediaPlayer4 != null) {
                // CompletionDispatcher with code 3 runs when playback reaches the end of the file.
                mediaPlayer4.setOnCompletionListener(new CompletionDispatcher(this, 3));
            }
            feedItemBinding2 = this.binding;
            if (feedItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View submitButton = feedItemBinding2.tvCommentsCount;
            if (submitButton != null) {
                // Action 2 is the submit path: it checks the network and the title, then uploads
                // audioFile.
                submitButton.setOnClickListener(new AudioClickListener(this, 2));
            }
            mediaPlayer = player;
            if (mediaPlayer != null) {
                // getDuration returns milliseconds as an int, which is widened to long here; for
                // example, a 65-second clip gives 65000.
                Long durationLong = Long.valueOf((long) mediaPlayer.getDuration());
                Intrinsics.checkNotNull(durationLong);
                durationMs = durationLong.longValue();
                feedItemBinding3 = this.binding;
                if (feedItemBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextViewLocalized textViewLocalizedEnd = feedItemBinding3.tvLikes;
                String durationStr = null;
                if (timeFormatter != null) {
                    // The text for tvLikes is whatever b_2.N returns for durationMs; if
                    // timeFormatter is unset, it stays null and tvLikes shows empty text.
                    durationStr = retrofit2.b_2.N(durationMs);
                }
                textViewLocalizedEnd.setText(durationStr);
            } else {
                FeedItemBinding feedItemBinding6 = binding;
                if (feedItemBinding6 != null) {
                    feedItemBinding6.tvLikes.setText("00:00");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // tvShareCount always starts at "00:00", whatever file was loaded.
            binding.tvShareCount.setText("00:00");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            // Releasing frees the player's resources, and nulling the field lets
            // AudioClickListener's null checks skip it afterwards.
            player.release();
            player = null;
        }
    }
}
