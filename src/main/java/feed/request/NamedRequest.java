/*
 * Base parameter that adds a name to AsymmetricKeyParameter, whose private-key flag is set from
 * the constructor's boolean.
 */
package feed.request;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class NamedRequest extends AsymmetricKeyParameter {

    public final String name;

    public NamedRequest(final int headerLength, final String name, final boolean encrypted) {
        super(encrypted);
        this.name = name;
    }
}
