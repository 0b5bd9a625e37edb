package app.encoding.json;

/**
 * An enum that carries its own number: JsonValueWriter writes that number for it instead of the
 * constant's name.
 */
public interface GiftKeyListener {
    int getNumber();
}
