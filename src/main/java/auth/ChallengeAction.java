package auth;

import app.animation.value.BaseKeyframeValue;

/**
 * The data of an email action code: the email it was sent to (value) and what goes with it, the
 * previous email or the second factor (detail).
 */
public final class ChallengeAction extends BaseKeyframeValue {
    public final Object detail;

    public ChallengeAction(String email, Object detail) {
        super(2);
        this.value = email;
        this.detail = detail;
    }
}
