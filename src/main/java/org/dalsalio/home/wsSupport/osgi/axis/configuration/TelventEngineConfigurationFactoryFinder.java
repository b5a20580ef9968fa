package org.dalsalio.home.wsSupport.osgi.axis.configuration;

import org.apache.axis.EngineConfigurationFactory;

/**
 * Gives the engine configuration factories of the bundle: the server one for the servlet's
 * context, and a client one that reads the bundle's client-config.wsdd.
 */
public class TelventEngineConfigurationFactoryFinder
{
	public static EngineConfigurationFactory newFactory(Object param)
	{
		return TelventEngineConfigurationFactoryServlet.newFactory(param);
	}
	
	public static EngineConfigurationFactory newFactory()
	{
		return new TelventEngineConfigurationFactoryServlet(null);
	}
}
