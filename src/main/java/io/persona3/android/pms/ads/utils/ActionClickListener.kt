package io.persona3.android.pms.ads.utils

import callback.ResumeCallback

/** The two outcomes of a device-address lookup: the address found, or none. */
class ActionClickListener(val onFound: ResumeCallback, val onMissing: GiftKeyListener)
