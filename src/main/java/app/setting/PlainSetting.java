/*
 * Builds a NamedRequest with arguments (1, name, false) and stores its own clone of the given
 * bytes.
 */
package app.setting;

import feed.request.NamedRequest;

import org.bouncycastle.util.Arrays;

public final class PlainSetting
    extends NamedRequest
{
    public final byte[] bytes;

    public PlainSetting(String name, byte[] bytes)
    {
        super(1, name, false);
        this.bytes = Arrays.clone(bytes);
    }
}
