/*
 * Checks, without the emulator, the rules the MIDlet depends on. These are the category of a
 * score, the string-table format, the feed and HTTP readers, the closable input stream and the
 * slide's stepping. Category checks compare against the English table loaded once before the
 * tests.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.telvozo.testme.resources.Messages;

/**
 * The rules the jobs rest on that need no running MIDlet.
 */
public class RulesTest {

    @BeforeClass
    public static void loadEnglish() throws IOException {
        // Called directly, with no MIDlet, so the category labels resolve to the English texts.
        Messages.load("en");
    }

    private static void assertCategory(int test, int label, int score) {
        // The expected label key is TestHelper. plus 164 + 3 * test + label: test 1, label 2 gives
        // TestHelper.169.
        assertEquals("test " + test + " score " + score,
                Messages.get("TestHelper." + (164 + 3 * test + label)), TestStrings.categoryText(test, score));
    }

    @Test
    public void categoryOfTest1UnpacksTheCountsAndTheLargestWinsWithTiesToTheEarlierLabel() {
        // Read as counts of two decimal digits each: 50201 is 5, 2, 1 and gives label 0. 20201
        // ties 2 and 2 and goes to label 0. 30303 ties all three and also gives label 0.
        assertCategory(0, 0, 50201);
        assertCategory(0, 1, 30502);
        assertCategory(0, 2, 10203);
        assertCategory(0, 0, 20201);
        assertCategory(0, 0, 30303);
        assertCategory(0, 1, 10303);
        assertCategory(0, 2, 20205);
        assertCategory(0, 1, 20502);
    }

    @Test
    public void categoryOfTheOtherTestsFallsInBandsWithTheirEdges() {
        // The first two scores of each row straddle the lower edge and the last two the upper one.
        // Test 1 gives 20 to label 0, 21 and 34 to label 1, and 35 to label 2. Test 2 runs
        // downward, 65 being label 0 and 44 label 2.
        int[][] edges = {{20, 21, 34, 35}, {65, 64, 45, 44}, {14, 15, 20, 21}, {20, 21, 33, 34}};
        for (int test = 1; test < 5; test++) {
            int[] scores = edges[test - 1];
            assertCategory(test, 0, scores[0]);
            assertCategory(test, 1, scores[1]);
            assertCategory(test, 1, scores[2]);
            assertCategory(test, 2, scores[3]);
        }
        // A test index past the last test gets an empty text instead of an exception.
        assertEquals("", TestStrings.categoryText(5, 10));
    }

    @Test
    public void messagesTrimSkipLinesWithoutASignAndDropAnUnendedLastLine() throws IOException {
        Messages.load("sample");
        assertEquals("a value with spaces", Messages.get("spaced key"));
        assertEquals("1", Messages.get("next"));
        assertEquals("last", Messages.get("last"));
        // The loaded flag is set by a direct load as well, which is what SplashScreen polls.
        assertTrue(Messages.loaded);
    }

    @Test
    public void feedParserTakesTheTaggedFieldsAndUnescapesTheLink() {
        // Every &amp; in the link, including one before a final name without a value, must come
        // back as a plain ampersand. A tag absent from the feed leaves its getter null.
        FeedParser.parse("<feed><title>T</title><link>http://a/?x=1&amp;y=2&amp;z</link>"
                + "<pictureUrlPng>http://a/p.png</pictureUrlPng></feed>");
        assertEquals("T", FeedParser.getTitle());
        assertEquals("http://a/?x=1&y=2&z", FeedParser.getLink());
        assertEquals("http://a/p.png", FeedParser.getPictureUrlPng());
        assertNull(FeedParser.getContent());
    }

    /**
     * A server of the test's own on this machine: /text answers 200, /gone 404, /sized sends a
     * length, /unsized streams without one.
     */
    @Test
    public void httpFetcherReadsOkBodiesOnly() throws IOException {
        // Port 0 on the loopback address lets the system choose a free port, read back below for
        // the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                // A Cyrillic body checks that the text is decoded as UTF-8 and not as single
                // bytes.
                byte[] body = "привет".getBytes("UTF-8");
                int status = path.equals("/gone") ? 404 : 200;
                // For this HTTP server a length of 0 means a chunked body with no Content-Length
                // header, which is what /unsized needs.
                exchange.sendResponseHeaders(status, path.equals("/unsized") ? 0 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("привет", new HttpFetcher(base + "/text").fetchText());
            assertNull(new HttpFetcher(base + "/gone").fetchText());
            // This fetcher's own URL is empty and never fetched; only fetchBytes with explicit
            // URLs is used on it.
            HttpFetcher fetcher = new HttpFetcher("");
            assertArrayEquals("привет".getBytes("UTF-8"), fetcher.fetchBytes(base + "/sized"));
            assertNull(fetcher.fetchBytes(base + "/unsized"));
            // A non-HTTP socket URL yields null, like a 404 or a missing length.
            assertNull(fetcher.fetchBytes("socket://127.0.0.1:" + server.getAddress().getPort()));
            assertNull(fetcher.fetchBytes(base + "/gone"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void interruptibleStreamReturnsTheCountReadAndThrowsOnceClosed() throws IOException {
        InterruptibleInputStream input = new InterruptibleInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3}));
        byte[] buffer = new byte[10];
        // The count read is the bytes actually available, 3, not the buffer's 10; the next read
        // gives -1 at the end.
        assertEquals(3, input.read(buffer));
        assertEquals(-1, input.read(buffer));
        input.close();
        try {
            input.read(buffer);
            fail("read after close");
        } catch (IOException expected) {
        }
    }

    /**
     * From 300 to 70 by -80: 220, 140, then a shortened step lands on 70 and finishes.
     */
    @Test
    public void slideShortensItsLastStepAndFinishesOnTheEnd() {
        final Vector steps = new Vector();
        // A third full step would reach 60, past the end, so it is cut short at 70.
        SlideAnimation slide = new SlideAnimation(300, 10, 70, 10, -80, 0);
        slide.setListener(new SlideListener() {
            public void onSlide(int x, int y, boolean finished) {
                steps.addElement(x + "," + y + (finished ? " finished" : ""));
            }
        });
        slide.step();
        slide.step();
        assertFalse(slide.isFinished());
        slide.step();
        assertTrue(slide.isFinished());
        // Vector.toString lists the recorded steps in order, and only the last is marked finished.
        assertEquals("[220,10, 140,10, 70,10 finished]", steps.toString());
    }
}
