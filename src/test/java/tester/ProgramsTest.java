/*
 * Tests two console programs by capturing what they print and matching it against expected text.
 * run sends both output streams to one buffer around a call. viewPage serves a fixed reply from a
 * local HTTP server, points the JVM's HTTP proxy at it and runs SourceViewer through run.
 */
package tester;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ProgramsTest {

    /**
     * Stdout and stderr share one autoflushing buffer, so their text stays in print order. The
     * finally restores both streams even when main throws, and then the exception propagates
     * without the captured text.
     */
    private static String run(ThrowingRunnable main) throws Throwable {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        System.setErr(System.out);
        try {
            main.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return bytes.toString();
    }

    private static String viewPage(int status, String page) throws Throwable {
        // Port 0 lets the system pick a free port, and every request under /pages/ gets the given
        // status and body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pages/", exchange -> {
            exchange.sendResponseHeaders(status, page.length());
            exchange.getResponseBody().write(page.getBytes());
            exchange.close();
        });
        server.start();
        // These standard Java proxy properties route plain-HTTP URL connections to this server,
        // and they stay set after the call.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        String output = run(() -> SourceViewer.main(null));
        server.stop(0);
        return output;
    }

    @Test
    public void testerFinishesWithAndWithoutItsFile() throws Throwable {
        Path file = Path.of("D:\\Google Drive\\U of A\\Java Network Programming, 4th Edition.pdf");
        // Without the file, the run must report an error and still finish.
        assertTrue(run(() -> Tester.main(null)).matches("(?s).*Error!.*Finished Call.*"));
        Files.createFile(file);
        String output = run(() -> Tester.main(null));
        Files.delete(file);
        assertTrue(output.matches("(?s).*Inside Call.*Finished Call.*") && output.contains("Termination"));
        assertFalse(output.contains("Error!"));
    }

    @Test
    public void viewerPrintsMatchingLinesWithNumbers() throws Throwable {
        String output = viewPage(200, "one\nA SubClass\nsubclass\n");
        assertTrue(output.contains("Line : 2\nA SubClass\n\nLine : 3\nsubclass\n"));
        assertFalse(output.contains("Line : 1") || output.contains("No lines found"));
    }

    @Test
    public void viewerSaysWhenNoLineMatchesAndPrintsFailedRead() throws Throwable {
        assertTrue(viewPage(200, "one\n").contains("No lines found containing the search text"));
        // A 404 reply should show up as a printed FileNotFoundException, not as a page with no
        // matches.
        String output = viewPage(404, "");
        assertTrue(output.contains("FileNotFoundException") && !output.contains("No lines found"));
    }
}
