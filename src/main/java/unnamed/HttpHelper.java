package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/**
 * The game's server calls. The scheme, host and port come from the system property game.server
 * (default http://localhost:8080); a URL the code names keeps only its path.
 */
public class HttpHelper {
    public static final String SERVER = "game.server";

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppGlobals.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private static HttpURLConnection open(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(SERVER, "http://localhost:8080") + path).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        return connection;
    }

    /**
     * Posts body as a form and returns the reply, or "0" when the server can't be reached or
     * answers with an error.
     */
    public static String postForm(String url, String body) {
        try {
            HttpURLConnection connection = open(URI.create(url).getRawPath());
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "0";
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            Utils.copy(connection.getInputStream(), reply);
            return reply.toString("UTF-8");
        } catch (IOException e) {
            return "0";
        }
    }

    /**
     * Fetches the file name from the server into the app's files folder; false when that fails.
     */
    public static boolean downloadFile(String name) {
        try {
            HttpURLConnection connection = open("/" + name);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            Utils.copy(connection.getInputStream(), new FileOutputStream(AppGlobals.context.getFileStreamPath(name)));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
