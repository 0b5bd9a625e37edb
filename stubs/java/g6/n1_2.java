// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (p0_2 is its one implementation; r_2 encodes both).
package g6;

public abstract class n1_2 extends ReportPart {
}
