package callback

/** The chat screen's callback that ChatAdapter holds (`chatCallBack`); no member of it is called. */
interface ChatCallBack
