package keys;

import org.bouncycastle.crypto.h_2;

/**
 * Declares no members; subclasses provide the whole key parameter behaviour.
 */
public abstract class AbstractKeyParams implements h_2 {

}
