package app.callbacks;

/**
 * Dialog buttons of MyStickersFragment: kinds 0 and 1 close the dialog, any other kind also
 * finishes the activity hosting the fragment.
 */
public final class DialogButtonListener2 extends DialogClickListener {

    public DialogButtonListener2(MyStickersFragment owner, int kind) {
        super(owner.getActivity(), kind);
    }
}
