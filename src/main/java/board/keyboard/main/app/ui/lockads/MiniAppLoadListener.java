package board.keyboard.main.app.ui.lockads;

import callbacks.ResultCallback;

import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockCarouselitemFragment;

/** Opens the carousel item's mall tab once the mini app it needs has been loaded and stored. */
public class MiniAppLoadListener implements ResultCallback {
    private final LockCarouselitemFragment fragment;

    public MiniAppLoadListener(LockCarouselitemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        if (result != null) {
            LockCarouselitemFragment.launchMallTab(fragment);
        }
    }

    @Override
    public void onFailure() {
    }
}
