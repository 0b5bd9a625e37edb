package feed.request;

import core.RequestBase;

public abstract class NamedRequest extends RequestBase {

    public final String name;

    /**
     * The header length is accepted but not kept or passed on.
     */
    public NamedRequest(final int headerLength, final String name, final boolean encrypted) {
        super(encrypted);
        this.name = name;
    }
}
