/*
 * Embeds a JavaFX screen, loaded from an FXML resource, inside a Swing panel so the host
 * application can show it as one of its views. The init method loads the FXML, takes the
 * controller the loader creates, and builds a screen-sized scene with two stylesheets. It hands
 * the app view and scene to that controller, then wraps the scene in a JFXPanel placed in the
 * centre of the layout. The activate method queues controller refreshes chosen from shared static
 * fields in AppLocal. The two option callbacks forward straight to the controller, so init must
 * have run before them.
 */
package com.telvozo.pos.config;

import com.telvozo.basic.BasicException;
import com.telvozo.controllers.Controller;
import com.telvozo.pos.forms.AppLocal;
import com.telvozo.pos.forms.AppView;
import com.telvozo.pos.forms.BeanFactoryApp;
import com.telvozo.pos.forms.BeanFactoryException;
import com.telvozo.pos.forms.JPanelView;
import com.telvozo.pos.ticket.ProductInfoExt;
import com.telvozo.pos.util.AppVarUtils;
import com.telvozo.pos.util.LogToFile;

import java.awt.BorderLayout;
import java.io.IOException;
import java.net.URISyntaxException;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class JCaissePanel extends JPanel implements JPanelView, BeanFactoryApp {
    protected AppView m_App;
    /**
     * Stays null until init succeeds; activate and the option callbacks dereference it without a
     * check.
     */
    private Controller controller;
    
    public JCaissePanel() {
    initComponents(); 
    }

    @Override
    public void init(AppView app) throws BeanFactoryException {
        try {
			this.m_App = app;
			FXMLLoader loader = new FXMLLoader(getClass().getResource("/fxml/caisse_view.fxml"));
		    Parent rootNode = loader.load();
		    controller = loader.getController();

		    // The scene is sized to the full screen dimensions from AppVarUtils rather than to
		    // this panel's current size.
		    Scene scene = new Scene(rootNode, AppVarUtils.getScreenDimension().getWidth(), AppVarUtils.getScreenDimension().getHeight());
             scene.getStylesheets().add("/styles/styles.css");
		        scene.getStylesheets().add("/styles/app.css");
		    
		    // The controller receives the scene before it is attached to the JFXPanel below.
		    controller.initialize(m_App, scene);

		    final JFXPanel fxPanel = new JFXPanel();
	        fxPanel.setScene(scene);
            this.add(fxPanel,BorderLayout.CENTER);
		} catch (IOException | BasicException | URISyntaxException ex) {
			// The three checked failure types are wrapped so callers handle a single
			// BeanFactoryException.
			throw new BeanFactoryException(ex);
		}
    }
    
    @Override
    public Object getBean() {
        return this;
    }
    
    @Override
    public JComponent getComponent() {
        return this;
    }
    
    @Override
    public void activate() throws BasicException {
    	// The refresh runs later on the JavaFX application thread, so activate returns before any
    	// controller method has been called.
    	Platform.runLater(new Runnable() {

			@Override
			public void run() {
				if (null != AppLocal.ticket) {
					controller.loadTicketMAJ();
				}
				if (null != AppLocal.ticketLV) {
					controller.loadTicketMAJLV();
				}
				// When a table is set, exactly one of loadTableMAJ or loadTable runs, chosen by
				// whether a ticket also exists.
				if ((null != AppLocal.table) && (null != AppLocal.ticket)) {
					controller.loadTableMAJ();
				}
				if ((null != AppLocal.table) && (null == AppLocal.ticket)) {
					controller.loadTable();
				}
				if (AppLocal.demandeLivraison == true) {
					controller.loadLV();
				}
				if (AppLocal.chooseCustomer == true) {
					controller.loadCustomer();
				}
				// These three calls run on every activation, after any of the conditional loads
				// above.
				try {
					controller.reloadPermission();
					controller.load();
					controller.reloadCategories();
				} catch (BasicException ex) {
					// The Runnable cannot rethrow a checked exception, so a failure is only
					// logged; if reloadPermission fails, load and reloadCategories are skipped.
					LogToFile.log("severe", null, ex);
				}
				
			}
    	});
    }

    @Override
    public boolean deactivate() {
       return true; 
    }
    
    @Override
    public String getTitle() {
        return "Historique";
    }
    
    public void loadAfterAddOptions(ProductInfoExt product, Object[] result, String sizeProduct, String name_sizeProduct){
    	controller.loadAfterAddOptions(product, result, sizeProduct, name_sizeProduct);
    }
    
    public void loadAfterEditOptions(ProductInfoExt product, Object[] result, int index_line){
    	controller.loadAfterEditOptions(product, result, index_line);
    }
    
    private void initComponents() {

        // BorderLayout lets the JFXPanel added at CENTER fill the whole panel.
        setLayout(new java.awt.BorderLayout());
    }
}
