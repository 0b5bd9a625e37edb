package app.crypto.asn1;

import java.math.BigInteger;
import java.util.Enumeration;

import app.crypto.asn1.core.AmountTextWatcher;
import app.crypto.asn1.core.BusinessViewHolder;
import app.crypto.asn1.core.ConnectionListAdapter;
import app.crypto.asn1.core.GiftKeyListener;
import app.crypto.asn1.core.GuestCommentSendCallback;
import app.crypto.asn1.core.LikeListFragment;
import app.crypto.asn1.core.ReportHolder;

public final class SignatureValue extends GuestCommentSendCallback {
    public final ReportHolder r;
    public final ReportHolder s;

    public SignatureValue(final BigInteger rValue, final BigInteger sValue) {
        this.r = new ReportHolder(rValue);
        this.s = new ReportHolder(sValue);
    }

    /**
     * Only the first two elements are read, r then s. A shorter sequence makes nextElement throw
     * NoSuchElementException, and an element that is not a ReportHolder throws ClassCastException.
     */
    public SignatureValue(final ConnectionListAdapter sequence) {
        Enumeration objects = sequence.getObjects();
        this.r = (ReportHolder)objects.nextElement();
        this.s = (ReportHolder)objects.nextElement();
    }

    public static SignatureValue fromObject(final AmountTextWatcher encodable) {
        if(encodable instanceof SignatureValue) {
            return (SignatureValue)encodable;
        }
        // An existing SignatureValue is returned as is and null gives null. Anything else is
        // parsed as a sequence.
        return encodable != null ? new SignatureValue(ConnectionListAdapter.fromObject(encodable)) : null;
    }

    @Override  // app.crypto.asn1.core.AmountTextWatcher
    public final BusinessViewHolder toASN1Primitive() {
        // Writes r before s, the same order the sequence constructor reads them.
        GiftKeyListener elements = new GiftKeyListener(2);
        elements.add(this.r);
        elements.add(this.s);
        return new LikeListFragment(elements);
    }
}
