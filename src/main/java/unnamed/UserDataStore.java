package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;

/**
 * Persistent user data: the save token, the checksum file and the
 * preference values.
 *
 * The save token is a hash chain binding the high score, world rank and
 * top percent to the device id. Tokens that fail validation are replaced
 * by a fresh one on load.
 */
public class UserDataStore
{
	// ------------------------------------------------------------------
	// Game state.
	// Synced from token on load, flushed back on save.
	// ------------------------------------------------------------------
	private static int highScore;
	public static int worldRank;
	public static int topPercent;
	public static String tierName;

	/** Raw token string — the authoritative save data. */
	public static String token = null;
	public static String salt;
	public static String deviceId;

	public static int gamesSinceRatePrompt;
	public static int gamesSinceSharePrompt;
	public static boolean sharePromptEnabled;
	public static boolean ratePromptEnabled;

	public static boolean fetching;
	public static boolean verified;
	public static boolean dirty;
	public static boolean checksumNew;
	public static boolean checksumPending;
	public static int pendingScore;

	// ------------------------------------------------------------------
	// Storage — preferences (settings) + token file + checksum file.
	// ------------------------------------------------------------------
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private static File dataFile;
	private static File checksumFile;
	public static String separator;

	private static byte[] fallbackIdBytes = new byte[32];
	private static byte[] fallbackToken = new byte[173];
	private static byte[] separatorBytes = {65}; // "A" - token field delimiter
	private static byte[] readMode = {114}; // "r" - file read mode flag
	private static byte[] tierText1 = {};
	private static byte[] tierText2 = {};
	private static byte[] tierText3 = {};
	private static byte[] tierText4 = {};
	private static byte[] tierText5 = {};
	private static byte[] tierText6 = {};

	/**
	 * Initializes the user data store. Reads preferences, loads
	 * the save token from disk, and marks fetching, verification
	 * and dirty states as false.
	 */
	public UserDataStore()
	{
		prefs = AppGlobals.context.getSharedPreferences("001", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();

		sharePromptEnabled = prefs.getBoolean("002", true);
		ratePromptEnabled = prefs.getBoolean("003", true);

		gamesSinceRatePrompt = prefs.getInt("004", 0);
		gamesSinceSharePrompt = prefs.getInt("005", 0);
		java.util.Arrays.fill(fallbackIdBytes, (byte)48); // 48 = "0"
		java.util.Arrays.fill(fallbackToken, (byte)48); // 48 = "0"
		fallbackToken[169] = 65; // "A"
		fallbackToken[171] = 65; // "A"
		salt = getSalt();
		deviceId = computeDeviceId();
		fetching = false;
		verified = false;
		dirty = false;
		dataFile = new File(AppGlobals.context.getFilesDir(), "000");
		checksumFile = new File(AppGlobals.context.getFilesDir(), "006");

		separator = new String(separatorBytes);

		load();
	}

	/** Returns the current personal best score. */
	public static int getHighScore() { return highScore; }

	/**
	 * Build a save token. Generates a random salt internally.
	 */
	public static String buildToken(int score, int worldRank, int topPercent, String deviceId)
	{
		return buildTokenWithSalt(score, worldRank, topPercent, deviceId, Utils.randomHex(8));
	}

	/**
	 * Full token generation with caller-supplied salt.
	 */
	public static String buildTokenWithSalt(int score, int worldRank, int topPercent, String deviceId, String salt)
	{
		String token = "";

		try
		{
			MessageDigest messageDigest = MessageDigest.getInstance(new String(new byte[]{}));
			String partA = (UserDataStore.salt).substring(0, UserDataStore.salt.length()/2) + score + worldRank + topPercent + (UserDataStore.salt).substring(UserDataStore.salt.length()/2, UserDataStore.salt.length()) + deviceId;
			byte[] encodedMessageBytesPartA = messageDigest.digest(partA.getBytes());
			String partAMessageDigest = Utils.toHex(encodedMessageBytesPartA);

			String partB = partAMessageDigest.substring(0, partAMessageDigest.length()/2) + salt.substring(salt.length()/2, salt.length()) + partAMessageDigest.substring(partAMessageDigest.length()/2, partAMessageDigest.length()) + salt.substring(0, salt.length()/2);
			byte[] encodedMessageBytesPartB = messageDigest.digest(partB.getBytes());
			String partBMessageDigest = Utils.toHex(encodedMessageBytesPartB);

			token = deviceId + salt + partBMessageDigest + score + separator + worldRank + separator + topPercent;
		}
		catch(Exception e)
		{
			Utils.logError("Error 004");

			token = new String(fallbackToken);
		}

		return token;
	}

	/**
	 * Validates a save token by reconstructing the hash chain
	 * and comparing against the digest embedded in the token.
	 */
	public static boolean isValid(String token)
	{
		boolean valid = true;

		try
		{
			String deviceId = extractHash(token);
			String salt = extractCheck(token);
			String newToken = buildTokenWithSalt(parseHighScore(token), parseWorldRank(token), parseTopPercent(token), deviceId, salt);
			String oldDigest = extractDigest(token);
			String newDigest = extractDigest(newToken);

			if(newDigest.equals(oldDigest) == true && deviceId.equals(UserDataStore.deviceId) == true) { /* no-op */ }
			else valid = false;
		}
		catch(Exception e) { valid = false; }

		return valid;
	}

	/** Maps a top percent to a tier name. */
	public static String tierForPercent(int topPercent)
	{
		String tier = null;

		if(topPercent <= 1) tier = new String(tierText1);
		else if(topPercent <= 20) tier = new String(tierText2);
		else if(topPercent <= 40) tier = new String(tierText3);
		else if(topPercent <= 60) tier = new String(tierText4);
		else if(topPercent <= 80) tier = new String(tierText5);
		else if(topPercent <= 100)tier = new String(tierText6);

		return tier;
	}

	public static String extractHash(String token) { return token.substring(0, 32); }

	static void saveToken(boolean build)
	{
		try
		{
			if(build)
				token = UserDataStore.buildToken(UserDataStore.highScore, UserDataStore.worldRank, UserDataStore.topPercent, UserDataStore.deviceId);

			FileOutputStream fileOutputStream = new FileOutputStream(dataFile);
			fileOutputStream.write(token.getBytes());
			fileOutputStream.close();
		}
		catch(Exception e) { Utils.logError("Error 000"); }
	}

	public static String extractCheck(String token) { return token.substring(32, 40); }
	public static String extractDigest(String token) { return token.substring(40, 168); }
	public static int parseHighScore(String token) { return Integer.parseInt(token.substring(168, token.length()).split(separator)[0]); }

	/** Starts a background fetch of the user token; returns false without a network. */
	public static boolean startUserFetch()
	{
		boolean result = true;

		if(HttpHelper.isNetworkAvailable())
		{
			if(fetching == false)
			{
				fetching = true;
				Thread thread = new Thread(new UserFetchTask());
				thread.start();
			}
		}
		else result = false;

		return result;
	}

	public static int parseWorldRank(String token) { return Integer.parseInt(token.substring(168, token.length()).split(separator)[1]); }

	private void load()
	{
		if(dataFile.exists() == false)
			writeToken();

		String fileContents = readToken();

		if(isValid(fileContents) == false)
		{
			writeToken();
			fileContents = readToken();
		}

		UserDataStore.highScore = UserDataStore.parseHighScore(fileContents);
		UserDataStore.worldRank = UserDataStore.parseWorldRank(fileContents);
		UserDataStore.topPercent = UserDataStore.parseTopPercent(fileContents);
		UserDataStore.tierName = UserDataStore.tierForPercent(UserDataStore.topPercent);
		token = fileContents;

		if(checksumFile.exists() == false)
		{
			writeChecksum();
			checksumNew = true;
		}
		else checksumNew = isChecksumStale();
	}

	public static int parseTopPercent(String token) { return Integer.parseInt(token.substring(168, token.length()).split(separator)[2]); }

	private static void saveChecksum()
	{
		try
		{
			MessageDigest messageDigest = MessageDigest.getInstance(new String(new byte[]{}));
			FileOutputStream fileOutputStream = new FileOutputStream(checksumFile);

			if(checksumNew)
			{
				fileOutputStream.write(messageDigest.digest(("0" + deviceId + salt).getBytes()));
				fileOutputStream.close();
			}
			else
			{
				fileOutputStream.write(messageDigest.digest(("1" + deviceId + salt).getBytes()));
				fileOutputStream.close();
			}
		}
		catch(Exception e) { Utils.logError("Error 000"); }
	}

	private boolean isChecksumStale()
	{
		boolean stale = true;

		try
		{
			RandomAccessFile randomAccessFile = new RandomAccessFile(checksumFile, new String(readMode));
			byte[] storedDigest = new byte[(int)randomAccessFile.length()];
			randomAccessFile.readFully(storedDigest);
			randomAccessFile.close();

			MessageDigest messageDigest = MessageDigest.getInstance(new String(new byte[]{}));
			byte[] computedHash = messageDigest.digest(("1" + deviceId + salt).getBytes());

			if(java.util.Arrays.equals(storedDigest, computedHash) == true) { stale = false; }
			else stale = true;
		}
		catch(Exception e)
		{
			// Checksum could not be read: write a fresh one
			writeChecksum();
			Utils.logError("Error 001");
		}

		return stale;
	}

	private void writeChecksum()
	{
		try
		{
			MessageDigest messageDigest = MessageDigest.getInstance(new String(new byte[]{}));
			byte[] hash = messageDigest.digest(("0" + deviceId + salt).getBytes());
			FileOutputStream fileOutputStream = new FileOutputStream(checksumFile);
			fileOutputStream.write(hash);
			fileOutputStream.close();
		}
		catch(Exception e) { Utils.logError("Error 002"); }
	}

	private String readToken()
	{
		String fileContents;

		try
		{
			RandomAccessFile randomAccessFile = new RandomAccessFile(dataFile, new String(readMode));
			byte[] fileDataBytes = new byte[(int)randomAccessFile.length()];
			randomAccessFile.readFully(fileDataBytes);
			randomAccessFile.close();
			fileContents = new String(fileDataBytes);
		}
		catch(Exception e)
		{
			fileContents = buildToken(0,0,100, deviceId);
			Utils.logError("Error 001");
		}

		// Empty save file: fall back to a default token
		if(fileContents == null || fileContents.length() == 0)
			fileContents = buildToken(0,0,100, deviceId);

		return fileContents;
	}

	private void writeToken()
	{
		try
		{
			String token = buildToken(0,0,100, deviceId);

			FileOutputStream fileOutputStream = new FileOutputStream(dataFile);
			fileOutputStream.write(token.getBytes());
			fileOutputStream.close();
		}
		catch(Exception e) { Utils.logError("Error 002"); }
	}

	private static String computeDeviceId()
	{
		String androidId = Settings.Secure.getString(AppGlobals.context.getContentResolver(), Settings.Secure.ANDROID_ID) + salt;
		String deviceId = null;

		try
		{
			MessageDigest messageDigest = MessageDigest.getInstance(new String(new byte[]{}));
			byte[] androidIdBytes = androidId.getBytes();
			byte[] encodedMessageBytes = messageDigest.digest(androidIdBytes);
			deviceId = Utils.toHex(encodedMessageBytes);
		}
		catch(Exception e)
		{
			Utils.logError("Error 003");

			deviceId = new String(fallbackIdBytes);
		}

		return deviceId;
	}

	/**
	 * Submits a score after a game session. Updates the high score
	 * if the submitted value exceeds it. Returns true if the record
	 * was broken, false otherwise.
	 */
	public boolean submitScore(int score)
	{
		boolean broken = true;

		pendingScore = score;

		if(score > highScore)
		{
			highScore = score;
			dirty = true;
		}
		else broken = false;

		return broken;
	}

	/** Flushes the save token to disk without writing preferences. */
	public void flushPendingSave()
	{
		if(dirty)
		{
			saveToken(true);
			dirty = false;
		}
	}

	/**
	 * Persists all user state to disk. Saves the token (if dirty),
	 * the checksum (if pending), and all preference values.
	 */
	public void save()
	{
		if(dirty)
		{
			saveToken(true);
			dirty = false;
		}

		if(checksumPending)
		{
			saveChecksum();
			checksumPending = false;
		}

		prefsEditor.putBoolean("002", sharePromptEnabled);
		prefsEditor.putBoolean("003", ratePromptEnabled);
		prefsEditor.putInt("004", gamesSinceRatePrompt);
		prefsEditor.putInt("005", gamesSinceSharePrompt);
		prefsEditor.commit();
	}

	/**
	 * Returns the salt used in token and device id hashing.
	 * @return The salt string.
	 */
	public String getSalt()
	{
		return new StringBuilder().append(new char[] {}).toString();
	}
}
