package n3;

/** An active uniform of a linked GL program: its name, location and GL type. */
public final class ShaderUniform {
    public final String name;
    public final int location;
    public final int type;

    public ShaderUniform(String name, int location, int type) {
        this.name = name;
        this.location = location;
        this.type = type;
    }
}
