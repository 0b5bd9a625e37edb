// Stand-in for a Facebook SDK internal under an R8 name: a value worked out in the background.
package com.facebook;

import java.util.concurrent.Callable;

public interface i_2 extends Callable<Object> {
}
