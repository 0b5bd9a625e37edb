// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (d0_2 is its one implementation; j encodes both).
package g6;

public abstract class s1_2 extends ReportPart {
}
