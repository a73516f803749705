/*
 * Keeps each image loaded, keyed by resource name, so repeated lookups return the same Image;
 * clear empties the table so later lookups load again. A failed load throws and caches nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public final class ImageCache {
	private static final Hashtable cache = new Hashtable();

	public static Image getImage(String name) throws IOException {
		Image image;
		if ((image = (Image)cache.get(name)) == null) {
			image = Image.createImage(name);
			cache.put(name, image);
		}
		
		return image;
	}
	
	public static void clear() {
		cache.clear();
	}
}
