package app.crashlytics.transport;

import transport.OnCompleteListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.consent4.TaskRunner;

import crash.CrashReport;
import crash.CrashlyticsExecutors;

import tasks.TaskSource;

/**
 * This callback receives the completion event for an attempt to log an event to Google's DataTransport and resolves
 * the report's task. If the report was handed over within two seconds of the sender's creation, it first waits (at
 * most two seconds) for a flush before resolving the task as successful.
 */
public final class ReportSendCallback implements OnCompleteListener {

    /**
     * Set once at construction; nothing in this class reassigns them.
     */
    public final DataTransportSender reporter;
    public final TaskSource completion;
    public final boolean shouldWaitForDelay;
    public final CrashReport report;

    public ReportSendCallback(
            DataTransportSender reporter,
            TaskSource completion,
            boolean shouldWaitForDelay,
            CrashReport report) {
        this.reporter = reporter;
        this.completion = completion;
        this.shouldWaitForDelay = shouldWaitForDelay;
        this.report = report;
    }

    @Override
    public void onComplete(Exception exception) {

        // A failed send fails the task at once and never waits for the flush.
        if (exception != null) {
            completion.setException(exception);
            return;
        }

        // Only senders that received this report within two seconds of their creation make this
        // callback wait.
        if (shouldWaitForDelay) {
            waitForDelay();
        }

        // The task succeeds even when the wait ran out before the latch was counted down.
        completion.setResult(report);
    }

    private void waitForDelay() {
        final long timeLimitSeconds = 2L;
        final CountDownLatch sendAttemptCheckpointFlushedLatch = new CountDownLatch(1);

        // The latch is local and passed only to this thread, so only this thread can end the wait
        // early.
        new Thread(
                new TaskRunner(
                        20,
                        reporter,
                        sendAttemptCheckpointFlushedLatch
                )
        ).start();

        // Blocks until the latch is counted down or timeLimitSeconds have passed. Interrupts do not end the wait;
        // the interrupt flag is restored afterwards.
        TimeUnit unit = TimeUnit.SECONDS;
        // Touches the shared executors so that they are initialised.
        ExecutorService executor = CrashlyticsExecutors.DEFAULT_EXECUTOR;
        boolean interrupted = false;
        try {
            long remainingNanos = unit.toNanos(timeLimitSeconds);
            long end = System.nanoTime() + remainingNanos;
            while (true) {
                try {
                    sendAttemptCheckpointFlushedLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                    break;
                } catch (InterruptedException e) {
                    // The deadline stays fixed, so repeated interrupts never stretch the total
                    // wait past two seconds. Once the deadline has passed, the next await returns
                    // at once.
                    remainingNanos = end - System.nanoTime();
                    interrupted = true;
                }
            }
        } finally {
            // The interrupt is restored only after waiting, so a caller still sees it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
