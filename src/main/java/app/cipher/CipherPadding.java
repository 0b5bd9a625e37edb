/*
 * Padding contract for PaddedBufferedCipher: init runs at setup, addPadding fills the final block,
 * and removePadding's result is subtracted from the decrypted length.
 */
package app.cipher;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

public interface CipherPadding
{
    public int addPadding(
            int inOff,
            byte[] in);
    public int removePadding(byte[] in)
            throws InvalidCipherTextException;
    void init(SecureRandom random);
}
