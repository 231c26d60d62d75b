/*
 * Links a sound identity from level data to its raw resource id and, after preloading, its
 * SoundPool id.
 */
package unnamed;

public class SoundEntry {
    public int resourceId;
    public int identity;
    public int soundId;

    public SoundEntry(int resourceId, int identity) {
        this.identity = identity;
        this.resourceId = resourceId;
    }
}
