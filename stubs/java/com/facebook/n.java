// Stand-in for a Facebook SDK internal (the served facebook-core keeps it private): writes one
// key/value pair of a Graph request's parameters.
package com.facebook;

import java.io.UnsupportedEncodingException;

public interface n {

    void a(String key, String value) throws UnsupportedEncodingException;
}
