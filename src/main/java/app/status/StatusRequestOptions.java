/*
 * Glide RequestOptions subclass that adds nothing to its parent.
 */
package app.status;

import com.bumptech.glide.request.RequestOptions;

public final class StatusRequestOptions extends RequestOptions {

}
