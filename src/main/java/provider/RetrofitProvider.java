package provider;

import java.math.BigInteger;

import org.bouncycastle.math.ec.WNafUtil;

/**
 * The non-adjacent form weight that keeps weak ephemeral scalars out of a signature.
 */
public final class RetrofitProvider {
    private RetrofitProvider() {
    }

    public static int weight(BigInteger k) {
        return WNafUtil.getNafWeight(k);
    }
}
