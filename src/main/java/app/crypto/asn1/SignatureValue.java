/*
 * Wraps the ASN.1 integer pair r and s and converts it to and from a two-element DER sequence.
 * Instances come from BigIntegers, from a parsed sequence, or through fromObject, which passes an
 * existing instance back unchanged. toASN1Primitive writes the pair out in r-then-s order.
 */
package app.crypto.asn1;

import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Integer;

public final class SignatureValue extends ASN1Object {
    public final ASN1Integer r;
    public final ASN1Integer s;

    public SignatureValue(final BigInteger rValue, final BigInteger sValue) {
        this.r = new ASN1Integer(rValue);
        this.s = new ASN1Integer(sValue);
    }

    /**
     * Only the first two elements are read, r then s. A shorter sequence makes nextElement throw
     * NoSuchElementException, and an element that is not a ASN1Integer throws ClassCastException.
     */
    public SignatureValue(final ASN1Sequence sequence) {
        Enumeration objects = sequence.getObjects();
        this.r = (ASN1Integer)objects.nextElement();
        this.s = (ASN1Integer)objects.nextElement();
    }

    /**
     * Null input yields null rather than an exception. Any other input that is not already a
     * SignatureValue goes through ASN1Sequence.getInstance and then the sequence constructor.
     */
    public static SignatureValue fromObject(final ASN1Encodable encodable) {
        if(encodable instanceof SignatureValue) {
            return (SignatureValue)encodable;
        }
        return encodable != null ? new SignatureValue(ASN1Sequence.getInstance(encodable)) : null;
    }

    @Override  // org.bouncycastle.asn1.ASN1Encodable
    public final ASN1Primitive toASN1Primitive() {
        // The add order puts r before s, which matches the order the sequence constructor reads
        // them back in.
        ASN1EncodableVector elements = new ASN1EncodableVector(2);
        elements.add(this.r);
        elements.add(this.s);
        return new DERSequence(elements);
    }
}
