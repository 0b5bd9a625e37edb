// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// a simple type: a constructor with its arguments, nullable or not.
package kotlin.reflect.jvm.internal.impl.types;

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

import java.util.Collections;
import java.util.List;

public class i0_2 extends c1_2 implements SimpleTypeMarker {
    private final p0_2 constructor;
    private final List<s0_2> arguments;
    private final boolean nullable;

    public i0_2(p0_2 constructor, List<s0_2> arguments, boolean nullable) {
        this.constructor = constructor;
        this.arguments = arguments == null ? Collections.emptyList() : arguments;
        this.nullable = nullable;
    }

    @Override
    public p0_2 getConstructor() {
        return constructor;
    }

    @Override
    public List<s0_2> getArguments() {
        return arguments;
    }

    @Override
    public boolean isMarkedNullable() {
        return nullable;
    }

    /** This type with the given nullability (itself when it already has it). */
    public i0_2 makeNullableAsSpecified(boolean newNullability) {
        return newNullability == nullable ? this : new i0_2(constructor, arguments, newNullability);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(String.valueOf(constructor));
        if (!arguments.isEmpty()) {
            text.append('<');
            for (int i = 0; i < arguments.size(); i++) {
                text.append(i == 0 ? "" : ", ").append(arguments.get(i));
            }
            text.append('>');
        }
        return nullable ? text.append('?').toString() : text.toString();
    }
}
