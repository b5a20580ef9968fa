package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

/**
 * One extra parameter of a published service, written as a WSDD parameter element.
 */
public class GenericParam
{
	private String paramName = null;
	private String paramValue = null;
	
	public String getParamName()
	{
		return paramName;
	}
	public void setParamName(String paramName)
	{
		this.paramName = paramName;
	}
	public String getParamValue()
	{
		return paramValue;
	}
	public void setParamValue(String paramValue)
	{
		this.paramValue = paramValue;
	}
}
