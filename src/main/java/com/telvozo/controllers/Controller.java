/*
 * Shows a catalogue read from text files, the current ticket's lines and its total. A click on a
 * product or a line hands it to the options panel, and the panel's result returns through
 * loadAfterAddOptions or loadAfterEditOptions. The load methods point ticket and place at a list
 * shared through AppLocal, then load redraws the screen from it.
 */
package com.telvozo.controllers;

import com.telvozo.basic.BasicException;
import com.telvozo.pos.forms.*;
import com.telvozo.pos.sales.JPanelOptions;
import com.telvozo.pos.ticket.*;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.*;
import java.util.*;

import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.scene.Scene;
import javafx.scene.control.*;

/** The cash register: catalogue, ticket on screen and total. */
public class Controller {
	@FXML private Label header, total;
	@FXML private ListView<ProductInfoExt> products;
	@FXML private ListView<TicketLineInfo> lines;
	private AppView m_App;
	/**
	 * Folder of the classpath resource /data; read resolves permissions.txt and catalogue.txt
	 * against it.
	 */
	private Path data;
	/**
	 * After loadTicketMAJ, loadTableMAJ or loadTicketMAJLV this is the same list object as the
	 * AppLocal one, so adds here change that shared list.
	 */
	private List<TicketLineInfo> ticket = new ArrayList<>();
	private String place = "", client = "";
	private boolean discountPermission;

	public void initialize(AppView app, Scene scene) throws BasicException, URISyntaxException {
		m_App = app;
		data = Paths.get(getClass().getResource("/data").toURI());
		reloadCategories();
		products.setOnMouseClicked(e -> {
			ProductInfoExt product = products.getSelectionModel().getSelectedItem();
			if (product != null) {
				// A new line starts at quantity 1, discount 0 and no options; index -1 marks it as
				// an addition.
				openOptions(new TicketLineInfo(product, 1, 0, List.of()), -1);
			}
		});
		lines.setOnMouseClicked(e -> {
			int index = lines.getSelectionModel().getSelectedIndex();
			if (index >= 0) {
				openOptions(ticket.get(index), index);
			}
		});
	}

	private void openOptions(TicketLineInfo line, int index) {
		// Clearing the catalogue selection makes getSelectedItem return null until a product is
		// picked again.
		products.getSelectionModel().clearSelection();
		((JPanelOptions) m_App.getBean(JPanelOptions.class.getName())).initializer(index < 0, line.quantity(), line.product(),
				line.product().price(), m_App, line.options(), List.of(), List.of(), line.discount(), "", "", "", "", ticket, 0, "",
				index, discountPermission, "", "", "");
		m_App.showTask(JPanelOptions.class.getName());
	}

	private List<String> read(String file) throws BasicException {
		try {
			return Files.readAllLines(data.resolve(file));
		} catch (IOException ex) {
			throw new BasicException(ex);
		}
	}

	public void reloadPermission() throws BasicException {
		// List.contains compares whole lines, so only a line exactly equal to discount grants the
		// permission.
		discountPermission = read("permissions.txt").contains("discount");
	}

	public void reloadCategories() throws BasicException {
		// Lines split on semicolons or commas into category, name, price and option names:
		// Pizza;Margherita;9.5,Olives gives price 9.5 and the option Olives.
		products.setItems(FXCollections.observableArrayList(read("catalogue.txt").stream().map(line -> line.split("[;,]"))
				.map(f -> new ProductInfoExt(f[0], f[1], Double.parseDouble(f[2]),
						Arrays.stream(f, 3, f.length).map(OptionItemOrder::new).toList())).toList()));
	}

	public void load() {
		header.setText(place + client);
		lines.setItems(FXCollections.observableArrayList(ticket));
		// An empty ticket shows Total : 0.00; %.2f follows the default locale's decimal separator.
		total.setText(String.format("Total : %.2f", ticket.stream().mapToDouble(TicketLineInfo::getValue).sum()));
	}

	public void loadTicketMAJ() {
		ticket = AppLocal.ticket;
		place = "Sur place";
	}

	public void loadTicketMAJLV() {
		ticket = AppLocal.ticketLV;
		place = "Livraison";
	}

	public void loadTable() {
		AppLocal.ticket = new ArrayList<>();
		loadTableMAJ();
	}

	public void loadTableMAJ() {
		ticket = AppLocal.ticket;
		place = "Table " + AppLocal.table;
	}

	public void loadLV() {
		AppLocal.ticketLV = new ArrayList<>();
		AppLocal.demandeLivraison = false;
		loadTicketMAJLV();
	}

	public void loadCustomer() {
		client = " - Client " + AppLocal.customer;
		AppLocal.chooseCustomer = false;
	}

	public void loadAfterAddOptions(ProductInfoExt product, Object[] result, String sizeProduct, String name_sizeProduct) {
		ticket.add(new TicketLineInfo(product, result));
		// Identity test: a line added to a non-delivery ticket publishes that list back as
		// AppLocal.ticket.
		if (ticket != AppLocal.ticketLV) {
			AppLocal.ticket = ticket;
		}
	}

	public void loadAfterEditOptions(ProductInfoExt product, Object[] result, int index_line) {
		ticket.set(index_line, new TicketLineInfo(product, result));
	}
}
