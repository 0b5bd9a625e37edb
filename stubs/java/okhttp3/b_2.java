// Stand-in for an interface of OkHttp's under an obfuscated name whose members
// nothing calls (app.checks.CompositeHelper implements it).
package okhttp3;

public interface b_2 {
}
