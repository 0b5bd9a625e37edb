// Stand-in for ExoPlayer's extractor input under an invented name (the served ExtractorInput takes
// its peek arguments in another order): a media stream read from position, of length bytes.
package extractor;

import java.io.IOException;

public interface MediaInput {

    long getPosition();

    long getLength();

    /** Copies the next length bytes, without consuming them, into target from offset. */
    void peek(int offset, int length, byte[] target) throws IOException;
}
