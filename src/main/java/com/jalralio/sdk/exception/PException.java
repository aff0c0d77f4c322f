/*
 * Checked exception that carries only a message; there is no constructor taking a cause.
 */
package com.jalralio.sdk.exception;

/**
 * SDK异常
 */
public class PException extends Exception {

    public PException(String message) {
        super(message);
    }
}
