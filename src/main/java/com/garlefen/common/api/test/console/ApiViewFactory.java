/*
 * Declares a class that has no fields, constructors or methods.
 */
package com.garlefen.common.api.test.console;

public class ApiViewFactory {

	
	
}
