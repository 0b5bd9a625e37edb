/*
 * Fills the user's own share card with initials, avatar, display name and a QR image that encodes
 * the user's XMPP id in an encrypted OPEN_CHAT payload. Everything is read from UserPrefs in
 * onViewCreated. The payload is serialised with Gson, encrypted with the stored AES key, IV and
 * cipher, and handed to QrCodeEncoder. Its mailto wrapping lets the scanner read the code back as
 * an email address, and DetectionRunnable reverses these steps.
 */
package ui.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.checks.AesDecryptor;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.qr_code_gen.QrCodeType;

public class SelfQrFragment extends Fragment {
    public ImageView qrImage;
    public ImageView avatar;
    public TextView shortNameText;
    public TextView nameText;
    public ConstraintLayout shareCard;
    public String qrContent = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.self_qr_code_fragment, container, false);
        return v;
    }

    @Override
    public final void onViewCreated(View v, Bundle bundle) {
        super.onViewCreated(v, bundle);
        this.qrImage = v.findViewById(R.id.qr_image);
        this.avatar = v.findViewById(R.id.iv_user_pic);
        this.shortNameText = v.findViewById(R.id.tv_short_name);
        this.nameText = v.findViewById(R.id.tv_name);
        this.shareCard = v.findViewById(R.id.share_card);
        // Hidden until either the profile picture or the placeholder is loaded below.
        this.avatar.setVisibility(View.GONE);
        UserPrefs.getInstance().getClass();
        String firstName = UserPrefs.getFirstName(this.getActivity());
        // Initials: "ada" and "lovelace" give "AL", with no last name only "A" is shown, and with
        // no names the text is empty.
        firstName = (firstName == null || firstName.isEmpty()) ? "" : String.valueOf(firstName.charAt(0));
        UserPrefs.getInstance().getClass();
        String lastName = UserPrefs.getLastName(this.getActivity());
        if (lastName != null && lastName.length() > 0) {
            StringBuilder shortNameBuilder = new StringBuilder();
            shortNameBuilder.append(firstName);
            shortNameBuilder.append(lastName.charAt(0));
            String shortName = shortNameBuilder.toString();
            this.shortNameText.setText(shortName.toUpperCase());
        } else {
            this.shortNameText.setText(firstName.toUpperCase());
        }
        UserPrefs.getInstance().getClass();
        if (UserPrefs.getProfilePicUrl(this.getActivity()) != null) {
            UserPrefs.getInstance().getClass();
            String profilePicUrl = UserPrefs.getProfilePicUrl(this.getActivity());
            AppUtils.loadImageCached(this.getActivity(), this.avatar, profilePicUrl);
            this.avatar.setVisibility(View.VISIBLE);
        } else {
            Glide.with(this.getActivity()).load(R.drawable.placeholder_img).into(this.avatar);
            this.avatar.setVisibility(View.VISIBLE);
        }
        UserPrefs.getInstance().getClass();
        // The name is rebuilt from scratch: "Ada" and "Lovelace" give "Ada Lovelace", only a first
        // name gives "Ada", only a last name gives " Lovelace" with the separator kept, and with
        // neither name the mobile number is shown.
        firstName = "";
        if (!TextUtils.isEmpty(UserPrefs.getFirstName(this.getActivity())))
        {
            UserPrefs.getInstance().getClass();
            firstName = UserPrefs.getFirstName(this.getActivity());
        }
        UserPrefs.getInstance().getClass();
        if (!TextUtils.isEmpty(UserPrefs.getLastName(this.getActivity()))) {
            StringBuilder fullNameBuilder = new StringBuilder();
            fullNameBuilder.append(firstName);
            fullNameBuilder.append(" ");
            UserPrefs.getInstance().getClass();
            firstName = fullNameBuilder.append(UserPrefs.getLastName(this.getActivity())).toString();
        }
        if (TextUtils.isEmpty(firstName)) {
            UserPrefs.getInstance().getClass();
            firstName = UserPrefs.getMobileNumber(this.getActivity());
        }
        this.nameText.setText(firstName);
        UserPrefs.getInstance().getClass();
        UserPrefs.getXmppId(PayBoardIndicApplication.getInstance());
        UserPrefs.getInstance().getClass();
        // The scanner decrypts with its own stored keys, so a code only opens a chat on a device
        // whose key, IV and cipher match these.
        AesKeysModel aesCredModel = UserPrefs.getAesKeysModel(this.getActivity());
        QrPayload qrData = new QrPayload();
        qrData.b = QrCodeType.OPEN_CHAT;
        UserPrefs.getInstance().getClass();
        qrData.a = UserPrefs.getXmppId(PayBoardIndicApplication.getInstance());
        // Gson writes the fields under their names, giving keys a and b, which the scanner's
        // parser reads back into QrPayload.
        String qrPayloadJson = new com.google.gson.Gson().toJson(qrData);
        try {
            // If encryption throws, qrContent stays null, so QrCodeEncoder has no content, encode
            // returns null and the image view is cleared.
            qrContent = AesDecryptor.encrypt(aesCredModel.getAES_KEY(), aesCredModel.getINIT_VECTOR(), aesCredModel.getCIPHER(), qrPayloadJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "window" is the window manager service name; the display size gives the space available
        // for the code.
        Display display = ((WindowManager) this.getActivity().getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int size = point.x;
        if (size >= point.y)
            size = point.y;
        // Three quarters of the shorter side in integer arithmetic: a 1080 by 2340 display gives
        // 1080 * 3 / 4 = 810 pixels.
        int smallestDimension = size * 3 / 4;
        QrCodeEncoder encoder = new QrCodeEncoder(smallestDimension, qrContent);
        // These match the encoder's defaults of opaque black on opaque white.
        encoder.foregroundColor = Color.BLACK;
        encoder.backgroundColor = Color.WHITE;
        try {
            Bitmap bitmap = encoder.encode();
            qrImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
