// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (f0_2 is its one implementation; h_2 encodes both).
package g6;

public abstract class d1_2 extends ReportPart {
}
