/*
 * A ticket line valued at quantity times price, less a percent discount.
 */
package com.telvozo.pos.ticket;

import java.util.List;

/** A ticket line, from the options popup's result. */
public record TicketLineInfo(ProductInfoExt product, double quantity, double discount, List<OptionItemOrder> options) {
	/**
	 * Expects Double, Double and a list at indexes 0 to 2; other types throw ClassCastException.
	 */
	public TicketLineInfo(ProductInfoExt product, Object[] result) {
		this(product, (Double) result[0], (Double) result[1], (List<OptionItemOrder>) result[2]);
	}

	public double getValue() {
		// Example: 2 × 9.50 × (1 − 10/100) = 17.10.
		return quantity * product.price() * (1 - discount / 100);
	}

	@Override
	public String toString() {
		return String.format("%s x %s %s -%s%% %.2f", quantity, product.name(), options, discount, getValue());
	}
}
