package unnamed;

public class StatsScene extends BaseScene {
   private TextLabel topStrip;
   private TextLabel middleStrip;
   private TextLabel bottomStrip;
   private SpriteHolder leftTiles;
   private SpriteHolder rightTiles;
   private SpriteHolder skyLayer;
   private SpriteHolder hillLayer;
   private SpriteHolder groundLayer;
   private DualAreaHandler leftPanel;
   private DualAreaHandler middlePanel;
   private DualAreaHandler rightPanel;
   private boolean needsReset;
   private char[] placeholderText = new char[]{'?'};

   @Override
   public void tick() {
      if(this.needsReset && !UserDataStore.fetching && !Director.started) {
         if(UserDataStore.verified) {
            this.skyLayer.getSprite().start(1.0D, 0.0D, 0.1f, true, true);
            this.hillLayer.getSprite().start(1.0D, 0.0D, 0.1f, true, true);
            this.groundLayer.getSprite().start(1.0D, 0.0D, 0.1f, true, true);
            this.topStrip.update();
            this.topStrip.show();
            int count = this.topStrip.sprites.size();

            for(int i = 0; i < count; ++i) {
               ((Element)this.topStrip.sprites.get(i)).start(0.0D, 1.0D, 0.2f, true, false);
            }

            this.middleStrip.update();
            this.middleStrip.show();
            count = this.middleStrip.sprites.size();

            for(int i = 0; i < count; ++i) {
               ((Element)this.middleStrip.sprites.get(i)).start(0.0D, 1.0D, 0.2f, true, false);
            }

            this.bottomStrip.update();
            this.bottomStrip.show();
            count = this.bottomStrip.sprites.size();

            for(int i = 0; i < count; ++i) {
               ((Element)this.bottomStrip.sprites.get(i)).start(0.0D, 1.0D, 0.2f, true, false);
            }
         } else {
            this.skyLayer.getSprite().start(1.0D, 0.0D, 0.1f, true, true);
            this.hillLayer.getSprite().start(1.0D, 0.0D, 0.1f, true, true);
            this.groundLayer.getSprite().start(1.0D, 0.0D, 0.1f, true, true);
            this.topStrip.relayout(this.placeholderText, this.placeholderText.length);
            this.topStrip.show();
            ((Element)this.topStrip.sprites.get(0)).start(0.0D, 1.0D, 0.2f, true, false);
            this.middleStrip.relayout(this.placeholderText, this.placeholderText.length);
            this.middleStrip.show();
            ((Element)this.middleStrip.sprites.get(0)).start(0.0D, 1.0D, 0.2f, true, false);
            this.bottomStrip.relayout(this.placeholderText, this.placeholderText.length);
            this.bottomStrip.show();
            ((Element)this.bottomStrip.sprites.get(0)).start(0.0D, 1.0D, 0.2f, true, false);
            this.leftTiles.show();
         }

         this.needsReset = false;
      }

   }

   @Override
   public void bind() {
      AdManager.showTopAd();
      this.topStrip = (TextLabel)this.labels.get(5);
      this.middleStrip = (TextLabel)this.labels.get(6);
      this.bottomStrip = (TextLabel)this.labels.get(7);
      this.leftTiles = (SpriteHolder)this.pictures.get(4);
      this.rightTiles = (SpriteHolder)this.pictures.get(5);
      this.skyLayer = (SpriteHolder)this.pictures.get(1);
      this.hillLayer = (SpriteHolder)this.pictures.get(2);
      this.groundLayer = (SpriteHolder)this.pictures.get(3);
      this.leftPanel = (DualAreaHandler)this.regions.get(1);
      this.middlePanel = (DualAreaHandler)this.regions.get(2);
      this.rightPanel = (DualAreaHandler)this.regions.get(3);
      ((TextLabel)this.labels.get(4)).update();
      this.leftPanel.activate();
      this.middlePanel.activate();
      this.rightPanel.activate();
      this.leftPanel.hide();
      this.middlePanel.hide();
      this.rightPanel.hide();
      if(UserDataStore.startUserFetch()) {
         this.leftTiles.getSprite().stop();
         this.rightTiles.getSprite().stop();
         this.topStrip.hide();
         this.middleStrip.hide();
         this.bottomStrip.hide();
         this.needsReset = true;
      } else {
         this.skyLayer.getSprite().stop();
         this.hillLayer.getSprite().stop();
         this.groundLayer.getSprite().stop();
         this.topStrip.relayout(this.placeholderText, this.placeholderText.length);
         this.middleStrip.relayout(this.placeholderText, this.placeholderText.length);
         this.bottomStrip.relayout(this.placeholderText, this.placeholderText.length);
         this.leftTiles.getSprite().stop();
      }

   }

   @Override
   public void reset() {
      this.needsReset = false;
   }

   @Override
   public void initControls() {
      this.addInputListener(new StatsBackListener(this));
      this.addInputListener(new FacebookShareListener(this));
      this.addInputListener(new TwitterShareListener(this));
      this.addInputListener(new PlusShareListener(this));
      this.addTextItem(new LevelScoreLabel(this));
      this.addTextItem(new WorldRankLabel(this));
      this.addTextItem(new TopPercentLabel(this));
      this.addTextItem(new RankTitleLabel(this));
      this.keyListener = new StatsPanel(this);
   }
}
