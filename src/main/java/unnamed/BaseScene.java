package unnamed;

import java.util.ArrayList;

public abstract class BaseScene {
   public KeyListener menu;
   public ObjectList sprites;
   public ObjectList actors;
   public ObjectList props;
   public ObjectList effects;
   public ArrayList inputListeners = new ArrayList();
   public ArrayList pendingItems = new ArrayList();
   public ArrayList textItems = new ArrayList();

   public BaseScene() {
      this.initControls();
   }

   public int pickIndex(int[] values, int index) {
      this.render();
      return index;
   }

   public void update() {
      int count;
      if(this.actors != null) {
         count = this.actors.size();

         for(int i = 0; i < count; ++i) {
            ((InteractiveRegion)this.actors.get(i)).show();
         }
      }

      if(this.props != null) {
         count = this.props.size();

         for(int i = 0; i < count; ++i) {
            ((SpriteHolder)this.props.get(i)).show();
         }
      }

      if(this.effects != null) {
         count = this.effects.size();

         for(int i = 0; i < count; ++i) {
            ((TextLabel)this.effects.get(i)).show();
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

   public void setProps(ObjectList props) {
      this.props = props;
   }

   public void render() {
      int count;
      if(this.actors != null) {
         count = this.actors.size();

         for(int i = 0; i < count; ++i) {
            ((InteractiveRegion)this.actors.get(i)).hide();
         }
      }

      if(this.props != null) {
         count = this.props.size();

         for(int i = 0; i < count; ++i) {
            ((SpriteHolder)this.props.get(i)).hide();
         }
      }

      if(this.effects != null) {
         count = this.effects.size();

         for(int i = 0; i < count; ++i) {
            ((TextLabel)this.effects.get(i)).hide();
         }
      }

   }

   public abstract void bind();

   public void setActors(ObjectList actors) {
      this.actors = actors;
   }

   public void start() {
      this.update();
      this.bind();
      Audio.touchDispatcher.setRegions(this.actors);
      TouchDispatcher.setKeyListener(this.menu);
   }

   public void resume() {
      this.reset();
      this.render();
      Audio.touchDispatcher.setRegions(StateManager.currentState.props);
      TouchDispatcher.setKeyListener(StateManager.currentState.screen);
   }

   public abstract void reset();

   public void setEffects(ObjectList effects) {
      this.effects = effects;
   }

   public void setSprites(ObjectList sprites) {
      this.sprites = sprites;
   }

   public abstract void initControls();
}
