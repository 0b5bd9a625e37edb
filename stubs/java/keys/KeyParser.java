// Stand-in for a crypto library interface (Bouncy Castle's key parser, under an invented name
// outside its packages: its jar is signed): reads a public key from a stream.
package keys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public interface KeyParser {
    AsymmetricKeyParameter x(ByteArrayInputStream stream) throws IOException;
}
