package params;

import org.bouncycastle.crypto.CipherParameters;

/**
 * A public or private key of a signer.
 */
public abstract class AsymmetricKey implements CipherParameters {
}
