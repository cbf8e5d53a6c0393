/*
 * An option picked by name; toString shows that name in list views.
 */
package com.telvozo.pos.ticket;

public record OptionItemOrder(String name) {
	@Override
	public String toString() {
		return name;
	}
}
