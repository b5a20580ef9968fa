/*
 * Axis client Service that takes its engine configuration from the caller or, when none is set,
 * lazily from the client config of the factory that TelventEngineConfigurationFactoryFinder
 * returns.
 */
package org.dalsalio.home.wsSupport.osgi.axis.client;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.dalsalio.home.wsSupport.osgi.axis.configuration.TelventEngineConfigurationFactoryFinder;

public class TelventService extends Service 
{
	private transient EngineConfiguration config = null;
	
	public TelventService() {
		super();
	}
	
	public TelventService(EngineConfiguration configuration) {
		super(configuration);
		// The superclass built its engine through getEngineConfiguration before this field was set.
		setEngineConfiguration(configuration);
		// Swaps in an engine obtained after the field is set.
		setEngine(getAxisClient());
	}
	
	public void setEngineConfiguration(EngineConfiguration config)
	{
		this.config = config;
	}
	
	protected EngineConfiguration getEngineConfiguration()
	{
		// The value is cached once a lookup returns non-null.
		if (config == null)
			config = TelventEngineConfigurationFactoryFinder.newFactory().getClientEngineConfig();
		
		return config;
	}
	
}
