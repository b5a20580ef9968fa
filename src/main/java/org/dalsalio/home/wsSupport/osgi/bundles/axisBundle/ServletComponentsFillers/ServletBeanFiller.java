/*
 * Fills a ServletBean from named text elements: setPropertyToFill picks a field from an element
 * name, and the following fillProperty calls write text into it. servlet-name goes to the public
 * name, servlet-class to the class and display-name to the description.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.ServletComponentsFillers;

import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.ServletBean;

public class ServletBeanFiller extends Filler
{
	private final String SERVLETPUBLICNAME = "servlet-name";
	private final String SERVLETCLASS = "servlet-class";
	private final String SERVLETDESCRIPTION = "display-name";
	
	private final String SETSERVLETPUBLICNAME = "setServletPublicName";
	private final String SETSERVLETCLASS = "setServletClass";
	private final String SETSERVLETDESCRIPTION = "setServletDescription";
	
	public ServletBeanFiller(ServletBean target)
	{
		super(target);
	}
	
	/**
	 * A null name keeps the previous selection; any other unlisted name clears it, so later values
	 * are ignored until a known name is chosen.
	 */
	public void setPropertyToFill(String propierty)
	{
		if(propierty!=null)
		{
			if(propierty.equals(this.SERVLETPUBLICNAME)) this.methodToExecute=SETSERVLETPUBLICNAME;
			else
				if(propierty.equals(this.SERVLETCLASS)) this.methodToExecute=SETSERVLETCLASS;
				else
					if(propierty.equals(this.SERVLETDESCRIPTION)) this.methodToExecute=SETSERVLETDESCRIPTION;
					else this.methodToExecute = null;
		}
		
	}
	
	/**
	 * The selection is not cleared after use, so repeated calls overwrite the same field; two
	 * texts after servlet-class leave the last one.
	 */
	public void fillProperty(String value)
	{
		if(this.methodToExecute!=null)
		{
			if(this.methodToExecute.equals(SETSERVLETPUBLICNAME) ) ((ServletBean)target).setServletPublicName(value);
			else
				if(this.methodToExecute.equals(SETSERVLETCLASS)) ((ServletBean)target).setServletClass(value);
				else
					if(this.methodToExecute.equals(SETSERVLETDESCRIPTION)) ((ServletBean)target).setDescription(value);
		}
	}

}
