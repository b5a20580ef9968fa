/*
 * Holds one servlet's name, class, description, init parameters and URL patterns, filled one field
 * at a time, for example by ServletBeanFiller and by adding ServletInitParam and ServletMapping
 * objects. Both collections are created on the first add, so they stay null until then.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ServletBean
{
	private String servletPublicName = null;
	private String servletDescription = null;
	private String servletClass = null;
	private Hashtable initParam = null;
	private Vector mappings = null;
	
	
	public String getServletPublicName()
	{
		return servletPublicName;
	}
	public void setServletPublicName(String servletName)
	{
		this.servletPublicName = servletName;
	}
	public String getServletClass()
	{
		return servletClass;
	}
	public void setServletClass(String servletClass)
	{
		this.servletClass = servletClass;
	}
	public Hashtable getInitParam()
	{
		return initParam;
	}
	/**
	 * Keys by parameter name, so a second parameter with the same name replaces the first value; a
	 * null name or value makes Hashtable throw.
	 */
	public void addInitParam(ServletInitParam servletInitParam)
	{
		if(initParam==null) initParam = new Hashtable();
		initParam.put(servletInitParam.getParamName(),servletInitParam.getParamValue());
	}
	/**
	 * Returns a new array of the stored URL patterns, or null when no mapping was ever added.
	 */
	public Object[] getMappings()
	{
		if(mappings!=null) return mappings.toArray();
		return null;
	}
	/**
	 * Keeps only the mapping's URL pattern; its servlet name is not stored, and duplicate patterns
	 * are kept.
	 */
	public void addMappings(ServletMapping servletMapping)
	{
		if(mappings==null) mappings = new Vector();
		mappings.add(servletMapping.getServletUrlPattern());
	}
	
	/**
	 * Prints to standard output; init parameters appear by value only, in hashtable order, without
	 * their names.
	 */
	public void imprimir()
	{
		System.out.println("ServletName: "+this.servletPublicName);
		System.out.println("ServletClass: "+this.servletClass);
		System.out.println("ServletDescription: "+this.servletDescription);
		System.out.println("Init-Param: ");
		if(this.initParam!=null)
		{
			Enumeration values = this.initParam.elements();
			while(values.hasMoreElements())
			{
				System.out.println("Param-Value: "+values.nextElement());
			}
		}
		if(mappings!=null)
		{
			for(int i=0;i<mappings.size();i++)
			{
				System.out.println("Mapping: "+mappings.elementAt(i));
			}
		}	
	}
	public void setDescription(String description)
	{
		this.servletDescription = description;
	}
	public String getDescription()
	{
		return this.servletDescription;
	}
	
}
