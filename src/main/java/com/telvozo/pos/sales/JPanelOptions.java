/*
 * Wraps the JavaFX content of an options pop-up, loaded from FXML, in a Swing panel that the host
 * application can treat as a view. The init method builds a fixed 400 by 200 scene with one
 * stylesheet and places it in a JFXPanel at the centre of the layout, keeping the controller the
 * loader created. Unlike the loading step, no data reaches the controller during init; everything
 * it needs arrives later through initializer, which passes the ticket line's product, options,
 * ingredients, discounts, note and order details through unchanged.
 */
package com.telvozo.pos.sales;

import com.telvozo.basic.BasicException;
import com.telvozo.controllers.PopUpOptionController;
import com.telvozo.pos.forms.AppView;
import com.telvozo.pos.forms.BeanFactoryApp;
import com.telvozo.pos.forms.BeanFactoryException;
import com.telvozo.pos.forms.JPanelView;
import com.telvozo.pos.ticket.ItemOrderInfo;
import com.telvozo.pos.ticket.OptionItemOrder;
import com.telvozo.pos.ticket.ProductInfoExt;
import com.telvozo.pos.ticket.ProductTicket;
import com.telvozo.pos.ticket.TicketLineInfo;

import java.awt.BorderLayout;
import java.util.List;

import javafx.embed.swing.JFXPanel;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class JPanelOptions extends JPanel implements JPanelView, BeanFactoryApp {
    
    private AppView m_App;
    /**
     * Null until init succeeds, so initializer throws a NullPointerException if called before
     * init.
     */
    private PopUpOptionController controller;
    
    /** 
     * Creates new form JPanelOptions
     */
    public JPanelOptions() {
        initComponents();
    }
    
    @Override
    public void init(AppView app) throws BeanFactoryException {
    	try {
			this.m_App = app; 
			String fxmlFile = "/fxml/popUp_options.fxml";
			FXMLLoader loader = new FXMLLoader(getClass().getResource(fxmlFile));
		    Parent rootNode = loader.load();
		    controller = loader.getController();

		    Scene scene = new Scene(rootNode, 400, 200);
		    scene.getStylesheets().add("/styles/styles.css");
		    final JFXPanel fxPanel = new JFXPanel();
	        fxPanel.setScene(scene);
            this.add(fxPanel,BorderLayout.CENTER);

		}catch (Exception ex){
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
    	
    }
    
    @Override
    public boolean deactivate() {
            return true;
    }
    
    @Override
    public String getTitle() {
        return "Commandes en attente";
    }
    
    /**
     * The AppView is passed through to the controller here, not taken from the field stored by
     * init.
     */
    public void initializer(boolean new_option, double quantity, ProductInfoExt product, double price, AppView m_App, List<OptionItemOrder> listOptions, 
    		List<ItemOrderInfo> listIngredients, List<ProductTicket> listItems, double discountVal, String noteVal, 
    		String labelDiscount, String sizeProduct, String name_sizeProduct, List<TicketLineInfo> lines, double discountOrder, String typeDiscount,
    		int indexLine, boolean has_discount_permission, String typeCommande, String type_line, String time_served) {
    	controller.initializer(new_option, quantity, product, price, m_App, listOptions, listIngredients, listItems,
    			discountVal, noteVal, labelDiscount, sizeProduct, name_sizeProduct, lines, discountOrder, typeDiscount,
    			indexLine, has_discount_permission, typeCommande, type_line, time_served);
    }
    
    private void initComponents() {

        // Setting BorderLayout makes the JFXPanel added at CENTER fill the panel.
        setLayout(new java.awt.BorderLayout());
    }
}
