/*
 * A screen that is titled, activated, asked to deactivate, and embedded as a Swing component.
 */
package com.telvozo.pos.forms;

import com.telvozo.basic.BasicException;

import javax.swing.JComponent;

public interface JPanelView {
	String getTitle();

	void activate() throws BasicException;

	boolean deactivate();

	JComponent getComponent();
}
