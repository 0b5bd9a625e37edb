package adapters

import ads.AdEventCallback

/** Full-screen ad of a mediation adapter (kind 3 of FullScreenCallback): its events go to adCallback. */
class FullScreenAdAdapter(val adCallback: AdEventCallback)
