// Stand-in for an internal of the crash reporter's start-up (not served under this name): holds,
// in c, the reference to the crash reporter's controller.
package com.facebook;

public class j {
    public Object c;
}
