package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * Turns the device's raw key codes into the codes GameCanvas tests: 1 up, 2 down, 16 fire, 32 the
 * left soft key, 64 the right soft key, and 512 shifted by n for the digit key n.
 */
public final class KeyMapper {
    /**
     * These stay 0 if register finds no matching name or is never called.
     */
    private static int leftSoftKey;
    private static int rightSoftKey;

    /**
     * Finds the soft keys among the raw codes by the names the device gives them.
     */
    public static void register(Canvas canvas) {
        // Codes the device rejects throw IllegalArgumentException and are skipped.
        for (int code = -127; code < 128; code++) {
            String name;
            try {
                name = canvas.getKeyName(code);
            } catch (IllegalArgumentException notAKey) {
                continue;
            }
            name = name == null ? "" : name.toUpperCase();
            if (name.indexOf("SOFT") == -1) {
                continue;
            }
            // Names like SOFT1 or LEFT SOFT give the left key; a later match overwrites an earlier
            // one.
            if (name.indexOf('1') != -1 || name.indexOf("LEFT") != -1) {
                leftSoftKey = code;
            } else if (name.indexOf('2') != -1 || name.indexOf("RIGHT") != -1) {
                rightSoftKey = code;
            }
        }
    }

    /**
     * Any key not named above gives 0.
     */
    public static int mapKey(Canvas canvas, int code) {
        // Soft keys are tested first, so a soft key code that also has a game action still gives
        // 32 or 64.
        if (code == leftSoftKey) {
            return 32;
        }
        if (code == rightSoftKey) {
            return 64;
        }
        if (code >= Canvas.KEY_NUM0 && code <= Canvas.KEY_NUM9) {
            // KEY_NUM3 gives 512 << 3 = 4096; KEY_NUM9 gives 512 << 9 = 262144.
            return 512 << (code - Canvas.KEY_NUM0);
        }
        int action;
        try {
            action = canvas.getGameAction(code);
        } catch (IllegalArgumentException notAKey) {
            return 0;
        }
        switch (action) {
            case Canvas.UP:
                return 1;
            case Canvas.DOWN:
                return 2;
            case Canvas.FIRE:
                return 16;
            default:
                return 0;
        }
    }
}
