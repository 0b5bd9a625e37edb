// Stand-in for the Branch SDK's constants (the SDK is not served): the paths of its link server.
package io.branch.referral;

public final class Defines {
    private Defines() {
    }

    public enum RequestPath {
        GetURL("v1/url");

        private final String path;

        RequestPath(String path) {
            this.path = path;
        }

        public String a() {
            return path;
        }
    }
}
