/*
 * executeOnExecutor runs onPreExecute, stores the params and hands a FutureTask wrapping Work to
 * the executor. Work runs doInBackground and posts its result even after a failure, with null. If
 * the task is cancelled before Work starts, the future's done hook posts instead. Each post
 * becomes a MainThreadCall that checks the shared cancel flag when it runs, choosing onCancelled
 * or onPostExecute.
 */
package com.norvelor.G7Annotation.OS;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Background task in the manner of android.os.AsyncTask, run on the executor it is given:
 * onPreExecute runs on the calling thread, doInBackground on the executor, and onProgressUpdate,
 * onPostExecute or (once cancelled) onCancelled on the main thread. publishProgress is public, so
 * the work a task runs can report progress from any class.
 */
public abstract class AsyncTask<Params, Progress, Result> {

    /**
     * Bound to the main looper, so the task may be created on any thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean mCancelled = new AtomicBoolean();
    /**
     * Tells done whether Work ran and so posts the result itself.
     */
    private final AtomicBoolean mInvoked = new AtomicBoolean();
    private final FutureTask<Result> mFuture = new ResultFuture(new Work());
    private Params[] mParams;

    public final AsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, Params... params) {
        onPreExecute();
        // Stored before executor.execute, which makes the params visible to the executor thread.
        mParams = params;
        executor.execute(mFuture);
        return this;
    }

    /**
     * A running doInBackground finishes (interrupted if asked); its result then goes to
     * onCancelled instead of onPostExecute.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The flag is set before the future is cancelled, so a result posted afterwards reaches
        // onCancelled.
        mCancelled.set(true);
        return mFuture.cancel(mayInterruptIfRunning);
    }

    public void publishProgress(Progress... values) {
        if (!mCancelled.get()) {
            // Progress posts carry a null result; with no values an empty array is still non-null
            // and goes to onProgressUpdate.
            mHandler.post(new MainThreadCall(null, values));
        }
    }

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled(Result result) {
    }

    private void postResult(Result result) {
        mHandler.post(new MainThreadCall(result, null));
    }

    private final class Work implements Callable<Result> {
        @Override
        public Result call() {
            mInvoked.set(true);
            Result result = null;
            try {
                result = doInBackground(mParams);
            } catch (Throwable t) {
                // a failed task ends as cancelled
                mCancelled.set(true);
                throw t;
            } finally {
                // In finally so a throwing doInBackground still posts, with a null result that
                // then reaches onCancelled.
                postResult(result);
            }
            return result;
        }
    }

    private final class ResultFuture extends FutureTask<Result> {
        ResultFuture(Callable<Result> work) {
            super(work);
        }

        /**
         * Posts the result only when doInBackground never ran (cancelled while queued); an
         * exception from doInBackground is rethrown as in android.os.AsyncTask.
         */
        @Override
        protected void done() {
            try {
                get();
            } catch (InterruptedException e) {
                // not waiting: the task is done
            } catch (CancellationException e) {
                // the result goes out from Work, or below
            } catch (ExecutionException e) {
                throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
            }
            // Posts only when Work never ran; the null then goes to onCancelled because the flag
            // is set.
            if (!mInvoked.get()) {
                postResult(null);
            }
        }
    }

    /**
     * Delivers progress values when given, else the result.
     */
    private final class MainThreadCall implements Runnable {
        final Result result;
        final Progress[] values;

        MainThreadCall(Result result, Progress[] values) {
            this.result = result;
            this.values = values;
        }

        @Override
        public void run() {
            if (values != null) {
                onProgressUpdate(values);
            } else if (mCancelled.get()) {
                onCancelled(result);
            } else {
                onPostExecute(result);
            }
        }
    }
}
