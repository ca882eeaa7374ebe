/*
 * Downloads one URL on its own thread through the current session's proxy, then passes the URL,
 * the bytes and a null error to the callback.
 */
package unnamed;

public class ProxyFetchThread extends Thread {
   private String url = null;
   private FetchCallback callback = null;
   public ProxyFetchThread(String url, FetchCallback callback) {
      this.url = url;
      this.callback = callback;
   }

   @Override
   public void run() {
      try {
         byte[] data = Downloader.download(new Object[]{this.url, GameSession.getInstance(new Object[0]).getProxy(new Object[0])});
         Throwable error = null;
         this.callback.onResult(new Object[]{this.url, data, error});
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public String getUrl(Object[] args) {
      return this.url;
   }

   public FetchCallback getCallback(Object[] args) {
      return this.callback;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
