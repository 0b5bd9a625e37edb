/*
 * Reacts to spinner selections on two screens. In mode 0 it records the chosen entry of the
 * EarningsFragment's documentList as the fragment's supportedDocument. It then shows or hides the
 * llBloodPressure section depending on how many pictures that document needs. In any other mode it
 * stores the selected item's text as the pending account number on the BankListCallback's adapter.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.FormLayoutBinding;
import com.elrevik.common.models.kyc.SupportedDocumentDTO;

import java.util.List;

/**
 * Spinner listener shared by two screens; mode 0 expects owner to be an EarningsFragment, any
 * other mode a BankListCallback, and a wrong owner type fails with ClassCastException.
 */
final public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    /**
     * Typed as Object so that one class can serve both owners; it is cast on every selection.
     */
    public final Object owner;

    public SpinnerSelectionListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long j) {
        switch (this.mode){
            case 0:{
                EarningsFragment uploadIdProofFragment = (EarningsFragment) this.owner;
                if (uploadIdProofFragment.getActivity() != null) {
                    List<SupportedDocumentDTO> list = uploadIdProofFragment.documentList;
                    // documentList must be set before the spinner reports a selection, or this
                    // throws. position indexes it directly, so the list and the spinner's items
                    // must hold the same order.
                    Intrinsics.checkNotNull(list);
                    SupportedDocumentDTO supportedDocumentDTO = list.get(position);
                    uploadIdProofFragment.supportedDocument = supportedDocumentDTO;
                    // A document with a single picture hides the extra section
                    if (supportedDocumentDTO != null && supportedDocumentDTO.getNumberOfPics() == 1) {
                        FormLayoutBinding formLayoutBinding = uploadIdProofFragment.binding;
                        ConstraintLayout constraintLayout = formLayoutBinding == null ? null : (ConstraintLayout) formLayoutBinding.llBloodPressure;
                        if (constraintLayout != null) {
                            // INVISIBLE keeps the section's space in the layout instead of
                            // collapsing it.
                            constraintLayout.setVisibility(View.INVISIBLE);
                            return;
                        }
                        return;
                    }
                    // Any other picture count, or a null entry in the list, shows the section.
                    FormLayoutBinding formLayoutBinding2 = uploadIdProofFragment.binding;
                    ConstraintLayout constraintLayout2 = formLayoutBinding2 == null ? null : (ConstraintLayout) formLayoutBinding2.llBloodPressure;
                    if (constraintLayout2 != null) {
                        constraintLayout2.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            }
            // Stores the displayed item's toString text, not its position.
            default:{

                ((BankListCallback)this.owner).adapter.pendingAccountNumber = parent.getItemAtPosition(position).toString();
            }
        }
    }

    /**
     * Clearing the spinner changes nothing; the previously stored selection stays.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
