package keys;

import data.Descriptor;

/** Stand-in: names a Descriptor, its label or else its value (a library interface no file holds). */
public interface Receiver {
    String describe(Descriptor descriptor);
}
