/*
 * Shows the player's online stats after a user fetch. bind caches labels, pictures and regions by
 * fixed index and asks UserDataStore to start a fetch. If the fetch starts, the three result
 * labels are hidden and awaitingFetch is set. tick then polls each frame until the fetch has ended
 * and no director transition is running. It fades out the three fetch dots and fades in each
 * label, with real values when the data is verified, or with '?' and the offline picture when it
 * is not. If no fetch starts, bind stops the dots and lays '?' into the labels at once.
 */
package unnamed;

public class StatsScene extends BaseScene {
   private TextLabel rankLabel;
   private TextLabel percentLabel;
   private TextLabel titleLabel;
   private SpriteHolder offlinePicture;
   private SpriteHolder waitPicture;
   private SpriteHolder fetchDot1;
   private SpriteHolder fetchDot2;
   private SpriteHolder fetchDot3;
   private DualAreaHandler facebookButton;
   private DualAreaHandler twitterButton;
   private DualAreaHandler plusButton;
   /**
    * True only between a fetch starting in bind and its result being shown by tick; reset clears
    * it too.
    */
   private boolean awaitingFetch;
   /**
    * One-character text that stands in for rank, percent and title whenever no verified data is
    * available.
    */
   private char[] placeholderText = new char[]{'?'};

   @Override
   public void tick() {
      // While a fetch is still running or the director has started, the reveal waits for a later
      // frame.
      if(this.awaitingFetch && !UserDataStore.fetching && !Director.started) {
         if(UserDataStore.verified) {
            this.fetchDot1.getSprite().start(1.0D, 0.0D, 0.1f, true, true);
            this.fetchDot2.getSprite().start(1.0D, 0.0D, 0.1f, true, true);
            this.fetchDot3.getSprite().start(1.0D, 0.0D, 0.1f, true, true);
            this.rankLabel.update();
            this.rankLabel.show();
            // The sprite count is read after update, so every sprite of the refreshed text fades
            // in over 0.2 s.
            int count = this.rankLabel.sprites.size();

            for(int i = 0; i < count; ++i) {
               ((Element)this.rankLabel.sprites.get(i)).start(0.0D, 1.0D, 0.2f, true, false);
            }

            this.percentLabel.update();
            this.percentLabel.show();
            count = this.percentLabel.sprites.size();

            for(int i = 0; i < count; ++i) {
               ((Element)this.percentLabel.sprites.get(i)).start(0.0D, 1.0D, 0.2f, true, false);
            }

            this.titleLabel.update();
            this.titleLabel.show();
            count = this.titleLabel.sprites.size();

            for(int i = 0; i < count; ++i) {
               ((Element)this.titleLabel.sprites.get(i)).start(0.0D, 1.0D, 0.2f, true, false);
            }
         } else {
            this.fetchDot1.getSprite().start(1.0D, 0.0D, 0.1f, true, true);
            this.fetchDot2.getSprite().start(1.0D, 0.0D, 0.1f, true, true);
            this.fetchDot3.getSprite().start(1.0D, 0.0D, 0.1f, true, true);
            // The placeholder is one character long, so only sprite 0 of each label is started
            // below.
            this.rankLabel.relayout(this.placeholderText, this.placeholderText.length);
            this.rankLabel.show();
            ((Element)this.rankLabel.sprites.get(0)).start(0.0D, 1.0D, 0.2f, true, false);
            this.percentLabel.relayout(this.placeholderText, this.placeholderText.length);
            this.percentLabel.show();
            ((Element)this.percentLabel.sprites.get(0)).start(0.0D, 1.0D, 0.2f, true, false);
            this.titleLabel.relayout(this.placeholderText, this.placeholderText.length);
            this.titleLabel.show();
            ((Element)this.titleLabel.sprites.get(0)).start(0.0D, 1.0D, 0.2f, true, false);
            // The offline picture appears only in this unverified branch.
            this.offlinePicture.show();
         }

         // Cleared in both branches, so the reveal runs once for each fetch started in bind.
         this.awaitingFetch = false;
      }

   }

   @Override
   public void bind() {
      AdManager.showTopAd();
      // These casts depend on the order in which the scene's label, picture and region lists are
      // filled; changing that order breaks them.
      this.rankLabel = (TextLabel)this.labels.get(5);
      this.percentLabel = (TextLabel)this.labels.get(6);
      this.titleLabel = (TextLabel)this.labels.get(7);
      this.offlinePicture = (SpriteHolder)this.pictures.get(4);
      this.waitPicture = (SpriteHolder)this.pictures.get(5);
      this.fetchDot1 = (SpriteHolder)this.pictures.get(1);
      this.fetchDot2 = (SpriteHolder)this.pictures.get(2);
      this.fetchDot3 = (SpriteHolder)this.pictures.get(3);
      this.facebookButton = (DualAreaHandler)this.regions.get(1);
      this.twitterButton = (DualAreaHandler)this.regions.get(2);
      this.plusButton = (DualAreaHandler)this.regions.get(3);
      ((TextLabel)this.labels.get(4)).update();
      this.facebookButton.activate();
      this.twitterButton.activate();
      this.plusButton.activate();
      this.facebookButton.hide();
      this.twitterButton.hide();
      this.plusButton.hide();
      // When the fetch starts, the results stay hidden for tick to reveal. When it doesn't, the
      // dots are stopped and '?' is laid out at once.
      if(UserDataStore.startUserFetch()) {
         this.offlinePicture.getSprite().stop();
         this.waitPicture.getSprite().stop();
         this.rankLabel.hide();
         this.percentLabel.hide();
         this.titleLabel.hide();
         this.awaitingFetch = true;
      } else {
         this.fetchDot1.getSprite().stop();
         this.fetchDot2.getSprite().stop();
         this.fetchDot3.getSprite().stop();
         this.rankLabel.relayout(this.placeholderText, this.placeholderText.length);
         this.percentLabel.relayout(this.placeholderText, this.placeholderText.length);
         this.titleLabel.relayout(this.placeholderText, this.placeholderText.length);
         this.offlinePicture.getSprite().stop();
      }

   }

   @Override
   public void reset() {
      // Without this, a tick after leaving the scene could still reveal a pending fetch result.
      this.awaitingFetch = false;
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
