package tester;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.junit.Test;

public class TesterTest {

    private static final File FILE = new File("D:\\Google Drive\\U of A\\Java Network Programming, 4th Edition.pdf");

    private static String run() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            Tester.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    @Test
    public void readsFileAndFinishes() throws Exception {
        Files.writeString(FILE.toPath(), "first\nsecond\n");
        try {
            String output = run();
            assertTrue(output.contains("Inside Call"));
            assertTrue(output.contains("Finished Call"));
            assertTrue(output.contains("Termination"));
            assertFalse(output.contains("Error!"));
        } finally {
            FILE.delete();
        }
    }

    @Test
    public void missingFilePrintsErrorThenFinishes() throws Exception {
        FILE.delete();
        String output = run();
        assertTrue(output.indexOf("Error!") >= 0);
        assertTrue(output.indexOf("Error!") < output.indexOf("Finished Call"));
    }
}
