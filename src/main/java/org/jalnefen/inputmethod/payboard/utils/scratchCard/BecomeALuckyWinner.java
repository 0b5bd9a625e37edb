/*
 * Renders a winners screen from one shared data object: an active-day count drives a progress bar
 * and a heading, a scratch flag drives a button and two headings, and the first three entries of a
 * winner list fill up to three panels. onCreate inflates the layout, checks that every required
 * view exists, builds the shared binding and attaches listeners. onResume then calls
 * fetchWinnerData, which either shows the loading view and enqueues a Retrofit request or shows
 * the retry layout with an error text. updateWinnerViews reads the winnerResponse field and writes
 * every view it controls through the binding field, so that field must be set before it runs. A
 * back press sends the current winner list out as a broadcast.
 */
package org.jalnefen.inputmethod.payboard.utils.scratchCard;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.scratch_card.PromoType;
import com.elrevik.common.models.scratch_card.WinnerResponseWrapper;
import com.elrevik.common.models.scratch_card.WinnerType;
import com.elrevik.common.models.scratch_card.WinnerUserDTO;
import com.elrevik.common.utils.ScrollStateAware;

import de.hdodenhof.circleimageview.CircleImageView;

import network.RetrofitProvider;

import app.ui.binding.LayoutLoadingBinding;
import app.ui.binding.LayoutRetryBinding;
import app.ui.binding.ScrollFormBinding;

import java.util.Arrays;
import java.util.List;


import app.callbacks.CallbackDispatcher;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.background.StringResolver;

import com.elrevik.common.rest.PayBoardApi;

import scratchcard.LuckyWinnerClickListener;
import scratchcard.SeekBarListener;

/**
 * Activity whose state is two public fields, the last winner data and the view binding. Every view
 * access below reads the binding with a null check, so view writes attempted before onCreate has
 * built it are skipped without error. The data checks in updateWinnerViews are not guarded that
 * way and still throw on missing data.
 */
@StabilityInferred(parameters = 0)
public final class BecomeALuckyWinner extends BaseActivity {
    public static final int stable = 0;
    /**
     * Winner data read by updateWinnerViews and sendWinnerBroadcast. No method in this class
     * assigns it, so it has to be set from outside before updateWinnerViews is called. With it
     * null, updateWinnerViews throws NullPointerException at an active-days check, while
     * sendWinnerBroadcast just returns without sending anything.
     */
    public WinnerResponseWrapper winnerResponse;
    /**
     * Set once in onCreate after every required child view was found, and null until then. Its
     * fields seekBar, textOne to textEighteen, panelOne to panelThree, avatarOne to avatarThree,
     * ivBack, loadingBinding and retryLayout are the views the methods below read or change.
     */
    public ScrollFormBinding binding;

    /**
     * Writes the whole screen from winnerResponse in one pass: active days to the bar and heading,
     * the scratch and winner flags to the scratch button and headings, then list entries 0, 1 and
     * 2 to the first, second and third panel. It throws NullPointerException when winnerResponse,
     * its active days or its winner list is null. A null or empty field inside an entry leaves the
     * matching view as it was, so text from an earlier call can remain, but each panel's
     * visibility is set again on every call.
     */
    public final void updateWinnerViews() {
        // Each view is fetched from the binding behind a null check; before onCreate has built the
        // binding these writes are skipped, but the active-days and list checks further down still
        // run and can throw.
        ScrollFormBinding scrollFormBinding = this.binding;
        ProgressBar progressBar;
        if (scrollFormBinding != null) {
            progressBar = scrollFormBinding.seekBar;
        } else {
            progressBar = null;
        }
        if (progressBar != null) {
            WinnerResponseWrapper winnerResponseWrapper = this.winnerResponse;
            Integer activeDays;
            if (winnerResponseWrapper != null) {
                activeDays = winnerResponseWrapper.getActiveDays();
            } else {
                activeDays = null;
            }
            // This null check runs only when the bar view exists; it throws NullPointerException
            // if winnerResponse or its active-day count is null. An unconditional check of the
            // same value follows after the count text.
            Intrinsics.checkNotNull(activeDays);
            // setProgress clamps to the bar's range, which onCreate sets to a maximum of 30, so 45
            // active days fills the bar exactly like 30 and a negative count shows it empty.
            progressBar.setProgress(activeDays.intValue());
        }
        ScrollFormBinding scrollFormBinding1 = this.binding;
        TextView view;
        if (scrollFormBinding1 != null) {
            view = scrollFormBinding1.textFive;
        } else {
            view = null;
        }
        // The count is shown as plain digits, for example 12 becomes "12". A null winnerResponse
        // would turn the text into "null", but the unconditional check right after this then
        // throws before anything else is updated.
        if (view != null) {
            WinnerResponseWrapper winnerResponseWrapper = this.winnerResponse;
            view.setText(String.valueOf(winnerResponseWrapper != null ? Integer.valueOf(winnerResponseWrapper.getActiveDays()) : null));
        }
        // Active days are read again outside any view check, so this method demands a non-null
        // winnerResponse with a non-null count even when the bar and count views are absent.
        // Intrinsics.checkNotNull throws NullPointerException otherwise, before any heading or
        // panel is touched.
        WinnerResponseWrapper winnerResponseWrapper = this.winnerResponse;
        Integer activeDays;
        if (winnerResponseWrapper != null) {
            activeDays = winnerResponseWrapper.getActiveDays();
        } else {
            activeDays = null;
        }
        Intrinsics.checkNotNull(activeDays);
        int intValue = activeDays;
        // Shared text holder for the last panel's promo label, the only place that assigns into
        // it. When the application context is not ScrollStateAware it keeps this empty value, so
        // that label is cleared, which is the same outcome the local lookups elsewhere produce in
        // that case.
        String str = "";
        // Chooses the heading template by a threshold: 30 or more active days selects the
        // more-than-x-days template, and 29 or fewer, including 0 and negative counts, selects the
        // plain active-days template. Either way the same count is passed to String.format, so 29
        // and 30 differ only in which template receives the number.
        if (intValue > 29) {
            ScrollFormBinding scrollFormBinding2 = this.binding;
            TextView view1;
            if (scrollFormBinding2 != null) {
                view1 = scrollFormBinding2.textOne;
            } else {
                view1 = null;
            }
            if (view1 != null) {
                // Text lookup used throughout this class. When the application context implements
                // ScrollStateAware, the string comes from StringResolver.getLocalizedString
                // against the application's languageStrings, and a null result there falls back to
                // StringResolver.getResourceString for the same resource id. When the context is
                // not ScrollStateAware the text is the empty string and the resource fallback is
                // not tried at all, so the view ends up blank instead of showing the packaged
                // resource.
                Context applicationContext = getApplicationContext();
                String text;
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    text = StringResolver.getLocalizedString(applicationContext, R.string.active_more_than_x_days_title, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                    if (text == null) {
                        text = StringResolver.getResourceString(this, R.string.active_more_than_x_days_title, "context.resources.getString(resName)");
                    }
                } else {
                    text = "";
                }
                // Replaces the two-character sequence backslash plus n, as stored in the text,
                // with a real newline, case-sensitively; a stored text containing that sequence
                // between two phrases therefore renders on two lines. Every text obtained from a
                // lookup in this class passes through the same replacement before it is shown.
                String template = StringsKt.replace(text, "\\n", "\n", false);
                Object[] formatArgs = new Object[1];
                WinnerResponseWrapper winnerResponseWrapper2 = this.winnerResponse;
                formatArgs[0] = winnerResponseWrapper2 != null ? Integer.valueOf(winnerResponseWrapper2.getActiveDays()) : null;
                // Formats the template with a one-element argument array holding the active-day
                // count. A template such as "%d days" with a count of 12 gives "12 days"; a
                // template that needs more than one argument would make String.format throw
                // MissingFormatArgumentException, since only one is supplied.
                String formatted = String.format(template, Arrays.copyOf(formatArgs, 1));
                // String.format never returns null, so this check never fires.
                Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
                view1.setText(formatted);
            }
        } else {
            // Same steps as the branch above, but with the plain active-days template for counts
            // of 29 or below; the count is still supplied as the single format argument.
            ScrollFormBinding scrollFormBinding2 = this.binding;
            TextView view1;
            if (scrollFormBinding2 != null) {
                view1 = scrollFormBinding2.textOne;
            } else {
                view1 = null;
            }
            if (view1 != null) {
                Context applicationContext = getApplicationContext();
                String text;
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    text = StringResolver.getLocalizedString(applicationContext, R.string.active_days_title, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                    if (text == null) {
                        text = StringResolver.getResourceString(this, R.string.active_days_title, "context.resources.getString(resName)");
                    }
                } else {
                    text = "";
                }
                String template = StringsKt.replace(text, "\\n", "\n", false);
                Object[] formatArgs = new Object[1];
                WinnerResponseWrapper winnerResponseWrapper2 = this.winnerResponse;
                formatArgs[0] = winnerResponseWrapper2 != null ? Integer.valueOf(winnerResponseWrapper2.getActiveDays()) : null;
                String formatted = String.format(template, Arrays.copyOf(formatArgs, 1));
                Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
                view1.setText(formatted);
            }
        }
        // The scratch flag has three states: null leaves the scratch button and both headings
        // exactly as they were, TRUE selects the enabled, pre-scratch look, and FALSE the
        // disabled, post-scratch look. Intrinsics.areEqual against Boolean.TRUE means only a true
        // value enters the first branch; false lands in the else branch.
        WinnerResponseWrapper winnerResponseWrapper2 = this.winnerResponse;
        if ((winnerResponseWrapper2 != null ? winnerResponseWrapper2.getScratchEnable() : null) != null) {
            WinnerResponseWrapper winnerResponseWrapper3 = this.winnerResponse;
            if (winnerResponseWrapper3 != null ? Intrinsics.areEqual(winnerResponseWrapper3.getScratchEnable(), Boolean.TRUE) : false) {
                ScrollFormBinding scrollFormBinding2 = this.binding;
                View view1;
                if (scrollFormBinding2 != null) {
                    view1 = scrollFormBinding2.textFour;
                } else {
                    view1 = null;
                }
                if (view1 != null) {
                    // Enabling textFour matters because onCreate attaches a click listener to it;
                    // a disabled view does not turn taps into clicks, so taps reach that listener
                    // only in this enabled state.
                    view1.setEnabled(true);
                }
                ScrollFormBinding scrollFormBinding3 = this.binding;
                if (scrollFormBinding3 != null) {
                    AppCompatTextView view2 = scrollFormBinding3.textFour;
                    if (view2 != null) {
                        // Dark yellow rounded background with black (#000000) text is the enabled
                        // look; the FALSE branch replaces both with grey, so switching the flag
                        // between calls switches the look.
                        view2.setBackgroundResource(R.drawable.dark_yellow_round_corner_bg);
                    }
                }
                ScrollFormBinding scrollFormBinding4 = this.binding;
                if (scrollFormBinding4 != null) {
                    TextView view2 = scrollFormBinding4.textFour;
                    if (view2 != null) {
                        view2.setTextColor(Color.parseColor("#000000"));
                    }
                }
                // With scratching open, textTwo gets the pre-scratch heading and textThree the
                // pre-scratch title; neither text takes format arguments, only the backslash-n
                // replacement.
                ScrollFormBinding scrollFormBinding5 = this.binding;
                TextView view2;
                if (scrollFormBinding5 != null) {
                    view2 = scrollFormBinding5.textTwo;
                } else {
                    view2 = null;
                }
                if (view2 != null) {
                    Context applicationContext = getApplicationContext();
                    String text;
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        text = StringResolver.getLocalizedString(applicationContext, R.string.become_today_winner, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                        if (text == null) {
                            text = StringResolver.getResourceString(this, R.string.become_today_winner, "context.resources.getString(resName)");
                        }
                    } else {
                        text = "";
                    }
                    view2.setText(StringsKt.replace(text, "\\n", "\n", false));
                }
                ScrollFormBinding scrollFormBinding7 = this.binding;
                TextView view3;
                if (scrollFormBinding7 != null) {
                    view3 = scrollFormBinding7.textThree;
                } else {
                    view3 = null;
                }
                if (view3 != null) {
                    Context applicationContext = getApplicationContext();
                    String text;
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        text = StringResolver.getLocalizedString(applicationContext, R.string.become_today_winner_title, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                        if (text == null) {
                            text = StringResolver.getResourceString(this, R.string.become_today_winner_title, "context.resources.getString(resName)");
                        }
                    } else {
                        text = "";
                    }
                    view3.setText(StringsKt.replace(text, "\\n", "\n", false));
                }
            } else {
                // Disabled look: grey (#999999) text, setEnabled(false) so taps on textFour no
                // longer reach its click listener, and a dark grey rounded background. The three
                // calls touch different properties, so their order does not change the result.
                ScrollFormBinding scrollFormBinding2 = this.binding;
                if (scrollFormBinding2 != null) {
                    TextView view1 = scrollFormBinding2.textFour;
                    if (view1 != null) {
                        view1.setTextColor(Color.parseColor("#999999"));
                    }
                }
                ScrollFormBinding scrollFormBinding3 = this.binding;
                View view1;
                if (scrollFormBinding3 != null) {
                    view1 = scrollFormBinding3.textFour;
                } else {
                    view1 = null;
                }
                if (view1 != null) {
                    view1.setEnabled(false);
                }
                ScrollFormBinding scrollFormBinding4 = this.binding;
                if (scrollFormBinding4 != null) {
                    AppCompatTextView view2 = scrollFormBinding4.textFour;
                    if (view2 != null) {
                        view2.setBackgroundResource(R.drawable.dark_grey_round_corner_bg);
                    }
                }
                // textTwo gets the post-scratch heading whenever the scratch flag is FALSE,
                // independent of the winner flag; only textThree depends on that flag below.
                ScrollFormBinding scrollFormBinding5 = this.binding;
                TextView view2;
                if (scrollFormBinding5 != null) {
                    view2 = scrollFormBinding5.textTwo;
                } else {
                    view2 = null;
                }
                if (view2 != null) {
                    Context applicationContext = getApplicationContext();
                    String text;
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        text = StringResolver.getLocalizedString(applicationContext, R.string.become_today_winner_post_scratch, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                        if (text == null) {
                            text = StringResolver.getResourceString(this, R.string.become_today_winner_post_scratch, "context.resources.getString(resName)");
                        }
                    } else {
                        text = "";
                    }
                    view2.setText(StringsKt.replace(text, "\\n", "\n", false));
                }
                // The winner flag also has three states: TRUE selects the won title, FALSE the
                // lose title, and null leaves textThree untouched, keeping the text from the
                // layout or from an earlier call. As with the scratch flag, the comparison is
                // areEqual against Boolean.TRUE.
                WinnerResponseWrapper winnerResponseWrapper4 = this.winnerResponse;
                if ((winnerResponseWrapper4 != null ? winnerResponseWrapper4.getUserWinnerFlag() : null) != null) {
                    WinnerResponseWrapper winnerResponseWrapper5 = this.winnerResponse;
                    if (winnerResponseWrapper5 != null ? Intrinsics.areEqual(winnerResponseWrapper5.getUserWinnerFlag(), Boolean.TRUE) : false) {
                        ScrollFormBinding scrollFormBinding7 = this.binding;
                        TextView view3;
                        if (scrollFormBinding7 != null) {
                            view3 = scrollFormBinding7.textThree;
                        } else {
                            view3 = null;
                        }
                        if (view3 != null) {
                            Context applicationContext = getApplicationContext();
                            String text;
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                text = StringResolver.getLocalizedString(applicationContext, R.string.become_today_winner_title_won, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                if (text == null) {
                                    text = StringResolver.getResourceString(this, R.string.become_today_winner_title_won, "context.resources.getString(resName)");
                                }
                            } else {
                                text = "";
                            }
                            view3.setText(StringsKt.replace(text, "\\n", "\n", false));
                        }
                    } else {
                        ScrollFormBinding scrollFormBinding7 = this.binding;
                        TextView view3;
                        if (scrollFormBinding7 != null) {
                            view3 = scrollFormBinding7.textThree;
                        } else {
                            view3 = null;
                        }
                        if (view3 != null) {
                            Context applicationContext = getApplicationContext();
                            String text;
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                text = StringResolver.getLocalizedString(applicationContext, R.string.become_today_winner_title_lose, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                if (text == null) {
                                    text = StringResolver.getResourceString(this, R.string.become_today_winner_title_lose, "context.resources.getString(resName)");
                                }
                            } else {
                                text = "";
                            }
                            view3.setText(StringsKt.replace(text, "\\n", "\n", false));
                        }
                    }
                }
            }
        }
        // Counts the entries in the winner list. A null winnerResponse or a null list makes the
        // count null, and checkNotNull then throws NullPointerException, so the list must be
        // present, though it may be empty.
        WinnerResponseWrapper winnerResponseWrapper3 = this.winnerResponse;
        List<WinnerUserDTO> winnerUserDTOs;
        Integer winnerCount;
        if (winnerResponseWrapper3 != null && (winnerUserDTOs = winnerResponseWrapper3.getWinnerUserDTOs()) != null) {
            winnerCount = winnerUserDTOs.size();
        } else {
            winnerCount = null;
        }
        Intrinsics.checkNotNull(winnerCount);
        // A non-empty list fills up to three panels, each from a fixed index: entry 0 feeds
        // panelOne, entry 1 panelTwo and entry 2 panelThree; entries past index 2 are not read. An
        // empty list takes the else branch at the end, which hides all three panels and textEight.
        if (winnerCount.intValue() > 0) {
            WinnerResponseWrapper winnerResponseWrapper4 = this.winnerResponse;
            List<WinnerUserDTO> winnerUserDTOs1;
            WinnerUserDTO dto;
            String winnerType;
            // get(0) is in range because the count is above zero. A null entry is tolerated: it
            // yields a null winner type, which sends control to the branch that hides panelOne.
            if (winnerResponseWrapper4 != null && (winnerUserDTOs1 = winnerResponseWrapper4.getWinnerUserDTOs()) != null
                    && (dto = winnerUserDTOs1.get(0)) != null) {
                winnerType = dto.getWinnerType();
            } else {
                winnerType = null;
            }
            // An entry is shown only when its winner type is non-null; every other field of it may
            // be null or empty. Because the panel's visibility is written on each call, a refresh
            // in which the type disappears hides a panel that an earlier call showed.
            if (winnerType != null) {
                ScrollFormBinding scrollFormBinding2 = this.binding;
                View dailyPanel;
                if (scrollFormBinding2 != null) {
                    dailyPanel = scrollFormBinding2.panelOne;
                } else {
                    dailyPanel = null;
                }
                if (dailyPanel != null) {
                    dailyPanel.setVisibility(View.VISIBLE);
                }
                WinnerResponseWrapper winnerResponseWrapper5 = this.winnerResponse;
                List<WinnerUserDTO> winnerUserDTOs2;
                WinnerUserDTO dto1;
                String winnerType1;
                if (winnerResponseWrapper5 != null && (winnerUserDTOs2 = winnerResponseWrapper5.getWinnerUserDTOs()) != null
                        && (dto1 = winnerUserDTOs2.get(0)) != null) {
                    winnerType1 = dto1.getWinnerType();
                } else {
                    winnerType1 = null;
                }
                // The label in textTen comes from the entry's own winner type, compared as a
                // string with the enum constants' toString() for DAILY, WEEKLY and MONTHLY. The
                // slot does not force the label, so entry 0 of type MONTHLY shows the monthly
                // label in the first panel. A type matching none of the three leaves textTen
                // unchanged while the panel is still made visible.
                if (Intrinsics.areEqual(winnerType1, WinnerType.DAILY.toString())) {
                    ScrollFormBinding scrollFormBinding3 = this.binding;
                    TextView view1;
                    if (scrollFormBinding3 != null) {
                        view1 = scrollFormBinding3.textTen;
                    } else {
                        view1 = null;
                    }
                    if (view1 != null) {
                        Context applicationContext = getApplicationContext();
                        String text;
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            text = StringResolver.getLocalizedString(applicationContext, R.string.daily, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                            if (text == null) {
                                text = StringResolver.getResourceString(this, R.string.daily, "context.resources.getString(resName)");
                            }
                        } else {
                            text = "";
                        }
                        view1.setText(StringsKt.replace(text, "\\n", "\n", false));
                    }
                } else {
                    WinnerResponseWrapper winnerResponseWrapper6 = this.winnerResponse;
                    List<WinnerUserDTO> winnerUserDTOs3;
                    WinnerUserDTO dto2;
                    String winnerType2;
                    if (winnerResponseWrapper6 != null && (winnerUserDTOs3 = winnerResponseWrapper6.getWinnerUserDTOs()) != null
                            && (dto2 = winnerUserDTOs3.get(0)) != null) {
                        winnerType2 = dto2.getWinnerType();
                    } else {
                        winnerType2 = null;
                    }
                    if (Intrinsics.areEqual(winnerType2, WinnerType.WEEKLY.toString())) {
                        ScrollFormBinding scrollFormBinding3 = this.binding;
                        TextView view1;
                        if (scrollFormBinding3 != null) {
                            view1 = scrollFormBinding3.textTen;
                        } else {
                            view1 = null;
                        }
                        if (view1 != null) {
                            Context applicationContext = getApplicationContext();
                            String text;
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                text = StringResolver.getLocalizedString(applicationContext, R.string.weekly, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                if (text == null) {
                                    text = StringResolver.getResourceString(this, R.string.weekly, "context.resources.getString(resName)");
                                }
                            } else {
                                text = "";
                            }
                            view1.setText(StringsKt.replace(text, "\\n", "\n", false));
                        }
                    } else {
                        WinnerResponseWrapper winnerResponseWrapper7 = this.winnerResponse;
                        List<WinnerUserDTO> winnerUserDTOs4;
                        WinnerUserDTO dto3;
                        String winnerType3;
                        if (winnerResponseWrapper7 != null && (winnerUserDTOs4 = winnerResponseWrapper7.getWinnerUserDTOs()) != null
                                && (dto3 = winnerUserDTOs4.get(0)) != null) {
                            winnerType3 = dto3.getWinnerType();
                        } else {
                            winnerType3 = null;
                        }
                        if (Intrinsics.areEqual(winnerType3, WinnerType.MONTHLY.toString())) {
                            ScrollFormBinding scrollFormBinding3 = this.binding;
                            TextView view1;
                            if (scrollFormBinding3 != null) {
                                view1 = scrollFormBinding3.textTen;
                            } else {
                                view1 = null;
                            }
                            if (view1 != null) {
                                Context applicationContext = getApplicationContext();
                                String text;
                                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                    text = StringResolver.getLocalizedString(applicationContext, R.string.monthly, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                    if (text == null) {
                                        text = StringResolver.getResourceString(this, R.string.monthly, "context.resources.getString(resName)");
                                    }
                                } else {
                                    text = "";
                                }
                                view1.setText(StringsKt.replace(text, "\\n", "\n", false));
                            }
                        }
                    }
                }
                // Picture for entry 0. A non-null pic is loaded by Glide, bound to this activity,
                // into avatarOne with default_icon shown as the placeholder while the load runs.
                // The pic is read a second time for the load call itself, from the same list
                // entry.
                WinnerResponseWrapper winnerResponseWrapper6 = this.winnerResponse;
                List<WinnerUserDTO> winnerUserDTOs3;
                WinnerUserDTO dto2;
                String pic;
                if (winnerResponseWrapper6 != null && (winnerUserDTOs3 = winnerResponseWrapper6.getWinnerUserDTOs()) != null
                        && (dto2 = winnerUserDTOs3.get(0)) != null) {
                    pic = dto2.getPic();
                } else {
                    pic = null;
                }
                if (pic != null) {
                    ScrollFormBinding scrollFormBinding3 = this.binding;
                    if (scrollFormBinding3 != null) {
                        CircleImageView dailyAvatar = scrollFormBinding3.avatarOne;
                        if (dailyAvatar != null) {
                            RequestManager manager = Glide.with(this);
                            WinnerResponseWrapper winnerResponseWrapper7 = this.winnerResponse;
                            List<WinnerUserDTO> winnerUserDTOs4;
                            WinnerUserDTO dto3;
                            String pic1;
                            if (winnerResponseWrapper7 != null && (winnerUserDTOs4 = winnerResponseWrapper7.getWinnerUserDTOs()) != null
                                    && (dto3 = winnerUserDTOs4.get(0)) != null) {
                                pic1 = dto3.getPic();
                            } else {
                                pic1 = null;
                            }
                            manager.load(pic1).apply(new RequestOptions().placeholder(R.drawable.default_icon)).into(dailyAvatar);
                        }
                    }
                } else {
                    // A null pic skips Glide and sets default_icon directly. Only null is tested,
                    // so an empty but non-null pic still goes to Glide.
                    ScrollFormBinding scrollFormBinding3 = this.binding;
                    if (scrollFormBinding3 != null) {
                        CircleImageView dailyAvatar = scrollFormBinding3.avatarOne;
                        if (dailyAvatar != null) {
                            dailyAvatar.setImageResource(R.drawable.default_icon);
                        }
                    }
                }
                // The name line in textSix is built in a labeled block with three outcomes: name
                // and city both non-empty give "name, city " followed by the winning text; a
                // non-empty name with an empty city gives "name " followed by the name-only text;
                // an empty name leaves textSix unchanged. TextUtils.isEmpty treats null and "" the
                // same way.
                WinnerResponseWrapper winnerResponseWrapper7 = this.winnerResponse;
                List<WinnerUserDTO> winnerUserDTOs4;
                WinnerUserDTO dto3;
                String name;
                if (winnerResponseWrapper7 != null && (winnerUserDTOs4 = winnerResponseWrapper7.getWinnerUserDTOs()) != null
                        && (dto3 = winnerUserDTOs4.get(0)) != null) {
                    name = dto3.getName();
                } else {
                    name = null;
                }
                dailyName: {
                    if (!TextUtils.isEmpty(name)) {
                        WinnerResponseWrapper winnerResponseWrapper8 = this.winnerResponse;
                        List<WinnerUserDTO> winnerUserDTOs5;
                        WinnerUserDTO dto4;
                        String city;
                        if (winnerResponseWrapper8 != null && (winnerUserDTOs5 = winnerResponseWrapper8.getWinnerUserDTOs()) != null
                                && (dto4 = winnerUserDTOs5.get(0)) != null) {
                            city = dto4.getCity();
                        } else {
                            city = null;
                        }
                        // Both name and city must be non-empty to use the combined form; an empty
                        // city drops through to the name-only form below.
                        if (!TextUtils.isEmpty(city)) {
                            ScrollFormBinding scrollFormBinding3 = this.binding;
                            TextView view1;
                            if (scrollFormBinding3 != null) {
                                view1 = scrollFormBinding3.textSix;
                            } else {
                                view1 = null;
                            }
                            // A missing textSix ends the labeled block at once, so the name-only
                            // form below is not attempted for an entry that has a city; the value
                            // and promo steps after the block still run.
                            if (view1 == null) {
                                break dailyName;
                            }
                            StringBuilder builder = new StringBuilder();
                            WinnerResponseWrapper winnerResponseWrapper9 = this.winnerResponse;
                            List<WinnerUserDTO> winnerUserDTOs6;
                            WinnerUserDTO dto5;
                            String name1;
                            if (winnerResponseWrapper9 != null && (winnerUserDTOs6 = winnerResponseWrapper9.getWinnerUserDTOs()) != null
                                    && (dto5 = winnerUserDTOs6.get(0)) != null) {
                                name1 = dto5.getName();
                            } else {
                                name1 = null;
                            }
                            // Worked example: name "N", city "C" and winning text "W" produce "N,
                            // C W", that is the name, a comma and a space, the city, one space,
                            // then the looked-up text. If the lookup gives an empty string the
                            // result keeps its trailing space, "N, C ".
                            StringBuilder builder1 = builder.append(name1).append(", ");
                            WinnerResponseWrapper winnerResponseWrapper10 = this.winnerResponse;
                            List<WinnerUserDTO> winnerUserDTOs7;
                            WinnerUserDTO dto6;
                            String city1;
                            if (winnerResponseWrapper10 != null && (winnerUserDTOs7 = winnerResponseWrapper10.getWinnerUserDTOs()) != null
                                    && (dto6 = winnerUserDTOs7.get(0)) != null) {
                                city1 = dto6.getCity();
                            } else {
                                city1 = null;
                            }
                            StringBuilder builder2 = builder1.append(city1).append(' ');
                            Context applicationContext = getApplicationContext();
                            String text;
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                text = StringResolver.getLocalizedString(applicationContext, R.string.wining, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                if (text == null) {
                                    text = StringResolver.getResourceString(this, R.string.wining, "context.resources.getString(resName)");
                                }
                            } else {
                                text = "";
                            }
                            view1.setText(builder2.append(StringsKt.replace(text, "\\n", "\n", false)).toString());
                            // Leaving the block here keeps the name-only branch below from
                            // overwriting the combined name-and-city text just written, since that
                            // branch only tests the name.
                            break dailyName;
                        }
                    }
                    // Reached when the name is empty, or when the name is set but the city is
                    // empty. With name "N" and name-only text "X" the result is "N X"; an empty
                    // name fails the test below and textSix keeps whatever it showed before.
                    WinnerResponseWrapper winnerResponseWrapper8 = this.winnerResponse;
                    List<WinnerUserDTO> winnerUserDTOs5;
                    WinnerUserDTO dto4;
                    String name1;
                    if (winnerResponseWrapper8 != null && (winnerUserDTOs5 = winnerResponseWrapper8.getWinnerUserDTOs()) != null
                            && (dto4 = winnerUserDTOs5.get(0)) != null) {
                        name1 = dto4.getName();
                    } else {
                        name1 = null;
                    }
                    if (!TextUtils.isEmpty(name1)) {
                        ScrollFormBinding scrollFormBinding3 = this.binding;
                        TextView view1;
                        if (scrollFormBinding3 != null) {
                            view1 = scrollFormBinding3.textSix;
                        } else {
                            view1 = null;
                        }
                        if (view1 != null) {
                            StringBuilder builder = new StringBuilder();
                            WinnerResponseWrapper winnerResponseWrapper9 = this.winnerResponse;
                            List<WinnerUserDTO> winnerUserDTOs6;
                            WinnerUserDTO dto5;
                            String name2;
                            if (winnerResponseWrapper9 != null && (winnerUserDTOs6 = winnerResponseWrapper9.getWinnerUserDTOs()) != null
                                    && (dto5 = winnerUserDTOs6.get(0)) != null) {
                                name2 = dto5.getName();
                            } else {
                                name2 = null;
                            }
                            StringBuilder builder1 = builder.append(name2).append(' ');
                            Context applicationContext = getApplicationContext();
                            String text;
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                text = StringResolver.getLocalizedString(applicationContext, R.string.winner_only_name, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                if (text == null) {
                                    text = StringResolver.getResourceString(this, R.string.winner_only_name, "context.resources.getString(resName)");
                                }
                            } else {
                                text = "";
                            }
                            view1.setText(builder1.append(StringsKt.replace(text, "\\n", "\n", false)).toString());
                        }
                    }
                }
                // The value string goes into textSeven exactly as received, with no formatting or
                // lookup; a null or empty value leaves textSeven as it was.
                WinnerResponseWrapper winnerResponseWrapper8 = this.winnerResponse;
                List<WinnerUserDTO> winnerUserDTOs5;
                WinnerUserDTO dto4;
                String value;
                if (winnerResponseWrapper8 != null && (winnerUserDTOs5 = winnerResponseWrapper8.getWinnerUserDTOs()) != null
                        && (dto4 = winnerUserDTOs5.get(0)) != null) {
                    value = dto4.getValue();
                } else {
                    value = null;
                }
                if (!TextUtils.isEmpty(value)) {
                    ScrollFormBinding scrollFormBinding3 = this.binding;
                    TextView view1;
                    if (scrollFormBinding3 != null) {
                        view1 = scrollFormBinding3.textSeven;
                    } else {
                        view1 = null;
                    }
                    if (view1 != null) {
                        WinnerResponseWrapper winnerResponseWrapper9 = this.winnerResponse;
                        List<WinnerUserDTO> winnerUserDTOs6;
                        WinnerUserDTO dto5;
                        String value1;
                        if (winnerResponseWrapper9 != null && (winnerUserDTOs6 = winnerResponseWrapper9.getWinnerUserDTOs()) != null
                                && (dto5 = winnerUserDTOs6.get(0)) != null) {
                            value1 = dto5.getValue();
                        } else {
                            value1 = null;
                        }
                        view1.setText(value1);
                    }
                }
                // The promo label in textNine is chosen from the entry's promo type string: WALLET
                // selects the wallet text, MPOINT the bcoins text, GEMS the gems text, and any
                // other non-empty value the offer text. A null or empty promo type leaves textNine
                // unchanged, so the offer text covers unrecognised values but not missing ones.
                WinnerResponseWrapper winnerResponseWrapper9 = this.winnerResponse;
                List<WinnerUserDTO> winnerUserDTOs6;
                WinnerUserDTO dto5;
                String promoType;
                if (winnerResponseWrapper9 != null && (winnerUserDTOs6 = winnerResponseWrapper9.getWinnerUserDTOs()) != null
                        && (dto5 = winnerUserDTOs6.get(0)) != null) {
                    promoType = dto5.getPromoType();
                } else {
                    promoType = null;
                }
                if (!TextUtils.isEmpty(promoType)) {
                    WinnerResponseWrapper winnerResponseWrapper10 = this.winnerResponse;
                    List<WinnerUserDTO> winnerUserDTOs7;
                    WinnerUserDTO dto6;
                    String promoType1;
                    if (winnerResponseWrapper10 != null && (winnerUserDTOs7 = winnerResponseWrapper10.getWinnerUserDTOs()) != null
                            && (dto6 = winnerUserDTOs7.get(0)) != null) {
                        promoType1 = dto6.getPromoType();
                    } else {
                        promoType1 = null;
                    }
                    // Each comparison is against the enum constant's toString(), so the server
                    // string must match it exactly, including case, to select that label.
                    if (Intrinsics.areEqual(promoType1, PromoType.WALLET.toString())) {
                        ScrollFormBinding scrollFormBinding3 = this.binding;
                        TextView dailyWallet;
                        if (scrollFormBinding3 != null) {
                            dailyWallet = scrollFormBinding3.textNine;
                        } else {
                            dailyWallet = null;
                        }
                        if (dailyWallet != null) {
                            Context applicationContext = getApplicationContext();
                            String text;
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                text = StringResolver.getLocalizedString(applicationContext, R.string.wallet, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                if (text == null) {
                                    text = StringResolver.getResourceString(this, R.string.wallet, "context.resources.getString(resName)");
                                }
                            } else {
                                text = "";
                            }
                            dailyWallet.setText(StringsKt.replace(text, "\\n", "\n", false));
                        }
                    } else {
                        WinnerResponseWrapper winnerResponseWrapper11 = this.winnerResponse;
                        List<WinnerUserDTO> winnerUserDTOs8;
                        WinnerUserDTO dto7;
                        String promoType2;
                        if (winnerResponseWrapper11 != null && (winnerUserDTOs8 = winnerResponseWrapper11.getWinnerUserDTOs()) != null
                                && (dto7 = winnerUserDTOs8.get(0)) != null) {
                            promoType2 = dto7.getPromoType();
                        } else {
                            promoType2 = null;
                        }
                        if (Intrinsics.areEqual(promoType2, PromoType.MPOINT.toString())) {
                            ScrollFormBinding scrollFormBinding3 = this.binding;
                            TextView dailyWallet;
                            if (scrollFormBinding3 != null) {
                                dailyWallet = scrollFormBinding3.textNine;
                            } else {
                                dailyWallet = null;
                            }
                            if (dailyWallet != null) {
                                Context applicationContext = getApplicationContext();
                                String text;
                                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                    text = StringResolver.getLocalizedString(applicationContext, R.string.bcoins, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                    if (text == null) {
                                        text = StringResolver.getResourceString(this, R.string.bcoins, "context.resources.getString(resName)");
                                    }
                                } else {
                                    text = "";
                                }
                                dailyWallet.setText(StringsKt.replace(text, "\\n", "\n", false));
                            }
                        } else {
                            WinnerResponseWrapper winnerResponseWrapper12 = this.winnerResponse;
                            List<WinnerUserDTO> winnerUserDTOs9;
                            WinnerUserDTO dto8;
                            String promoType3;
                            if (winnerResponseWrapper12 != null && (winnerUserDTOs9 = winnerResponseWrapper12.getWinnerUserDTOs()) != null
                                    && (dto8 = winnerUserDTOs9.get(0)) != null) {
                                promoType3 = dto8.getPromoType();
                            } else {
                                promoType3 = null;
                            }
                            if (Intrinsics.areEqual(promoType3, PromoType.GEMS.toString())) {
                                ScrollFormBinding scrollFormBinding3 = this.binding;
                                TextView dailyWallet;
                                if (scrollFormBinding3 != null) {
                                    dailyWallet = scrollFormBinding3.textNine;
                                } else {
                                    dailyWallet = null;
                                }
                                if (dailyWallet != null) {
                                    Context applicationContext = getApplicationContext();
                                    String text;
                                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                        text = StringResolver.getLocalizedString(applicationContext, R.string.gems, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                        if (text == null) {
                                            text = StringResolver.getResourceString(this, R.string.gems, "context.resources.getString(resName)");
                                        }
                                    } else {
                                        text = "";
                                    }
                                    dailyWallet.setText(StringsKt.replace(text, "\\n", "\n", false));
                                }
                            } else {
                                // Fallback for any non-empty promo type outside the three compared
                                // values: an unrecognised type string shows the offer text.
                                ScrollFormBinding scrollFormBinding3 = this.binding;
                                TextView dailyWallet;
                                if (scrollFormBinding3 != null) {
                                    dailyWallet = scrollFormBinding3.textNine;
                                } else {
                                    dailyWallet = null;
                                }
                                if (dailyWallet != null) {
                                    Context applicationContext = getApplicationContext();
                                    String text;
                                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                        text = StringResolver.getLocalizedString(applicationContext, R.string.offer, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                        if (text == null) {
                                            text = StringResolver.getResourceString(this, R.string.offer, "context.resources.getString(resName)");
                                        }
                                    } else {
                                        text = "";
                                    }
                                    dailyWallet.setText(StringsKt.replace(text, "\\n", "\n", false));
                                }
                            }
                        }
                    }
                }
            } else {
                // Entry 0 is null or has no winner type, so the first panel is hidden. The second
                // and third panels are decided independently below, so entry 1 can still be shown
                // while entry 0 is hidden.
                ScrollFormBinding scrollFormBinding2 = this.binding;
                View dailyPanel;
                if (scrollFormBinding2 != null) {
                    dailyPanel = scrollFormBinding2.panelOne;
                } else {
                    dailyPanel = null;
                }
                if (dailyPanel != null) {
                    dailyPanel.setVisibility(View.GONE);
                }
            }
            WinnerResponseWrapper winnerResponseWrapper5 = this.winnerResponse;
            // Labeled block for the second panel. Every path that does not fill entry 1 falls
            // through to the hide of panelTwo at its end, and the one successful path breaks out
            // before that hide. A list of size 1, for example, fails the size test and panelTwo
            // becomes GONE.
            weeklyEntry: {
                if ((winnerResponseWrapper5 != null ? winnerResponseWrapper5.getWinnerUserDTOs() : null) != null) {
                    WinnerResponseWrapper winnerResponseWrapper6 = this.winnerResponse;
                    List<WinnerUserDTO> winnerUserDTOs2;
                    if (winnerResponseWrapper6 != null) {
                        winnerUserDTOs2 = winnerResponseWrapper6.getWinnerUserDTOs();
                    } else {
                        winnerUserDTOs2 = null;
                    }
                    Intrinsics.checkNotNull(winnerUserDTOs2);
                    // More than one entry is needed before index 1 is read; with exactly one
                    // entry, get(1) is never called.
                    if (winnerUserDTOs2.size() > 1) {
                        WinnerResponseWrapper winnerResponseWrapper7 = this.winnerResponse;
                        List<WinnerUserDTO> winnerUserDTOs3;
                        WinnerUserDTO dto1;
                        String winnerType1;
                        if (winnerResponseWrapper7 != null && (winnerUserDTOs3 = winnerResponseWrapper7.getWinnerUserDTOs()) != null
                                && (dto1 = winnerUserDTOs3.get(1)) != null) {
                            winnerType1 = dto1.getWinnerType();
                        } else {
                            winnerType1 = null;
                        }
                        // Entry 1 follows the same rules as entry 0 with its own views: label in
                        // textFifteen, picture in avatarTwo, name line in textEleven, value in
                        // textThirteen and promo label in textSixteen. Each get(1) here is in
                        // range because the size test above passed.
                        if (winnerType1 != null) {
                            ScrollFormBinding scrollFormBinding2 = this.binding;
                            View weeklyPanel;
                            if (scrollFormBinding2 != null) {
                                weeklyPanel = scrollFormBinding2.panelTwo;
                            } else {
                                weeklyPanel = null;
                            }
                            if (weeklyPanel != null) {
                                weeklyPanel.setVisibility(View.VISIBLE);
                            }
                            WinnerResponseWrapper winnerResponseWrapper8 = this.winnerResponse;
                            List<WinnerUserDTO> winnerUserDTOs4;
                            WinnerUserDTO dto2;
                            String winnerType2;
                            if (winnerResponseWrapper8 != null && (winnerUserDTOs4 = winnerResponseWrapper8.getWinnerUserDTOs()) != null
                                    && (dto2 = winnerUserDTOs4.get(1)) != null) {
                                winnerType2 = dto2.getWinnerType();
                            } else {
                                winnerType2 = null;
                            }
                            // As in the first panel, the label follows the entry's own type rather
                            // than its position, and a type matching none of DAILY, WEEKLY or
                            // MONTHLY leaves textFifteen unchanged.
                            if (Intrinsics.areEqual(winnerType2, WinnerType.DAILY.toString())) {
                                ScrollFormBinding scrollFormBinding3 = this.binding;
                                TextView weeklyLabel;
                                if (scrollFormBinding3 != null) {
                                    weeklyLabel = scrollFormBinding3.textFifteen;
                                } else {
                                    weeklyLabel = null;
                                }
                                if (weeklyLabel != null) {
                                    Context applicationContext = getApplicationContext();
                                    String text;
                                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                        text = StringResolver.getLocalizedString(applicationContext, R.string.daily, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                        if (text == null) {
                                            text = StringResolver.getResourceString(this, R.string.daily, "context.resources.getString(resName)");
                                        }
                                    } else {
                                        text = "";
                                    }
                                    weeklyLabel.setText(StringsKt.replace(text, "\\n", "\n", false));
                                }
                            } else {
                                WinnerResponseWrapper winnerResponseWrapper9 = this.winnerResponse;
                                List<WinnerUserDTO> winnerUserDTOs5;
                                WinnerUserDTO dto3;
                                String winnerType3;
                                if (winnerResponseWrapper9 != null && (winnerUserDTOs5 = winnerResponseWrapper9.getWinnerUserDTOs()) != null
                                        && (dto3 = winnerUserDTOs5.get(1)) != null) {
                                    winnerType3 = dto3.getWinnerType();
                                } else {
                                    winnerType3 = null;
                                }
                                if (Intrinsics.areEqual(winnerType3, WinnerType.WEEKLY.toString())) {
                                    ScrollFormBinding scrollFormBinding3 = this.binding;
                                    TextView weeklyLabel;
                                    if (scrollFormBinding3 != null) {
                                        weeklyLabel = scrollFormBinding3.textFifteen;
                                    } else {
                                        weeklyLabel = null;
                                    }
                                    if (weeklyLabel != null) {
                                        Context applicationContext = getApplicationContext();
                                        String text;
                                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                            text = StringResolver.getLocalizedString(applicationContext, R.string.weekly, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                            if (text == null) {
                                                text = StringResolver.getResourceString(this, R.string.weekly, "context.resources.getString(resName)");
                                            }
                                        } else {
                                            text = "";
                                        }
                                        weeklyLabel.setText(StringsKt.replace(text, "\\n", "\n", false));
                                    }
                                } else {
                                    WinnerResponseWrapper winnerResponseWrapper10 = this.winnerResponse;
                                    List<WinnerUserDTO> winnerUserDTOs6;
                                    WinnerUserDTO dto4;
                                    String winnerType4;
                                    if (winnerResponseWrapper10 != null && (winnerUserDTOs6 = winnerResponseWrapper10.getWinnerUserDTOs()) != null
                                            && (dto4 = winnerUserDTOs6.get(1)) != null) {
                                        winnerType4 = dto4.getWinnerType();
                                    } else {
                                        winnerType4 = null;
                                    }
                                    if (Intrinsics.areEqual(winnerType4, WinnerType.MONTHLY.toString())) {
                                        ScrollFormBinding scrollFormBinding3 = this.binding;
                                        TextView weeklyLabel;
                                        if (scrollFormBinding3 != null) {
                                            weeklyLabel = scrollFormBinding3.textFifteen;
                                        } else {
                                            weeklyLabel = null;
                                        }
                                        if (weeklyLabel != null) {
                                            Context applicationContext = getApplicationContext();
                                            String text;
                                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                                text = StringResolver.getLocalizedString(applicationContext, R.string.monthly, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                                if (text == null) {
                                                    text = StringResolver.getResourceString(this, R.string.monthly, "context.resources.getString(resName)");
                                                }
                                            } else {
                                                text = "";
                                            }
                                            weeklyLabel.setText(StringsKt.replace(text, "\\n", "\n", false));
                                        }
                                    }
                                }
                            }
                            // Picture for entry 1: Glide with the default_icon placeholder into
                            // avatarTwo when pic is non-null, otherwise default_icon set directly.
                            WinnerResponseWrapper winnerResponseWrapper9 = this.winnerResponse;
                            List<WinnerUserDTO> winnerUserDTOs5;
                            WinnerUserDTO dto3;
                            String pic;
                            if (winnerResponseWrapper9 != null && (winnerUserDTOs5 = winnerResponseWrapper9.getWinnerUserDTOs()) != null
                                    && (dto3 = winnerUserDTOs5.get(1)) != null) {
                                pic = dto3.getPic();
                            } else {
                                pic = null;
                            }
                            if (pic != null) {
                                ScrollFormBinding scrollFormBinding3 = this.binding;
                                if (scrollFormBinding3 != null) {
                                    CircleImageView weeklyAvatar = scrollFormBinding3.avatarTwo;
                                    if (weeklyAvatar != null) {
                                        RequestManager manager = Glide.with(this);
                                        WinnerResponseWrapper winnerResponseWrapper10 = this.winnerResponse;
                                        List<WinnerUserDTO> winnerUserDTOs6;
                                        WinnerUserDTO dto4;
                                        String pic1;
                                        if (winnerResponseWrapper10 != null && (winnerUserDTOs6 = winnerResponseWrapper10.getWinnerUserDTOs()) != null
                                                && (dto4 = winnerUserDTOs6.get(1)) != null) {
                                            pic1 = dto4.getPic();
                                        } else {
                                            pic1 = null;
                                        }
                                        manager.load(pic1)
                                                .apply(new RequestOptions().placeholder(R.drawable.default_icon))
                                                .into(weeklyAvatar);
                                    }
                                }
                            } else {
                                ScrollFormBinding scrollFormBinding3 = this.binding;
                                if (scrollFormBinding3 != null) {
                                    CircleImageView weeklyAvatar = scrollFormBinding3.avatarTwo;
                                    if (weeklyAvatar != null) {
                                        weeklyAvatar.setImageResource(R.drawable.default_icon);
                                    }
                                }
                            }
                            // Name line for entry 1 in textEleven, with the same three outcomes as
                            // textSix: "name, city " plus the winning text, "name " plus the
                            // name-only text, or no change when the name is empty.
                            WinnerResponseWrapper winnerResponseWrapper10 = this.winnerResponse;
                            List<WinnerUserDTO> winnerUserDTOs6;
                            WinnerUserDTO dto4;
                            String name;
                            if (winnerResponseWrapper10 != null && (winnerUserDTOs6 = winnerResponseWrapper10.getWinnerUserDTOs()) != null
                                    && (dto4 = winnerUserDTOs6.get(1)) != null) {
                                name = dto4.getName();
                            } else {
                                name = null;
                            }
                            weeklyName: {
                                if (!TextUtils.isEmpty(name)) {
                                    WinnerResponseWrapper winnerResponseWrapper11 = this.winnerResponse;
                                    List<WinnerUserDTO> winnerUserDTOs7;
                                    WinnerUserDTO dto5;
                                    String city;
                                    if (winnerResponseWrapper11 != null && (winnerUserDTOs7 = winnerResponseWrapper11.getWinnerUserDTOs()) != null
                                            && (dto5 = winnerUserDTOs7.get(1)) != null) {
                                        city = dto5.getCity();
                                    } else {
                                        city = null;
                                    }
                                    if (!TextUtils.isEmpty(city)) {
                                        ScrollFormBinding scrollFormBinding3 = this.binding;
                                        TextView view1;
                                        if (scrollFormBinding3 != null) {
                                            view1 = scrollFormBinding3.textEleven;
                                        } else {
                                            view1 = null;
                                        }
                                        // A missing textEleven ends the block without trying the
                                        // name-only form; the value and promo steps for entry 1
                                        // still run.
                                        if (view1 == null) {
                                            break weeklyName;
                                        }
                                        StringBuilder builder = new StringBuilder();
                                        WinnerResponseWrapper winnerResponseWrapper12 = this.winnerResponse;
                                        List<WinnerUserDTO> winnerUserDTOs8;
                                        WinnerUserDTO dto6;
                                        String name1;
                                        if (winnerResponseWrapper12 != null && (winnerUserDTOs8 = winnerResponseWrapper12.getWinnerUserDTOs()) != null
                                                && (dto6 = winnerUserDTOs8.get(1)) != null) {
                                            name1 = dto6.getName();
                                        } else {
                                            name1 = null;
                                        }
                                        StringBuilder builder1 = builder.append(name1).append(", ");
                                        WinnerResponseWrapper winnerResponseWrapper13 = this.winnerResponse;
                                        List<WinnerUserDTO> winnerUserDTOs9;
                                        WinnerUserDTO dto7;
                                        String city1;
                                        if (winnerResponseWrapper13 != null && (winnerUserDTOs9 = winnerResponseWrapper13.getWinnerUserDTOs()) != null
                                                && (dto7 = winnerUserDTOs9.get(1)) != null) {
                                            city1 = dto7.getCity();
                                        } else {
                                            city1 = null;
                                        }
                                        StringBuilder builder2 = builder1.append(city1).append(' ');
                                        Context applicationContext = getApplicationContext();
                                        String text;
                                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                            text = StringResolver.getLocalizedString(applicationContext, R.string.wining, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                            if (text == null) {
                                                text = StringResolver.getResourceString(this, R.string.wining, "context.resources.getString(resName)");
                                            }
                                        } else {
                                            text = "";
                                        }
                                        view1.setText(builder2.append(StringsKt.replace(text, "\\n", "\n", false)).toString());
                                        // Leaves the block so the name-only form below does not
                                        // replace the combined line just written.
                                        break weeklyName;
                                    }
                                }
                                WinnerResponseWrapper winnerResponseWrapper11 = this.winnerResponse;
                                List<WinnerUserDTO> winnerUserDTOs7;
                                WinnerUserDTO dto5;
                                String name1;
                                if (winnerResponseWrapper11 != null && (winnerUserDTOs7 = winnerResponseWrapper11.getWinnerUserDTOs()) != null
                                        && (dto5 = winnerUserDTOs7.get(1)) != null) {
                                    name1 = dto5.getName();
                                } else {
                                    name1 = null;
                                }
                                if (!TextUtils.isEmpty(name1)) {
                                    ScrollFormBinding scrollFormBinding3 = this.binding;
                                    TextView view1;
                                    if (scrollFormBinding3 != null) {
                                        view1 = scrollFormBinding3.textEleven;
                                    } else {
                                        view1 = null;
                                    }
                                    if (view1 != null) {
                                        StringBuilder builder = new StringBuilder();
                                        WinnerResponseWrapper winnerResponseWrapper12 = this.winnerResponse;
                                        List<WinnerUserDTO> winnerUserDTOs8;
                                        WinnerUserDTO dto6;
                                        String name2;
                                        if (winnerResponseWrapper12 != null && (winnerUserDTOs8 = winnerResponseWrapper12.getWinnerUserDTOs()) != null
                                                && (dto6 = winnerUserDTOs8.get(1)) != null) {
                                            name2 = dto6.getName();
                                        } else {
                                            name2 = null;
                                        }
                                        StringBuilder builder1 = builder.append(name2).append(' ');
                                        Context applicationContext = getApplicationContext();
                                        String text;
                                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                            text = StringResolver.getLocalizedString(applicationContext, R.string.winner_only_name, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                            if (text == null) {
                                                text = StringResolver.getResourceString(this, R.string.winner_only_name, "context.resources.getString(resName)");
                                            }
                                        } else {
                                            text = "";
                                        }
                                        view1.setText(builder1.append(StringsKt.replace(text, "\\n", "\n", false)).toString());
                                    }
                                }
                            }
                            // The value of entry 1 goes to textThirteen unchanged; a null or empty
                            // value keeps the old text.
                            WinnerResponseWrapper winnerResponseWrapper11 = this.winnerResponse;
                            List<WinnerUserDTO> winnerUserDTOs7;
                            WinnerUserDTO dto5;
                            String value;
                            if (winnerResponseWrapper11 != null && (winnerUserDTOs7 = winnerResponseWrapper11.getWinnerUserDTOs()) != null
                                    && (dto5 = winnerUserDTOs7.get(1)) != null) {
                                value = dto5.getValue();
                            } else {
                                value = null;
                            }
                            if (!TextUtils.isEmpty(value)) {
                                ScrollFormBinding scrollFormBinding3 = this.binding;
                                TextView view1;
                                if (scrollFormBinding3 != null) {
                                    view1 = scrollFormBinding3.textThirteen;
                                } else {
                                    view1 = null;
                                }
                                if (view1 != null) {
                                    WinnerResponseWrapper winnerResponseWrapper12 = this.winnerResponse;
                                    List<WinnerUserDTO> winnerUserDTOs8;
                                    WinnerUserDTO dto6;
                                    String value1;
                                    if (winnerResponseWrapper12 != null && (winnerUserDTOs8 = winnerResponseWrapper12.getWinnerUserDTOs()) != null
                                            && (dto6 = winnerUserDTOs8.get(1)) != null) {
                                        value1 = dto6.getValue();
                                    } else {
                                        value1 = null;
                                    }
                                    view1.setText(value1);
                                }
                            }
                            // Promo label for entry 1 in textSixteen with the same mapping:
                            // WALLET, MPOINT, GEMS, and the offer text for any other non-empty
                            // value; a null or empty promo type means no change.
                            WinnerResponseWrapper winnerResponseWrapper12 = this.winnerResponse;
                            List<WinnerUserDTO> winnerUserDTOs8;
                            WinnerUserDTO dto6;
                            String promoType;
                            if (winnerResponseWrapper12 != null && (winnerUserDTOs8 = winnerResponseWrapper12.getWinnerUserDTOs()) != null
                                    && (dto6 = winnerUserDTOs8.get(1)) != null) {
                                promoType = dto6.getPromoType();
                            } else {
                                promoType = null;
                            }
                            if (!TextUtils.isEmpty(promoType)) {
                                WinnerResponseWrapper winnerResponseWrapper13 = this.winnerResponse;
                                List<WinnerUserDTO> winnerUserDTOs9;
                                WinnerUserDTO dto7;
                                String promoType1;
                                if (winnerResponseWrapper13 != null && (winnerUserDTOs9 = winnerResponseWrapper13.getWinnerUserDTOs()) != null
                                        && (dto7 = winnerUserDTOs9.get(1)) != null) {
                                    promoType1 = dto7.getPromoType();
                                } else {
                                    promoType1 = null;
                                }
                                if (Intrinsics.areEqual(promoType1, PromoType.WALLET.toString())) {
                                    ScrollFormBinding scrollFormBinding3 = this.binding;
                                    TextView weeklyWallet;
                                    if (scrollFormBinding3 != null) {
                                        weeklyWallet = scrollFormBinding3.textSixteen;
                                    } else {
                                        weeklyWallet = null;
                                    }
                                    if (weeklyWallet != null) {
                                        Context applicationContext = getApplicationContext();
                                        String text;
                                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                            text = StringResolver.getLocalizedString(applicationContext, R.string.wallet, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                            if (text == null) {
                                                text = StringResolver.getResourceString(this, R.string.wallet, "context.resources.getString(resName)");
                                            }
                                        } else {
                                            text = "";
                                        }
                                        weeklyWallet.setText(StringsKt.replace(text, "\\n", "\n", false));
                                    }
                                } else {
                                    WinnerResponseWrapper winnerResponseWrapper14 = this.winnerResponse;
                                    List<WinnerUserDTO> winnerUserDTOs10;
                                    WinnerUserDTO dto8;
                                    String promoType2;
                                    if (winnerResponseWrapper14 != null && (winnerUserDTOs10 = winnerResponseWrapper14.getWinnerUserDTOs()) != null
                                            && (dto8 = winnerUserDTOs10.get(1)) != null) {
                                        promoType2 = dto8.getPromoType();
                                    } else {
                                        promoType2 = null;
                                    }
                                    if (Intrinsics.areEqual(promoType2, PromoType.MPOINT.toString())) {
                                        ScrollFormBinding scrollFormBinding3 = this.binding;
                                        TextView weeklyWallet;
                                        if (scrollFormBinding3 != null) {
                                            weeklyWallet = scrollFormBinding3.textSixteen;
                                        } else {
                                            weeklyWallet = null;
                                        }
                                        if (weeklyWallet != null) {
                                            Context applicationContext = getApplicationContext();
                                            String text;
                                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                                text = StringResolver.getLocalizedString(applicationContext, R.string.bcoins, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                                if (text == null) {
                                                    text = StringResolver.getResourceString(this, R.string.bcoins, "context.resources.getString(resName)");
                                                }
                                            } else {
                                                text = "";
                                            }
                                            weeklyWallet.setText(StringsKt.replace(text, "\\n", "\n", false));
                                        }
                                    } else {
                                        WinnerResponseWrapper winnerResponseWrapper15 = this.winnerResponse;
                                        List<WinnerUserDTO> winnerUserDTOs11;
                                        WinnerUserDTO dto9;
                                        String promoType3;
                                        if (winnerResponseWrapper15 != null && (winnerUserDTOs11 = winnerResponseWrapper15.getWinnerUserDTOs()) != null
                                                && (dto9 = winnerUserDTOs11.get(1)) != null) {
                                            promoType3 = dto9.getPromoType();
                                        } else {
                                            promoType3 = null;
                                        }
                                        if (Intrinsics.areEqual(promoType3, PromoType.GEMS.toString())) {
                                            ScrollFormBinding scrollFormBinding3 = this.binding;
                                            TextView weeklyWallet;
                                            if (scrollFormBinding3 != null) {
                                                weeklyWallet = scrollFormBinding3.textSixteen;
                                            } else {
                                                weeklyWallet = null;
                                            }
                                            if (weeklyWallet != null) {
                                                Context applicationContext = getApplicationContext();
                                                String text;
                                                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                                    text = StringResolver.getLocalizedString(applicationContext, R.string.gems, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                                    if (text == null) {
                                                        text = StringResolver.getResourceString(this, R.string.gems, "context.resources.getString(resName)");
                                                    }
                                                } else {
                                                    text = "";
                                                }
                                                weeklyWallet.setText(StringsKt.replace(text, "\\n", "\n", false));
                                            }
                                        } else {
                                            ScrollFormBinding scrollFormBinding3 = this.binding;
                                            TextView weeklyWallet;
                                            if (scrollFormBinding3 != null) {
                                                weeklyWallet = scrollFormBinding3.textSixteen;
                                            } else {
                                                weeklyWallet = null;
                                            }
                                            if (weeklyWallet != null) {
                                                Context applicationContext = getApplicationContext();
                                                String text;
                                                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                                    text = StringResolver.getLocalizedString(applicationContext, R.string.offer, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                                    if (text == null) {
                                                        text = StringResolver.getResourceString(this, R.string.offer, "context.resources.getString(resName)");
                                                    }
                                                } else {
                                                    text = "";
                                                }
                                                weeklyWallet.setText(StringsKt.replace(text, "\\n", "\n", false));
                                            }
                                        }
                                    }
                                }
                            }
                            // Successful path for the second panel: the break skips the hide
                            // below, so panelTwo stays VISIBLE.
                            break weeklyEntry;
                        }
                    }
                }
                // Reached when the list has fewer than two entries, or entry 1 is null or has no
                // winner type; hiding here also removes a second panel shown by an earlier call.
                ScrollFormBinding scrollFormBinding2 = this.binding;
                View weeklyPanel;
                if (scrollFormBinding2 != null) {
                    weeklyPanel = scrollFormBinding2.panelTwo;
                } else {
                    weeklyPanel = null;
                }
                if (weeklyPanel != null) {
                    weeklyPanel.setVisibility(View.GONE);
                }
            }
            // Third panel: shown only when the list has more than two entries and entry 2 has a
            // winner type. Every path that shows it ends in a return, so the hide after this block
            // runs only when entry 2 is not shown, and on the shown path nothing after it in this
            // method runs.
            WinnerResponseWrapper winnerResponseWrapper6 = this.winnerResponse;
            if ((winnerResponseWrapper6 != null ? winnerResponseWrapper6.getWinnerUserDTOs() : null) != null) {
                WinnerResponseWrapper winnerResponseWrapper7 = this.winnerResponse;
                List<WinnerUserDTO> winnerUserDTOs2;
                if (winnerResponseWrapper7 != null) {
                    winnerUserDTOs2 = winnerResponseWrapper7.getWinnerUserDTOs();
                } else {
                    winnerUserDTOs2 = null;
                }
                Intrinsics.checkNotNull(winnerUserDTOs2);
                // With exactly two entries this test fails and control goes to the hide of
                // panelThree, leaving the first two panels as set above.
                if (winnerUserDTOs2.size() > 2) {
                    WinnerResponseWrapper winnerResponseWrapper8 = this.winnerResponse;
                    List<WinnerUserDTO> winnerUserDTOs3;
                    WinnerUserDTO dto1;
                    String winnerType1;
                    if (winnerResponseWrapper8 != null && (winnerUserDTOs3 = winnerResponseWrapper8.getWinnerUserDTOs()) != null
                            && (dto1 = winnerUserDTOs3.get(2)) != null) {
                        winnerType1 = dto1.getWinnerType();
                    } else {
                        winnerType1 = null;
                    }
                    // Entry 2 uses panelThree, label textFourteen, picture avatarThree, name line
                    // textTwelve, value textSeventeen and promo label textEighteen; each get(2) is
                    // in range because the list has more than two entries.
                    if (winnerType1 != null) {
                        ScrollFormBinding scrollFormBinding2 = this.binding;
                        View monthlyPanel;
                        if (scrollFormBinding2 != null) {
                            monthlyPanel = scrollFormBinding2.panelThree;
                        } else {
                            monthlyPanel = null;
                        }
                        if (monthlyPanel != null) {
                            monthlyPanel.setVisibility(View.VISIBLE);
                        }
                        WinnerResponseWrapper winnerResponseWrapper9 = this.winnerResponse;
                        List<WinnerUserDTO> winnerUserDTOs4;
                        WinnerUserDTO dto2;
                        String winnerType2;
                        if (winnerResponseWrapper9 != null && (winnerUserDTOs4 = winnerResponseWrapper9.getWinnerUserDTOs()) != null
                                && (dto2 = winnerUserDTOs4.get(2)) != null) {
                            winnerType2 = dto2.getWinnerType();
                        } else {
                            winnerType2 = null;
                        }
                        // Label for entry 2 from its own type, using the same three string
                        // comparisons; an unknown type keeps the old textFourteen.
                        if (Intrinsics.areEqual(winnerType2, WinnerType.DAILY.toString())) {
                            ScrollFormBinding scrollFormBinding3 = this.binding;
                            TextView view1;
                            if (scrollFormBinding3 != null) {
                                view1 = scrollFormBinding3.textFourteen;
                            } else {
                                view1 = null;
                            }
                            if (view1 != null) {
                                Context applicationContext = getApplicationContext();
                                String text;
                                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                    text = StringResolver.getLocalizedString(applicationContext, R.string.daily, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                    if (text == null) {
                                        text = StringResolver.getResourceString(this, R.string.daily, "context.resources.getString(resName)");
                                    }
                                } else {
                                    text = "";
                                }
                                view1.setText(StringsKt.replace(text, "\\n", "\n", false));
                            }
                        } else {
                            WinnerResponseWrapper winnerResponseWrapper10 = this.winnerResponse;
                            List<WinnerUserDTO> winnerUserDTOs5;
                            WinnerUserDTO dto3;
                            String winnerType3;
                            if (winnerResponseWrapper10 != null && (winnerUserDTOs5 = winnerResponseWrapper10.getWinnerUserDTOs()) != null
                                    && (dto3 = winnerUserDTOs5.get(2)) != null) {
                                winnerType3 = dto3.getWinnerType();
                            } else {
                                winnerType3 = null;
                            }
                            if (Intrinsics.areEqual(winnerType3, WinnerType.WEEKLY.toString())) {
                                ScrollFormBinding scrollFormBinding3 = this.binding;
                                TextView view1;
                                if (scrollFormBinding3 != null) {
                                    view1 = scrollFormBinding3.textFourteen;
                                } else {
                                    view1 = null;
                                }
                                if (view1 != null) {
                                    Context applicationContext = getApplicationContext();
                                    String text;
                                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                        text = StringResolver.getLocalizedString(applicationContext, R.string.weekly, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                        if (text == null) {
                                            text = StringResolver.getResourceString(this, R.string.weekly, "context.resources.getString(resName)");
                                        }
                                    } else {
                                        text = "";
                                    }
                                    view1.setText(StringsKt.replace(text, "\\n", "\n", false));
                                }
                            } else {
                                WinnerResponseWrapper winnerResponseWrapper11 = this.winnerResponse;
                                List<WinnerUserDTO> winnerUserDTOs6;
                                WinnerUserDTO dto4;
                                String winnerType4;
                                if (winnerResponseWrapper11 != null && (winnerUserDTOs6 = winnerResponseWrapper11.getWinnerUserDTOs()) != null
                                        && (dto4 = winnerUserDTOs6.get(2)) != null) {
                                    winnerType4 = dto4.getWinnerType();
                                } else {
                                    winnerType4 = null;
                                }
                                if (Intrinsics.areEqual(winnerType4, WinnerType.MONTHLY.toString())) {
                                    ScrollFormBinding scrollFormBinding3 = this.binding;
                                    TextView view1;
                                    if (scrollFormBinding3 != null) {
                                        view1 = scrollFormBinding3.textFourteen;
                                    } else {
                                        view1 = null;
                                    }
                                    if (view1 != null) {
                                        Context applicationContext = getApplicationContext();
                                        String text;
                                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                            text = StringResolver.getLocalizedString(applicationContext, R.string.monthly, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                            if (text == null) {
                                                text = StringResolver.getResourceString(this, R.string.monthly, "context.resources.getString(resName)");
                                            }
                                        } else {
                                            text = "";
                                        }
                                        view1.setText(StringsKt.replace(text, "\\n", "\n", false));
                                    }
                                }
                            }
                        }
                        // Picture for entry 2 into avatarThree: Glide with the placeholder for a
                        // non-null pic, default_icon set directly otherwise.
                        WinnerResponseWrapper winnerResponseWrapper10 = this.winnerResponse;
                        List<WinnerUserDTO> winnerUserDTOs5;
                        WinnerUserDTO dto3;
                        String pic;
                        if (winnerResponseWrapper10 != null && (winnerUserDTOs5 = winnerResponseWrapper10.getWinnerUserDTOs()) != null
                                && (dto3 = winnerUserDTOs5.get(2)) != null) {
                            pic = dto3.getPic();
                        } else {
                            pic = null;
                        }
                        if (pic != null) {
                            ScrollFormBinding scrollFormBinding3 = this.binding;
                            if (scrollFormBinding3 != null) {
                                CircleImageView monthlyAvatar = scrollFormBinding3.avatarThree;
                                if (monthlyAvatar != null) {
                                    RequestManager manager = Glide.with(this);
                                    WinnerResponseWrapper winnerResponseWrapper11 = this.winnerResponse;
                                    List<WinnerUserDTO> winnerUserDTOs6;
                                    WinnerUserDTO dto4;
                                    String pic1;
                                    if (winnerResponseWrapper11 != null && (winnerUserDTOs6 = winnerResponseWrapper11.getWinnerUserDTOs()) != null
                                            && (dto4 = winnerUserDTOs6.get(2)) != null) {
                                        pic1 = dto4.getPic();
                                    } else {
                                        pic1 = null;
                                    }
                                    manager.load(pic1).apply(new RequestOptions().placeholder(R.drawable.default_icon))
                                            .into(monthlyAvatar);
                                }
                            }
                        } else {
                            ScrollFormBinding scrollFormBinding3 = this.binding;
                            if (scrollFormBinding3 != null) {
                                CircleImageView monthlyAvatar = scrollFormBinding3.avatarThree;
                                if (monthlyAvatar != null) {
                                    monthlyAvatar.setImageResource(R.drawable.default_icon);
                                }
                            }
                        }
                        WinnerResponseWrapper winnerResponseWrapper11 = this.winnerResponse;
                        List<WinnerUserDTO> winnerUserDTOs6;
                        WinnerUserDTO dto4;
                        String name;
                        if (winnerResponseWrapper11 != null && (winnerUserDTOs6 = winnerResponseWrapper11.getWinnerUserDTOs()) != null
                                && (dto4 = winnerUserDTOs6.get(2)) != null) {
                            name = dto4.getName();
                        } else {
                            name = null;
                        }
                        // Name line for entry 2 in textTwelve, with the same three outcomes as the
                        // other panels; for example name "N", empty city and name-only text "X"
                        // give "N X".
                        monthlyName: {
                            if (!TextUtils.isEmpty(name)) {
                                WinnerResponseWrapper winnerResponseWrapper12 = this.winnerResponse;
                                List<WinnerUserDTO> winnerUserDTOs7;
                                WinnerUserDTO dto5;
                                String city;
                                if (winnerResponseWrapper12 != null && (winnerUserDTOs7 = winnerResponseWrapper12.getWinnerUserDTOs()) != null
                                        && (dto5 = winnerUserDTOs7.get(2)) != null) {
                                    city = dto5.getCity();
                                } else {
                                    city = null;
                                }
                                if (!TextUtils.isEmpty(city)) {
                                    ScrollFormBinding scrollFormBinding3 = this.binding;
                                    TextView monthlyLocation;
                                    if (scrollFormBinding3 != null) {
                                        monthlyLocation = scrollFormBinding3.textTwelve;
                                    } else {
                                        monthlyLocation = null;
                                    }
                                    if (monthlyLocation == null) {
                                        // Without textTwelve there is nowhere to write the name,
                                        // so the block ends here; the value and promo steps for
                                        // entry 2 still run.
                                        break monthlyName;
                                    }
                                    StringBuilder builder = new StringBuilder();
                                    WinnerResponseWrapper winnerResponseWrapper13 = this.winnerResponse;
                                    List<WinnerUserDTO> winnerUserDTOs8;
                                    WinnerUserDTO dto6;
                                    String name1;
                                    if (winnerResponseWrapper13 != null && (winnerUserDTOs8 = winnerResponseWrapper13.getWinnerUserDTOs()) != null
                                            && (dto6 = winnerUserDTOs8.get(2)) != null) {
                                        name1 = dto6.getName();
                                    } else {
                                        name1 = null;
                                    }
                                    StringBuilder builder1 = builder.append(name1).append(", ");
                                    WinnerResponseWrapper winnerResponseWrapper14 = this.winnerResponse;
                                    List<WinnerUserDTO> winnerUserDTOs9;
                                    WinnerUserDTO dto7;
                                    String city1;
                                    if (winnerResponseWrapper14 != null && (winnerUserDTOs9 = winnerResponseWrapper14.getWinnerUserDTOs()) != null
                                            && (dto7 = winnerUserDTOs9.get(2)) != null) {
                                        city1 = dto7.getCity();
                                    } else {
                                        city1 = null;
                                    }
                                    StringBuilder builder2 = builder1.append(city1).append(' ');
                                    Context applicationContext = getApplicationContext();
                                    String text;
                                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                        text = StringResolver.getLocalizedString(applicationContext, R.string.wining, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                        if (text == null) {
                                            text = StringResolver.getResourceString(this, R.string.wining, "context.resources.getString(resName)");
                                        }
                                    } else {
                                        text = "";
                                    }
                                    monthlyLocation.setText(builder2.append(StringsKt.replace(text, "\\n", "\n", false)).toString());
                                    // Ends the block so the name-only branch cannot overwrite the
                                    // combined text.
                                    break monthlyName;
                                }
                            }
                            WinnerResponseWrapper winnerResponseWrapper12 = this.winnerResponse;
                            List<WinnerUserDTO> winnerUserDTOs7;
                            WinnerUserDTO dto5;
                            String name1;
                            if (winnerResponseWrapper12 != null && (winnerUserDTOs7 = winnerResponseWrapper12.getWinnerUserDTOs()) != null
                                    && (dto5 = winnerUserDTOs7.get(2)) != null) {
                                name1 = dto5.getName();
                            } else {
                                name1 = null;
                            }
                            if (!TextUtils.isEmpty(name1)) {
                                ScrollFormBinding scrollFormBinding3 = this.binding;
                                TextView monthlyLocation;
                                if (scrollFormBinding3 != null) {
                                    monthlyLocation = scrollFormBinding3.textTwelve;
                                } else {
                                    monthlyLocation = null;
                                }
                                if (monthlyLocation != null) {
                                    StringBuilder builder = new StringBuilder();
                                    WinnerResponseWrapper winnerResponseWrapper13 = this.winnerResponse;
                                    List<WinnerUserDTO> winnerUserDTOs8;
                                    WinnerUserDTO dto6;
                                    String name2;
                                    if (winnerResponseWrapper13 != null && (winnerUserDTOs8 = winnerResponseWrapper13.getWinnerUserDTOs()) != null
                                            && (dto6 = winnerUserDTOs8.get(2)) != null) {
                                        name2 = dto6.getName();
                                    } else {
                                        name2 = null;
                                    }
                                    StringBuilder builder1 = builder.append(name2).append(' ');
                                    Context applicationContext = getApplicationContext();
                                    String text;
                                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                        text = StringResolver.getLocalizedString(applicationContext, R.string.winner_only_name, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                        if (text == null) {
                                            text = StringResolver.getResourceString(this, R.string.winner_only_name, "context.resources.getString(resName)");
                                        }
                                    } else {
                                        text = "";
                                    }
                                    monthlyLocation.setText(builder1.append(StringsKt.replace(text, "\\n", "\n", false)).toString());
                                }
                            }
                        }
                        // The value of entry 2 goes into textSeventeen as received; a null or
                        // empty value keeps the old text.
                        WinnerResponseWrapper winnerResponseWrapper12 = this.winnerResponse;
                        List<WinnerUserDTO> winnerUserDTOs7;
                        WinnerUserDTO dto5;
                        String value;
                        if (winnerResponseWrapper12 != null && (winnerUserDTOs7 = winnerResponseWrapper12.getWinnerUserDTOs()) != null
                                && (dto5 = winnerUserDTOs7.get(2)) != null) {
                            value = dto5.getValue();
                        } else {
                            value = null;
                        }
                        if (!TextUtils.isEmpty(value)) {
                            ScrollFormBinding scrollFormBinding3 = this.binding;
                            TextView view1;
                            if (scrollFormBinding3 != null) {
                                view1 = scrollFormBinding3.textSeventeen;
                            } else {
                                view1 = null;
                            }
                            if (view1 != null) {
                                WinnerResponseWrapper winnerResponseWrapper13 = this.winnerResponse;
                                List<WinnerUserDTO> winnerUserDTOs8;
                                WinnerUserDTO dto6;
                                String value1;
                                if (winnerResponseWrapper13 != null && (winnerUserDTOs8 = winnerResponseWrapper13.getWinnerUserDTOs()) != null
                                        && (dto6 = winnerUserDTOs8.get(2)) != null) {
                                    value1 = dto6.getValue();
                                } else {
                                    value1 = null;
                                }
                                view1.setText(value1);
                            }
                        }
                        // Promo label for entry 2 in textEighteen. Unlike the other panels, every
                        // outcome here ends with return, including a missing textEighteen, and an
                        // empty promo type reaches the return after this block. Because the promo
                        // label is the last step, these returns only skip the panelThree hide,
                        // which must not run once the third panel has been shown.
                        WinnerResponseWrapper winnerResponseWrapper13 = this.winnerResponse;
                        List<WinnerUserDTO> winnerUserDTOs8;
                        WinnerUserDTO dto6;
                        String promoType;
                        if (winnerResponseWrapper13 != null && (winnerUserDTOs8 = winnerResponseWrapper13.getWinnerUserDTOs()) != null
                                && (dto6 = winnerUserDTOs8.get(2)) != null) {
                            promoType = dto6.getPromoType();
                        } else {
                            promoType = null;
                        }
                        if (!TextUtils.isEmpty(promoType)) {
                            WinnerResponseWrapper winnerResponseWrapper14 = this.winnerResponse;
                            List<WinnerUserDTO> winnerUserDTOs9;
                            WinnerUserDTO dto7;
                            String promoType1;
                            if (winnerResponseWrapper14 != null && (winnerUserDTOs9 = winnerResponseWrapper14.getWinnerUserDTOs()) != null
                                    && (dto7 = winnerUserDTOs9.get(2)) != null) {
                                promoType1 = dto7.getPromoType();
                            } else {
                                promoType1 = null;
                            }
                            if (Intrinsics.areEqual(promoType1, PromoType.WALLET.toString())) {
                                ScrollFormBinding scrollFormBinding3 = this.binding;
                                TextView monthlyWallet;
                                if (scrollFormBinding3 != null) {
                                    monthlyWallet = scrollFormBinding3.textEighteen;
                                } else {
                                    monthlyWallet = null;
                                }
                                if (monthlyWallet == null) {
                                    return;
                                }
                                // The lookup writes into the shared str, which starts empty; when
                                // the application context is not ScrollStateAware, str stays empty
                                // and the label is cleared. Each branch returns, so str is
                                // assigned at most once per call.
                                Context applicationContext = getApplicationContext();
                                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                    str = StringResolver.getLocalizedString(applicationContext, R.string.wallet, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                    if (str == null) {
                                        str = StringResolver.getResourceString(this, R.string.wallet, "context.resources.getString(resName)");
                                    }
                                }
                                monthlyWallet.setText(StringsKt.replace(str, "\\n", "\n", false));
                                return;
                            }
                            WinnerResponseWrapper winnerResponseWrapper15 = this.winnerResponse;
                            List<WinnerUserDTO> winnerUserDTOs10;
                            WinnerUserDTO dto8;
                            String promoType2;
                            if (winnerResponseWrapper15 != null && (winnerUserDTOs10 = winnerResponseWrapper15.getWinnerUserDTOs()) != null
                                    && (dto8 = winnerUserDTOs10.get(2)) != null) {
                                promoType2 = dto8.getPromoType();
                            } else {
                                promoType2 = null;
                            }
                            // MPOINT selects the bcoins text, written through the same shared str
                            // and followed by a return.
                            if (Intrinsics.areEqual(promoType2, PromoType.MPOINT.toString())) {
                                ScrollFormBinding scrollFormBinding3 = this.binding;
                                TextView monthlyWallet;
                                if (scrollFormBinding3 != null) {
                                    monthlyWallet = scrollFormBinding3.textEighteen;
                                } else {
                                    monthlyWallet = null;
                                }
                                if (monthlyWallet == null) {
                                    return;
                                }
                                Context applicationContext = getApplicationContext();
                                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                    str = StringResolver.getLocalizedString(applicationContext, R.string.bcoins, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                    if (str == null) {
                                        str = StringResolver.getResourceString(this, R.string.bcoins, "context.resources.getString(resName)");
                                    }
                                }
                                monthlyWallet.setText(StringsKt.replace(str, "\\n", "\n", false));
                                return;
                            }
                            WinnerResponseWrapper winnerResponseWrapper16 = this.winnerResponse;
                            List<WinnerUserDTO> winnerUserDTOs11;
                            WinnerUserDTO dto9;
                            String promoType3;
                            if (winnerResponseWrapper16 != null && (winnerUserDTOs11 = winnerResponseWrapper16.getWinnerUserDTOs()) != null
                                    && (dto9 = winnerUserDTOs11.get(2)) != null) {
                                promoType3 = dto9.getPromoType();
                            } else {
                                promoType3 = null;
                            }
                            // GEMS selects the gems text, also through str and followed by a
                            // return.
                            if (Intrinsics.areEqual(promoType3, PromoType.GEMS.toString())) {
                                ScrollFormBinding scrollFormBinding3 = this.binding;
                                TextView monthlyWallet;
                                if (scrollFormBinding3 != null) {
                                    monthlyWallet = scrollFormBinding3.textEighteen;
                                } else {
                                    monthlyWallet = null;
                                }
                                if (monthlyWallet == null) {
                                    return;
                                }
                                Context applicationContext = getApplicationContext();
                                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                    str = StringResolver.getLocalizedString(applicationContext, R.string.gems, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                    if (str == null) {
                                        str = StringResolver.getResourceString(this, R.string.gems, "context.resources.getString(resName)");
                                    }
                                }
                                monthlyWallet.setText(StringsKt.replace(str, "\\n", "\n", false));
                                return;
                            }
                            // Any other non-empty promo type shows the offer text on the third
                            // panel.
                            ScrollFormBinding scrollFormBinding3 = this.binding;
                            TextView monthlyWallet;
                            if (scrollFormBinding3 != null) {
                                monthlyWallet = scrollFormBinding3.textEighteen;
                            } else {
                                monthlyWallet = null;
                            }
                            if (monthlyWallet == null) {
                                return;
                            }
                            Context applicationContext = getApplicationContext();
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                str = StringResolver.getLocalizedString(applicationContext, R.string.offer, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                if (str == null) {
                                    str = StringResolver.getResourceString(this, R.string.offer, "context.resources.getString(resName)");
                                }
                            }
                            monthlyWallet.setText(StringsKt.replace(str, "\\n", "\n", false));
                        }
                        // Ends the method on the shown path for entry 2 even when the promo type
                        // was empty, so the panelThree hide below is skipped.
                        return;
                    }
                }
            }
            // Reached when the list has at most two entries, or entry 2 is null or has no type;
            // panelThree is hidden so that a third panel shown by an earlier call disappears.
            ScrollFormBinding scrollFormBinding2 = this.binding;
            View monthlyPanel;
            if (scrollFormBinding2 != null) {
                monthlyPanel = scrollFormBinding2.panelThree;
            } else {
                monthlyPanel = null;
            }
            if (monthlyPanel != null) {
                monthlyPanel.setVisibility(View.GONE);
            }
        } else {
            // Empty list: textEight and all three panels are hidden. No method in this class sets
            // textEight visible again, so after an empty list it stays hidden for later calls.
            ScrollFormBinding scrollFormBinding2 = this.binding;
            View view1;
            if (scrollFormBinding2 != null) {
                view1 = scrollFormBinding2.textEight;
            } else {
                view1 = null;
            }
            if (view1 != null) {
                view1.setVisibility(View.GONE);
            }
            ScrollFormBinding scrollFormBinding3 = this.binding;
            View dailyPanel;
            if (scrollFormBinding3 != null) {
                dailyPanel = scrollFormBinding3.panelOne;
            } else {
                dailyPanel = null;
            }
            if (dailyPanel != null) {
                dailyPanel.setVisibility(View.GONE);
            }
            ScrollFormBinding scrollFormBinding4 = this.binding;
            View weeklyPanel;
            if (scrollFormBinding4 != null) {
                weeklyPanel = scrollFormBinding4.panelTwo;
            } else {
                weeklyPanel = null;
            }
            if (weeklyPanel != null) {
                weeklyPanel.setVisibility(View.GONE);
            }
            ScrollFormBinding scrollFormBinding5 = this.binding;
            View monthlyPanel;
            if (scrollFormBinding5 != null) {
                monthlyPanel = scrollFormBinding5.panelThree;
            } else {
                monthlyPanel = null;
            }
            if (monthlyPanel != null) {
                monthlyPanel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts a winner data request when the network check passes, first hiding the retry layout
     * and showing the loading view; otherwise it sends an error text to showError. onResume calls
     * it on each resume, so the request repeats whenever the activity comes back to the
     * foreground.
     */
    public final void fetchWinnerData() {
        // AppUtils.isNetworkAvailable picks between the two paths; a false result sends no
        // request, and the next resume checks again.
        if (AppUtils.isNetworkAvailable(this)) {
            ScrollFormBinding scrollFormBinding = this.binding;
            View view = null;
            LayoutRetryBinding retryBinding;
            View retryView;
            // Hides the retry layout left from a previous failed attempt before starting a new
            // request, so retry and loading are not shown together at the start.
            if (scrollFormBinding != null && (retryBinding = scrollFormBinding.retryLayout) != null) {
                retryView = retryBinding.retryLayout;
            } else {
                retryView = null;
            }
            if (retryView != null) {
                retryView.setVisibility(View.GONE);
            }
            // view starts as null and is set only when the loading include is bound; nothing in
            // this method hides the loading view again after the request is enqueued.
            ScrollFormBinding scrollFormBinding2 = this.binding;
            if (scrollFormBinding2 != null) {
                LayoutLoadingBinding loadingBinding = scrollFormBinding2.loadingBinding;
                if (loadingBinding != null) {
                    view = loadingBinding.rlRoot;
                }
            }
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            // The request is enqueued, so it runs off the calling thread and this method returns
            // at once. getLuckyWinner is called with Boolean.TRUE, and its result goes to a
            // CallbackDispatcher built with this activity and the number 16. Retrofit's create is
            // called on each fetch.
            RetrofitProvider.getRetrofit(this).create(PayBoardApi.class).getLuckyWinner(Boolean.TRUE)
                    .enqueue(new CallbackDispatcher(this, 16));
        } else {
            // Offline path: no request is made and the loading view is not shown; the
            // something-went-wrong text is looked up the same way as every other text in this
            // class.
            Context applicationContext = getApplicationContext();
            String str;
            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                str = StringResolver.getLocalizedString(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                if (str == null) {
                    str = StringResolver.getResourceString(this, R.string.something_went_wrong, "context.resources.getString(resName)");
                }
            } else {
                str = "";
            }
            // The error text has its backslash-n sequences replaced before it reaches showError,
            // together with the retry flag set to true.
            showError(StringsKt.replace(str, "\\n", "\n", false), true);
        }
    }

    /**
     * Sends the current winner list as a broadcast. Within this class it runs from onBackPressed.
     */
    public final void sendWinnerBroadcast() {
        WinnerResponseWrapper winnerResponseWrapper = this.winnerResponse;
        // Three guards in sequence: winnerResponse, its list, then a count above zero; failing any
        // of them returns without a broadcast, so an empty list is never sent.
        if (winnerResponseWrapper != null) {
            if ((winnerResponseWrapper != null ? winnerResponseWrapper.getWinnerUserDTOs() : null) != null) {
                WinnerResponseWrapper winnerResponseWrapper2 = this.winnerResponse;
                List<WinnerUserDTO> winnerUserDTOs;
                Integer winnerCount;
                if (winnerResponseWrapper2 != null && (winnerUserDTOs = winnerResponseWrapper2.getWinnerUserDTOs()) != null) {
                    winnerCount = winnerUserDTOs.size();
                } else {
                    winnerCount = null;
                }
                Intrinsics.checkNotNull(winnerCount);
                if (winnerCount.intValue() > 0) {
                    // The same key string is passed to the call that returns the Intent and used
                    // as the extra's key below, so a receiver reads the wrapper back under
                    // "WinnerResponseWrapper".
                    Intent intent = com.fasterxml.jackson.databind.node.b_2.a("WinnerResponseWrapper");
                    // A fresh wrapper carries only the winner list; this method sets no other
                    // field on it, so active days and the scratch and winner flags are not passed
                    // on to receivers.
                    WinnerResponseWrapper winnerResponseWrapper3 = new WinnerResponseWrapper();
                    WinnerResponseWrapper winnerResponseWrapper4 = this.winnerResponse;
                    winnerResponseWrapper3.setWinnerUserDTOs(winnerResponseWrapper4 != null ? winnerResponseWrapper4.getWinnerUserDTOs() : null);
                    intent.putExtra("WinnerResponseWrapper", winnerResponseWrapper3);
                    // sendBroadcast delivers to receivers whose filters match the Intent; with
                    // none registered the call has no effect.
                    sendBroadcast(intent);
                }
            }
        }
    }

    /**
     * When the returned intent's CLOSE_ACTIVITY extra is true, this activity reports RESULT_OK to
     * its own caller and finishes, passing the close request one level up; a false or absent extra
     * (getBooleanExtra defaults to false) keeps the activity open.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only for request 334 with RESULT_OK while the activity is not destroyed. An OK
        // result carrying a null intent makes closeActivity null, and the check below then throws.
        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && requestCode == 334 && resultCode == Activity.RESULT_OK) {
            Boolean closeActivity = intent != null ? Boolean.valueOf(intent.getBooleanExtra("CLOSE_ACTIVITY", false)) : null;
            Intrinsics.checkNotNull(closeActivity);
            if (closeActivity.booleanValue()) {
                // setResult comes before finish because finish hands the current result to the
                // caller; a result set afterwards would not reach it.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * The superclass handles the back press first, then the winner list is broadcast. The
     * broadcast goes out through this context even if the superclass has started finishing the
     * activity, since finishing does not happen immediately.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        sendWinnerBroadcast();
    }

    /**
     * Inflates the layout, looks up each required child view by id in a fixed order, and throws
     * NullPointerException naming the first missing id. When all are found it builds the binding,
     * sets the content view, configures the bar and attaches the back, scratch and retry
     * listeners. No data is requested here; onResume does that.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        SeekBar seekBarView;
        LayoutRetryBinding layoutRetryBinding;
        super.onCreate(bundle);
        // Inflated with no parent and not attached. The root is later cast to RelativeLayout for
        // the binding, so the layout's root must be a RelativeLayout or that cast throws
        // ClassCastException.
        View inflate = getLayoutInflater().inflate(R.layout.become_lucky_winners, null, false);
        // i10 always holds the id currently being looked up; when a lookup returns null, control
        // falls out of every enclosing if to the throw at the end, which reports i10's resource
        // name, e.g. a layout without the seekBar id fails with that id's name.
        int i10 = R.id.ivBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i10);
        if (imageView != null) {
            i10 = R.id.ivUserDaily;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, i10);
            if (circleImageView != null) {
                i10 = R.id.ivUserMonthly;
                CircleImageView circleImageView2 = (CircleImageView) ViewBindings.findChildViewById(inflate, i10);
                if (circleImageView2 != null) {
                    i10 = R.id.ivUserWeekly;
                    CircleImageView circleImageView3 = (CircleImageView) ViewBindings.findChildViewById(inflate, i10);
                    if (circleImageView3 != null) {
                        i10 = R.id.loading;
                        View findChildViewById = ViewBindings.findChildViewById(inflate, i10);
                        if (findChildViewById != null) {
                            // The loading include is wrapped in LayoutLoadingBinding; its rlRoot
                            // view is what fetchWinnerData shows while a request is started.
                            LayoutLoadingBinding bind = LayoutLoadingBinding.bind(findChildViewById);
                            i10 = R.id.retry;
                            View findChildViewById2 = ViewBindings.findChildViewById(inflate, i10);
                            if (findChildViewById2 != null) {
                                // The retry include becomes LayoutRetryBinding; its retryLayout,
                                // retryButton and messageText views are what showError and
                                // fetchWinnerData toggle and fill.
                                LayoutRetryBinding bind2 = LayoutRetryBinding.bind(findChildViewById2);
                                i10 = R.id.rlDaily;
                                // Several looked-up views, namely rlDaily, rlMonthly, rlWeekly,
                                // rlTryYourLuckWinEveryDay, rlWinnersList, tvDay,
                                // tvTryYourLuckWinEveryDay and txtHeading, are not passed to the
                                // binding but are still required, so removing any of them from the
                                // layout makes onCreate throw.
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i10);
                                if (constraintLayout != null) {
                                    i10 = R.id.rlDailyWhole;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i10);
                                    if (relativeLayout != null) {
                                        i10 = R.id.rlMonthly;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i10);
                                        if (constraintLayout2 != null) {
                                            i10 = R.id.rlMonthlyWhole;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i10);
                                            if (relativeLayout2 != null) {
                                                i10 = R.id.rlTryYourLuckWinEveryDay;
                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i10);
                                                if (relativeLayout3 != null) {
                                                    i10 = R.id.rlWeekly;
                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i10);
                                                    if (constraintLayout3 != null) {
                                                        i10 = R.id.rlWeeklyWhole;
                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i10);
                                                        if (relativeLayout4 != null) {
                                                            i10 = R.id.rlWinnersList;
                                                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i10);
                                                            if (relativeLayout5 != null) {
                                                                i10 = R.id.scrollView;
                                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, i10);
                                                                if (scrollView != null) {
                                                                    i10 = R.id.seekBar;
                                                                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, i10);
                                                                    if (seekBar != null) {
                                                                        i10 = R.id.tvActiveDaysTitle;
                                                                        TextViewLocalized textViewLocalized = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                        if (textViewLocalized != null) {
                                                                            i10 = R.id.tvBecomeTodayWinnerHeading;
                                                                            TextViewLocalized textViewLocalized2 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                            if (textViewLocalized2 != null) {
                                                                                i10 = R.id.tvBecomeTodayWinnerTitle;
                                                                                TextViewLocalized textViewLocalized3 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                if (textViewLocalized3 != null) {
                                                                                    i10 = R.id.tvDay;
                                                                                    TextViewLocalized textViewLocalized4 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                    if (textViewLocalized4 != null) {
                                                                                        i10 = R.id.tvScratchClick;
                                                                                        TextViewLocalized textViewLocalized5 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                        if (textViewLocalized5 != null) {
                                                                                            i10 = R.id.tvSeekBar;
                                                                                            TextViewLocalized textViewLocalized6 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                            if (textViewLocalized6 != null) {
                                                                                                i10 = R.id.tvTryYourLuckWinEveryDay;
                                                                                                TextViewLocalized textViewLocalized7 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                                if (textViewLocalized7 != null) {
                                                                                                    i10 = R.id.tvWinnersName;
                                                                                                    TextViewLocalized textViewLocalized8 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                                    if (textViewLocalized8 != null) {
                                                                                                        i10 = R.id.txtAmountDaily;
                                                                                                        TextViewLocalized textViewLocalized9 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                                        if (textViewLocalized9 != null) {
                                                                                                            i10 = R.id.txtAmountMonthly;
                                                                                                            TextViewLocalized textViewLocalized10 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                                            if (textViewLocalized10 != null) {
                                                                                                                i10 = R.id.txtAmountWeekly;
                                                                                                                TextViewLocalized textViewLocalized11 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                                                if (textViewLocalized11 != null) {
                                                                                                                    i10 = R.id.txtDaily;
                                                                                                                    TextViewLocalized textViewLocalized12 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                                                    if (textViewLocalized12 != null) {
                                                                                                                        i10 = R.id.txtHeading;
                                                                                                                        TextViewLocalized textViewLocalized13 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                                                        if (textViewLocalized13 != null) {
                                                                                                                            i10 = R.id.txtMonthly;
                                                                                                                            TextViewLocalized textViewLocalized14 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                                                            if (textViewLocalized14 != null) {
                                                                                                                                i10 = R.id.txtNameLocationDaily;
                                                                                                                                TextViewLocalized textViewLocalized15 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                                                                if (textViewLocalized15 != null) {
                                                                                                                                    i10 = R.id.txtNameLocationMonthy;
                                                                                                                                    TextViewLocalized textViewLocalized16 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                                                                    if (textViewLocalized16 != null) {
                                                                                                                                        i10 = R.id.txtNameLocationWeekly;
                                                                                                                                        TextViewLocalized textViewLocalized17 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                                                                        if (textViewLocalized17 != null) {
                                                                                                                                            i10 = R.id.txtWalletDaily;
                                                                                                                                            TextViewLocalized textViewLocalized18 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                                                                            if (textViewLocalized18 != null) {
                                                                                                                                                i10 = R.id.txtWalletMonthly;
                                                                                                                                                TextViewLocalized textViewLocalized19 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                                                                                if (textViewLocalized19 != null) {
                                                                                                                                                    i10 = R.id.txtWalletWeekly;
                                                                                                                                                    TextViewLocalized textViewLocalized20 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                                                                                    if (textViewLocalized20 != null) {
                                                                                                                                                        i10 = R.id.txtWeekly;
                                                                                                                                                        TextViewLocalized textViewLocalized21 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, i10);
                                                                                                                                                        if (textViewLocalized21 != null) {
                                                                                                                                                            i10 = R.id.view;
                                                                                                                                                            View findChildViewById3 = ViewBindings.findChildViewById(inflate, i10);
                                                                                                                                                            if (findChildViewById3 != null) {
                                                                                                                                                                // The binding receives the root, the back image,
                                                                                                                                                                // three round avatars, both include bindings, three
                                                                                                                                                                // RelativeLayouts, the scroll view, the seek bar, 18
                                                                                                                                                                // localized text views and the view with id "view".
                                                                                                                                                                // The constructor's parameter order decides which
                                                                                                                                                                // field each becomes, so reordering these arguments
                                                                                                                                                                // silently remaps the fields the other methods write
                                                                                                                                                                // to.
                                                                                                                                                                this.binding = new ScrollFormBinding((RelativeLayout) inflate, imageView, circleImageView, circleImageView2, circleImageView3, bind, bind2, relativeLayout, relativeLayout2, relativeLayout4, scrollView, seekBar, textViewLocalized, textViewLocalized2, textViewLocalized3, textViewLocalized5, textViewLocalized6, textViewLocalized8, textViewLocalized9, textViewLocalized10, textViewLocalized11, textViewLocalized12, textViewLocalized14, textViewLocalized15, textViewLocalized16, textViewLocalized17, textViewLocalized18, textViewLocalized19, textViewLocalized20, textViewLocalized21, findChildViewById3);
                                                                                                                                                                // The content view is set only after every lookup
                                                                                                                                                                // succeeded, so a missing view throws before
                                                                                                                                                                // anything is shown.
                                                                                                                                                                setContentView(inflate);
                                                                                                                                                                ScrollFormBinding scrollFormBinding2 = this.binding;
                                                                                                                                                                if (scrollFormBinding2 != null) {
                                                                                                                                                                    View backView = scrollFormBinding2.ivBack;
                                                                                                                                                                    if (backView != null) {
                                                                                                                                                                        // LuckyWinnerClickListener is shared by three views
                                                                                                                                                                        // and told apart by its second argument: 0 for the
                                                                                                                                                                        // back image, 1 for the scratch text and 2 for the
                                                                                                                                                                        // retry button.
                                                                                                                                                                        backView.setOnClickListener(new LuckyWinnerClickListener(this, 0));
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                                ScrollFormBinding scrollFormBinding3 = this.binding;
                                                                                                                                                                View view = scrollFormBinding3 != null ? scrollFormBinding3.seekBar : null;
                                                                                                                                                                if (view != null) {
                                                                                                                                                                    // The bar is disabled so the user cannot drag it; it
                                                                                                                                                                    // serves only to display the active-day progress.
                                                                                                                                                                    view.setEnabled(false);
                                                                                                                                                                }
                                                                                                                                                                ScrollFormBinding scrollFormBinding4 = this.binding;
                                                                                                                                                                ProgressBar progressBar2 = scrollFormBinding4 != null ? scrollFormBinding4.seekBar : null;
                                                                                                                                                                if (progressBar2 != null) {
                                                                                                                                                                    // A maximum of 30 pairs with the threshold in
                                                                                                                                                                    // updateWinnerViews: at 30 days the bar fills and
                                                                                                                                                                    // the heading switches to the more-than-x-days
                                                                                                                                                                    // template at the same count.
                                                                                                                                                                    progressBar2.setMax(30);
                                                                                                                                                                }
                                                                                                                                                                ScrollFormBinding scrollFormBinding5 = this.binding;
                                                                                                                                                                if (!(scrollFormBinding5 == null || (seekBarView = scrollFormBinding5.seekBar) == null)) {
                                                                                                                                                                    seekBarView.setOnSeekBarChangeListener(new SeekBarListener());
                                                                                                                                                                }
                                                                                                                                                                // Logged once per creation rather than per resume,
                                                                                                                                                                // so coming back from another screen does not log
                                                                                                                                                                // the page-open event again.
                                                                                                                                                                PayBoardIndicApplication.logFirebaseEvent("LUCKY_WINNER_DETAIL_PAGE_OPEN");
                                                                                                                                                                ScrollFormBinding scrollFormBinding6 = this.binding;
                                                                                                                                                                View scratchClickView = scrollFormBinding6 != null ? scrollFormBinding6.textFour : null;
                                                                                                                                                                if (scratchClickView != null) {
                                                                                                                                                                    // Taps on textFour reach this listener only while
                                                                                                                                                                    // updateWinnerViews has it enabled, that is after a
                                                                                                                                                                    // TRUE scratch flag.
                                                                                                                                                                    scratchClickView.setOnClickListener(new LuckyWinnerClickListener(this, 1));
                                                                                                                                                                }
                                                                                                                                                                ScrollFormBinding scrollFormBinding7 = this.binding;
                                                                                                                                                                View retryButtonView = (scrollFormBinding7 == null || (layoutRetryBinding = scrollFormBinding7.retryLayout) == null) ? null : layoutRetryBinding.retryButton;
                                                                                                                                                                if (retryButtonView != null) {
                                                                                                                                                                    // The retry listener is attached last; showError is
                                                                                                                                                                    // what makes this button visible.
                                                                                                                                                                    retryButtonView.setOnClickListener(new LuckyWinnerClickListener(this, 2));
                                                                                                                                                                    return;
                                                                                                                                                                }
                                                                                                                                                                return;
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
        // Reached only when some lookup returned null; getResourceName turns the failing id held
        // in i10 into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }

    /**
     * Refreshes on each resume, including the first one right after onCreate. When returning from
     * the screen started with request code 334, onActivityResult runs before onResume, so the
     * refresh follows that result handling.
     */
    @Override
    public final void onResume() {
        super.onResume();
        fetchWinnerData();
    }

    /**
     * Shows the retry button, the retry layout and the given message. It does nothing when the
     * binding or its retry button is absent, for example if called before onCreate has built the
     * binding. It leaves the loading view as it is.
     */
    public final void showError(String str, boolean showRetry) {
        ScrollFormBinding scrollFormBinding = this.binding;
        TextView view = null;
        LayoutRetryBinding retryBinding;
        ButtonLocalized retryButton;
        if (scrollFormBinding != null && (retryBinding = scrollFormBinding.retryLayout) != null) {
            retryButton = retryBinding.retryButton;
        } else {
            retryButton = null;
        }
        // Guard: with no binding or no retry button, nothing below runs, so the message is neither
        // set nor shown.
        if (retryButton == null) {
            return;
        }
        LayoutRetryBinding retryBinding2;
        View retryButtonView;
        // The button is read again from the same binding captured at the start before it is made
        // visible; the first read served only as the guard.
        if (scrollFormBinding != null && (retryBinding2 = scrollFormBinding.retryLayout) != null) {
            retryButtonView = retryBinding2.retryButton;
        } else {
            retryButtonView = null;
        }
        if (retryButtonView != null) {
            retryButtonView.setVisibility(View.VISIBLE);
        }
        ScrollFormBinding scrollFormBinding1 = this.binding;
        LayoutRetryBinding retryBinding3;
        View retryView;
        if (scrollFormBinding1 != null && (retryBinding3 = scrollFormBinding1.retryLayout) != null) {
            retryView = retryBinding3.retryLayout;
        } else {
            retryView = null;
        }
        if (retryView != null) {
            // The retry layout itself is shown after its button, so both are visible once this
            // method completes.
            retryView.setVisibility(View.VISIBLE);
        }
        ScrollFormBinding scrollFormBinding3 = this.binding;
        if (scrollFormBinding3 != null) {
            LayoutRetryBinding retryBinding4 = scrollFormBinding3.retryLayout;
            if (retryBinding4 != null) {
                view = retryBinding4.messageText;
            }
        }
        if (view != null) {
            // The message is set as given, without a lookup or replacement; fetchWinnerData has
            // already turned its backslash-n sequences into newlines.
            view.setText(str);
        }
    }
}
