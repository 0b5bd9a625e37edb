package app.asn1;

import java.io.IOException;

import app.info.TaskDispatcher;

/** An ASN.1 primitive: writes itself, with its tag when withTag is set, to the stream. */
public abstract class Primitive implements Encodable {
    public abstract void encode(TaskDispatcher out, boolean withTag) throws IOException;

    @Override
    public Primitive toASN1Primitive() {
        return this;
    }
}
