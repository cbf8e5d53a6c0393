/*
 * Starts the application once and drives its screens through the JavaFX nodes in each view's
 * embedded scene. Each step runs on the JavaFX thread and then waits on the Swing and JavaFX
 * queues, so assertions see what the step queued. The static AppLocal fields persist across tests,
 * so each test sets the ones it relies on.
 */
package com.telvozo.pos.forms;

import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.Frame;
import java.util.concurrent.CompletableFuture;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.scene.control.*;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** Drives the screens as the program joins them. */
public class JRootAppTest {
	private static final String CAISSE = "com.telvozo.pos.config.JCaissePanel";
	private static final String POPUP = "com.telvozo.pos.sales.JPanelOptions";
	private static JRootApp app;

	@BeforeClass
	public static void start() throws Exception {
		JRootApp.main(null);
		// The frame built by main is taken to be the first frame.
		app = (JRootApp) Frame.getFrames()[0];
		fx(() -> { });
	}

	/** Runs a step on the JavaFX thread, then waits for the reload it starts. */
	private static void fx(Runnable step) throws Exception {
		CompletableFuture.runAsync(step, Platform::runLater).get();
		// Waits for the Swing queue, where showTask's queued switch runs, and then for any JavaFX
		// work that the switch posted.
		SwingUtilities.invokeAndWait(() -> { });
		CompletableFuture.runAsync(() -> { }, Platform::runLater).get();
	}

	private static <T> T node(String view, String id) {
		// The view bean's first child is a JFXPanel; lookup takes a CSS id such as #quantity.
		return (T) ((JFXPanel) ((Container) app.getBean(view)).getComponent(0)).getScene().lookup(id);
	}

	private static void click(String id) {
		ListView<?> list = node(CAISSE, id);
		list.getSelectionModel().select(0);
		// Selects the first row and then calls the handler directly with a null event.
		list.getOnMouseClicked().handle(null);
	}

	private static void ok(String quantity, String discount) {
		((TextField) node(POPUP, "#quantity")).setText(quantity);
		((TextField) node(POPUP, "#discount")).setText(discount);
		((Button) node(POPUP, "#ok")).fire();
	}

	@Test
	public void activationStartsTableAndDeliveryTicketsAndShowsCustomer() throws Exception {
		AppLocal.ticket = null;
		AppLocal.table = "5";
		AppLocal.demandeLivraison = AppLocal.chooseCustomer = true;
		AppLocal.customer = "Dupont";
		fx(() -> app.showTask(CAISSE));
		assertEquals("Livraison - Client Dupont", ((Label) node(CAISSE, "#header")).getText());
		assertEquals(0, AppLocal.ticket.size() + AppLocal.ticketLV.size());
	}

	@Test
	public void popupAddsAndEditsLinesAndRefusesBadQuantity() throws Exception {
		AppLocal.table = null;
		AppLocal.ticketLV = null;
		fx(() -> click("#products"));
		// A quantity of abc fails to parse, so no line is added.
		fx(() -> ok("abc", "0"));
		assertEquals("Commandes en attente", app.getTitle());
		fx(() -> {
			((ListView<?>) node(POPUP, "#options")).getSelectionModel().select(0);
			ok("2", "0");
		});
		fx(() -> click("#lines"));
		fx(() -> ok("3", "10"));
		// One line at quantity 3 and 10 percent gives 3 × 9.50 × 0.90 = 25.65, which matches a
		// first product priced 9.50.
		assertEquals("Total : 25.65", ((Label) node(CAISSE, "#total")).getText());
		// The edit keeps the one option that was selected when the line was added.
		assertEquals(1, AppLocal.ticket.get(0).options().size());
	}
}
