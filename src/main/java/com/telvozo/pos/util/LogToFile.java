/*
 * Writes a level: message line and then the throwable's stack trace; a null message prints as
 * null, and write failures go to standard error.
 */
package com.telvozo.pos.util;

import java.io.*;

/** Appends to pos.log in the working directory. */
public class LogToFile {
	public static void log(String level, String message, Throwable ex) {
		try (PrintWriter out = new PrintWriter(new FileWriter("pos.log", true))) {
			out.println(level + ": " + message);
			ex.printStackTrace(out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
