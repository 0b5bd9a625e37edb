// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// the encoder of a report piece: each of its named values, nested pieces through their own encoders.
package g6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public abstract class ReportPartEncoder implements ObjectEncoder<ReportPart> {
    @Override
    public void encode(ReportPart part, ObjectEncoderContext context) throws IOException {
        for (Map.Entry<String, Object> field : part.fields.entrySet()) {
            context.add(field.getKey(), field.getValue());
        }
    }
}
