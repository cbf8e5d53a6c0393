/*
 * Finds a registered view's bean by name and switches the view that is shown.
 */
package com.telvozo.pos.forms;

public interface AppView {
	Object getBean(String name);

	void showTask(String name);
}
