/*
 * Same as PlainSetting except that it passes true as NamedRequest's third argument; bytes are
 * cloned.
 */
package app.setting;

import feed.request.NamedRequest;

import org.bouncycastle.util.Arrays;

public final class SecretSetting extends NamedRequest {

    public final byte[] bytes;

    public SecretSetting(String name, byte[] bytes) {
        super(1, name, true);
        this.bytes = Arrays.clone(bytes);
    }
}
