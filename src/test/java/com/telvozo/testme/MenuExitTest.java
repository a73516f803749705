/*
 * Checks that the right soft key on the menu stops the game loop and destroys the MIDlet.
 */
package com.telvozo.testme;

import static com.telvozo.testme.Phone.SOFT2;
import static com.telvozo.testme.Phone.key;

import org.junit.Test;

public class MenuExitTest {

    @Test
    public void exitKeyOnTheMenuEndsTheMidlet() throws Exception {
        Phone.startOnTheMenu();
        key(SOFT2);
        Phone.assertEnded();
    }
}
