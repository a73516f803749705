/*
 * Checks that the right soft key on the language selection screen, pressed right after start,
 * stops the game loop and destroys the MIDlet.
 */
package com.telvozo.testme;

import static com.telvozo.testme.Phone.SOFT2;
import static com.telvozo.testme.Phone.key;
import static com.telvozo.testme.Phone.waitFor;

import org.junit.Test;

import unnamed.SelectionScreen;

public class LanguageScreenExitTest {

    @Test
    public void backOnTheLanguageScreenEndsTheMidlet() throws Exception {
        Phone.start();
        waitFor(SelectionScreen.class);
        key(SOFT2);
        Phone.assertEnded();
    }
}
