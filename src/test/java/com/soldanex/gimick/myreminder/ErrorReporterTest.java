/*
 * Exercises the crash reporter that starting the list screen installs as the default uncaught
 * exception handler. @Before swaps in a recording handler first, so the reporter installed
 * afterwards passes crashes on to it where the test can see them. @After puts back the handler
 * that was in place before. One test crashes and checks the saved .stacktrace file and the mail
 * sent at the next start. The other checks that reports are mailed in one chooser, six at most,
 * and then all deleted.
 */
package com.soldanex.gimick.myreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.soldanex.gimick.myreminder.activities.ReminderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Crash reports saved by the handler that the list screen starts, and mailed at the next start.
 */
public class ErrorReporterTest extends AppTest {

    /**
     * The handler in place before the test, restored afterwards so later tests keep the runner's
     * handling.
     */
    private Thread.UncaughtExceptionHandler original;
    private final List<Throwable> passedOn = new ArrayList<>();

    @Before
    public void recordWhatIsPassedOn() {
        original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
    }

    @After
    public void restoreTheHandler() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    private File[] reports() {
        // Only files ending in .stacktrace count as reports; other files in the same directory are
        // left alone.
        return app.getFilesDir().listFiles((dir, name) -> name.endsWith(".stacktrace"));
    }

    private static String mailText(ReminderActivity activity) {
        // The report goes out through a chooser whose EXTRA_INTENT holds the ACTION_SEND intent
        // carrying the report text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        return mail.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void crashIsSavedPassedOnAndMailedAtTheNextStart() throws IOException {
        startList();
        RuntimeException crash = new RuntimeException("boom", new IllegalStateException("first cause"));
        // Calls the installed handler directly instead of throwing, so the test thread keeps
        // running.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertEquals(1, passedOn.size());
        assertEquals(crash, passedOn.get(0));
        assertEquals(1, reports().length);
        String report = new String(Files.readAllBytes(reports()[0].toPath()));
        assertTrue(report.contains("Package : com.soldanex.gimick.myreminder"));
        assertTrue(report.contains("java.lang.RuntimeException: boom"));
        assertTrue(report.contains("first cause"));

        // A second start finds the saved report, mails it and removes the file.
        String mail = mailText(startList());
        assertTrue(mail.contains("New Trace collected"));
        assertTrue(mail.contains("java.lang.RuntimeException: boom"));
        assertEquals(0, reports().length);
    }

    @Test
    public void startMailsNothingWithoutReportsAndAtMostSixOfManyDeletingThemAll() throws IOException {
        assertNull(shadowOf(startList()).getNextStartedActivity());

        // Seven reports plus a file named 5 test both the cap on mailed reports and the name
        // filter.
        for (int i = 0; i < 7; i++) {
            try (FileWriter writer = new FileWriter(new File(app.getFilesDir(), "stack-" + i + ".stacktrace"))) {
                writer.write("trace " + i);
            }
        }
        File other = new File(app.getFilesDir(), "5");
        assertTrue(other.createNewFile());

        ReminderActivity activity = startList();
        String mail = mailText(activity);
        // Splitting on the marker gives one more piece than there are markers, so length - 1
        // counts the traces: 6 of the 7.
        assertEquals(6, mail.split("New Trace collected").length - 1);
        assertEquals(0, reports().length);
        assertTrue(other.exists());
        // All the reports go out in a single chooser, so no second activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
