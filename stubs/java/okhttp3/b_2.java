// Stand-in for an interface of OkHttp's under an obfuscated name that the first commit names and whose
// members nothing calls (app.checks.CompositeHelper implements it).
package okhttp3;

public interface b_2 {
}
