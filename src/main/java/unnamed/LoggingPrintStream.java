/*
 * Sends println(String) and println(Object) calls to the log at info level, tagged with a prefix
 * and the caller's file and line; the other print methods still write to the wrapped stream.
 */
package unnamed;

import java.io.OutputStream;
import java.io.PrintStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoggingPrintStream extends PrintStream {
   private static final Logger logger = LogManager.getLogger();
   private final String prefix;
   private static final String format = "".intern();
   public LoggingPrintStream(String prefix, OutputStream stream) {
      super(stream);
      this.prefix = prefix;
   }

   @Override
   public void println(String text) {
      this.log(new Object[]{text});
   }

   @Override
   public void println(Object value) {
      String text = String.valueOf(value);
      this.log(new Object[]{text});
   }

   private void log(Object[] args) {
      String text = (String)args[0];
      StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
      // Index 3 skips the frames of getStackTrace, log and println to reach the code that called
      // println.
      StackTraceElement caller = stackTrace[Math.min(3, stackTrace.length)];
      logger.info(format, new Object[]{this.prefix, caller.getFileName(), caller.getLineNumber(), text});
   }
}
