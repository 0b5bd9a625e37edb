package callback

/** The chat screen's callback that ChatAdapter holds (`chatCallBack`); the first commit calls no member of it. */
interface ChatCallBack
