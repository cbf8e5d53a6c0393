package com.telvozo.pos.forms;

import com.telvozo.pos.ticket.TicketLineInfo;

import java.util.List;

/** State that the cash register reloads on activation. */
public class AppLocal {
	public static List<TicketLineInfo> ticket, ticketLV;
	public static String table, customer;
	public static boolean demandeLivraison, chooseCustomer;
}
