/*
 * Draws text from a PNG glyph strip using metrics read from a shared binary resource. Characters
 * map to glyph slots by walking a fixed list of inclusive char ranges, and each slot holds an x, a
 * y and an advance width. The metrics and glyph height are static and are read only by the first
 * instance that finds them unloaded, while each instance loads its own image for the given name
 * and style. drawChar and stringWidth use the same advance rules, so measured widths match what is
 * drawn.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import com.telvozo.testme.GameCanvas;

/**
 * Класс для создания bitmap-шрифтов.
 */
public final class BitmapFont {
    /**
     * Slot numbers run through these ranges in order: ' ' to '~' fills slots 0 to 94, so the next
     * range starts at slot 95.
     */
    private static char[][] ranges = new char[][]{{' ', '~'}, {'\u00a0', '\u00bb'}, {'Ć', 'ž'}, {'Ё', 'Ё'},
            {'А', 'я'}, {'ё', 'ё'}};
    private static int glyphHeight;
    private static int[][] glyphs;
    private Image image;

    public BitmapFont(String name, String style) {
        try {
            image = Image.createImage("/" + name + "_" + style + ".png");
            loadGlyphs();
        } catch (IOException e) {
        }

    }

    /**
     * font.bin holds one byte of glyph height, then for each slot two shorts for x and y and a
     * byte storing the advance plus one; its slot count must equal the total size of the ranges.
     */
    private void loadGlyphs() throws IOException {
        if (glyphs == null) {
            DataInputStream stream = new DataInputStream(this.getClass().getResourceAsStream("/font.bin"));

            try {
                glyphHeight = stream.readByte();
                int count = 0;

                int i;
                for (i = 0; i < ranges.length; ++i) {
                    count += ranges[i][1] - ranges[i][0] + 1;
                }

                glyphs = new int[count][3];

                for (i = 0; i < count; ++i) {
                    glyphs[i][0] = stream.readShort();
                    glyphs[i][1] = stream.readShort();
                    glyphs[i][2] = stream.readByte() - 1;
                }
            } finally {
                stream.close();
            }

        }
    }

    /**
     * Returns -1 for characters outside every range; 'A' (code 65) falls in the first range at
     * slot 65 - 32 = 33.
     */
    private static int indexOf(char c) {
        int index = -1;
        int offset = 0;

        for (int i = 0; i < ranges.length; ++i) {
            if (c >= ranges[i][0] && c <= ranges[i][1]) {
                index = offset + (c - ranges[i][0]);
                break;
            }

            offset += ranges[i][1] - ranges[i][0] + 1;
        }

        return index;
    }

    public final int drawChar(Graphics graphics, char c, int x, int y) {
        if (c == '\r') {
            return 0;
        } else if (c == ' ') {
            if (GameCanvas.screenWidth > 352 && GameCanvas.screenHeight > 400) {
                return 5;
            } else {
                return 2;
            }
        } else {
            int index;
            if ((index = indexOf(c)) == -1) {
                index = 0;
            }

            int[] glyph = glyphs[index];
            // The source region starts two pixels below the stored y and is one pixel wider than
            // the returned advance.
            graphics.drawRegion(image, glyph[0], glyph[1] + 2, glyph[2] + 1, glyphHeight,
                    Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
            return glyph[2];
        }
    }

    public static int getGlyphHeight() {
        return glyphHeight;
    }

    public final int stringWidth(String text) {
        if (text == null) {
            return 0;
        } else {
            int width = 0;
            char[] chars = text.toCharArray();

            for (int i = 0; i < chars.length; ++i) {
                char c = chars[i];
                int index;
                // Each character adds what drawChar advances: the space its fixed step, a carriage
                // return nothing, and characters outside the ranges the width of glyph 0.
                if (c == ' ') {
                    width += GameCanvas.screenWidth > 352 && GameCanvas.screenHeight > 400 ? 5 : 2;
                } else if (c != '\r') {
                    width += glyphs[(index = indexOf(c)) == -1 ? 0 : index][2];
                }
            }

            return width;
        }
    }
}
