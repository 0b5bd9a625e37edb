/*
 * Converts bytes to hex and back using lookup tables held by one shared hexCodec instance. encode,
 * encodeRange and encodeToString turn each input byte into two table entries. decode scans a
 * string two characters at a time, skipping characters that the c_2.l check accepts.
 * decodeWithOffset and decodeWhole pass the work to hexCodec.i. Failures are rethrown as Bouncy
 * Castle's DecoderException or EncoderException with the cause attached.
 */
package codec2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.bouncycastle.util.encoders.DecoderException;
import org.bouncycastle.util.encoders.EncoderException;
import org.bouncycastle.util.g_2;

public abstract class HexCodec
{
    public static final com.google.gson.internal.c_2 hexCodec = new com.google.gson.internal.c_2(14);

    /**
     * encode the input data producing a Hex encoded byte array.
     *
     * @return a byte array containing the Hex encoded data.
     */
    public static byte[] encode(
            byte[] data)
    {
        return encodeRange(0, data.length, data);
    }

    // decodes starting at offset 1
    public static byte[] decodeWithOffset(int length, String data)
    {
        try
        {
            return hexCodec.i(1, length, data);
        }
        catch (Exception e)
        {
            throw new DecoderException("exception decoding Hex string: " + e.getMessage(), e);
        }
    }
    public static byte[] decodeWhole(String data)
    {
        try
        {
            // Decodes the whole string by passing offset 0 and the full length.
            return hexCodec.i(0, data.length(), data);
        }
        catch (Exception e)
        {
            throw new DecoderException("exception decoding Hex string: " + e.getMessage(), e);
        }
    }

    /**
     * decode the Hex encoded input data.
     *
     * @return a byte array representing the decoded data.
     */
    public static byte[] decode(
            String data)
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        try
        {
            // ignore trailing whitespace
            int end = data.length();
            // Trimming the tail first means the pair loop stops after the last real character
            // instead of reading on past skipped trailing characters.
            while (end > 0 && com.google.gson.internal.c_2.l(data.charAt(end - 1)))
            {
                end--;
            }

            int i = 0;
            while (i < end)
            {
                while (i < end && com.google.gson.internal.c_2.l(data.charAt(i)))
                {
                    i++;
                }
                // Each character indexes the table directly, and skipped characters may also sit
                // between the two digits of a pair.
                byte b1 = ((byte[]) hexCodec.b)[data.charAt(i++)];

                while (i < end && com.google.gson.internal.c_2.l(data.charAt(i)))
                {
                    i++;
                }
                // With an odd digit count and nothing trimmed, this read goes past the end of the
                // string, and the resulting exception is rethrown as DecoderException.
                byte b2 = ((byte[]) hexCodec.b)[data.charAt(i++)];

                // A negative table value marks a character as not a hex digit, and OR-ing the two
                // values lets one test catch either.
                if ((b1 | b2) < 0)
                {
                    throw new IOException("invalid characters encountered in Hex string");
                }

                // If the two lookups give 10 and 11, then 10 << 4 | 11 = 171, which is written as
                // the byte 0xAB.
                bOut.write((b1 << 4) | b2);
            }
        }
        catch (Exception e)
        {
            throw new DecoderException("exception decoding Hex string: " + e.getMessage(), e);
        }

        return bOut.toByteArray();
    }

    public static String encodeToString(byte[] xmlTextBytes) {
        byte[] encodeToHax = encodeRange(0,xmlTextBytes.length,xmlTextBytes);
        return  g_2.a(encodeToHax);
    }

    /**
     * Encodes pLen bytes starting at inOff and produces twice as many output bytes. A span outside
     * the array throws ArrayIndexOutOfBoundsException, which is rethrown as EncoderException.
     */
    public static byte[] encodeRange(int inOff,int pLen,byte[] pTmp) {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        try
        {
            for (int i = inOff; i < inOff + pLen; i++)
            {
                // Masking with 0xff turns a negative byte such as -1 into 255, so v >>> 4 and v &
                // 0xf both stay within 0..15; the byte 0xAB gives 10 and 11.
                int v = pTmp[i] & 0xff;
                result.write(((byte[]) hexCodec.c)[v >>> 4]);
                result.write(((byte[]) hexCodec.c)[v & 0xf]);
            }
        }
        catch (Exception e)
        {
            throw new EncoderException("exception encoding Hex string: " + e.getMessage(), e);
        }
        return  result.toByteArray();
    }
}
