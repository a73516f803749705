/*
 * Runs the MIDlet with a paid-tests property and checks that finishing a test leads to the buy
 * screen. That screen stays put while billing answers unpaid and lets the result through once
 * billing is set to paid.
 */
package com.telvozo.testme;

import static com.telvozo.testme.Phone.FIRE;
import static com.telvozo.testme.Phone.SOFT1;
import static com.telvozo.testme.Phone.SOFT2;
import static com.telvozo.testme.Phone.field;
import static com.telvozo.testme.Phone.key;
import static com.telvozo.testme.Phone.manager;
import static com.telvozo.testme.Phone.waitFor;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

import billing.OperatorBilling;
import unnamed.BuyScreen;
import unnamed.MenuScreen;
import unnamed.QuizScreen;
import unnamed.ResultScreen;
import unnamed.DescriptionScreen;
import unnamed.UiText;

/**
 * With the app property paid-tests: true, the buy screen stands before each result.
 */
public class PaidTestsTest {

    /**
     * Opens test index 2, the third test, directly and answers its five questions with fire, each
     * time on the first answer.
     */
    private static void finishTest3() throws InterruptedException {
        manager().showScreen(new DescriptionScreen(2));
        key(SOFT1);
        waitFor(QuizScreen.class);
        for (int question = 0; question < 5; question++) {
            key(FIRE);
        }
    }

    @Test
    public void buyScreenKeepsTheResultBackUntilPaid() throws Exception {
        // The property reaches the emulator as a JAD file named after --propertiesjad, and the
        // temporary file is deleted when the JVM exits.
        File jad = File.createTempFile("paid-tests", ".jad");
        jad.deleteOnExit();
        FileWriter writer = new FileWriter(jad);
        writer.write("paid-tests: true\n");
        writer.close();
        Phone.startOnTheMenu("--propertiesjad", jad.getPath());

        finishTest3();
        BuyScreen offer = waitFor(BuyScreen.class);
        // Billing has not been set to paid yet, so the left key keeps this same screen and only
        // swaps its text for the not-paid notice.
        key(SOFT1);
        assertEquals(offer, Phone.current());
        assertEquals(UiText.notPaidText, Phone.shownText(offer, "text"));
        key(SOFT2);
        waitFor(MenuScreen.class);

        finishTest3();
        waitFor(BuyScreen.class);
        // With billing paid, fire goes through TextScreen.onFire to onSelect, and the purchase now
        // succeeds.
        OperatorBilling.setPaid(true);
        key(FIRE);
        // 75 is the sum of the third test's first-answer thresholds, carried from the quiz into
        // the result screen.
        assertEquals(75, field(waitFor(ResultScreen.class), "score"));
    }
}
