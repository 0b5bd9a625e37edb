/*
 * Click handler for CreateCryptoWalletFragment. Action 0 launches Google sign-in. Any other action
 * validates the fragment's collected fields, then sends an encrypted wallet creation or password
 * change request through the fragment's view model. The fragment's idToken, savedValueD and
 * savedValueC must be filled before anything is sent, while the device key part and AES keys come
 * from UserPrefs.
 */
package org.jalnefen.inputmethod.payboard.ui.cryptowallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.EncModel;
import com.elrevik.common.models.wallet.M91CryptoWalletCreationRequestDTO;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class WalletClickListener implements View.OnClickListener {
    public final int action;
    public final CreateCryptoWalletFragment fragment;

    public WalletClickListener(CreateCryptoWalletFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String json;
        switch (action) {
            case 0:
                // Starts the Google sign-in flow
                GoogleSignInClient signInClient = this.fragment.googleSignInClient;
                kotlin.jvm.internal.Intrinsics.checkNotNull(signInClient);
                Intent signInIntent = signInClient.getSignInIntent();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(signInIntent, "mGoogleSignInClient!!.signInIntent");
                this.fragment.startActivityForResult(signInIntent, 1010);
                return;
            default:
                // Checks run in the order ID token, savedValueD, savedValueC, and only the first
                // missing field is reported; TextUtils.isEmpty treats null and an empty string
                // alike. Example: with a token set but savedValueD empty, the device fingerprint
                // toast shows and nothing is sent.
                if (TextUtils.isEmpty(this.fragment.idToken)) {
                    Toast.makeText(this.fragment.getContext(), R.string.signin_on_google, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(this.fragment.savedValueD)) {
                    Toast.makeText(this.fragment.getContext(), R.string.create_device_fingerprint, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(this.fragment.savedValueC)) {
                    Toast.makeText(this.fragment.getContext(), R.string.password_required___, Toast.LENGTH_LONG).show();
                } else {
                    String idToken = this.fragment.idToken;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(idToken);
                    String password = this.fragment.savedValueC;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(password);
                    String deviceFingerprint = this.fragment.savedValueD;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(deviceFingerprint);

                    UserPrefs userPrefs = UserPrefs.getInstance();
                    PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
                    // The device part of the private key is read from preferences; if none is
                    // stored, checkNotNull throws and no request is sent.
                    String devicePartClientSide = userPrefs.getPrivateKeyDevicePart(application);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(devicePartClientSide);

                    M91CryptoWalletCreationRequestDTO data1 = new M91CryptoWalletCreationRequestDTO(idToken, password, deviceFingerprint, devicePartClientSide);
                    // Gson serialises the DTO to JSON, and this JSON is the plaintext that is
                    // encrypted next.
                    json = new Gson().toJson(data1, M91CryptoWalletCreationRequestDTO.class);

                    // The request is sent AES-encrypted with the stored keys
                    UserPrefs userPrefs2 = UserPrefs.getInstance();
                    PayBoardIndicApplication application2 = PayBoardIndicApplication.getInstance();
                    AesKeysModel aesKeysModel = userPrefs2.getAesKeysModel(application2);
                    // Key, initialisation vector and cipher name all come from the stored
                    // AesKeysModel; a null result from encrypt makes checkNotNull throw.
                    String encryptedData = app.checks.AesDecryptor.encrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), json);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(encryptedData);
                    EncModel data2 = new EncModel(encryptedData);
                    // Both requests carry the same encrypted payload, and isChangePassword alone
                    // decides which view model call receives it.
                    if (this.fragment.isChangePassword) {
                        this.fragment.getViewModel().getValue().changeWalletPassword(data2);
                        return;
                    } else {
                        this.fragment.getViewModel().getValue().createWallet(data2);
                        return;
                    }
                }
                return;
        }
    }
}
