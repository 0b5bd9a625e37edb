package callbacks;

import com.elrevik.common.models.VideoTrimDTO;

/**
 * Told about a video cut to the chosen start and end: the path of the trimmed file (null when it
 * could not be trimmed), and the trim settings once they are final.
 */
public interface VideoTrimListener {

    void onTrimmed(String path);

    void onDone(VideoTrimDTO trimData);
}
