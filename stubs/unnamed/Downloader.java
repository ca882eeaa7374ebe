// Stand-in for the game's HTTP download helper (not rebuilt here): GETs a URL through a proxy, returns the body.
package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.LinkedHashMap;

public final class Downloader {
    private Downloader() {
    }

    public static byte[] download(Object[] args) throws Exception {
        URL url = new URL((String) args[0]);
        HttpRequest request = new HttpRequest(url.toString(), url.getPort(), (Proxy) args[1], "GET", url.getHost(), url.getPath(), new LinkedHashMap(), null);
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl(new Object[0])).openConnection(request.getProxy(new Object[0]));
        connection.setRequestMethod(request.getMethod(new Object[0]));
        request.setStatus(new Object[]{connection.getResponseCode()});
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
