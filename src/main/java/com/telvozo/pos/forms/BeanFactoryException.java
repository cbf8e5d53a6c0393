/*
 * A checked exception that only wraps another throwable as its cause.
 */
package com.telvozo.pos.forms;

public class BeanFactoryException extends Exception {
	public BeanFactoryException(Throwable cause) {
		super(cause);
	}
}
