package scratchcard;

import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchCardLayout;

/**
 * Listener through which a ScratchCardLayout reports its events
 * to whoever is hosting the scratch card UI.
 */
public interface ScratchCardListener {
    /**
     * Called as the scratched area grows; percent is the share of the card uncovered so far.
     */
    void onLayoutChanged(ScratchCardLayout layout, int percent);

    /**
     * Called when the card returns to its covered state.
     */
    void onCardReset();

    /**
     * Called once the card counts as fully uncovered.
     */
    void onCardRevealed();
}
