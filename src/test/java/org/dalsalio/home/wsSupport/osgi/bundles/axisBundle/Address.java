/*
 * Holds one city string; the tests map it through a custom type mapping.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

public class Address
{
	private String city;
	
	public String getCity()
	{
		return city;
	}
	public void setCity(String city)
	{
		this.city = city;
	}
}
