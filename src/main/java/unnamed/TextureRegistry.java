package unnamed;

import android.content.res.XmlResourceParser;

import com.jering.vinealley.R;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * Manages the game's texture atlas. Picks the texture set for the
 * screen size, downloads and verifies its files when needed, and
 * provides per-image crop data for UV mapping.
 *
 * Two texture maps exist (mainmenu and ingame), each with an rgb
 * and an alpha file, checked against a stored hash. A slot system
 * stores the crop rect of each image in use.
 */
public class TextureRegistry
{
	// ------------------------------------------------------------------
	// Loading state — 0 = success, -1 = in progress or handled, 1 = no network, 2 = failed.
	// ready/loading flags track the texture files.
	// ------------------------------------------------------------------
	public static int loadStatus;
	public static boolean ready;
	public static boolean loading;
	public static ArrayList textureCrops;

	// ------------------------------------------------------------------
	// Slot system — each slot stores 4 doubles
	// (left, bottom, right, top) for UV coordinate mapping.
	// ------------------------------------------------------------------
	public static double slotRects[] = new double[100*4];
	public static int usedSlots;

	/**
	 * Picks the texture map variant for the device resolution and
	 * checks its files. If files are missing or fail verification,
	 * triggers a background download task when a network is available.
	 */
	public TextureRegistry()
	{
		ready = false;
		loading = false;

		// Pick the texture variant (resolution bucket) whose pixel count is
		// closest to but >= the current display. This ensures enough detail
		// for the target screen without excessive assets.
		String bestName = null;
		String bestHash = null;

		int width = 0;
		int height = 0;
		double diff, screenArea = AppGlobals.screenWidth * AppGlobals.screenHeight;
		double minDiff = 9.99999999E08; // Upper bound sentinel
		
		XmlResourceParser xmlParser;
		XmlResourceParser parser;
		int eventType;
	
		xmlParser = AppGlobals.context.getResources().getXml(R.xml.textures);
		parser = xmlParser;

		try
		{
			// Walk textures.xml looking for <types> section
			eventType = parser.getEventType();
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				if(eventType == XmlPullParser.START_TAG && parser.getName().equals("types"))
				{
					// Read all <type> entries within <types>
					while(!(eventType == XmlPullParser.END_TAG && parser.getName().equals("types")))
					{
						// Each <type> has width, height, name, hash attributes
						if(eventType == XmlPullParser.START_TAG && parser.getName().equals("type"))
						{
							width = parser.getAttributeIntValue(null, "width", 0);
							height = parser.getAttributeIntValue(null, "height", 0);

							diff = (width * height) - screenArea;

							if(diff >= 0 && diff < minDiff)
							{
								bestName = parser.getAttributeValue(null, "name");
								bestHash = parser.getAttributeValue(null, "hash");
								minDiff = diff;
							}
						}
						eventType = parser.next();
					}
				}
				eventType = parser.next();
			}
		}
		catch(Exception e) { throw new ResourceException(); }
		finally { xmlParser.close(); }

		// Use the smallest texture set that is at least the size of the screen,
		// so that the game does not appear pixelated.
		
		Constants.textureName = bestName;
		Constants.textureHash = bestHash;
		
		File mainMenuColorTextureFile = AppGlobals.context.getFileStreamPath("mainmenu_" + Constants.textureName + "_rgb");
		File mainMenuAlphaTextureFile = AppGlobals.context.getFileStreamPath("mainmenu_" + Constants.textureName + "_alpha");
		File inGameColorTextureFile = AppGlobals.context.getFileStreamPath("ingame_" + Constants.textureName + "_rgb");

		File inGameAlphaTextureFile = AppGlobals.context.getFileStreamPath("ingame_" + Constants.textureName + "_alpha");

		// All texture files exist on the device, so verify them first, before using them.
		if((mainMenuColorTextureFile.exists() == true && mainMenuAlphaTextureFile.exists() == true) && (inGameColorTextureFile.exists() == true && inGameAlphaTextureFile.exists() == true))
		{
			if(verifyFiles(mainMenuColorTextureFile, mainMenuAlphaTextureFile, inGameColorTextureFile, inGameAlphaTextureFile)) TextureRegistry.ready = true;
			else
			{
				// Data has been tampered with. Download fresh from server.
				if(HttpHelper.isNetworkAvailable() == false)
				{
					TextureRegistry.ready = false;
					TextureRegistry.loadStatus = 1;
				}
				else
				{
					TextureRegistry.ready = false;
					startBackgroundCheck();
				}
			}
		}
		else // Need to get files from the server
		{
			if(HttpHelper.isNetworkAvailable() == false)
			{
				TextureRegistry.ready = false;
				TextureRegistry.loadStatus = 1;
			}
			else
			{
				TextureRegistry.ready = false;
				startBackgroundCheck();
			}
		}
	}

	public static FrameData findTexture(int identity)
	{
		FrameData frame = null;
		
		for(int h = 0, size = textureCrops.size(); h < size; h++)
		{
			if(((FrameData)textureCrops.get(h)).identity == identity)
			{
				frame = ((FrameData)textureCrops.get(h));
				break;
			}
		}
		
		if(frame == null) throw new NotFoundException();
		else return frame;
	}

	// Downloads the texture files in the background and verifies them.

	public static void startBackgroundCheck()
	{
		loading = true;
		Thread thread = new Thread(new TextureVerifyTask());
		thread.start();
	}

	public static void copySlot(double[] out, int slotIndex)
	{
		int offset = slotIndex * 4;

		out[0] = slotRects[offset + 0];
		out[1] = slotRects[offset + 1];
		out[2] = slotRects[offset + 2];
		out[3] = slotRects[offset + 3];
	}

	// Checks whether the given data files have been tampered with or not.

	public static boolean verifyFiles(File mainMenuColorTextureFile, File mainMenuAlphaTextureFile, File inGameColorTextureFile, File inGameAlphaTextureFile)
	{
		boolean result = true;

		try
		{
			String dataFileContents = Utils.readAll(new FileInputStream(inGameAlphaTextureFile));
			dataFileContents += Utils.readAll(new FileInputStream(inGameColorTextureFile));
			dataFileContents += Utils.readAll(new FileInputStream(mainMenuAlphaTextureFile));
			dataFileContents += Utils.readAll(new FileInputStream(mainMenuColorTextureFile));

			MessageDigest messageDigest = MessageDigest.getInstance(new String(new byte[]{}));
			byte[] encodedMessageBytes = messageDigest.digest(dataFileContents.getBytes());
			String dataFileMessageDigest = Utils.toHex(encodedMessageBytes);

			result = dataFileMessageDigest.equals(Constants.textureHash);
		}
		catch(Exception e) { result = false; }

		return result;
	}

	public int indexOfImage(String name)
	{
		if(textureCrops != null)
		{
			for(int h = 0, size = textureCrops.size(); h < size; h++)
			{
				if(((FrameData)textureCrops.get(h)).name.equals(name))
				{
					return ((FrameData)textureCrops.get(h)).identity;
				}
			}
		}

		throw new NotFoundException();
	}

	/**
	 * Maps an image identity to a texture slot index.
	 * If the image already occupies a slot, returns that index.
	 * Otherwise assigns the next available slot and stores
	 * the image's UV crop rect in the slot array.
	 * @param identity The image identity to look up.
	 * @return The texture slot index.
	 */
	public int getSlotIndex(int identity)
	{
		int slotIndex = -1;

		FrameData imageRef = findTexture(identity);

		if(imageRef.slotIndex == -1)
		{
			imageRef.slotIndex = usedSlots;

			int offset = usedSlots * 4;

			ensureCapacity(offset);

			slotRects[offset + 0] = imageRef.cropLeft;
			slotRects[offset + 1] = imageRef.cropBottom;
			slotRects[offset + 2] = imageRef.cropRight;
			slotRects[offset + 3] = imageRef.cropTop;

			slotIndex = usedSlots++;
		}
		else slotIndex = imageRef.slotIndex;

		return slotIndex;
	}

	/** Clears all loaded texture crop data. */
	public void clearImages()
	{
		textureCrops = null;
	}

	public void loadTextureMap(String textureId)
	{
		FrameData imageRef;
		XmlResourceParser xmlParser = AppGlobals.context.getResources().getXml(R.xml.images);
		XmlResourceParser parser = xmlParser;
		textureCrops = new ArrayList();

		int eventType, identity, fitOption, width, height, firstValue, secondValue;
		String name;
		float left, bottom, right, top;

		try
		{
			eventType = parser.getEventType();
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				// Start of first section
				if(eventType == XmlPullParser.START_TAG && parser.getName().equals("texturemap"))
				{
					if(textureId.equals(parser.getAttributeValue(null, "name")))
					{
						while(!(eventType == XmlPullParser.END_TAG && parser.getName().equals("texturemap")))
						{
							if(eventType == XmlPullParser.START_TAG && parser.getName().equals("imagecropdata"))
							{
								name = parser.getAttributeValue(null, "name");
								left = Float.parseFloat(parser.getAttributeValue(null, "cropleft"));
								bottom = Float.parseFloat(parser.getAttributeValue(null, "cropbtm"));
								right = Float.parseFloat(parser.getAttributeValue(null, "cropright"));
								top = Float.parseFloat(parser.getAttributeValue(null, "croptop"));
								width = parser.getAttributeIntValue(null, "cropwidth", -1);
								height = parser.getAttributeIntValue(null, "cropheight", -1);

								imageRef = new FrameData(name);
								imageRef.setCrop(left, bottom, right, top, width, height);
								textureCrops.add(imageRef);
							}

							eventType = parser.next();
						}
					}
				}

				// Start of second section
				if(eventType == XmlPullParser.START_TAG && parser.getName().equals("permanentdata"))
				{
					for(int k = 0, size = textureCrops.size(); !(eventType == XmlPullParser.END_TAG && parser.getName().equals("permanentdata")); )
					{
						if(eventType == XmlPullParser.START_TAG && parser.getName().equals("imagepermanentdata"))
						{
							name = parser.getAttributeValue(null, "name");
							identity = parser.getAttributeIntValue(null, "identity", -1);
							firstValue = parser.getAttributeIntValue(null, "", -1);
							secondValue = parser.getAttributeIntValue(null, "", -1);
							fitOption = parser.getAttributeIntValue(null, "fitoption", -1);

							for(k = 0; k < size; k++)
							{
								if(((FrameData)textureCrops.get(k)).name.equals(name))
								{
									((FrameData)textureCrops.get(k)).setPermanentData(firstValue, secondValue, identity, fitOption);
									break;
								}
							}
						}

						eventType = parser.next();
					}
				}
				eventType = parser.next();
			}
		}
		catch(Exception e) { throw new ResourceException(); }
		finally { xmlParser.close(); }
	}

	/**
	 * Resets the slot system so all slots are assigned fresh.
	 * Recreates the rect array to default size.
	 */
	public void reset()
	{
		slotRects = new double[100*4];
		usedSlots = 0;
	}

	/**
	 * Ensures the slot rects array has capacity for the given
	 * offset. Grows the array by 20 entries if needed.
	 * @param endOffset The offset needed.
	 */
	public void ensureCapacity(int endOffset)
	{
		if(endOffset >= slotRects.length)
		{
			double[] newRects = new double[slotRects.length + 20];

			System.arraycopy(slotRects, 0, newRects, 0, slotRects.length);

			slotRects = newRects;
		}
	}
}
