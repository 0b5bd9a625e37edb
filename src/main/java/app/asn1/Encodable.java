package app.asn1;

/** An ASN.1 value that can give its primitive form (written to an app.info.TaskDispatcher stream). */
public interface Encodable {
    Primitive toASN1Primitive();
}
