/*
 * Static string helper whose join places the separator only between neighbouring elements.
 */
package app.order.listeners;

import java.util.Iterator;

 public class StringUtils2 {
        // 自定义join方法
        public static String join(CharSequence separator, Iterable<? extends CharSequence> elements) {
            StringBuilder sb = new StringBuilder();
            Iterator<? extends CharSequence> iterator = elements.iterator();

            // The first element is appended bare, and each later element follows a separator. For
            // example, ["a","b","c"] with "," gives "a,b,c", and an empty iterable gives an empty
            // string.
            if (iterator.hasNext()) {
                sb.append(iterator.next());

                while (iterator.hasNext()) {
                    sb.append(separator);
                    sb.append(iterator.next());
                }
            }

            return sb.toString();
        }
    }
