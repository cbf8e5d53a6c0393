/*
 * Hosts the registered views in one frame with a card layout, keyed by class name. The constructor
 * initializes each view with this frame and adds its component. showTask later switches views on
 * the Swing thread, but only once the current view agrees to deactivate and the new one activates.
 */
package com.telvozo.pos.forms;

import com.telvozo.basic.BasicException;
import com.telvozo.pos.config.JCaissePanel;
import com.telvozo.pos.sales.JPanelOptions;
import com.telvozo.pos.util.LogToFile;

import java.awt.CardLayout;
import java.util.*;

import javafx.application.Platform;

import javax.swing.*;

/** The start window: shows one view at a time. */
public class JRootApp extends JFrame implements AppView {
	private final Map<String, JPanelView> views = new HashMap<>();
	private final CardLayout cards = new CardLayout();
	private JPanelView current;

	public JRootApp() {
		setLayout(cards);
		for (JPanelView view : new JPanelView[] {new JCaissePanel(), new JPanelOptions()}) {
			try {
				((BeanFactoryApp) view).init(this);
			} catch (Exception ex) {
				// A view that fails to initialize stops JavaFX and aborts construction.
				Platform.exit();
				throw new IllegalStateException(ex);
			}
			String name = view.getClass().getName();
			views.put(name, view);
			add(view.getComponent(), name);
		}
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		pack();
		setExtendedState(MAXIMIZED_BOTH);
		setVisible(true);
	}

	@Override
	public Object getBean(String name) {
		return ((BeanFactoryApp) views.get(name)).getBean();
	}

	@Override
	public void showTask(String name) {
		SwingUtilities.invokeLater(() -> {
			JPanelView view = views.get(name);
			try {
				// If deactivate returns false or activate throws, the current view and the title
				// stay unchanged.
				if (current == null || current.deactivate()) {
					view.activate();
					current = view;
					setTitle(view.getTitle());
					cards.show(getContentPane(), name);
				}
			} catch (BasicException ex) {
				LogToFile.log("severe", null, ex);
			}
		});
	}

	public static void main(String[] args) throws Exception {
		Platform.startup(() -> { });
		// Keeps the JavaFX runtime running when its last window closes.
		Platform.setImplicitExit(false);
		SwingUtilities.invokeAndWait(() -> new JRootApp().showTask(JCaissePanel.class.getName()));
	}
}
