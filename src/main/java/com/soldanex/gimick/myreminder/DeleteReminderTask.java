package com.soldanex.gimick.myreminder;

import android.os.AsyncTask;

import com.soldanex.gimick.myreminder.interfaces.IAsync;

/**
 * Runs an IAsync job: its pre step, its work in the background, then its post step with the
 * result.
 */
public class DeleteReminderTask extends AsyncTask<Object, Void, Object> {

    private final IAsync job;

    public DeleteReminderTask(IAsync job) {
        this.job = job;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before the background work starts.
        job.IOnPreExecute();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Runs on a worker thread; the return value is passed to onPostExecute.
        return job.IdoInBackGround(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Back on the main thread.
        job.IOnPostExecute(result);
    }
}
