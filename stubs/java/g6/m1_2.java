// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (i0_2 is its one implementation; k encodes both).
package g6;

public abstract class m1_2 extends ReportPart {
}
