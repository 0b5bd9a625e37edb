// Stand-in for a later ExoPlayer's codec adapter (not in the served 2.14.2 under this form): a
// started codec, released when done.
package mediacodec;

public interface CodecAdapter {

    void release();
}
