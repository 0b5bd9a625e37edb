// Stand-in for a kotlin-reflect internal under an obfuscated name (not in the served jar): a
// descriptor, only held.
package kotlin.reflect.jvm.internal.impl.descriptors;

public class c_2 {
}
