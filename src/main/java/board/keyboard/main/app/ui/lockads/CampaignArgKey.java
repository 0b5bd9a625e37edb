package board.keyboard.main.app.ui.lockads;

/** Its simple name is the argument key under which a lock-screen carousel item gets its campaign. */
public final class CampaignArgKey {
}
