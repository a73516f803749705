/*
 * Loads key=value text resources into a static table and looks them up by key. load reads the
 * named resource as UTF-8 one character at a time, and get returns the stored text, or the key
 * itself when it is missing. Pairs from several loads go into the same table, with a later
 * duplicate key replacing the earlier value.
 */
package com.telvozo.testme.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

public class Messages {
    /**
     * Set when load ends, also when it ends with an exception.
     */
    public static boolean loaded;

    private static Hashtable strings = new Hashtable();

    public static void load(final String baseName) throws IOException {
        try {
            final String resourceName = baseName + ".strings";
            final InputStream is = Messages.class.getResourceAsStream(resourceName);
            final InputStreamReader reader = new InputStreamReader(is, "UTF-8");
            try {
                // trim is true at the start of a key, a value and a line, so whitespace there is
                // skipped; blank lines are dropped the same way.
                boolean trim = true;
                StringBuffer sb = new StringBuffer();
                String key = null;
                for (int c = reader.read(); c != -1; c = reader.read()) {
                    // leading whitespace is skipped
                    if (trim && (c == ' ' || c == '\n' || c == '\r' || c == '\t')) {
                        continue;
                    }
                    switch (c) {
                        // Example: the line "title = Hello World" gives key "title" and, at the
                        // line break, the value "Hello World".
                        case '=':
                            key = sb.toString().trim();
                            sb.setLength(0);
                            trim = true;
                            break;

                        case '\r':
                        case '\n':
                            // Lines with no '=' are discarded, and a pair is stored only when a
                            // line break follows its value.
                            if (key != null) {
                                strings.put(key, sb.toString().trim());
                                key = null;
                            }
                            sb.setLength(0);
                            trim = true;
                            break;

                        default:
                            trim = false;
                            sb.append((char) c);
                            break;
                    }

                }

            } finally {
                reader.close();
            }
        } finally {
            loaded = true;
        }
    }

    public static String get(String key) {
        if (strings != null && strings.containsKey(key)) {
            return (String) strings.get(key);
        }
        System.out.println("Wrong resource key \"" + key + "\"");
        return key;
    }


}
