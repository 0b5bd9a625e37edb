/*
 * Retrofit callback that fills the payment dialog's coin data, working in one of two modes. Mode 0
 * parses a coin detail response: it shows the first entry's name, icon and quantity, and stores
 * quantity as the dialog's amount and min_trade_amt as its balance, the limits AmountClickListener
 * later checks. Any other mode parses the user's wallet and sets amount from the figure that
 * matches the dialog's coinSymbol, then shows it. Both modes do nothing once the dialog has no
 * activity, and they print parse errors instead of reporting them.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.money91.R;
import com.elrevik.common.models.FetchOtherCoinDetailResponseDTO;
import com.elrevik.common.models.UserWalletIncomeModel;
import com.elrevik.common.models.chat.model.CoinType;

import java.io.IOException;
import java.util.Collection;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
public final class CoinInfoCallback implements Callback<ResponseBody> {
    public final ChatPaymentDialog dialog;
    /**
     * 0 means coin detail handling; any other value means wallet balance handling.
     */
    public final int mode;

    public CoinInfoCallback(ChatPaymentDialog chatPaymentDialog, int mode) {
        this.mode = mode;
        this.dialog = chatPaymentDialog;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
        RelativeLayout relativeLayout;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                ChatPaymentBinding audioRecordingBinding = this.dialog.binding;
                if (audioRecordingBinding != null && (relativeLayout = audioRecordingBinding.rootLayout) != null) {
                    ViewUtils.hide(relativeLayout);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        TextView textView = null;
        ChatPaymentDialog chatPaymentDialog = this.dialog;
        switch (this.mode) {
            case 0:
                // coin details: name, icon, available quantity and minimum trade amount
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // A dialog detached from its activity is not updated at all, so a late response is
                // dropped.
                if (chatPaymentDialog.getActivity() != null) {
                    ChatPaymentBinding audioRecordingBinding = chatPaymentDialog.binding;
                    if (audioRecordingBinding != null) {
                        RelativeLayout relativeLayout = audioRecordingBinding.rootLayout;
                        if (relativeLayout != null) {
                            // rootLayout is hidden before the body is examined, so it is hidden
                            // even when the body is null or fails to parse.
                            ViewUtils.hide(relativeLayout);
                        }
                    }
                    // Retrofit returns a null body for unsuccessful HTTP responses, which leaves
                    // every dialog field unchanged.
                    Object obj = response.body();
                    if (obj != null) {
                        try {
                            // OkHttp's ResponseBody.string() reads and consumes the whole body, so
                            // it is read once and then parsed with Gson.
                            FetchOtherCoinDetailResponseDTO fetchOtherCoinDetailResponseDTO = new Gson().fromJson(((ResponseBody) obj).string(), FetchOtherCoinDetailResponseDTO.class);
                            // Only the first data element is used. An empty list leaves name,
                            // icon, amount and balance as they were, and a null list throws into
                            // the catch below.
                            if (fetchOtherCoinDetailResponseDTO != null && !((Collection) fetchOtherCoinDetailResponseDTO.getData()).isEmpty()) {
                                String name = fetchOtherCoinDetailResponseDTO.getData().get(0).getName();
                                if (name != null) {
                                    ChatPaymentBinding nameBinding = chatPaymentDialog.binding;
                                    TextView nameView;
                                    if (nameBinding != null) {
                                        nameView = nameBinding.seekBar;
                                    } else {
                                        nameView = null;
                                    }
                                    if (nameView != null) {
                                        nameView.setText(name);
                                    }
                                    chatPaymentDialog.coinName = name;
                                }
                                // A null or empty icon gets the placeholder drawable and leaves
                                // coinIcon unchanged.
                                if (!TextUtils.isEmpty(fetchOtherCoinDetailResponseDTO.getData().get(0).getCoin_icon())) {
                                    ChatPaymentBinding iconBinding = chatPaymentDialog.binding;
                                    if (iconBinding != null) {
                                        ImageView imageView = iconBinding.btnSendAudio;
                                        if (imageView != null) {
                                            String coin_icon = fetchOtherCoinDetailResponseDTO.getData().get(0).getCoin_icon();
                                            ViewUtils.loadImage(chatPaymentDialog.getActivity(), imageView, coin_icon);
                                        }
                                    }
                                    chatPaymentDialog.coinIcon = fetchOtherCoinDetailResponseDTO.getData().get(0).getCoin_icon();
                                } else {
                                    ChatPaymentBinding iconBinding = chatPaymentDialog.binding;
                                    if (iconBinding != null) {
                                        ImageView imageView = iconBinding.btnSendAudio;
                                        if (imageView != null) {
                                            imageView.setImageResource(R.drawable.placeholder_img);
                                        }
                                    }
                                }
                                Number quantity = fetchOtherCoinDetailResponseDTO.getData().get(0).getQuantity();
                                if (quantity != null) {
                                    double doubleValue = quantity.doubleValue();
                                    // If formatDouble throws, the raw double is shown instead, so
                                    // the quantity is still displayed.
                                    try {
                                        ChatPaymentBinding quantityBinding = chatPaymentDialog.binding;
                                        TextView quantityView;
                                        if (quantityBinding != null) {
                                            quantityView = quantityBinding.recordedTime;
                                        } else {
                                            quantityView = null;
                                        }
                                        if (quantityView != null) {
                                            quantityView.setText(AppUtils.formatDouble(doubleValue));
                                        }
                                    } catch (Exception unused) {
                                        ChatPaymentBinding quantityBinding = chatPaymentDialog.binding;
                                        if (quantityBinding != null) {
                                            textView = quantityBinding.recordedTime;
                                        }
                                        if (textView != null) {
                                            textView.setText(String.valueOf(doubleValue));
                                        }
                                    }
                                    // amount becomes the cap that AmountClickListener compares the
                                    // total payout against.
                                    chatPaymentDialog.amount = doubleValue;
                                }
                                Number min_trade_amt = fetchOtherCoinDetailResponseDTO.getData().get(0).getMin_trade_amt();
                                if (min_trade_amt != null) {
                                    // balance becomes the minimum per-member entry. A null value
                                    // keeps the earlier balance.
                                    chatPaymentDialog.balance = min_trade_amt.doubleValue();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            default:
                // wallet balance for the in-app coins
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (chatPaymentDialog.getActivity() != null) {
                    Object obj = response.body();
                    if (obj != null) {
                        try {
                            UserWalletIncomeModel userWalletIncomeModel = new Gson()
                                    .fromJson(((ResponseBody) obj).string(), UserWalletIncomeModel.class);
                            if (userWalletIncomeModel == null) {
                                return;
                            }
                            // ROVI_91 uses the unstaked balance and M_REWARD uses the total
                            // income. Any other symbol leaves amount unchanged, yet that old value
                            // is still displayed below.
                            if (Intrinsics.areEqual(chatPaymentDialog.coinSymbol, CoinType.ROVI_91.getCoinType())) {
                                chatPaymentDialog.amount = userWalletIncomeModel.getUnStakedBalance();
                            } else if (Intrinsics.areEqual(chatPaymentDialog.coinSymbol, CoinType.M_REWARD.getCoinType())) {
                                chatPaymentDialog.amount = userWalletIncomeModel.getTotalIncome();
                            }
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            ChatPaymentBinding balanceBinding = chatPaymentDialog.binding;
                            TextView balanceView;
                            if (balanceBinding != null) {
                                balanceView = balanceBinding.recordedTime;
                            } else {
                                balanceView = null;
                            }
                            if (balanceView == null) {
                                return;
                            }
                            // The formatted amount is shown. If formatting throws, the catch shows
                            // the plain String.valueOf form.
                            balanceView.setText(AppUtils.formatDouble(chatPaymentDialog.amount));
                            return;
                        } catch (Exception unused) {
                            ChatPaymentBinding balanceBinding = chatPaymentDialog.binding;
                            if (balanceBinding != null) {
                                textView = balanceBinding.recordedTime;
                            }
                            if (textView == null) {
                                return;
                            }
                            textView.setText(String.valueOf(chatPaymentDialog.amount));
                            return;
                        }
                    }
                }
                return;
        }
    }
}
