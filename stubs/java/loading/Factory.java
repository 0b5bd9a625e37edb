package loading;

/** Stand-in: a factory handed to MultiDispatchAdapter's constructor, which ignores it (a library piece no file holds). */
public final class Factory {
}
