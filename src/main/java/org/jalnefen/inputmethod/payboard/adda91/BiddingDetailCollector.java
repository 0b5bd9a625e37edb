/*
 * Renders the result of a bidding-detail request into the views of a fragment's binding, one
 * emitted ApiError at a time. A flow hands each value to emit, which passes it to handleResponse;
 * that method branches on the error's concrete type. DataError fills in the detail rows and shows
 * or hides each one, MessageError shows a retry message, and UnspecifiedError shows the progress
 * overlay. The two branches of the mode switch render the same way but use different action codes
 * for the click listeners, and only one of them gives the countdown timer a callback. All shared
 * state (the binding, the isLoading flag and avgDailySale) lives on the fragment and is read again
 * at each step. Because the code sets view text and visibility, the flow has to be collected on
 * Android's main thread.
 */
package org.jalnefen.inputmethod.payboard.adda91;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import com.makeramen.roundedimageview.RoundedImageView;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.adda.BiddingDetailDTO;
import com.elrevik.common.models.adda.BiddingStatusEnum;
import com.elrevik.common.rest.ApiError;
import com.elrevik.common.rest.DataError;
import com.elrevik.common.rest.MessageError;
import com.elrevik.common.rest.NoDataError;
import com.elrevik.common.rest.UnspecifiedError;
import com.elrevik.common.utils.CommunityDataHolder;
import com.elrevik.common.utils.ScrollStateAware;

import kotlin.Unit;

import app.ui.binding.FormLayoutBinding;

import java.util.Arrays;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.CoroutineScope;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.customwidgets.TimerTextView;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import resources.ResourceUtils;

import app.background.StringResolver;

import fonts.FontManager;
import resources.ResourceLookup;

/**
 * Collector whose mode is fixed when it is constructed. Mode 0 selects the first variant and every
 * other value selects the second. It keeps nothing of its own between emissions. Each emission
 * rewrites the views its payload touches and leaves the others as earlier emissions left them.
 */
public final class BiddingDetailCollector implements FlowCollector {

    /**
     * Variant selector read by emit and handleResponse. A value of 0 attaches listener codes 0 and
     * 1 and a timer callback; any other value attaches codes 2 and 3 and a timer without a
     * callback.
     */
    public final int mode;

    /**
     * Owner of the views and of the shared flags. Its binding field must be assigned before the
     * first emission. Every step reads it again, so a null binding at any point throws instead of
     * a stale copy being used.
     */
    public final AddaBiddingDetailFragment fragment;
    public final CoroutineScope scope;

    /**
     * Applies one ApiError to the fragment's views and returns Unit.INSTANCE on every path that
     * completes normally. Nothing here suspends, so all the work runs on the caller's thread
     * before emit returns. A NoDataError, or a value of any type other than the three handled
     * ones, leaves the screen unchanged.
     */
    public final Object handleResponse(ApiError it, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Any mode other than 0 falls to the default branch, so 1 and 7, for example, behave
        // identically.
        switch (this.mode) {
            case 0:

                // Successful response. The loading flag and the progress overlay are cleared
                // before the payload is checked, so even a DataError whose data is null ends the
                // loading state.
                if (it instanceof DataError) {
                    fragment.isLoading = false;
                    FormLayoutBinding progressBinding = fragment.binding;
                    // Reading the binding before it is assigned raises
                    // UninitializedPropertyAccessException naming binding. The throw null that
                    // follows is never reached; it only marks that the block ends there.
                    if (progressBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The second argument to checkNotNullExpressionValue only appears in the
                    // NullPointerException message when the view is null; otherwise the call has
                    // no effect.
                    RelativeLayout rlProgressBar = progressBinding.rlAges;
                    Intrinsics.checkNotNullExpressionValue(rlProgressBar, "binding.rlProgressBar");
                    ViewUtils.hide(rlProgressBar);
                    Object obj = it.data;
                    // With no payload nothing else is touched, so the detail content from the
                    // previous emission stays on screen.
                    if (obj != null) {
                        // The payload is assumed to be a BiddingDetailDTO. Any other class throws
                        // ClassCastException here and aborts the rest of this emission.
                        BiddingDetailDTO biddingDetailDTO = (BiddingDetailDTO) obj;
                        String itemName = biddingDetailDTO.getItemName();
                        // The item name decides the avatar. With a name, a text badge shows its
                        // initials and the image is hidden; without one, the badge is hidden and
                        // the placeholder image is shown. Either way exactly one of the two ends
                        // up visible.
                        if (itemName != null) {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextViewLocalized nickNameView = binding.tvAgeValue;
                            Intrinsics.checkNotNullExpressionValue(nickNameView, "tvNickName");
                            ViewUtils.show(nickNameView);
                            RoundedImageView nftImageView = (RoundedImageView) binding.ivList;
                            Intrinsics.checkNotNullExpressionValue(nftImageView, "ivNft");
                            ViewUtils.hide(nftImageView);
                            // The badge text is whatever AppUtils.getInitials returns for the full
                            // item name, not the name itself.
                            nickNameView.setText(
                                    AppUtils.getInitials(itemName));
                            FontManager fontManager = FontManager.getInstance();
                            Context context = fragment.getContext();

                            // The regular typeface is requested with whatever getContext returns,
                            // which is null when the fragment has no host.
                            Typeface typeface = FontManager.getTypeface(context);
                            nickNameView.setTypeface(typeface);
                        } else {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            // Missing item name: the text badge is hidden so its earlier initials
                            // cannot remain next to the placeholder.
                            TextViewLocalized nickNameView = binding.tvAgeValue;
                            Intrinsics.checkNotNullExpressionValue(nickNameView, "tvNickName");
                            ViewUtils.hide(nickNameView);
                            final RoundedImageView roundedImageView = (RoundedImageView) binding.ivList;
                            Intrinsics.checkNotNullExpressionValue(roundedImageView, "ivNft");
                            ViewUtils.show(roundedImageView);
                            // The placeholder drawable stands in for the item picture whenever the
                            // DTO carries no item name.
                            roundedImageView.setImageResource(R.drawable.placeholder_img);
                        }

                        final FormLayoutBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // The people-list icon is made visible for every payload, whatever its
                        // status. Its click listener is attached further down.
                        ImageView ivPeopleBidList = binding2.ivSystolicReading;
                        Intrinsics.checkNotNullExpressionValue(ivPeopleBidList, "binding.ivPeopleBidList");
                        ViewUtils.show(ivPeopleBidList);

                        FormLayoutBinding captionBinding = fragment.binding;
                        if (captionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // The action button becomes visible before its caption is chosen. A status
                        // other than STARTED or CLOSED leaves whatever caption it already had.
                        TextViewLocalized txtBiddingBtn = captionBinding.tvBloodPressureValue2;
                        Intrinsics.checkNotNullExpressionValue(txtBiddingBtn, "binding.txtBiddingBtn");
                        ViewUtils.show(txtBiddingBtn);
                        // The leader line is only built when at least one user has bid; a total of
                        // 0 or less hides it in the else branch. When there are bids but the user
                        // name is null, the line is neither shown, hidden nor rewritten.
                        if (biddingDetailDTO.getTotalUser() > 0) {
                            String userName = biddingDetailDTO.getUserName();
                            if (userName != null) {
                                FormLayoutBinding binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                // This view holds the leader line: the user name, joined with
                                // location and status when both are known.
                                TextViewLocalized userNameLocationView = (TextViewLocalized) binding.tvWeightValue;
                                Intrinsics.checkNotNullExpressionValue(userNameLocationView, "emit$lambda$39$lambda$8$lambda$4");
                                ViewUtils.show(userNameLocationView);
                                FontManager fontManager = FontManager.getInstance();
                                FragmentActivity activity = fragment.getActivity();

                                // The medium typeface comes from getActivity(), which is null once
                                // the fragment is detached.
                                Typeface mediumTypeface = FontManager.getMediumTypeface(activity);
                                userNameLocationView.setTypeface(mediumTypeface);

                                String location = biddingDetailDTO.getLocation();
                                String biddingStatus;
                                // stays null when location or status is missing, so only the user name is shown
                                Unit statusResult = null;
                                // The sentence form needs both location and status. The assignment
                                // inside the condition only runs when location is non-null,
                                // because && stops at the first false operand.
                                if (location != null && (biddingStatus = biddingDetailDTO.getBiddingStatus()) != null) {

                                    // The status is compared with the enum constant's name, so the
                                    // match is exact and case-sensitive: STARTED matches, started
                                    // does not. For user U at location L this branch writes "U is
                                    // winning from L".
                                    if (Intrinsics.areEqual(biddingStatus, BiddingStatusEnum.STARTED.name())) {
                                        FormLayoutBinding statusBinding = fragment.binding;
                                        if (statusBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        ((TextViewLocalized) statusBinding.tvWeightValue).setText(userName + " is winning from " + location);
                                    } else if (Intrinsics.areEqual(biddingStatus, BiddingStatusEnum.CLOSED.name())) {
                                        // A CLOSED status switches to the past form, so user U at
                                        // location L reads "U wins from L".
                                        FormLayoutBinding statusBinding = fragment.binding;
                                        if (statusBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        ((TextViewLocalized) statusBinding.tvWeightValue).setText(userName + " wins from " + location);
                                    }
                                    // Set whenever location and status were both present, even if
                                    // the status matched neither constant. In that case the
                                    // fallback below is skipped and the line keeps its earlier
                                    // text.
                                    statusResult = unit;
                                }
                                // Fallback when location or status is null: the line shows only
                                // the user name, read again from the DTO.
                                if (statusResult == null) {
                                    FormLayoutBinding fallbackBinding = fragment.binding;
                                    if (fallbackBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    ((TextViewLocalized) fallbackBinding.tvWeightValue).setText(String.valueOf(biddingDetailDTO.getUserName()));
                                }
                            }
                        } else {
                            // No bids yet: the leader line is hidden so that a winner from an
                            // earlier emission does not stay visible.
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextViewLocalized txtUserNameLocation = (TextViewLocalized) binding.tvWeightValue;
                            Intrinsics.checkNotNullExpressionValue(txtUserNameLocation, "binding.txtUserNameLocation");
                            ViewUtils.hide(txtUserNameLocation);
                        }
                        // The item name is read again for the title view. When it is null the
                        // title keeps its previous text and typeface, whereas the avatar above
                        // switches to the placeholder.
                        String itemName2 = biddingDetailDTO.getItemName();
                        if (itemName2 != null) {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            final TextViewLocalized textViewLocalized = (TextViewLocalized) binding.tvStatusText;
                            textViewLocalized.setText(itemName2);
                            FontManager fontManager = FontManager.getInstance();
                            FragmentActivity activity2 = fragment.getActivity();

                            Typeface typeface3 = FontManager.getTypeface(activity2);
                            textViewLocalized.setTypeface(typeface3);
                        }
                        // Holds the owner view once it has been filled. If it is still null below,
                        // the row is hidden. The same pattern is used for expiry, average sale and
                        // income.
                        TextView textView12 = null;
                        String ownerName = biddingDetailDTO.getOwnerName();
                        if (ownerName != null) {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            // The owner row is prefixed with a localised label that is looked up
                            // at render time, so a language change shows up at the next emission.
                            final TextViewLocalized textViewLocalized2 = (TextViewLocalized) binding.tvHeightValue2;

                            StringBuilder sb = new StringBuilder();
                            FragmentActivity activity5 = fragment.getActivity();
                            // The label defaults to empty. If the activity is gone, the row reads
                            // as a single space followed by the owner name.
                            String ownerLabel = "";
                            if (activity5 != null) {
                                Context applicationContext = activity5.getApplicationContext();
                                String stringByResName = "";
                                if (applicationContext != null) {
                                    // Localised text is used only when the application object is
                                    // ScrollStateAware. It is then cast to
                                    // PayBoardIndicApplication so that its languageStrings table
                                    // can be passed along. Any other application leaves the label
                                    // empty.
                                    if (applicationContext instanceof ScrollStateAware) {
                                        stringByResName = StringResolver.resolve(applicationContext, R.string.current_owner, ((PayBoardIndicApplication) applicationContext).languageStrings);
                                        // A null from StringResolver triggers the ResourceLookup
                                        // fallback, which uses the activity rather than the
                                        // application context.
                                        if (stringByResName == null) {
                                            stringByResName = ResourceLookup.lookup(activity5, R.string.current_owner, "context.resources.getString(resName)");
                                        }

                                    }
                                }
                                // The label is passed through replace with the two-character sequence
                                // backslash-n and a real newline before it is used.
                                String string8 = stringByResName.replace("\\n", "\n");
                                ownerLabel = string8;
                            }
                            // The row text is the label, one space, then the owner name, so label
                            // L and owner O give "L O".
                            sb.append(ownerLabel);
                            sb.append(' ');
                            sb.append(ownerName);
                            textViewLocalized2.setText(sb.toString());

                            FontManager fontManager = FontManager.getInstance();
                            FragmentActivity activity6 = fragment.getActivity();

                            Typeface typeface6 = FontManager.getTypeface(activity6);
                            textViewLocalized2.setTypeface(typeface6);

                            // Shown explicitly because an earlier emission without an owner may
                            // have hidden it.
                            ViewUtils.show(textViewLocalized2);

                            textView12 = textViewLocalized2;
                        }
                        // No owner name: the row is hidden rather than left showing a previous
                        // owner.
                        if (textView12 == null) {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextViewLocalized txtOwnerName = (TextViewLocalized) binding.tvHeightValue2;
                            Intrinsics.checkNotNullExpressionValue(txtOwnerName, "binding.txtOwnerName");
                            ViewUtils.hide(txtOwnerName);
                        }

                        TextView textView13 = null;
                        // The expiry is read as a Number and converted with longValue, so any
                        // fractional part is dropped before formatting; 1000.7 becomes 1000.
                        Number ownershipExpiry = biddingDetailDTO.getOwnershipExpiry();
                        if (ownershipExpiry != null) {
                            long longValue = ownershipExpiry.longValue();
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            final TextViewLocalized textViewLocalized3 = binding.tvHeightValue;
                            StringBuilder expiryText = new StringBuilder();
                            FragmentActivity activity7 = fragment.getActivity();
                            // The expiry label goes through the same resolve, fallback and escape
                            // steps as the owner label, and is empty when the activity is null.
                            String expiryLabel = "";
                            if (activity7 != null) {
                                Context applicationContext2 = activity7.getApplicationContext();
                                String stringByResName2 = "";
                                if (applicationContext2 != null) {
                                    if (applicationContext2 instanceof ScrollStateAware) {
                                        stringByResName2 = StringResolver.resolve(applicationContext2, R.string.expiry_at, ((PayBoardIndicApplication) applicationContext2).languageStrings);
                                        if (stringByResName2 == null) {
                                            stringByResName2 = ResourceLookup.lookup(activity7, R.string.expiry_at, "context.resources.getString(resName)");
                                        }

                                    }
                                }
                                // The escape replacement means a multi-line translation of
                                // expiry_at appears on separate lines within the row.
                                String string9 = stringByResName2.replace("\\n", "\n");
                                expiryLabel = string9;
                            }
                            expiryText.append(expiryLabel);
                            expiryText.append(' ');
                            // The value is boxed and formatted by the shared dateFormat held in
                            // CommunityDataHolder, so expiry dates follow that formatter's pattern
                            // wherever it is used.
                            expiryText.append(CommunityDataHolder.dateFormat.format(Long.valueOf(longValue)));
                            textViewLocalized3.setText(expiryText.toString());

                            FontManager fontManager2 = FontManager.getInstance();
                            FragmentActivity activity8 = fragment.getActivity();

                            Typeface typeface7 = FontManager.getTypeface(activity8);
                            textViewLocalized3.setTypeface(typeface7);

                            ViewUtils.show(textViewLocalized3);

                            textView13 = textViewLocalized3;
                        }
                        // No expiry in the DTO hides the row, so an expiry from an earlier item
                        // cannot stay on screen.
                        if (textView13 == null) {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextViewLocalized txtExpiryAt = binding.tvHeightValue;
                            Intrinsics.checkNotNullExpressionValue(txtExpiryAt, "binding.txtExpiryAt");
                            ViewUtils.hide(txtExpiryAt);
                        }
                        // The average daily sale is read from the fragment, not from the DTO, so
                        // it reflects whatever the fragment stored before this emission. A null
                        // value hides the row.
                        Number avgDailySale = fragment.avgDailySale;
                        TextView textView14 = null;
                        if (avgDailySale != null) {
                            double doubleValue = avgDailySale.doubleValue();
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            String string10 = ResourceUtils.getString(R.string.avg_daily_sales, fragment.getActivity());

                            String string11 = ResourceUtils.getString(R.string.rs_without_dot, fragment.getActivity());

                            final TextView textView15 = binding.tvBloodPressureValue;
                            // Built from the label, the currency label, then the raw double. Java
                            // prints whole doubles with a trailing .0, so a sale of 1500 ends the
                            // text with "1500.0".
                            textView15.setText(string10 + " " + string11 + " " + doubleValue);
                            FontManager fontManager3 = FontManager.getInstance();
                            FragmentActivity activity9 = fragment.getActivity();

                            Typeface mediumTypeface2 = FontManager.getMediumTypeface(activity9);
                            textView15.setTypeface(mediumTypeface2);

                            ViewUtils.show(textView15);
                            textView14 = textView15;
                        }
                        // The same null-check hide as the owner and expiry rows, for the sales
                        // row.
                        if (textView14 == null) {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextViewLocalized txtAvgDailySale = binding.tvBloodPressureValue;
                            Intrinsics.checkNotNullExpressionValue(txtAvgDailySale, "binding.txtAvgDailySale");
                            ViewUtils.hide(txtAvgDailySale);
                        }
                        TextView textView16 = null;
                        // Income comes from the DTO and is shown or hidden using the same null
                        // check as the sales row.
                        Number roviIncome = biddingDetailDTO.getRoviIncome();
                        if (roviIncome != null) {
                            double doubleValue = roviIncome.doubleValue();
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            String string12 = ResourceUtils.getString(R.string.avg_daily_income, fragment.getActivity());
                            String string13 = ResourceUtils.getString(R.string.rovi_capital, fragment.getActivity());
                            TextView textView17 = binding.tvBloodPressureHeading;
                            // The order differs from the sales row: label, value, then the
                            // rovi_capital label. An income of 12.5 therefore sits between the two
                            // labels as "12.5".
                            textView17.setText(string12 + " " + doubleValue + " " + string13);
                            FontManager fontManager4 = FontManager.getInstance();
                            FragmentActivity activity10 = fragment.getActivity();

                            Typeface mediumTypeface3 = FontManager.getMediumTypeface(activity10);
                            textView17.setTypeface(mediumTypeface3);

                            ViewUtils.show(textView17);
                            textView16 = textView17;
                        }
                        if (textView16 == null) {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextViewLocalized txtAvgDailyIncome = binding.tvBloodPressureHeading;
                            Intrinsics.checkNotNullExpressionValue(txtAvgDailyIncome, "binding.txtAvgDailyIncome");
                            ViewUtils.hide(txtAvgDailyIncome);
                        }
                        // The price has no hide branch. When it is null the view keeps its
                        // previous text and visibility; when present, only its text and typeface
                        // change.
                        Number sellingPrice = biddingDetailDTO.getSellingPrice();
                        if (sellingPrice != null) {
                            double doubleValue2 = sellingPrice.doubleValue();
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            String string14 = ResourceUtils.getString(R.string.price_new, fragment.getActivity());
                            String string15 = ResourceUtils.getString(R.string.rs_without_dot, fragment.getActivity());
                            final TextView textView19 = (TextView) binding.tvPressureSystolicValue;
                            // The price text is the label, the currency label, then the value, so
                            // 99 is printed as "99.0" at the end.
                            textView19.setText(string14 + " " + string15 + " " + doubleValue2);
                            FontManager fontManager5 = FontManager.getInstance();
                            FragmentActivity activity11 = fragment.getActivity();

                            Typeface mediumTypeface4 = FontManager.getMediumTypeface(activity11);
                            textView19.setTypeface(mediumTypeface4);
                        }
                        FormLayoutBinding peopleBinding = fragment.binding;
                        if (peopleBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // The bidder-count row is shown for every payload, even when the total is
                        // 0.
                        TextViewLocalized txtPeople = (TextViewLocalized) peopleBinding.tvInstruction;
                        Intrinsics.checkNotNullExpressionValue(txtPeople, "binding.txtPeople");
                        ViewUtils.show(txtPeople);
                        FormLayoutBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        String string16 = ResourceUtils.getString(R.string.people_have_bid, fragment.getActivity());
                        final TextViewLocalized textViewLocalized4 = (TextViewLocalized) binding3.tvInstruction;
                        // The count follows the label after one space, so a total of 3 renders as
                        // the label followed by " 3".
                        textViewLocalized4.setText(string16 + " " + biddingDetailDTO.getTotalUser());
                        FontManager fontManager6 = FontManager.getInstance();
                        FragmentActivity activity12 = fragment.getActivity();

                        Typeface mediumTypeface5 = FontManager.getMediumTypeface(activity12);
                        textViewLocalized4.setTypeface(mediumTypeface5);
                        FormLayoutBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // This container is made visible for every payload. It holds the
                        // bid-amount hint and the highest-bid figure filled in below.
                        LinearLayout lnrTotalAmountBid = (LinearLayout) binding4.llWeightLayout;
                        Intrinsics.checkNotNullExpressionValue(lnrTotalAmountBid, "binding.lnrTotalAmountBid");
                        ViewUtils.show(lnrTotalAmountBid);
                        // A commission string selects the formatted hint, and without one the
                        // plain variant is used. The hint view is made visible in both cases.
                        String biddingCommission = biddingDetailDTO.getBiddingCommission();
                        if (biddingCommission != null) {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            final TextView textView21 = (TextViewLocalized) binding.tvNoteText;
                            Intrinsics.checkNotNullExpressionValue(textView21, "emit$lambda$39$lambda$27$lambda$26");
                            ViewUtils.show(textView21);
                            String string17 = ResourceUtils.getString(R.string.your_bid_amount_text, textView21.getContext());
                            Object[] array = {biddingCommission};
                            // The resource text is used as a format template, and the commission
                            // is its single argument; for example, a %s in the template is
                            // replaced by the commission text.
                            String format = String.format(string17, Arrays.copyOf(array, array.length));
                            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                            textView21.setText(format);
                        } else {
                            FormLayoutBinding binding5 = fragment.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextViewLocalized textViewLocalized6 = (TextViewLocalized) binding5.tvNoteText;
                            Intrinsics.checkNotNullExpressionValue(textViewLocalized6, "emit$lambda$39$lambda$29$lambda$28");
                            ViewUtils.show(textViewLocalized6);
                            // The plain hint takes no arguments and is looked up with the view's
                            // own context rather than the activity.
                            textViewLocalized6.setText(ResourceUtils.getString(R.string.your_bid_amount_text_plain, textViewLocalized6.getContext()));
                        }
                        // A null highest bid leaves the figure from the previous emission
                        // unchanged.
                        Number highestBidValue = biddingDetailDTO.getHighestBidValue();
                        if (highestBidValue != null) {
                            // The highest bid is shown as a whole number via longValue, so 2500.9
                            // is displayed as "2500".
                            long longValue2 = highestBidValue.longValue();
                            FormLayoutBinding binding6 = fragment.binding;
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            final TextViewLocalized textViewLocalized7 = (TextViewLocalized) binding6.tvWeightKg;
                            textViewLocalized7.setText(String.valueOf(longValue2));
                            FontManager fontManager7 = FontManager.getInstance();
                            FragmentActivity activity13 = fragment.getActivity();

                            Typeface mediumTypeface6 = FontManager.getMediumTypeface(activity13);
                            textViewLocalized7.setTypeface(mediumTypeface6);
                        }

                        // A non-null status restyles the action button and picks its caption. A
                        // null status leaves both the typeface and the caption as they were.
                        String biddingStatus = biddingDetailDTO.getBiddingStatus();
                        if (biddingStatus != null) {

                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            FontManager fontManager8 = FontManager.getInstance();
                            FragmentActivity activity14 = fragment.getActivity();

                            Typeface typeface10 = FontManager.getTypeface(activity14);
                            // The regular typeface is applied before the caption is chosen, so
                            // both captions share the same weight.
                            TextViewLocalized textViewLocalized12 = binding.tvBloodPressureValue2;
                            textViewLocalized12.setTypeface(typeface10);

                            // STARTED gives the button the bid_now caption.
                            if (Intrinsics.areEqual(biddingStatus, BiddingStatusEnum.STARTED.name())) {
                                FormLayoutBinding binding7 = fragment.binding;
                                if (binding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                String string24 = ResourceUtils.getString(R.string.bid_now, fragment.getActivity());
                                binding7.tvBloodPressureValue2.setText(string24);
                            } else if (Intrinsics.areEqual(biddingStatus, BiddingStatusEnum.CLOSED.name())) {
                                // CLOSED gives the button the bid_closed caption. Any other status
                                // keeps the caption from earlier.
                                FormLayoutBinding binding8 = fragment.binding;
                                if (binding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                String string25 = ResourceUtils.getString(R.string.bid_closed, fragment.getActivity());
                                binding8.tvBloodPressureValue2.setText(string25);
                            }
                        }
                        // Listeners are replaced on every emission, so clicks always act on the
                        // DTO from the latest payload rather than an older one.
                        FormLayoutBinding listenerBinding = fragment.binding;
                        if (listenerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // Action code 0 is passed with the DTO as the first argument. What each
                        // code triggers is decided inside AddaBiddingActionClickListener.
                        AddaBiddingActionClickListener addaBiddingActionClickListener = new AddaBiddingActionClickListener(biddingDetailDTO, fragment, 0);
                        TextViewLocalized textViewLocalized13 = listenerBinding.tvBloodPressureValue2;
                        textViewLocalized13.setOnClickListener(addaBiddingActionClickListener);
                        FormLayoutBinding binding10 = fragment.binding;
                        if (binding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // Code 1 is built with the fragment first and is attached to the
                        // people-list icon rather than to the action button.
                        AddaBiddingActionClickListener addaBiddingActionClickListener2 = new AddaBiddingActionClickListener(fragment, biddingDetailDTO, 1);
                        ImageView imageView = binding10.ivSystolicReading;
                        imageView.setOnClickListener(addaBiddingActionClickListener2);
                        // When an end time is present, the timer container is shown and the
                        // countdown starts. When it is null, the container keeps its previous
                        // visibility.
                        Number biddingEndTimeMillis = biddingDetailDTO.getBiddingEndTimeMillis();
                        if (biddingEndTimeMillis != null) {
                            long longValue3 = biddingEndTimeMillis.longValue();
                            FormLayoutBinding binding11 = fragment.binding;
                            if (binding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            LinearLayout lnrTimer = (LinearLayout) binding11.llBloodPressure;
                            Intrinsics.checkNotNullExpressionValue(lnrTimer, "binding.lnrTimer");
                            ViewUtils.show(lnrTimer);
                            FormLayoutBinding binding12 = fragment.binding;
                            if (binding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            final TimerTextView timerTextView = (TimerTextView) binding12.tvTimerText;
                            // In this variant the timer receives the end-time value, false, and an
                            // AddaCallback built from code 0, the fragment and this timer view, so
                            // the callback can reach both.
                            timerTextView.setTimerWithCallBack(longValue3, false, new AddaCallback(0, fragment, timerTextView));
                            FontManager fontManager9 = FontManager.getInstance();
                            FragmentActivity activity15 = fragment.getActivity();

                            Typeface typeface12 = FontManager.getTypeface(activity15);
                            timerTextView.setTypeface(typeface12);
                        }
                    }
                } else if (it instanceof MessageError) {

                    // Error carrying a message: the overlay is hidden and the fragment shows a
                    // retry prompt. isLoading is only cleared after the message has been settled.
                    FormLayoutBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    RelativeLayout rlProgressBar2 = binding.rlAges;
                    Intrinsics.checkNotNullExpressionValue(rlProgressBar2, "binding.rlProgressBar");
                    ViewUtils.hide(rlProgressBar2);
                    // A null or empty message is replaced by the server_error string, resolved in
                    // the same way as the labels above. With no activity the replacement is an
                    // empty string.
                    if (it.message == null || "".equals(it.message)) {
                        FragmentActivity activity = fragment.getActivity();
                        String str = "";
                        if (activity != null) {
                            Context applicationContext = activity.getApplicationContext();
                            String stringByResName3 = "";
                            if (applicationContext != null) {
                                if (applicationContext instanceof ScrollStateAware) {
                                    stringByResName3 = StringResolver.resolve(applicationContext, R.string.server_error, ((PayBoardIndicApplication) applicationContext).languageStrings);
                                    if (stringByResName3 == null) {
                                        stringByResName3 = ResourceLookup.lookup(activity, R.string.server_error, "context.resources.getString(resName)");
                                    }

                                }
                            }
                            String string2 = stringByResName3.replace("\\n", "\n");
                            str = string2;
                        }
                        // The replacement is written back into the error object, so any other
                        // holder of the same instance sees it too.
                        it.message = str;
                    }
                    String errorMessage = it.message;
                    // This check cannot fail. The message was either already non-empty or replaced
                    // just above with a non-null string, since replace never returns null.
                    Intrinsics.checkNotNull(errorMessage);

                    fragment.isLoading = false;
                    // showRetryError receives the final text, which is empty when no activity was
                    // attached.
                    fragment.showRetryError(errorMessage);
                } else if (it instanceof UnspecifiedError) {

                    // An unspecified error shows the progress overlay instead of hiding it, and
                    // leaves isLoading as it was.
                    FormLayoutBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    RelativeLayout rlProgressBar3 = binding.rlAges;
                    Intrinsics.checkNotNullExpressionValue(rlProgressBar3, "binding.rlProgressBar");
                    ViewUtils.show(rlProgressBar3);
                } else if (!(it instanceof NoDataError)) {
                }
                // NoDataError and any other type reach this point without touching the views.
                return unit;
            // Every non-zero mode lands here. The rendering below follows case 0 step for step,
            // except for the listener codes and the timer call near the end.
            default:

                // Same success path as case 0: loading is cleared and the overlay hidden before
                // the payload is checked.
                if (it instanceof DataError) {
                    fragment.isLoading = false;
                    FormLayoutBinding progressBinding = fragment.binding;
                    if (progressBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    RelativeLayout rlProgressBar = progressBinding.rlAges;
                    Intrinsics.checkNotNullExpressionValue(rlProgressBar, "binding.rlProgressBar");
                    ViewUtils.hide(rlProgressBar);
                    Object obj = it.data;
                    if (obj != null) {
                        // A payload of any other class throws ClassCastException here, exactly as
                        // in case 0.
                        BiddingDetailDTO biddingDetailDTO = (BiddingDetailDTO) obj;
                        String itemName = biddingDetailDTO.getItemName();
                        // The avatar choice is the same as in case 0: initials for a named item,
                        // the placeholder for an unnamed one.
                        if (itemName != null) {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextViewLocalized nickNameView = binding.tvAgeValue;
                            Intrinsics.checkNotNullExpressionValue(nickNameView, "tvNickName");
                            ViewUtils.show(nickNameView);
                            RoundedImageView nftImageView = (RoundedImageView) binding.ivList;
                            Intrinsics.checkNotNullExpressionValue(nftImageView, "ivNft");
                            ViewUtils.hide(nftImageView);
                            nickNameView.setText(
                                    AppUtils.getInitials(itemName));
                            FontManager fontManager = FontManager.getInstance();
                            Context context = fragment.getContext();

                            Typeface typeface = FontManager.getTypeface(context);
                            nickNameView.setTypeface(typeface);
                        } else {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextViewLocalized nickNameView = binding.tvAgeValue;
                            Intrinsics.checkNotNullExpressionValue(nickNameView, "tvNickName");
                            ViewUtils.hide(nickNameView);
                            final RoundedImageView roundedImageView = (RoundedImageView) binding.ivList;
                            Intrinsics.checkNotNullExpressionValue(roundedImageView, "ivNft");
                            ViewUtils.show(roundedImageView);
                            roundedImageView.setImageResource(R.drawable.placeholder_img);
                        }

                        final FormLayoutBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // The icon and the action button are revealed before any status logic, so
                        // a payload whose status is unknown still shows both.
                        ImageView ivPeopleBidList = binding2.ivSystolicReading;
                        Intrinsics.checkNotNullExpressionValue(ivPeopleBidList, "binding.ivPeopleBidList");
                        ViewUtils.show(ivPeopleBidList);

                        FormLayoutBinding captionBinding = fragment.binding;
                        if (captionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        TextViewLocalized txtBiddingBtn = captionBinding.tvBloodPressureValue2;
                        Intrinsics.checkNotNullExpressionValue(txtBiddingBtn, "binding.txtBiddingBtn");
                        ViewUtils.show(txtBiddingBtn);
                        // Only a positive bidder total builds the leader line; zero hides it in
                        // the else branch below.
                        if (biddingDetailDTO.getTotalUser() > 0) {
                            String userName = biddingDetailDTO.getUserName();
                            if (userName != null) {
                                FormLayoutBinding binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                TextViewLocalized userNameLocationView = (TextViewLocalized) binding.tvWeightValue;
                                Intrinsics.checkNotNullExpressionValue(userNameLocationView, "emit$lambda$39$lambda$8$lambda$4");
                                ViewUtils.show(userNameLocationView);
                                FontManager fontManager = FontManager.getInstance();
                                FragmentActivity activity = fragment.getActivity();

                                Typeface mediumTypeface = FontManager.getMediumTypeface(activity);
                                userNameLocationView.setTypeface(mediumTypeface);

                                String location = biddingDetailDTO.getLocation();
                                String biddingStatus;
                                // stays null when location or status is missing, so only the user name is shown
                                Unit statusResult = null;
                                // Location is tested first, so the status getter is not called
                                // when location is null.
                                if (location != null && (biddingStatus = biddingDetailDTO.getBiddingStatus()) != null) {

                                    if (Intrinsics.areEqual(biddingStatus, BiddingStatusEnum.STARTED.name())) {
                                        FormLayoutBinding statusBinding = fragment.binding;
                                        if (statusBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        ((TextViewLocalized) statusBinding.tvWeightValue).setText(userName + " is winning from " + location);
                                    } else if (Intrinsics.areEqual(biddingStatus, BiddingStatusEnum.CLOSED.name())) {
                                        FormLayoutBinding statusBinding = fragment.binding;
                                        if (statusBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        ((TextViewLocalized) statusBinding.tvWeightValue).setText(userName + " wins from " + location);
                                    }
                                    // A status other than STARTED or CLOSED still counts as
                                    // handled here, so neither a sentence nor the name-only
                                    // fallback is written.
                                    statusResult = unit;
                                }
                                // The name-only text is used when location or status is missing.
                                if (statusResult == null) {
                                    FormLayoutBinding fallbackBinding = fragment.binding;
                                    if (fallbackBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    ((TextViewLocalized) fallbackBinding.tvWeightValue).setText(String.valueOf(biddingDetailDTO.getUserName()));
                                }
                            }
                        } else {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextViewLocalized txtUserNameLocation = (TextViewLocalized) binding.tvWeightValue;
                            Intrinsics.checkNotNullExpressionValue(txtUserNameLocation, "binding.txtUserNameLocation");
                            ViewUtils.hide(txtUserNameLocation);
                        }
                        // The title is updated only when the item name is present. Unlike in the
                        // avatar step, nothing is done when it is null.
                        String itemName2 = biddingDetailDTO.getItemName();
                        if (itemName2 != null) {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            final TextViewLocalized textViewLocalized = (TextViewLocalized) binding.tvStatusText;
                            textViewLocalized.setText(itemName2);
                            FontManager fontManager = FontManager.getInstance();
                            FragmentActivity activity2 = fragment.getActivity();

                            Typeface typeface2 = FontManager.getTypeface(activity2);
                            textViewLocalized.setTypeface(typeface2);
                        }
                        // Null means the owner row was not filled, and the hide step after the
                        // block relies on that.
                        TextView textView2 = null;
                        String ownerName = biddingDetailDTO.getOwnerName();
                        if (ownerName != null) {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            final TextViewLocalized textViewLocalized2 = (TextViewLocalized) binding.tvHeightValue2;

                            StringBuilder sb = new StringBuilder();
                            FragmentActivity activity5 = fragment.getActivity();
                            String ownerLabel = "";
                            // Without an activity the owner label stays empty and the row starts
                            // with a space.
                            if (activity5 != null) {
                                Context applicationContext = activity5.getApplicationContext();
                                String stringByResName3 = "";
                                if (applicationContext != null) {
                                    // The application object must pass the ScrollStateAware check
                                    // before it is cast to read languageStrings.
                                    if (applicationContext instanceof ScrollStateAware) {
                                        stringByResName3 = StringResolver.resolve(applicationContext, R.string.current_owner, ((PayBoardIndicApplication) applicationContext).languageStrings);
                                        if (stringByResName3 == null) {
                                            stringByResName3 = ResourceLookup.lookup(activity5, R.string.current_owner, "context.resources.getString(resName)");
                                        }

                                    }
                                }
                                String string8 = stringByResName3.replace("\\n", "\n");
                                ownerLabel = string8;
                            }
                            // Label, space, name; for example, label L with owner O yields "L O".
                            sb.append(ownerLabel);
                            sb.append(' ');
                            sb.append(ownerName);
                            textViewLocalized2.setText(sb.toString());

                            FontManager fontManager = FontManager.getInstance();
                            FragmentActivity activity6 = fragment.getActivity();

                            Typeface typeface6 = FontManager.getTypeface(activity6);
                            textViewLocalized2.setTypeface(typeface6);

                            ViewUtils.show(textViewLocalized2);

                            textView2 = textViewLocalized2;
                        }
                        // The owner row is hidden when the DTO has no owner name.
                        if (textView2 == null) {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextViewLocalized txtOwnerName = (TextViewLocalized) binding.tvHeightValue2;
                            Intrinsics.checkNotNullExpressionValue(txtOwnerName, "binding.txtOwnerName");
                            ViewUtils.hide(txtOwnerName);
                        }

                        TextView textView3 = null;
                        Number ownershipExpiry = biddingDetailDTO.getOwnershipExpiry();
                        // The expiry is truncated to a long before it is passed to the shared
                        // dateFormat, exactly as in case 0.
                        if (ownershipExpiry != null) {
                            long longValue = ownershipExpiry.longValue();
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            final TextViewLocalized textViewLocalized3 = binding.tvHeightValue;
                            StringBuilder expiryText = new StringBuilder();
                            FragmentActivity activity7 = fragment.getActivity();
                            String expiryLabel = "";
                            if (activity7 != null) {
                                Context applicationContext = activity7.getApplicationContext();
                                String stringByResName4 = "";
                                if (applicationContext != null) {
                                    if (applicationContext instanceof ScrollStateAware) {
                                        stringByResName4 = StringResolver.resolve(applicationContext, R.string.expiry_at, ((PayBoardIndicApplication) applicationContext).languageStrings);
                                        if (stringByResName4 == null) {
                                            stringByResName4 = ResourceLookup.lookup(activity7, R.string.expiry_at, "context.resources.getString(resName)");
                                        }

                                    }
                                }
                                String string9 = stringByResName4.replace("\\n", "\n");
                                expiryLabel = string9;
                            }
                            // The expiry text is the localised label, one space, then the
                            // formatted date.
                            expiryText.append(expiryLabel);
                            expiryText.append(' ');
                            expiryText.append(CommunityDataHolder.dateFormat.format(Long.valueOf(longValue)));
                            textViewLocalized3.setText(expiryText.toString());

                            FontManager fontManager = FontManager.getInstance();
                            FragmentActivity activity8 = fragment.getActivity();

                            Typeface typeface8 = FontManager.getTypeface(activity8);
                            textViewLocalized3.setTypeface(typeface8);

                            ViewUtils.show(textViewLocalized3);

                            textView3 = textViewLocalized3;
                        }
                        if (textView3 == null) {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextViewLocalized txtExpiryAt = binding.tvHeightValue;
                            Intrinsics.checkNotNullExpressionValue(txtExpiryAt, "binding.txtExpiryAt");
                            ViewUtils.hide(txtExpiryAt);
                        }
                        // The sales figure again comes from the fragment's field, not from the
                        // DTO.
                        Number avgDailySale = fragment.avgDailySale;
                        TextView textView4 = null;
                        if (avgDailySale != null) {
                            double doubleValue = avgDailySale.doubleValue();
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            String string10 = ResourceUtils.getString(R.string.avg_daily_sales, fragment.getActivity());

                            String string11 = ResourceUtils.getString(R.string.rs_without_dot, fragment.getActivity());

                            final TextView textView5 = binding.tvBloodPressureValue;
                            // Whole-number sales print with a trailing .0 because the double is
                            // concatenated directly.
                            textView5.setText(string10 + " " + string11 + " " + doubleValue);
                            FontManager fontManager = FontManager.getInstance();
                            FragmentActivity activity9 = fragment.getActivity();

                            Typeface mediumTypeface2 = FontManager.getMediumTypeface(activity9);
                            textView5.setTypeface(mediumTypeface2);

                            ViewUtils.show(textView5);
                            textView4 = textView5;
                        }
                        if (textView4 == null) {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextViewLocalized txtAvgDailySale = binding.tvBloodPressureValue;
                            Intrinsics.checkNotNullExpressionValue(txtAvgDailySale, "binding.txtAvgDailySale");
                            ViewUtils.hide(txtAvgDailySale);
                        }
                        TextView textView5 = null;
                        // Income is taken from the DTO, and a null value hides its row.
                        Number roviIncome = biddingDetailDTO.getRoviIncome();
                        if (roviIncome != null) {
                            double doubleValue = roviIncome.doubleValue();
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            String string12 = ResourceUtils.getString(R.string.avg_daily_income, fragment.getActivity());
                            String string13 = ResourceUtils.getString(R.string.rovi_capital, fragment.getActivity());
                            TextView textView6 = binding.tvBloodPressureHeading;
                            textView6.setText(string12 + " " + doubleValue + " " + string13);
                            FontManager fontManager = FontManager.getInstance();
                            FragmentActivity activity10 = fragment.getActivity();

                            Typeface mediumTypeface3 = FontManager.getMediumTypeface(activity10);
                            textView6.setTypeface(mediumTypeface3);

                            ViewUtils.show(textView6);
                            textView5 = textView6;
                        }
                        if (textView5 == null) {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextViewLocalized txtAvgDailyIncome = binding.tvBloodPressureHeading;
                            Intrinsics.checkNotNullExpressionValue(txtAvgDailyIncome, "binding.txtAvgDailyIncome");
                            ViewUtils.hide(txtAvgDailyIncome);
                        }
                        // As in case 0, a null selling price leaves its view untouched.
                        Number sellingPrice = biddingDetailDTO.getSellingPrice();
                        if (sellingPrice != null) {
                            double doubleValue2 = sellingPrice.doubleValue();
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            String string14 = ResourceUtils.getString(R.string.price_new, fragment.getActivity());
                            String string15 = ResourceUtils.getString(R.string.rs_without_dot, fragment.getActivity());
                            final TextView textView7 = (TextView) binding.tvPressureSystolicValue;
                            textView7.setText(string14 + " " + string15 + " " + doubleValue2);
                            FontManager fontManager = FontManager.getInstance();
                            FragmentActivity activity11 = fragment.getActivity();

                            Typeface mediumTypeface4 = FontManager.getMediumTypeface(activity11);
                            textView7.setTypeface(mediumTypeface4);
                        }
                        FormLayoutBinding peopleBinding = fragment.binding;
                        if (peopleBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // The bidder-count row becomes visible regardless of the count.
                        TextViewLocalized txtPeople = (TextViewLocalized) peopleBinding.tvInstruction;
                        Intrinsics.checkNotNullExpressionValue(txtPeople, "binding.txtPeople");
                        ViewUtils.show(txtPeople);
                        FormLayoutBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        String string16 = ResourceUtils.getString(R.string.people_have_bid, fragment.getActivity());
                        final TextViewLocalized textViewLocalized4 = (TextViewLocalized) binding3.tvInstruction;
                        textViewLocalized4.setText(string16 + " " + biddingDetailDTO.getTotalUser());
                        FontManager fontManager = FontManager.getInstance();
                        FragmentActivity activity12 = fragment.getActivity();

                        Typeface mediumTypeface5 = FontManager.getMediumTypeface(activity12);
                        textViewLocalized4.setTypeface(mediumTypeface5);
                        FormLayoutBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        LinearLayout lnrTotalAmountBid = (LinearLayout) binding4.llWeightLayout;
                        Intrinsics.checkNotNullExpressionValue(lnrTotalAmountBid, "binding.lnrTotalAmountBid");
                        ViewUtils.show(lnrTotalAmountBid);
                        // Choosing between the formatted and the plain hint depends only on
                        // whether the commission string is null.
                        String biddingCommission = biddingDetailDTO.getBiddingCommission();
                        if (biddingCommission != null) {
                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            final TextView textView8 = (TextViewLocalized) binding.tvNoteText;
                            Intrinsics.checkNotNullExpressionValue(textView8, "emit$lambda$39$lambda$27$lambda$26");
                            ViewUtils.show(textView8);
                            String string17 = ResourceUtils.getString(R.string.your_bid_amount_text, textView8.getContext());
                            Object[] array = {biddingCommission};
                            String format = String.format(string17, Arrays.copyOf(array, array.length));
                            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                            textView8.setText(format);
                        } else {
                            FormLayoutBinding binding5 = fragment.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextViewLocalized textViewLocalized6 = (TextViewLocalized) binding5.tvNoteText;
                            Intrinsics.checkNotNullExpressionValue(textViewLocalized6, "emit$lambda$39$lambda$29$lambda$28");
                            ViewUtils.show(textViewLocalized6);
                            textViewLocalized6.setText(ResourceUtils.getString(R.string.your_bid_amount_text_plain, textViewLocalized6.getContext()));
                        }
                        Number highestBidValue = biddingDetailDTO.getHighestBidValue();
                        // The highest bid is converted with longValue, so 7.99 is displayed as
                        // "7".
                        if (highestBidValue != null) {
                            long longValue2 = highestBidValue.longValue();
                            FormLayoutBinding binding6 = fragment.binding;
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            final TextViewLocalized textViewLocalized7 = (TextViewLocalized) binding6.tvWeightKg;
                            textViewLocalized7.setText(String.valueOf(longValue2));
                            FontManager fontManager2 = FontManager.getInstance();
                            FragmentActivity activity13 = fragment.getActivity();

                            Typeface mediumTypeface6 = FontManager.getMediumTypeface(activity13);
                            textViewLocalized7.setTypeface(mediumTypeface6);
                        }

                        // The status decides the button caption; with a null status the typeface
                        // and caption remain as before.
                        String biddingStatus = biddingDetailDTO.getBiddingStatus();
                        if (biddingStatus != null) {

                            FormLayoutBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            FontManager fontManager8 = FontManager.getInstance();
                            FragmentActivity activity14 = fragment.getActivity();

                            Typeface typeface10 = FontManager.getTypeface(activity14);
                            TextViewLocalized textViewLocalized12 = binding.tvBloodPressureValue2;
                            textViewLocalized12.setTypeface(typeface10);

                            if (Intrinsics.areEqual(biddingStatus, BiddingStatusEnum.STARTED.name())) {
                                FormLayoutBinding binding7 = fragment.binding;
                                if (binding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                String string24 = ResourceUtils.getString(R.string.bid_now, fragment.getActivity());
                                binding7.tvBloodPressureValue2.setText(string24);
                            } else if (Intrinsics.areEqual(biddingStatus, BiddingStatusEnum.CLOSED.name())) {
                                FormLayoutBinding binding8 = fragment.binding;
                                if (binding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                String string25 = ResourceUtils.getString(R.string.bid_closed, fragment.getActivity());
                                binding8.tvBloodPressureValue2.setText(string25);
                            }
                        }
                        // The click handlers are recreated for each payload so that they capture
                        // the current DTO.
                        FormLayoutBinding listenerBinding = fragment.binding;
                        if (listenerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // This variant uses action code 2 for the action button where case 0 uses
                        // 0.
                        AddaBiddingActionClickListener addaBiddingActionClickListener = new AddaBiddingActionClickListener(biddingDetailDTO, fragment, 2);
                        TextViewLocalized textViewLocalized13 = listenerBinding.tvBloodPressureValue2;
                        textViewLocalized13.setOnClickListener(addaBiddingActionClickListener);
                        FormLayoutBinding binding10 = fragment.binding;
                        if (binding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // Code 3 goes on the people-list icon in this variant, in place of code 1.
                        AddaBiddingActionClickListener addaBiddingActionClickListener2 = new AddaBiddingActionClickListener(fragment, biddingDetailDTO, 3);
                        ImageView imageView = binding10.ivSystolicReading;
                        imageView.setOnClickListener(addaBiddingActionClickListener2);
                        // An end time shows the timer container; without one the container's
                        // visibility stays as it was.
                        Number biddingEndTimeMillis = biddingDetailDTO.getBiddingEndTimeMillis();
                        if (biddingEndTimeMillis != null) {
                            long longValue3 = biddingEndTimeMillis.longValue();
                            FormLayoutBinding binding11 = fragment.binding;
                            if (binding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            LinearLayout lnrTimer = (LinearLayout) binding11.llBloodPressure;
                            Intrinsics.checkNotNullExpressionValue(lnrTimer, "binding.lnrTimer");
                            ViewUtils.show(lnrTimer);
                            FormLayoutBinding binding12 = fragment.binding;
                            if (binding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            final TimerTextView timerTextView = (TimerTextView) binding12.tvTimerText;
                            // This variant starts the countdown with setTimer and no callback, so
                            // nothing is notified through an AddaCallback when the countdown ends.
                            timerTextView.setTimer(longValue3, false);
                            FontManager fontManager9 = FontManager.getInstance();
                            FragmentActivity activity15 = fragment.getActivity();

                            Typeface typeface12 = FontManager.getTypeface(activity15);
                            timerTextView.setTypeface(typeface12);
                        }
                    }
                } else if (it instanceof MessageError) {

                    // Message errors take the same path as in case 0: the overlay is hidden, and
                    // the message is settled before the retry prompt.
                    FormLayoutBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    RelativeLayout rlProgressBar2 = binding.rlAges;
                    Intrinsics.checkNotNullExpressionValue(rlProgressBar2, "binding.rlProgressBar");
                    ViewUtils.hide(rlProgressBar2);
                    // An empty or null message is replaced with the resolved server_error text, or
                    // with an empty string when no activity is attached.
                    if (it.message == null || "".equals(it.message)) {
                        FragmentActivity activity = fragment.getActivity();
                        String str = "";
                        if (activity != null) {
                            Context applicationContext = activity.getApplicationContext();
                            String stringByResName4 = "";
                            if (applicationContext != null) {
                                if (applicationContext instanceof ScrollStateAware) {
                                    stringByResName4 = StringResolver.resolve(applicationContext, R.string.server_error, ((PayBoardIndicApplication) applicationContext).languageStrings);
                                    if (stringByResName4 == null) {
                                        stringByResName4 = ResourceLookup.lookup(activity, R.string.server_error, "context.resources.getString(resName)");
                                    }

                                }
                            }
                            String string2 = stringByResName4.replace("\\n", "\n");
                            str = string2;
                        }
                        // Writing the replacement back means a later read of this error's message
                        // returns the substitute.
                        it.message = str;
                    }
                    String errorMessage = it.message;
                    Intrinsics.checkNotNull(errorMessage);

                    // isLoading is cleared just before the retry prompt is shown.
                    fragment.isLoading = false;
                    fragment.showRetryError(errorMessage);
                } else if (it instanceof UnspecifiedError) {

                    // An unspecified error switches the overlay on and does not change isLoading.
                    FormLayoutBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    RelativeLayout rlProgressBar3 = binding.rlAges;
                    Intrinsics.checkNotNullExpressionValue(rlProgressBar3, "binding.rlProgressBar");
                    ViewUtils.show(rlProgressBar3);
                } else if (!(it instanceof NoDataError)) {
                }
                // Returned on every path that completes normally, including for NoDataError and
                // unknown types.
                return unit;
        }
    }

    /**
     * Entry point from the flow. The value is cast to ApiError and handed to handleResponse on the
     * same thread; the two mode branches do the same here, and handleResponse makes the mode
     * distinction. The result is Unit.INSTANCE, so the collector never signals suspension.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // A value that is not an ApiError throws ClassCastException, which propagates out
                // of emit to the collecting coroutine.
                Object result = handleResponse((ApiError) value, continuation);
                return Unit.INSTANCE;
            default:
                Object result2 = handleResponse((ApiError) value, continuation);
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the three arguments as given. The mode chosen here decides, for the whole life of the
     * collector, which listener codes and which timer call are used.
     */
    public BiddingDetailCollector(AddaBiddingDetailFragment fragment, CoroutineScope scope, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.scope = scope;
    }
}
