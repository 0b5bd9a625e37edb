/*
 * Empty abstract base that makes its subclasses Bouncy Castle cipher parameters.
 */
package keys;

import org.bouncycastle.crypto.CipherParameters;

public abstract class AbstractKeyParams implements CipherParameters {

}
