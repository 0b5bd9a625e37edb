package c3;

/** An active attribute of a linked GL program: its name, index and location. */
public final class ShaderAttribute {
    public final String name;
    public final int index;
    public final int location;

    public ShaderAttribute(String name, int index, int location) {
        this.name = name;
        this.index = index;
        this.location = location;
    }
}
