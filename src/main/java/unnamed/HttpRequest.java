package unnamed;

import java.net.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
   private String url = null;
   private int port = 0;
   private Proxy proxy;
   private String method = null;
   private String host = null;
   private String path = null;
   private Map headers;
   private byte[] body;
   private int status;
   public static final String SECOND_CONSTANT;
   public static final String FOURTH_CONSTANT;
   public static final String THIRD_CONSTANT;
   public static final String FIFTH_CONSTANT;
   public static final String FIRST_CONSTANT;

   static {
      // decodes the string constants: each chunk is XOR-ed with a key and a seven-entry table
      String[] decoded = new String[5];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      char chunkLength = '\b';
      int pos = -1;
      int key = 58;
      boolean secondBlock = false;
      while(pos + 1 < dataLength) {
         pos++;
         char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
         int index = 0;
         do {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 110;
               break;
            case 1:
               mask = 99;
               break;
            case 2:
               mask = 84;
               break;
            case 3:
               mask = 50;
               break;
            case 4:
               mask = 105;
               break;
            case 5:
               mask = 119;
               break;
            default:
               mask = 9;
            }
            chars[index] = (char)(chars[index] ^ (key ^ mask));
            index++;
         } while(index < chars.length);

         decoded[count++] = new String(chars).intern();
         if((pos += chunkLength) < dataLength) {
            chunkLength = data.charAt(pos);
            continue;
         }

         if(secondBlock) {
            break;
         }

         data = "";
         dataLength = data.length();
         chunkLength = '\u0004';
         pos = -1;
         key = 98;
         secondBlock = true;
      }

      SECOND_CONSTANT = decoded[1];
      FOURTH_CONSTANT = decoded[3];
      FIFTH_CONSTANT = decoded[4];
      THIRD_CONSTANT = decoded[2];
      FIRST_CONSTANT = decoded[0];
   }

   public HttpRequest(String url, int port, Proxy proxy, String method, String host, String path, Map headers, byte[] body) {
      this.proxy = Proxy.NO_PROXY;
      this.headers = new LinkedHashMap();
      this.body = null;
      this.status = 0;
      this.url = url;
      this.port = port;
      this.proxy = proxy;
      this.method = method;
      this.host = host;
      this.path = path;
      this.headers = headers;
      this.body = body;
   }

   public String getUrl(Object[] args) {
      return this.url;
   }

   public int getPort(Object[] args) {
      return this.port;
   }

   public String getMethod(Object[] args) {
      return this.method;
   }

   public String getHost(Object[] args) {
      return this.host;
   }

   public String getPath(Object[] args) {
      return this.path;
   }

   public Map getHeaders(Object[] args) {
      return this.headers;
   }

   public byte[] getBody(Object[] args) {
      return this.body;
   }

   public int getStatus(Object[] args) {
      return this.status;
   }

   public void setStatus(Object[] args) {
      this.status = ((Integer)args[0]).intValue();
   }

   public Proxy getProxy(Object[] args) {
      return this.proxy;
   }
}
