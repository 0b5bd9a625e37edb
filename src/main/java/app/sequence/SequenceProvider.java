package app.sequence;

import app.asn1.EncodingOutput;

/** An ASN.1 output that hands out DER and DL streams over the same output. */
public interface SequenceProvider {
    EncodingOutput createDerStream();

    EncodingOutput createDlStream();
}
