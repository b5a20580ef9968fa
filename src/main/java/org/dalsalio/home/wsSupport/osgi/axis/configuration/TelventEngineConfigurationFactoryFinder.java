package org.dalsalio.home.wsSupport.osgi.axis.configuration;

/**
 * Gives the engine configuration factories of the bundle: the server one for the servlet's
 * context, and a client one that reads the bundle's client-config.wsdd.
 */
public class TelventEngineConfigurationFactoryFinder
{
	public static TelventEngineConfigurationFactoryServlet newFactory(Object param)
	{
		return (TelventEngineConfigurationFactoryServlet)TelventEngineConfigurationFactoryServlet.newFactory(param);
	}
	
	public static TelventEngineConfigurationFactoryServlet newFactory()
	{
		return new TelventEngineConfigurationFactoryServlet(null);
	}
}
