/*
 * Pairs a servlet name with a URL pattern; both start null and are set by ServletMappingFiller,
 * while ServletBean keeps only the pattern.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

public class ServletMapping
{
private String servletName = null;
private String servletUrlPattern = null;

public void setServletName(String servletName)
{
	this.servletName = servletName;
}
public String getServletName()
{
	return this.servletName;
}
public void setServletUrlPattern(String servletUrlPattern)
{
	this.servletUrlPattern = servletUrlPattern;
}
public String getServletUrlPattern()
{
	return this.servletUrlPattern;
}
}
