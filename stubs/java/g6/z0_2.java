// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (x_2 is its one implementation; b_2 encodes both).
package g6;

public abstract class z0_2 extends ReportPart {
}
