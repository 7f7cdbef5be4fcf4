/*
 * An IOException that signals invalid JSON text.
 */
package com.caltenex.gson.stream;

import java.io.IOException;

public final class MalformedJsonException extends IOException {
    public MalformedJsonException(String msg) {
        super(msg);
    }

    public MalformedJsonException(Throwable throwable) {
        // The message stays null and only the cause is recorded.
        initCause(throwable);
    }

    public MalformedJsonException(String msg, Throwable throwable) {
        super(msg);
        initCause(throwable);
    }
}
