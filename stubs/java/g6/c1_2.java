// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (b0_2 is its one implementation; e encodes both).
package g6;

public abstract class c1_2 extends ReportPart {
}
