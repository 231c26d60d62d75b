package unnamed;

/**
 * The save data, the texture registry and the mob element registry, made once at start.
 */
public class AudioManager {
    public static UserDataStore sounds;
    public static TextureRegistry textures;
    public static MobElementRegistry pieces;
}
