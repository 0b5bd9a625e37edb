// Stand-in for Lottie's composition under an invented name (the served LottieComposition keeps its
// frame range private): the first and last frame of the animation (app/anim/Keyframe).
package animation;

public class Composition {
    public float startFrame;
    public float endFrame;
}
