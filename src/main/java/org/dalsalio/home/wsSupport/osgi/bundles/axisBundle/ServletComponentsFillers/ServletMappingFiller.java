/*
 * Fills a ServletMapping from servlet-name and url-pattern elements, chosen with setPropertyToFill
 * and written by fillProperty. The URL pattern is the part ServletBean.addMappings later keeps.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.ServletComponentsFillers;

import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.ServletMapping;

/**
 * 
 * Implementación concreta de la clase "Filler" para rellenar los objetos de tipo "ServletMapping"
 * 
 *
 */
public class ServletMappingFiller extends Filler
{
	private final String SERVLETNAME = "servlet-name";
	private final String URLPATTERN = "url-pattern";
	
	private final String SETSERVLETMAPPINGNAME = "setServletName";
	private final String SETURLPATTERN = "setUrlPattern";
	
	public ServletMappingFiller(ServletMapping target)
	{
		super(target);
	}
	
	/**
	 * Null or unknown names leave the previous selection in place, so following text still goes to
	 * the last chosen field.
	 */
	public void setPropertyToFill(String propierty)
	{
		if(propierty!=null)
			if(propierty.equals(this.SERVLETNAME)) this.methodToExecute = this.SETSERVLETMAPPINGNAME;
			else
				if(propierty.equals(this.URLPATTERN)) this.methodToExecute = SETURLPATTERN;
	}
	
	public void fillProperty(String value)
	{
		if(this.methodToExecute!=null)
		{
			if(this.methodToExecute.equals(this.SETSERVLETMAPPINGNAME) ) ((ServletMapping)target).setServletName(value);
			else
				if(this.methodToExecute.equals(this.SETURLPATTERN)) 
				{
					((ServletMapping)target).setServletUrlPattern(value);
					// Clears the selection so text arriving after the pattern is dropped until a
					// new field is chosen.
					this.methodToExecute=null;
				}
		}
	}
}
