/*
 * Defines the About screen: construction, through BaseScene, registers three tap listeners and a
 * key handler, each holding this scene so it can read the byte-array fields later. bind shows the
 * top ad each time the scene starts, while tick and reset do nothing.
 */
package unnamed;

public class AboutScene extends BaseScene {
   /**
    * Read by AboutWebListener and turned into a String only when its region is released.
    */
   byte[] homeUrl = new byte[]{(byte)104, (byte)116, (byte)116, (byte)112, (byte)58, (byte)47, (byte)47, (byte)119, (byte)119, (byte)119, (byte)46, (byte)115, (byte)116, (byte)117, (byte)100, (byte)105, (byte)111, (byte)46, (byte)101, (byte)120, (byte)97, (byte)109, (byte)112, (byte)108, (byte)101};
   byte[] licenseUrl = new byte[]{(byte)104, (byte)116, (byte)116, (byte)112, (byte)58, (byte)47, (byte)47, (byte)119, (byte)119, (byte)119, (byte)46, (byte)115, (byte)116, (byte)117, (byte)100, (byte)105, (byte)111, (byte)46, (byte)101, (byte)120, (byte)97, (byte)109, (byte)112, (byte)108, (byte)101, (byte)47, (byte)65, (byte)98, (byte)111, (byte)117, (byte)116, (byte)47, (byte)76, (byte)105, (byte)99, (byte)101, (byte)110, (byte)115, (byte)101};
   /**
    * Header name under which AboutWebListener puts UserDataStore.token in its browser intent.
    */
   byte[] dataKey = new byte[]{(byte)100, (byte)97, (byte)116, (byte)97};

   @Override
   public void tick() {
   }

   @Override
   public void bind() {
      AdManager.showTopAd();
   }

   @Override
   public void reset() {
   }

   @Override
   public void initControls() {
      // Runs inside the BaseScene constructor, before this class's field initializers; that is
      // fine because the listeners read the byte arrays only on release, when they are set.
      this.addInputListener(new AboutBackListener(this));
      this.addInputListener(new AboutWebListener(this));
      this.addInputListener(new AboutLicenseListener(this));
      this.keyListener = new AboutPanel(this);
   }
}
