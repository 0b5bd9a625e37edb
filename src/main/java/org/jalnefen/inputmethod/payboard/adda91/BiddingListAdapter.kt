/*
 * Shows bids in a RecyclerView, one card per BiddingResponseDTOX, and pages by asking the hosting
 * tab fragment for more bids whenever the last row is bound. onCreateViewHolder inflates the card
 * layout and resolves each required child view into a HomeScreenBinding, failing at once if one is
 * missing. onBindViewHolder then fills that binding from the bid at the row's position, and the
 * isRoviList flag switches a row between the rovi income row and the users section. Each row's
 * countdown is started with an AddaCallback of kind 1, whose success path turns the timer and
 * footer red.
 */
package org.jalnefen.inputmethod.payboard.adda91

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.HomeScreenBinding
import com.google.android.material.snackbar.a_2
import com.makeramen.roundedimageview.RoundedImageView
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.adda.BiddingResponseDTOX
import com.elrevik.common.models.adda.BiddingStatusEnum
import com.elrevik.common.utils.ScrollStateAware
import app.lockscreen.FragmentResultCallback
import fonts.FontManager
import org.jalnefen.inputmethod.payboard.utils.merged.h_2

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.customwidgets.TimerTextView
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils

import app.background.StringResolver

class BiddingListAdapter(
    context: FragmentActivity,
    bidList: ArrayList<BiddingResponseDTOX>,
    tabListener: FragmentResultCallback,
    isRoviList: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read in onBindViewHolder through each holder's adapter reference, for image loading and
     * resource lookups.
     */
    val context: Context
    /**
     * Holds the caller's ArrayList by reference, not a copy, so items the caller appends count in
     * getItemCount; the last index is what triggers paging.
     */
    val bidList: List<BiddingResponseDTOX>
    /**
     * Declared as AddaCallbackMarker but cast back to FragmentResultCallback in onBindViewHolder
     * to read the tab kind and its fragment.
     */
    val tabListener: AddaCallbackMarker
    /**
     * True shows rowTwo with rovi income and always hides the users section; false hides rowTwo
     * and shows the users section only for rows with users.
     */
    val isRoviList: Boolean

    /**
     * The viewType is not read because every row uses the single_item_bid_new layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.getContext())
        val layoutId = R.layout.single_item_bid_new

        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the root
        // must be a ConstraintLayout for the cast further down.
        val view = layoutInflater.inflate(layoutId, parent, false)

        // Every child view is required; the first one missing is reported by its resource name
        var missingId = R.id.cardClickNew
        // Each step records its id in missingId before looking the view up, so the first lookup
        // that returns null falls out of the nesting with that id still set.
        val cardClickNew = ViewBindings.findChildViewById<CardView>(view, R.id.cardClickNew)
        if (cardClickNew != null) {
            missingId = R.id.constParent
            val constParent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constParent)
            if (constParent != null) {
                missingId = R.id.dottedView
                val dottedView = ViewBindings.findChildViewById<View>(view, R.id.dottedView)
                if (dottedView != null) {
                    missingId = R.id.ivNft
                    val ivNft = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.ivNft)
                    if (ivNft != null) {
                        missingId = R.id.lnrIncomeGenerated
                        val lnrIncomeGenerated =
                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.lnrIncomeGenerated)
                        if (lnrIncomeGenerated != null) {
                            missingId = R.id.lnrTotalAmountBid
                            val lnrTotalAmountBid =
                                ViewBindings.findChildViewById<LinearLayout>(view, R.id.lnrTotalAmountBid)
                            if (lnrTotalAmountBid != null) {
                                missingId = R.id.lnrUserNameLocation
                                val lnrUserNameLocation =
                                    ViewBindings.findChildViewById<LinearLayout>(view, R.id.lnrUserNameLocation)
                                if (lnrUserNameLocation != null) {
                                    // The root is cast only after the first seven children are
                                    // found; a root of another type throws ClassCastException here
                                    // instead of the missing-view error.
                                    val rootLayout = view as ConstraintLayout
                                    missingId = R.id.rlNFT
                                    val rlNFT = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlNFT)
                                    if (rlNFT != null) {
                                        missingId = R.id.rlText
                                        val rlText = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlText)
                                        if (rlText != null) {
                                            missingId = R.id.txtLocation
                                            val txtLocation =
                                                ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.txtLocation)
                                            if (txtLocation != null) {
                                                missingId = R.id.txtNFTIncome
                                                val txtNFTIncome =
                                                    ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.txtNFTIncome)
                                                if (txtNFTIncome != null) {
                                                    missingId = R.id.txtNFTIncomeValue
                                                    val txtNFTIncomeValue =
                                                        ViewBindings.findChildViewById<TextViewLocalized>(
                                                            view,
                                                            R.id.txtNFTIncomeValue
                                                        )
                                                    if (txtNFTIncomeValue != null) {
                                                        missingId = R.id.txtName
                                                        val txtName =
                                                            ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.txtName)
                                                        if (txtName != null) {
                                                            missingId = R.id.txtPeople
                                                            val txtPeople =
                                                                ViewBindings.findChildViewById<TextViewLocalized>(
                                                                    view,
                                                                    R.id.txtPeople
                                                                )
                                                            if (txtPeople != null) {
                                                                missingId = R.id.txtPeopleVal
                                                                val txtPeopleVal =
                                                                    ViewBindings.findChildViewById<TextViewLocalized>(
                                                                        view,
                                                                        R.id.txtPeopleVal
                                                                    )
                                                                if (txtPeopleVal != null) {
                                                                    missingId = R.id.txtPrice
                                                                    val txtPrice =
                                                                        ViewBindings.findChildViewById<TextViewLocalized>(
                                                                            view,
                                                                            R.id.txtPrice
                                                                        )
                                                                    if (txtPrice != null) {
                                                                        missingId = R.id.txtTimeLeftValue
                                                                        val txtTimeLeftValue =
                                                                            ViewBindings.findChildViewById<TimerTextView>(
                                                                                view,
                                                                                R.id.txtTimeLeftValue
                                                                            )
                                                                        if (txtTimeLeftValue != null) {
                                                                            missingId = R.id.txtTotalBidAmount
                                                                            val txtTotalBidAmount =
                                                                                ViewBindings.findChildViewById<TextViewLocalized>(
                                                                                    view,
                                                                                    R.id.txtTotalBidAmount
                                                                                )
                                                                            if (txtTotalBidAmount != null) {
                                                                                missingId = R.id.txtWiningLocation
                                                                                val txtWiningLocation =
                                                                                    ViewBindings.findChildViewById<TextViewLocalized>(
                                                                                        view,
                                                                                        R.id.txtWiningLocation
                                                                                    )
                                                                                if (txtWiningLocation != null) {
                                                                                    missingId = R.id.txtWinningUserName
                                                                                    val txtWinningUserName =
                                                                                        ViewBindings.findChildViewById<TextViewLocalized>(
                                                                                            view,
                                                                                            R.id.txtWinningUserName
                                                                                        )
                                                                                    if (txtWinningUserName != null) {
                                                                                        missingId = R.id.viewStartColored
                                                                                        val viewStartColored =
                                                                                            ViewBindings.findChildViewById<View>(
                                                                                                view,
                                                                                                R.id.viewStartColored
                                                                                            )
                                                                                        if (viewStartColored != null) {
                                                                                            // The root layout goes in twice, as the binding root
                                                                                            // and as one of its views; all views are passed by
                                                                                            // position, so this order must match the
                                                                                            // HomeScreenBinding constructor.
                                                                                            val binding = HomeScreenBinding(
                                                                                                rootLayout, cardClickNew,
                                                                                                constParent, dottedView, ivNft,
                                                                                                lnrIncomeGenerated,
                                                                                                lnrTotalAmountBid,
                                                                                                lnrUserNameLocation, rootLayout,
                                                                                                rlNFT, rlText, txtLocation,
                                                                                                txtNFTIncome, txtNFTIncomeValue,
                                                                                                txtName, txtPeople, txtPeopleVal,
                                                                                                txtPrice, txtTimeLeftValue,
                                                                                                txtTotalBidAmount,
                                                                                                txtWiningLocation,
                                                                                                txtWinningUserName,
                                                                                                viewStartColored
                                                                                            )
                                                                                            // The holder keeps this adapter so binding code can
                                                                                            // reach its context and the click listener can be
                                                                                            // given it.
                                                                                            return AddaBidderViewHolder(this, binding)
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
        // Reached only when a lookup returned null; getResourceName turns missingId into its full
        // resource name, so a layout without txtPrice but with every earlier child names txtPrice
        // in the message.
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount(): Int {
        // Counts the shared list live, so it includes items the caller appended after
        // construction.
        return bidList.size
    }

    /**
     * Each field is set or hidden on every bind because holders are recycled, and a view this
     * method leaves alone keeps what the previous bid put there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AddaBidderViewHolder
        val bid = bidList.get(position)

        val binding = viewHolder.binding
        val outer = viewHolder.adapter

        // A null and an empty itemImage both get the placeholder drawable; only a non-empty string
        // reaches ViewUtils.loadImage.
        if (bid.itemImage != null) {
            if (bid.itemImage.length > 0) {
                ViewUtils.loadImage(outer.context, binding.iconThree, bid.itemImage)
            } else {
                binding.iconThree.setImageResource(R.drawable.placeholder_img)
            }
        } else {
            binding.iconThree.setImageResource(R.drawable.placeholder_img)
        }

        // A null name hides the view; an empty name is still shown, as blank text.
        if (bid.itemName != null) {
            binding.subtitleText.setText(bid.itemName)
            binding.subtitleText.setTypeface(
                FontManager.getInstance().getTypeface(binding.subtitleText.context)
            )
            ViewUtils.show(binding.subtitleText)
        } else {
            ViewUtils.hide(binding.subtitleText)
        }

        // Currency label from the app's localized strings, with the string resource as fallback
        val priceContext = (binding.panelLayout as TextViewLocalized).context
        // The label is empty when the view has no context or the application context is not
        // ScrollStateAware; otherwise StringResolver's result is used, or the plain resource
        // string when it returns null.
        val currencyLabel = if (priceContext == null) {
            ""
        } else {
            val applicationContext = priceContext.applicationContext
            val label = if (applicationContext != null && applicationContext is ScrollStateAware) {
                (StringResolver.resolve(
                    applicationContext,
                    R.string.rs_without_dot,
                    (applicationContext as PayBoardIndicApplication).languageStrings
                ) as String?) ?: priceContext.resources.getString(R.string.rs_without_dot)
            } else {
                ""
            }
            // Each two-character backslash-n turns into a real newline. With label L and
            // sellingPrice 250 the price text becomes "L 250 " with a trailing space; with an
            // empty label it starts with a space.
            label.replace("\\n", "\n")
        }
        (binding.panelLayout as TextViewLocalized).setText(
            currencyLabel +
                    " " + bid.sellingPrice +
                    " "
        )
        (binding.panelLayout as TextViewLocalized).setTypeface(
            FontManager.getInstance().getMediumTypeface((binding.panelLayout as TextViewLocalized).context)
        )

        // The highest bid is written raw with String.valueOf, with no currency label or
        // formatting, unlike the price above.
        val highestBid = bid.highestBidValue
        (binding.extraContent as TextViewLocalized)
            .setText(java.lang.String.valueOf(highestBid))
        (binding.extraContent as TextViewLocalized).setTypeface(
            FontManager.getInstance().getMediumTypeface((binding.extraContent as TextViewLocalized).context)
        )

        var totalUsers = bid.totalUser
        var showSubTextVisible = false

        // Rows with a totalUser of zero or less skip the winner text and the location, and hide
        // the users section.
        if (totalUsers > 0) {
            val userName = bid.userName

            if (userName != null) {
                ViewUtils.show(binding.labelText)
                binding.labelText.setTypeface(
                    FontManager.getInstance().getMediumTypeface(binding.labelText.context)
                )

                // Only STARTED and CLOSED set a text; any other non-null status still shows the
                // label without setting its text here, and a null status hides it.
                val status = bid.biddingStatus

                if (status != null) {
                    if (status == BiddingStatusEnum.STARTED.name) {
                        binding.labelText.setText("$userName is winning")
                    } else if (status == BiddingStatusEnum.CLOSED.name) {
                        binding.labelText.setText("$userName wins")
                    }
                    showSubTextVisible = true
                }
            }

            // Also covers a null userName, since the label was never shown on that path.
            if (!showSubTextVisible) {
                ViewUtils.hide(binding.labelText)
            }

            val location = bid.location

            // A location X is shown as "from X"; without a location the view is hidden.
            if (location != null) {
                (binding.secondaryContent as TextViewLocalized).setText("from " + location)
                ViewUtils.show((binding.secondaryContent as TextViewLocalized))
                (binding.secondaryContent as TextViewLocalized).setTypeface(
                    FontManager
                        .getInstance()
                        .getMediumTypeface((binding.secondaryContent as TextViewLocalized).context)
                )
            } else {
                ViewUtils.hide((binding.secondaryContent as TextViewLocalized))
            }
        } else {
            // secondaryContent is not touched on this path, so it keeps the visibility its holder
            // had from the last bind.
            ViewUtils.hide(binding.labelText)
            ViewUtils.hide((binding.sectionView as LinearLayout))
        }

        // The user count is shown for every row, zero included, independent of the checks above.
        val peopleCount: String = java.lang.String.valueOf(bid.totalUser)
        (binding.headerView as TextViewLocalized).setText(peopleCount)
        (binding.headerView as TextViewLocalized).setTypeface(
            FontManager.getInstance().getTypeface((binding.headerView as TextViewLocalized).context)
        )

        val city = bid.businessCity

        var titleVisible = false

        // buttonText shows the business city when present and is hidden otherwise; titleVisible
        // only records which of the two happened.
        if (city != null) {
            binding.buttonText.setTypeface(
                FontManager
                    .getInstance()
                    .getMediumTypeface(
                        binding.buttonText.context
                    )
            )
            binding.buttonText.setText(city)
            ViewUtils.show(binding.buttonText)
            titleVisible = true
        }

        if (!titleVisible) {
            ViewUtils.hide(binding.buttonText)
        }

        // In the rovi list the users section is hidden even for rows with users, and rowTwo shows
        // the income instead.
        if (isRoviList) {
            val typeface = FontManager.getInstance().getTypeface(outer.context)
            binding.captionText.setTypeface(typeface)
            val typeface1 = FontManager.getInstance().getBoldTypeface(outer.context)
            binding.footnoteText.setTypeface(typeface1)

            ViewUtils.show(binding.rowTwo)
            ViewUtils.hide((binding.sectionView as LinearLayout))

            val rovi = bid.roviGenerated

            if (rovi != null) {
                // Values from 1000 up use the compact formatter, falling back to two decimals
                var output = ""
                // 999.5 gives "999.50"; 1500.7 is cut to 1500 by toLong before h_2.y, and if that
                // call throws the text falls back to "1500.70". String.format uses the default
                // locale, so the decimal separator can differ by device.
                if (rovi < 1000.0) {
                    output = String.format("%.02f", rovi)
                } else {
                    try {
                        output = h_2.y(rovi.toLong())
                    } catch (e: Exception) {
                        output = String.format("%.02f", rovi)
                    }
                }

                val applicationContext = outer.context.applicationContext
                // Resolved the same way as the currency label: empty unless the application
                // context is ScrollStateAware, and the resource string when the resolver returns
                // null.
                val roviLabel = if (applicationContext != null && applicationContext is ScrollStateAware) {
                    (StringResolver.resolve(
                        applicationContext,
                        R.string.rovi_capital,
                        (applicationContext as PayBoardIndicApplication).languageStrings
                    ) as String?) ?: outer.context.resources.getString(R.string.rovi_capital)
                } else {
                    ""
                }
                binding.footnoteText.setText(
                    output + " " +
                            roviLabel.replace("\\n", "\n")
                )
            } else {
                // A missing rovi value shows "0.0" with no rovi label and no two-decimal
                // formatting.
                binding.footnoteText.setText("0.0")
            }
        } else {
            // Rows with no users already had the section hidden above, so only rows with users
            // show it here.
            if (totalUsers > 0) {
                ViewUtils.show((binding.sectionView as LinearLayout))
            }
            ViewUtils.hide(binding.rowTwo)
        }

        val timeLeftMillis = bid.biddingEndTimeMillis

        // Only rows with an end time start a countdown; without one the timer view is not touched
        // in this bind.
        if (timeLeftMillis != null) {
            val timeLeft = timeLeftMillis.toLong()
            val timerView = (binding.scratchCard as TimerTextView)

            // The end-time value is handed to the timer as a long; the kind-1 AddaCallback gets
            // this holder and the timer view, and its onSuccess turns the timer text and the
            // footer red.
            timerView.setTimerWithCallBack(
                timeLeft,
                false,
                AddaCallback(1, viewHolder, timerView)
            )
            (binding.scratchCard as TimerTextView).setTypeface(
                FontManager.getInstance().getTypeface((binding.scratchCard as TimerTextView).context)
            )
        }

        // The click listener is given this adapter and the row's bid.
        binding.iconOne.setOnClickListener(
            a_2(8, outer, bid)
        )

        // Reaching the last row asks the hosting tab for more bids
        if (position == bidList.size - 1) {
            // This local hides the field of the same name and casts it back to
            // FragmentResultCallback.
            val tabListener = tabListener as FragmentResultCallback
            val kind = tabListener.kind
            val obj = tabListener.fragment

            // Kind 0 pages the active tab, 1 the expired tab and any other kind the My tab, and
            // the fragment must be of the matching type or the cast throws. This runs each time
            // the last row is bound, rebinding after scrolling back included, so loadBids can be
            // called more than once.
            when (kind) {
                0 -> {
                    (obj as AddaBidFragmentActive).loadBids()
                }

                1 -> {
                    (obj as AddaBidFragmentExpired).loadBids()
                }

                else -> {
                    (obj as AddaBidFragmentMy).loadBids()
                }
            }
        }
    }

    /**
     * Copies the constructor arguments into the fields; bidList keeps the same ArrayList object
     * the caller passed.
     */
    init {
        this.context = context
        this.bidList = bidList
        this.tabListener = tabListener
        this.isRoviList = isRoviList
    }
}
