package com.telvozo.testme;

import static com.telvozo.testme.Phone.SOFT1;
import static com.telvozo.testme.Phone.SOFT2;
import static com.telvozo.testme.Phone.key;
import static com.telvozo.testme.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import unnamed.ImageCache;
import unnamed.LoadingScreen;
import unnamed.MenuScreen;
import unnamed.SelectionScreen;

public class ExitTest {

    @Test
    public void exitKeyOnTheMenuEndsTheMidlet() throws Exception {
        Phone.start();
        waitFor(SelectionScreen.class);
        key(SOFT1);
        waitFor(LoadingScreen.class);
        key(SOFT2);
        waitFor(MenuScreen.class);
        key(SOFT2);
        assertEquals(Boolean.TRUE, Phone.field(Phone.canvas(), "finished"));
        assertNull(Phone.field(Phone.canvas(), "midlet"));
    }
}
