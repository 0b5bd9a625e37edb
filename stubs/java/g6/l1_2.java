// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (j0_2 is its one implementation; m encodes both).
package g6;

public abstract class l1_2 extends ReportPart {
}
