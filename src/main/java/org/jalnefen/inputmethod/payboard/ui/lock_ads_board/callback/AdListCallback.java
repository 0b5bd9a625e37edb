package org.jalnefen.inputmethod.payboard.ui.lock_ads_board.callback;

import android.view.View;

import com.elrevik.common.models.ads.CampaignLiteDto;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment.NewLockhomeScreen;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the lock home screen's ad list: campaigns fill its carousel; an empty answer or a
 * failure hides the carousel and the fab area, as the screen does when it is offline.
 */
public class AdListCallback implements Callback<ArrayList<CampaignLiteDto>> {
    private final NewLockhomeScreen screen;

    public AdListCallback(NewLockhomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<ArrayList<CampaignLiteDto>> call, Response<ArrayList<CampaignLiteDto>> response) {
        if (screen.getActivity() == null) {
            return;
        }
        ArrayList<CampaignLiteDto> ads = response.body();
        if (response.isSuccessful() && ads != null && !ads.isEmpty()) {
            NewLockhomeScreen.setupCarouselAdapter(screen, ads);
        } else {
            hideCarousel();
        }
    }

    @Override
    public void onFailure(Call<ArrayList<CampaignLiteDto>> call, Throwable t) {
        if (screen.getActivity() != null) {
            hideCarousel();
        }
    }

    private void hideCarousel() {
        if (screen.getCarouselAdd() != null) {
            screen.getCarouselAdd().setVisibility(View.GONE);
        }
        if (screen.getFab_lay() != null) {
            screen.getFab_lay().setVisibility(View.GONE);
        }
    }
}
