/*
 * Fills a ServletWelcomeFile: once any property has been selected, each fillProperty call stores
 * the text as the file name.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.ServletComponentsFillers;

import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.ServletWelcomeFile;

/**
 * 
 * Implementación concreta de la clase "Filler" para rellenar los objetos de tipo "ServletWelcomeFile"
 * 
 *
 */
public class ServletInitFileFiller extends Filler
{
	private final String WELCOMEFILENAME = "welcome-file";
	
	private final String SETFILENAME = "setFileName";
	
	public ServletInitFileFiller(ServletWelcomeFile target)
	{
		super(target);
	}
	
	/**
	 * Any non-null name, not only welcome-file, selects the file name; null leaves the selection
	 * unchanged, so values sent before any selection are dropped.
	 */
	public void setPropertyToFill(String propierty)
	{
		if(propierty!=null)
			this.methodToExecute = this.SETFILENAME;
	}
	
	public void fillProperty(String value)
	{
		if(this.methodToExecute!=null)
			if(this.methodToExecute.equals(this.SETFILENAME)) ((ServletWelcomeFile)target).setName(value);
	}

}
