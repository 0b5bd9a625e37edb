// Stand-in for zxing's DataMatrix encoder step (package-private in the served zxing): encodes the
// message from the context's position into codewords.
package datamatrix;

public interface CodewordEncoder {

    void encode(EncodingContext context);
}
