/*
 * Holds bytes as a public key parameter, copying them so later edits by the caller don't leak in.
 */
package app.unsigned;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

public final class UnsignedByteArray extends AsymmetricKeyParameter {
    public final byte[] bytes;

    public UnsignedByteArray(byte[] bytes) {
        super(false);
        this.bytes = Arrays.clone(bytes);
    }
}
