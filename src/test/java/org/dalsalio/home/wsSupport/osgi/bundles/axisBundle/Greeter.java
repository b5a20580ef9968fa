package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

/**
 * The interface under which the tests register an OSGi service and publish it.
 */
public interface Greeter
{
	public String greet(String name);
}
