/*
 * Holds one public static string constant: an identifier for the company.
 */
package com.nortavo.app;

public class Constants {
	
	
	public static final String GUOHE_ID = "YOUR_GUOHE_ID";            //果合公司id
}
