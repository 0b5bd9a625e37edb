// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (a0_2 is its one implementation; c_2 encodes both).
package g6;

public abstract class a1_2 extends ReportPart {
}
