/*
 * Stand-in for the xUtils library's DbException (checked), written from this tree's callers
 * (common/PDBHelper) only; not the library's code.
 */
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    public DbException(Throwable cause) {
        super(cause);
    }
}
