/*
 * Background job from TextureRegistry.startBackgroundCheck that downloads the four texture files
 * for Constants.textureName, checks them together with TextureRegistry.verifyFiles, and reports
 * through TextureRegistry's static loadStatus, ready and loading fields.
 */
package unnamed;

import java.io.File;

public class TextureVerifyTask implements Runnable
{
	@Override
	public void run()
	{
		// -1 marks the run as in progress until it ends at 0 (verified) or 2 (download or check
		// failed).
		TextureRegistry.loadStatus = -1;

		String mainMenuColorTexFileName = "mainmenu_" + Constants.textureName + "_rgb";
		String mainMenuAlphaTexFileName = "mainmenu_" + Constants.textureName + "_alpha";
		String inGameColorTexFileName = "ingame_" + Constants.textureName + "_rgb";
		String inGameAlphaTexFileName = "ingame_" + Constants.textureName + "_alpha";

		// The && chain stops at the first failed download, so later files are not fetched and
		// status becomes 2.
		if(HttpHelper.downloadFile(inGameColorTexFileName) == true && HttpHelper.downloadFile(mainMenuAlphaTexFileName) == true && HttpHelper.downloadFile(inGameAlphaTexFileName) == true && HttpHelper.downloadFile(mainMenuColorTexFileName) == true)
		{
			// Data files downloaded

			File mainMenuColorTextureFile = AppGlobals.context.getFileStreamPath(mainMenuColorTexFileName);
			File mainMenuAlphaTextureFile = AppGlobals.context.getFileStreamPath(mainMenuAlphaTexFileName);
			File inGameColorTextureFile = AppGlobals.context.getFileStreamPath(inGameColorTexFileName);
			File inGameAlphaTextureFile = AppGlobals.context.getFileStreamPath(inGameAlphaTexFileName);

			if(TextureRegistry.verifyFiles(mainMenuColorTextureFile, mainMenuAlphaTextureFile, inGameColorTextureFile, inGameAlphaTextureFile) == true)
			{
				TextureRegistry.ready = true;
				TextureRegistry.loadStatus = 0;
			}
			else
			{
				TextureRegistry.ready = false;
				TextureRegistry.loadStatus = 2;
			}
		}
		else
		{
			TextureRegistry.ready = false;
			TextureRegistry.loadStatus = 2;
		}

		// Cleared last, after ready and loadStatus are set, so loading reads true until both hold
		// their final values.
		TextureRegistry.loading = false;
	}
}
