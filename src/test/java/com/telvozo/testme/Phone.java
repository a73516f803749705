package com.telvozo.testme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;

import org.microemu.app.Headless;

import unnamed.AdvertScreen;
import unnamed.MenuScreen;
import unnamed.Screen;
import unnamed.ScreenManager;
import unnamed.SelectionScreen;

/**
 * Starts the MIDlet in MicroEmulator's headless host, in this class loader, and drives it as a
 * user would: raw key codes of the default device and taps into the game canvas.
 */
public final class Phone {
    /**
     * Negative codes are the default device's game and soft keys; digit keys are passed as their
     * characters.
     */
    static final int UP = -1, DOWN = -2, FIRE = -5, SOFT1 = -6, SOFT2 = -7;

    public static void start(String... options) throws Exception {
        // Two slots for the loader option, the caller's options between, and the MIDlet class
        // last: with no options, three entries.
        String[] args = new String[options.length + 3];
        args[0] = "--appclassloader";
        args[1] = "system";
        System.arraycopy(options, 0, args, 2, options.length);
        args[args.length - 1] = TestMe.class.getName();
        Headless.main(args);
        // Gives up after 10 s without failing; callers then find no canvas.
        long end = System.currentTimeMillis() + 10000;
        while (GameCanvas.getCanvas() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /**
     * Starts, chooses the first language and leaves the advert by the back key.
     */
    static void startOnTheMenu(String... options) throws Exception {
        start(options);
        waitFor(SelectionScreen.class);
        key(SOFT1);
        waitFor(AdvertScreen.class);
        key(SOFT2);
        waitFor(MenuScreen.class);
    }

    static GameCanvas canvas() {
        return (GameCanvas) GameCanvas.getCanvas();
    }

    static ScreenManager manager() {
        return (ScreenManager) field(canvas(), "screenManager");
    }

    static Screen current() {
        return (Screen) field(manager(), "currentScreen");
    }

    static void key(int code) {
        // Only a press; no release is sent.
        canvas().keyPressed(code);
    }

    static void tap(int x, int y) {
        // Press and release at one point, so no drag happens between them.
        canvas().pointerPressed(x, y);
        canvas().pointerReleased(x, y);
    }

    /**
     * Waits until a live screen of the type is current, and lets its widgets slide into place.
     */
    static <T> T waitFor(Class<T> type, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // A screen that was left can stay current while disposed, and it must not count.
        while (!type.isInstance(current()) || current().isDisposed()) {
            if (System.currentTimeMillis() > end) {
                fail("expected " + type.getSimpleName() + ", current is " + current());
            }
            Thread.sleep(10);
        }
        // A fixed pause for the slide-in; nothing is polled for it.
        Thread.sleep(300);
        return type.cast(current());
    }

    static <T> T waitFor(Class<T> type) throws InterruptedException {
        return waitFor(type, 5000);
    }

    /**
     * The game loop has left and the MIDlet has been destroyed.
     */
    static void assertEnded() {
        // The field holds a Boolean, so it is compared boxed.
        assertEquals(Boolean.TRUE, field(canvas(), "finished"));
        assertNull(field(canvas(), "midlet"));
    }

    /**
     * The wrapped lines of a screen's text block, joined again.
     */
    static String shownText(Object screen, String textBlock) {
        StringBuffer shown = new StringBuffer();
        // The lines are joined with nothing between them, so a line break survives only where a
        // line keeps it.
        String[] lines = (String[]) field(field(screen, textBlock), "lines");
        for (int i = 0; i < lines.length; i++) {
            shown.append(lines[i]);
        }
        return shown.toString();
    }

    static Object field(Object owner, String name) {
        // A Class owner means a static field, read with a null instance.
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        // getDeclaredField sees only one class's own fields, so superclasses are searched too; the
        // lowest match wins.
        for (; type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner instanceof Class ? null : owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
