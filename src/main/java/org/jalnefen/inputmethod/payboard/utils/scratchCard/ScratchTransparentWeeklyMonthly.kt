/*
 * Runs a scratch-card screen that, on creation, shows a hint panel, paints the card with one of
 * four randomly chosen cover drawables and requests today's lucky winners. Clicks, card events and
 * network replies come back into the activity. ScratchClickListener instances built with 0 and 1
 * are bound to the status text and the retry button. ResponseCallback instances built with 0 and 1
 * wrap the winner-list request and the redeem request. Resetting the card sends the redeem request
 * at most once, guarded by winnerFetchPending, while bindWinners fills up to three winner panels
 * and a win-or-lose footer from a WinnerResponseWrapper.
 */
package org.jalnefen.inputmethod.payboard.utils.scratchCard

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.money91.R
import com.elrevik.common.models.scratch_card.PromoType
import com.elrevik.common.models.scratch_card.WinnerResponseWrapper
import com.elrevik.common.models.scratch_card.WinnerType
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware

import app.lockscreen.TaggedCallback

import app.ui.binding.ScratchCardBinding

import network.RetrofitProvider

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.BaseActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogUtils

import scratchcard.ScratchCardListener
import scratchcard.ScratchClickListener
import scratchcard.ResponseCallback

import java.util.Random

import app.background.StringResolver

class ScratchTransparentWeeklyMonthly : BaseActivity(), ScratchCardListener {
    /**
     * Null until onCreate inflates it; every view access goes through safe calls, so anything
     * reached before inflation leaves the views untouched.
     */
    private var binding: ScratchCardBinding? = null

    /**
     * Inclusive bounds of the roll in onCreate; across 1..100 each remainder mod 4 occurs exactly
     * 25 times, so the four cover drawables are equally likely.
     */
    private val upperBound = 100
    private val lowerBound = 1
    /**
     * Only the value true triggers the redeem request, and it is cleared before that request is
     * sent, so later resets of the card, or a null value, send nothing.
     */
    var winnerFetchPending: Boolean? = true
    /**
     * Revealing the card needs no handling here; the redeem request is started from onCardReset
     * instead.
     */
    override fun onCardRevealed() = Unit

    override fun onCardReset() {
        if (winnerFetchPending == true) {
            winnerFetchPending = false
            fetchWinners()
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before any view setup; every later binding?. call would otherwise do nothing.
        binding = ScratchCardBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Built with 0 here and with 1 for the retry button, so the two clicks reach distinct
        // listener instances.
        binding?.statusText?.setOnClickListener(ScratchClickListener(this, 0))
        // The hint panel starts visible with its cover image rotating; onLayoutChanged hides it
        // once the card reports a step above 1.
        binding?.secondPanel?.let {
            it.visibility = View.VISIBLE
            AppUtils.startRotateAnimation(binding?.coverImage)
        }

        // nextInt(100) yields 0..99, so the roll is 1..100. For example, 57 % 4 = 1 selects the
        // pink cover, and because the when covers every remainder 0..3, a drawable is always set.
        val randomNumber = Random().nextInt(upperBound - lowerBound + 1) + lowerBound
        when (randomNumber % 4) {
            0 -> binding?.scratchCard?.setScratchDrawable(resources.getDrawable(R.drawable.scratch_blue))
            1 -> binding?.scratchCard?.setScratchDrawable(resources.getDrawable(R.drawable.scratch_pink))
            2 -> binding?.scratchCard?.setScratchDrawable(resources.getDrawable(R.drawable.scratch_purple))
            3 -> binding?.scratchCard?.setScratchDrawable(resources.getDrawable(R.drawable.scratch_yellow))
        }
        // The activity itself receives the card's onCardRevealed, onCardReset and onLayoutChanged
        // callbacks.
        binding?.scratchCard?.setScratchListener(this)
        // The stroke width comes from h_2.s applied to 40 and this activity, converted to Float;
        // width, reveal threshold and enabled state are all set before initScratch, which is
        // called last.
        binding?.scratchCard?.setScratchWidthDip(org.jalnefen.inputmethod.payboard.utils.merged.h_2.s(40, this).toFloat())
        binding?.scratchCard?.setRevealFullAtPercent(25)
        binding?.scratchCard?.setScratchEnabled(true)
        binding?.scratchCard?.initScratch()

        binding?.includedBinding?.retryButton?.setOnClickListener(ScratchClickListener(this, 1))

        // Requests the winner list right away; without network the retry layout appears instead.
        loadScratchCard()
    }


    fun loadScratchCard() {
        // With network, any earlier retry layout is hidden before getLuckyWinnerToday(true) is
        // enqueued, and the reply arrives asynchronously through the ResponseCallback built with
        // 0.
        if (AppUtils.isNetworkAvailable(this)) {
            binding?.includedBinding?.retryLayout?.visibility = View.GONE
            RetrofitProvider.getClient(this).create(
                PayBoardApi::class.java
            ).getLuckyWinnerToday(true).enqueue(ResponseCallback(this, 0))
        } else {
            // replace turns literal backslash-n pairs in the stored text into real line breaks;
            // every localized string in this class goes through the same conversion.
            showRetryMessage(
                localizedString(R.string.something_went_wrong).replace("\\n", "\n"), true
            )
        }
    }


    fun fetchWinners() {
        // Mirrors loadScratchCard but calls redeemLuckyWinner with a ResponseCallback built with
        // 1. Offline, it shows an error dialog with a TaggedCallback built with 10;
        // winnerFetchPending stays false, so another card reset does not send the request again.
        if (AppUtils.isNetworkAvailable(this)) {
            RetrofitProvider.getClient(this).create(
                PayBoardApi::class.java).redeemLuckyWinner()
                .enqueue(ResponseCallback(this, 1))
        } else {
            DialogUtils.showErrorDialog(
                this,
                localizedString(R.string.no_internet_message)
                    .replace("\\n", "\n"),
                TaggedCallback(
                    this,
                    10
                )
            )
        }
    }


    fun showRetryMessage(message: String?, isRetry: Boolean) {
        // Returns before touching any view when the binding or its included layout is missing; a
        // null message clears the text.
        binding?.includedBinding?.retryButton ?: return
        binding?.includedBinding?.retryButton?.visibility = View.VISIBLE
        binding?.includedBinding?.retryLayout?.visibility = View.VISIBLE
        binding?.includedBinding?.messageText?.text = message
    }

    override fun onLayoutChanged(layout: ScratchCardLayout, nextStep: Int) {
        // Only hides the panel and never shows it again; a step of 0 or 1 leaves it as it is.
        binding?.secondPanel?.let { panel ->
            if (panel.visibility == View.VISIBLE && nextStep > 1) {
                panel.visibility = View.GONE
            }
        }
    }

    @Suppress("DEPRECATION")
    fun bindWinners(responseWrapper: WinnerResponseWrapper) {
        // Entries at index 0, 1 and 2 fill firstPanel, bottomPanel and thirdPanel respectively;
        // entries beyond the third are not read.
        val winners = responseWrapper.winnerUserDTOs

        // The footer and icon change only when userWinnerFlag is non-null. True plays the confetti
        // animation with the happy icon and congratulation text, false shows the sorry icon and
        // text, and null leaves both as laid out.
        responseWrapper.userWinnerFlag?.let {
            if (responseWrapper.userWinnerFlag == true) {
                binding?.animation?.setAnimation(R.raw.confetti_star)
                binding?.animation?.playAnimation()
                binding?.iconImage?.let {
                    com.fasterxml.jackson.databind.node.b_2.r(
                        R.drawable.default_icon, Glide.with(this).load(R.drawable.ic_happy), it
                    )
                }
                binding?.footerText?.text =
                    localizedString(R.string.congrats_u_lucky_winner)
                        .replace("\\n", "\n")
            } else {
                binding?.iconImage?.let {
                    com.fasterxml.jackson.databind.node.b_2.r(
                        R.drawable.default_icon, Glide.with(this).load(R.drawable.ic_sorry), it
                    )
                }
                binding?.footerText?.text =
                    localizedString(R.string.sorry_better_luck_next_time).replace("\\n", "\n")
            }
        }
        // Each slot is shown only when its entry has a non-null winnerType. An empty list hides
        // all three panels, while a two-entry list with both types set shows firstPanel and
        // bottomPanel and hides thirdPanel.
        if (winners!!.size > 0) {
            if (winners[0]?.winnerType != null) {
                binding?.firstPanel?.visibility = View.VISIBLE
                // winnerType is compared with each enum constant's toString; a type matching none
                // of DAILY, WEEKLY or MONTHLY still shows the panel but leaves dateText as laid
                // out.
                if (winners[0]?.winnerType == WinnerType.DAILY.toString()) {
                    binding?.dateText?.text =
                        localizedString(R.string.daily)
                            .replace("\\n", "\n")
                } else if (winners.get(0)?.winnerType == WinnerType.WEEKLY.toString()) {
                    binding?.dateText?.text =
                        localizedString(R.string.weekly)
                            .replace("\\n", "\n")
                } else if (winners.get(0)?.winnerType == WinnerType.MONTHLY.toString()) {
                    binding?.dateText?.text =
                        localizedString(R.string.monthly)
                            .replace("\\n", "\n")
                }

                // A null pic skips loading and leaves avatarOne as it was; otherwise the default
                // icon shows while Glide loads the picture.
                if (winners.get(0)?.pic != null) {
                    binding?.avatarOne?.let {
                        Glide.with(this).load(winners[0]?.pic)
                            .apply(RequestOptions().placeholder(R.drawable.default_icon))
                            .into(it)
                    }
                }

                // Name and city give "name, city" followed by the wining text, and a name alone
                // gives the name followed by winner_only_name. Without a name the label is left
                // unchanged, even when a city is present.
                if (!TextUtils.isEmpty(winners.get(0)?.name) && !TextUtils.isEmpty(winners.get(0)?.city)) {
                    binding?.balanceText?.text =
                        winners.get(0)?.name + ", " + winners.get(0)?.city + " " + localizedString(
                            R.string.wining
                        ).replace("\\n", "\n")
                } else {
                    if (!TextUtils.isEmpty(winners.get(0)?.name)) {
                        binding?.balanceText?.text =
                            winners.get(0)?.name + " " + localizedString(
                                R.string.winner_only_name
                            ).replace("\\n", "\n")
                    }
                }
                // An empty or null value leaves the title unchanged.
                if (!TextUtils.isEmpty(winners.get(0)?.value)) {
                    binding?.title?.text = winners.get(0)?.value
                }

                // WALLET, MPOINT and GEMS map to their own labels and any other non-empty
                // promoType to the offer label; an empty or null promoType leaves bodyText
                // unchanged.
                if (!TextUtils.isEmpty(winners.get(0)?.promoType)) {
                    if (winners.get(0)?.promoType == PromoType.WALLET.toString()) {
                        binding?.bodyText?.text = localizedString(
                            R.string.wallet).replace("\\n", "\n")
                    } else if (winners.get(0)?.promoType == PromoType.MPOINT.toString()) {
                        binding?.bodyText?.text =
                            localizedString(R.string.bcoins)
                                .replace("\\n", "\n")
                    } else if (winners.get(0)?.promoType == PromoType.GEMS.toString()) {
                        binding?.bodyText?.text = localizedString(R.string.gems).replace("\\n", "\n")
                    } else {
                        binding?.bodyText?.text = localizedString(R.string.offer).replace("\\n", "\n")
                    }
                }
            } else {
                binding?.firstPanel?.visibility = View.GONE
            }
            // The second entry follows the same rules as the first, writing into hintLabel,
            // avatarThree, messageText, amountText and actionLabel.
            if (winners != null && winners.size > 1) {
                if (winners[1]?.winnerType != null) {
                    binding?.bottomPanel?.visibility = View.VISIBLE
                    if (winners[1]?.winnerType == WinnerType.DAILY.toString()) {
                        binding?.hintLabel?.text = localizedString(R.string.daily).replace("\\n", "\n")
                    } else if (winners.get(1)?.winnerType == WinnerType.WEEKLY.toString()) {
                        binding?.hintLabel?.text =
                            localizedString(R.string.weekly)
                                .replace("\\n", "\n")
                    } else if (winners.get(1)?.winnerType == WinnerType.MONTHLY.toString()) {
                        binding?.hintLabel?.text =
                            localizedString(R.string.monthly)
                                .replace("\\n", "\n")
                    }

                    if (winners[1]?.pic != null) {
                        binding?.avatarThree?.let {
                            Glide.with(this).load(winners[1]?.pic)
                                .apply(RequestOptions().placeholder(R.drawable.default_icon))
                                .into(it)
                        }
                    }
                    if (!TextUtils.isEmpty(winners[1]?.name) && !TextUtils.isEmpty(winners[1]?.city)) {
                        binding?.messageText?.text =
                            winners[1]?.name + ", " + winners[1]?.city + " " + localizedString(
                                R.string.wining
                            ).replace("\\n", "\n")
                    } else {
                        if (!TextUtils.isEmpty(winners[1]?.name)) {
                            binding?.messageText?.text = winners[1]?.name + " " + localizedString(
                                R.string.winner_only_name
                            ).replace("\\n", "\n")
                        }
                    }
                    if (!TextUtils.isEmpty(winners[1]?.value)) {
                        binding?.amountText?.text = winners[1]?.value
                    }
                    if (!TextUtils.isEmpty(winners[1]?.promoType)) {
                        if (winners[1]?.promoType == PromoType.WALLET.toString()) {
                            binding?.actionLabel?.text =
                                localizedString(R.string.wallet)
                                    .replace("\\n", "\n")
                        } else if (winners.get(1)?.promoType == PromoType.MPOINT.toString()) {
                            binding?.actionLabel?.text =
                                localizedString(R.string.bcoins)
                                    .replace("\\n", "\n")
                        } else if (winners.get(1)?.promoType == PromoType.GEMS.toString()) {
                            binding?.actionLabel?.text =
                                localizedString(R.string.gems)
                                    .replace("\\n", "\n")
                        } else {
                            binding?.actionLabel?.text =
                                localizedString(R.string.offer)
                                    .replace("\\n", "\n")
                        }
                    }
                } else {
                    binding?.bottomPanel?.visibility = View.GONE
                }
            } else {
                // Lists with fewer than two entries hide the second slot.
                binding?.bottomPanel?.visibility = View.GONE
            }
            // The third entry follows the same rules, writing into priceText, avatarTwo, codeText,
            // subtitle and captionText.
            if (winners != null && winners.size > 2) {
                if (winners[2]?.winnerType != null) {
                    binding?.thirdPanel?.visibility = View.VISIBLE
                    if (winners[2]?.winnerType == WinnerType.DAILY.toString()) {
                        binding?.priceText?.text = localizedString(R.string.daily)
                                .replace("\\n", "\n")
                    } else if (winners.get(2)?.winnerType == WinnerType.WEEKLY.toString()) {
                        binding?.priceText?.text =
                            localizedString(R.string.weekly)
                                .replace("\\n", "\n")
                    } else if (winners.get(2)?.winnerType == WinnerType.MONTHLY.toString()) {
                        binding?.priceText?.text =
                            localizedString(R.string.monthly)
                                .replace("\\n", "\n")
                    }

                    if (winners[2]?.pic != null) {
                        binding?.avatarTwo?.let {
                            Glide.with(this).load(winners[2]?.pic)
                                .apply(RequestOptions().placeholder(R.drawable.default_icon))
                                .into(it)
                        }
                    }
                    if (!TextUtils.isEmpty(winners[2]?.name) && !TextUtils.isEmpty(winners[2]?.city)) {
                        binding?.codeText?.text =
                            winners[2]?.name + ", " + winners[2]?.city + " " + localizedString(
                                R.string.wining
                            ).replace("\\n", "\n")
                    } else {
                        if (!TextUtils.isEmpty(winners[2]?.name)) {
                            binding?.codeText?.text = winners[2]?.name + " " + localizedString(
                                R.string.winner_only_name
                            ).replace("\\n", "\n")
                        }
                    }
                    if (!TextUtils.isEmpty(winners[2]?.value)) {
                        binding?.subtitle?.text = winners[2]?.value
                    }
                    if (!TextUtils.isEmpty(winners[2]?.promoType)) {
                        if (winners[2]?.promoType == PromoType.WALLET.toString()) {
                        binding?.captionText?.text = localizedString(R.string.wallet).replace("\\n", "\n")
                        } else if (winners.get(2)?.promoType == PromoType.MPOINT.toString()) {
                            binding?.captionText?.text =
                                localizedString(R.string.bcoins)
                                    .replace("\\n", "\n")
                        } else if (winners.get(2)?.promoType == PromoType.GEMS.toString()) {
                            binding?.captionText?.text =
                                localizedString(R.string.gems)
                                    .replace("\\n", "\n")
                        } else {
                            binding?.captionText?.text =
                                localizedString(R.string.offer)
                                    .replace("\\n", "\n")
                        }
                    }
                } else {
                    binding?.thirdPanel?.visibility = View.GONE
                }
            } else {
                // Lists with fewer than three entries hide the third slot.
                binding?.thirdPanel?.visibility = View.GONE
            }
        } else {
            // With no entries at all, every winner panel is hidden and only the footer set above
            // may change.
            binding?.firstPanel?.visibility = View.GONE
            binding?.bottomPanel?.visibility = View.GONE
            binding?.thirdPanel?.visibility = View.GONE
        }
    }

    // Resolves the text through the application's string lookup, falling back to the app resources;
    // empty when the application context does not support the lookup
    private fun localizedString(resName: Int): String {
        val context = applicationContext
        // The check is made on the application context, not on this activity, so a failed check
        // leaves every label set by bindWinners and showRetryMessage empty.
        return if (context is ScrollStateAware) {
            StringResolver.resolve(
                context, resName, (context as PayBoardIndicApplication).languageStrings
            ) as String? ?: resources.getString(resName)
        } else {
            ""
        }
    }
}

// The screen's names for the views of ScratchCardBinding (one binding class, its fields named by
// position): the winner panels, their avatars and labels, the hint panel over the card and the
// included retry layout.
private val ScratchCardBinding.includedBinding get() = included
private val ScratchCardBinding.iconImage get() = firstIcon
private val ScratchCardBinding.coverImage get() = secondIcon
/**
 * avatarOne, avatarThree and avatarTwo receive the pictures of the winners at index 0, 1 and 2, in
 * that order.
 */
private val ScratchCardBinding.avatarOne get() = merchant1
private val ScratchCardBinding.avatarTwo get() = merchant2
private val ScratchCardBinding.avatarThree get() = merchant3
/**
 * secondPanel is the hint panel that onLayoutChanged hides; firstPanel and thirdPanel hold the
 * first and third winner slots.
 */
private val ScratchCardBinding.secondPanel get() = panelHeader
private val ScratchCardBinding.firstPanel get() = contentPanel
private val ScratchCardBinding.thirdPanel get() = footerPanel
private val ScratchCardBinding.balanceText get() = headerBalance
private val ScratchCardBinding.bodyText get() = body
/**
 * hintLabel, amountText and actionLabel carry the second winner's type, value and promo label;
 * captionText carries the third winner's promo label.
 */
private val ScratchCardBinding.hintLabel get() = redeemNoteText
private val ScratchCardBinding.amountText get() = value
private val ScratchCardBinding.actionLabel get() = btnExtra
private val ScratchCardBinding.captionText get() = caption
