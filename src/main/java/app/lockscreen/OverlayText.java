/*
 * Mutable holder for three overlay strings; each has its own setter, is read through its public
 * field, and starts out null.
 */
package app.lockscreen;

public final class OverlayText {
    public String firstText;
    public String secondText;
    public String thirdText;

    public final void setThirdText(String thirdText) {
        this.thirdText = thirdText;
    }

    public final void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public final void setFirstText(String firstText) {
        this.firstText = firstText;
    }
}
