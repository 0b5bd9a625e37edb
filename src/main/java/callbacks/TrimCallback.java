package callbacks;

import com.elrevik.common.models.VideoTrimDTO;

/**
 * The trim listener under the names `utils.VideoTrimCallback` implements: the trimmed file's path
 * (null when it could not be trimmed) and the final trim settings.
 */
public interface TrimCallback extends VideoTrimListener {

    void onPathReady(String path);

    void onDtoReady(VideoTrimDTO dto);

    @Override
    default void onTrimmed(String path) {
        onPathReady(path);
    }

    @Override
    default void onDone(VideoTrimDTO trimData) {
        onDtoReady(trimData);
    }
}
