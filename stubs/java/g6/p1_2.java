// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (h0_2 is its one implementation; s_2 encodes both).
package g6;

public abstract class p1_2 extends ReportPart {
}
