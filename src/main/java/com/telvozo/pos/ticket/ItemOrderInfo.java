package com.telvozo.pos.ticket;

/** Only passed through here. */
public class ItemOrderInfo {
}
