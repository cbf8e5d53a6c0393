package com.telvozo.pos.forms;

public class BeanFactoryException extends Exception {
}
