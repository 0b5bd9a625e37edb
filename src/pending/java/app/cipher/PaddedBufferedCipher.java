/*
 * Lets callers feed bytes of any length to the wrapped d_2. Input collects in array a, whole
 * blocks go to d, and the final block is padded or unpadded through a CipherPadding. Call e first,
 * then f or g as often as needed, then a to finish. The methods d and c size the output of g and
 * a.
 */
package app.cipher;

import repository.ConnectionRepository;

import parameters.RandomizedParameters;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.OutputLengthException;
import org.bouncycastle.crypto.d_2;
import org.bouncycastle.crypto.e;
import org.bouncycastle.crypto.h_2;

public final class PaddedBufferedCipher
    extends e
{
    public final CipherPadding padding;

    public PaddedBufferedCipher(d_2 cipher)
    {
        // With no padding argument, a new ConnectionRepository serves as the padding.
        this(cipher, new ConnectionRepository());
    }

    public PaddedBufferedCipher(d_2 cipher, CipherPadding padding)
    {
        this.d = cipher;
        this.padding = padding;
        // The pending array a is exactly one block of d long, and b counts the bytes filled in it.
        this.a = new byte[cipher.k()];
        this.b = 0;
    }

    public final void e(boolean forEncryption, h_2 param)
    {
        this.c = forEncryption;
        this.h();

        // RandomizedParameters are split: the random goes to padding.init and the inner parameters
        // go to d. Plain parameters give padding.init(null).
        if (param instanceof RandomizedParameters)
        {
            RandomizedParameters randomizedParameters = (RandomizedParameters) param;

            padding.init(randomizedParameters.random);

            d.init(forEncryption, ((RandomizedParameters) param).parameters);
        }
        else
        {
            padding.init(null);

            d.init(forEncryption, param);
        }
    }

    /**
     * Returns the bytes g would emit for len more bytes, holding back a full trailing block.
     * Example: block 16, b 5, len 27 gives total 32, remainder 0, result 16.
     */
    public final int d(int len)
    {
        int total = len + this.b;
        int leftOver = total % this.a.length;

        if (leftOver == 0)
        {
            return Math.max(0, total - this.a.length);
        }

        return total - leftOver;
    }

    /**
     * Returns the total output a would need; when encrypting, an aligned total gets one whole
     * padding block. Block 16, b 5, len 27 gives 48 encrypting and 32 decrypting.
     */
    public final int c(int len)
    {
        int total = len + this.b;
        int leftOver = total % this.a.length;

        if (leftOver == 0)
        {
            if (this.c)
            {

                return total + this.a.length;
            }

            return total;
        }

        return total + (this.a.length - leftOver);
    }

    public final int f(byte in, byte[] out, int outOff)
    {
        int resultLen = 0;

        // A full array is flushed only when another byte arrives, so the last full block waits for
        // a.
        if (this.b == this.a.length)
        {
            resultLen = this.d.B(0, outOff, this.a, out);
            this.b = 0;
        }

        this.a[this.b++] = in;

        return resultLen;
    }

    public final int g(byte[] in, int inOff, int len, byte[] out, int outOff)
    {
        if (len < 0)
        {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }

        int blockSize = b();
        int length = d(len);

        if (length > 0)
        {
            if (outOff + length > out.length)
            {
                throw new OutputLengthException("output buffer too short");
            }
        }

        int resultLen = 0;
        int gapLen = this.a.length - this.b;

        if (len > gapLen)
        {
            System.arraycopy(in, inOff, this.a, this.b, gapLen);

            resultLen += this.d.B(0, outOff, this.a, out);

            this.b = 0;
            len -= gapLen;
            inOff += gapLen;

            // Strict greater-than keeps an exact final block buffered for a even when the input
            // ends on a block boundary.
            while (len > this.a.length)
            {
                resultLen += this.d.B(inOff, outOff + resultLen, in, out);

                len -= blockSize;
                inOff += blockSize;
            }
        }

        System.arraycopy(in, inOff, this.a, this.b, len);

        this.b += len;

        return resultLen;
    }

    public final int a(byte[] out, int outOff)
            throws InvalidCipherTextException
    {
        int blockSize = this.d.k();
        int resultLen = 0;

        if (this.c)
        {
            // A full array is emitted first, then a whole padding block follows: b 16 yields 32
            // bytes, b 5 yields 16.
            if (this.b == blockSize)
            {
                if (outOff + 2 * blockSize > out.length)
                {
                    h();

                    throw new OutputLengthException("output buffer too short");
                }

                resultLen = this.d.B(0, outOff, this.a, out);
                this.b = 0;
            }

            this.padding.addPadding(this.b, this.a);

            resultLen += this.d.B(0, outOff + resultLen, this.a, out);

            h();
        }
        else
        {
            // Decryption needs exactly one full block pending, which is processed in place before
            // the padding is stripped.
            if (this.b == blockSize)
            {
                resultLen = this.d.B(0, 0, this.a, this.a);
                this.b = 0;
            }
            else
            {
                h();

                throw new DataLengthException("last block incomplete in decryption");
            }

            try
            {
                // Example: 16 decrypted bytes with 4 removed copies 12 bytes to out. The finally
                // runs h() even when removePadding throws.
                resultLen -= this.padding.removePadding(this.a);
                System.arraycopy(this.a, 0, out, outOff, resultLen);
            }
            finally
            {
                h();
            }
        }

        return resultLen;
    }
}
