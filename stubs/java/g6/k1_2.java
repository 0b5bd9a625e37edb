// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (n0_2 is its one implementation; p_2 encodes both).
package g6;

public abstract class k1_2 extends ReportPart {
}
