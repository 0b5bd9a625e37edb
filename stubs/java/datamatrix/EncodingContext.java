// Stand-in for zxing's DataMatrix encoder context (package-private in the served zxing): the message,
// the codewords written so far, the position, the encoding to switch to (newEncoding), the
// characters left out at the end and the symbol size that holds the codewords (from the served
// SymbolInfo).
package datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

public final class EncodingContext {
    public final String message;
    public final StringBuilder codewords;
    public int pos;
    public int newEncoding = -1;
    public int skipAtEnd;
    public Symbol symbolInfo;

    public EncodingContext(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public boolean hasMoreCharacters() {
        return pos < message.length() - skipAtEnd;
    }

    public char getCurrentChar() {
        return message.charAt(pos);
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    /** Picks the smallest symbol that holds count codewords, unless the current one does. */
    public void updateSymbolInfo(int count) {
        if (symbolInfo == null || count > symbolInfo.dataCapacity) {
            symbolInfo = new Symbol(SymbolInfo.lookup(count).getDataCapacity());
        }
    }

    /** A symbol size: how many data codewords it holds. */
    public static final class Symbol {
        public final int dataCapacity;

        public Symbol(int dataCapacity) {
            this.dataCapacity = dataCapacity;
        }
    }
}
