/*
 * Forwards clicks on the retry button to PayBoardFeedDashBoard.onViewClicked. The
 * DebouncingOnClickListener base drops a further click that arrives before it re-enables, then
 * calls doClick.
 */
package org.jalnefen.inputmethod.payboard.ui.popupwindows;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayBoardFeedDashBoardClickListener extends DebouncingOnClickListener {
final PayBoardFeedDashBoard_ViewBinding binding;
final PayBoardFeedDashBoard dashBoard;

    PayBoardFeedDashBoardClickListener(PayBoardFeedDashBoard_ViewBinding dashBoardViewBinding, PayBoardFeedDashBoard target) {
        binding = dashBoardViewBinding;
        dashBoard = target;
    }

    @Override
    public void doClick(View view) {
        dashBoard.onViewClicked(view);
    }
}
