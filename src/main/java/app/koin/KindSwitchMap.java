package app.koin;

import org.koin.core.definition.Kind;

// Lookup table used when switching on a Koin definition kind.
public abstract class KindSwitchMap {

    /**
     * Maps each Kind ordinal to a case number; Singleton (Koin 2 named it Single) is 1, Factory is 2, any other kind is 0.
     */
    public static final int[] $SwitchMap$org$koin$core$definition$Kind = new int[Kind.values().length];

    static {
        $SwitchMap$org$koin$core$definition$Kind[Kind.Singleton.ordinal()] = 1;
        $SwitchMap$org$koin$core$definition$Kind[Kind.Factory.ordinal()] = 2;
    }
}
