// Stand-in for a Bouncy Castle internal (bcprov keeps DRBGProvider package-private): makes a
// deterministic random bit generator that draws on the given entropy source.
package prng;

import org.bouncycastle.crypto.prng.EntropySource;
import org.bouncycastle.crypto.prng.drbg.SP80090DRBG;

public interface DrbgProvider {

    SP80090DRBG get(EntropySource entropySource);
}
