package org.jalnefen.inputmethod.payboard.ui.earnings

// Suspend block that does nothing.
internal fun onViewCreated6(): suspend () -> Unit = {}
