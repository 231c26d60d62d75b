/*
 * Base for screens: a scene holds four ObjectLists set from outside, of which update and render
 * walk regions, pictures and labels, plus lists of tap listeners and text sources. start shows
 * those elements, runs bind, then routes touch and key input to this scene. resume resets, hides
 * the elements and routes input to StateManager.currentState instead.
 */
package unnamed;

import java.util.ArrayList;

public abstract class BaseScene {
   public KeyListener keyListener;
   public ObjectList sprites;
   public ObjectList regions;
   public ObjectList pictures;
   public ObjectList labels;
   public ArrayList inputListeners = new ArrayList();
   public ArrayList pendingItems = new ArrayList();
   public ArrayList textItems = new ArrayList();

   public BaseScene() {
      // This virtual call runs before subclass field initializers, so a subclass's initControls
      // must not rely on its own fields having values yet.
      this.initControls();
   }

   /**
    * Hides this scene's elements through render and returns index as given.
    */
   public int pickIndex(int[] values, int index) {
      this.render();
      return index;
   }

   /**
    * Each list is optional and skipped when null; its size is read once before its loop.
    */
   public void update() {
      int count;
      if(this.regions != null) {
         count = this.regions.size();

         for(int i = 0; i < count; ++i) {
            ((InteractiveRegion)this.regions.get(i)).show();
         }
      }

      if(this.pictures != null) {
         count = this.pictures.size();

         for(int i = 0; i < count; ++i) {
            ((SpriteHolder)this.pictures.get(i)).show();
         }
      }

      if(this.labels != null) {
         count = this.labels.size();

         for(int i = 0; i < count; ++i) {
            ((TextLabel)this.labels.get(i)).show();
         }
      }

   }

   public abstract void tick();

   public void addTextItem(TextSource item) {
      this.textItems.add(item);
   }

   public void addInputListener(RegionListener listener) {
      this.inputListeners.add(listener);
   }

   public void setPictures(ObjectList pictures) {
      this.pictures = pictures;
   }

   /**
    * Calls hide on each region, picture and label, undoing update; null lists are skipped.
    */
   public void render() {
      int count;
      if(this.regions != null) {
         count = this.regions.size();

         for(int i = 0; i < count; ++i) {
            ((InteractiveRegion)this.regions.get(i)).hide();
         }
      }

      if(this.pictures != null) {
         count = this.pictures.size();

         for(int i = 0; i < count; ++i) {
            ((SpriteHolder)this.pictures.get(i)).hide();
         }
      }

      if(this.labels != null) {
         count = this.labels.size();

         for(int i = 0; i < count; ++i) {
            ((TextLabel)this.labels.get(i)).hide();
         }
      }

   }

   public abstract void bind();

   public void setRegions(ObjectList regions) {
      this.regions = regions;
   }

   public void start() {
      this.update();
      this.bind();
      // Input routing is set last, after the elements are shown and bind has run; regions go to
      // the dispatcher instance, and the key listener goes through a static setter.
      Game.touchDispatcher.setRegions(this.regions);
      TouchDispatcher.setKeyListener(this.keyListener);
   }

   public void resume() {
      this.reset();
      this.render();
      // Input goes to the current state's regions and key listener, not this scene's.
      Game.touchDispatcher.setRegions(StateManager.currentState.regions);
      TouchDispatcher.setKeyListener(StateManager.currentState.keyListener);
   }

   public abstract void reset();

   public void setLabels(ObjectList labels) {
      this.labels = labels;
   }

   public void setSprites(ObjectList sprites) {
      this.sprites = sprites;
   }

   public abstract void initControls();
}
