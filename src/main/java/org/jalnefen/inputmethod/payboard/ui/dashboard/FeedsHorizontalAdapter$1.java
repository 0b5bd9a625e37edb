/*
 * Click listener for one feed card. On each click it copies the feed's click URL, icon URL,
 * application id and name into a new MiniAppModel. It then opens the model through
 * AppUtils.openMiniApp, passing the adapter's context and fromLockAdsboard flag.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import com.elrevik.common.models.HomeFeedLiteDto;
import com.elrevik.common.models.MiniAppModel;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

class FeedsHorizontalAdapter$1 implements View.OnClickListener {
  final FeedsHorizontalAdapter adapter;

  final HomeFeedLiteDto homeFeedLiteDto;

  FeedsHorizontalAdapter$1(final FeedsHorizontalAdapter adapter,
      final HomeFeedLiteDto homeFeedLiteDto) {
    this.adapter = adapter;
    this.homeFeedLiteDto = homeFeedLiteDto;
  }

  @Override
  public void onClick(View view) {
    // The getters are read at click time, so the model reflects the item's values when tapped, not
    // when bound.
    MiniAppModel model = new MiniAppModel();
    model.setApplicationURL(homeFeedLiteDto.getClickUrl());
    model.setIconImageURL(homeFeedLiteDto.getAppIconURL());
    model.setId(homeFeedLiteDto.getApplicationId());
    model.setName(homeFeedLiteDto.getApplicationName());
    AppUtils.openMiniApp(this.adapter.context, model, this.adapter.fromLockAdsboard);
  }
}
