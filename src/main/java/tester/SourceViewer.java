/*
 * Fetches the resource at a URL and prints each line containing the search text, ignoring case,
 * with its line number, or a message when nothing matches; read errors print a stack trace.
 */
package tester;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class SourceViewer {

    public static void main(String[] args) throws Exception {
        // Fixed arguments replace whatever was passed on the command line
        args = new String[]{"http://www.site.example/pages/", "subclass"};

        String url = args[0];

        System.out.println("URL    : " + url);
        String search = args[1];

        System.out.println("Search : " + search + "\n");

        try ( InputStream input = new URL(url).openStream()) {
            Scanner scanner = new Scanner(input);

            boolean found = false;
            System.out.println("searching...\n");
            int lineNum = 1;
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                // Both sides are lowercased, so a line holding "SubClass" matches the search
                // "subclass".
                if (line.toLowerCase().contains(search.toLowerCase())) {

                    found = true;
                    System.out.println("Line : " + lineNum);
                    System.out.println(line + "\n");
                }

                // The counter advances for every line, matching or not, so printed numbers are
                // 1-based positions in the source.
                lineNum++;
            }

            if (!found) {
                System.out.println("No lines found containing the search text");
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }
}
