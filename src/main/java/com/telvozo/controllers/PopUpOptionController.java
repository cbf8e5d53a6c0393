/*
 * Fills an options form for one product, keeps the line's options selected, and stores a callback
 * that hands the parsed form back to the cash register bean. On OK, the result array goes to
 * loadAfterAddOptions for a new line or to loadAfterEditOptions at indexLine, and then the cash
 * register is shown again.
 */
package com.telvozo.controllers;

import com.telvozo.pos.config.JCaissePanel;
import com.telvozo.pos.forms.AppView;
import com.telvozo.pos.ticket.*;

import java.util.*;
import java.util.function.Consumer;

import javafx.fxml.FXML;
import javafx.scene.control.*;

/** The options popup of one ticket line. */
public class PopUpOptionController {
	@FXML private Label productLabel, message;
	@FXML private TextField quantity, discount;
	@FXML private ListView<OptionItemOrder> options;
	private Consumer<Object[]> onOk;

	public void initializer(boolean new_option, double quantity, ProductInfoExt product, double price, AppView m_App, List<OptionItemOrder> listOptions,
			List<ItemOrderInfo> listIngredients, List<ProductTicket> listItems, double discountVal, String noteVal,
			String labelDiscount, String sizeProduct, String name_sizeProduct, List<TicketLineInfo> lines, double discountOrder, String typeDiscount,
			int indexLine, boolean has_discount_permission, String typeCommande, String type_line, String time_served) {
		productLabel.setText(String.format("%s %.2f", product.name(), price));
		this.quantity.setText("" + quantity);
		discount.setText("" + discountVal);
		// Without the discount permission, the field stays locked at the line's existing discount.
		discount.setDisable(!has_discount_permission);
		message.setText("");
		options.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
		options.getItems().setAll(product.options());
		options.getSelectionModel().clearSelection();
		// select matches by equals, and option records are equal when their names are equal.
		listOptions.forEach(options.getSelectionModel()::select);
		onOk = result -> {
			JCaissePanel caisse = (JCaissePanel) m_App.getBean(JCaissePanel.class.getName());
			if (new_option) {
				caisse.loadAfterAddOptions(product, result, sizeProduct, name_sizeProduct);
			} else {
				caisse.loadAfterEditOptions(product, result, indexLine);
			}
			m_App.showTask(JCaissePanel.class.getName());
		};
	}

	@FXML
	private void ok() {
		try {
			// The array order of quantity, discount and options matches what the TicketLineInfo
			// array constructor casts.
			onOk.accept(new Object[] {Double.parseDouble(quantity.getText()), Double.parseDouble(discount.getText()),
				new ArrayList<>(options.getSelectionModel().getSelectedItems())});
		} catch (NumberFormatException ex) {
			// Text such as abc or 1,5 fails parseDouble; the form stays shown and the callback
			// does not run.
			message.setText("Quantité ou remise invalide");
		}
	}
}
