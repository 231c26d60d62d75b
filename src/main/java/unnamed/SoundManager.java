/*
 * Loads a level's sounds and music and fades music out. load reads the sounds XML resource,
 * keeping entries whose state-identities match the level's state, then reads from level data
 * whether to start looping music and which sounds to preload into a SoundPool. update lowers the
 * volume each tick while a fade set up by startFade runs. stopMusic releases the player, and
 * resumeMusic rebuilds it from currentMusicId. entries, musicPlayer and soundPool are static and
 * shared by every instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.jering.vinealley.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public class SoundManager extends LevelModule {
    /**
     * Starts at 1 when a fade begins and falls linearly toward 0 over fadeDuration.
     */
    private double volume;
    private boolean fading;
    private double fadeDuration;
    private double fadeElapsed;
    /**
     * Identity of the current track, or -1 after a finished fade or a release, which stops
     * resumeMusic from restarting it.
     */
    private int currentMusicId;

    /**
     * Guards creating, releasing and changing the volume of musicPlayer.
     */
    private Object lock;

    /**
     * SoundEntry list rebuilt by each load; findEntry scans it linearly.
     */
    private static ArrayList entries;

    private static MediaPlayer musicPlayer;
    private static SoundPool soundPool;

    public SoundManager() {
        lock = new Object();
    }

    /**
     * Plays once at full volume, priority 1, normal rate. The identity must match an entry kept by
     * load, or findEntry returns null.
     */
    public static void playSound(int identity) {
        SoundEntry entry = findEntry(identity);
        soundPool.play(entry.soundId, 1f, 1f, 1, 0, 1f);
    }

    /**
     * Returns the first entry with that identity, or null if none has it.
     */
    public static SoundEntry findEntry(int id) {
        int size = entries.size();
        for (int index = 0; index < size; index++) {
            if (((SoundEntry) entries.get(index)).identity == id) {
                return (SoundEntry) entries.get(index);
            }
        }
        return null;
    }

    @Override
    public int load(LevelBase reader) {
        Context ctx = AppGlobals.activity;
        XmlResourceParser parser = ctx.getResources().getXml(R.xml.sounds);
        int eventType;
        String name2;
        // Each load starts a fresh list, which drops the previous level's entries.
        entries = new ArrayList();

        try {
            eventType = parser.getEventType();
            while (true) {
                // Reads until the closing sounds tag. A sound is kept when its state-identities
                // text contains the state id; the match is by substring, so state 1 also
                // matches "12".
                if (eventType != XmlPullParser.END_TAG || !parser.getName().equals("sounds")) {
                    if (eventType == XmlPullParser.START_TAG && parser.getName().equals("sound")) {
                        String attrValue = parser.getAttributeValue(null, "state-identities");
                        if (attrValue.contains(Integer.toString(reader.stateId))) {
                            SoundEntry entry;
                            name2 = parser.getAttributeValue(null, "name");
                            int identity = Integer.parseInt(parser.getAttributeValue(null, "identity"));
                            // Resolves the name to a raw resource id at run time; a name that
                            // isn't found gives 0.
                            int resId = ctx.getResources().getIdentifier(name2, "raw", ctx.getPackageName());
                            entry = new SoundEntry(resId, identity);
                            entries.add(entry);
                        }
                    }
                    eventType = parser.next();
                } else {
                    break;
                }
            }
        } catch (Exception ex) {
            // A parse error keeps the entries read so far, and reading the level data still goes
            // on after the parser is closed.
            ex.printStackTrace();
        } finally {
            parser.close();
        }
        // A flag of 1 means the next value is the identity of music to start looping right away.
        if (data[position++] == 1) {
            currentMusicId = data[position++];
            synchronized (lock) {
                SoundEntry entry = findEntry(currentMusicId);
                musicPlayer = MediaPlayer.create(AppGlobals.activity, entry.resourceId);
                if (musicPlayer != null) {
                    musicPlayer.setLooping(true);
                    musicPlayer.start();
                }
            }
        }
        // Next comes a count of sound identities to preload; the pool, which allows 8 streams at
        // once, is created only when the count is positive.
        int count = data[position++];
        if (count > 0) {
            soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
            for (int index = 0; index < count; index++) {
                SoundEntry entry = findEntry(data[position++]);
                entry.soundId = soundPool.load(ctx, entry.resourceId, 1);
            }
        }
        // Returns the position just past the sound data, for the next module to read from.
        return position;
    }

    @Override
    public void update() {
        if (fading && musicPlayer != null) {
            // Linear fade: with fadeDuration 2.0 and 0.5 elapsed, the volume is 1 - 0.25 = 0.75.
            fadeElapsed += Clock.delta;
            volume = 1 - (fadeElapsed / fadeDuration);
            synchronized (lock) {
                // At zero the fade ends and the player is left silent but not released;
                // currentMusicId becomes -1 so resumeMusic won't bring the track back.
                if (volume <= 0.0) {
                    musicPlayer.setVolume(0, 0);
                    fading = false;
                    currentMusicId = -1;
                } else {
                    musicPlayer.setVolume((float) volume, (float) volume);
                }
            }
        }
    }

    /**
     * Restarts the fade from full volume; does nothing when no player exists.
     */
    public void startFade(double duration) {
        if (musicPlayer != null) {
            fadeDuration = duration;
            fading = true;
            volume = 1;
            fadeElapsed = 0;
        }
    }

    @Override
    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (musicPlayer != null) {
            synchronized (lock) {
                musicPlayer.release();
                musicPlayer = null;
            }
        }
        currentMusicId = -1;
        fading = false;
        volume = 1;
        fadeElapsed = 0;
        fadeDuration = 0;
    }

    @Override
    public void render() {}

    /**
     * Keeps currentMusicId, so resumeMusic can later rebuild the same track, which plays from its
     * beginning.
     */
    public void stopMusic() {
        if (musicPlayer != null) {
            synchronized (lock) {
                musicPlayer.release();
                musicPlayer = null;
            }
        }
    }

    /**
     * Rebuilds and starts the looping track named by currentMusicId; an exception thrown by start
     * is ignored.
     */
    public void resumeMusic() {
        if (currentMusicId != -1) {
            synchronized (lock) {
                SoundEntry entry = findEntry(currentMusicId);
                musicPlayer = MediaPlayer.create(AppGlobals.activity, entry.resourceId);
                if (musicPlayer != null) {
                    musicPlayer.setLooping(true);
                    try {
                        musicPlayer.start();
                    } catch (Exception ex) { }
                }
            }
        }
    }
}
