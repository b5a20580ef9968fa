package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

/**
 * One init-param of a servlet declaration, written by ServletInitParamFiller.
 */
public class ServletInitParam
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
