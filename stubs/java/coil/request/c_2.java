// Stand-in for an interface of coil's under an obfuscated name whose members
// nothing calls (app.checks.CompositeHelper implements it).
package coil.request;

public interface c_2 {
}
