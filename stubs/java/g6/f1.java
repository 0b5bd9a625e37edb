// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (g0_2 is its one implementation; i_2 encodes both).
package g6;

public abstract class f1 extends ReportPart {
}
