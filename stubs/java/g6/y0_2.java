// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (y_2 is its one implementation; a_2 encodes both).
package g6;

public abstract class y0_2 extends ReportPart {
}
