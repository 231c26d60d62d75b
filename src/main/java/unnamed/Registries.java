package unnamed;

/**
 * The save data, the texture registry and the mob element registry, made once at start.
 */
public class Registries {
    public static UserDataStore saveData;
    public static TextureRegistry textures;
    public static MobElementRegistry mobElements;
}
