// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (r0_2 is its one implementation; u_2 encodes both).
package g6;

public abstract class q1_2 extends ReportPart {
}
