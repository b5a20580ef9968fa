/*
 * Holds one welcome file name, null until ServletInitFileFiller or another caller sets it.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

public class ServletWelcomeFile
{
	private String fileName = null; 
	public String getName()
	{
		return fileName;
	}
	
	public void setName(String name)
	{
		this.fileName = name;
	}
}
