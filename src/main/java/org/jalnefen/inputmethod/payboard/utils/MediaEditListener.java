package org.jalnefen.inputmethod.payboard.utils;

import com.elrevik.common.models.VideoTrimDTO;

/**
 * Edits made on the media editor's pages: the caption typed for the selection and the trim
 * chosen for a video page (matched to its page by the DTO's assigned position).
 */
public interface MediaEditListener {
    void onCaptionChanged(String caption);

    void onTrimUpdated(VideoTrimDTO videoTrimDTO);
}
