package logging;

import data.Descriptor;

/** Stand-in: names a Descriptor (a library interface no file holds). */
public interface Describer {
    String describe(Descriptor descriptor);
}
