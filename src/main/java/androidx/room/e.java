package androidx.room;

import android.widget.EditText;
import android.widget.TextView;

import com.elrevik.common.models.SupportedAppDetail;
import com.elrevik.common.models.adda.BiddingDetailDTO;
import com.elrevik.common.models.adda.CheckBiddingRequestDTO;

import java.util.ArrayList;
import java.util.Map;

import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;
import org.jalnefen.inputmethod.payboard.utils.ActionSpan2;
import org.jalnefen.inputmethod.payboard.utils.CollapsibleTextHelper;

/**
 * Deferred task of the built code (the other task types of this merged class stay in
 * src/pending/java): type 17 asks again whether the user's bid went through, with the amount
 * typed in the bid field; type 15 hands the UPI apps listed for a mini app (maps of id,
 * displayName and icon) to its page's function; type 18 collapses ActionSpan2's text again.
 */
public final class e implements Runnable {
    public final int taskType;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    public e(int taskType, String firstArg, Object receiver, Object secondArg) {
        this.taskType = taskType;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public e(Object receiver, Object firstArg, int taskType, Object secondArg) {
        this.taskType = taskType;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        if (taskType == 15) {
            OneAppWebViewFragment fragment = (OneAppWebViewFragment) receiver;
            // Missing map keys become null fields on the detail object rather than skipping the entry.
            ArrayList<SupportedAppDetail> appDetails = new ArrayList<>();
            for (Map<?, ?> map : (ArrayList<Map<?, ?>>) secondArg) {
                SupportedAppDetail detail = new SupportedAppDetail();
                detail.setAppName((String) map.get("displayName"));
                detail.setPackageName((String) map.get("id"));
                detail.setIconBase64((String) map.get("icon"));
                appDetails.add(detail);
            }
            fragment.onSupportedAppsReceived((String) firstArg, appDetails);
        } else if (taskType == 18) {
            ((CollapsibleTextHelper) ((ActionSpan2) receiver).view).setTruncatedText((TextView) firstArg, (CharSequence) secondArg);
        } else if (taskType == 17) {
            BiddingDetailDTO dto = (BiddingDetailDTO) firstArg;
            EditText inputField = (EditText) secondArg;
            CheckBiddingRequestDTO request = new CheckBiddingRequestDTO(
                    dto.getBiddingId(), Double.parseDouble(inputField.getText().toString()));
            ((Adda91BusinessViewModel) receiver).checkBiddingStatus(request);
        }
    }
}
