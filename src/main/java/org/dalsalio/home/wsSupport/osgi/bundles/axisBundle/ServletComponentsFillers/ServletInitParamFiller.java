/*
 * Fills a ServletInitParam one field at a time: setPropertyToFill with param-name or param-value
 * chooses the setter, then fillProperty passes the text to it, ready for ServletBean.addInitParam.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.ServletComponentsFillers;

import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.ServletInitParam;

/**
 * 
 * Implementación concreta de la clase "Filler" para rellenar los objetos de tipo "ServletInitParam"
 * 
 *
 */
public class ServletInitParamFiller extends Filler
{
	private final String PARAMNAME = "param-name";
	private final String PARAMVALUE = "param-value";
	
	private final String SETPARAMNAME = "setParamName";
	private final String SETPARAMVALUE = "setParamValue";
	
	public ServletInitParamFiller(ServletInitParam target)
	{
		super(target);
	}
	
	/**
	 * Null keeps the previous choice, while any other unknown name clears it.
	 */
	public void setPropertyToFill(String propierty)
	{
		if(propierty!=null)
		{
			if(propierty.equals(this.PARAMNAME)) this.methodToExecute=this.SETPARAMNAME;
			else
				if(propierty.equals(this.PARAMVALUE)) this.methodToExecute=this.SETPARAMVALUE;
				else this.methodToExecute=null;
		}
	}
	
	/**
	 * Any selection other than the name setter goes to setParamValue, since those are the only two
	 * values this class assigns.
	 */
	public void fillProperty(String value)
	{
		if(this.methodToExecute!=null)
		{
			if(this.methodToExecute.equals(SETPARAMNAME)) ((ServletInitParam)target).setParamName(value);
			else ((ServletInitParam)target).setParamValue(value);
		}
			
	}

}
