/*
 * Requests the next product page for PayBoardMallFeed whenever its list is scrolled to the bottom.
 */
package org.jalnefen.inputmethod.payboard.ui.popupwindows;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.mallFeed.SalesListingType;

class PayBoardMallScrollListener extends RecyclerView.OnScrollListener{
    final PayBoardMallFeed mallFeed;
    PayBoardMallScrollListener(PayBoardMallFeed mallFeed) {
        this.mallFeed = mallFeed;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // No request is sent while one is in flight or after an empty page. apiGetProductData sets
        // isLoading, so later scroll events return here until the answer arrives.
        if (  mallFeed.isLoading || mallFeed.isLastPage) {
            return;
        }
        // canScrollVertically(1) is false once the list cannot move further down, meaning its end
        // is on screen.
        if (!recyclerView.canScrollVertically(1)) {
            try {
                mallFeed. salesListingType = new SalesListingType();
               mallFeed. salesListingType.setCategoryId(  mallFeed.lastIdClick);
               // Pre-increment stores and sends the same next index. For example, pageIndex 1
               // becomes 2 and page 2 is requested for lastIdClick.
               mallFeed. salesListingType.setPageIndex(++  mallFeed.pageIndex);
               mallFeed. salesListingType.setSaleType("NORMAL");
           mallFeed.   apiGetProductData(  mallFeed.salesListingType);
            } catch (IndexOutOfBoundsException e) {
                return;
            }
        }
    }
}
