/*
 * Returns the screen size reported by the default AWT toolkit.
 */
package com.telvozo.pos.util;

import java.awt.*;

public class AppVarUtils {
	public static Dimension getScreenDimension() {
		return Toolkit.getDefaultToolkit().getScreenSize();
	}
}
