/*
 * Checks two effects of the app's start: the notification channel it creates, and which Timber
 * levels reach logcat and which throwables reach the crash-reporting tag.
 */
package com.nordenor;

import android.app.NotificationManager;
import android.util.Log;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

import static org.junit.Assert.assertEquals;

/** Jobs 1 and 48: the process starts, and the app's logging goes to crash reporting. */
public class InstanceAppTest extends JobTest {

    @Test
    public void processStartCreatesTheNotificationChannel() {
        // A missing channel makes getNotificationChannel return null, so the test would fail with
        // a NullPointerException.
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)
                .getNotificationChannel("fcm_default_channel").getImportance());
    }

    @Test
    public void logsInfoAndUpAndWarningThrowables() {
        ShadowLog.clear();
        Timber.tag("T").d("debug line");
        Timber.tag("T").v("verbose line");
        Timber.tag("T").i(new IllegalStateException("info"), "info line");
        Timber.tag("T").w(new IllegalStateException("warn"), "warn line");
        Timber.tag("T").e(new IllegalArgumentException("error"), "error line");
        // Only each message's first line is compared, because a logged throwable's stack trace
        // follows a newline; debug and verbose must be absent.
        List<String> logged = ShadowLog.getLogsForTag("T").stream()
                .map(l -> l.type + " " + l.msg.split("\n")[0]).distinct().collect(Collectors.toList());
        assertEquals(List.of(Log.INFO + " info line", Log.WARN + " warn line", Log.ERROR + " error line"), logged);
        List<String> exceptions = ShadowLog.getLogsForTag("Crashlytics").stream()
                .map(l -> l.throwable.getMessage()).distinct().collect(Collectors.toList());
        // The info throwable must not reach crash reporting.
        assertEquals(List.of("warn", "error"), exceptions);
    }
}
