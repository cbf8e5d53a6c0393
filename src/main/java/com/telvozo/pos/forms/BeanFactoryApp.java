/*
 * A view that is initialized with the application and then hands out its bean.
 */
package com.telvozo.pos.forms;

public interface BeanFactoryApp {
	void init(AppView app) throws BeanFactoryException;

	Object getBean();
}
