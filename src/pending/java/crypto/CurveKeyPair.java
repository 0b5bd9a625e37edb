/*
 * Holds a curve value and its public key info as a key-pair source.
 */
package crypto;

import ec.KeyPairSource;
import ec.PublicKeyInfo;

public final class CurveKeyPair implements KeyPairSource {
    public SupportScreenComposables curve;
    public PublicKeyInfo publicKey;
}
