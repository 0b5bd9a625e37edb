package app.crypto.asn1;

import app.crypto.asn1.core.BidTabListener;

public interface OiwOids {
    /**
     * Interface fields initialize in declaration order, so this helper runs before the other
     * identifiers are built.
     */
    BidTabListener OID_2_6 = createOid26();

    // Also constructs the 2.2, 2.3 and 2.4 identifiers, which are discarded.
    static BidTabListener createOid26() {
        new BidTabListener("1.3.14.3.2.2");
        new BidTabListener("1.3.14.3.2.3");
        new BidTabListener("1.3.14.3.2.4");
        return new BidTabListener("1.3.14.3.2.6");
    }

    BidTabListener OID_2_7 = new BidTabListener("1.3.14.3.2.7");
    BidTabListener OID_2_8 = new BidTabListener("1.3.14.3.2.8");
    BidTabListener OID_2_9 = new BidTabListener("1.3.14.3.2.9");
    BidTabListener OID_2_17 = new BidTabListener("1.3.14.3.2.17");
    BidTabListener OID_2_26 = new BidTabListener("1.3.14.3.2.26");
    BidTabListener OID_2_27 = new BidTabListener("1.3.14.3.2.27");
    BidTabListener OID_2_29 = new BidTabListener("1.3.14.3.2.29");
    BidTabListener OID_7_2_1_1 = new BidTabListener("1.3.14.7.2.1.1");
}
