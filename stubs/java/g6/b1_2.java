// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (c0_2 is its one implementation; f_2 encodes both).
package g6;

public abstract class b1_2 extends ReportPart {
}
