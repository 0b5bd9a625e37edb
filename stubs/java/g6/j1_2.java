// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (o0_2 is its one implementation; q_2 encodes both).
package g6;

public abstract class j1_2 extends ReportPart {
}
