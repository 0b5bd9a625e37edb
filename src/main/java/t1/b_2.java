package t1;

/**
 * A dimension of an image size (coil.size.f_2): a number of pixels (coil.size.a_2) or undefined
 * (coil.size.b_2). Each kind gives its own equals, hashCode and toString.
 */
public abstract class b_2 {
}
