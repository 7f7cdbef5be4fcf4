package com.caltenex.gson.stream;

import java.io.IOException;

/**
 * Extends IOException, so code catching IOException also receives it.
 */
public final class MalformedJsonException extends IOException {
    public MalformedJsonException(String str) {
        super(str);
    }

    public MalformedJsonException(Throwable th) {
        // This constructor leaves the message null and keeps only the cause.
        initCause(th);
    }

    public MalformedJsonException(String str, Throwable th) {
        super(str);
        initCause(th);
    }
}
