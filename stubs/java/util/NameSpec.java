// Stand-in for a library internal (not served under this name): a method's name, as built and
// with its prefix.
package util;

public final class NameSpec {
    public final String prefix;
    public final String name;

    public NameSpec(String prefix, String name) {
        this.prefix = prefix;
        this.name = name;
    }

    public String buildMethodName() {
        return name;
    }

    public String withPrefix() {
        return prefix + name;
    }
}
