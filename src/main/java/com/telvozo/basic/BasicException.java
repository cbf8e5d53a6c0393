/*
 * A checked exception that only wraps another throwable as its cause.
 */
package com.telvozo.basic;

public class BasicException extends Exception {
	public BasicException(Throwable cause) {
		super(cause);
	}
}
