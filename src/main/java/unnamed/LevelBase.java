package unnamed;

import java.util.ArrayList;

public abstract class LevelBase {
	public int stateId;
	public int downloaded;
	public int rgbResource;
	public int alphaResource;
	
	public ObjectList modules;
	public ObjectList regions;
	public ArrayList inputListeners = new ArrayList();
	public ArrayList cache = new ArrayList();
	public KeyListener keyListener;
	public double[] bounds;
	
	public ArrayList scratch = new ArrayList();
	public ArrayList elements = new ArrayList();
	public ArrayList behaviorClasses = new ArrayList();
	public ArrayList spawnerClasses = new ArrayList();
	public ArrayList stageClasses = new ArrayList();
	
	protected int levelIndex;
	public String key;
	
	/**
	 * Both hooks run from this constructor, before any subclass field initializers, so they must
	 * not rely on subclass fields.
	 */
	public LevelBase() {
		createModules();
		configure();
	}
	public abstract void configure();
	/**
	 * Stores the level index and builds the key from the state name and the texture set.
	 */
	public void setLevel(int levelIndex, String stateName) {
		// For example, the state name "mainmenu" with Constants.version "t480" gives "mainmenu_t480".
		this.levelIndex = levelIndex;
		key = stateName + "_" + Constants.version;
	}
	public void addInputListener(Class type) {
		inputListeners.add(type);
	}
	public abstract void createModules();
	public void addBehaviorClass(Class type) {
		behaviorClasses.add(type);
	}
	public abstract void onEnter();
	public void addSpawnerClass(Class type) {
		spawnerClasses.add(type);
	}
	public abstract void onFrame();
	public void addStageClass(Class type) {
		stageClasses.add(type);
	}
	public abstract void onActivityPause();
	public abstract void onTick();
	public abstract void onMenuShown();
	// Unloads the current textures and loads the ones for this level.
	public void reloadTextures() {
		// Old textures are unloaded first, so only this level's set stays loaded.
		TextureLoader.unloadTextures();
		TextureLoader.loadTextures(key, downloaded, rgbResource, alphaResource);
	}
	// Registers the listener, behaviour, spawner and stage classes and sets the back-key listener.
	public abstract void registerEntities();
	/**
	 * Classes are registered before Game.loadLevel receives this level. The texture map and the
	 * mob elements are needed only while it loads.
	 */
	public void startGame() {
		registerEntities();
		Registries.saveData.flushPendingSave();
		Registries.textures.reset();
		
		Registries.textures.loadTextureMap(key);
		Registries.mobElements.loadMobElements(stateId);
		Game.loadLevel(Utils.levelFileName(AppGlobals.activity, levelIndex), this);
		
		Registries.textures.clearImages();
		Registries.mobElements.clearMobElements();
	}
	// Drops the back-key listener and clears all registered classes and lists.
	public void reset() {
		keyListener = null;
		inputListeners.clear();
		scratch.clear();
		behaviorClasses.clear();
		spawnerClasses.clear();
		stageClasses.clear();
		cache.clear();
		elements.clear();
		bounds = null;
	}
}
