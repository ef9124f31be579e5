/*
 * Sends crash reports through a transport and resolves each report's task through a
 * ReportSendCallback. It also keeps a token counter and a bounded single-thread executor for rate
 * limiting. sendReport logs the report id when debug logging is on and wraps the payload in a
 * highest-priority event. Reports sent within two seconds of the sender's creation are flagged, so
 * the callback waits for a flush before resolving. refillTokens adjusts the token count from the
 * time elapsed since its last change and from how full sendQueue is.
 */
package app.crashlytics.transport;

import android.os.SystemClock;
import android.util.Log;

import transport.Priority;
import transport.Transport;
import transport.TransportEvent;

import scheduling.TransportImpl;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import storage.ReportStore;

import crash.CrashReport;

import tasks.TaskSource;

import settings.RateLimiterConfig;

public final class DataTransportSender {

    public final Transport transport;
    /**
     * Elapsed-realtime reading at construction; sendReport compares against it to decide on the
     * two-second wait.
     */
    public final long queuedAtTimeMs;

    // rate-limiter
    public int tokens;
    /**
     * 0 means the clock has not started; the first refillTokens call sets it, so that call sees
     * zero elapsed intervals.
     */
    public long lastRefillTimeMS;
    public final ArrayBlockingQueue sendQueue;
    public final ThreadPoolExecutor sendExecutor; // max number of threads is limited to one.
    public final double maxTokens;
    public final double refillRate;
    public final long refillIntervalMillis;
    public final int queueCapacity;
    public final ReportStore reportStore;

    @SuppressWarnings("unchecked")
    public DataTransportSender(TransportImpl transport, RateLimiterConfig config, ReportStore reportStore) {
        // member variable init
        this.maxTokens = config.maxTokens;
        this.refillRate = config.refillRate;
        // Seconds to milliseconds, so 60 s becomes 60000 ms. A zero interval would make the
        // division in refillTokens throw ArithmeticException.
        this.refillIntervalMillis = config.refillIntervalSeconds * 1000L;
        this.transport = transport;
        this.reportStore = reportStore;

        queuedAtTimeMs = SystemClock.elapsedRealtime();
        // maxTokens is truncated to give the capacity, so 10.9 gives 10. ArrayBlockingQueue throws
        // IllegalArgumentException for a capacity below 1.
        queueCapacity = (int) maxTokens;
        sendQueue = new ArrayBlockingQueue(queueCapacity);
        // Tasks beyond the one running wait in sendQueue up to queueCapacity; once it is full, the
        // executor rejects further tasks.
        sendExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, sendQueue);
        tokens = 0;
        lastRefillTimeMS = 0L;
    }

    public int refillTokens() {

        if (lastRefillTimeMS == 0) {

            lastRefillTimeMS = System.currentTimeMillis();
        }

        // Counts whole intervals elapsed since the last change: 25000 ms elapsed with a 10000 ms
        // interval gives 2.
        int uploadCnt = (int) ((System.currentTimeMillis() - lastRefillTimeMS) / refillIntervalMillis);

        int pickUpCnt = 0;
        // With a full queue the count grows by the elapsed intervals, capped at 100; otherwise it
        // shrinks by them, floored at 0. For example, with tokens 5 and uploadCnt 2, a full queue
        // gives 7 and a partly full one gives 3.
        if (sendQueue.size() == queueCapacity) {

            pickUpCnt = Math.min(100, tokens + uploadCnt);
        } else {

            pickUpCnt = Math.max(0, tokens - uploadCnt);
        }

        // The timestamp moves only when the count changes, so elapsed time keeps adding up across
        // calls that leave the count as it was.
        if (tokens != pickUpCnt) {

            tokens = pickUpCnt;

            lastRefillTimeMS = System.currentTimeMillis();
        }

        return pickUpCnt;
    }

    public void sendReport(final CrashReport report, final TaskSource completion) {

        String message = "Sending report through Google DataTransport: " + report.reportId;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }

        // True within 2000 ms of construction, measured on the elapsed-realtime clock, which
        // wall-clock changes do not affect.
        final boolean shouldWaitForSendFlush = SystemClock.elapsedRealtime() - queuedAtTimeMs < 2000;

        // The constructor only accepts a TransportImpl, so the cast below always holds.
        final TransportEvent dataTransportEvent = new TransportEvent(report.payload, Priority.HIGHEST, null);

        ((TransportImpl) transport).send(
                dataTransportEvent,
                new ReportSendCallback(
                        DataTransportSender.this,
                        completion,
                        shouldWaitForSendFlush,
                        report)
        );
    }
}
