package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

/**
 * Maps a bean class to a QName whose local part is qualifiedName, in the namespace of the service.
 */
public class BeanMapping
{
	private String qualifiedName = null;
	private String beanClassName = null;
	
	public BeanMapping()
	{
	}
	
	public String getQualifiedName()
	{
		return qualifiedName;
	}
	public void setQualifiedName(String qualifiedName)
	{
		this.qualifiedName = qualifiedName;
	}
	public String getBeanClassName()
	{
		return beanClassName;
	}
	public void setBeanClassName(String beanClassName)
	{
		this.beanClassName = beanClassName;
	}
}
