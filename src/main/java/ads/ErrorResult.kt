package ads

/** Owner of a full-screen ad whose events only go to adCallback (kind 1 of FullScreenCallback). */
class ErrorResult(val adCallback: AdEventCallback)
