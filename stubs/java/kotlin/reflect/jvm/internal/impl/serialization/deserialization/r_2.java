// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// the flexible type deserializer: a type from a proto's flexible id and its two bounds.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.types.d0_2;
import kotlin.reflect.jvm.internal.impl.types.i0_2;

public interface r_2 {
    d0_2 l(ProtoBuf$Type proto, String flexibleId, i0_2 lower, i0_2 upper);
}
