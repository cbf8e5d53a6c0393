/*
 * A catalogue product with its options; toString gives, for example, Pizza - Margherita 9.50.
 */
package com.telvozo.pos.ticket;

import java.util.List;

public record ProductInfoExt(String category, String name, double price, List<OptionItemOrder> options) {
	@Override
	public String toString() {
		return String.format("%s - %s %.2f", category, name, price);
	}
}
