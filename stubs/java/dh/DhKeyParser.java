// Stand-in for a crypto library internal (Bouncy Castle's Diffie-Hellman public key parser, under an
// invented name; its signed jar takes no classes of ours): reads a public value from a stream.
package dh;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public interface DhKeyParser {
    DhPublicKey x(ByteArrayInputStream stream) throws IOException;
}
