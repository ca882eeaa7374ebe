/*
 * A fixed style with no formatting: every getter returns null or false, every setter throws
 * UnsupportedOperationException, and toString gives Style.ROOT. Because nothing can change its
 * state, copy and deepCopy return this same instance.
 */
package unnamed;

final class RootStyle extends Style {
   private static final String rootName;

   // decodes the obfuscated string constant
   static {
      // Each character is XORed with 26 XOR a mask chosen by index % 7; when decode starts false,
      // the first pass only runs the length check, then decode is set, so each character is
      // processed once before the break.
      char[] chars = "".toCharArray();
      int index = 0;
      boolean decode = chars.length == 1;
      while (true) {
         if (decode) {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 120;
                  break;
               case 1:
                  mask = 5;
                  break;
               case 2:
                  mask = 49;
                  break;
               case 3:
                  mask = 112;
                  break;
               case 4:
                  mask = 93;
                  break;
               case 5:
                  mask = 30;
                  break;
               default:
                  mask = 80;
                  break;
            }
            chars[index] = (char)(chars[index] ^ (26 ^ mask));
            index++;
         }

         if (chars.length <= index) {
            break;
         }

         decode = true;
      }

      // intern returns the canonical pooled copy of the result.
      rootName = new String(chars).intern();
   }

   @Override
   public TextColor getColor(Object[] args) {
      return null;
   }

   public boolean isBold(Object[] args) {
      return false;
   }

   public boolean isItalic(Object[] args) {
      return false;
   }

   public boolean isStrikethrough(Object[] args) {
      return false;
   }

   public boolean isUnderlined(Object[] args) {
      return false;
   }

   public boolean isObfuscated(Object[] args) {
      return false;
   }

   @Override
   public ClickEvent getClickEvent(Object[] args) {
      return null;
   }

   @Override
   public HoverEvent getHoverEvent(Object[] args) {
      return null;
   }

   @Override
   public String getInsertion(Object[] args) {
      return null;
   }

   @Override
   public Style setColor(Object[] args) {
      // Each setter casts args[0] before throwing, so a wrongly typed argument fails with
      // ClassCastException rather than UnsupportedOperationException.
      TextColor color = (TextColor)args[0];
      throw new UnsupportedOperationException();
   }

   @Override
   public Style setBold(Object[] args) {
      Boolean value = (Boolean)args[0];
      throw new UnsupportedOperationException();
   }

   @Override
   public Style setItalic(Object[] args) {
      Boolean value = (Boolean)args[0];
      throw new UnsupportedOperationException();
   }

   @Override
   public Style setStrikethrough(Object[] args) {
      Boolean value = (Boolean)args[0];
      throw new UnsupportedOperationException();
   }

   @Override
   public Style setUnderlined(Object[] args) {
      Boolean value = (Boolean)args[0];
      throw new UnsupportedOperationException();
   }

   @Override
   public Style setObfuscated(Object[] args) {
      Boolean value = (Boolean)args[0];
      throw new UnsupportedOperationException();
   }

   @Override
   public Style setClickEvent(Object[] args) {
      ClickEvent event = (ClickEvent)args[0];
      throw new UnsupportedOperationException();
   }

   @Override
   public Style setHoverEvent(Object[] args) {
      HoverEvent event = (HoverEvent)args[0];
      throw new UnsupportedOperationException();
   }

   @Override
   public Style setParent(Object[] args) {
      Style parent = (Style)args[0];
      throw new UnsupportedOperationException();
   }

   @Override
   public String toString() {
      return "Style.ROOT";
   }

   @Override
   public Style copy(Object[] args) {
      // Returning this is enough because no method alters the instance; a caller that tries to
      // change a copy still hits the throwing setters.
      return this;
   }

   @Override
   public Style deepCopy(Object[] args) {
      return this;
   }

   @Override
   public String getFormattingCode(Object[] args) {
      // An empty string, so appending this formatting code adds no characters.
      return "";
   }
}
