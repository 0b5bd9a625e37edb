// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (m0_2 is its one implementation; o_2 encodes both).
package g6;

public abstract class i1_2 extends ReportPart {
}
