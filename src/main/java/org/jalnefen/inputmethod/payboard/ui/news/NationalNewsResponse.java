package org.jalnefen.inputmethod.payboard.ui.news;

import java.io.Serializable;

/**
 * Marker type for the national news payload; it has no members, so only its class identity is used
 * when deserializing extras.
 */
public abstract class NationalNewsResponse implements Serializable {

}
