/*
 * Decodes a base64 string into bytes through a shared Base64Codec and turns any decoding failure
 * into a DecoderException that keeps the original cause.
 */
package codec2;

import java.io.ByteArrayOutputStream;

import org.bouncycastle.util.encoders.DecoderException;

public abstract class Base64Decoder
{
    public static final base64.Base64Codec encoder = new base64.Base64Codec();

    public static byte[] decode(String data)
    {
        // This is only the buffer's starting capacity: 8 characters give 6 bytes, and the stream
        // grows if more bytes are written.
        int          len = data.length() / 4 * 3;
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(len);

        try
        {
            encoder.decode(bOut, data);
        }
        catch (Exception e)
        {
            throw new DecoderException("unable to decode base64 string: " + e.getMessage(), e);
        }

        return bOut.toByteArray();
    }
}
