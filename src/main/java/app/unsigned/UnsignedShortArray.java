/*
 * Holds shorts as a private key parameter; the array is cloned, so a null argument throws.
 */
package app.unsigned;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public final class UnsignedShortArray extends AsymmetricKeyParameter {
    public final short[] values;

    public UnsignedShortArray(short[] values) {
        super(true);
        this.values = values.clone();
    }
}
