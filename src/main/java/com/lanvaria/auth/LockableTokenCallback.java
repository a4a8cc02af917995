/*
 * Wraps a TokenCallback so that the lock taken in TokenManager.getAuthToken is released after the
 * result is delivered, and turns a NoTokenException into an empty-token success.
 */
package com.lanvaria.auth;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;

class LockableTokenCallback implements TokenCallback {
    private Lock lock;
    private ExecutorService executor;
    private TokenCallback callback;

    LockableTokenCallback(Lock lock, ExecutorService executor, TokenCallback callback) {
        this.lock = lock;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String token) {
        callback.onSuccess(token);
        unlockThread();
    }

    @Override
    public void onError(Throwable error) {
        if(error instanceof NoTokenException){
            callback.onSuccess("");
        }else {
            callback.onError(error);
        }
        unlockThread();
    }

    private void unlockThread() {
        // The unlock runs on the single-thread executor that took the lock, because a
        // ReentrantLock may only be released by the thread that owns it.
        executor.submit(() -> {
            lock.unlock();
        });
    }
}
