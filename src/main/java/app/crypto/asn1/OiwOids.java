/*
 * Holds object identifiers under the 1.3.14 arc as interface constants, each built once when the
 * interface is initialized. OID_2_6 comes from a static helper rather than a direct constructor
 * call.
 */
package app.crypto.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OiwOids {
    /**
     * Its value is whatever the helper returns on its last line, the 1.3.14.3.2.6 identifier.
     */
    ASN1ObjectIdentifier OID_2_6 = createOid26();

    // Also constructs the 2.2, 2.3 and 2.4 identifiers, which are discarded.
    static ASN1ObjectIdentifier createOid26() {
        new ASN1ObjectIdentifier("1.3.14.3.2.2");
        new ASN1ObjectIdentifier("1.3.14.3.2.3");
        new ASN1ObjectIdentifier("1.3.14.3.2.4");
        return new ASN1ObjectIdentifier("1.3.14.3.2.6");
    }

    ASN1ObjectIdentifier OID_2_7 = new ASN1ObjectIdentifier("1.3.14.3.2.7");
    ASN1ObjectIdentifier OID_2_8 = new ASN1ObjectIdentifier("1.3.14.3.2.8");
    ASN1ObjectIdentifier OID_2_9 = new ASN1ObjectIdentifier("1.3.14.3.2.9");
    ASN1ObjectIdentifier OID_2_17 = new ASN1ObjectIdentifier("1.3.14.3.2.17");
    ASN1ObjectIdentifier OID_2_26 = new ASN1ObjectIdentifier("1.3.14.3.2.26");
    ASN1ObjectIdentifier OID_2_27 = new ASN1ObjectIdentifier("1.3.14.3.2.27");
    ASN1ObjectIdentifier OID_2_29 = new ASN1ObjectIdentifier("1.3.14.3.2.29");
    ASN1ObjectIdentifier OID_7_2_1_1 = new ASN1ObjectIdentifier("1.3.14.7.2.1.1");
}
