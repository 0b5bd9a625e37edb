// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a kind of report piece (e0_2 is its one implementation; g_2 encodes both).
package g6;

public abstract class e1_2 extends ReportPart {
}
