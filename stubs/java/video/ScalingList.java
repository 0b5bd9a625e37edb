// Stand-in for an H.265 parameter set piece under an invented name (ExoPlayer keeps it private):
// one scaling list of a scaling matrix; only printed.
package video;

public final class ScalingList {
    public final int[] coefficients;

    public ScalingList(int[] coefficients) {
        this.coefficients = coefficients;
    }

    @Override
    public String toString() {
        return java.util.Arrays.toString(coefficients);
    }
}
