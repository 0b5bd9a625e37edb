// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (k0_2 is its one implementation; l encodes both).
package g6;

public abstract class g1 extends ReportPart {
}
