package unnamed;

import java.util.ArrayList;

public abstract class LevelBase {
	public int musicTrack;
	public int slotCount;
	public int slotRows;
	public int slotCols;
	
	public ObjectList sprites;
	public ObjectList props;
	public ArrayList inputListeners = new ArrayList();
	public ArrayList cache = new ArrayList();
	public KeyListener screen;
	public double[] bounds;
	
	public ArrayList scratch = new ArrayList();
	public ArrayList extras = new ArrayList();
	public ArrayList elements = extras;
	public ArrayList entityClasses = new ArrayList();
	public ArrayList spawnerClasses = new ArrayList();
	public ArrayList triggerClasses = new ArrayList();
	
	protected int levelIndex;
	public String key;
	
	/**
	 * Both hooks run from this constructor, before any subclass field initializers, so they must
	 * not rely on subclass fields.
	 */
	public LevelBase() {
		createSprites();
		configure();
	}
	public abstract void configure();
	/**
	 * Stores the level index and builds the key from the file name and the version number.
	 */
	public void setLevel(int levelIndex, String filename) {
		// For example, a file name "a" with Constants.version 3 gives the key "a_3".
		this.levelIndex = levelIndex;
		key = filename + "_" + Constants.version;
	}
	public void addInputListener(Class type) {
		inputListeners.add(type);
	}
	public abstract void createSprites();
	public void addEntityClass(Class type) {
		entityClasses.add(type);
	}
	public abstract void onPause();
	public void addSpawnerClass(Class type) {
		spawnerClasses.add(type);
	}
	public abstract void onResume();
	public void addTriggerClass(Class type) {
		triggerClasses.add(type);
	}
	public abstract void initServices();
	public abstract void onTick();
	public abstract void onRender();
	// Unloads the current textures and loads the ones for this level.
	public void reportStart() {
		// Old textures are unloaded first, so only this level's set stays loaded.
		TextureLoader.unloadTextures();
		TextureLoader.loadTextures(key, slotCount, slotRows, slotCols);
	}
	// Registers the listener, entity, spawner and trigger classes and sets the screen.
	public abstract void registerEntities();
	/**
	 * Classes are registered before Audio.loadLevel receives this level. Sounds and music are
	 * released before the new ones load, and playback starts only after loading.
	 */
	public void startGame() {
		registerEntities();
		AudioManager.sounds.flushPendingSave();
		AudioManager.textures.reset();
		
		AudioManager.textures.loadTextureMap(key);
		AudioManager.pieces.loadMobElements(musicTrack);
		Audio.loadLevel(CryptoUtils.levelFileName(AppGlobals.activity, levelIndex), this);
		
		AudioManager.textures.clearImages();
		AudioManager.pieces.clearMobElements();
	}
	// Drops the screen and clears all registered classes and lists.
	public void reset() {
		screen = null;
		inputListeners.clear();
		scratch.clear();
		entityClasses.clear();
		spawnerClasses.clear();
		triggerClasses.clear();
		cache.clear();
		extras.clear();
		bounds = null;
	}
}
