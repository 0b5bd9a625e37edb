package app.asn1;

import java.io.OutputStream;

import app.info.TaskDispatcher;

/** An ASN.1 output stream in DER (mode 0) or DL (mode 1) form over the given stream. */
public class EncodingOutput extends TaskDispatcher {
    public final int mode;

    public EncodingOutput(OutputStream outputStream, int mode) {
        super(outputStream, 24);
        this.mode = mode;
    }
}
