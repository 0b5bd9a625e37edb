package androidx.room;

import android.widget.EditText;

import com.elrevik.common.models.adda.BiddingDetailDTO;
import com.elrevik.common.models.adda.CheckBiddingRequestDTO;

import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel;

/**
 * Deferred task of the built code (the other task types of this merged class stay in
 * src/pending/java): type 17 asks again whether the user's bid went through, with the amount
 * typed in the bid field.
 */
public final class e implements Runnable {
    public final int taskType;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    public e(Object receiver, Object firstArg, int taskType, Object secondArg) {
        this.taskType = taskType;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        if (taskType == 17) {
            BiddingDetailDTO dto = (BiddingDetailDTO) firstArg;
            EditText inputField = (EditText) secondArg;
            CheckBiddingRequestDTO request = new CheckBiddingRequestDTO(
                    dto.getBiddingId(), Double.parseDouble(inputField.getText().toString()));
            ((Adda91BusinessViewModel) receiver).checkBiddingStatus(request);
        }
    }
}
