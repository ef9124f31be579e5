/*
 * Executes one deferred job chosen by the integer kind, so a single Runnable class can be posted
 * to executors and handlers for many unrelated purposes. The constructor stores kind, target and
 * argument unchanged, and run switches on kind, casting target and argument to the types that
 * branch expects, so a pair that does not match its kind fails with ClassCastException when run.
 * Several branches complete a future or task source with a result or exception, and two run a
 * command for a serial executor and then schedule its next command.
 */
package app.consent4;

import android.app.job.JobParameters;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import androidx.fragment.app.r1_2;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.basefuture.BaseFuture;
import app.cancel.LogoutResponse;
import app.collection.SafeIterator;
import app.completer.FutureCompleter;
import app.component.DeferredProvider;
import app.component.LazyValueSet;
import app.concurrent.CallbackFuture;
import kotlin.jvm.internal.Intrinsics;
import app.crashlytics.transport.DataTransportSender;
import app.dispatch.MultiModeHandler;
import app.executor.ContextTask;
import app.executor.SerialExecutor;
import app.font.FontCallback;
import app.foreground.ForegroundTask;
import app.future.CancelledState;
import app.future.ResultFuture;
import app.handler.HandlerFactory;
import app.inject.ProviderHandler;
import app.inject.ValueProvider;
import app.listener.StateListener;
import app.messaging.TokenRequest;
import app.messaging.TokenStore;
import app.model.ButtonStyle2;
import app.strictmode.StrictModeDefaults;
import app.strictmode.StrictModePolicy;
import app.taskresult.TaskSource;
import app.threads.DelegatingFuture;
import app.threads.PriorityThreadFactory;
import app.tracker.StateTracker;
import app.transport.EventTransport;
import app.transport.SendPriority;
import app.transport.runtime.DefaultEventTransport;
import app.transport.runtime.TransportService;
import app.transport.runtime.TransportTarget;
import app.vendor.VendorData;
import app.work.WorkLauncherImpl;
import app.work.WorkRunner;
import app.work.WorkToken;
import app.workerlog.ConstraintWorkerLog;
import app.worktimeout.WorkTimeoutTracker;

import consent.sdk.HashUtils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * Runs one of several deferred tasks, chosen by {@code kind}, on the given target and argument.
 */
public final class ArticleSession implements Runnable {
    /**
     * Selects the branch in run: 0–3, 5–16, 18–20 and 22 have their own branch, and every other
     * value, including 4, 17 and 21, runs the default token-request branch.
     */
    public final int kind;
    /**
     * Usually the receiver of the job, but in kinds 8, 11 and 19 it is the command, the listener
     * list or the callable itself.
     */
    public final Object target;
    /**
     * Second input, cast per branch, for example the Runnable in kind 1 or the CountDownLatch in
     * kind 20.
     */
    public final Object argument;

    public ArticleSession(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Parses the fetched vendor disclosure body and stores it on the consent page that
            // owns the handler; a null body leaves the page unchanged.
            case 0:
                MultiModeHandler multiModeHandler = (MultiModeHandler) this.target;
                LogoutResponse logoutResponse = (LogoutResponse) this.argument;
                Object owner = multiModeHandler.delegate;
                try {
                    if (logoutResponse.body != null) {
                        JSONObject response = new JSONObject((String) logoutResponse.body);
                        // Disclosures are parsed against a fresh VendorData, and disclosureState
                        // is set to 1 only after they are stored, so a parse failure leaves the
                        // state as it was.
                        JSONObject disclosures = ((ConsentPage) owner).parseDisclosures(VendorData.create(), response);
                        ((ConsentPage) owner).vendorDetails.disclosures = disclosures;
                        ((ConsentPage) owner).disclosureState = 1;
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any failure, including a non-string body or malformed JSON, is logged with
                    // priority 6 and swallowed so the task ends normally.
                    HashUtils.logException(e, new StringBuilder("Error while fetching IAB Vendor Disclosure details:  "), "TV Vendor", 6);
                    return;
                }
            // Runs one queued command on behalf of a serial executor.
            case 1:
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Runnable runnable = (Runnable) this.argument;
                // getClass throws NullPointerException here when the executor is null, before the
                // command runs.
                serialExecutor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    // scheduleNext runs in finally so the queue keeps draining when the command
                    // throws; that exception still propagates after the next command is scheduled.
                    serialExecutor.scheduleNext();
                }
            // Hands the Typeface in argument to the font callback in target.
            case 2:
                ((FontCallback) this.target).onTypefaceLoaded((Typeface) this.argument);
                return;
            // Calls a() on the transition info, then logs the finished operation only when verbose
            // priority 2 is enabled for the FragmentManager tag.
            case 3:
                androidx.fragment.app.h_2 transitionInfo = (androidx.fragment.app.i_2) this.target;
                r1_2 operation = (r1_2) this.argument;
                // Each check throws immediately, naming the parameter, when a captured value is
                // null.
                Intrinsics.checkNotNullParameter(transitionInfo, "$transitionInfo");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                transitionInfo.a();
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                    return;
                }
                return;
            // Handles a fragment strict-mode violation whose penalty is death: it is logged at
            // error level with the fragment name and then thrown from run, reaching whatever
            // thread executes this task.
            case 5:
                String fragmentName = (String) this.target;
                Violation violation = (Violation) this.argument;
                StrictModePolicy policy = StrictModeDefaults.defaultPolicy;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            case 6:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.argument;
                profileInstallerInitializer.getClass();
                // Handler choice depends on API level: 28 and later use
                // HandlerFactory.createAsync, earlier versions a plain Handler, both bound to the
                // main looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerFactory.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // max(1000, 1) keeps the bound positive, which nextInt requires.
                int max = Math.max(1000, 1);
                // Delay is 5000 ms plus a random value below max, so with max = 1000 the
                // ContextTask runs between 5000 and 5999 ms later.
                handler.postDelayed(new ContextTask(context, 1), ((long) (new Random().nextInt(max) + 5000)));
                return;
            case 7:
                ButtonStyle2 buttonStyle2 = (ButtonStyle2) this.target;
                String[] tables = (String[]) this.argument;
                int roomState = androidx.room.w_2.e;
                Intrinsics.checkNotNullParameter(buttonStyle2, "this$0");
                Intrinsics.checkNotNullParameter(tables, "$tables");
                androidx.room.u_2 tracker = (androidx.room.u_2) buttonStyle2.tracker;
                // The table names are copied so observers get an array that later changes to the
                // caller's array cannot affect.
                Object copyOf = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                Intrinsics.checkNotNullParameter(copyOf, "tables");
                // notify every registered observer of the changed tables
                synchronized (tracker.j) {
                    Iterator it = tracker.j.iterator();
                    while (true) {
                        SafeIterator safeIterator = (SafeIterator) it;
                        if (safeIterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) safeIterator.next();
                            Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                            androidx.room.s_2 observer = (androidx.room.s_2) entry.getKey();
                            androidx.room.t_2 wrapper = (androidx.room.t_2) entry.getValue();
                            // Entries whose observer's b field equals 1 are skipped; every other
                            // entry's wrapper receives the copied names, all while the lock is
                            // held.
                            switch (((androidx.room.e_2) observer).b) {
                                case 1:
                                    continue;
                                default:
                                    wrapper.b((String[]) copyOf);
                                    continue;
                            }
                        } else {
                            // Ends the task once the iterator is exhausted; the lock is released
                            // on return.
                            return;
                        }
                    }
                }
            // Same pattern as kind 1 with the roles swapped: target is the command, argument the
            // executor, and scheduleNext runs even if the command throws.
            case 8:
                Runnable command = (Runnable) this.target;
                SerialExecutor commandExecutor = (SerialExecutor) this.argument;
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(commandExecutor, "this$0");
                try {
                    command.run();
                    return;
                } finally {
                    commandExecutor.scheduleNext();
                }
            case 9:
                WorkRunner workRunner = (WorkRunner) this.target;
                CallbackFuture pendingFuture = (CallbackFuture) this.argument;
                // Propagates cancellation: if the runner's result future already holds a
                // CancelledState, the pending future is cancelled with interruption, otherwise
                // nothing happens.
                if (workRunner.resultFuture.value instanceof CancelledState) {
                    pendingFuture.cancel(true);
                    return;
                }
                return;
            case 10:
                WorkTimeoutTracker timeoutTracker = (WorkTimeoutTracker) this.target;
                WorkToken token = (WorkToken) this.argument;
                Intrinsics.checkNotNullParameter(timeoutTracker, "this$0");
                Intrinsics.checkNotNullParameter(token, "$token");
                ((WorkLauncherImpl) timeoutTracker.workLauncher).stopWork(token, 3);
                return;
            case 11:
                List listeners = (List) this.target;
                StateTracker stateTracker = (StateTracker) this.argument;
                Intrinsics.checkNotNullParameter(listeners, "$listenersList");
                Intrinsics.checkNotNullParameter(stateTracker, "this$0");
                // Listeners are called in list order with the tracker's current state; an
                // exception from one stops the rest from being called.
                for (StateListener listener : (List<StateListener>) listeners) {
                    listener.onStateChanged(stateTracker.currentState);
                }
                return;
            case 12:
                ForegroundTask foregroundTask = (ForegroundTask) this.target;
                ResultFuture foregroundFuture = (ResultFuture) this.argument;
                // While the task's own future is not cancelled, the foreground future is chained
                // to the worker's asynchronous foreground info; a cancelled task cancels it
                // instead.
                if (!(foregroundTask.future.value instanceof CancelledState)) {
                    foregroundFuture.setFuture(foregroundTask.worker.getForegroundInfoAsync());
                    return;
                } else {
                    foregroundFuture.cancel(true);
                    return;
                }
            case 13:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                CallbackFuture innerFuture = (CallbackFuture) this.argument;
                Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
                Object lock = constraintTrackingWorker.r;
                // Under the worker's lock, when s is set the future in t is completed with a new
                // o_2 value; otherwise t is chained to the inner future.
                synchronized (lock) {
                    if (constraintTrackingWorker.s) {
                        ResultFuture future = constraintTrackingWorker.t;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        String tag = ConstraintWorkerLog.TAG;
                        future.set(new androidx.work.o_2());
                    } else {
                        constraintTrackingWorker.t.setFuture(innerFuture);
                    }
                }
                return;
            case 14:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int schedulerState = JobInfoSchedulerService.q;
                // Reports the job finished with wantsReschedule false, so JobScheduler does not
                // run it again.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 15:
                DeferredProvider deferredProvider = (DeferredProvider) this.target;
                ValueProvider provider = (ValueProvider) this.argument;
                // A provider may be supplied only once: while still NOT_SET, the pending handler
                // is taken and cleared and the provider stored under the instance lock, then the
                // handler runs outside the lock; a later call throws IllegalStateException.
                if (deferredProvider.provider == DeferredProvider.NOT_SET) {
                    ProviderHandler pendingHandler;
                    synchronized (deferredProvider) {
                        pendingHandler = deferredProvider.pendingHandler;
                        deferredProvider.pendingHandler = null;
                        deferredProvider.provider = provider;
                    }
                    pendingHandler.handle(provider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 16:
                LazyValueSet lazyValueSet = (LazyValueSet) this.target;
                ValueProvider valueProvider = (ValueProvider) this.argument;
                // Under the set's lock, a provider arriving before values exist is queued in
                // providers; once values exist it is resolved at once with get and added.
                synchronized (lazyValueSet) {
                    if (lazyValueSet.values == null) {
                        lazyValueSet.providers.add(valueProvider);
                    } else {
                        lazyValueSet.values.add(valueProvider.get());
                    }
                }
                return;
            case 18:
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.target;
                Runnable task = (Runnable) this.argument;
                // Priority and, when configured, the StrictMode thread policy are applied to the
                // current thread before the task runs, so they cover everything the task does
                // here.
                Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();
                return;
            case 19:
                Callable callable = (Callable) this.target;
                FutureCompleter completer = (FutureCompleter) this.argument;
                try {
                    Object result = callable.call();
                    DelegatingFuture delegatingFuture = (DelegatingFuture) completer.future;
                    int futureState = DelegatingFuture.STATE;
                    delegatingFuture.getClass();
                    // A null result becomes the NULL_VALUE sentinel, because null is the "not yet
                    // set" value the compare-and-set below expects.
                    if (result == null) {
                        result = BaseFuture.NULL_VALUE;
                    }
                    // The value is set only if none has been set yet; if the compare-and-set
                    // fails, the future already held a value and this result is dropped.
                    if (BaseFuture.ATOMIC_HELPER.casValue(delegatingFuture, null, result)) {
                        BaseFuture.complete(delegatingFuture);
                        return;
                    }
                    return;
                } catch (Exception callError) {
                    // Any exception from the callable fails the completer instead of escaping run.
                    completer.setException(callError);
                    return;
                }
            case 20:
                DataTransportSender sender = (DataTransportSender) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                sender.getClass();
                try {
                    EventTransport transport = sender.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    // Only the default transport can be forced: its target is copied with HIGHEST
                    // priority and uploaded with 1 as the second argument, while other transports
                    // only produce a warning at priority 5 when that level is loggable.
                    if (transport instanceof DefaultEventTransport) {
                        TransportTarget prioritizedTarget = ((DefaultEventTransport) transport).transportTarget.withPriority(priority);
                        TransportService.getInstance().uploader.upload(prioritizedTarget, 1);
                    } else {
                        String logTag = "TRuntime.".concat("ForcedSender");
                        if (Log.isLoggable(logTag, 5)) {
                            Log.w(logTag, String.format("Expected instance of `TransportImpl`, got `%s`.", new Object[]{transport}));
                        }
                    }
                } catch (SQLException ignored) {
                }
                // The latch is counted down even after a caught SQLException, so a waiting thread
                // is released; any other exception skips the countdown.
                countDownLatch.countDown();
                return;
            // Completes the task source with the result of firebaseMessaging.a(), or with the
            // exception it throws.
            case 22:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TaskSource taskSource = (TaskSource) this.argument;
                TokenStore tokenStore = FirebaseMessaging.k;
                firebaseMessaging.getClass();
                try {
                    taskSource.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception messagingError) {
                    taskSource.setException(messagingError);
                    return;
                }
            // Reached by every kind not matched above: runs the token request and completes the
            // task source with its result or failure.
            default:
                TokenRequest tokenRequest = (TokenRequest) this.target;
                TaskSource requestSource = (TaskSource) this.argument;
                tokenRequest.getClass();
                try {
                    requestSource.setResult(tokenRequest.execute());
                    return;
                } catch (Exception requestError) {
                    requestSource.setException(requestError);
                    return;
                }
        }
    }
}
