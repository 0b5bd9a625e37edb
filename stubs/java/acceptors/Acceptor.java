package acceptors;

import android.text.Editable;

/** Stand-in for a later material's TextInputLayout.LengthCounter (not in the served 1.4.0): counts a field's length. */
public interface Acceptor {
    int countLength(Editable editable);
}
