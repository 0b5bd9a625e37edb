package video;

/**
 * Told how the upload of one prepared status item (trimmed video or image) ended, by the item's
 * upload key (VideoTrimDTO.hashKey).
 */
public interface VideoTrimListener {

    void onTrimSuccess(String hashKey);

    void onTrimFailure(String hashKey);
}
