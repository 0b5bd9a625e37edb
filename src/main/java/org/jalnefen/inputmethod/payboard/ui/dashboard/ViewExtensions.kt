package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.view.View

/** Kotlin forms of the visibility helpers in [ViewUtils]. */
fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.showView() = ViewUtils.showView(this)

fun View.hideView() = ViewUtils.hideView(this)

fun View.gone() = ViewUtils.gone(this)

fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)
