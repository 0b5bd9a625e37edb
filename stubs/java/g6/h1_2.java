// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (l0_2 is its one implementation; n encodes both).
package g6;

public abstract class h1_2 extends ReportPart {
}
