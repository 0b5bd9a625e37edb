/*
 * Shows one wheel prize in a detail card. onViewCreated reads a serialized WheelDataDTO from the
 * fragment arguments and, only when one is present, looks up the card views and fills them with
 * the prize's message, type, icon and colors. Each color comes from the DTO, with a hard-coded
 * fallback when that code is null.
 */
package org.jalnefen.inputmethod.payboard.wheel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.elrevik.common.models.wheel_model.WheelDataDTO;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jalnefen.inputmethod.indic.R;
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;

public class WheeldetailFragment extends BaseLayoutFragment {

    public CardView childCard;
    public CardView parentCard;
    public CircleImageView appImage;

    public TextView prizeType;
    public TextView detailText;
    public WheelDataDTO prizeData = null;

    @Override
    public int getLayoutId() {
        return R.layout.wheel_detail_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // The key is the DTO's simple class name, so the caller must store the prize under that
        // same key or prizeData stays null.
        prizeData = (WheelDataDTO) bundle.getSerializable(WheelDataDTO.class.getSimpleName());
        bundle.getInt("position");

        // Without prize data the views are never looked up, so every view field stays null and the
        // layout keeps the contents it was inflated with.
        if (prizeData != null) {
            //Views
            childCard = (CardView) view.findViewById(R.id.child_card);
            parentCard = (CardView) view.findViewById(R.id.parent_card);
            appImage = (CircleImageView) view.findViewById(R.id.iv_app_image);
            prizeType = (TextView) view.findViewById(R.id.tv_prize_type);
            detailText = (TextView) view.findViewById(R.id.tv_detail);

            //Setting UI
            detailText.setText(prizeData.getDisplayMessage());
            prizeType.setText(prizeData.getType());
            // Glide loads the icon asynchronously into the circular image, showing the placeholder
            // drawable until the load completes.
            Glide
                    .with(getActivity())
                    .load(prizeData.getIconUrl())
                    .placeholder(com.money91.R.drawable.placeholder_img)
                    .into(appImage);

            //colors
            childCard.setCardBackgroundColor(Color.parseColor(
                    prizeData.getCardColorCode() != null ? prizeData.getCardColorCode() : "#40B0E0"));
            // The border code colors both the outer card and the prize-type text, but each use has
            // its own fallback when the code is null.
            parentCard.setCardBackgroundColor(Color.parseColor(
                    prizeData.getBorderColorCode() != null ? prizeData.getBorderColorCode() : "#FF4594FB"));
            prizeType.setTextColor(Color.parseColor(
                    prizeData.getBorderColorCode() != null ? prizeData.getBorderColorCode() : "#f1ae2b"));
            detailText.setTextColor(getResources().getColor(com.money91.R.color.black));
        }
    }
}
