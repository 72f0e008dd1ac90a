/*
 * Reads a file to its end on a background task, discarding each line, and then a chained stage
 * prints a completion message.
 */
package tester;

import java.io.File;
import java.io.FileInputStream;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;

public class Tester {

    public static void main(String[] args) throws Exception {
        CompletableFuture<Void> call = CompletableFuture.runAsync(() -> {
            System.out.println("Inside Call");
            try (Scanner sn = new Scanner(new FileInputStream(new File("D:\\Google Drive\\U of A\\Java Network Programming, 4th Edition.pdf")))) {
                while (sn.hasNextLine()) {
                    sn.nextLine();
                }
            } catch (Exception ex) {
                // Catching here lets the task complete normally, so the chained message still
                // prints after a failure.
                System.out.println("Error!");
            }

        }).thenRun(() -> {
            System.out.println("Finished Call\n");
        });
        // main prints first, then waits for the call before it exits.
        System.out.println("Termination");
        // Without this wait, the JVM could exit first, since the common pool's daemon threads do
        // not keep it alive.
        call.join();

    }
}
