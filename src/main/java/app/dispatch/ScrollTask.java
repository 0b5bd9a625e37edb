/*
 * Drives two kinds of delayed work, chosen by which constructor built the task. One kind hands
 * itself to the payment activity's UI thread as a kind-0 TaskDispatcher, which reads lastPage and
 * delayMillis as the dialog's two constructor values. The other kind advances a ViewPager one page
 * per run through a weak reference and reposts itself on M91AdsView.mainHandler, forming a looping
 * carousel.
 */
package app.dispatch;

import androidx.viewpager.widget.ViewPager;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.selderix.adsview.banner.M91AdsView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Immutable after construction; kind is fixed by the constructor used, and target's type depends
 * on kind.
 */
public final class ScrollTask implements Runnable {
    public final int delayMillis;
    public final int kind;
    public final int lastPage;
    public final Object target;

    public ScrollTask(CFPaymentActivity cFPaymentActivity, int i, int i2) {
        this.kind = 0;
        this.target = cFPaymentActivity;
        this.lastPage = i;
        this.delayMillis = i2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((CFPaymentActivity) obj).runOnUiThread(new TaskDispatcher((Object) this, 0));
                return;
            default:
                if (this.lastPage > 1 && ((ViewPager) ((Reference) obj).get()) != null) {
                    int currentItem = ((ViewPager) ((Reference) obj).get()).getCurrentItem();
                    // Example: with lastPage 3 the pager steps 1, 2, 3, 4, each after delayMillis.
                    // At 4 (lastPage + 1) it jumps to 1 without animation and reposts with no
                    // delay, so the next step to 2 follows at once. The loop ends once the pager
                    // is gone or lastPage is at most 1.
                    if (currentItem == this.lastPage + 1) {
                        ((ViewPager) ((Reference) obj).get()).setCurrentItem(1, false);
                        M91AdsView.mainHandler.post(this);
                        return;
                    }
                    ((ViewPager) ((Reference) obj).get()).setCurrentItem(currentItem + 1);
                    M91AdsView.mainHandler.postDelayed(this, (long) this.delayMillis);
                    return;
                }
                return;
        }
    }

    public ScrollTask(ViewPager viewPager, int i, int i2) {
        this.kind = 1;
        this.target = new WeakReference(viewPager);
        this.lastPage = i;
        this.delayMillis = i2;
    }
}
